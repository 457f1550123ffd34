/*
 * Shows a multiplayer PK rank strip around the current user. A child view shows the users ranked
 * on either side, two side-line Lottie views use their progress to reflect how many users are on
 * each side, and Lottie overlays play effects. After init, a callback on the view model's mode
 * field dispatches on the UI thread: 3 calls enter, 4 update, 5 showInitScore and 6 exit. enter
 * records the starting rank; each later update compares the new rank with previousRank to pick a
 * forward or backward nudge, then stores it. Animators kept in fields are cancelled before being
 * replaced and again on detach.
 */
package com.sysato.virgo.training2.rankview.v5

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.Observable

import com.sysato.virgo.R
import com.sysato.virgo.training2.rankview.v4.RoomViewModel
import com.sysato.virgo.widgets.FontDelegateLottieAnimationView

import me.jessyan.autosize.utils.AutoSizeUtils

import unnamed.AnimatorListenerBase
import unnamed.CubicBezierInterpolator
import unnamed.AppLog
import unnamed.RankUser
import unnamed.ThreadUtils2

/**
 * 异步多人PK排行榜
 */
class AsyncMultiplayerPKRankingView : ConstraintLayout {

    /**
     * Set by init and read by the mode callback each time it fires, so the callback always uses
     * the model held at that moment.
     */
    var mViewModel: RoomViewModel? = null

    constructor(context: Context) : super(context)

    /**
     * Inflates the layout whose child views every method below looks up by id.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.view_async_multiplayer_pk_ranking_component, this)
    }

    /**
     * Kept so onDetachedFromWindow can remove the same callback instance that init registered.
     */
    private var modeCallback: Observable.OnPropertyChangedCallback? = null
    /**
     * Wall-clock time in milliseconds of the last surpass text shown; checkSurpass uses it for the
     * five-second repeat rule.
     */
    private var lastSurpassTime: Long = 0
    /**
     * The running surpass-text animation, cancelled before a new one starts and on detach.
     */
    private var surpassAnimator: Animator? = null
    /**
     * Rank recorded by enter and at the end of each update; showSurpass compares the new rank
     * against it, where a smaller number means the user moved up.
     */
    private var previousRank = 0
    /**
     * Besides running the entry animation, update uses a non-null value to tell whether enter has
     * run before it animates the side lines in.
     */
    private var enterAnimation: AnimationSet? = null
    private var leftLineAnimator: ValueAnimator? = null
    private var rightLineAnimator: ValueAnimator? = null
    private var mode = 0
    /**
     * False until the first update; that call only reveals the side lines and skips the surpass
     * comparison.
     */
    private var initialized = false

    /**
     * 刻度对应的进度条进度
     */
    private val leftProgressStops = arrayOf(0f, 0.05f, 0.0835f, 0.1f, 0.2165f, 0.3165f, 0.4915f, 1f)

    /**
     * 刻度对应的进度条进度
     */
    private val rightProgressStops = arrayOf(0f, 0.0665f, 0.1f, 0.1165f, 0.2165f, 0.3335f, 0.4918f, 1f)

    /**
     * Animates the Lottie progress linearly from its current value to newProgress over 200 ms. The
     * animator is started here and returned so the caller can cancel it before the next target is
     * set.
     */
    private fun buildBgLineAnim(lottie: FontDelegateLottieAnimationView, newProgress: Float): ValueAnimator {
        val curProgress = lottie.progress
        val animator = ValueAnimator.ofFloat(curProgress, newProgress)
        animator.addUpdateListener { lottie.progress = it.animatedValue as Float }
        animator.duration = 200
        animator.interpolator = LinearInterpolator()
        animator.start()
        return animator
    }

