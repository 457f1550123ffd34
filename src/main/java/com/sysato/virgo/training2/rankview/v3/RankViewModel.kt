/*
 * Keeps a live leaderboard for a training course. It starts from the room's ranking data; on each
 * playback-progress change it rescores every other participant by summing the scores whose
 * timestamps are at or before the current play position, then places the user among them. Two
 * data-binding callbacks registered in init drive it: progress changes call refreshByProgress, and
 * subsection changes call refreshBySubSectionChanged and may switch to the congratulation mode.
 * Results are published through mLeftRank, mRightRank and mRightRankRealSize, and observers are
 * signalled through mode. Ranking calculations return early until the parse started in init has
 * finished, and exit must be called to unregister both callbacks.
 */
package com.sysato.virgo.training2.rankview.v3

import android.util.Pair
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableLong
import com.sysato.digital.player.PlayController2
import com.sysato.virgo.entity.CourseInfo
import com.sysato.virgo.training.model.stats.TrainingStats
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.EmptyCoroutineScope
import unnamed.SysatoLog
import unnamed.LogUtil
import unnamed.RealTimeRankItem
import unnamed.UserInfoRepository

class RankViewModel(
    val courseInfo: CourseInfo,
    val playController: PlayController2,
    val trainingStats: TrainingStats,
    val progressObservable: ObservableLong,
    val subSectionObservable: ObservableField<Pair<CourseInfo.SubSection, CourseInfo.SubSection>>,
) {


    /**
     * Written only by subSectionCallback from the pair's second element; refreshByProgress
     * recalculates only while this is an AI subsection.
     */
    var mCurSubSection: CourseInfo.SubSection? = null
    /**
     * The pair's first element; refreshBySubSectionChanged recalculates only when this one is an
     * AI subsection, and isCongratulated checks it against the last AI subsection.
     */
    var mLastSubSection: CourseInfo.SubSection? = null


    /**
     * Number of entries above the user in the sorted list before trimming to at most five, so it
     * can exceed mRightRank.size.
     */
    var mRightRankRealSize: Int = 0
    /**
     * Player position of the last recalculation; compared with abs, so seeking backwards also
     * passes the throttle.
     */
    var mLastRefreshTs: Long = 0

    /**
     * 排行榜信息是否加载完及解析完
     */
    private var ranksLoaded: Boolean = false

    /**
     * Stays empty until the coroutine in init finishes, then refers to roomDetailEntity.data
     * itself in reversed order; calculateRanks indexes it with positions taken from the sorted
     * list.
     */
    var mRanks: ArrayList<RankChildEntity> =
        ArrayList()    // 各分数排名(原始数据)

    /**
     * Zero-score copies of the room data for the entry screen; calculateRanks clears it once ranks
     * are loaded, after which calculateEnterRanks only sets MODE_ENTER.
     */
    var mEnterRanks: ArrayList<RankChildEntity> =
        ArrayList()  //  进入页面前的数据

    /**
     * The same object is reused and mutated on every calculation (score, rank, ruler flag) and is
     * inserted into both the entry and live lists.
     */
    var mMeRank: RealTimeRankItem = RealTimeRankItem() //   自己排名情况

    /**
     * Starts at 0, which matches none of the MODE constants, so observers see no mode until the
     * first set.
     */
    val mode: ObservableInt = ObservableInt(0)

    var mLeftRank = ArrayList<RealTimeRankItem>()
    var mRightRank = ArrayList<RealTimeRankItem>()

    private val progressCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            //读秒中
            refreshByProgress()
        }

    }
    private val subSectionCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // get may return null; both subsection fields then become null, isCongratulated
            // returns false and no ranks are recalculated because a null subsection is not AI.
            subSectionObservable.get().let {
                mLastSubSection = it?.first
                mCurSubSection = it?.second
                val congra = isCongratulated(mLastSubSection, mCurSubSection)
                // Ranks are recalculated first so the board is current; when congratulating,
                // tryHost is false so MODE_HOST is not set and MODE_CONGRA set below is the final
                // mode.
                refreshBySubSectionChanged(!congra)
                if (congra) {
                    //跳祝贺页
                    mode.set(MODE_CONGRA)
                }
            }
        }

    }


    init {
        // Scores are zeroed and the per-entry lists left empty because the timestamped scores are
        // parsed later in the coroutine below.
        mEnterRanks = courseInfo.roomDetailEntity.data.map { old ->
            RankChildEntity(
                ArrayList(),
                ArrayList(),
                0,
                old.scores,
                old.aid,
                old.aurl,
                old.tag,
                old.rank
            )
        }.let {
            ArrayList(it)
        }
// 初始化自己排行榜数据
        createMe()
        // createMe has just run while mRanks is still the empty initial list, so it builds the
        // zero-score entry; the callbacks registered here may fire before ranks load, which
        // calculateRanks guards with ranksLoaded.
        initObservable()

        // The parse runs inside EmptyCoroutineScope; the flag and list are then published together
        // in one block on Dispatchers.Main.
        EmptyCoroutineScope.launch {
            courseInfo.roomDetailEntity.parseScoreAndTs()
            withContext(Dispatchers.Main) {
                ranksLoaded = true
                mRanks = courseInfo.roomDetailEntity.data
                // reverse works in place, so the room entity's own data list is reversed too;
                // calculateRanks reads mRanks by index in this reversed order.
                mRanks.reverse()  // 颠倒数据顺序
            }
        }
    }

    /**
     * Returns 0 for null, the same as the first subsection's index, and -1 when the subsection is
     * not in courseInfo.subSections.
     */
    private fun findSubIndex(inputSub: CourseInfo.SubSection?): Int {
        if (inputSub == null) {
            return 0
        }
        return courseInfo.subSections.indexOf(inputSub)
    }

    private fun initObservable() {
        progressObservable.addOnPropertyChangedCallback(progressCallback)
        subSectionObservable.addOnPropertyChangedCallback(subSectionCallback)
    }

    /**
     * Null is never AI, so a missing subsection stops both refresh paths.
     */
    private fun isAiSub(sub: CourseInfo.SubSection?) = when {
        sub == null -> false
        !sub.isSupportAi -> false
        sub.isAppraise -> false
        else -> true
    }


    /**
     * True only when lastSub is the final AI subsection of the course and the new subsection lies
     * after it. Example: subsections [A ai, B ai, C plain]; scanning from the end, B at index 1 is
     * the last AI one, so last=B with cur=C (index 2) gives true, while last=A, or cur=null (index
     * 0), gives false.
     */
    private fun isCongratulated(
        lastSub: CourseInfo.SubSection?,
        curSub: CourseInfo.SubSection?
    ): Boolean {
        return when {
            lastSub == null -> false
            !isAiSub(lastSub) -> false

            else -> {
                val lastShouldSubIndex = courseInfo.subSections.size - 1
                val findLastSubIndex = findSubIndex(lastSub)
                val findCurSubIndex = findSubIndex(curSub)
                // The loop stops at the first AI subsection found from the end, since every branch
                // inside returns; earlier subsections are never examined.
                for (index in lastShouldSubIndex downTo 0) {
                    if (isAiSub(courseInfo.subSections[index])) {
                        if (findLastSubIndex != index) {
                            return false
                        }
                        if (findLastSubIndex < findCurSubIndex) {
                            return true
                        }
                        return false
                    }
                }
                return false
            }
        }
    }


    /**
     * Builds the pre-start board from mEnterRanks with zero scores and original ranks, grouping
     * coaches and followers toward the middle and putting the user in the centre.
     */
    fun calculateEnterRanks() {
        var aiRanks = ArrayList<RealTimeRankItem>()
        // With no entry data the previous left and right lists are kept and only the mode is
        // signalled.
        if (mEnterRanks.size == 0) {
            mode.set(MODE_ENTER)
            return
        }
        val followList: ArrayList<RealTimeRankItem> = ArrayList()
        val coachList: ArrayList<RealTimeRankItem> = ArrayList()
        val normalList: ArrayList<RealTimeRankItem> = ArrayList()
        for (rank in mEnterRanks) {
            // 启动时不用计算
            val item =
                RealTimeRankItem.createRankUserInfo(
                    false,
                    false,
                    rank.aid,
                    rank.aurl,
                    rank.tag,
                    0,
                    rank.rank
                )
            // A tag containing the follower code wins over the coach code; everything else,
            // including a null tag, is normal.
            if (rank.tag != null && rank.tag.contains(RankTypeEnum.FOLLWERS.code)) {
                followList.add(item)
            } else if (rank.tag != null && rank.tag.contains(RankTypeEnum.COCAH.code)) {
                coachList.add(item)
            } else {
                normalList.add(item)
            }
        }
        if (normalList.isNotEmpty()) {
            aiRanks.addAll(normalList)
        }
        if (coachList.isNotEmpty()) {
            // Each group is inserted at the middle of the list built so far. Example: normals N1
            // N2 N3, coach C, follower F give [N1,N2,N3], then [N1,C,N2,N3], then [N1,C,F,N2,N3].
            aiRanks.addAll(aiRanks.size / 2, coachList)
        }
        if (followList.isNotEmpty()) {
            aiRanks.addAll(aiRanks.size / 2, followList)
        }
        // 把自己插到中间
        val left2 = aiRanks.size / 2 + (if (aiRanks.size % 2 != 0) 1 else 0)
        // left2 rounds half the size up, so an odd count puts the extra entry on the left; in the
        // example, size 5 gives left2 3, the user lands at index 3, left is [N1,C,F] and right is
        // [N2,N3].
        aiRanks.add(left2, mMeRank)
        mLeftRank = subList(0, left2, aiRanks)
        mRightRank = subList(left2 + 1, aiRanks.size, aiRanks)
        mRightRankRealSize = mRightRank.size
        mode.set(MODE_ENTER)
    }

    /**
     * Only when the loaded ranks hold a single entry with the user's own account id does the entry
     * take that entry's total and set the first flag; otherwise it starts at zero. The rank is 1
     * in both cases.
     */
    fun createMe() {
        val userInfo = UserInfoRepository.getInstance().userInfo
        val aid = userInfo.accountId
        val avatar = userInfo.avatarUrl
        mMeRank =
            if (!mRanks.isEmpty() && mRanks.size == 1 && mRanks[0].aid == aid) {
                RealTimeRankItem.createRankUserInfo(true, true, aid, avatar, null, mRanks[0].total, 1)
            } else {
                RealTimeRankItem.createRankUserInfo(false, true, aid, avatar, null, 0, 1)
            }
    }

    /**
     * Rescores everyone at curTs, sorts ascending and splits around the user. Returns false when
     * ranks are not loaded or every score including the user's is zero (the user's score and
     * mEnterRanks are already changed by then); an empty mRanks returns true without touching the
     * lists.
     */
    private fun calculateRanks(
        userScore: Int,
        curTs: Long
    ): Boolean {
        var aiRanks = ArrayList<RealTimeRankItem>()
        var aiTightRanks: ArrayList<RealTimeRankItem>? = null
        if (!ranksLoaded) {
            return false
        }

        mEnterRanks.clear()

        var manser: RealTimeRankItem = mMeRank
        var allZero: Boolean = true  //当前时戳之前所有人的分数均是0

        if (mRanks.size == 0) {
            return true
        }
        for (rank in mRanks) {
            val scoreList = rank.scoreList
            val tsList = rank.tsList
            var total = 0
            // Scores count only at timestamps at or before curTs. Example: tsList [1000, 5000],
            // scoreList [3, 4], curTs 2000 gives total 3. The loop runs over tsList, so scoreList
            // must be at least as long.
            if (tsList != null && tsList.isNotEmpty() && scoreList != null && scoreList.isNotEmpty()) {
                for (i in 0 until tsList.size) {
                    val point = tsList[i]
                    if (point <= curTs) {
                        total += scoreList[i]
                    }
                }
            }
            val item = RealTimeRankItem.createRankUserInfo(
                false,
                false,
                rank.aid,
                rank.aurl,
                rank.tag,
                total,
                rank.rank
            )
            if(item.curScore > 0) {
                allZero = false
            }
            aiRanks.add(item)
        }
        // The user's entry is appended last before sorting, and sortWith keeps equal elements in
        // their order, so on a tie the user sorts after everyone with the same score.
        manser?.let {
            it.curScore = userScore
            it.isRuler = false  //后面在计算
            aiRanks.add(it)
        }
        aiRanks.sortWith(Comparator<RealTimeRankItem> { a, b -> a.curScore.compareTo(b.curScore) })  //升序
        //所有人(包括自己)的分数都是0时不刷新
        if(allZero && userScore == 0){
            return  false
        }
        var left1 = 0
        for (index in 0 until aiRanks.size) {
            if (aiRanks[index].isMe) {
                left1 = index
                break
            }
        }
        // rIndex is the position just before the user, clamped to 0, but it indexes mRanks, not
        // the sorted list; mRanks is one shorter than aiRanks, so it stays in range.
        var rIndex = if (left1 != 0) {
            left1 - 1
        } else {
            //重新设置
            left1
        }
        val mark = mRanks[rIndex]
        var right1: Int = 0
        // With a top tag: if the user is lowest, a rules tag makes the user share that rank as the
        // ruler, otherwise the user takes the rank after it; if others are below the user, it
        // takes the same rank.
        if (mark.tag != null && mark.tag.contains(RankTypeEnum.TOP.code)) {
            if (left1 == 0) {
                if (mark.tag != null && mark.tag.contains(RankTypeEnum.RULES.code)) {
                    manser.curRank = mark.rank
                    manser.isRuler = true
                    right1 = 1
                } else {
                    manser.curRank = mark.rank + 1
                    manser.isRuler = false
                }
            } else {
                //正常
                manser.curRank = mark.rank   //和上一个玩家一样的排名
                manser.isRuler = false
            }
        } else {
            // Otherwise mRanks is scanned from the user's position: a rules-and-top entry makes
            // the user share its rank with right1 one past it; otherwise the first rules entry
            // starts an inner search for the next rules entry, whose rank the user takes. With
            // fewer than two rules entries the ruler flag stays false and curRank keeps its
            // previous value.
            val size = mRanks.size
            var rCounts = 0
            for (index in left1 until size) {
                val rank = mRanks[index]
                if (rank.tag != null && rank.tag.contains(RankTypeEnum.RULES.code)) {
                    if (rank.tag != null && rank.tag.contains(RankTypeEnum.TOP.code)) {
                        manser.curRank = rank.rank
                        manser.isRuler = true
                        right1 = index + 1
                        break
                    }
                }
                if (rank.tag != null && rank.tag.contains(RankTypeEnum.RULES.code)) {
                    rCounts++
                    if (rCounts >= 2) { //达到两个
                        break
                    }
                    for (inner in index + 1 until mRanks.size) {
                        val rankIn = mRanks[inner]
                        if (rankIn.tag != null && rankIn.tag.contains(RankTypeEnum.RULES.code)) {
                            rCounts++
                            manser.curRank = rankIn.rank
                            manser.isRuler = true
                            right1 = inner
                            break
                        }
                    }
                }
            }
        }
        // Left gets everything below the user; tightRank gets everything above, without the user.
        mLeftRank = subList(0, left1, aiRanks)
        var tightRank = subList(left1 + 1, aiRanks.size, aiRanks)
        mRightRankRealSize = tightRank.size

        if (mRightRankRealSize > 0) {
            if (manser.isRuler) {
                // right1 comes from mRanks positions but also indexes aiRanks; the marked entry
                // takes the user's rank and the tag of the mRanks entry at right1, clamped to its
                // last index.
                val containsOne = mRanks[minOf(right1, mRanks.size - 1)]
                val finded = aiRanks[right1]
                finded.curRank = manser.curRank
                finded.tag = containsOne.tag
                finded.isRuler = true
                // l2 is the distance from the user to the marked entry. Example: left1 2, right1 4
                // gives l2 2, so tightRank[0] is kept, the marked entry (tightRank[1]) follows,
                // then tightRank[2..4], five at most; from l2 5 on, the first four plus the marked
                // entry are shown.
                val l2 = right1 - left1
                if (l2 >= 5) {
                    val subList1 = subList(0, 4, tightRank)
                    subList1.add(finded)
                    aiTightRanks = subList1
                } else {
                    val subList2 = subList(0, l2 - 1, tightRank)
                    subList2.add(finded)
                    subList2.addAll(subList(l2, 5, tightRank))
                    aiTightRanks = subList2
                }
            } else {
                // Without a ruler, up to five entries are shown, the last being the highest
                // scorer; only that one gets rank 1 and the rest -1. Example: seven entries above
                // the user give [t0,t1,t2,t3,t6].
                val lastItem = tightRank[tightRank.size - 1]
                val subList: ArrayList<RealTimeRankItem> =
                    if (tightRank.size <= 5) {
                        subList(0, tightRank.size, tightRank)
                    } else {
                        subList(0, 4, tightRank).apply { this.add(lastItem) }
                    }
                if (!subList.isEmpty()) {
                    for (index in subList.indices) {
                        val rankItem = subList[index]
                        if (index == subList.size - 1) {
                            rankItem.curRank = 1
                        } else {
                            rankItem.curRank = -1
                        }
                    }
                }

                aiTightRanks = subList
            }
        }
        if (aiTightRanks == null) {
            // Empties the current list object in place when no one is above the user.
            mRightRank.clear()
        } else {
            mRightRank = aiTightRanks
        }
        return true
    }


    /**
     * Unregisters both callbacks added in init; until then the observables keep calling into this
     * instance.
     */
    fun exit() {
        progressObservable.removeOnPropertyChangedCallback(progressCallback)
        subSectionObservable.removeOnPropertyChangedCallback(subSectionCallback)
    }

    /**
     * Copies [from, end) into a new list. An index outside the list stops the copy after logging
     * all three boards, so the result holds only the elements read so far; from >= end gives an
     * empty list.
     */
    private fun subList(
        from: Int,
        end: Int,
        list: ArrayList<RealTimeRankItem>,
    ): ArrayList<RealTimeRankItem> {
        var sub = ArrayList<RealTimeRankItem>()
        for (i in from until end) {
            try {
                sub.add(list.get(i))
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
                LogUtil.logError(
                    "RankViewModel",
                    "subList ArrayIndexOutOfBoundsException from:${from} end:${end}"
                )
                printScoreBoard(list)
                printOriginalRankBoard()
                printRightScoreBoard()
                break
            }
        }

        return sub
    }

    private fun refreshByProgress() {
        val curScore = trainingStats.totalInterval.get()
        val curTs = playController.currentPosition
        val aiSub = isAiSub(mCurSubSection)
        // Recalculation needs the current subsection to be AI and the play position to have moved
        // at least 1000 from the last refresh, in either direction.
        val timePassFlag = (aiSub && Math.abs(curTs - mLastRefreshTs) >= 1000)  //不超过1秒不处理
        val sameScorepassFlag =
            aiSub && curScore == mMeRank.curScore && Math.abs(
                curTs - mLastRefreshTs
            ) >= 3000  //三秒内分数一样不刷新
        if (timePassFlag || sameScorepassFlag) {
            // Stored before calculating, so a false result still waits for the next gap.
            mLastRefreshTs = curTs

            val calculateRanks = calculateRanks(curScore, curTs)
            if (calculateRanks) {
                // ObservableInt.set does not notify when the value is unchanged, so notifyChange
                // makes observers re-read the lists while already in MODE_HOST.
                if (mode.get() != MODE_HOST) {
                    mode.set(MODE_HOST)
                } else {
                    mode.notifyChange()
                }
            }
        }
    }

    /**
     * Runs on every subsection change without the time throttle, scoring at the moment of the
     * change when the subsection just left was AI; tryHost false leaves the mode to the caller.
     */
    private fun refreshBySubSectionChanged(tryHost: Boolean) {
        val curScore = trainingStats.totalInterval.get()
        val curTs = playController.currentPosition

        if (isAiSub(mLastSubSection)) {
            mLastRefreshTs = curTs


            val calculateRanks = calculateRanks(curScore, curTs)
            if (tryHost && calculateRanks) {
                if (mode.get() != MODE_HOST) {
                    mode.set(MODE_HOST)
                } else {
                    mode.notifyChange()
                }
            }
        }
    }

    /**
     * Diagnostic dump, called only from subList when an index fails.
     */
    private fun printRightScoreBoard() {
        if (mRightRank.isEmpty()) {
            return
        }
        SysatoLog.info("RankViewModel", "printRightScoreBoard-------begin--------------")
        for (index in 0..mRightRank.size - 1) {
            val rank = mRightRank[index]
            SysatoLog.info(
                "RankViewModel",
                "index ${index} aid:${rank.accountId} rank: ${rank.curRank} isRuler:${rank.isRuler} tag:${rank.tag} isMe:${rank.isMe} "
            )
        }
        SysatoLog.info("RankViewModel", "printRightScoreBoard-------end--------------")
    }

    private fun printScoreBoard(list: ArrayList<RealTimeRankItem>) {
        if (list.isEmpty()) {
            return
        }
        SysatoLog.info("RankViewModel", "printScoreBoard-------begin--------------")

        for (index in 0..list.size - 1) {
            val rank = list[index]
            SysatoLog.info(
                "RankViewModel",
                "index ${index} aid:${rank.accountId} rank: ${rank.curRank} score: ${rank.curScore} isRuler:${rank.isRuler} tag:${rank.tag} isMe:${rank.isMe} "
            )
        }
        SysatoLog.info("RankViewModel", "printScoreBoard-------begin--------------")
    }

    private fun printOriginalRankBoard() {
        if (mRanks.isEmpty()) {
            return
        }
        SysatoLog.info("RankViewModel", "printOriginalRankBoard-------begin--------------")
        for (index in 0..mRanks.size - 1) {
            val rank = mRanks[index]
            SysatoLog.info(
                "RankViewModel",
                "index ${index} aid:${rank.aid} rank: ${rank.rank} tag:${rank.tag} total: ${rank.total} "
            )
        }

        SysatoLog.info("RankViewModel", "printOriginalRankBoard-------end--------------")
    }

    /**
     * Values for mode: MODE_ENTER after calculateEnterRanks, MODE_HOST after a live recalculation,
     * MODE_CONGRA after the last AI subsection ends.
     */
    companion object {


        const val MODE_ENTER: Int = 1
        const val MODE_HOST: Int = 2
        const val MODE_CONGRA: Int = 3
    }
}
