/*
 * Hosts a training screen around an already-inflated layout, which is added as a child when
 * constructed. onEnterTrain stores the player and AI controllers, builds the view model from the
 * event's course data and the active connection, then starts watching the training mode. Later
 * lifecycle calls (pause, exit) are forwarded to that view model. The back key always leaves for
 * the welcome screen. Debug builds also get a hidden playback-test overlay that tapping the debug
 * label shows or hides.
 */
package com.sysato.virgo.training.serialized

import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import com.sysato.digital.player.PlayController2
import com.sysato.extension.asFlow
import com.sysato.extension.enableKeyEvent
import com.sysato.extension.lifecycleScope
import com.sysato.virgo.entity.CourseInfo
import com.sysato.virgo.test.TestPlaybackControlView
import com.sysato.virgo.training2.BaseTrainingView
import com.sysato.virgo.training2.model.RxEvent
import com.dortenia.gpadc.ssddemo.AiController
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import unnamed.BuildUtils
import unnamed.ConnectionManager
import unnamed.Navigator
import unnamed.TrainingSerializedBinding
import unnamed.SerializedTrainingCallback

class SerializedTrainingView(val view: View) : BaseTrainingView(view.context) {
    /**
     * Assigned only in onEnterTrain, so exit, onPause or collect before that throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: SerializedTrainingViewModel

    private val binding: TrainingSerializedBinding = TrainingSerializedBinding.bind(view)

    private var job: Job? = null

    var playController: PlayController2? = null
    var aiController: AiController? = null

    init {
        addView(view)
        enableKeyEvent()
        initDebug()
    }

    // Re-enables key events each time the training mode switches to or from mode 50.
    private fun collect() {
        lifecycleScope.launch {
            viewModel.trainingState.mode
                .asFlow(true)
                .map { it == 50 }
                .distinctUntilChanged()
                .collectLatest {
                    enableKeyEvent()
                }
        }
    }

    private fun initDebug() {
        // Release builds hide the debug label and skip creating the overlay entirely.
        if (!BuildUtils.isDebug) {
            binding.tvDebug.visibility = View.GONE
            return
        }
        binding.tvDebug.visibility = View.VISIBLE
        val testPlaybackControlView = TestPlaybackControlView(context)
        // Full-size layout params make the overlay cover the whole view rather than sit centred at
        // its own size.
        val lp = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT).also {
            it.gravity = Gravity.CENTER
        }
        testPlaybackControlView.visibility = View.GONE
        // Added after the bound layout, so it draws above it when shown.
        addView(testPlaybackControlView, lp)

        binding.tvDebug.setOnClickListener {
            // Each tap flips between VISIBLE and GONE; any other state, such as INVISIBLE, counts
            // as hidden and becomes VISIBLE.
            testPlaybackControlView.visibility = if (testPlaybackControlView.visibility != View.VISIBLE) View.VISIBLE else View.GONE
        }
    }

    override fun needLifecycleCallbackIgnoreVisibility(): Boolean {
        return true
    }

    override fun exit(from: String) {
        super.exit(from)
        // The base exit runs first, then the view model is torn down with the same origin tag.
        viewModel.destroy(from)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        job?.cancel()
    }

    override fun onEnterTrain(event: RxEvent, playController: PlayController2, aiController: AiController?) {
        this.playController = playController
        this.aiController = aiController

        // Throws if the event has no "train" entry or it is not a CourseInfo.
        val train = event.data["train"] as CourseInfo
        viewModel = SerializedTrainingViewModel(
            train,
            ConnectionManager.getInstance().activeConnection!!,
            SerializedTrainingCallback(this)
        )

        // Must follow the assignment above because collect reads viewModel.
        collect()
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // Consumes back, so the superclass never sees it.
                Navigator.enterWelcome("back_pressed", false)
                true
            }
            else -> {
                super.onKeyDown(keyCode, event)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPause()
    }

    companion object
}
