/*
 * Shows the player's place in a ranking list between two neighbours chosen by score, and animates
 * each change. initRank copies the list, sorts it from largest position to smallest, numbers each
 * entry's sort index, registers positionListener on rankState and then calls updateRank.
 * updateRank finds the neighbours and passes them to RankingState.updatePosition, which fires
 * notifyChange only when the player's position changes. That callback redraws the player row and
 * both neighbours and may pop up a surpass banner. shownSurpass limits each banner to one showing
 * per initRank call.
 */
package com.sysato.virgo.training2.rankview.v2

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BaseObservable
import androidx.databinding.Observable

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.sysato.virgo.R
import com.sysato.virgo.training2.BaseTrainingViewModel
import com.sysato.virgo.training2.CourseRankingView
import com.sysato.virgo.utils.Formatter
import com.sysato.virgo.widgets.FontDelegateLottieAnimationView

import java.text.DecimalFormat
import java.text.FieldPosition

import kotlinx.android.synthetic.main.view_ranking_list_component.view.*

import me.jessyan.autosize.utils.AutoSizeUtils

import unnamed.CubicBezierInterpolator
import unnamed.LogUtil
import unnamed.FontLoader
import unnamed.GlideLoadListener
import unnamed.RankProperties
import unnamed.ThreadUtils

// 排行榜
class RankingListView : ConstraintLayout {
    // 普通名次的动画进度区间
    private var normalEffectRange: Array<Float> = arrayOf(0.1f, 0.19f)

    // 第一名的动画进度区间
    private var firstEffectRange: Array<Float> = arrayOf(0.6f, 1f)

    private var lastPosition = 0

    /**
     * Sends every Double formatting call through Formatter.formatScore and returns a new buffer
     * with that text, leaving the passed buffer and field position untouched; RankProperties uses
     * it for score text.
     */
    private var scoreFormat: DecimalFormat = object : DecimalFormat() {
        override fun format(number: Double, stringBuffer: StringBuffer, fieldPosition: FieldPosition): StringBuffer {
            return StringBuffer(Formatter.formatScore(number.toFloat()))
        }
    }

    // 排行格式
    private var textStyle: RankProperties = RankProperties(scoreFormat,
            R.string.cent,
            FontLoader.getFont(context, "gotham_medium")!!,
            FontLoader.getFont(context, "sourcehansanscn_medium")!!,
            FontLoader.getFont(context, "gotham_medium")!!)

    // 左小号、我、右小号的信息
    private var rankState: RankingState = RankingState(null, CourseRankingView.Ranking(), null)

    // 排行列表
    private val rankings = mutableListOf<CourseRankingView.Ranking>()

    // 已展示的消息
    private var shownSurpass: MutableSet<String> = mutableSetOf()

    // 消息动画
    private var surpassAnimator: Animator? = null

    constructor(context: Context) : this(context, null)

