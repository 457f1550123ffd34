/*
 * Controls the training completion screen. onEnterTrain stores the view model. onStop either
 * navigates away when the view model asks to ignore the stop report, or adds a full-size
 * completion view (health-measure or regular) to the given parent, shows the model and animates
 * the parent in. exit tears it down and clears all three references, so calls repeat safely.
 */
package unnamed

import android.view.ViewGroup
import com.sysato.virgo.entity.TrainingFrom
import com.sysato.virgo.training2.BaseCompleteView
import com.sysato.virgo.training2.BaseTrainingViewModel
import com.sysato.virgo.training2.HealthMeasureCompleteView
import com.sysato.virgo.training2.PageView
import com.sysato.virgo.training2.TrainingCompleteView
import com.sysato.virgo.ui.festival.FestivalActivityFragment
import com.sysato.virgo.ui.festival.FestivalActivityViewModel
import com.sysato.virgo.widgets.complete.model.CompleteViewModel

/**
 * 训练View相关的controller
 */
open class TrainingViewController : ITrainingViewController {
    open var mTrainingViewModel: BaseTrainingViewModel? = null
    var mCompleteView: BaseCompleteView? = null
    var mCompleteParent: ViewGroup? = null
    override fun setTrainingViewController(controller: ITrainingViewController?) {
        super.setTrainingViewController(controller)
    }

    override fun onEnterTrain(viewModel: BaseTrainingViewModel) {
        AppLog.i(TAG, "onEnterTrain viewModel=$viewModel")
        mTrainingViewModel = viewModel
    }

    override fun onEnterTrain(viewModel: BaseTrainingViewModel, top: ViewGroup?) {
        AppLog.i(TAG, "onEnterTrain viewModel=$viewModel top=$top")
        // The top group is only logged and not stored.
        mTrainingViewModel = viewModel
    }

    override fun onStartTrain() {
        super.onStartTrain()
    }

    override fun onStop(completeParent: ViewGroup, model: CompleteViewModel) {
        this.mCompleteParent = completeParent
        // A missing view model is only logged. The safe call below then yields null rather than
        // true, so the completion view is still built.
        if (mTrainingViewModel == null) {
            AppLog.e(TAG, "onStop illegal，don't have BaseTrainingViewModel")
        }
        if (mTrainingViewModel?.needIgnoreTrainingStopReport() == true) {
            // Navigation is posted to the UI thread. The festival page opens only when activity
            // info exists and the course came from the promotion activity; otherwise the welcome
            // screen opens.
            ThreadUtils2.postToUiThread(Runnable {
                val info = FestivalActivityViewModel.activityInfoSource
                if (info != null && mTrainingViewModel?.courseInfo?.from == TrainingFrom.PROMOTION_ACTIVITY.code) {
                    FestivalActivityFragment.start(info, false, "trainingCanceled")
                } else {
                    Navigator.enterWelcome("notReachedLimit", false)
                }
            })
            // Skips the completion view, but mCompleteParent is already stored, so exit still
            // clears that parent.
            return
        }
        // Both branches add a view that fills the parent and record it in mCompleteView for exit.
        if (model.courseInfo.isHealthMeasure) {
            val healthMeasureCompleteView = HealthMeasureCompleteView(
                completeParent.getContext()
            )
            completeParent.addView(
                healthMeasureCompleteView,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            healthMeasureCompleteView.show(model)
            mCompleteView = healthMeasureCompleteView
        } else {
            val completeView = TrainingCompleteView(
                completeParent.getContext()
            )
            completeParent.addView(
                completeView,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            completeView.show(model)
            this.mCompleteView = completeView
        }
        // Animates the parent, not the child, so the whole completion area enters together.
        completeParent.startAnimation(PageView.newEnterAnimation())
    }

    override fun exit(from: String) {
        if (mCompleteView != null) {
            // The view is told to exit before the parent's children are removed.
            mCompleteView!!.exit(from)
            mCompleteView = null
        }
        if (mCompleteParent != null) {
            mCompleteParent!!.removeAllViews()
            mCompleteParent = null
        }
        mTrainingViewModel = null
    }

    companion object {
        private const val TAG = "TrainingViewController"
    }
}
