/*
 * Passes destroy, init and stop reporting from the base controller to an optional
 * TrainingController, which can be replaced at any time.
 */
package unnamed

import com.sysato.virgo.training2.BaseTrainingViewModel

class TrainingViewModelController: ViewModelController() {

    private var controller: TrainingController? = null

    override fun destroy() {
        super.destroy()
        controller?.destroy()
    }

    override fun init(viewModel: BaseTrainingViewModel) {
        super.init(viewModel)
        // A controller set after init is not initialised here.
        controller?.init(viewModel)
    }

    override fun reportStop(
        from: String,
        forceStop: Boolean,
        listener: DataResultCallback<MutableMap<String, Any>>?
    ): Boolean {
        if (this.controller == null) {
            return false
        }

        return this.controller!!.reportStop(from, forceStop, listener)
    }

    override fun setController(controller: TrainingController?) {
        // The old controller is destroyed when it is replaced, even if the same instance is set
        // again.
        this.controller?.destroy()
        this.controller = controller
    }

    override fun name(): String = "TrainingViewModelController"
}
