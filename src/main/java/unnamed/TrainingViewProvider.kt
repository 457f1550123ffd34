/*
 * Forwards training page lifecycle calls to a replaceable ITrainingViewController, logging each
 * call with this provider's and the delegate's identity. A TrainingViewController is created
 * lazily, but only on entering training. Start, stop and exit are dropped while no controller is
 * set, so onEnterTrain must come first unless one was injected through setTrainingViewController.
 */
package unnamed

import com.sysato.utils.Logger

import android.view.ViewGroup
import com.sysato.virgo.training2.BaseTrainingViewModel
import com.sysato.virgo.widgets.complete.model.CompleteViewModel

/**
 * 这个类充当容器
 * 职责：管理训练页面View，负责在合适的时机将View add到合适的容器中
 */
class TrainingViewProvider : ITrainingViewController {

    companion object {
        private const val TAG = "TrainingViewProvider"
    }

    private var controller: ITrainingViewController? = null

    /**
     * Keeps an injected controller and builds the default only when none is set.
     */
    private fun createDefault() {
        if (controller == null) {
            Logger.info(TAG, "$mObjectStr createDefault")
            controller = TrainingViewController()
        }
    }

    /**
     * Passing null clears the delegate; the next onEnterTrain then creates a default one.
     */
    override fun setTrainingViewController(controller: ITrainingViewController?) {
        this.controller = controller
        Logger.info(TAG, "$mObjectStr setTrainingViewController ")
    }

    override fun onEnterTrain(viewModel: BaseTrainingViewModel) {
        Logger.info(TAG, "onEnterTrain $mObjectStr")
        createDefault()
        controller?.onEnterTrain(viewModel)
    }

    override fun onEnterTrain(viewModel: BaseTrainingViewModel, group: ViewGroup?) {
        createDefault()
        controller?.onEnterTrain(viewModel, group)
    }

    override fun onStartTrain() {
        Logger.info(TAG, "$mObjectStr onStartTrain")

        controller?.onStartTrain()
    }

    override fun onStop(completeParent: ViewGroup, model: CompleteViewModel) {
        Logger.info(TAG, "$mObjectStr onStop")

        controller?.onStop(completeParent, model)
    }

    override fun exit(from: String) {
        Logger.info(TAG, "$mObjectStr exit(from=$from) ")
        controller?.exit(from)
    }

    private var label: String = ""

    private val mObjectStr: String
        get() = "this:${hashCode()} controller:${controller?.javaClass?.simpleName}(${controller?.hashCode()})"
}
