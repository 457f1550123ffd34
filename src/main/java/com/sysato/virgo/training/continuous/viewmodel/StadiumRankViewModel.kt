/*
 * Holds the latest ranking snapshot for one course stage and turns it into a short list of
 * RankItemInfo rows for display. The init block subscribes to two event-bus streams. Room-user
 * events are copied into RoomUsersCache, and matching rank snapshots go through
 * receiveMqttRankMsg, which stores the snapshot and signals mDataChange. Observers then call
 * selectDisplayData for a plain top-N list, or selectDisplayDataTeam for a team-aware pick around
 * the current user; both read avatars, coach and friend flags from RoomUsersCache. destroy
 * disposes both subscriptions and removes them from DisposableHolder.
 */
package com.sysato.virgo.training.continuous.viewmodel

import androidx.databinding.ObservableInt
import com.sysato.extension.postByRx
import com.sysato.virgo.entity.RoomUserEntity
import com.sysato.virgo.training.continuous.cache.RoomUsersCache
import com.sysato.virgo.training.continuous.entity.ContinuousRankInfo
import com.sysato.virgo.training.continuous.entity.RankItemInfo
import com.sysato.virgo.training.model.CourseStageType
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.AppLog
import io.reactivex.disposables.Disposable
import unnamed.DisposableHolder
import unnamed.EventBus
import unnamed.RankingChangedEvent

class StadiumRankViewModel {

    /** 整个排行榜的数据（这个数据可能很多人，最好不要直接使用） */
    var mCourseRankInfo: ContinuousRankInfo? = null

    /**
     * Upper bound on the rows the selection methods return; in team mode one slot goes to the
     * rank-1 row, leaving maxItemCount - 1 for the rest.
     */
    private var maxItemCount = 4

    /**
     * The value stays -1; receiveMqttRankMsg calls notifyChange, so bound observers are notified
     * of each new snapshot without the number changing.
     */
    val mDataChange = ObservableInt(-1)

    /**
     * Rank of the current user in the last list from selectDisplayData, or -1 when they were not
     * in it; compared on each call so RankingChangedEvent is posted only on a change.
     */
    private var lastRank = -1

    /**
     * Filters incoming snapshots: COURSE also accepts snapshots whose stageType is null or empty.
     */
    var rankStageType: CourseStageType = CourseStageType.COURSE

    /** 人员进入房间的订阅 */
    private var userSubscription: Disposable? = null

    /** 直播排名信息的订阅 */
    private var rankSubscription: Disposable? = null

    /**
     * Set on every selectDisplayDataTeam call; a row is a teammate when its team id equals this.
     * When both teamIds and this are null the comparison is true for every row.
     */
    private var selectedTeamId: Long? = null

