/*
 * Holds the state of a training-completion screen: the stop response and course passed in,
 * measurement results and statistics set later, and a rotating voice-guide text exposed as a
 * StateFlow. doInit starts a background loop that publishes the next group of three phrases every
 * eight seconds. release stops that loop and releases the medal view model.
 */
package com.sysato.virgo.widgets.complete.model

import androidx.databinding.ObservableInt
import com.sysato.virgo.R
import com.sysato.virgo.entity.CourseInfo
import com.sysato.virgo.training.model.MeasureResultResponse
import com.sysato.virgo.training2.model.TrainingStatistics
import com.sysato.virgo.training2.model.TrainingStopResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import unnamed.AppContext
import unnamed.AppLog
import unnamed.LikeState
import unnamed.MedalViewModel
import unnamed.UserSettingManager

class CompleteViewModel(
        val trainingStopResponse: TrainingStopResponse,
        val courseInfo: CourseInfo
) {
    var measureResultResponse: MeasureResultResponse? = null
    var trainingStatistics: TrainingStatistics? = null
    private var job: Job? = null

    val flow = ObservableInt(1)

    var medalViewModel: MedalViewModel? = null

    private val uiStateFlow: MutableStateFlow<LikeState> = MutableStateFlow(LikeState())
    val uiState: StateFlow<LikeState> = uiStateFlow.asStateFlow()

    /**
     * Prefers the measurement result. When measureResultResponse is set, its medals are returned
     * even if null, and trainingStatistics is consulted only when measureResultResponse itself is
     * null.
     */
    val medals: List<TrainingStatistics.Medal>?
        get() {
            measureResultResponse?.let { return it.medals }
            trainingStatistics?.let { return it.medals }
            return null
        }

    fun hasPlanExperience(): Boolean {
        return trainingStatistics?.planExperiencePopup != null
    }

    fun doInit() {
        // Cancelling first keeps a second doInit from leaving two loops writing to uiStateFlow.
        job?.cancel()
        // The scope is created here and is not tied to any lifecycle, so only release or another
        // doInit stops the loop.
        job = CoroutineScope(Dispatchers.IO).launch {
            var index = 0
            while (isActive) {
                // The setting and string array are re-read on every pass, so a change to the
                // setting takes effect at the next eight-second step.
                val textArrayId = if (UserSettingManager.getBoolean("supportLauncher_deprecated")) {
                    R.array.voice_guide_words_training_complete
                } else {
                    R.array.voice_guide_words_training_complete_without_launcher
                }
                val phrases = AppContext.context.resources.getStringArray(textArrayId).asList()
                // Doubling the list and cutting it into non-overlapping groups of three lets
                // groups wrap past the end. With 4 phrases the 8 items give groups [p1,p2,p3] and
                // [p4,p1,p2], and the last two items are dropped as an incomplete window.
                val contents = phrases + phrases
                val playList = contents.windowed(3, 3)
                // index cycles through the groups, so with two groups the loop shows the first,
                // the second, the first again, and so on.
                val content = playList.getOrNull(index % playList.size)
                uiStateFlow.update { it.copy(content) }

                delay(8000)
                index++
            }
        }
    }

    /**
     * job is not reset here, but cancelling an already cancelled or finished job has no effect.
     */
    fun release() {
        AppLog.i("CompleteViewModel", "[release]")
        job?.cancel()
        medalViewModel?.release()
    }

    companion object
}