    /**
     * This constructor inflates the layout; the context-only constructor delegates here so that
     * the synthetic view lookups find the child views.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // The layout must be inflated before any synthetic child lookup such as rank_mine or
        // tv_surpass_suffix is used.
        View.inflate(context, R.layout.view_ranking_list_component, this)
        // The player row starts filled with an empty Ranking, so it shows something before
        // initRank supplies real data.
        ThreadUtils.runOnUiThread {
            rank_mine.fill(false, CourseRankingView.Ranking(), textStyle)
        }
    }

    /**
     * 不少于20人时才能超越
     * 只有自己大于0才有超越
     * 对超越进行判断更新
     */
    private fun checkSurpass() {
        // The percentage bands below are measured against the largest position in the list, so the
        // banner needs at least 20 entries.
        if (rankings.size < 20) return
        // A player with a zero or negative score gets no banner.
        if (rankState.me.score <= 0.0f) return
        val myPos = rankState.me.position
        var show = true
        val surpassCode: String
        when (myPos) {
            1 -> {
                tv_surpass_suffix.text = getTopString(R.string.rank_surpass_top_1)
                surpassCode = "first"
            }
            2 -> {
                tv_surpass_suffix.text = getTopString(R.string.rank_surpass_top_2)
                surpassCode = "second"
            }
            3 -> {
                tv_surpass_suffix.text = getTopString(R.string.rank_surpass_top_3)
                surpassCode = "third"
            }
            else -> {
                // Because rankings is sorted with the largest position first, rankings[0].position
                // is the lowest place in the list and serves as the total for the bands.
                val firstPos = rankings[0].position
                when {
                    // Bands are checked from tightest to loosest. With firstPos 50, myPos 4 passes
                    // 5 > 4 for 10%, and myPos 12 fails 5 but passes 15 for 30%. From myPos 25
                    // onward nothing is shown.
                    firstPos * 0.1 > myPos -> {
                        tv_surpass_suffix.text = context.getString(R.string.rank_surpass_suffix, "10%")
                        surpassCode = "percent_10"
                    }
                    firstPos * 0.3 > myPos -> {
                        tv_surpass_suffix.text = context.getString(R.string.rank_surpass_suffix, "30%")
                        surpassCode = "percent_30"
                    }
                    firstPos * 0.5 > myPos -> {
                        tv_surpass_suffix.text = context.getString(R.string.rank_surpass_suffix, "50%")
                        surpassCode = "percent_50"
                    }
                    else -> {
                        surpassCode = ""
                        show = false
                    }
                }
                // The percent message names the passed player, so the prefix, avatar and name
                // views that getTopString hides for top-three messages are shown again here.
                if (show) {
                    tv_surpass_prefix.visibility = View.VISIBLE
                    iv_surpass_avatar.visibility = View.VISIBLE
                    tv_surpass_name.visibility = View.VISIBLE
                    tv_surpass_suffix.visibility = View.VISIBLE
                }
            }
        }
        // Each code shows at most once until initRank clears shownSurpass, so re-entering a band
        // that was already announced stays silent.
        if (!show || shownSurpass.contains(surpassCode)) {
            return
        }
        shownSurpass.add(surpassCode)
        // When the player sits between two entries or at the top, updateRank sets me.sort to the
        // index of the entry directly below, so this loads the player just passed.
        val ranking = rankings[rankState.me.sort]
        Glide.with(context)
                .load(ranking.avatarUrl)
                .listener(GlideLoadListener("RankingListView#iv_surpass_avatar"))
                .placeholder(R.drawable.ic_head_default)
                .apply(RequestOptions.circleCropTransform()).into(iv_surpass_avatar)
        tv_surpass_name.text = ranking.name

        // The banner rises 15dp while it fades in. Then hide waits 1000 ms and fades out over 333
        // ms, starting after the 500 ms rise, which is the longer of the first pair.
        val up = ObjectAnimator.ofFloat(ll_surpass, View.TRANSLATION_Y, AutoSizeUtils.dp2px(context, 15f).toFloat(), 0f).apply {
            duration = 500
            interpolator = CubicBezierInterpolator(0.33f, 0f, 0.57f, 0.9f)
        }
        val fadeIn = ObjectAnimator.ofFloat(ll_surpass, View.ALPHA, 0f, 1f).apply {
            interpolator = CubicBezierInterpolator(0.14f, 0f, 0.44f, 1f)
            duration = 333
        }
        val hide = ObjectAnimator.ofFloat(ll_surpass, View.ALPHA, 1f, 0f).apply {
            interpolator = CubicBezierInterpolator(0.48f, 0f, 0.81f, 1f)
            startDelay = 1000
            duration = 333
        }

        // Cancelling the earlier set stops an older banner animation from competing over the alpha
        // and translation of ll_surpass.
        surpassAnimator?.cancel()
        surpassAnimator = AnimatorSet().apply {
            play(up).with(fadeIn).before(hide)
            start()
        }

        // Nothing here sets ll_surpass back to GONE, so after hide it stays visible at alpha 0.
        ll_surpass.visibility = View.VISIBLE
    }

    /**
     * Builds a top-three message with a bold, white, size-14 span and hides the prefix, avatar and
     * name views, so only the suffix text remains.
     */
    private fun getTopString(resId: Int): CharSequence {
        val str = resId

        val spannableStringBuilder = SpannableStringBuilder(context.resources.getString(str))

        val fontStyle = TextAppearanceSpan(
                "sourcehansanscn_normal", Typeface.BOLD,
                context.resources.getDimensionPixelSize(R.dimen.font_size_14),
                ColorStateList.valueOf(resources.getColor(R.color.white, null)), null)
        // The span covers characters 6 to 10, so each top-three string needs at least 10
        // characters or setSpan throws.
        spannableStringBuilder.setSpan(fontStyle, 6, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tv_surpass_prefix.visibility = View.GONE
        iv_surpass_avatar.visibility = View.GONE
        tv_surpass_name.visibility = View.GONE
        return spannableStringBuilder
    }

    // 整体入场动画
    private fun show() {
        // The whole view slides up from 100dp below while it fades in, both over 500 ms.
        val up = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, AutoSizeUtils.dp2px(context, 100f).toFloat(), 0f).apply {
            interpolator = CubicBezierInterpolator(0.33f, 0f, 0.67f, 1f)
            duration = 500
        }
        val show = ObjectAnimator.ofFloat(this, View.ALPHA, 0f, 1f).apply {
            interpolator = CubicBezierInterpolator(0.17f, 0f, 0.83f, 1f)
            duration = 500
        }
        AnimatorSet().apply {
            playTogether(up, show)
            start()
        }
    }

