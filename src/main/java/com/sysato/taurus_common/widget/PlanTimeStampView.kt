/*
 * Draws a horizontal plan track: a thin background bar, a dot per course colored by completion,
 * and completed-colored segments between completed neighbours, with a Lottie child centered over
 * the middle slot. setDrawPlanStatus stores the courses and flags and posts a redraw. dispatchDraw
 * then derives all spacing from the measured width, starts the Lottie clip when an animation was
 * requested, runs drawBg and drawProgressCircle, and lets the child draw on top. The clip's start
 * callback runs lineAnim, which grows the two half-segments touching the center slot.
 */
package com.sysato.taurus_common.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.sysato.taurus_base.widget.SafeLottieAnimationView
import com.sysato.taurus_common.R
import com.sysato.taurus_common.datasource.entity.Courses
import unnamed.CubicBezierInterpolator
import unnamed.DensityUtils

/**
 * Slots are placed by index: 0 to 3 step rightward from the left edge, 4 is the center slot with
 * no dot, and 5 onward step rightward from the center; a null entry leaves its slot empty.
 */
class PlanTimeStampView : FrameLayout {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var completedColor = 0
    private var uncompletedColor = 0
    private var trackColor = 0
    private var textOnPrimaryColor = 0
    private var needsAnim = false
    /**
     * Entries are kept by slot index, and nulls are tolerated, but lineAnim reads indices 3 and 5
     * directly, so an animated draw needs at least six entries.
     */
    private val courses: MutableList<Courses?> = mutableListOf()
    /**
     * When set, drawBg extends the bar by edgeOffset past the outermost course on that side and
     * fades that end into trackColor.
     */
    private var fillLeft = true
    private var fillRight = true

    /**
     * These sizes stay zero until the first dispatchDraw with a nonzero width; a zero stepWidth is
     * the signal to compute them.
     */
    private var stepWidth = 0f
    private var segmentWidth = 0f
    private var circleRadius = 0f
    private var edgeOffset = 0f
    /**
     * Drawn lengths of the completed half-segments next to the center slot; segmentWidth / 2 means
     * fully drawn.
     */
    private var leftLineProgress = 0f
    private var rightLineProgress = 0f

    constructor(context: Context) : super(context) {
        initPaint()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initPaint()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initPaint()
    }

    /**
     * Finds the x of the outermost non-null course from each end, using the same slot spacing as
     * drawProgressCircle, and draws the bar between them, 6% of the view height thick.
     */
    private fun drawBg(canvas: Canvas?) {
        var left = 0f
        var right = 0f
        //从左侧找到第一个有数据的位置
        for ((index, course) in courses.withIndex()) {
            // With its first non-null course past slot 4, left stays at the center; with an empty
            // list it stays 0.
            when {
                index < 4 -> {
                    if (index == 0) {
                        left += edgeOffset
                    } else {
                        left += stepWidth
                    }
                }
                index == 4 -> {
                    left = measuredWidth / 2f
                }
            }
            if (course != null) break
        }
        //从右侧找到第一个有数据的位置
        for ((index, course) in courses.reversed().withIndex()) {
            when {
                index < 4 -> {
                    if (index == 0) {
                        right = measuredWidth - edgeOffset
                    } else {
                        right -= stepWidth
                    }
                }
                index == 4 -> {
                    right = measuredWidth / 2f
                }
            }
            if (course != null) break
        }

        if (fillLeft) {
            if (fillRight) {
                val shader = LinearGradient(
                    0f, 0f,
                    measuredWidth.toFloat(), measuredHeight.toFloat(),
                    intArrayOf(trackColor, uncompletedColor, uncompletedColor, trackColor),
                    floatArrayOf(0f, 0.11f, 0.95f, 1f), Shader.TileMode.CLAMP
                )
                paint.shader = shader

                canvas?.drawRect(
                    left - edgeOffset,
                    measuredHeight / 2f - measuredHeight * 0.03f,
                    right + edgeOffset,
                    measuredHeight / 2f + measuredHeight * 0.03f,
                    paint
                )

                // The shader is cleared because drawCircle and drawConnectLine color through
                // paint.color alone.
                paint.shader = null
            } else {
                val shader = LinearGradient(
                    0f, 0f,
                    measuredWidth.toFloat(), measuredHeight.toFloat(),
                    intArrayOf(trackColor, uncompletedColor, uncompletedColor, uncompletedColor),
                    floatArrayOf(0f, 0.11f, 0.95f, 1f), Shader.TileMode.CLAMP
                )
                paint.shader = shader

                canvas?.drawRect(
                    left - edgeOffset,
                    measuredHeight / 2f - measuredHeight * 0.03f,
                    right,
                    measuredHeight / 2f + measuredHeight * 0.03f,
                    paint
                )

                paint.shader = null
            }
        } else if (fillRight) {
            val shader = LinearGradient(
                0f, 0f,
                measuredWidth.toFloat(), measuredHeight.toFloat(),
                intArrayOf(uncompletedColor, uncompletedColor, uncompletedColor, trackColor),
                floatArrayOf(0f, 0.11f, 0.95f, 1f), Shader.TileMode.CLAMP
            )
            paint.shader = shader

            canvas?.drawRect(
                left,
                measuredHeight / 2f - measuredHeight * 0.03f,
                right + edgeOffset,
                measuredHeight / 2f + measuredHeight * 0.03f,
                paint
            )

            paint.shader = null
        } else {
            paint.color = uncompletedColor
            paint.strokeWidth = 0f

            canvas?.drawRect(
                left,
                measuredHeight / 2f - measuredHeight * 0.03f,
                right,
                measuredHeight / 2f + measuredHeight * 0.03f,
                paint
            )
        }

    }

