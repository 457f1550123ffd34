/*
 * Shows an overlay that, at each section change, can show the ranking of the section just finished
 * and then a "scoring" state for the new one, and then hides itself again. Ranking data comes from
 * ended ContinuousRankInfo events. If no ranking for the finished section has arrived within a
 * second, it is fetched from the API instead. Both paths rewrite rankItems, which is handed to the
 * adapter before the animations run. show() runs the whole sequence in a coroutine: it swaps the
 * given StadiumCourseRankView out for this view, animates the title, reveals the list, and then
 * swaps back and resets. init() should come before show(), or the request sends roomId 0.
 */
package com.sysato.virgo.training.together.round

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sysato.extension.callOrThrow
import com.sysato.extension.eventFlow
import com.sysato.extension.lifecycleScope
import com.sysato.virgo.app.VirgoApplication
import com.sysato.virgo.entity.CourseInfo
import com.sysato.virgo.entity.CourseInfo.Segment
import com.sysato.virgo.entity.RankItem
import com.sysato.virgo.training.continuous.StadiumCourseRankView
import com.sysato.virgo.training.continuous.cache.RoomUsersCache
import com.sysato.virgo.training.continuous.entity.ContinuousRankInfo
import com.sysato.virgo.training.together.timeline.TimelineController
import com.sysato.virgo.utils.BusinessException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import unnamed.DrawableUtils
import unnamed.LogUtils
import unnamed.RankViewBinding
import unnamed.JsonRequestBody
import unnamed.MagicStageRankAdapter
import unnamed.StageRankItem
import unnamed.UserSession
import unnamed.dp2px
import unnamed.toJson2