    // 更新我的数据，动画
    private fun updateMine() {
        // The effects and the nudge play only for a positive score; the row is refilled either
        // way.
        if (rankState.me.score > 0) {
            // First place plays the 0.6 to 1 section of the Lottie effect and fades the splash
            // from 1 to 0 over 500 ms. Any other position plays only 0.1 to 0.19.
            if (rankState.me.position == 1) {
                lottie_effect.apply {
                    cancelAnimation()
                    setMinAndMaxProgress(firstEffectRange[0], firstEffectRange[1])
                    repeatCount = 0
                    playAnimation()
                }
                ObjectAnimator.ofFloat(lottie_effect_splash, View.ALPHA, 1f, 0f).apply {
                    duration = 500
                    start()
                }
            } else {
                lottie_effect.apply {
                    cancelAnimation()
                    setMinAndMaxProgress(normalEffectRange[0], normalEffectRange[1])
                    repeatCount = 0
                    playAnimation()
                }
            }
            // The player row moves 13dp right over 220 ms and then back over 280 ms.
            val xOut = ObjectAnimator.ofFloat(rank_mine, View.TRANSLATION_X,
                    0f, AutoSizeUtils.dp2px(context, 13f).toFloat()).apply {
                interpolator = CubicBezierInterpolator(0.33f, 0f, 0.67f, 1f)
                duration = 220
            }
            val xIn = ObjectAnimator.ofFloat(rank_mine, View.TRANSLATION_X,
                    AutoSizeUtils.dp2px(context, 13f).toFloat(), 0f).apply {
                interpolator = CubicBezierInterpolator(0.33f, 0f, 0.67f, 1f)
                duration = 280
            }

            AnimatorSet().apply {
                play(xOut).before(xIn)
                start()
            }
        }
        // The row shows rankState.me, the copy kept by RankingState, not the object that was
        // passed to updateRank.
        rank_mine.fill(false, rankState.me, textStyle)
        lastPosition = rankState.me.position
        // The surpass check runs after the refill and uses the position just stored in
        // rankState.me.
        checkSurpass()
    }

    // 更新排行榜的数据
    private fun updateRanking() {
        // This runs only from positionListener, so a score change that keeps the same position
        // redraws nothing.
        updateMine()
        rank_switch_left.show(rankState.left, textStyle)
        rank_switch_right.show(rankState.right, textStyle)
    }

    /**
     * Until this registers positionListener, calls to updateRank change no views.
     */
    fun initRank(list: MutableList<CourseRankingView.Ranking>, me: CourseRankingView.Ranking) {
        shownSurpass.clear()
        rankings.clear()
        // The list is copied but the Ranking objects are shared, so the sort and position values
        // written here and in updatePosition also change the caller's entries.
        rankings.addAll(list)
        // 从大到小
        rankings.sortWith(Comparator { p0: CourseRankingView.Ranking,
                                       p1: CourseRankingView.Ranking ->
            p1.position.compareTo(p0.position)
        })
        // sort records each entry's index in this descending order, and checkSurpass uses it to
        // index rankings.
        rankings.forEachIndexed { index, ranking ->
            ranking.sort = index
        }
        // Removing the callback before adding it keeps repeated initRank calls from registering it
        // twice.
        rankState.removeOnPropertyChangedCallback(positionListener)
        rankState.addOnPropertyChangedCallback(positionListener)
        // If the player's position changes, the callback redraws at once, before the entrance
        // animation starts.
        updateRank(me)
        show()
        lottie_effect_splash.alpha = 1f
        lottie_effect.progress = 0f
    }