    /**
     * The fields start null, so both subscriptions are created once per instance and also
     * registered in DisposableHolder; destroy must be called to undo both.
     */
    init {
        if (userSubscription == null) {
            // Each entering user is delivered on the main thread and handed to the cache as a
            // one-element list.
            userSubscription = EventBus.getDefault()
                .toObservable(RoomUserEntity::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { RoomUsersCache.onRoomUserEnter(listOf(it)) }
                .also { DisposableHolder.add(it) }
        }

        if (rankSubscription == null) {
            rankSubscription = EventBus.getDefault()
                .toObservable(ContinuousRankInfo::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Example: with rankStageType COURSE, stageType null, "" or "COURSE" pass;
                    // with any other type only its exact enum name passes.
                    if ((it.stageType.isNullOrEmpty() && rankStageType == CourseStageType.COURSE) ||
                        it.stageType == rankStageType.name
                    ) {
                        receiveMqttRankMsg(it)
                    }
                }
                .also { DisposableHolder.add(it) }
        }
    }

    fun setMaxItemCount(maxItemCount: Int) {
        this.maxItemCount = maxItemCount
    }

    /**
     * Builds the row for ranking position index with rank text index + 1. It requires a stored
     * snapshot with non-null scores and enterOrders that reach index; teamIds may be null. The
     * current-user and friend flags are left false, so in team mode only the teammate flag is set.
     */
    private fun addUser(index: Int, list: MutableList<RankItemInfo>) {
        val rankInfo = mCourseRankInfo!!
        val scores = rankInfo.scores!!
        val teamIds = rankInfo.teamIds
        val enterOrders = rankInfo.enterOrders!!
        val entity = RoomUsersCache.findUser(enterOrders[index])
        val teamId = teamIds?.get(index)
        val rankItemInfo = RankItemInfo(
            (index + 1).toString(),
            entity?.avatarUrl,
            null,
            scores[index],
            entity?.isCoach ?: false,
            false,
            teamId == selectedTeamId,
            false,
            false
        )
        list.add(rankItemInfo)
    }

    private fun addRankItems(
        enterOrders: List<Int>,
        scores: List<Float>,
        teamIds: List<Long>?,
        out: MutableList<RankItemInfo>,
        from: Int,
        to: Int
    ) {
        for (i in from until to) {
            // The current user is found by comparing enter orders, not account ids.
            val isCurrentUser = RoomUsersCache.currentUserEnterOrder == enterOrders[i]
            val entity = RoomUsersCache.findUser(enterOrders[i])
            val isFriend = RoomUsersCache.isFriend(entity?.accountId)
            // A null teamIds yields a null team id for every row, which matches only a null
            // selectedTeamId.
            val teamId = teamIds?.get(i)
            val entity1 = RoomUsersCache.findUser(enterOrders[i])
            val rankItemInfo =
                RankItemInfo(
                    "${i + 1}",
                    entity1?.avatarUrl,
                    null,
                    scores[i],
                    entity1?.isCoach ?: false,
                    false,
                    teamId == selectedTeamId,
                    isCurrentUser,
                    isFriend
                )
            out.add(rankItemInfo)
        }
    }

    /**
     * Appends a row for the current user when they are not in enterOrders, using a caller-supplied
     * rank text such as "1000+"; all flags are false.
     */
    private fun addCurrentUser(rank: String, score: Float, list: MutableList<RankItemInfo>) {
        val entity = RoomUsersCache.findUser(RoomUsersCache.currentUserEnterOrder)
        val rankItemInfo = RankItemInfo(
            rank,
            entity?.avatarUrl,
            null,
            score,
            entity?.isCoach ?: false,
            false,
            false,
            false,
            false
        )
        list.add(rankItemInfo)
    }

    /** 从 segments 依次取出排名下标，直到总数达到 maxCount，并回传新的计数 */
    private fun addNeedIndex(
        segments: List<RankSegment>,
        indexes: MutableList<Int>,
        maxCount: Int,
        sizeIndex: Int,
        sizeIndexChange: (Int) -> Unit
    ) {
        var sizeIndex2 = sizeIndex
        // When the count has already reached maxCount nothing is added and the callback is not
        // invoked, so the caller's counter keeps its value.
        if (sizeIndex2 < maxCount) {
            // Segments are taken in list order, and each is read from seek forward; the labelled
            // break stops both loops once the cap is hit. Example: maxCount 3, count 1, one
            // segment seek 5 size 3 adds 5 and 6 and reports 3.
            segments@ for (team in segments) {
                for (i2 in 0 until team.size) {
                    indexes.add(team.seek + i2)
                    sizeIndex2++
                    if (sizeIndex2 >= maxCount) {
                        break@segments
                    }
                }
            }
            // The new count is handed back through the callback because Kotlin parameters cannot
            // be reassigned.
            sizeIndexChange(sizeIndex2)
        }
    }

    /**
     * Example: maxItemCount 4 gives 2; 5 gives 2.
     */
    private val beforeItemCount: Int
        get() = maxItemCount / 2

    /**
     * Example: maxItemCount 4 gives 4 - 2 - 1 = 1; 5 gives 5 - 2 - 1 = 2.
     */
    private val halfItemItem: Int
        get() = maxItemCount - beforeItemCount - 1

    /**
     * Collects up to limitSize rows next to index, friends first. Above: scans from index itself
     * upward and prepends each friend, keeping rank order. It then prepends non-friends above the
     * last friend found. Below: scans from index + 1 down the ranking and appends. Example: above,
     * index 5, limitSize 2, only a friend at 3: adds 3, then fills from 2, giving [2, 3].
     */
    private fun addRankItemsFriend(enterOrders: List<Int>, scores: List<Float>, out: MutableList<RankItemInfo>, index: Int, limitSize: Int, isAbove: Boolean) {
        var addFriendCount = 0
        var addNonFriendCount = 0
        var targetIndex = -1
        if (isAbove) {
            var nearestFriendIndex = -1
            for (i in index downTo 0) {
                val userEntity = RoomUsersCache.findUser(enterOrders[i])
                val isFriend = RoomUsersCache.isFriend(userEntity?.accountId)
                if (isFriend) {
                    out.add(0, getRankItemInfo(enterOrders, scores, i))
                    addFriendCount++
                    nearestFriendIndex = i
                }
                if (addFriendCount >= limitSize) {
                    break
                }
            }
            if (addFriendCount < limitSize) {
                // The non-friend fill resumes beyond the farthest friend found, or next to index
                // when none was found.
                val startIndex = if (nearestFriendIndex >= 0) {
                    nearestFriendIndex - 1
                } else {
                    index - 1
                }
                for (i in startIndex downTo 0) {
                    out.add(0, getRankItemInfo(enterOrders, scores, i))
                    addNonFriendCount++
                    if (addNonFriendCount >= limitSize - addFriendCount) {
                        break
                    }
                }
            }
        } else {
            // Skips the scan when index is already the last position.
            if (index + 1 <= enterOrders.lastIndex) {
                for (i in index + 1..enterOrders.lastIndex) {
                    val userEntity = RoomUsersCache.findUser(enterOrders[i])
                    val isFriend = RoomUsersCache.isFriend(userEntity?.accountId)
                    if (isFriend) {
                        out.add(getRankItemInfo(enterOrders, scores, i))
                        addFriendCount++
                        targetIndex = i
                    }
                    if (addFriendCount >= limitSize) {
                        break
                    }
                }
            }
            // Non-friend rows fill the slots the friends did not use, so at most limitSize rows
            // are added in total on this side.
            if (addFriendCount < limitSize) {
                val startIndex = if (targetIndex >= 0) {
                    targetIndex + 1
                } else {
                    index + 1
                }
                if (startIndex <= enterOrders.lastIndex) {
                    for (i in startIndex..enterOrders.lastIndex) {
                        out.add(getRankItemInfo(enterOrders, scores, i))
                        addNonFriendCount++
                        if (addNonFriendCount >= limitSize - addFriendCount) {
                            break
                        }
                    }
                }
            }
        }
        AppLog.d(TAG, "addRankItemsFriend, forward=$isAbove, addFriendCount=$addFriendCount, addNonFriendCount=$addNonFriendCount")
    }

    /**
     * Same as addRankItems but without teammate or friend flags; only the current user is marked.
     */
    private fun addRankItemsOld(enterOrders: List<Int>, scores: List<Float>, out: MutableList<RankItemInfo>, from: Int, to: Int) {
        for (i in from until to) {
            val isCurrentUser = RoomUsersCache.currentUserEnterOrder == enterOrders[i]
            val entity = RoomUsersCache.findUser(enterOrders[i])
            val rankItemInfo =
                RankItemInfo("${i + 1}", entity?.avatarUrl, null, scores[i], entity?.isCoach
                    ?: false, false, false, isCurrentUser, false)
            out.add(rankItemInfo)
        }
    }

    /**
     * Builds one row with current-user and friend flags; the teammate flag is always false.
     */
    private fun getRankItemInfo(enterOrders: List<Int>, scores: List<Float>, index: Int): RankItemInfo {
        val isCurrentUser = RoomUsersCache.currentUserEnterOrder == enterOrders[index]
        val userEntity = RoomUsersCache.findUser(enterOrders[index])
        val isFriend = RoomUsersCache.isFriend(userEntity?.accountId)
        val entity = RoomUsersCache.findUser(enterOrders[index])
        return RankItemInfo("${index + 1}", entity?.avatarUrl, null, scores[index], entity?.isCoach
            ?: false, false, false, isCurrentUser, isFriend)
    }

    /**
     * After this no new snapshots or users arrive, but mCourseRankInfo keeps the last snapshot.
     */
    fun destroy() {
        userSubscription?.let {
            it.dispose()
            DisposableHolder.remove(it)
        }
        rankSubscription?.let {
            it.dispose()
            DisposableHolder.remove(it)
        }
    }

    /**
     * Also callable directly; a null snapshot clears the data and sets instantUserCount to 0.
     */
    fun receiveMqttRankMsg(rankInfo: ContinuousRankInfo?) {
        this.mCourseRankInfo = rankInfo
        RoomUsersCache.instantUserCount = rankInfo?.total ?: 0
        mDataChange.notifyChange()
    }

    /**
     * Returns the first maxItemCount entries in rank order; the first element of the pair is
     * always 0 here.
     */
    private fun selectDisplayDataInternal(currentScore: Float?): Pair<Int, List<RankItemInfo>> {
        val list = mutableListOf<RankItemInfo>()
        val enterOrders = this.mCourseRankInfo?.enterOrders
        val scores = this.mCourseRankInfo?.scores

        if (enterOrders == null || scores == null) {
            return Pair(0, list)
        }

        // Example: 10 entries with maxItemCount 4 shows positions 0 to 3; 3 entries show all
        // three.
        if (enterOrders.size <= maxItemCount) {
            addRankItemsOld(enterOrders, scores, list, 0, enterOrders.size)
        } else {
            addRankItemsOld(enterOrders, scores, list, 0, maxItemCount)
        }

        return Pair(0, list)
    }

    fun selectDisplayData(currentScore: Float?): Pair<Int, List<RankItemInfo>> {
        val result = selectDisplayDataInternal(currentScore)
        // The rank is parsed back from the row's rank text; -1 when the current user is not among
        // the shown rows.
        val currentRank = result.second.firstOrNull { it.isCurrentUser }?.rank?.toIntOrNull() ?: -1
        // 只有排行发生变化的时候才通知界面进行刷新
        val rankChanged = lastRank != currentRank
        // A user dropping out of the shown rows also posts an event, carrying -1.
        if (rankChanged) {
            lastRank = currentRank
            RankingChangedEvent(currentRank).postByRx()
        }
        return result
    }

    /** 排名中连续的同类（队友/非队友/自己）用户区段 */
    class RankSegment(val index: Int, var seek: Int, var size: Int = 1, var isTeam: Boolean = false, var me: Boolean = false)

    /**
     * Returns the number of teammates counted and the rows to show. Larger rankings are cut into
     * runs of teammates or non-teammates, with rank 1 and the current user as single segments.
     * These are sorted into buckets above and below the user and filled up to maxItemCount by
     * teammate priority.
     */
    fun selectDisplayDataTeam(currentScore: Float?, teamId: Long?): Pair<Int, List<RankItemInfo>> {
        selectedTeamId = teamId
        val list = mutableListOf<RankItemInfo>()
        val rankInfo = this.mCourseRankInfo
        val enterOrders = rankInfo?.enterOrders
        val scores = rankInfo?.scores
        var teamMateCount = 0
        if (rankInfo == null || enterOrders == null || scores == null) {
            return Pair(0, list)
        }

        val teamIds = rankInfo.teamIds
        /**
         * An empty team list yields an empty result, while a null list continues with every team
         * id treated as null.
         */
        if (teamIds != null && teamIds.isEmpty()) {
            return Pair(0, list)
        }

        /**
         * Small rankings show everyone, and the count comes from the teammate flags set by
         * addRankItems.
         */
        if (enterOrders.size <= maxItemCount) {
            addRankItems(enterOrders, scores, teamIds, list, 0, enterOrders.size)
            for (item in list) {
                if (item.isTeammate) {
                    teamMateCount++
                }
            }
            return Pair(teamMateCount, list)
        }

        /**
         * Counts segments created so far and becomes each new segment's index.
         */
        var sizeIndex = 0
        val segments = ArrayList<RankSegment>()
        /**
         * -1 when the current user is not in the ranking.
         */
        val meIndex = enterOrders.indexOf(RoomUsersCache.currentUserEnterOrder)
        /**
         * Stays Int.MAX_VALUE when the user is not ranked; later steps test for this value.
         */
        var meSegmentIndex = Int.MAX_VALUE
        var segmentTeamMateCount = 0
        /**
         * Null forces the next entry to open a new segment.
         */
        var currentTeam: Boolean? = null

        var currentSegment: RankSegment? = null

        // 按是否为队友把排名切成区段，自己单独成段
        for (item in enterOrders.withIndex()) {
            val index = item.index
            // The current user always forms a one-entry segment; they count as a teammate whenever
            // a team is selected.
            if (meIndex == index) {
                currentSegment = RankSegment(sizeIndex, index, 1, false, true)
                segments.add(currentSegment)
                if (selectedTeamId != null) {
                    segmentTeamMateCount++
                }
                sizeIndex++
                meSegmentIndex = currentSegment.index
                currentTeam = null
                continue
            }

            // Rank 1 forms its own segment so it can be shown first separately.
            if (index==0) {
                val team = teamIds?.get(index) == selectedTeamId
                if (team) {
                    segmentTeamMateCount++
                }
                currentSegment = RankSegment(sizeIndex, index, 1, team, false)
                segments.add(currentSegment)
                sizeIndex++
                currentTeam = null
                continue
            }

            val team = teamIds?.get(index) == selectedTeamId
            if (team) {
                segmentTeamMateCount++
            }

            // Consecutive entries with the same flag merge. Example: flags T,T,me,F,F,T give
            // segments {0},{1,T},{2 me},{3-4 F},{5,T}.
            if (currentTeam != team) {
                currentSegment = RankSegment(sizeIndex, index, 1, team, false)
                segments.add(currentSegment)
                sizeIndex++
                currentTeam = team
            } else {
                currentSegment!!.size++
            }
        }

        /**
         * croMin/teamMin hold non-teammate/teammate segments ranked above the user, croMax/teamMax
         * those below; count1 to count4 total their entries. An unranked user puts everything in
         * the Min lists.
         */
        val croMin = ArrayList<RankSegment>()
        val croMax = ArrayList<RankSegment>()
        val teamMin = ArrayList<RankSegment>()
        val teamMax = ArrayList<RankSegment>()

        var count1 = 0
        var count2 = 0
        var count3 = 0
        var count4 = 0

        sizeIndex = 0
        for (segment1 in segments) {
            // Segment 0 (rank 1) is skipped because it is added directly; the user's own segment
            // is skipped by the equality case below.
            if (sizeIndex != 0) {
                if (meSegmentIndex == Int.MAX_VALUE) {
                    if (!segment1.isTeam) {
                        croMin.add(segment1)
                        count1 += segment1.size
                    } else {
                        teamMin.add(segment1)
                        count2 += segment1.size
                    }
                } else {
                    if (sizeIndex >= meSegmentIndex) {
                        if (sizeIndex > meSegmentIndex) {
                            if (segment1.isTeam) {
                                teamMax.add(segment1)
                                count4 += segment1.size
                            } else {
                                croMax.add(segment1)
                                count3 += segment1.size
                            }
                        }
                    } else if (!segment1.isTeam) {
                        croMin.add(segment1)
                        count1 += segment1.size
                    } else {
                        teamMin.add(segment1)
                        count2 += segment1.size
                    }
                }
            }
            sizeIndex++
        }

        /**
         * The first segment starts at position 0, so the rank-1 row always leads the list.
         */
        val meRankItemInfo2 = segments.first()
        addUser(meRankItemInfo2.seek, list)

        /**
         * Slots left after the rank-1 row.
         */
        val maxCount = maxItemCount - 1

        val indexes = ArrayList<Int>()
        var sizeIndex2 = 0
        var currentUser: Boolean
        /**
         * The user is rank 1: teammates below are taken first, then non-teammates, in rank order
         * from the top.
         */
        if (meSegmentIndex == 0) {
            if (count4 == 0) {
                addNeedIndex(croMax, indexes, maxCount, sizeIndex2) { sizeIndex2 = it }
            } else {
                addNeedIndex(teamMax, indexes, maxCount, sizeIndex2) { sizeIndex2 = it }
                addNeedIndex(croMax, indexes, maxCount, sizeIndex2) { sizeIndex2 = it }
            }
            // Indexes are picked by priority, so sorting restores rank order before rows are
            // built.
            indexes.sort()
            for (sizeIndex in indexes) {
                addUser(sizeIndex, list)
            }
            return Pair(segmentTeamMateCount, list)
        }

        /**
         * Unranked user with a positive score: one slot is kept for their own row appended at the
         * end.
         */
        if (meIndex == -1) {
            currentUser = currentScore != null && currentScore > 0.0f
            var maxCount2 = maxCount
            if (currentUser) {
                maxCount2--
            }
            var sizeIndex = sizeIndex2
            if (count2 == 0) {
                addNeedIndex(croMin, indexes, maxCount2, sizeIndex) { sizeIndex = it }
            } else {
                addNeedIndex(teamMin, indexes, maxCount2, sizeIndex) { sizeIndex = it }
                addNeedIndex(croMin, indexes, maxCount2, sizeIndex) { sizeIndex = it }
            }
            indexes.sort()
            for (sizeIndex in indexes) {
                addUser(sizeIndex, list)
            }
            if (currentUser) {
                var meRankStr: String? = null
                var calRank = false
                // Example: 1500 online and 1000 listed gives "1000+"; 300 listed gives "301", one
                // past the list.
                if (RoomUsersCache.instantUserCount > 1000) {
                    if (enterOrders.size >= 1000) {
                        meRankStr = "1000+"
                    } else {
                        calRank = true
                    }
                } else {
                    calRank = true
                }
                if (calRank) {
                    meRankStr = "${enterOrders.size + 1}"
                }
                meRankStr?.let {
                    addCurrentUser(it, currentScore!!, list)
                    // The appended user counts as a teammate when a team is selected.
                    if (selectedTeamId != null) {
                        segmentTeamMateCount += 1
                    }
                }
            }
            return Pair(segmentTeamMateCount, list)
        }

        /**
         * The ranked user's own position goes in first.
         */
        indexes.add(segments[meSegmentIndex].seek)
        sizeIndex2++
        if ((count4 + count2) < 2) {
            if (count2 > 0) {
                val team = teamMin.first()
                for (i13 in team.size - 1 downTo 0) {
                    indexes.add(team.seek + i13)
                    sizeIndex2++
                    if (sizeIndex2 >= maxCount) {
                        break
                    }
                }
                if (count1 > 0) {
                    addNeedIndex(croMin, indexes, maxCount, sizeIndex2) { sizeIndex2 = it }
                }
                if (count3 > 0) {
                    addNeedIndex(croMax, indexes, maxCount, sizeIndex2) { sizeIndex2 = it }
                }
            } else if (count4 > 0) {
                val team = teamMax.first()
                for (i13 in 0 until team.size) {
                    indexes.add(team.seek + i13)
                    sizeIndex2++
                    if (sizeIndex2 >= maxCount) {
                        break
                    }
                }
                if (count1 > 0) {
                    addNeedIndex(croMin, indexes, maxCount, sizeIndex2) { sizeIndex2 = it }
                }
                if (count3 > 0) {
                    addNeedIndex(croMax, indexes, maxCount, sizeIndex2) { sizeIndex2 = it }
                }
            } else {
                addNeedIndex(croMin, indexes, maxCount, sizeIndex2) { sizeIndex2 = it }
                addNeedIndex(croMax, indexes, maxCount, sizeIndex2) { sizeIndex2 = it }
            }
        } else if (count2 >= 1 && count4 >= 1) {
            val team = teamMin.first()
            indexes.add(team.seek + team.size - 1)
            sizeIndex2++
            indexes.add(teamMax.first().seek)
            sizeIndex2++
        } else if (count2 >= 2) {
            loop@ for (i12 in teamMin.size - 1 downTo 0) {
                val team = teamMin[i12]
                for (i13 in team.size - 1 downTo 0) {
                    indexes.add(team.seek + i13)
                    sizeIndex2++
                    if (sizeIndex2 >= maxCount) {
                        break@loop
                    }
                }
            }
        } else if (count4 >= 2) {
            addNeedIndex(teamMax, indexes, maxCount, sizeIndex2) { sizeIndex2 = it }
        }

        indexes.sort()
        for (sizeIndex in indexes) {
            addUser(sizeIndex, list)
        }

        return Pair(segmentTeamMateCount, list)
    }

    companion object {
        private const val TAG = "ContinuousRankViewModel"
    }

}
