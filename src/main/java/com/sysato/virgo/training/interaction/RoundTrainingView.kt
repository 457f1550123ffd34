/*
 * Hosts one course item of an interactive round inside a parent view: it builds a training view
 * for the delegate's current course and relays that view's model state back to the delegate.
 * show() attaches and animates this view, then startCourse() picks a Fibo or standard training
 * view, enters training with a lazily built play controller, and takes the shared control view
 * model, which is only available after onEnterTrain. One property callback watches the training
 * state, the segment pair and the stats, and reports item stop, section changes and a single
 * preload request. exit() unregisters that callback, exits the training view and fades out before
 * detaching.
 */
package com.sysato.virgo.training.interaction

import android.content.Context
import android.os.SystemClock
import android.util.ArrayMap
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.FrameLayout
import androidx.databinding.Observable
import com.sysato.digital.player.PlayController2
import com.sysato.digital.player.PlayerView2
import com.sysato.extension.addViewIfAbsent
import com.sysato.extension.layoutParamsMatchParent
import com.sysato.extension.removeFromParent
import com.sysato.virgo.R
import com.sysato.virgo.entity.CourseInfo
import com.sysato.virgo.training.interaction.round.InteractionItemTrainingViewModel
import com.sysato.virgo.training2.BaseTrainingView
import com.sysato.virgo.training2.BaseTrainingViewModel
import com.sysato.virgo.training2.FiboTrainingView
import com.sysato.virgo.training2.PageView
import com.sysato.virgo.training2.TrainingView
import com.sysato.virgo.training2.TrainingViewModel
import com.sysato.virgo.training2.model.RxEvent
import com.sysato.virgo.utils.BusinessException
import com.sysato.virgo.widgets.LoadingView
import com.sysato.virgo.widgets.VideoLoadingView
import unnamed.AnimUtils
import unnamed.BuildUtils
import unnamed.RoundPlayer
import unnamed.RoundDelegate
import unnamed.LoadingOverlay
import unnamed.LogUtil
import unnamed.Navigator
import unnamed.PlayerFactory
import unnamed.SystemPropertyUtils
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector

