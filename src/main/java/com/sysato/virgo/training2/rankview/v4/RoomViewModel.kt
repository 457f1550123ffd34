/*
 * Computes and publishes a live leaderboard for a training room while a course video plays.
 * Construction builds zero-score placeholder entries for the users already in the room and creates
 * the current user's entry. It then registers callbacks on playback progress, the subsection pair
 * and the score. Finally it parses the room's score timelines in the background and publishes them
 * on the main thread. Each callback recomputes ranks from the scores whose timestamps are at or
 * before the current playback position, then pushes the result to observers through mode. exit
 * must be called to detach the three callbacks.
 */
package com.sysato.virgo.training2.rankview.v4

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Pair
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableLong
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.sysato.digital.player.PlayController2
import com.sysato.virgo.R
import com.sysato.virgo.entity.CourseInfo
import com.sysato.virgo.entity.CourseInfo.SubSection
import com.sysato.virgo.training.model.stats.TrainingStats
import com.sysato.virgo.training2.rankview.v3.RankChildEntity
import com.sysato.virgo.training2.rankview.v3.RankTypeEnum
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.jessyan.autosize.utils.AutoSizeUtils
import unnamed.AppContext
import unnamed.AppLog
import unnamed.GlideLoadListener
import unnamed.LogUtil
import unnamed.RankUser
import unnamed.StringUtils
import unnamed.UserSession

/**
 * Room rank calculator.
 */
