package unnamed

import com.sysato.virgo.training2.BaseTrainingViewModel

/**
 * Base of the controllers that a training view model hands its lifecycle to: keeps the view model
 * from init until destroy.
 */
abstract class ViewModelController : TrainingController {

    protected var viewModel: BaseTrainingViewModel? = null

    override fun init(viewModel: BaseTrainingViewModel) {
        this.viewModel = viewModel
    }

    override fun destroy() {
        viewModel = null
    }
}