    /**
     * Only rank 1 can show the surpass text. If the text already reads the top-1 string, it is
     * shown again only after more than 5000 ms. For example, shown at 10000 ms, a repeat at 13000
     * ms (3000 elapsed) returns false, and one at 16000 ms (6000 elapsed) returns true. If the
     * text differs, it is set and shown at once.
     */
    private fun checkSurpass(rank: Int): Boolean {
        if (rank != 1) return false
        val tvSuppass = findViewById<TextView>(R.id.tv_surpass)
        val topText = resources.getString(R.string.realtime_rank_surpass_top_1)
        var shouldShow = false
        if (tvSuppass.text == topText) {
            // 相同文案5秒内不重复展示
            if (System.currentTimeMillis() - lastSurpassTime > 5000) {
                tvSuppass.text = topText
                shouldShow = true
            }
        } else {
            tvSuppass.text = topText
            shouldShow = true
        }
        return if (!shouldShow) false else {
            lastSurpassTime = System.currentTimeMillis()
            //文字动画
            val objectAnimatorSTextTranslateY = ObjectAnimator.ofFloat(tvSuppass, TRANSLATION_Y, AutoSizeUtils.dp2px(context, 15f).toFloat(), 0f)
            objectAnimatorSTextTranslateY.duration = 500
            objectAnimatorSTextTranslateY.interpolator = CubicBezierInterpolator(0.33f, 0f, 0.57f, 0.9f)

            val objectAnimatorMTextIn = ObjectAnimator.ofFloat(tvSuppass, ALPHA, 0f, 1f)
            objectAnimatorMTextIn.interpolator = CubicBezierInterpolator(0.14f, 0f, 0.44f, 1f)
            objectAnimatorMTextIn.duration = 333

            val objectAnimatorMTextOut = ObjectAnimator.ofFloat(tvSuppass, ALPHA, 1f, 0f)
            objectAnimatorMTextOut.interpolator = CubicBezierInterpolator(0.48f, 0f, 0.81f, 1f)
            objectAnimatorMTextOut.startDelay = 1000
            objectAnimatorMTextOut.duration = 333

            // Cancels the previous text animation so two sets don't drive the same alpha and
            // translation at once.
            surpassAnimator?.cancel()

            val animatorSet = AnimatorSet()
            // The slide (500 ms) and fade-in (333 ms) run together. The fade-out starts after both
            // finish, plus its 1000 ms delay, so it runs from 1500 ms to 1833 ms.
            animatorSet.play(objectAnimatorSTextTranslateY).with(objectAnimatorMTextIn).before(objectAnimatorMTextOut)
            animatorSet.start()
            surpassAnimator = animatorSet
            tvSuppass.visibility = View.VISIBLE
            shouldShow
        }
    }

    /**
     * Picks a stop from the progress tables using the number of users on each side. For up to 5
     * users the index is 6 minus the count: 2 left users gives index 4, which is 0.2165, and 0
     * users gives index 6. More than 5 users uses index 0, or index 1 on the right side when the
     * last right user has curRank 1.
     */
    private fun showBgLine(leftUsers: List<RankUser>, me: RankUser, rightUsers: List<RankUser>, entering: Boolean) {
        val leftRank = leftUsers.size
        val rightRank = rightUsers.size
        var targetLeft: Float = if (leftRank > 5) leftProgressStops[0] else leftProgressStops[7 - 1 - leftRank]
        var targetRight: Float = if (rightRank > 5) {
            val firstRank = rightUsers.last().curRank
            if (firstRank == 1) rightProgressStops[1] else rightProgressStops[0]
        } else {
            rightProgressStops[7 - 1 - rightRank]
        }

        // Once the user is ranked first, outside of enter, the right line is pinned to stop 6,
        // whatever the right-hand list holds.
        if (me.curRank == 1 && !entering) {
            targetRight = rightProgressStops[6]
        }

        // On enter the progress jumps straight to the target. Later calls animate to it and cancel
        // any line animation still running, so each line is driven by only one animator.
        if (entering) {
            findViewById<FontDelegateLottieAnimationView>(R.id.lottie_effect_left).progress = targetLeft
            findViewById<FontDelegateLottieAnimationView>(R.id.lottie_effect_right).progress = targetRight
        } else {
            leftLineAnimator?.cancel()
            leftLineAnimator = buildBgLineAnim(findViewById(R.id.lottie_effect_left), targetLeft)
            rightLineAnimator?.cancel()
            rightLineAnimator = buildBgLineAnim(findViewById(R.id.lottie_effect_right), targetRight)
        }
    }