    private fun drawCircle(course: Courses, x: Float, canvas: Canvas?) {
        paint.style = Paint.Style.FILL
        paint.strokeWidth = 0f

        paint.color = if (course.completed) completedColor else uncompletedColor
        canvas?.drawCircle(x, measuredHeight / 2f, circleRadius, paint)
    }

    /**
     * Colors the segment only when the next course exists and is completed; callers check the
     * current one, so a segment turns completed only when both ends are.
     */
    private fun drawConnectLine(index: Int, canvas: Canvas?, startX: Float, endX: Float) {
        if (index + 1 < courses.size && courses[index + 1] != null &&
            courses[index + 1]!!.completed
        ) {
            paint.style = Paint.Style.FILL
            paint.strokeWidth = 0f

            paint.color = completedColor

            canvas?.drawRect(
                startX,
                (measuredHeight / 2f - measuredHeight * 0.03f),
                endX,
                (measuredHeight / 2f + measuredHeight * 0.03f),
                paint
            )

        }
    }

    /**
     * Branch order matters: index 3 must match before the general index < 4 case.
     */
    private fun drawProgressCircle(canvas: Canvas?) {
        var left = 0f
        courses.forEachIndexed { index, course ->
            when {
                index == 0 -> {
                    left += edgeOffset

                    if (course != null) {
                        drawCircle(course, left, canvas)

                        val right = left + stepWidth

                        if (course.completed) drawConnectLine(index, canvas, left, right)
                    }
                }
                // The segment from slot 3 stops at the center rather than at a dot, and is cut to
                // leftLineProgress so lineAnim can grow it.
                index == 3 -> {
                    left += stepWidth

                    course?.let { drawCircle(it, left, canvas) }

                    if (course != null
                        && course.completed
                        && index + 1 <= courses.size - 1
                        && courses[index + 1] != null
                        && courses[index + 1]!!.completed
                    ) {
                        paint.style = Paint.Style.FILL
                        paint.strokeWidth = 0f
                        paint.color = completedColor
                        canvas?.drawRect(
                            left,
                            (measuredHeight / 2f - measuredHeight * 0.03f),
                            left + leftLineProgress,
                            (measuredHeight / 2f + measuredHeight * 0.03f),
                            paint
                        )
                    }
                }
                index < 4 -> {
                    left += stepWidth

                    course?.let { drawCircle(it, left, canvas) }

                    if (course?.completed == true) {
                        drawConnectLine(index, canvas, left, left + stepWidth)
                    }
                }
                index == 4 -> {
                    left += segmentWidth / 2f
                }
                index == 5 -> {
                    // Anchored at slot 5 and extending rightLineProgress back toward the center;
                    // at full length it meets the slot 3 segment.
                    if (index - 1 >= 0
                        && courses[index - 1] != null
                        && courses[index - 1]!!.completed
                    ) {
                        paint.style = Paint.Style.FILL
                        paint.strokeWidth = 0f
                        paint.color = completedColor

                        canvas?.drawRect(
                            left + segmentWidth / 2f - rightLineProgress,
                            measuredHeight / 2f - measuredHeight * 0.03f,
                            left + segmentWidth / 2f,
                            measuredHeight / 2f + measuredHeight * 0.03f,
                            paint
                        )
                    }

                    left += segmentWidth / 2f

                    // Because forEachIndexed is inline, this return leaves drawProgressCircle
                    // itself, so a null at slot 5 or later stops all following slots from drawing.
                    course ?: return
                    drawCircle(course, left, canvas)

                    val right = left + stepWidth
                    if (course.completed) drawConnectLine(index, canvas, left, right)
                }
                index > 5 -> {
                    course ?: return

                    left += stepWidth

                    if (course.completed) drawConnectLine(index, canvas, left, left + stepWidth)
                    drawCircle(course, left, canvas)
                }
            }

        }
    }

    private fun initPaint() {
        paint.isDither = true

        uncompletedColor = ContextCompat.getColor(context, R.color.c_text_disable)
        trackColor = ContextCompat.getColor(context, R.color.color_00D9D9D9)
        completedColor = ContextCompat.getColor(context, R.color.c_extended_indigo)
        textOnPrimaryColor = ContextCompat.getColor(context, R.color.c_text_on_primary)
    }

