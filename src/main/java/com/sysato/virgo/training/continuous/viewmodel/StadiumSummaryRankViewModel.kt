/*
 * Backs a rank summary screen: it loads a verse's rank list, picks which ranked users to show and
 * polls upvote data for them. A rank-calculation event from the Rx bus leads to getRankInfo, which
 * fills rankInfo, and mDataChange tells observers to redraw. selectDisplayData then splits the
 * list, fills accountIds and starts a one-second upvote poll whose results land in uiState.
 * initVerseInfo must run before getRankInfo, and onDestroy stops the subscription, the player and
 * the poll.
 */
package com.sysato.virgo.training.continuous.viewmodel

import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel
import com.sysato.digital.player.PlayController2
import com.sysato.extension.callOrThrow
import com.sysato.virgo.app.VirgoApplication
import com.sysato.virgo.entity.RankItem
import com.sysato.virgo.entity.VerseRankInfo
import com.sysato.virgo.training.continuous.entity.VerseCalcEndMessage
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.ApiObserver
import unnamed.AppContext
import unnamed.DisposableHolder
import unnamed.RxEventBus
import com.sysato.utils.Logger
import unnamed.PlayerFactory
import unnamed.DataResultCallback
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import unnamed.VirgoRepository
import unnamed.UpvoteItem
import unnamed.UpvoteListRequest
import unnamed.UserSession
import unnamed.VirgoApi

class StadiumSummaryRankViewModel : ViewModel() {
    /**
     * Kept after the first successful fetch; while it is set, getRankInfo makes no network call.
     */
    private var rankInfo: VerseRankInfo? = null
    private var verseId: String? = null
    private var courseId: String? = null
    private var sessionId: String? = null

    private var playController: PlayController2? = null

    /**
     * Only onDestroy cancels this scope, and with it the upvote polling loop.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    private val apiService: VirgoApi by lazy {
        VirgoApplication.getVirgoApiService()
    }

    private val mutableUiState = MutableStateFlow(UiState())
    val uiState = mutableUiState.asStateFlow()

    /**
     * Its value stays -1; notifyChange is used only as a redraw signal to observers.
     */
    private val dataChange = ObservableInt(-1)
    /**
     * Read once when the view model is built.
     */
    private val currentUserId = UserSession.instance.userInfo.accountId

    val mDataChange: ObservableInt
        get() = dataChange

    val mCurrentUserId: String?
        get() = currentUserId

    /**
     * Account ids of the users on display; selectDisplayData writes them and the polling coroutine
     * copies them, both under a lock on this list.
     */
    private val accountIds = mutableListOf<String>()

    /**
     * Subscribed at construction and kept in DisposableHolder until onDestroy disposes and removes
     * it.
     */
    private val subscription: Disposable = RxEventBus.getDefault()
        .toObservable(VerseCalcEndMessage::class.java)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { results ->
            Logger.i(TAG, "mRxCalcProducer receive rxdata")
            receiveCalcEnd(results)
        }.also { DisposableHolder.add(it) }

    private fun receiveCalcEnd(message: VerseCalcEndMessage) {
        // Passes false, so a fetch happens only when no rank is cached yet, and no redraw is
        // signalled.
        getRankInfo(false)
    }

    private fun requestLikeData() {
        scope.launch {
            // Loops until scope is cancelled; delay is where cancellation takes effect.
            while (true) {
                val list = try {
                    // Any exception becomes null, so a failed poll keeps the previous upvote list
                    // and retries a second later.
                    apiService.getUpvoteList(
                        UpvoteListRequest(
                            sessionId,
                            courseId,
                            synchronized(accountIds) { accountIds.toMutableList() }
                        )
                    )
                        .callOrThrow()
                } catch(ex: Exception) { null}
                list?.apply {
                    // The copy holds the new list, so the StateFlow emits a new value.
                    mutableUiState.update { it.copy(upvoteList = this) }
                }
                delay(1000)
            }

        }
    }

    fun getPlayerController(): PlayController2 {
        // Created on first call and reused afterwards; onDestroy releases it.
        return playController
            ?: PlayController2(
                AppContext.getContext(),
                PlayController2.PlayerFactory { context, trackSelector, prepareParams ->
                    PlayerFactory.createPlayer(context, trackSelector, prepareParams)
                },
                DefaultTrackSelector(AppContext.getContext())
            ).also {
                playController = it
            }
    }

