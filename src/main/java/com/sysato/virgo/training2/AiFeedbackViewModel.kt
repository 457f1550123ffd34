/*
 * Each string passed to voiceContent is emitted into a private shared flow from viewModelScope,
 * and init logs and then calls collectVoiceContent. The nested factory builds instances with the
 * repository from UserInfoRepository.getInstance().
 */
package com.sysato.virgo.training2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import unnamed.AppLog
import unnamed.UserInfoRepository

class AiFeedbackViewModel(private val userInfoRepository: UserInfoRepository) : ViewModel() {

    /**
     * A MutableSharedFlow with no replay and no buffer suspends emit until all current subscribers
     * take the value, and a value emitted with no subscriber is dropped.
     */
    private val voiceContentFlow = MutableSharedFlow<String>()

    init {
        AppLog.d(TAG, "init")
        collectVoiceContent()
    }

    @Suppress("UNUSED_PARAMETER", "RedundantSuspendModifier")
    private suspend fun playFeedbackTTS(content: String) {
    }

    private fun collectVoiceContent() {
    }

    fun voiceContent(content: String) {
        // Emitting inside a coroutine keeps callers from suspending; the coroutine is cancelled
        // when the view model is cleared.
        viewModelScope.launch { voiceContentFlow.emit(content) }
    }

    override fun onCleared() {
        AppLog.d(TAG, "onCleared")
    }

    class ViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The factory returns an AiFeedbackViewModel whatever modelClass is asked for.
            @Suppress("UNCHECKED_CAST")
            return AiFeedbackViewModel(UserInfoRepository.getInstance()) as T
        }
    }

    companion object {
        private const val TAG = "AiFeedbackViewModel"
    }
}
