/*
 * A toggle switch view drawn as a rounded track with a circular knob, and it listens to its own
 * clicks. onSizeChanged derives the knob radius and its left and right centre positions from the
 * view size. A click flips between CLOSE and OPEN and animates knob position and track colour
 * together; UNCHECKED shows a fixed inactive look and ignores clicks. setCurrentState jumps to a
 * state without animation, and SwitchCallback reports only user toggles.
 */
package com.sysato.taurus.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.View.OnClickListener
import androidx.core.content.ContextCompat.getColor
import com.sysato.taurus.R
import unnamed.DensityUtils

class CustomSwitchButton : View, OnClickListener {
    /**
     * UNCHECKED blocks handleSwitch and makes both draw methods use the start background and the
     * inactive knob colour.
     */
    private var mCurrentState: State = State.CLOSE

    /**
     * 切换时背景的颜色
     */
    private var mSwitchColor: Int = 0

    /**
     * 背景开始的颜色
     */
    private var mBgStartColor: Int = 0
    /**
     * 背景不可切换时小球的颜色
     */
    private var mCircleCanNotSwitchColor: Int = 0
    /**
     * Track colour in OPEN and the end colour of the close-to-open animation.
     */
    private var mBgEndColor: Int = 0

    /**
     * 圆形的颜色
     */
    private var mCircleColor: Int = 0

    /**
     * 矩形框的圆角半径
     */
    private var mCornerRadius: Float = 0f
    /**
     * 小球在左侧时圆心的x坐标
     */
    private var mStrokeRadius: Float = 0f
    /**
     * 小球的半径
     */
    private var mSolidRadius: Float = 0f
    private val mPaint = Paint()

    /**
     * 小球圆心的x坐标
     */
    private var mSwitchBallX: Float = 0f
    /**
     * 小球在右侧时圆心的x坐标
     */
    private var mBallXRight: Float = 0f

    /**
     * Null until the first onSizeChanged, so no track is drawn before layout.
     */
    private var mBgStrokeRectF: RectF? = null

    private var mSwitchCallback: SwitchCallback? = null

    enum class State {
        CLOSE, OPEN, UNCHECKED
    }

    /**
     * Kept so setCurrentState can cancel a running toggle before placing the knob directly.
     */
    private var mAnimSet: AnimatorSet? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(
        context,
        attributeSet,
        defStyle
    )

    init {
        initPaint()

    }

    private fun initPaint() {
        mPaint.isAntiAlias = true
        mPaint.isDither = true
        mPaint.style = Paint.Style.FILL

        mBgStartColor = getColor(context, R.color.color_9C72FF)
        mCircleCanNotSwitchColor = getColor(context, R.color.color_FFFFFF)
        mBgEndColor = getColor(context, R.color.color_553BA3);
        mCircleColor = getColor(context, R.color.color_552EC4);

        mCornerRadius = DensityUtils.dp2px(context, 100).toFloat()

        mSwitchColor = mBgStartColor

        // The view is its own click listener; setting another listener would replace this one and
        // stop toggling.
        setOnClickListener(this)
    }

