/*
 * Shows the end-of-training splash for a room: it picks result or rank Lottie animations from the
 * stop response, fades in the header texts, then fetches battle statistics to choose the next flow
 * step and fill a rank list. showStartAnimation must run first, because it sets the lateinit view
 * model and the one-to-one flag that the later steps read. showEndAnimation then moves the
 * username up, fades it out and, after a delay, slides in the rank list. Timed steps run in
 * coroutines on the main dispatcher, and the latest job is kept in animationJob and cancelled when
 * the view leaves the window.
 */
package com.sysato.virgo.widgets.complete

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.sysato.virgo.R
import com.sysato.virgo.training2.model.TrainingStatistics
import com.sysato.virgo.training2.model.TrainingStopResponse
import com.sysato.virgo.widgets.complete.model.CompleteViewModel
import java.util.concurrent.CancellationException
import kotlinx.android.synthetic.main.view_training_complete_room_splash.view.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.jessyan.autosize.utils.AutoSizeUtils
import unnamed.ApiObserver
import unnamed.CollectionUtils
import unnamed.EmptyCoroutineScope
import unnamed.GlideLoadListener
import unnamed.LogUtil
import unnamed.SpacingItemDecoration
import unnamed.UserInfoRepository
import unnamed.VirgoRepository

class TrainingCompleteSplashRoomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AbsTrainingSplashView(context, attrs) {

    /**
     * Set only in showStartAnimation; the statistics callbacks write the statistics and the next
     * flow step back into it.
     */
    private lateinit var mViewModel: CompleteViewModel

    /**
     * Chooses between the result and rank overloads of initResultLottie and decides the row
     * colours in RankAdapter.
     */
    private var oneToOne = true

    /**
     * Holds only the latest launched timeline; startZeroTranslation replaces the start job's
     * reference with its own.
     */
    private var animationJob: Job? = null

    /**
     * Source of the phrase, course name, result or rank, and the record id used for the statistics
     * request.
     */
    private var trainingStopResponse: TrainingStopResponse? = null
    private var trainingStatistics: TrainingStatistics? = null

    init {
        // Inflates with this view as the parent, so the layout's synthetic views are children of
        // this view.
        FrameLayout.inflate(context, R.layout.view_training_complete_room_splash, this)
    }

    /**
     * Timeline: 100 ms wait, a 1000 ms fade, lottie_lv paused at about 4100 ms, statistics
     * requested at about 4600 ms.
     */
    override fun showStartAnimation(viewModel: CompleteViewModel) {
        this.mViewModel = viewModel
        // Must be set before initSplashData, which reads it to pick the animation set.
        this.oneToOne = viewModel.courseInfo.roomDetailEntity.isOneToOne()
        trainingStopResponse = viewModel.trainingStopResponse
        initSplashData()
        animationJob = EmptyCoroutineScope.launch(Dispatchers.Main) {
            delay(100)
            starSegAlpha()
            delay(4000)
            lottie_lv.pauseAnimation()
            delay(500)
            requestStatistics()
        }
    }

    override fun showEndAnimation() {
        startZeroTranslation()
    }

    private fun initSplashData() {
        val results = trainingStopResponse?.classroom?.results
        val rank = trainingStopResponse?.classroom?.rank
        // Joins the response phrase and the logged-in username with one space.
        tv_complete_username.text =
            trainingStopResponse?.phrase + " " + UserInfoRepository.instance.getUserInfo().username
        tv_complete_course_name.run {
            // With no content name, neither the text nor any animation is set.
            trainingStopResponse?.contentName?.let {
                text = it
                if (oneToOne) {

                    /**
                     * 1v1：赢（victory）、平（draw）、输（fail）
                     * 多人 PK：第 1 名（one）、第 2 名（two）、第 3 名（three）、第 4 名（four）
                     */


                    initResultLottie(results)
                } else {
                    // Multi-player rooms choose by numeric rank instead of the result string.
                    initResultLottie(rank)
                }

            }

        }
    }

    private fun initResultLottie(result: String?) {
        // Matches exact upper-case strings; any other value, including null, falls back to the
        // victory pair.
        when (result) {
            "WIN" -> {
                lottie_lv.setAnimation(R.raw.lottie_complete_victory)
                lottie_atom.setAnimation(R.raw.lottie_complete_victory_atom)
            }
            "LOSE" -> {
                lottie_lv.setAnimation(R.raw.lottie_complete_fail)
                lottie_atom.setAnimation(R.raw.lottie_complete_fail_atom)
            }
            "DRAW" -> {
                lottie_lv.setAnimation(R.raw.lottie_complete_draw)
                lottie_atom.setAnimation(R.raw.lottie_complete_draw_atom)
            }
            else -> {
                lottie_lv.setAnimation(R.raw.lottie_complete_victory)
                lottie_atom.setAnimation(R.raw.lottie_complete_victory_atom)
            }
        }
    }