    /**
     * Places the player by score, expecting scores to rise with the index, with the lower
     * neighbour as left and the higher as right. With positions 5,4,3,2,1 and scores
     * 10,20,30,40,50, a score of 25 passes index 0 and matches 20 < 25 <= 30 at index 1. It gets
     * position 3 + 1 = 4 and sort 1.
     */
    fun updateRank(center: CourseRankingView.Ranking) {
        val myScore = center.score
        // With no entries, the player is first and has no neighbours.
        if (rankings.size == 0) {
            center.position = 1
            rankState.updatePosition(null, center, null)
        } else if (rankings.size == 1) {
            if (myScore > rankings[0].score) {
                center.position = 1
                rankState.updatePosition(rankings[0], center, null)
            } else {
                center.position = 2
                rankState.updatePosition(null, center, rankings[0])
            }
        } else {
            // If no index matches, rankState keeps its old neighbours and position.
            for (i in 0 until rankings.size) {
                when (i) {
                    0 -> {
                        // A score at or under the lowest entry places the player one position past
                        // it, with that entry as the only neighbour, on the right.
                        if (myScore <= rankings[i].score) {
                            center.position = rankings[i].position + 1
                            center.sort = rankings[i].sort
                            rankState.updatePosition(null, center, rankings[i])
                            return
                        } else if (rankings[i].score < myScore && myScore <= rankings[i + 1].score) {
                            rankState.left = rankings[i]
                            rankState.right = rankings[i + 1]
                            center.position = rankings[i + 1].position + 1
                            center.sort = rankings[i].sort
                            rankState.updatePosition(rankings[i], center, rankings[i + 1])
                            return
                        } else {
                            continue
                        }
                    }
                    (rankings.size - 1) -> {
                        // Beating the last and highest-placed entry makes the player first, with
                        // that entry on the left and sort set to the last index.
                        if (rankings[i].score < myScore) {
                            center.position = 1
                            center.sort = rankings.size - 1
                            rankState.updatePosition(rankings[i], center, null)
                            return
                        } else {
                            continue
                        }
                    }
                }
                // Ties go to the higher entry: a score equal to rankings[i + 1].score lands just
                // below it, at its position plus one.
                if (rankings[i].score < myScore && myScore <= rankings[i + 1].score) {
                    center.position = rankings[i + 1].position + 1
                    center.sort = rankings[i].sort
                    rankState.updatePosition(rankings[i], center, rankings[i + 1])
                    return
                }
            }
        }
    }

    /**
     * Holds both neighbours and the player's own copy. me is updated field by field, so the same
     * object is kept throughout.
     */
    class RankingState(
            var left: CourseRankingView.Ranking?,
            var me: CourseRankingView.Ranking = CourseRankingView.Ranking(),
            var right: CourseRankingView.Ranking?
    ) : BaseObservable() {
        override fun toString(): String {
            return "me-position=${me.position},left-score=${left?.score},left-position=${left?.position},right-score=${right?.score},right-position=${right?.position}"
        }

        fun updatePosition(left: CourseRankingView.Ranking?, center: CourseRankingView.Ranking, right: CourseRankingView.Ranking?) {
            LogUtil.i("RankingListView","updatePosition,left:${left?.score}, right:${right?.score}, center:${center.position}-${center.score}, me:${this.me.position}-${this.me.score}")
            this.left = left
            this.right = right
            this.left?.let {
                // When the player is in the top 100, the left neighbour is pushed one place below.
                // Past 100 its label is getRankingName of its score, which is null when there is
                // no control instance.
                if (center.position <= 100) it.position = center.position + 1
                it.rankingName = if (it.position > 100) {
                    BaseTrainingViewModel.getControlInstance()?.getRankingName(it.score)
                } else {
                    it.position.toString()
                }
            }
            // The right neighbour keeps its position and takes it as its label.
            this.right?.let {
                it.rankingName = it.position.toString()
            }
            // Avatar and score are copied on every call, but the other fields only when the
            // position changes.
            this.me.avatarUrl = center.avatarUrl
            this.me.score = center.score
            if (this.me.position != center.position) {
                this.me.sort = center.sort
                this.me.position = center.position
                this.me.rankingName = center.position.toString()
                // Past position 100, the label is a ranking name derived from the score instead of
                // the number.
                if (this.me.position > 100) {
                    this.me.rankingName = BaseTrainingViewModel.getControlInstance()?.getRankingName(center.score)
                } else {
                    this.me.rankingName = center.position.toString()
                }
                // Only a position change fires notifyChange, which drives positionListener and the
                // redraw.
                notifyChange()
            }
        }
    }

    /**
     * Any property change on rankState redraws the player row and both neighbours.
     */
    private var positionListener = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            updateRanking()
        }
    }
}