    /**
     * Cancelling first keeps an in-flight animation from overwriting the position and colour set
     * here. UNCHECKED changes only the state and leaves the knob in place. No callback fires.
     * Before layout the positions are still 0, but onSizeChanged later places the knob from the
     * stored state.
     */
    fun setCurrentState(state: State) {
        try {
            mAnimSet?.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        mCurrentState = state
        if (state == State.CLOSE) {
            mSwitchColor = mBgStartColor
            mSwitchBallX = mStrokeRadius
        } else if (state == State.OPEN) {
            mSwitchColor = mBgEndColor
            mSwitchBallX = mBallXRight
        }
        postInvalidate()
    }

    fun getCurrentState(): State {
        return mCurrentState
    }


    override fun onClick(v: View?) {
        handleSwitch()
    }

    override fun onDraw(canvas: Canvas?) {
        drawSwitchBg(canvas)
        drawSwitchBall(canvas)
    }

    /**
     * 绘制背景
     */
    private fun drawSwitchBg(canvas: Canvas?) {
        // UNCHECKED ignores mSwitchColor, so a leftover animated colour never shows in the
        // inactive look.
        mPaint.color = if (mCurrentState == State.UNCHECKED) {
            mBgStartColor
        } else {
            mSwitchColor
        }

        mBgStrokeRectF?.let {
            canvas?.drawRoundRect(
                it, mCornerRadius, mCornerRadius, mPaint
            )
        }
    }

    private fun drawSwitchBall(canvas: Canvas?) {
        mPaint.color = if (mCurrentState == State.UNCHECKED) {
            mCircleCanNotSwitchColor
        } else {
            mCircleColor
        }

        // The knob is always centred at half the height; only its x moves.
        canvas?.drawCircle(
            mSwitchBallX,
            height.toFloat() / 2f,
            mSolidRadius,
            mPaint
        )
    }

    /**
     * 开启动画
     */
    private fun animate(from: Float, to: Float, fromColor: Int, toColor: Int) {
        // Both animators run together for 200 ms. Each frame writes either the shared knob x or
        // the track colour and requests a redraw.
        val valueAnimator = ValueAnimator.ofFloat(from, to)
        valueAnimator.addUpdateListener {
            mSwitchBallX = it.animatedValue as Float
            postInvalidate()
        }

        val colorAnimator = ValueAnimator.ofObject(ArgbEvaluator(), fromColor, toColor)
        colorAnimator.addUpdateListener {
            mSwitchColor = it.animatedValue as Int
            postInvalidate()
        }

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(valueAnimator, colorAnimator)
        animatorSet.duration = 200
        animatorSet.addListener(object : AnimatorListenerAdapter() {

            override fun onAnimationStart(animation: Animator) {
                // Clicks are disabled while running, so a second tap cannot start an overlapping
                // animation until this one ends.
                this@CustomSwitchButton.isClickable = false
            }

            override fun onAnimationEnd(animation: Animator) {
                this@CustomSwitchButton.isClickable = true
            }
        })
        mAnimSet = animatorSet
        animatorSet.start()
    }

    /**
     * 处理切换
     */
    private fun handleSwitch() {
        // The state flips before the animation starts, so getCurrentState already reports the new
        // value. The callback receives true when the switch ends in CLOSE.
        if (mCurrentState != State.UNCHECKED) {
            mCurrentState = if (mCurrentState == State.CLOSE) {
                State.OPEN
            } else {
                State.CLOSE
            }
            if (mCurrentState == State.CLOSE) {
                animate(mBallXRight, mStrokeRadius, mBgEndColor, mBgStartColor)
            } else {
                animate(mStrokeRadius, mBallXRight, mBgStartColor, mBgEndColor)
            }

            mSwitchCallback?.onSwitchCallback(mCurrentState == State.CLOSE)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        val ballRadius = DensityUtils.dp2px(context, 5)
        // Half the height is the left knob centre. Example: 60x30 px with 5dp = 10 px gives a left
        // centre of 15, a right centre of 60-15=45, and a knob radius of (30-20)/2=5.
        mStrokeRadius = (h / 2).toFloat()
        mSolidRadius = ((h - 2 * ballRadius) / 2).toFloat()

        mBallXRight = w.toFloat() - mStrokeRadius

        // The knob is placed from the stored state, discarding any mid-animation position, so a
        // resize keeps it at the correct end.
        mSwitchBallX =
            if (mCurrentState == State.CLOSE || mCurrentState == State.UNCHECKED) mStrokeRadius else mBallXRight

        mBgStrokeRectF = RectF(0f, 0f, w.toFloat(), h.toFloat())
    }

    fun setSwitchCallback(switchCallback: SwitchCallback) {
        this.mSwitchCallback = switchCallback
    }

    interface SwitchCallback {
        /**
         * isClosed is true when a user toggle leaves the switch in CLOSE.
         */
        fun onSwitchCallback(isClosed: Boolean)
    }
}
