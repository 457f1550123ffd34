/*
 * Shows the end-of-verse ranking page of a continuous stadium training. During settlement it plays
 * a looping, muted asset video, then draws the view model's rank data as a three-place podium plus
 * a list. show() receives the page index and a NodeTimeCalculator, which it casts to
 * RoundSummaryViewModel. Page 3 starts the settlement video, and after a wait the rank request
 * follows; page 4 reached directly requests ranks at once. New rank data arrives through
 * mDataChange, whose callback runs showRank to fade the video out and build the rank layer, while
 * upvote states collected from uiState refresh like counts on the podium and list rows.
 * onDetachedFromWindow cancels both coroutines, unregisters the callback and destroys the view
 * model.
 */
package com.sysato.virgo.training.continuous.summary

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.Observable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.sysato.digital.player.PlayController2
import com.sysato.digital.player.PlayerView2
import com.sysato.extension.viewModels
import com.sysato.virgo.R
import com.sysato.virgo.entity.RankItem
import com.sysato.virgo.training.continuous.ContinuousTrainingViewModel
import com.sysato.virgo.training.continuous.StadiumPageView
import com.sysato.virgo.training.continuous.data.TimeNodeType
import com.sysato.virgo.training.continuous.summary.body.StadiumBodyLayoutView
import com.sysato.virgo.training.continuous.viewmodel.StadiumSummaryRankViewModel
import com.sysato.virgo.training2.PageView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import me.jessyan.autosize.utils.AutoSizeUtils
import unnamed.CubicBezierInterpolator
import unnamed.EmptyCoroutineScope
import unnamed.SysatoLog
import unnamed.GlideLoadListener
import unnamed.NodeTimeCalculator
import unnamed.RankAdapter
import unnamed.RoundSummaryViewModel
import unnamed.SpacingItemDecoration
import unnamed.UpvoteItem
import unnamed.dp2px