internal class RoundTrainingView(val parentView: ViewGroup,
                                 val delegate: RoundDelegate) : FrameLayout(parentView.context), RoundPlayer {
    private var trainingView: BaseTrainingView? = null
    var trainingViewModel: TrainingViewModel? = null
        private set
    private var courseInfo: CourseInfo? = null
    /**
     * Captured at construction and used to hide the buffering indicator early on: buffering 2000
     * ms after creation shows nothing, while buffering at 4000 ms shows it.
     */
    private val startTime = SystemClock.elapsedRealtime()
    /**
     * Never reset, so triggerPreload runs at most once per instance.
     */
    private var preloadTriggered = false

    /**
     * Returns 0 until startCourse has stored the view model.
     */
    override fun position(): Long {
        return trainingViewModel?.currentPosition ?: 0
    }

    override fun show() {
        parentView.addViewIfAbsent(this, layoutParamsMatchParent())
        startAnimation(PageView.newEnterAnimation())
        // The overlay waits 1000 ms before appearing, and finally dismisses it whether startCourse
        // succeeds or throws. A BusinessException sends the user to the welcome screen, and other
        // exceptions propagate after the dismiss.
        try {
            LoadingOverlay.show(LoadingView.LoadingInfo("TrainingItemView").delay(1000))
            startCourse()
        } catch (e: BusinessException) {
            LogUtil.e("InteractionTraining-RoundTrainingView", "startCourseError", e)
            Navigator.enterWelcome("InteractionTraining-RoundTrainingView-showError", false)
        } finally {
            LoadingOverlay.dismiss()
        }
    }

    /**
     * One callback serves three observables and tells them apart by comparing the sender with each
     * field of the current view model. It is registered in startCourse and removed in exit.
     */
    private val propertyListener: Observable.OnPropertyChangedCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            if (sender == trainingViewModel?.trainingState?.state) {
                if (trainingViewModel?.trainingState?.state?.get() == 50) {
                    // Both non-null assertions throw if the course or its contentId is missing
                    // when state 50 arrives.
                    delegate.onItemStop(courseInfo!!.contentId!!)
                }
            } else if (sender == trainingViewModel?.segmentPair) {
                val segmentPair = trainingViewModel?.segmentPair?.get()
                if (segmentPair != null) {
                    delegate.setSection(segmentPair.second)
                }
            } else if (sender == trainingViewModel?.trainingStats) {
                with(trainingViewModel!!) {
                    // Preload the next item once less than 15 seconds remain
                    val durationRemained = courseInfo!!.duration - position()
                    if (durationRemained < 15 * 1000 && !preloadTriggered) {
                        delegate.triggerPreload()
                        preloadTriggered = true
                    }
                }
            }
        }
    }

    private fun startCourse() {
        courseInfo = delegate.timeline.courseInfo
        val event = RxEvent("", "train", ArrayMap<String, Any?>().apply {
                put("train", courseInfo)
                put("start_directly", true)
        })

        // Throws if the delegate's timeline has no courseInfo.
        val trainingView = createTrainingView(courseInfo!!)
        addView(trainingView)
        // The view model is installed before onEnterTrain, which receives the event, the play
        // controller and the delegate's AI controller.
        trainingView.initViewModel(InteractionItemTrainingViewModel())
        trainingView.onEnterTrain(event, playController, delegate.trainingViewModel.aiController)

        // The view model is read from BaseTrainingViewModel.getControlInstance(), so this must follow
        // onEnterTrain.
        val viewModel = BaseTrainingViewModel.getControlInstance() as TrainingViewModel
        with(viewModel) {
            progressNotifyEnabled = false

            trainingState.state.addOnPropertyChangedCallback(propertyListener)
            segmentPair.addOnPropertyChangedCallback(propertyListener)
            trainingStats.addOnPropertyChangedCallback(propertyListener)

            // Stored so that position(), the property callback and exit() can reach it.
            this@RoundTrainingView.trainingViewModel = this
        }

        // Hands both the view model and this player to the delegate.
        delegate.setItemController(viewModel, this)
        this.trainingView = trainingView
    }

    /**
     * Callbacks are removed first, so state changes raised while the training view exits no longer
     * reach the delegate.
     */
    override fun exit() {
        trainingViewModel?.apply {
            trainingState.state.removeOnPropertyChangedCallback(propertyListener)
            segmentPair.removeOnPropertyChangedCallback(propertyListener)
            trainingStats.removeOnPropertyChangedCallback(propertyListener)
        }

        trainingView?.exit("InteractionTraining-RoundTrainingView")
        AnimUtils.alphaOut(this, object : AnimUtils.EmptyAnimationListener() {
            override fun onAnimationEnd(animation: Animation) {
                // Detaching waits for the fade-out to end.
                removeFromParent()
            }
        })
    }

    /**
     * Built on first use in startCourse, with players created by PlayerFactory and a fresh
     * DefaultTrackSelector.
     */
    private val playController: PlayController2 by lazy {
        PlayController2(context, PlayController2.PlayerFactory { context: Context, trackSelector: DefaultTrackSelector, prepareParams: PlayController2.PrepareParams ->
            PlayerFactory.createPlayer(context, trackSelector, prepareParams)
        }, DefaultTrackSelector(context))
    }

    private fun createTrainingView(courseInfo: CourseInfo): BaseTrainingView {
        // isFibo selects both the layout and the training view class.
        if (courseInfo.isFibo) {
            val view = inflate(context, R.layout.view_training_fibo, null)
            return object : FiboTrainingView(view) {}
        } else {
            val view = inflate(context, R.layout.view_training, null)
            return object : TrainingView(view) {


                // Binds the player view to the controller and routes video loading state to the
                // LoadingView: state 0 shows it after the 3000 ms startup window, and any other
                // state hides it.
                override fun setupPlayer2(playController: PlayController2, playerView: PlayerView2, view: LoadingView) {
                    playerView.visibility = View.VISIBLE
                    playerView.setPlayController(playController)
                    loadingView = view
                    view.delegate = loadingDelegate
                    (playerView.findViewById<View>(R.id.v_video_loading) as VideoLoadingView).setDelegate { state: Int ->
                        if (state == 0) {
                            if (SystemClock.elapsedRealtime() - startTime > 3000) {
                                view.show()
                            }
                        } else {
                            view.hide(false)
                        }
                    }
                    showStatsForNerds(playerView)
                    // The bitrate switch is visible only when BuildUtils.forTest is set.
                    playerView.showMultiBitrateSwitch(BuildUtils.forTest)
                    playerView.videoQualityChangedDelegate = qualityListener
                }

                private fun showStatsForNerds(view: PlayerView2) {
                    // Test builds read the stats overlay flag from a system property that defaults
                    // to false, and other builds turn it off.
                    if (BuildUtils.forTest) {
                        view.showStatsForNerds(SystemPropertyUtils.getSystemPropertyBoolean("debug.usr.global.media.player.statsnerds", false))
                    } else {
                        view.showStatsForNerds(false)
                    }
                }

            }
        }
    }

    companion object
}
