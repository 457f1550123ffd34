/*
 * Loads the ranking for a finished together-training round from the API and exposes it as a
 * StateFlow of display state for the round-complete screen. getRankInfo reads the current room
 * item from the shared TogetherTrainingViewModel and stores the result in rankInfo. It then calls
 * selectDisplayData, which needs rankInfo set first, to split the sorted world rank into a top
 * group and a nearby group. The current user's rows get their avatar and name from the local
 * session before the state is published. A single player controller is also cached here and
 * released by onDestroy.
 */
package com.sysato.virgo.training.together.round

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysato.digital.player.PlayController2
import com.sysato.extension.callOrThrow
import com.sysato.virgo.app.VirgoApplication
import com.sysato.virgo.entity.RankItem
import com.sysato.virgo.entity.RoomPlayer
import com.sysato.virgo.entity.VerseRankInfo
import com.sysato.virgo.training.together.TogetherTrainingViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.AppContext
import unnamed.AppLogger
import unnamed.PlayerFactory
import unnamed.RequestItemRankParam
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import unnamed.UserSession

class TogetherRoundCompleteViewModel(
    val togetherViewModel: TogetherTrainingViewModel,
) : ViewModel() {

    companion object

    /**
     * Last fetched round result, written by getRankInfo and read by selectDisplayData; it is null
     * after a failed request.
     */
    private var rankInfo: VerseRankInfo? = null
    val mCurrentUserId = UserSession.instance.userInfo.accountId
    data class RankUiState(
        val isRequested: Boolean = false,
        val topUserList: List<RankItem>? = emptyList(),
        val otherUserList: List<RankItem>? = emptyList(),
        val roomPlayers: List<RoomPlayer>? = arrayListOf(),
        val duration: Long = 0L,
        val calories: Int = 0
    )

    private val _uiState = MutableStateFlow(RankUiState())
    val uiState = _uiState.asStateFlow()


    /**
     * On any request failure the exception is logged and uiState is not updated, so isRequested
     * stays false.
     */
    fun getRankInfo() {
        viewModelScope.launch {
            val item = togetherViewModel.timelineController.currentRoomItem
            // 获取排行榜
            val requestItemRankParam = RequestItemRankParam(item.roomId, item.id)
            rankInfo = try {
                VirgoApplication.getVirgoApiService().getRoundResult(requestItemRankParam).callOrThrow()
            }catch (e: Exception){
                AppLogger.logE(e.toString())
                null
            }
            var topList: List<RankItem>? = null
            var otherList: List<RankItem>? = null
            if (rankInfo != null) {
                val selectDisplayData = selectDisplayData()
                topList = selectDisplayData?.topUserList
                otherList = selectDisplayData?.otherUserList

                // Rows whose accountId, as a string, matches the session user take the session
                // avatar and name. topList and otherList are subList views of worldRank, so this
                // edits the fetched RankItem objects themselves.
                val accountId = UserSession.instance.userInfo.accountId
                topList?.forEach {
                    if (it.accountId.toString() == accountId) {
                        it.avatar = UserSession.instance.userInfo.avatarUrl
                        it.username = UserSession.instance.userInfo.username
                    }
                }
                otherList?.forEach {
                    if (it.accountId.toString() == accountId) {
                        it.avatar = UserSession.instance.userInfo.avatarUrl
                        it.username = UserSession.instance.userInfo.username
                    }
                }
                rankInfo?.roomPlayers?.forEach {
                    if (it.accountId.toString() == accountId) {
                        it.avatar = UserSession.instance.userInfo.avatarUrl
                    }
                }
                // Duration and calories fall back to 0 when the result lacks them.
                _uiState.update {
                    it.copy(
                        isRequested = true,
                        topUserList = topList,
                        otherUserList = otherList,
                        roomPlayers = rankInfo?.roomPlayers,
                        duration = rankInfo?.duration ?: 0,
                        calories = rankInfo?.calories ?: 0
                    )
                }
            }
        }
    }

    fun selectDisplayData(): RankUiState? {
        var topList: List<RankItem>? = listOf<RankItem>()
        var otherList: List<RankItem>? = null
        if (rankInfo == null) return null
        val pos = rankInfo?.myPosition
        val worldRank = rankInfo?.worldRank
        if (worldRank.isNullOrEmpty()) return null

        // Sorts worldRank in place by position, so the subList indices below follow rank order.
        if (worldRank.size > 1) worldRank.sortWith(RankPositionComparator())
        // With up to six entries, top is the first min(size, 3). With more than three, the rest go
        // to otherList. With fewer than three, otherList repeats the top entries. With exactly
        // three, otherList stays null.
        if (worldRank.size <= 6) {
            val endIndex = if (worldRank.size < 3) worldRank.size else 3
            topList = worldRank.subList(0, endIndex)
            if (worldRank.size > 3) {
                otherList = worldRank.subList(3, worldRank.size)
            }
            if (worldRank.size < 3) {
                otherList = worldRank.subList(0, endIndex)
            }
        } else {
            topList = worldRank.subList(0, 3)
            // With more than six entries, otherList is a three-row window around myPosition. For
            // example, with 10 entries and pos 7 the window is indices 5 to 7. With pos equal to
            // size, such as 10, it is indices 7 to 9. With pos at most 4 it is indices 3 to 5.
            otherList = if (pos!! > 3) {
                if (pos - 1 - 3 != 0) {
                    val startIndex = if (pos != worldRank.size) pos - 2 else pos - 3
                    val endIndex = if (pos + 1 > worldRank.size) worldRank.size else pos + 1
                    worldRank.subList(startIndex, endIndex)
                } else {
                    worldRank.subList(3, 6)
                }
            } else {
                worldRank.subList(3, 6)
            }
        }
        // isRequested is false and the other fields keep their defaults; getRankInfo reads only
        // the two lists from this result.
        return RankUiState(false, topList, otherList)
    }

    /**
     * Lazily creates the player controller and caches it for later calls.
     */
    private var playController: PlayController2? = null

    /**
     * Returns the cached controller. On the first call it builds one on the app context, with a
     * factory lambda that delegates to PlayerFactory and a DefaultTrackSelector, and stores it.
     */
    fun getPlayerController(): PlayController2 {
        return playController ?: PlayController2(
            AppContext.getContext(),
            { context, selector, prepareMetaData ->
                PlayerFactory.createPlayer(context, selector, prepareMetaData)
            },
            DefaultTrackSelector(AppContext.getContext()),
        ).also {
            playController = it
        }
    }

    /**
     * Releases the cached controller, if one was ever created.
     */
    fun onDestroy() {
        playController?.release()
    }

    /**
     * Orders RankItem entries by ascending position using compareValues.
     */
    inner class RankPositionComparator : Comparator<RankItem> {
        override fun compare(p0: RankItem, p1: RankItem): Int {
            return compareValues(p0.position, p1.position)
        }
    }
}
