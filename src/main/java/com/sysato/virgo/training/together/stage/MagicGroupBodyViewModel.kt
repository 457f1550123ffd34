/*
 * Holds the display state for one on-stage user's body view and updates it from realtime AI course
 * events. Two coroutines start in init on viewModelScope: one clears the combo and score fields
 * whenever the active sub-section's id changes, and the other turns events for the current stage
 * user into a combo flag and score fields. Callers set the stage user, show type and location.
 * Events are only matched once a stage user with that account id is set. Every write goes through
 * update on a single state flow.
 */
package com.sysato.virgo.training.together.stage

import android.os.SystemClock
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysato.extension.asFlow
import com.sysato.extension.eventFlow
import com.sysato.virgo.proto.AiCourseRealtimeDataEvent
import com.sysato.virgo.training.continuous.entity.StageUser
import com.sysato.virgo.training.model.AIEventType
import com.sysato.virgo.training.model.CourseStageType
import com.sysato.virgo.training2.BaseTrainingViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.AppLog

class MagicGroupBodyViewModel : ViewModel() {

    /**
     * enterTime and scoreGetTime are SystemClock.elapsedRealtime milliseconds, so they compare
     * only with that clock; zero means never set.
     */
    data class UiState(
        val stageUser: StageUser? = null,
        val placeHolderMode: Boolean = false,
        val combo: Boolean = false,
        val enterTime: Long = 0L,
        val scoreGetTime: Long = 0L,
        val scoreGet: Int = 0,
        val showType: MagicGroupBodyView.ShowType = MagicGroupBodyView.ShowType.HIDE,
        val bodyLocation: MagicGroupBodyView.BodyLocation = MagicGroupBodyView.BodyLocation.MIDDLE,
    )

    private val mutableUiState = MutableStateFlow(UiState())
    val uiState = mutableUiState.asStateFlow()

    init {
        viewModelScope.launch {
            launch {
                resetAiDataWhenSubSectionChanged()
            }
            launch {
                monitorAiData()
            }
        }
    }

    /**
     * The stage user is read when each event arrives, so switching users takes effect for the next
     * event without restarting the collector.
     */
    private suspend fun monitorAiData() {
        eventFlow<AiCourseRealtimeDataEvent>().filter {
            // only events of the user currently on stage
            it.accountId.toString() == mutableUiState.value.stageUser?.accountId
        }.collectLatest { event ->
            val subSectionStageId = event.stagesList.find {
                it.type == CourseStageType.SUB_SECTION.name
            }?.id?.toString()
            val subSection = BaseTrainingViewModel.INSTANCE_OBSERVER.get()?.subSectionPair?.get()?.second

            if (subSection != null && subSection.id == subSectionStageId) {
                val isBoxing = BaseTrainingViewModel.INSTANCE_OBSERVER.get()?.courseInfo?.isBoxingCourse() == true
                val combo = event.eventsList.find { it.type == AIEventType.COMBO.name }?.value ?: 0L
                // Boxing thresholds on the COMBO value: STRONG feedback needs 2, and any other
                // degree needs a super-strong sub-section and 5. For example, combo 3 under STRONG
                // gives true, while combo 4 under a non-STRONG degree gives false.
                val judge = if (isBoxing) {
                    when (subSection.feedbackDegree) {
                        "STRONG" -> combo >= 2
                        else -> subSection.isSuperStrong() && combo >= 5
                    }
                } else {
                    // The first matching type wins, so a sub-section that is both key-frame and
                    // count type uses 3, not 5. The time type reads KEEPTIME instead of COMBO.
                    when {
                        subSection.isKeyFrameType() -> combo >= 3
                        subSection.isPace() -> combo >= 3
                        subSection.isCountType() -> combo >= 5
                        subSection.isTimeType() -> (event.eventsList.find { it.type == AIEventType.KEEPTIME.name }?.value
                            ?: 0L) >= 5
                        else -> false
                    }
                }

                val scoreGet = event.eventsList.find { it.type == AIEventType.SCORE.name }?.value ?: 0L
                // A missing or zero SCORE keeps the previous timestamp, so scoreGetTime marks the
                // last positive score, while scoreGet itself drops to 0.
                val scoreGetTime = if (scoreGet > 0) SystemClock.elapsedRealtime() else mutableUiState.value.scoreGetTime
                mutableUiState.update { old ->
                    old.copy(combo = judge, scoreGetTime = scoreGetTime, scoreGet = scoreGet.toInt())
                }
            }
        }
    }

    private suspend fun resetAiDataWhenSubSectionChanged() {
        // Follows the current training view model down to its sub-section. A missing instance or
        // pair becomes null.
        BaseTrainingViewModel.INSTANCE_OBSERVER.asFlow(true)
            .flatMapConcat {
                val pair = it?.subSectionPair
                pair?.asFlow(true)?.map { p -> p?.second } ?: flowOf(null)
            }.distinctUntilChangedBy {
                it?.id
            }.collectLatest {
                // The reset keeps the stage user, enterTime and display settings.
                mutableUiState.update { old -> old.copy(combo = false, scoreGetTime = 0L, scoreGet = 0) }
            }
    }

    fun setLocation(bodyLocation: MagicGroupBodyView.BodyLocation) {
        mutableUiState.update { old ->
            old.copy(bodyLocation = bodyLocation)
        }
    }

    fun setShowType(type: MagicGroupBodyView.ShowType) {
        mutableUiState.update { old ->
            old.copy(showType = type)
        }
    }

    fun stageUser(user: StageUser?, placeHolderMode: Boolean = false) {
        AppLog.d(TAG, "[stageUser] $user, placeHolderMode: $placeHolderMode")
        val oldValue = mutableUiState.value
        // The state changes only when the account id or placeholder mode differs, so setting the
        // same user again keeps the original enterTime.
        if (user?.accountId != oldValue.stageUser?.accountId || placeHolderMode != oldValue.placeHolderMode) {
            mutableUiState.update { old ->
                old.copy(
                    stageUser = user,
                    placeHolderMode = placeHolderMode,
                    enterTime = SystemClock.elapsedRealtime()
                )
            }
        }
    }

    companion object {
        private const val TAG = "MagicGroupBodyViewModel"
    }
}
