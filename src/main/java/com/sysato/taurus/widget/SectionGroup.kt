/*
 * Draws a rounded, outlined card whose gradient fill grows from left to right with progress, and
 * shows a lazily bound marquee panel with the current music and remaining time. dispatchDraw
 * paints the outline and fill before the children, so the children sit on top; each progress
 * assignment triggers a redraw. setPlayground binds the view stub on its first use, keeps the
 * MarqueeLayoutBinding, and later calls update its texts directly. resetViewStatus clears the main
 * binding's texts and restores its default visibilities.
 */
package com.sysato.taurus.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.sysato.taurus.R
import com.sysato.taurus.entity.Music
import unnamed.DateFormatter
import unnamed.DensityUtils
import unnamed.MarqueeLayoutBinding
import unnamed.SummaryTextBindingBase
import unnamed.SkinManager
import unnamed.ViewStubBinder
import unnamed.visible

class SectionGroup @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = -1
) : ConstraintLayout(context, attributeSet, defStyleAttr) {
    /**
     * Used in dispatchDraw as the fraction of the width to fill; nothing is filled at 0 or below.
     */
    var progress: Float = 0f
        set(value) {
            field = value
            invalidate()
        }
    private val dp1: Float = DensityUtils.dp2pxFloat(context, 1)
    private val dp8: Float = DensityUtils.dp2pxFloat(context, 8)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Null until setPlayground gets a MarqueeLayoutBinding from the stub; handleText does nothing
     * while it is null.
     */
    private var pBinding: MarqueeLayoutBinding? = null
    val binding: SummaryTextBindingBase =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_section_group_view,
            this,
            true
        )

    private fun handleText(info: Music?, position: Long, pos: Int) {
        pBinding?.apply {
            root.visible()
            marqueeText.setText(info?.N ?: "")
            secondaryText.text = info?.S
            // pos picks the headline: 300 to 700 inclusive shows cooldown, exactly 800 shows
            // finished, and any other value, such as 750, shows the remaining time formatted from
            // position.
            primaryText.text = when (pos) {
                in 300..700 -> {
                    context.getString(R.string.training_cooldown)
                }

                800 -> {
                    context.getString(R.string.training_finished)
                }

                else -> {
                    String.format(
                        context.getString(R.string.for_the_rest_of),
                        DateFormatter.formatToHourMinSecond(position)
                    )
                }
            }
        }
    }

    override fun dispatchDraw(canvas: Canvas?) {
        paint.run {
            // Reset on every frame because the previous frame left FILL style and a gradient
            // shader on this paint.
            reset()
            strokeWidth = dp1
            style = Paint.Style.STROKE
            color = ContextCompat.getColor(
                context,
                SkinManager.getResId("key_color_current_section_back_line", R.color.section_back_line)
            )
        }
        // Inset by half the 1 dp stroke so the whole outline stays inside the view bounds.
        val rectF = RectF(dp1 / 2, dp1 / 2, width - dp1 / 2, height - dp1 / 2)
        canvas?.drawRoundRect(rectF, dp8, dp8, paint)

        paint.style = Paint.Style.FILL
        val border = paint.strokeWidth
        // The fill sits one stroke width inside the outline, and its right edge is (width - dp1/2)
        // * progress - dp1; with dp1 = 2 px, a 300 px view at progress 0.5 ends at 149.5 - 2 =
        // 147.5.
        val newRect = RectF(
            rectF.left + border,
            rectF.top + border,
            rectF.right * progress - border,
            rectF.bottom - border
        )
        // At progress 0.04 or below, the gradient spans the full width instead of the tiny fill,
        // so the thin sliver shows colors close to the start color.
        val end = if (progress <= 0.04) rectF.right else newRect.right
        val shader = LinearGradient(
            0f,
            0f,
            end,
            0f,
            ContextCompat.getColor(
                context,
                SkinManager.getResId("key_color_current_section_start", R.color.white80)
            ),
            ContextCompat.getColor(
                context,
                SkinManager.getResId("key_color_current_section_end", R.color.current_section_end)
            ),
            Shader.TileMode.CLAMP
        )
        paint.shader = shader
        if (progress > 0) {
            // Below 0.98 the y radius is 0, which makes every corner of the fill square; from 0.98
            // on, all corners round to match the outline.
            canvas?.drawRoundRect(
                newRect,
                dp8,
                if (progress < 0.98) 0f else dp8,
                paint
            )
        }
        // Children are drawn last, on top of the outline and the fill.
        super.dispatchDraw(canvas)
    }

    fun resetViewStatus() {
        binding.run {
            groupMovement.visibility = View.VISIBLE
            placeholder.visibility = View.GONE
            tvMovementName.visibility = View.VISIBLE
            topText.text = null
            tvContent.text = null
            tvFamilyPractice.text = null
            tvLeftTime.text = null
            ViewStubBinder.hideViewStub(stubProxy)
        }
    }

    fun setPlayground(music: Music?, progress: Long, nodeT: Int) {
        // Later calls reuse pBinding directly; if the stub yields any other binding type, it is
        // ignored and pBinding stays null.
        pBinding?.let {
            handleText(music, progress, nodeT)
        } ?: ViewStubBinder.bindingViewStub(binding.stubProxy) { b ->
            when (b) {
                is MarqueeLayoutBinding -> {
                    pBinding = b
                    handleText(music, progress, nodeT)
                }

                else -> {}
            }
        }
    }
}