    /**
     * Plays only for rank 1. exit passes surpassed = true and gets the surpass-first animation;
     * SurpassAnimEndListener passes false and gets the light variant. reset() clears the previous
     * animation before a new one is loaded.
     */
    internal fun showEncourage(rank: Int, surpassed: Boolean) {
        if (rank == 1) {
            findViewById<FontDelegateLottieAnimationView>(R.id.lottie_mine).apply {
                reset()
                setAnimation(if (surpassed) R.raw.lottie_realtime_rank_surpass_first else R.raw.lottie_realtime_rank_surpass_light_first)
                visibility = View.VISIBLE
                playAnimation()
            }
        }
    }

    /**
     * Restarts the mask from progress 0 on every call; update hides it again with GONE.
     */
    private fun showMaskAnim() {
        findViewById<FontDelegateLottieAnimationView>(R.id.lottie_mask).apply {
            visibility = View.VISIBLE
            progress = 0f
            playAnimation()
        }
    }

    /**
     * Returns without animating when both side lists are empty or the rank is unchanged. A lower
     * curRank means moving up: previousRank 3 and curRank 2 give -1, so forward is true.
     */
    private fun showSurpass(leftUsers: List<RankUser>, me: RankUser, rightUsers: List<RankUser>) {
        if (leftUsers.isEmpty() && rightUsers.isEmpty()) return

        val forward = if (me.curRank - previousRank > 0) {
            false
        } else if (me.curRank - previousRank < 0) {
            true
        } else {
            return
        }
        if (forward) {
            findViewById<FontDelegateLottieAnimationView>(R.id.lottie_surpass).playAnimation()
        }
        // checkSurpass runs only when moving forward, so its text animation and timestamp never
        // change on a drop in rank.
        val shouldShow = forward && checkSurpass(me.curRank)

        findViewById<AsyncMultiplayerPKRankCellMeView>(R.id.rank_mine).showSurpassAnim(forward)
        // Only the nudge on lottie_mine carries shouldShow, so the encouragement plays once per
        // surpass and not once per nudged view.
        showSurpassAnim(forward, findViewById(R.id.lottie_mine), me, shouldShow)
        showSurpassAnim(forward, findViewById(R.id.lottie_effect_left), me, false)
        showSurpassAnim(forward, findViewById(R.id.lottie_effect_right), me, false)
    }

    /**
     * Nested class, not inner, so it gets the view through owner. When the nudge set ends it plays
     * the light encouragement, but only if the surpass text was shown.
     */
    class SurpassAnimEndListener(private val shouldShow: Boolean, private val owner: AsyncMultiplayerPKRankingView, private val me: RankUser) : AnimatorListenerBase() {
        override fun onAnimationEnd(animation: Animator) {
            if (shouldShow) {
                owner.showEncourage(me.curRank, false)
            }
        }
    }

