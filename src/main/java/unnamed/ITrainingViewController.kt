package unnamed

import android.view.ViewGroup
import com.sysato.virgo.training2.BaseTrainingViewModel
import com.sysato.virgo.widgets.complete.model.CompleteViewModel

/**
 * The part of a training page that shows what comes with the training: it is told when the
 * training is entered, started and stopped (with the complete view's parent), and when the page
 * exits. Controllers can be chained; each hook does nothing unless overridden.
 */
interface ITrainingViewController {

    fun setTrainingViewController(controller: ITrainingViewController?) {}

    fun onEnterTrain(viewModel: BaseTrainingViewModel) {}

    fun onEnterTrain(viewModel: BaseTrainingViewModel, group: ViewGroup?) {}

    fun onStartTrain() {}

    fun onStop(completeParent: ViewGroup, model: CompleteViewModel) {}

    fun exit(from: String) {}
}
