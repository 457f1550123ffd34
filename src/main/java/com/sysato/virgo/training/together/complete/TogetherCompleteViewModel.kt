/*
 * Loads the results of the current together-training room and posts a body barrage to it, reading
 * the room id from the shared TogetherTrainingViewModel's timeline controller each time a call is
 * made. Each call launches a coroutine in viewModelScope, builds a JSON body from a map, and
 * awaits the API through callOrThrow. Any exception is logged and turned into null. Room results
 * that arrive go through an unbuffered channel exposed as uiState, while the barrage result is
 * only logged.
 */
package com.sysato.virgo.training.together.complete

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysato.extension.callOrThrow
import com.sysato.virgo.app.VirgoApplication
import com.sysato.virgo.training.together.TogetherTrainingViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import unnamed.AppLog
import unnamed.JsonRequestBody

private const val TAG_TOGETHER_COMPLETE_VIEW = "TogetherCompleteView"

class TogetherCompleteViewModel(val togetherViewModel: TogetherTrainingViewModel) : ViewModel() {
    /**
     * A default Channel() has no buffer, so send suspends until something collects uiState, and
     * receiveAsFlow hands each entity to only one collector.
     */
    private val entityChannel = Channel<TogetherCompleteEntity>()
    val uiState = entityChannel.receiveAsFlow()

    fun getRoomResultsInfo() {
        // The room id is read when the method is called, not when the coroutine runs, so a later
        // room change does not affect a request already started.
        val roomId = togetherViewModel.timelineController.currentRoomItem.roomId
        AppLog.i(TAG_TOGETHER_COMPLETE_VIEW, "getRoomResultsInfo roomId=$roomId")
        viewModelScope.launch {
            val entity = try {
                val map = mapOf("roomId" to roomId)
                VirgoApplication.getVirgoApiService().getRoomResultsInfo(JsonRequestBody.create(map)).callOrThrow()
            } catch (e: Exception) {
                AppLog.e(TAG_TOGETHER_COMPLETE_VIEW, "getRoomResultsInfo exception=$e")
                null
            }
            AppLog.i(TAG_TOGETHER_COMPLETE_VIEW, "getRoomResultsInfo=$entity")
            // On failure the entity is null and nothing is sent, so uiState emits nothing and
            // collectors get no error.
            entity?.let {
                entityChannel.send(it)
            }
        }
    }

    fun sendBodyBarrage(label: String, text: String) {
        val roomId = togetherViewModel.timelineController.currentRoomItem.roomId
        AppLog.i(
            TAG_TOGETHER_COMPLETE_VIEW,
            "sendBodyBarrage roomId=$roomId label=$label text=$text"
        )
        viewModelScope.launch {
            val bodyBarrageIsSuccess = try {
                val map = mapOf(
                    "roomId" to roomId,
                    "barrageLabel" to label,
                    "barrageText" to text
                )
                // The response is only logged below and no caller sees it.
                VirgoApplication.getVirgoApiService().sendRoomBodyBarrage(JsonRequestBody.create(map)).callOrThrow()
            } catch (e: Exception) {
                AppLog.e(TAG_TOGETHER_COMPLETE_VIEW, "sendRoomBodyBarrage exception=$e")
                null
            }
            AppLog.i(TAG_TOGETHER_COMPLETE_VIEW, "sendRoomBodyBarrage=$bodyBarrageIsSuccess")
        }
    }
}
