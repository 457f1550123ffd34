/*
 * Runs an interaction training session inside a BaseTrainingView. onEnterTrain builds the view
 * model from the event data and calls collect, which watches the timeline state and the training
 * mode while the lifecycle is resumed. Each timeline state puts a new RoundPlayer into flTraining
 * and exits the previous one. COMPLETE either shows a completion page or returns to welcome. Modes
 * 30 and 40 cancel or start a report count down, and exit tears down the child view, the
 * collectors and the view model.
 */
package com.sysato.virgo.training.interaction

import android.view.View
import android.view.ViewGroup
import com.sysato.digital.player.PlayController2
import com.sysato.extension.addViewIfAbsent
import com.sysato.extension.asFlow
import com.sysato.extension.launchRepeatOnLifecycleResumed
import com.sysato.extension.layoutParamsMatchParent
import com.sysato.virgo.entity.CourseInfo
import com.sysato.virgo.training2.BaseTrainingView
import com.sysato.virgo.training2.BaseTrainingViewModel
import com.sysato.virgo.training2.PageView
import com.sysato.virgo.training2.TrainingCompleteView
import com.sysato.virgo.training2.model.RxEvent
import com.sysato.virgo.widgets.TrainingReportCountDownView
import com.sysato.virgo.widgets.complete.model.CompleteViewModel
import com.dortenia.gpadc.ssddemo.AiController
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import unnamed.CountDownCallback
import unnamed.BuildUtils
import unnamed.ConnectionManager
import unnamed.InteractionTrainingBinding
import unnamed.LogUtils
import unnamed.Navigator
import unnamed.RoundPlayer

class InteractionTrainingView(view: View) : BaseTrainingView(view.context) {

    private val rootView: View
    private val binding: InteractionTrainingBinding
    /**
     * The player for the current timeline state; switchState and exit both call its exit.
     */
    private var currentStateView: RoundPlayer? = null
    /**
     * Created on the first mode 30 or 40 and reused after that.
     */
    private var countDownView3: TrainingReportCountDownView? = null

    /**
     * Assigned only in onEnterTrain, so collect, switchState and exit must not run before it.
     */
    lateinit var viewModel: InteractionTrainingViewModel
    /**
     * Kept so exit can cancel all three collectors at once.
     */
    private var collectJob: Job? = null

    val view: View
        get() = rootView

    init {
        rootView = view
        addView(view)
        binding = InteractionTrainingBinding.bind(view)
        binding.tvDebugInfo.visibility = if (BuildUtils.forTest) VISIBLE else GONE
    }

    private fun collect() {
        // All collectors share this job. With collectLatest, a new value cancels the handling of
        // the previous one that is still running.
        collectJob = launchRepeatOnLifecycleResumed {
            if (BuildUtils.forTest) {
                launch {
                    viewModel.timelineController.timeline.collectLatest { timeline ->
                        binding.tvDebugInfo.text = timeline.toString()
                    }
                }
            }

            launch {
                viewModel.timelineController.timeline
                    .map { it.state }
                    .collectLatest { stateEnum ->
                        LogUtils.i(
                            "InteractionTraining-View",
                            "collectLatest $stateEnum"
                        )
                        switchState(stateEnum)
                    }
            }

            launch {
                val flow = viewModel.trainingState.mode.asFlow(false)
                flow.collectLatest {
                    // only modes 30 and 40 drive the report count down
                    if (it in arrayOf(30, 40)) {
                        updateCountDown(binding.flTraining, it)
                    }
                }
            }
        }
    }

    private fun showComplete() {
        // When this check returns false, no completion page is built and the app goes back to
        // welcome with the reason "interaction-no-reached".
        if (!viewModel.needIgnoreTrainingStopReport()) {
            Navigator.enterWelcome("interaction-no-reached", false)
            return
        }
        val view = TrainingCompleteView(context)
        binding.flTraining.addViewIfAbsent(view, layoutParamsMatchParent())
        view.show(
            CompleteViewModel(
                viewModel.trainingStats.stopResponse,
                viewModel.courseInfo
            )
        )
        binding.flTraining.startAnimation(PageView.newEnterAnimation())
    }

