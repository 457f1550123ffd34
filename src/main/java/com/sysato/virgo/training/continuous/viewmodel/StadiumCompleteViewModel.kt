/*
 * Runs the training-complete screen. show() keeps the training view model, opens page 1 with that
 * round's audio and starts watching the timeline node type. When the node type becomes
 * SHOW_GAME_OVER, requestEndData waits a random 0–2499 ms and then asks for end data.
 * EndDataCallback stores that data in continuousResult and opens page 2. Meanwhile one IO loop
 * rotates the voice-guide phrases every 8 seconds and requestLikeData polls upvotes each second;
 * both write into one LikeState flow. onDestroy cancels the jobs, detaches the listener and
 * releases the audio manager.
 */
package com.sysato.virgo.training.continuous.viewmodel

import androidx.databinding.Observable
import androidx.databinding.ObservableInt
import com.sysato.extension.apiService
import com.sysato.extension.callOrThrow
import com.sysato.virgo.R
import com.sysato.virgo.entity.BookingContentInfo
import com.sysato.virgo.entity.ContinuousResult
import com.sysato.virgo.training.continuous.ContinuousTrainingViewModel
import com.sysato.virgo.training.continuous.data.TimeNodeType
import java.security.SecureRandom
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import unnamed.AppContext
import unnamed.AppLog
import unnamed.NodeTimeCalculator
import unnamed.EmptyCoroutineScope
import unnamed.LikeState
import unnamed.StadiumAudioManager
import unnamed.UpvoteListRequest
import unnamed.UserSession
import unnamed.UserSettingManager
import unnamed.VirgoRepository

/**
 * 训练结束页
 *
 */
class StadiumCompleteViewModel : NodeTimeCalculator() {
    companion object {
        private const val TAG = "StadiumCompleteViewModel"
    }

    /**
     * Holds -1 until show() sets page 1; EndDataCallback later sets page 2.
     */
    val currentPage = ObservableInt(-1)
    var bookingContentInfo: BookingContentInfo? = null // 获取训练信息
    var continuousResult: ContinuousResult? = null
    private var timeNodeCallback: Observable.OnPropertyChangedCallback? = null
    /**
     * Holds the last node type handled, so a repeated notification with the same value is ignored;
     * it is null before the first callback.
     */
    private var lastTimeNodeType: Int? = null
    private var endDataJob: Job? = null

    private val uiStateFlow = MutableStateFlow(LikeState())
    val uiState = uiStateFlow.asStateFlow()
    private var voiceGuideJob: Job? = null
    private var likeJob: Job? = null

    init {
        voiceGuideJob = CoroutineScope(Dispatchers.IO).launch {
            var index = 0
            while (isActive) {
                // The array is read again on every pass, so a change to the launcher setting shows
                // up on the next 8-second tick.
                val currentVoice = AppContext.context.resources.getStringArray(
                    if (UserSettingManager.getBoolean("supportLauncher_deprecated")) {
                        R.array.voice_guide_words_training_complete
                    } else {
                        R.array.voice_guide_words_training_complete_without_launcher
                    }
                )
                // Doubling the list before cutting it into groups of three drops any partial tail.
                // For example, 4 phrases give 8 items, which make pages [0,1,2] and [3,0,1]; the
                // last two items are dropped.
                val pages = (currentVoice.asList() + currentVoice.asList()).windowed(3, 3)
                val guide = pages.getOrNull(index++ % pages.size) // 取余，让列表可以看起来一直在跑动
                uiStateFlow.update { it.copy(voiceGuideWords = guide) }
                delay(8 * 1000)
            }
        }
    }

    private fun bindTimeLineListener() {
        timeNodeCallback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable?, i: Int) {
                if (lastTimeNodeType == mTrainingViewModel?.timeLineController?.timeNodeType?.get()) {
                    AppLog.i(TAG, "timeLine not changed")
                    return
                }
                lastTimeNodeType = mTrainingViewModel?.timeLineController?.timeNodeType?.get()

                when (lastTimeNodeType) {
                    TimeNodeType.VERSE_DATA_REPORT.ordinal -> {
                        // 无需处理
                    }
                    TimeNodeType.SHOW_GAME_OVER.ordinal -> {
                        //训练结束,请求结束数据
                        requestEndData()
                    }
                    else -> {
                    }
                }
            }
        }
        // onDestroy passes this stored reference to removeOnPropertyChangedCallback.
        mTrainingViewModel?.timeLineController?.timeNodeType?.addOnPropertyChangedCallback(
            timeNodeCallback!!
        )
    }

    fun isComplete(): Boolean {
        // Returns false when there is no training view model, timeline controller or timeline.
        return mTrainingViewModel?.timeLineController?.timeLine?.isLast ?: false
    }

    /**
     * 判断用户是否中途退出
     */
    fun isUserExit() = continuousResult?.endType == "EXIT"

    fun onDestroy() {
        // Both loops run until cancelled, so they are stopped here.
        voiceGuideJob?.cancel()
        likeJob?.cancel()
        timeNodeCallback?.apply {
            mTrainingViewModel?.timeLineController?.timeNodeType?.removeOnPropertyChangedCallback(
                this
            )
        }
        endDataJob?.cancel()
        StadiumAudioManager.release()
    }

    /**
     * 请求结束数据
     */
    fun requestEndData() {
        if (continuousResult != null) { // 避免重复请求
            AppLog.i(TAG, "already request end")
            return
        }
        // 随机延迟后再请求结束数据
        endDataJob = EmptyCoroutineScope.launch(Dispatchers.Main) {
            // nextInt(2500) gives 0 to 2499 ms. apply only logs the value and passes it on
            // unchanged.
            val delayTime = SecureRandom().nextInt(2500).toLong().apply {
                AppLog.i(TAG, "requestEndData delayTime:$this")
            }
            delay(delayTime)
            VirgoRepository.getInstance().getContinuousEnd(
                mTrainingViewModel!!.courseInfo.recordId,
                mTrainingViewModel!!.courseInfo.roomId,
                EndDataCallback(this@StadiumCompleteViewModel)
            ) // 更新结束数据
        }
    }

    fun requestLikeData() {
        // Cancelling first means a second call replaces the polling loop instead of adding another
        // one.
        likeJob?.cancel()
        likeJob = CoroutineScope(Dispatchers.IO).launch {
            val requestParam = UpvoteListRequest(
                mTrainingViewModel!!.courseInfo.roomId,
                null,
                listOf(UserSession.instance.userInfo.accountId)
            )
            while (true) {
                val upvoteList = try {
                    // A failed call becomes null, so the previous upvote list stays in the state
                    // and polling goes on.
                    apiService().getUpvoteList(requestParam).callOrThrow()
                } catch (e: Exception) {
                    null
                }
                upvoteList?.apply {
                    uiStateFlow.update {
                        it.copy(upvoteList = upvoteList)
                    }
                }
                delay(1 * 1000)
            }
        }
    }

    /**
     * Call this before requestEndData or requestLikeData, because both dereference
     * mTrainingViewModel with !!.
     */
    fun show(trainViewModel: ContinuousTrainingViewModel) {
        mTrainingViewModel = trainViewModel // 获取训练信息
        bookingContentInfo =  trainViewModel.courseInfo.bookingContentInfo
        showPage(1)
        bindTimeLineListener() // 绑定环节监听事件
    }

    fun showPage(page: Int) {
        currentPage.set(page)
        // Only page 1 starts the round audio; page 2 just switches the page.
        if (page == 1) {
            val currRound = mTrainingViewModel?.timeLineController?.timeLine?.roundNum
            StadiumAudioManager.enter(currRound)
        }
    }
}