    fun getRankInfo(isImmediateUpdate: Boolean) {
        Logger.i(TAG, "getRankInfo enter isImmediateUpdate $isImmediateUpdate")
        // Both ids must be set by initVerseInfo first; sessionId may be null.
        if (verseId == null || courseId == null) {
            Logger.e(
                TAG,
                "getRankInfo exception ${rankInfo?.worldRank} $verseId $courseId"
            )
            return
        }
        if (rankInfo == null) {
            VirgoRepository.getInstance()
                .getVerseRanks(verseId!!, courseId!!, sessionId, object : ApiObserver<VerseRankInfo?>() {
                    override fun onError(error: String?, message: String?) {
                        super.onError(error, message)
                        // Leaves rankInfo empty, so the next call tries the fetch again.
                        rankInfo = null
                    }

                    override fun onSuccess(verseRank: VerseRankInfo?) {
                        super.onSuccess(verseRank)
                        if (verseRank != null) {
                            rankInfo = verseRank
                            // With false the rank is only stored; a later call with true redraws
                            // from the cache.
                            if (isImmediateUpdate) {
                                mDataChange.notifyChange()
                            }
                        }
                    }
                })
        } else if (isImmediateUpdate) {
            // A cached rank is never refetched here.
            Logger.i(TAG, "getRankInfo update page immediate")
            mDataChange.notifyChange()
        }
    }

    fun initVerseInfo(verseId: String?, courseId: String?, sessionId: String?) {
        this.verseId = verseId
        this.courseId = courseId
        this.sessionId = sessionId
    }

    fun onDestroy() {
        subscription.dispose()
        DisposableHolder.remove(subscription)
        playController?.release()
        scope.cancel()
    }

    /**
     * 拆分展示的用户排名
     * 1.如果总排名小于等于6，前3名写入top_users，其余写入others_users
     * 2.如果总排名大于6，前3名写入top_users
     *  a:我在前4名，others_users展示第4至6名
     *  b:否则展示我的前1名、我自己和我的后1名，我在最后一名时展示我的前2名和我自己
     */
    fun selectDisplayData(): Map<String, List<RankItem>?> {
        val displayMap = mapOf<String, List<RankItem>?>().toMutableMap()
        // Returns an empty map when rankInfo, worldRank or the list is empty; accountIds and
        // polling are then left as they were.
        rankInfo?.worldRank?.let { allRankList ->
            if (allRankList.isEmpty()) return@let
            var firstRankList = allRankList
            if (firstRankList.size > 1) {
                // Sorts worldRank in place; every later subList is a view on this sorted list.
                firstRankList.sortWith(PositionComparator())
            }
            if (firstRankList.size > 6) {
                val topList = firstRankList.subList(0, 3)
                // myPosition is read as a 1-based rank in the sorted list.
                rankInfo!!.myPosition!!.let { myPosition ->
                    if (myPosition > 3) {
                        // With 10 items: myPosition 4 or 5 gives subList(3, 6), ranks 4 to 6;
                        // myPosition 10 gives subList(7, 10), ranks 8 to 10; myPosition 7 gives
                        // subList(5, 8), ranks 6 to 8.
                        firstRankList = if (myPosition - 1 - 3 == 0) {
                            firstRankList.subList(3, 6)
                        } else {
                            if (myPosition == firstRankList.size) {
                                firstRankList.subList(myPosition - 3, if (myPosition + 1 > firstRankList.size) firstRankList.size else myPosition + 1)
                            } else {
                                firstRankList.subList(myPosition - 2, if (myPosition + 1 > firstRankList.size) firstRankList.size else myPosition + 1)
                            }
                        }
                        displayMap["top_users"] = topList
                        displayMap["others_users"] = firstRankList
                    } else {
                        //3位
                        displayMap["top_users"] = topList
                        // With myPosition 3 or less, ranks 4 to 6 are shown below the top three.
                        displayMap["others_users"] = firstRankList.subList(3, 6)
                    }
                }
            } else {
                //小于等于6名
                val midIndex = if (firstRankList.size > 3) 3 else firstRankList.size
                displayMap["top_users"] = firstRankList.subList(0, midIndex)
                displayMap["others_users"] = if (firstRankList.size > 3)
                    firstRankList.subList(midIndex, firstRankList.size) else null
            }
            //组装请求点赞接口的数据
            synchronized(accountIds) {
                // Rebuilt under the lock the poll also takes; items with a null accountId are
                // skipped.
                accountIds.clear()
                accountIds.addAll(displayMap["top_users"]?.mapNotNull { it.accountId } ?: mutableListOf())
                if (displayMap["others_users"] != null) accountIds.addAll(displayMap["others_users"]?.mapNotNull { it.accountId } ?: mutableListOf())
            }
            // Starts the one-second upvote poll for the ids just collected.
            requestLikeData()
        }
        return displayMap
    }

    fun setRankInfo(rankInfo: VerseRankInfo?) {
        this.rankInfo = rankInfo
    }

    companion object {
        private const val TAG = "StadiumSummaryRankViewModel"
    }

    private class PositionComparator : Comparator<RankItem> {
        override fun compare(a: RankItem, b: RankItem): Int =
            compareValues(a.position, b.position)
    }

    /**
     * Starts with an empty upvote list until the first successful poll.
     */
    data class UiState(var upvoteList: MutableList<UpvoteItem> = mutableListOf())
}