class RoomViewModel(val courseInfo: CourseInfo,
                    val playController: PlayController2,
                    val trainingStats: TrainingStats,
                    val progressObservable: ObservableLong,
                    val subSectionObservable: ObservableField<Pair<SubSection, SubSection>>,
                    val isOneToOne: Boolean) {
    companion object {
        private const val TAG = "RoomViewModel"
    }

    // video progress of the last refresh
    var mLastRefreshTs = 0L

    /**
     * Both are written only by subSectionCallback, from the second and first elements of the
     * observed pair; both become null when the pair is null.
     */
    var mCurSubSection: SubSection? = null
    var mLastSubSection: SubSection? = null

    /**
     * rank data parsed and ready.
     */
    private var ranksReady = false

    /**
     * All enter member.
     */
    var mRanks = arrayListOf<RankChildEntity>()

    /**
     * Holds zero-score placeholders from init; calculateRanks clears it once data is ready, after
     * which calculateEnterRanks sees it empty and only sets mode to 3.
     */
    var mEnterRanks = arrayListOf<RankUser>()
    /**
     * The calculations insert and mutate this same instance in place, so rank lists hold a
     * reference to it rather than a copy.
     */
    var mMeRank = RankUser()

    /**
     *  默认按照一对一的数据进行处理
     *  这里面其实是和我竞争的人
     */
    var mRoomUserInfos = ArrayList<RankUser>()

    /**
     * After calculateRanksByMore, left holds users sorted below me (lower or tied scores ahead of
     * me), right holds users with higher scores; after calculateEnterRanks they are the two sides
     * of the centered layout.
     */
    var mLeftRank = arrayListOf<RankUser>()
    var mRightRank = arrayListOf<RankUser>()
    /**
     * Set only by calculateEnterRanks.
     */
    var mRightRankRealSize = 0

    // observable
    private val scoreCallback = object : Observable.OnPropertyChangedCallback() {
        // Score changes trigger a recalculation only in one-to-one rooms; multi-user rooms
        // recalculate on progress instead.
        override fun onPropertyChanged(p0: Observable?, p1: Int) {
            if (isOneToOne) {
                refreshByScore()
            }
        }
    }
    private val progressCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(p0: Observable?, p1: Int) {
            refreshByProgress()
        }
    }
    private val subSectionCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(p0: Observable?, p1: Int) {
            val subSectionPair = subSectionObservable.get()
            mLastSubSection = subSectionPair?.first
            mCurSubSection = subSectionPair?.second

            // The refresh receives the negation, so mode becomes 4 only on an ordinary change; on
            // a congratulating change ranks are still recalculated but mode ends at 6.
            val isCongratulated = isCongratulated(mLastSubSection, mCurSubSection)
            refreshBySubSectionChanged(!isCongratulated)
            if (isCongratulated) {
                // 祝贺，展示跨越排名效果
                mode.set(6)
            }
        }
    }

    /**
     * mode
     *
     * 0    未开始
     * 1    头像加载完成，开始异步PK
     * 3    PK排名
     * 4    房间排名
     * 6    跨越排名
     */
    val mode = ObservableInt(0)

    init {
        // create enter room rank
        val roomDetailData = courseInfo.roomDetailEntity.data
        // The capacity is only an initial size; every entry in the room data is added.
        mEnterRanks = ArrayList(10)
        for (rankChild in roomDetailData) {
            mEnterRanks.add(RankUser.createRoomUserInfo(isOnlyMe = false,
                isMe = false,
                accountId = rankChild.aid,
                aveUrl = rankChild.aurl,
                curScore = 0,
                curRank = 0,
                tag = null))
        }

        // create me rank
        createMe()

        // Callbacks are live before parsing finishes; until ranksReady is set, every calculation
        // returns false and mode is left alone.
        initObservable()

        // parse scores in background
        GlobalScope.launch {
            courseInfo.roomDetailEntity.parseScoreAndTs()

            // ranksReady and mRanks are assigned together on the main thread, so a calculation
            // never sees the flag set without the parsed list.
            withContext(Dispatchers.Main) {
                ranksReady = true
                mRanks = courseInfo.roomDetailEntity.data
            }
        }
    }

    private fun calculateRanks(userScore: Int, curTs: Long): Boolean {
        if (isOneToOne) {
            return calculateRanksByOne(userScore, curTs)
        } else {
            return calculateRanksByMore(userScore, curTs)
        }
    }

    private fun calculateRanksByMore(userScore: Int, curTs: Long): Boolean {
        if (!ranksReady) {
            return false
        }
        mEnterRanks.clear()
        val tempRank = ArrayList<RankUser>()

        if (mRanks.isEmpty()) {
            return true
        }

        var isZero = true
        for (rankChild in mRanks) {
            val intArray = rankChild.scoreList
            val tsArray = rankChild.tsList
            var score = 0
            // Scores are indexed by the timestamp loop, so scoreList must have at least as many
            // entries as tsList.
            if (!tsArray.isNullOrEmpty() && !intArray.isNullOrEmpty()) {
                // 累加后的分数
                for (i in 0 until tsArray.size) {
                    val targetScore = tsArray[i]
                    if (targetScore <= curTs) {
                        // 满足时间条件可以累加
                        score += intArray[i]
                    }

                }
            } else {
                score = 0
            }

            val roomUserInfo = RankUser.createRoomUserInfo(isOnlyMe = false,
                isMe = false,
                accountId = rankChild.aid,
                aveUrl = rankChild.aurl,
                curScore = score,
                curRank = rankChild.rank,
                tag = rankChild.tag)

            if (roomUserInfo.curScore > 0) {
                isZero = false
            }

            tempRank.add(roomUserInfo)
        }
        // 加入自己的积分
        mMeRank.curScore = userScore
        tempRank.add(mMeRank)
        // 排序
        tempRank.sortWith(Comparator { o1, o2 -> o1.curScore.compareTo(o2.curScore) })

        // My score is already stored at this point, but my rank and the left/right lists keep
        // their previous values.
        if (isZero && userScore == 0) {
            // 全为0时不刷新
            return false
        }

        // 计算自己当前的排名
        var cur = 0
        for (i in 0 until tempRank.size) {
            if (tempRank[i].isMe) {
                cur = i
                break
            }
        }
        // The highest score sits at the last index and maps to rank 1.
        mMeRank.curRank = (tempRank.size - cur)

        mLeftRank = subList(0, cur, tempRank)
        mRightRank = subList(cur + 1, tempRank.size, tempRank)

        return true
    }

    /**
     * One-to-one variant: opponents' accumulated scores go unsorted into mRoomUserInfos, and no
     * rank or side lists are computed.
     */
    private fun calculateRanksByOne(userScore: Int, curTs: Long): Boolean {
        if (!ranksReady) {
            return false
        }
        mEnterRanks.clear()
        val tempRank = ArrayList<RankUser>()

        if (mRanks.isEmpty()) {
            return true
        }

        for (rankChild in mRanks) {
            val intArray = rankChild.scoreList
            val tsArray = rankChild.tsList
            var score = 0
            if (!tsArray.isNullOrEmpty() && !intArray.isNullOrEmpty()) {
                // 累加后的分数
                for (i in 0 until tsArray.size) {
                    val targetScore = tsArray[i]
                    if (targetScore <= curTs) {
                        // 满足时间条件可以累加
                        score += intArray[i]
                    }

                }
            } else {
                score = 0
            }

            val roomUserInfo = RankUser.createRoomUserInfo(isOnlyMe = false,
                isMe = false,
                accountId = rankChild.aid,
                aveUrl = rankChild.aurl,
                curScore = score,
                curRank = rankChild.rank,
                tag = null)

            tempRank.add(roomUserInfo)
        }
        // 加入自己的积分
        mMeRank.curScore = userScore

        this.mRoomUserInfos = tempRank
        return true
    }

    /**
     * Returns 0 for null and -1 when the subsection is not in the course list.
     */
    private fun findSubIndex(inputSub: SubSection?): Int {
        if (inputSub == null) {
            return 0
        }
        return courseInfo.subSections.indexOf(inputSub)
    }

    private fun initObservable() {
        progressObservable.addOnPropertyChangedCallback(progressCallback)
        subSectionObservable.addOnPropertyChangedCallback(subSectionCallback)
        trainingStats.totalInterval.addOnPropertyChangedCallback(scoreCallback)
    }

    /**
     * @param sub
     * @return false -> 不支持智能算法的小节
     *
     * true -> 支持智能算法的小节
     */
    private fun isAiSub(sub: SubSection?): Boolean {
        if (sub == null) {
            return false
        }
        return sub.isSupportAi() && !sub.isAppraise()
    }

    /**
     * 上个小节是课程中最后一个智能算法小节，且当前小节在它之后时祝贺
     *
     * @param lastSub 上个小节
     * @param curSub 当前小节
     */
    private fun isCongratulated(lastSub: SubSection?, curSub: SubSection?): Boolean {
        if (lastSub == null) {
            return false
        }
        if (!isAiSub(lastSub)) {
            // 上个小节不是智能算法小节
            return false
        }
        val totalSubCount = courseInfo.subSections.size
        val lastIndex = findSubIndex(lastSub)
        val curIndex = findSubIndex(curSub)

        // 从后往前找最后一个智能算法小节
        for (i in totalSubCount - 1 downTo 0) {
            if (isAiSub(courseInfo.subSections[i])) {
                return lastIndex == i && lastIndex < curIndex
            }
        }
        return false
    }

    /**
     * Recalculates only while the current subsection is AI and the position has moved at least
     * 1000 ms either way since the last refresh. Example: last 4000, current 4800 skips; current
     * 5000 recalculates. The absolute value lets a backward seek qualify.
     */
    private fun refreshByProgress() {
        val score = trainingStats.totalInterval.get()
        val currentPosition = playController.currentPosition
        // 只有AI小节才刷新：距上次刷新超过1秒
        val isAiSub = isAiSub(mCurSubSection)
        val isTimeNormal = isAiSub && Math.abs(currentPosition - mLastRefreshTs) >= 1000
        val isTimeAiRefreshNeed = isAiSub && score == mMeRank.curScore && Math.abs(currentPosition - mLastRefreshTs) >= 3000

        if (isTimeNormal || isTimeAiRefreshNeed) {
            mLastRefreshTs = currentPosition
            val isSuccess = calculateRanks(score, currentPosition)
            if (isSuccess) {
                // ObservableInt.set notifies only when the value differs, so notifyChange is
                // needed to make observers re-read the updated lists while already in mode 4.
                if (mode.get() != 4) {
                    mode.set(4)
                } else {
                    mode.notifyChange()
                }
            }
        }
    }

    /**
     * 只有一对一才会使用这个条件刷新
     */
    private fun refreshByScore() {
        // No throttle or AI-subsection check: each score change recalculates at the current
        // position.
        val score = trainingStats.totalInterval.get()
        val currentPosition = playController.currentPosition
        mLastRefreshTs = currentPosition
        val isSuccess = calculateRanks(score, currentPosition)
        if (isSuccess) {
            if (mode.get() != 4) {
                mode.set(4)
            } else {
                mode.notifyChange()
            }
        }
    }

    private fun refreshBySubSectionChanged(isCongratulated: Boolean) {
        val score = trainingStats.totalInterval.get()
        val currentPosition = playController.currentPosition
        // The check is on the subsection just left, so leaving an AI subsection gets a final
        // recalculation at the current position.
        if (isAiSub(mLastSubSection)) {
            // 通知rank刷新
            mLastRefreshTs = currentPosition
            val isSuccess = calculateRanks(score, currentPosition)
            if (isCongratulated && isSuccess) {
                if (mode.get() != 4) {
                    mode.set(4)
                } else {
                    mode.notifyChange()
                }
            }
        }
    }

    /**
     * Copies the range [start, end) of sourceList.
     */
    private fun subList(start: Int, end: Int, sourceList: ArrayList<RankUser>): ArrayList<RankUser> {
        val result = ArrayList<RankUser>()

        // end index may exceed array's bound
        var i = start

        try {
            while (i < end) {
                result.add(sourceList[i])
                i++
            }
        } catch (e: ArrayIndexOutOfBoundsException) {
            e.printStackTrace()
            LogUtil.e(TAG, "subList ArrayIndexOutOfBoundsException from:$start end:$end")
        }
        return result
    }

    /**
     * Builds the entrance layout with zero scores. Example: 4 normal, 2 coach and 1 follower give
     * [n1,n2,n3,n4]. The coaches go in at index 2, giving [n1,n2,c1,c2,n3,n4], and the follower
     * goes in at index 3. With 7 entries the center becomes 3+1=4, leaving four users left of me
     * and three right.
     */
    fun calculateEnterRanks() {
        var totalRank = arrayListOf<RankUser>()

        if (mEnterRanks.isEmpty()) {
            mode.set(3)
            return
        }

        val followersRank = ArrayList<RankUser>()
        val cocahRank = ArrayList<RankUser>()
        val normalRank = ArrayList<RankUser>()

        mEnterRanks.forEach {
            val roomUserInfo = RankUser.createRoomUserInfo(isOnlyMe = false,
                isMe = false,
                accountId = it.accountId,
                aveUrl = it.aveUrl,
                curScore = 0,
                curRank = it.curRank,
                tag = it.tag)

            // The follower test runs first, so a tag containing both codes is grouped as a
            // follower.
            if (it.tag != null && it.tag!!.contains(RankTypeEnum.FOLLWERS.code)) {
                followersRank.add(roomUserInfo)
            } else if (it.tag != null && it.tag!!.contains(RankTypeEnum.COCAH.code)) {
                cocahRank.add(roomUserInfo)
            } else {
                normalRank.add(roomUserInfo)
            }
        }

        // 按关注、教练、普通的排列
        if (!normalRank.isNullOrEmpty()) {
            totalRank.addAll(normalRank)
        }
        if (!cocahRank.isNullOrEmpty()) {
            totalRank.addAll(totalRank.size.div(2), cocahRank)
        }
        if (!followersRank.isNullOrEmpty()) {
            totalRank.addAll(totalRank.size.div(2), followersRank)
        }

        // 把自己放在中间
        var centerIndex = totalRank.size.div(2)
        if (totalRank.size % 2 != 0) {
            // 进一  如：1/2 = 0 按总数排名来讲应该是第二个
            centerIndex += 1
        }
        totalRank.add(centerIndex, mMeRank)

        mLeftRank = subList(0, centerIndex, totalRank)
        mRightRank = subList(centerIndex + 1, totalRank.size, totalRank)
        mRightRankRealSize = mRightRank.size

        // 切换模式进行展示
        mode.set(3)
    }

    fun createMe() {
        val userSession = UserSession.getInstance().userInfo

        val accountId = userSession.accountId
        val userAvatar = userSession.avatarUrl
        // 根据条件计算自己的积分
        val me = if (mRanks.isNullOrEmpty()) {
            // ranks还没有初始化完毕,默认0
            RankUser.createRoomUserInfo(false, true, accountId, userAvatar, 0, 0, null)
        } else {
            // isOnlyMe is true only when the room list has exactly one entry and it is the current
            // account; then that entry's total becomes my score, otherwise my score is 0 with rank
            // 1.
            var isSelf = mRanks.size == 1 && mRanks[0].aid == accountId
            val todeScore: Int = if (isSelf) {
                mRanks[0].total
            } else {
                0
            }

            RankUser.createRoomUserInfo(isSelf, true, accountId, userAvatar, todeScore, 1, null)
        }

        mMeRank = me
    }

    /**
     * Only detaches the callbacks registered in initObservable; the background parse and any
     * avatar loading continue.
     */
    fun exit() {
        progressObservable.removeOnPropertyChangedCallback(progressCallback)
        subSectionObservable.removeOnPropertyChangedCallback(subSectionCallback)
        trainingStats.totalInterval.removeOnPropertyChangedCallback(scoreCallback)
    }

    /**
     * Loads the avatars of me and all entered users.
     */
    suspend fun getHeadIcon(context: Context) {
        // Glide's blocking get must run off the main thread, hence the IO dispatcher; avatars load
        // one at a time, circle-cropped to a square of the dimension's pixel size.
        withContext(Dispatchers.IO) {
            val drawableSize = context.resources.getDimensionPixelSize(
                R.dimen.async_pk_head_icon_side_length)

            val mayBeSavedRankList = arrayListOf<RankUser>()
            mayBeSavedRankList.add(mMeRank)
            mayBeSavedRankList.addAll(mEnterRanks)

            mayBeSavedRankList.forEach { rank ->
                val avtUrl = rank.aveUrl
                // Entries with an empty URL, or whose load throws, keep their previous
                // aveDrawable.
                if (!StringUtils.isEmpty(avtUrl)) {
                    try {
                        val drawable = Glide.with(context)
                            .load(avtUrl)
                            .apply(RequestOptions.circleCropTransform())
                            .addListener(GlideLoadListener<Drawable>(TAG + "#getHeadIcon"))
                            .submit(drawableSize, drawableSize)
                            .get()

                        rank.aveDrawable = drawable
                    } catch (e: Exception) {
                        // 确保其他的循环能够正常进行
                        AppLog.d(TAG, "Load Head Icon Exception: " + e)
                    }
                }
            }
        }
    }

    //开启异步pk
    fun startAsyncPK() {
        // Runs on Main so mode changes to 1 on the main thread, and only after getHeadIcon has
        // tried every avatar.
        GlobalScope.launch(Dispatchers.Main) {
            // suspend load avatar
            val context = AppContext.getContext()
            getHeadIcon(context)

            // all avatars loaded
            mode.set(1)
        }
    }
}