    /**
     * Ranks 1 to 4 have their own pair; null, 0 or anything above 4 falls back to the rank-one
     * pair.
     */
    private fun initResultLottie(rank: Int?) {
        when (rank) {
            1 -> {
                lottie_lv.setAnimation(R.raw.lottie_complete_rank_one)
                lottie_atom.setAnimation(R.raw.lottie_complete_rank_one_atom)
            }
            2 -> {
                lottie_lv.setAnimation(R.raw.lottie_complete_rank_two)
                lottie_atom.setAnimation(R.raw.lottie_complete_rank_two_atom)
            }
            3 -> {
                lottie_lv.setAnimation(R.raw.lottie_complete_rank_three)
                lottie_atom.setAnimation(R.raw.lottie_complete_rank_three_atom)
            }
            4 -> {
                lottie_lv.setAnimation(R.raw.lottie_complete_rank_four)
                lottie_atom.setAnimation(R.raw.lottie_complete_rank_four_atom)
            }
            else -> {
                lottie_lv.setAnimation(R.raw.lottie_complete_rank_one)
                lottie_atom.setAnimation(R.raw.lottie_complete_rank_one_atom)
            }
        }
    }

    // 开始动画时，请求战斗数据
    private fun requestStatistics() {
        // Without a record id nothing is requested, so the flow step is not changed here.
        val trainingRecordId = trainingStopResponse?.trainingRecordId ?: return
        VirgoRepository.getInstance().getTrainingCompleteStatistics(trainingRecordId, object : ApiObserver<TrainingStatistics>(){
            override fun onSuccess(t: TrainingStatistics?) {
                trainingStatistics = t
                mViewModel.trainingStatistics = t
                // Medals take priority over improvement info; for example, no medals but
                // improvement info present sets step 4, and neither present sets step 5.
                when {
                    !CollectionUtils.isEmpty(t?.medals) -> mViewModel.flow.set(2)
                    t?.trainingImproveInfo != null -> mViewModel.flow.set(4)
                    else -> mViewModel.flow.set(5)
                }
                // Fills the list behind rv_rank, which startRankAnimation reveals later.
                initRankList(t?.friendBattle)

            }

            override fun onError(errorCode: String?, errorMsg: String?) {
                super.onError(errorCode, errorMsg)
                LogUtil.e("TrainingCompleteSplashRoomView","errorCode: $errorCode, errorMsg: $errorMsg")
                // On any error the flow goes straight to step 5, the same as when the statistics
                // carry neither medals nor improvement info.
                mViewModel.flow.set(5)
            }
        })
    }

    /**
     * Fades the three header views from 0.1 to full alpha together over 1000 ms and starts both
     * Lottie views at once.
     */
    private fun starSegAlpha() {
        val animatorSet = AnimatorSet()
        animatorSet.duration = 1000
        animatorSet.playTogether(
            ObjectAnimator.ofFloat(tv_complete_username, "alpha", 0.1f, 1f),
            ObjectAnimator.ofFloat(ic_complete_label, "alpha", 0.1f, 1f),
            ObjectAnimator.ofFloat(tv_complete_course_name, "alpha", 0.1f, 1f)
        )
        animatorSet.start()
        lottie_atom.playAnimation()
        lottie_lv.playAnimation()
    }


