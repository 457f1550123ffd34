/*
 * Drives the preparation screen of a together session by turning timeline updates into a
 * page-state key. show first copies the controller's current timeline and room resources into the
 * UI state, then launches a collector. The collector pairs the room host from RoomUsersCache with
 * each timeline state, drops repeated pairs, and maps the timeline mode to "count_down",
 * "waiting_round" or "ready_go". Each call to show launches another collector.
 */
package com.sysato.virgo.training.together.prepare

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysato.virgo.training.continuous.cache.RoomUsersCache
import com.sysato.virgo.training.together.model.Mode
import com.sysato.virgo.training.together.timeline.TimelineController
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.math.round
import unnamed.PrepareUiState
import unnamed.UserSession

class TogetherPrepareViewModel : ViewModel() {

    private val userId = UserSession.instance.latestUserId
    internal val uiStateFlow = MutableStateFlow(PrepareUiState())
    val uiState: StateFlow<PrepareUiState> = uiStateFlow

    fun show(controller: TimelineController) {
        // The timeline state must already hold a Timeline here, or the cast throws a
        // ClassCastException.
        val initialTimeline = controller.timelineState.value as TimelineController.Timeline
        // These fields are written in place on the current state object and no new value is
        // assigned, so collectors of uiState get no emission from these writes.
        uiStateFlow.value.totalTime = initialTimeline.duration
        uiStateFlow.value.offset = initialTimeline.offset
        uiStateFlow.value.timeLine = initialTimeline
        uiStateFlow.value.roomResources = controller.initialCourseInfo.roomDetailEntity.resource
        viewModelScope.launch {
            // The host user is only used so that a change of host sends a new pair. The collect
            // block ignores the host itself.
            RoomUsersCache.realUsersArray.map { list -> list.find { it.isRoomHost() } }.combine(
                controller.timelineState
            ) { roomHostUser, timelineState ->
                Pair(roomHostUser, timelineState)
            }.distinctUntilChanged().collectLatest { (_, timelineState) ->
                val image = when(timelineState.mode) {
                    Mode.PREPARE -> "count_down"
                    Mode.ROUND_PREPARE -> {
                        // remaining seconds of the round preparation
                        val seconds = round((timelineState.duration - timelineState.offset) / 1000f).toInt()
                        if (seconds > 6) {
                            "waiting_round"
                        } else {
                            "ready_go"
                        }
                    }
                    Mode.START_COUNTDOWN -> "ready_go"
                    else -> null
                }
                // Modes that map to no image leave the current pageState as it is.
                if (null != image) {
                    uiStateFlow.update { it.copy(pageState = image) }
                }
            }

        }
    }

    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }


    companion object {

    }
}