    /**
     * Each branch shows the new view before the old one exits. For example, in PREVIEW to TRAINING
     * the training view is shown first, then the preview view's exit runs. The time and calories
     * panel is visible only during TRAINING.
     */
    internal fun switchState(se: StateEnum) {
        val view: RoundPlayer?
        when (se) {
            StateEnum.PREVIEW -> {
                view = InteractionPreviewView(
                    binding.flTraining,
                    roundDelegate = viewModel.roundDelegate
                )
                view.show()
            }

            StateEnum.TRAINING -> {
                binding.vTimeCalories.visibility = VISIBLE
                viewModel.timeline.courseInfo?.let {
                    binding.vTimeCalories.showCalories(it.showCalories)
                }
                view = RoundTrainingView(binding.flTraining, viewModel.roundDelegate)
                view.show()
            }

            StateEnum.CHOICE -> {
                binding.vTimeCalories.visibility = GONE
                view = RoundChoiceView(binding.flTraining, viewModel.roundDelegate)
                view.show()
            }

            StateEnum.HANDS_UP -> {
                binding.vTimeCalories.visibility = GONE
                view = RoundConfirmView(binding.flTraining, viewModel.roundDelegate)
                view.show()
            }

            StateEnum.COMPLETE -> {
                binding.vTimeCalories.visibility = GONE
                view = null
                showComplete()
            }

            else -> view = null
        }

        currentStateView?.exit()
        currentStateView = view
    }

    override fun exit(from: String) {
        super.exit(from)
        currentStateView?.exit()
        binding.flTraining.removeAllViews()
        // Cancelling stops further switchState calls before the view model is destroyed.
        collectJob?.cancel()

        viewModel.destroy(from)
    }

    override fun updateCountDown(parentView: ViewGroup, i: Int) {
        // Built on first use and attached to the parent passed in, here flTraining.
        if (countDownView3 == null) {
            countDownView3 = TrainingReportCountDownView(context)
            parentView.addView(countDownView3, layoutParamsMatchParent())
            countDownView3!!.setListener(CountDownListener())
        }
        // Only 30 or 40 arrive from collect. 30 cancels a running count down, and 40 shows the
        // view and starts it with 20.
        if (i == 30) {
            countDownView3!!.cancelCountDown()
        } else {
            countDownView3!!.show()
            countDownView3!!.startCountDown(20)
        }
    }

    override fun onEnterTrain(
        event: RxEvent,
        playController: PlayController2,
        aiController: AiController
    ) {
        // The casts throw if a key is missing or holds another type.
        val courseInfo = event.data["train"] as CourseInfo
        val courseInfoCurrent = event.data["train_course_current"] as CourseInfo
        val startDirectly = event.data["start_directly"] as Boolean

        // Throws if there is no active connection.
        val baseConnection = ConnectionManager.instance.getActiveConnection()!!
        viewModel = InteractionTrainingViewModel(courseInfo, courseInfoCurrent, baseConnection)
        viewModel.player = playController
        viewModel.aiController = aiController

        // Collectors start before startTrain or preview moves the timeline.
        collect()

        // Starting directly skips preview, and only this path binds the time and calories panel to
        // the view model.
        if (startDirectly) {
            viewModel.startTrain(courseInfo.recordId)

            binding.vTimeCalories.setViewModel(viewModel)
        } else {
            viewModel.preview()
        }
    }

    /**
     * A nested, non-inner class, so it holds no reference to the training view.
     */
    class CountDownListener : CountDownCallback {
        override fun onFinished() {
            // The upload runs only when a control instance exists, but navigation to welcome with
            // "stop_fail" always follows.
            if (BaseTrainingViewModel.getControlInstance() != null) {
                BaseTrainingViewModel.getControlInstance()!!.uploadRecordLater()
            }
            Navigator.enterWelcome("stop_fail", false)
        }

        override fun onStart() {
        }

    }

    companion object {

    }

}