    /**
     * Each side whose neighbouring course (slot 3 or 5) is completed gets a 500 ms animator from 0
     * to segmentWidth / 2 that writes its progress field and posts a redraw per frame. Both start
     * after a 500 ms delay, together when both exist.
     */
    private fun lineAnim() {
        var left: ValueAnimator? = null
        var right: ValueAnimator? = null

        if (courses[3] != null && courses[3]!!.completed) {
            left = ValueAnimator.ofFloat(0f, segmentWidth / 2f).apply {
                duration = 500
                interpolator = CubicBezierInterpolator(0.17f, 0f, 0.25f, 1f)

                addUpdateListener {
                    leftLineProgress = it.animatedValue as Float

                    postInvalidate()
                }
            }
        }
        if (courses[5] != null && courses[5]!!.completed) {
            right = ValueAnimator.ofFloat(0f, segmentWidth / 2f).apply {
                duration = 500
                interpolator = CubicBezierInterpolator(0.17f, 0f, 0.25f, 1f)

                addUpdateListener {
                    rightLineProgress = it.animatedValue as Float

                    postInvalidate()
                }
            }
        }

        if (left != null && right != null) {
            AnimatorSet().apply {
                startDelay = 500
                playTogether(left, right)
                start()
            }
        } else {
            left?.startDelay = 500
            left?.start()

            right?.startDelay = 500
            right?.start()
        }
    }

    /**
     * Child 0 must be a SafeLottieAnimationView. Earlier listeners are removed on each call, so
     * lineAnim runs once per animation start.
     */
    private fun startAnim() {
        val animView = getChildAt(0) as SafeLottieAnimationView

        if (animView.isAnimating) {
            animView.cancelAnimation()
        }
        animView.setAnimation("ani/plan/plan_progress_circle.json")
        animView.removeAllAnimatorListeners()
        animView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                lineAnim()
            }

            override fun onAnimationEnd(animation: Animator) {

            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        animView.playAnimation()
    }

    /**
     * Track and dots are drawn before super.dispatchDraw, so the Lottie child paints over the
     * center slot.
     */
    override fun dispatchDraw(canvas: Canvas?) {
        // The flag is read before being cleared, so the size block below knows not to jump the
        // line progress to full. Clearing it first keeps the animators' redraws from restarting
        // the clip.
        val animRequested = needsAnim
        if (needsAnim) {
            needsAnim = false

            startAnim()
        }

        // Example: at width 1000 px, edgeOffset is 112.8, stepWidth 97.3 and segmentWidth 190.7.
        // Slots 0 to 3 then sit at 112.8, 210.2, 307.5 and 404.9, the center at 500.2, and slots 5
        // to 8 at 595.6, 692.9, 790.3 and 887.6. Sizes are computed once, so a later width change
        // keeps the old spacing.
        if (stepWidth == 0f) {
            stepWidth = measuredWidth * 0.097345136f
            edgeOffset = measuredWidth * 0.11283186f
            segmentWidth = measuredWidth * 0.19070795f
            circleRadius = measuredWidth * 0.015486726f
            // setDrawPlanStatus may have set the progress while segmentWidth was still zero, so a
            // non-animated first draw fills the half-segments here.
            if (!animRequested) {
                leftLineProgress = segmentWidth / 2f
                rightLineProgress = segmentWidth / 2f
            }
        }
        drawBg(canvas)
        drawProgressCircle(canvas)

        super.dispatchDraw(canvas)

    }

    /**
     * Height is width × 25 / 226 for an exact width, e.g. 452 px gives 50 px, otherwise 25 dp.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY)
                (MeasureSpec.getSize(widthMeasureSpec) * (25 / 226f)).toInt()
            else DensityUtils.dp2px(context, 25)
        )
    }

    /**
     * Child 0 becomes a square of the view height, centered over the center slot; the view needs
     * at least one child.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        val animView = getChildAt(0)

        animView.layoutParams = LayoutParams(h, h).apply {
            gravity = Gravity.CENTER
        }
    }


    /**
     * needsAnim has a default but precedes required parameters, so callers must pass fillLeft and
     * fillRight by name to omit it.
     */
    fun setDrawPlanStatus(
        drawCourseProgressData: List<Courses>,
        needsAnim: Boolean = true,
        fillLeft: Boolean,
        fillRight: Boolean
    ) {
        this.needsAnim = needsAnim
        if (!needsAnim) {
            leftLineProgress = segmentWidth / 2f
            rightLineProgress = segmentWidth / 2f
        }
        // Entries are copied into the view's own list, so later changes to the caller's list don't
        // affect drawing.
        courses.clear()
        courses.addAll(drawCourseProgressData)
        this.fillLeft = fillLeft
        this.fillRight = fillRight

        postInvalidate()
    }
}