    /**
     * Shifts the view 15 dp right when moving forward, or 15 dp left otherwise, over 333 ms. It
     * returns it over the next 333 ms, since the return animator's 333 ms start delay makes the
     * two play one after the other inside playTogether. Only the forward set gets the end
     * listener.
     */
    private fun showSurpassAnim(forward: Boolean, view: View, me: RankUser, shouldShow: Boolean) {

        if (forward) {
            val offset = AutoSizeUtils.dp2px(context, 15f).toFloat()

            val animatorSet = AnimatorSet()

            val objectAnimatorForwardOut = ObjectAnimator.ofFloat(view, TRANSLATION_X, 0f, offset)
            objectAnimatorForwardOut.interpolator = CubicBezierInterpolator(0.57f, 0.0f, 0.54f, 0.94f)
            objectAnimatorForwardOut.duration = 333

            val objectAnimatorForwardIn = ObjectAnimator.ofFloat(view, TRANSLATION_X, offset, 0f)
            objectAnimatorForwardIn.interpolator = CubicBezierInterpolator(0.44f, 0.05f, 0.54f, 1.0f)
            objectAnimatorForwardIn.duration = 333
            objectAnimatorForwardIn.startDelay = 333

            animatorSet.playTogether(objectAnimatorForwardOut, objectAnimatorForwardIn)
            animatorSet.addListener(SurpassAnimEndListener(shouldShow, this, me))
            animatorSet.start()
        } else {
            val offset = AutoSizeUtils.dp2px(context, 15f).toFloat()

            val animatorSet = AnimatorSet()

            val objectAnimatorForwardOut = ObjectAnimator.ofFloat(view, TRANSLATION_X, 0f, -offset)
            objectAnimatorForwardOut.interpolator = CubicBezierInterpolator(0.33f, 0f, 0.67f, 1f)
            objectAnimatorForwardOut.duration = 333

            val objectAnimatorForwardIn = ObjectAnimator.ofFloat(view, TRANSLATION_X, -offset, 0f)
            objectAnimatorForwardIn.interpolator = CubicBezierInterpolator(0.33f, 0f, 0.67f, 1f)
            objectAnimatorForwardIn.duration = 333
            objectAnimatorForwardIn.startDelay = 333

            animatorSet.playTogether(objectAnimatorForwardOut, objectAnimatorForwardIn)
            animatorSet.start()
        }
    }

    /**
     * View animation that fades in and moves down 8.5 dp over 500 ms. AnimationSet(false) keeps
     * each child's own interpolator, and fillAfter holds the final position after it ends. A new
     * set is built on each call, and update starts one on each side line.
     */
    private fun buildLineEnterAnimation(): AnimationSet {
        val set = AnimationSet(false)
        val alpha = AlphaAnimation(0f, 1f)
        alpha.interpolator = CubicBezierInterpolator(0.1f, 0.0f, 0.32f, 1.0f)
        set.addAnimation(alpha)
        val translate = TranslateAnimation(0f, 0f, 0f, AutoSizeUtils.dp2px(context, 8.5f).toFloat())
        translate.interpolator = CubicBezierInterpolator(0.1f, 0.0f, 0.32f, 1.0f)
        set.addAnimation(translate)
        set.duration = 500
        set.fillAfter = true
        return set
    }