class MagicStageRankingView@JvmOverloads constructor(context: Context,attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    /**
     * Latest ended rank message; its stageId is compared with the finished section's id to decide
     * whether a fetch is needed.
     */
    private var rankInfo: ContinuousRankInfo? = null
    private var timelineController: TimelineController? = null
    /**
     * Pair from the previous show() call. It is null until the first call, so the first call never
     * shows a stage list.
     */
    private var sectionPair: Pair<CourseInfo.Segment, CourseInfo.Segment>? = null
    companion object {
        private const val TAG = "MagicStageRankingView"
    }

    private val binding = RankViewBinding.inflate(LayoutInflater.from(context), this)
    private val adapter = MagicStageRankAdapter()
    /**
     * Shared by the event collector and requestStageRankInfo, and read by the adapter and the
     * empty-state check.
     */
    private val rankItems = mutableListOf<RankItem>()

    init {
        // Stays hidden until show() decides there is something to display.
        visibility = GONE
        DrawableUtils.setRoundDrawable(binding.clRankBg, 0, Color.parseColor("#52363B46"), dp2px(8))
        lifecycleScope.launch {
            // collectLatest cancels work on an older message when a newer ended message arrives.
            eventFlow<ContinuousRankInfo>().filter { it.isEnded == true }.collectLatest { info ->
                LogUtils.d(TAG, "receive stage rank msg:${info.toJson2()}")
                rankInfo = info
                // enterOrders and scores are parallel lists: the score at index i belongs to the
                // user at index i. Users missing from RoomUsersCache are dropped.
                val list = info.enterOrders?.mapIndexed { index, i ->
                    val findUser = RoomUsersCache.findUser(i)
                    findUser?.let {
                        RankItem().apply {
                            accountId = findUser.accountId
                            avatar = findUser.avatarUrl
                            score = info.scores?.get(index).toString()
                        }
                    }
                }?.filterNotNull()?.sortedWith { o1, o2 ->
                    compareValues(o2.score?.toFloat()?.toInt(), o1.score?.toFloat()?.toInt())
                }

                // At most the first three; with two users the list stays at two.
                val top =
                    list?.subList(0, list.size.coerceAtMost(3))

                LogUtils.d(TAG, "top list:${top.toJson2()}")
                rankItems.clear()
                rankItems.addAll(top?: emptyList())

                // A current user outside the top three is appended as an extra row with a 1-based
                // position, e.g. sorted index 5 gives position 6. Top rows get no position here.
                val item = list?.firstOrNull { it.accountId == UserSession.instance.latestUserId }
                if (item != null && top?.contains(item) == false){
                    item.position = list.indexOf(item) + 1
                    rankItems.add(item)
                    LogUtils.d(TAG,"curRankItem = $item")
                }
            }
        }
        binding.rvRankList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvRankList.adapter = adapter
    }


    /**
     * Runs both views through a 150 ms swap: one collapses horizontally and fades out while the
     * other expands and fades in.
     */
    private fun executeScaleAnim(fromView: View, toView: View) {
        val set = AnimatorSet()
        set.duration = 150
        set.playTogether(
            ObjectAnimator.ofFloat(fromView, View.SCALE_X, 1f, 0f),
            ObjectAnimator.ofFloat(toView, View.SCALE_X, 0f, 1f),
            ObjectAnimator.ofFloat(fromView, View.ALPHA, 1f, 0f),
            ObjectAnimator.ofFloat(toView, View.ALPHA, 0f, 1f)
        )
        set.start()
    }

    private fun executeTitleTransAnim() {
        val set = AnimatorSet()
        set.addListener(object : Animator.AnimatorListener{
            override fun onAnimationCancel(animation: Animator) {
            }

            // The list or the empty text appears only after the title has moved, and the rows then
            // play their layout animation.
            override fun onAnimationEnd(animation: Animator) {
                binding.tvEmpty.visibility = if (rankItems.isEmpty()) VISIBLE else GONE
                binding.clRankList.visibility = VISIBLE
                adapter.notifyDataSetChanged()
                binding.rvRankList.startLayoutAnimation()
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
        // No duration is set on the set, so each animator keeps its own; the 500 ms move is the
        // longest.
        val scorecompleteAlpha = ObjectAnimator.ofFloat(binding.tvScoreComplete, "alpha", 1f, 0f).apply {
            duration = 100
        }
        val titleScaleX = ObjectAnimator.ofFloat(binding.tvStageRank, "scaleX", 1f, 0.7f)
        val titleScaleY = ObjectAnimator.ofFloat(binding.tvStageRank, "scaleY", 1f, 0.7f)

        // Shrinks the title and lifts it by 65 dp to make room for the list below it.
        val titleTrans = ObjectAnimator.ofFloat(binding.tvStageRank, "translationY", 0f, -dp2px(65).toFloat()).apply {
            duration = 500
        }
        set.playTogether(scorecompleteAlpha, titleScaleX, titleScaleY, titleTrans)
        set.start()
    }

    /**
     * Linear scan of the room's users, comparing account ids as strings. Returns null when nobody
     * matches.
     */
    private fun findUserAvatar(stageRank: StageRankItem): String? {
        val mUsersArray = RoomUsersCache.mUsersArray
        for (i in 0 until mUsersArray.size()) {
            val key = mUsersArray.keyAt(i)
            val value = mUsersArray.valueAt(i)
            if (value.accountId == stageRank.accountId.toString()) {
                return value.avatarUrl
            }
        }
        return null
    }


    private fun isScoreEnable(section:Segment):Boolean{
        // True if any sub-section scores, is a key frame or is super strong; no sub-sections gives
        // false.
        return section.subSections.any { it.isEnableScore || it.isKeyFrameType || it.isSuperStrong }
            
    }

    private fun needShowScoring(section:Segment?,isTraining:Boolean):Boolean{
        return section != null && isTraining && isScoreEnable(section)
    }

    /**
     * Waits 1 s for the websocket message. If the ranking for this section arrived in that time,
     * the collector's rankItems are kept; otherwise the server is asked for the top 3.
     */
    private suspend fun requestStageRankInfo(sectionId:String?) {
        delay(1000)
        //websocket 延迟回调，等待1s
        if (rankInfo?.stageId == sectionId){
            return
        }
        LogUtils.d(TAG,"1s later,requestStageRankInfo:${rankInfo?.stageId},${sectionId}")
        //延迟1s还没有，调用接口获取rank数据
        try {
            val roomId = timelineController?.initialCourseInfo?.roomId
            // roomId falls back to 0 when there is no controller or no room id.
            val params = mutableMapOf(
                "roomId" to (roomId?:0),
                "sectionId" to sectionId,
                "topN" to 3,
            )
            val stageRankResult = VirgoApplication.getVirgoApiService().getStageRankResult(JsonRequestBody.create(params))
            val result = stageRankResult.callOrThrow()

            val list = result?.map {
                RankItem().apply {
                    accountId = it.accountId.toString()
                    avatar = findUserAvatar(it)
                    score = it.score.toString()
                    // Positions come from the server here, unlike the event path.
                    position = it.position
                }
            }

            // Keeps up to four rows. A null result leaves rankItems unchanged, and so does a
            // BusinessException.
            val top = list?.subList(0, list.size.coerceAtMost(4))

            if (top != null) {
                LogUtils.d(TAG, "requestStageRankInfo,top list:${top.toJson2()}")
                rankItems.clear()
                rankItems.addAll(top)
            }
        } catch (e: BusinessException) {
            LogUtils.w(TAG, "requestStageRankInfo error:${e.errorCode},${e.errorMsg}")
        }
    }


    /**
     * Restores every property the animations change, so the next show() starts from the
     * un-animated layout.
     */
    private fun resetView(currentRankView:StadiumCourseRankView){
        binding.tvScoreComplete.alpha = 1f
        binding.tvStageRank.translationY = 0f
        binding.tvStageRank.scaleX = 1f
        binding.tvStageRank.scaleY = 1f
        this@MagicStageRankingView.scaleX = 1f
        this@MagicStageRankingView.alpha = 1f
        currentRankView.scaleX = 1f
        binding.clRankList.visibility = GONE
        binding.tvEmpty.visibility = GONE
        binding.tvScoreComplete.visibility = GONE
        binding.tvStageRank.visibility = GONE
        binding.tvStage.visibility = GONE
        binding.tvScoreIng.visibility = GONE
    }


    /**
     * Holds the scoring state on screen for one second.
     */
    private suspend fun showScoring(){
        binding.clRankList.visibility = GONE
        binding.tvEmpty.visibility = GONE
        binding.tvScoreComplete.visibility = GONE
        binding.tvStageRank.visibility = GONE
        binding.tvStage.visibility = VISIBLE
        binding.tvScoreIng.visibility = VISIBLE
        delay(1000)
    }

    private suspend fun showStageList(currentRankView:StadiumCourseRankView){
        binding.tvScoreComplete.visibility = VISIBLE
        binding.tvStageRank.visibility = VISIBLE
        binding.tvStage.visibility = GONE
        binding.tvScoreIng.visibility = GONE
        binding.clRankList.visibility = GONE
        // The data is set before animating, but clRankList stays hidden until the title animation
        // ends.
        adapter.setData(rankItems)
        startAnim(currentRankView)
    }

    /**
     * About 4.15 s in total: the 150 ms swap, a 1150 ms wait, then the title animation and a 3 s
     * hold with the list visible.
     */
    private suspend fun startAnim(currentRankView:StadiumCourseRankView){
        executeScaleAnim(currentRankView, this)
        delay(1150)
        executeTitleTransAnim()
        delay(3000)
    }

    fun init(timelineController: TimelineController){
        this.timelineController = timelineController
    }

    /**
     * section.first is the section just left and section.second is the one entered.
     */
    fun show(rankView:StadiumCourseRankView,section:Pair<Segment, Segment>?, isTraining:Boolean){
        LogUtils.d(TAG,"section change-isTraining:$isTraining")
        val lastSection = section?.first
        val curSection = section?.second
        LogUtils.d(TAG,"section change-lastSection:${lastSection?.let { isScoreEnable(it) }},${lastSection.toJson2()}")
        LogUtils.d(TAG,"section change-curSection:${curSection?.let { isScoreEnable(it) }},${curSection.toJson2()}")
        //拿出上个section判断能否展示排名
        val showStageList = this.sectionPair != null && lastSection != null && isScoreEnable(lastSection)
        //拿出当前section判断能否展示得分
        val showScoring = needShowScoring(curSection,isTraining)
        //都不需要展示，返回
        if (!showStageList && !showScoring){
            visibility = GONE
            LogUtils.d(TAG,"hideStageRankView")
            // The pair is stored even when nothing is shown, so the next call knows a previous
            // section existed.
            this.sectionPair = section
            return
        }

        lifecycleScope.launch {

            LogUtils.d(TAG, "showStageRankView:$showStageList,$showScoring")
            if (showStageList){
                // Fetches only when the collector has not yet delivered a ranking for the finished
                // section.
                if (rankInfo?.stageId != lastSection?.id){
                    LogUtils.d(TAG, "section id not same,wait 1s:${rankInfo?.stageId},${lastSection?.id}")
                    requestStageRankInfo(lastSection?.id)
                }
                visibility = VISIBLE
                showStageList(rankView)
            }

            this@MagicStageRankingView.sectionPair = section

            if (showScoring){
                visibility = VISIBLE
                showScoring()
            }
            // When both states apply, the list runs first and scoring follows. Then this view
            // swaps back to rankView, is hidden after the 150 ms swap, and is reset.
            executeScaleAnim(this@MagicStageRankingView,rankView)
            delay(150)
            visibility = GONE
            resetView(rankView)
        }

    }

}