    /**
     * The layout animation is loaded before notify and schedule so that each row slides in from
     * the right; if no adapter has been set yet, the list has no rows to show.
     */
    private fun startRankAnimation(): RecyclerView {
        rv_rank.run {
            visibility = View.VISIBLE
            layoutAnimation =
                AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_from_right)
            adapter?.notifyDataSetChanged()
            scheduleLayoutAnimation()
        }
        return rv_rank
    }

    /*排行榜逻辑 begin*/

    private fun initRankList(result: TrainingStatistics.RoomResult?) {
        // A null battle result leaves rv_rank without an adapter.
        result ?: return
        val rankList: List<TrainingStatistics.RankInfo> = result.rankInfo

        rv_rank.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        // Adds 8.5 dp, converted to pixels, of spacing through the item decoration.
        rv_rank.addItemDecoration(SpacingItemDecoration(AutoSizeUtils.dp2px(context, 8.5f)))
        rv_rank.adapter = RankAdapter(rankList, oneToOne)
    }

    /**
     * Binds each rank entry in list order; the one-to-one flag is passed to each holder to choose
     * colours.
     */
    class RankAdapter(val list: List<TrainingStatistics.RankInfo>,  val isOneToOne: Boolean) :
        RecyclerView.Adapter<RankAdapter.RankViewHolder>() {

        override fun getItemCount(): Int {
            return list.size
        }

        override fun onBindViewHolder(holder: RankViewHolder, position: Int) {
            holder.fill(list[position], isOneToOne)

        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankViewHolder {
            val itemView = LayoutInflater.from(parent.context).inflate(
                R.layout.view_room_rank_item,
                parent,
                false
            )
            return RankViewHolder(itemView)
        }

        class RankViewHolder(var view: View) : RecyclerView.ViewHolder(view) {

            private val rankText = view.findViewById<View>(R.id.tv_rank) as TextView
            private val avatarText = view.findViewById<View>(R.id.iv_rank_avatar) as ImageView
            private val nameText = view.findViewById<View>(R.id.tv_rank_user_name) as TextView
            private val scoreText = view.findViewById<View>(R.id.tv_rank_score) as TextView

            /**
             * Colours: the current user in one-to-one gets blue and blue, in multi-player blue and
             * white; other users get red and red in one-to-one, grey and grey in multi-player.
             */
            fun fill(info: TrainingStatistics.RankInfo, oneToOne: Boolean) {
                rankText.text = info.rank.toString()
                var bgComplete = R.drawable.bg_complete_rank_blue
                var bgCycle = R.drawable.bg_rank_cycle_blue
                // The current user is found by comparing account ids with the stored user info.
                if (UserInfoRepository.instance.getUserInfo().accountId == info.accountId) {
                    if (!oneToOne) {
                        bgCycle = R.drawable.bg_rank_cycle_white
                    }
                } else {
                    if (oneToOne) {
                        bgComplete = R.drawable.bg_complete_rank_red
                        bgCycle = R.drawable.bg_rank_cycle_red
                    } else {
                        bgComplete = R.drawable.bg_complete_rank_grey
                        bgCycle = R.drawable.bg_rank_cycle_grey
                    }
                }
                view.background = ResourcesCompat.getDrawable(view.context.resources, bgComplete, null)
                avatarText.background = ResourcesCompat.getDrawable(view.context.resources, bgCycle, null)
                // Loads the avatar cropped to a circle; a failed load shows the default head
                // drawable.
                Glide.with(view.context)
                    .load(info.avatarUrl).listener(GlideLoadListener("TrainingCompleteSplashRoomView")).apply(RequestOptions.circleCropTransform()).error(R.drawable.ic_head_default)
                    .into(avatarText)
                nameText.text = info.nickname
                scoreText.text = info.score.toString()
            }
        }

    }

    /*排行榜逻辑 end*/

    /*过渡动画逻辑 begin*/

    private fun startZeroTranslation() {
        // Resumes lottie_lv, which was paused in the start timeline.
        lottie_lv.resumeAnimation()
        AutoTransition().apply {
            duration = 400
            interpolator = AccelerateDecelerateInterpolator()
        }.let {
            // Copies the current constraints, changes only the username's top margin to 220 dp,
            // and applies them after beginDelayedTransition so the move animates over 400 ms.
            val set = ConstraintSet()
            val clParent = cl_parent
            set.clone(clParent)
            set.setMargin(
                R.id.tv_complete_username,
                ConstraintSet.TOP,
                AutoSizeUtils.dp2px(context, 220f)
            )
            TransitionManager.beginDelayedTransition(clParent, it)
            set.applyTo(clParent)

            // The fade-out runs together with the 400 ms move.
            val animator =
                ObjectAnimator.ofFloat(tv_complete_username, "alpha", 1f, 0f).setDuration(400)
            animator.start()
        }
        // The 600 ms wait lets the 400 ms transition finish before the rank list appears.
        animationJob = EmptyCoroutineScope.launch(Dispatchers.Main) {
            delay(600)
            startRankAnimation()
        }
    }


    /*过渡动画逻辑 end*/

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling stops any pending delay, so no later timeline step runs on a detached view.
        animationJob?.cancel(CancellationException("TrainingCompleteSplashRoomView has destroyed"))
        animationJob = null
    }
}