class StadiumRankView(context: Context, attributeSet: AttributeSet?) :
    StadiumPageView(context, attributeSet) {
    /**
     * Main-dispatcher scope that owns the uiState collection; it is cancelled in
     * onDetachedFromWindow and is not recreated afterwards.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    /**
     * Handle of the settlement wait started in showPersons; it is cancelled on detach so a pending
     * wait does not request ranks for a detached view.
     */
    private var job: Job? = null

    val mViewModel: StadiumSummaryRankViewModel by viewModels()

    /**
     * Keyed by accountId and filled by bindTopView for podium entries with a non-null accountId;
     * updateLikeView skips upvotes whose accountId has no entry here.
     */
    private val likeViews: MutableMap<String, StadiumLikeView?> = mutableMapOf()

    private var trainingInfo: RoundSummaryViewModel? = null
    private var trainingViewModel: ContinuousTrainingViewModel? = null
    /**
     * Set only by showPersons; showRank reads it to decide whether the video must fade out before
     * the rank layer appears.
     */
    private var personsShown = false

    private var adapter: RankAdapter? = null
    /**
     * Registered in init and removed on detach; every change of mDataChange rebuilds the rank
     * display through showRank.
     */
    private val dataChangeCallback: Observable.OnPropertyChangedCallback =
        object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                showRank()
            }
        }

    init {
        // Inflating into this view first is required, because every findViewById below looks up
        // views from this layout.
        inflate(context, R.layout.view_continuous_complete_rank, this)

        this.findViewById<RecyclerView>(R.id.recycler_view).layoutManager =
            LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
        // The adapter is kept in a field so updateLikeView and startRankAnimation can notify it
        // later.
        adapter = RankAdapter()
        this.findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        this.findViewById<RecyclerView>(R.id.recycler_view)
            .addItemDecoration(SpacingItemDecoration(AutoSizeUtils.dp2px(context, 12f)))

        // 观察model的数据，有变化时，更新ui
        mViewModel.mDataChange.addOnPropertyChangedCallback(dataChangeCallback)

        // Collection starts at construction, before any rank data exists; upvotes that arrive
        // before bindTopView find no like view to update.
        collect()
     }

    companion object {
        private const val TAG = "StadiumRankView"
    }

    /**
     * Values below 10 get two leading spaces, e.g. 7 shows as "  7" and 12 as "12".
     */
    override fun showCountDown(secondsRemaining: Int) {
        findViewById<TextView>(R.id.tv_rank_time).text =
            (if (secondsRemaining < 10) "  " else "") + secondsRemaining.toString()
    }

    /**
     * A repeated call with the same page returns before touching the view model, so initVerseInfo
     * and any rank request run once per page change.
     */
    override fun show(viewModel: NodeTimeCalculator, page: Int) {
        SysatoLog.info(TAG, "mPage $mPage")
        if (mPage == page) {
            SysatoLog.info(TAG, "page not change")
            return
        }
        // The cast throws if any other NodeTimeCalculator is passed.
        trainingInfo = viewModel as RoundSummaryViewModel
        mViewModel.initVerseInfo(trainingInfo!!.getContentId(), trainingInfo!!.getCurrentVerseId(), trainingInfo!!.getRoomId())

        // Reaching page 4 while no page is recorded (mPage is -1) skips the settlement video and
        // requests ranks now; coming from page 3, the delayed job in showPersons makes the request
        // instead.
        if (page == 4 && mPage == -1) {
            SysatoLog.info(TAG, "show getRankInfo")
            doCountDown()
            mViewModel.getRankInfo(true)
        }
        // The page is stored only after the check above, because that check must compare against
        // the previous value.
        mPage = page
        if (mPage == 3) {
            showPersons()
        }
    }

    /**
     * Must be called to hand the training view model to the body layout; show() does not do this.
     */
    fun init(trainingViewModel: ContinuousTrainingViewModel) {
        this.trainingViewModel = trainingViewModel
        findViewById<StadiumBodyLayoutView>(R.id.stadium_body_layout).init(trainingViewModel)
    }

    /**
     * 展示排行层特效
     * 等待结算时间（至少2.5秒）后执行排行数据请求并倒计时
     */
    private fun showPersons() {
        // Read later by showRank to choose the fade-out path.
        personsShown = true
        findViewById<TextView>(R.id.tv_rank_hint).text =
            resources.getString(R.string.continuous_settlement)

        findViewById<PlayerView2>(R.id.player_view).setPlayController(mViewModel.getPlayerController())
        val uri = Uri.parse("file:///android_asset/stadium_round_rank.mp4")
        findViewById<PlayerView2>(R.id.player_view).prepare(
            PlayController2.PrepareParams.Builder(uri)
                .setRepeatMode(2)
                .setPlayWhenReady(true)
                .setMute(true)
                .build()
        )
        // Fades the video in from transparent over 500 ms; when the fade ends, the background
        // image is set to a black colour.
        val hideEnterAni = ObjectAnimator.ofFloat(findViewById<PlayerView2>(R.id.player_view), "alpha", 0f, 1f)
        hideEnterAni.duration = 500
        hideEnterAni.interpolator = CubicBezierInterpolator(0.33f, 0.0f, 0.25f, 1.0f)
        hideEnterAni.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                findViewById<PlayerView2>(R.id.player_view).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_stadium_rank_bg).setImageResource(R.color.color_000000)
            }

        })
        hideEnterAni.start()

        // The wait runs off the main thread, then switches to Main because doCountDown and the
        // rank request touch views.
        job = EmptyCoroutineScope.launch(Dispatchers.IO) {
            // The node time is treated as seconds and raised to at least 2500 ms, e.g. 1 gives
            // 1000 and becomes 2500, while 4 gives 4000.
            var waitTime = trainingInfo!!.getNodeTime(TimeNodeType.VERSE_RESULT_CALC) * 1000L
            if (waitTime < 2500L) waitTime = 2500L
            delay(waitTime)
            withContext(Dispatchers.Main) {
                SysatoLog.info(TAG, "show rank after showPersons")
                doCountDown()
                mViewModel.getRankInfo(true)
            }
        }
    }

    /**
     * The coroutines are cancelled before the callback is removed and the view model is destroyed.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        startAnimation(PageView.newExitAnimation())
        job?.cancel()
        scope.cancel()
        mViewModel.mDataChange.removeOnPropertyChangedCallback(dataChangeCallback)
        mViewModel.onDestroy()
    }

    /**
     * Both branches do the same steps: hide the video, release the player, swap the background and
     * show the rank view. With personsShown, these steps wait for the 200 ms fade-out to finish.
     */
    private fun showRank() {
        // 隐藏人物的动画
        if (personsShown) {
            // 隐藏playerview
            hidePersonAnimation(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    findViewById<PlayerView2>(R.id.player_view).visibility = View.GONE
                    releasePlayer()
                    findViewById<ImageView>(R.id.iv_stadium_rank_bg).setImageResource(R.drawable.bg_stadium_light)
                    showRankView()
                }
            })
        } else {
            findViewById<PlayerView2>(R.id.player_view).visibility = View.GONE
            releasePlayer()
            findViewById<ImageView>(R.id.iv_stadium_rank_bg).setImageResource(R.drawable.bg_stadium_light)
            showRankView()
        }
    }

    private fun hidePersonAnimation(listener: Animator.AnimatorListener?) {
        // Fades the player view from alpha 1 to 0; the caller's listener does the work that
        // follows.
        val hideEnterAni = ObjectAnimator.ofFloat(findViewById<PlayerView2>(R.id.player_view), "alpha", 1f, 0f)
        hideEnterAni.duration = 200
        hideEnterAni.interpolator = CubicBezierInterpolator(0.33f, 0.0f, 0.67f, 1.0f)
        hideEnterAni.addListener(listener)
        hideEnterAni.start()
    }

    private fun releasePlayer() {
        // Stops, then releases, the view model's controller, the same one attached to the player
        // view in showPersons.
        mViewModel.getPlayerController().stop()
        mViewModel.getPlayerController().release()
    }

    internal fun doCountDown() {
        // The countdown length comes from the SHOW_VERSE_RANK node time and is passed unchanged to
        // countDown.
        val countDownTime = trainingInfo!!.getNodeTime(TimeNodeType.SHOW_VERSE_RANK)
        SysatoLog.info(TAG, "init countDownTime $countDownTime")
        countDown(countDownTime)
    }

    /**
     * 收集点赞数据，更新前三及列表中的点赞数
     */
    private fun collect() {
        scope.launch {
            // collectLatest would cancel an unfinished block when a new state arrives, but
            // updateLikeView does not suspend, so each state is applied in full.
            mViewModel.uiState.collectLatest { 
                updateLikeView(it.upvoteList)
            }
        }
    }

    /**
     * Podium like views are updated by accountId. Then every list row is notified with the whole
     * upvote list as payload, whichever rows changed; with zero rows, nothing is notified.
     */
    internal fun updateLikeView(it: List<UpvoteItem>) {
        it.forEach { item ->
            likeViews[item.accountId]?.setTotalLikeCount(item.likedTotal)
        }
        // 更新RecyclerView
        val count = adapter?.itemCount ?: 0
        (0 until count).forEach { i ->
            adapter?.notifyItemChanged(i, it)
        }
    }

    private fun showRankView() {
        // 展示排行层
        val map = mViewModel.selectDisplayData()
        // selectDisplayData is read by the keys "top_users" and "others_users"; either may be
        // missing, so both can be null.
        val topRank = map["top_users"]
        val otherRanks = map["others_users"]

        // The hint and countdown stay visible only while the training is not complete; when it is
        // complete, all three views are hidden.
        if (!trainingInfo!!.isComplete()) {
            findViewById<TextView>(R.id.tv_rank_time).visibility = visibility
            findViewById<TextView>(R.id.tv_rank_time_unit).visibility = visibility
            findViewById<TextView>(R.id.tv_rank_hint).visibility = visibility
            findViewById<TextView>(R.id.tv_rank_hint).text =
                resources.getString(R.string.continuous_complete_rank_hint)
        } else {
            findViewById<TextView>(R.id.tv_rank_hint).visibility = View.GONE
            findViewById<TextView>(R.id.tv_rank_time).visibility = View.GONE
            findViewById<TextView>(R.id.tv_rank_time_unit).visibility = View.GONE
        }
        // The empty state appears only when both lists are null or empty, and the method returns
        // before touching the podium or the list.
        if (topRank.isNullOrEmpty() && otherRanks.isNullOrEmpty()) {
            SysatoLog.error(TAG, "no rank data")
            findViewById<TextView>(R.id.tv_empty).visibility = View.VISIBLE
            return
        }
        run {
            // With two or fewer entries in top_users there is no podium: the top block is hidden,
            // the list moves up to 48dp and shows these entries instead, or the others_users
            // entries when top_users is empty. With a podium, others_users fill the list.
            if (topRank == null || topRank.size <= 2) {
                // 没有前三;
                findViewById<ConstraintLayout>(R.id.cl_top_rank).visibility = View.GONE
                (findViewById<RecyclerView>(R.id.recycler_view).layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                    dp2px(48)
                // The !! holds because the return above rules out both lists being empty. E.g. top
                // 0 and others 5 gives a list of 5; top 2 and others 5 lists only those 2.
                adapter?.setData(if (topRank.isNullOrEmpty()) otherRanks!! else topRank, context)
                startRankAnimation()
            } else if (topRank.size >= 3) {
                findViewById<ConstraintLayout>(R.id.cl_top_rank).visibility = View.VISIBLE
                bindTopView(topRank)
                findViewById<StadiumBodyLayoutView>(R.id.stadium_body_layout).bindUser(topRank)
                if (!otherRanks.isNullOrEmpty()) {
                    adapter?.setData(otherRanks, context)
                    startRankAnimation()
                }
            }
        }
    }

    /**
     * Reads indices 0 to 2, so callers must pass at least three items, which the size >= 3 branch
     * guarantees. For each tag, isTeammate wins over isFollowed; followed alone shows the other
     * string in grey, and neither hides the tag.
     */
    private fun bindTopView(data: List<RankItem>) {
        findViewById<TextView>(R.id.tv_top_one_name).text = data[0].username
        findViewById<TextView>(R.id.tv_top_two_name).text = data[1].username
        findViewById<TextView>(R.id.tv_top_three_name).text = data[2].username
        if (data[0].isTeammate) {
            findViewById<TextView>(R.id.tv_top_one_tag).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_top_one_tag).text =
                context.getString(R.string.together_friend)
            findViewById<TextView>(R.id.tv_top_one_tag)
                .setTextColor(context.getColor(R.color.color_3662FF))
        } else {
            if (data[0].isFollowed) {
                findViewById<TextView>(R.id.tv_top_one_tag).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_top_one_tag).text =
                    context.getString(R.string.teammate)
                findViewById<TextView>(R.id.tv_top_one_tag)
                    .setTextColor(context.getColor(R.color.color_b2b2b2))
            } else {
                findViewById<TextView>(R.id.tv_top_one_tag).visibility = View.GONE
            }
        }
        if (data[1].isTeammate) {
            findViewById<TextView>(R.id.tv_top_two_tag).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_top_two_tag).text =
                context.getString(R.string.together_friend)
            findViewById<TextView>(R.id.tv_top_two_tag)
                .setTextColor(context.getColor(R.color.color_3662FF))
        } else {
            if (data[1].isFollowed) {
                findViewById<TextView>(R.id.tv_top_two_tag).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_top_two_tag).text =
                    context.getString(R.string.teammate)
                findViewById<TextView>(R.id.tv_top_two_tag)
                    .setTextColor(context.getColor(R.color.color_b2b2b2))
            } else {
                findViewById<TextView>(R.id.tv_top_two_tag).visibility = View.GONE
            }
        }
        if (data[2].isTeammate) {
            findViewById<TextView>(R.id.tv_top_three_tag).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_top_three_tag).text =
                context.getString(R.string.together_friend)
            findViewById<TextView>(R.id.tv_top_three_tag)
                .setTextColor(context.getColor(R.color.color_3662FF))
        } else {
            if (data[2].isFollowed) {
                findViewById<TextView>(R.id.tv_top_three_tag).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_top_three_tag).text =
                    context.getString(R.string.teammate)
                findViewById<TextView>(R.id.tv_top_three_tag)
                    .setTextColor(context.getColor(R.color.color_b2b2b2))
            } else {
                findViewById<TextView>(R.id.tv_top_three_tag).visibility = View.GONE
            }
        }
        findViewById<TextView>(R.id.tv_top_one_score).text = data[0].score
        findViewById<TextView>(R.id.tv_top_two_score).text = data[1].score
        findViewById<TextView>(R.id.tv_top_three_score).text = data[2].score

        // 把自己有对应的背景色调
        data.forEachIndexed { index, rankItem ->
            var iv: ImageView? = null
            // Only indices 0 to 2 have views; for later items the avatar and coach views stay null
            // and the highlight when matches nothing, so those items change nothing.
            when (index) {
                0 -> {
                    rankItem.accountId?.let {
                        likeViews[it] = findViewById(R.id.v_like_one)
                    }
                    iv = findViewById(R.id.iv_head_top_one)
                }

                1 -> {
                    rankItem.accountId?.let {
                        likeViews[it] = findViewById(R.id.v_like_two)
                    }
                    iv = findViewById(R.id.iv_head_top_two)
                }

                2 -> {
                    rankItem.accountId?.let {
                        likeViews[it] = findViewById(R.id.v_like_three)
                    }
                    iv = findViewById(R.id.iv_head_top_three)
                }
            }

            iv?.let {
                // The avatar is cropped to a circle, and the default head shows while loading and
                // on error.
                Glide.with(it.context.applicationContext).load(rankItem.avatar)
                    .placeholder(R.drawable.ic_head_default)
                    .listener(GlideLoadListener("ContinuousRankView"))
                    .apply(RequestOptions.circleCropTransform()).error(R.drawable.ic_head_default)
                    .into(it)
            }

            val coachView: ImageView? = when (index) {
                0 -> {
                    findViewById(R.id.iv_top_one_coach)

                }
                1 -> {
                    findViewById(R.id.iv_top_two_coach)
                }
                2 -> {
                    findViewById(R.id.iv_top_three_coach)
                }
                else -> null
            }
            coachView?.visibility = if (rankItem.isCoach) View.VISIBLE else View.GONE

            // For the current user, first place gets a selected background on iv_top_one, while
            // second and third get 6 dp padding and a selected background on the avatar itself.
            if (rankItem.accountId == mViewModel.mCurrentUserId) {
                // top three， 设置
                when(index) {
                    0 -> {
                        findViewById<ImageView>(R.id.iv_top_one).background = resources.getDrawable(R.drawable.bg_rank_top_one_selected)
                    }
                    1, 2 -> {
                        iv?.apply {
                            val padding = AutoSizeUtils.dp2px(context, 6f)
                            setPadding(padding, padding, padding, padding)
                        }
                        iv?.background = resources.getDrawable(R.drawable.bg_rank_top_selected)
                    }
                }

            }
        }
    }

    /**
     * Makes the list visible, sets a top-down layout animation, refreshes all rows and schedules
     * the animation, so the rows animate in on the next layout pass.
     */
    private fun startRankAnimation() : RecyclerView {
        return findViewById<RecyclerView>(R.id.recycler_view).apply {
            visibility = View.VISIBLE
            val animation =
                AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_from_top);
            layoutAnimation = animation;
            adapter?.notifyDataSetChanged();
            scheduleLayoutAnimation()
        }
    }
}
