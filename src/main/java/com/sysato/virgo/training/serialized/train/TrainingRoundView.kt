/*
 * Runs one round of a serialized training session inside a FrameLayout. show() attaches the view
 * to the play round's container, then, in a coroutine behind a loading overlay, resolves the
 * course and ranking, builds the matching training view and enters training. Once started, one
 * shared property callback copies the view model's play and end states back onto the play round.
 * exit() shuts the training view and detaches this view, and position() reports progress, or 0
 * before startup finishes.
 */
package com.sysato.virgo.training.serialized.train

import android.content.Context
import android.util.ArrayMap
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.Observable
import com.sysato.extension.addViewIfAbsent
import com.sysato.extension.layoutParamsMatchParent
import com.sysato.extension.lifecycleScope
import com.sysato.extension.removeFromParent
import com.sysato.virgo.R
import com.sysato.virgo.entity.CourseInfo
import com.sysato.virgo.entity.CourseRanking
import com.sysato.virgo.training.serialized.SerializedTrainingHelper
import com.sysato.virgo.training.serialized.playround.PlayRoundStatus
import com.sysato.virgo.training2.BaseTrainingView
import com.sysato.virgo.training2.BaseTrainingViewModel
import com.sysato.virgo.training2.FiboTrainingView
import com.sysato.virgo.training2.TrainingView
import com.sysato.virgo.training2.TrainingViewModel
import com.sysato.virgo.training2.model.RxEvent
import com.sysato.virgo.utils.BusinessException
import com.sysato.virgo.widgets.LoadingView
import kotlinx.coroutines.launch
import unnamed.Exitable
import unnamed.LoadingOverlay
import unnamed.LogUtil
import unnamed.Navigator
import unnamed.TrainingPlayRound

class TrainingRoundView(
    val playRound: TrainingPlayRound, context: Context
) : FrameLayout(context), Exitable {

    /**
     * Set by startCourse, either from the start params or from a course playback.
     */
    private var courseInfo: CourseInfo? = null

    /**
     * Stays null until startCourse finishes, so position() returns 0L until then.
     */
    var trainingViewModel: TrainingViewModel? = null
        private set

    private var trainingView: BaseTrainingView? = null

    /**
     * Uses the Fibo layout and wrapper when courseInfo.isFibo and the standard ones otherwise; the
     * layout is inflated with no parent, so the caller must add it.
     */
    private fun createTrainingView(courseInfo: CourseInfo): BaseTrainingView {
        return if (courseInfo.isFibo) {
            val trainingView = inflate(context, R.layout.view_training_fibo, null)
            object : FiboTrainingView(trainingView) {}
        } else {
            val trainingView = inflate(context, R.layout.view_training, null)
            object : TrainingView(trainingView) {}
        }
    }

    /**
     * One callback is registered on both observables, and the when tells them apart by comparing
     * the sender for equality with each observable.
     */
    private val propertyListener = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            when (sender) {
                trainingViewModel?.trainingState?.stateObservable -> {
                    // state 50 ends the round
                    if (trainingViewModel?.trainingState?.stateObservable?.get() == 50) {
                        playRound.stop()
                    }
                }

                trainingViewModel?.trainingState?.playState -> {
                    // play state 10 means paused
                    if (trainingViewModel?.trainingState?.playState?.get() == 10) {
                        playRound.status = PlayRoundStatus.PAUSED
                    } else {
                        playRound.status = PlayRoundStatus.PLAYING
                    }
                }

            }
        }
    }

    private suspend fun startCourse() {
        // Start params win; a missing or non-CourseInfo entry sends control down the playback
        // path.
        courseInfo = playRound.startParams["courseInfo"] as? CourseInfo
        var ranking = playRound.startParams["courseRanking"] as? CourseRanking
        if (courseInfo == null) {
            val playback =
                SerializedTrainingHelper.createCoursePlayback(playRound)
            playback.start(false)
            // On this path the playback's courseInfo and ranking both replace the earlier values,
            // so any ranking from the params is dropped.
            courseInfo = playback.courseInfo
            ranking = playback.ranking
        }
        val eventData = ArrayMap<String, Any?>().apply {
            this["train"] = courseInfo
            this["course_rank"] = ranking
            this["start_directly"] = true
        }
        val event = RxEvent("", "train", eventData)
        // Throws if the playback also left courseInfo null.
        val trainingView = createTrainingView(courseInfo!!)
        addView(trainingView)
        trainingView.onEnterTrain(
            event,
            playRound.serializedTrainingView.playController!!,
            playRound.serializedTrainingView.aiController
        )
        // The shared BaseTrainingViewModel.mainInstance is read only after onEnterTrain, and the
        // cast throws if it is not a TrainingViewModel.
        val trainingViewModel = BaseTrainingViewModel.mainInstance as TrainingViewModel
        trainingViewModel.progressNotifyEnabled = false
        trainingViewModel.trainingState.playState.addOnPropertyChangedCallback(propertyListener)
        trainingViewModel.trainingState.stateObservable.addOnPropertyChangedCallback(propertyListener)

        // Both fields are stored last, so an exit() before this point skips trainingView.exit and
        // only detaches the view.
        this.trainingViewModel = trainingViewModel
        this.trainingView = trainingView
    }

    override fun exit() {
        trainingView?.exit("")
        removeFromParent()
    }

    fun position(): Long {
        return trainingViewModel?.currentPosition ?: 0L
    }

    fun show() {
        playRound.serializedTrainingView.addViewIfAbsent(this, layoutParamsMatchParent())
        (this as View).lifecycleScope.launch {
            try {
                // The overlay is given a delay of 1000L.
                LoadingOverlay.show(LoadingView.LoadingInfo("TrainingRoundView").delay(1000L))
                startCourse()
            } catch (e: BusinessException) {
                LogUtil.e(
                    "SerializedTraining-TrainingRoundView", "startCourseError", e
                )
                Navigator.enterWelcome(
                    "SerializedTraining-TrainingRoundView-showError",
                    false
                )
            } finally {
                // Runs on success and on failure alike, so the overlay never stays up.
                LoadingOverlay.dismiss()
            }
        }
    }

    companion object

}