    /**
     * previousRank is seeded here so the first comparison after entry starts from the entry rank.
     * The side users only enter once the current user's cell finishes its entry animation.
     */
    fun enter(rankLeftUserList: List<RankUser>, me: RankUser, rankRightUserList: List<RankUser>) {
        previousRank = me.curRank
        findViewById<AsyncMultiplayerPKRankCellMeView>(R.id.rank_mine).fill(me)

        enterAnimation = buildLineEnterAnimation()

        enterAnimation!!.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                findViewById<AsyncMultiplayerPKRankOtherUsersView>(R.id.rank_switch_users).enter(rankLeftUserList, rankRightUserList)
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })

        showBgLine(rankLeftUserList, me, rankRightUserList, true)

        findViewById<AsyncMultiplayerPKRankCellMeView>(R.id.rank_mine).apply {
            visibility = View.VISIBLE
            startAnimation(enterAnimation)
        }
    }

    /**
     * Refreshes the side users with the final flag set, shows the mask and plays the rank-1
     * surpass animation.
     */
    fun exit(rankLeftUserList: List<RankUser>, me: RankUser, rankRightUserList: List<RankUser>) {
        AppLog.info(TAG, "exit")
        findViewById<AsyncMultiplayerPKRankOtherUsersView>(R.id.rank_switch_users).update(rankLeftUserList, rankRightUserList, true)
        findViewById<AsyncMultiplayerPKRankCellMeView>(R.id.rank_mine).update(me)
        showMaskAnim()
        showEncourage(me.curRank, true)
    }

    /**
     * The callback ignores which property changed and re-reads mode each time; values other than 3
     * to 6 do nothing. Work is posted with ThreadUtils2.runOnUiThread because the observable may
     * fire off the UI thread.
     */
    fun init(rankViewModel: RoomViewModel, mode: Int) {
        this.mViewModel = rankViewModel
        this.mode = mode

        modeCallback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                val vm = this@AsyncMultiplayerPKRankingView.mViewModel ?: return
                ThreadUtils2.runOnUiThread {
                    when (vm.mode.get()) {
                        3 -> enter(vm.mLeftRank, vm.mMeRank, vm.mRightRank)
                        4 -> update(vm.mLeftRank, vm.mMeRank, vm.mRightRank)
                        5 -> showInitScore(vm.mLeftRank, vm.mRightRank)
                        6 -> exit(vm.mLeftRank, vm.mMeRank, vm.mRightRank)
                    }
                }
            }
        }
        this.mViewModel?.mode?.addOnPropertyChangedCallback(modeCallback!!)
    }

    /**
     * Removes the mode callback and stops every stored animation once the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        modeCallback?.apply { mViewModel?.mode?.removeOnPropertyChangedCallback(this) }
        enterAnimation?.cancel()
        leftLineAnimator?.cancel()
        rightLineAnimator?.cancel()
        surpassAnimator?.cancel()
    }

    fun showInitScore(rankLeftUserList: List<RankUser>, rankRightUserList: List<RankUser>) {
        findViewById<AsyncMultiplayerPKRankOtherUsersView>(R.id.rank_switch_users).showInitScore(rankLeftUserList, rankRightUserList)
    }

    /**
     * Hides any mask left by exit before refreshing.
     */
    fun update(rankLeftUserList: List<RankUser>, me: RankUser, rankRightUserList: List<RankUser>) {
        findViewById<FontDelegateLottieAnimationView>(R.id.lottie_mask).visibility = View.GONE
        // The first update after entry only reveals the side lines, with an animation like the enter one.
        // No surpass animation runs, because there is no earlier update to compare against.
        if (!initialized) {
            findViewById<FontDelegateLottieAnimationView>(R.id.lottie_effect_left).visibility = View.VISIBLE
            findViewById<FontDelegateLottieAnimationView>(R.id.lottie_effect_right).visibility = View.VISIBLE
            // Without an earlier enter, the lines become visible without the slide-in.
            if (enterAnimation != null) {
                findViewById<FontDelegateLottieAnimationView>(R.id.lottie_effect_left).startAnimation(buildLineEnterAnimation())
                findViewById<FontDelegateLottieAnimationView>(R.id.lottie_effect_right).startAnimation(buildLineEnterAnimation())
            }
            initialized = true
        } else {
            showSurpass(rankLeftUserList, me, rankRightUserList)
        }
        showInitScore(rankLeftUserList, rankRightUserList)

        // Animated, not instant, because the entering flag is false here.
        showBgLine(rankLeftUserList, me, rankRightUserList, false)

        findViewById<AsyncMultiplayerPKRankCellMeView>(R.id.rank_mine).update(me)
        findViewById<AsyncMultiplayerPKRankOtherUsersView>(R.id.rank_switch_users).update(rankLeftUserList, rankRightUserList, false)

        // Must come after showSurpass, which compares against the old value.
        previousRank = me.curRank
    }

    companion object {
        private const val TAG = "AsyncMultiplayerPKRankingView"
    }
}
