/*
 * Adds spans to a SpannableStringBuilder that the caller owns: bitmaps scaled from dp sizes, and
 * colored text with an optional click span and a background color recorded by start index. Neither
 * method sets the text, so the caller applies the builder. Touches go to the TextView, but unless
 * setMovementMethod is true the view reports a touch handled only when mLinkHitFlag is raised
 * during that call, so touches that miss a link are left to the parent.
 */
package com.sysato.taurus_common.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import unnamed.DebouncedClickSpan
import unnamed.DensityUtils
import unnamed.SpanClickMovementMethod
import unnamed.SpannableDrawableSpan

class CustomSpannableTextView : AppCompatTextView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    var mLinkHitFlag = false
    var mPenetrationClick = true
    val mBgSpanColors: MutableMap<Int?, Int?> = HashMap()

    /**
     * Scales by dst/src on each axis, so a 100x50 bitmap sized to 48x48 px gets factors 0.48 and
     * 0.96 and is stretched; if either size is null, the original bitmap is returned.
     */
    private fun imageScale(bitmap: Bitmap, dst_w: Float?, dst_h: Float?): Bitmap {
        if (dst_w == null || dst_h == null) {
            return bitmap
        }
        val src_w = bitmap.width
        val src_h = bitmap.height
        val scale_w = dst_w / src_w
        val scale_h = dst_h / src_h
        val matrix = Matrix()
        matrix.postScale(scale_w, scale_h)
        return Bitmap.createBitmap(bitmap, 0, 0, src_w, src_h, matrix, true)
    }

    fun addSpannableDrawable(
        mSpannableBuilder: SpannableStringBuilder,
        startIndex: Int?,
        endIndex: Int?,
        bitmap: Bitmap,
        dstWidthDp: Int? = null,
        dstHeightDp: Int? = null,
        marginLeftDp: Int? = null,
        marginRightDp: Int? = null,
    ) {
        if (startIndex != null && endIndex != null) {
            // Scaling applies only when both width and height are given, and null margins pass
            // through as null.
            val dstWidth = if (dstWidthDp != null) DensityUtils.dp2px(context, dstWidthDp).toFloat() else null
            val dstHeight = if (dstHeightDp != null) DensityUtils.dp2px(context, dstHeightDp).toFloat() else null
            val marginLeft = if (marginLeftDp != null) DensityUtils.dp2px(context, marginLeftDp) else null
            val marginRight = if (marginRightDp != null) DensityUtils.dp2px(context, marginRightDp) else null
            val bmp = imageScale(bitmap, dstWidth, dstHeight)
            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the range outside the
            // span.
            mSpannableBuilder.setSpan(
                SpannableDrawableSpan(
                    context,
                    bmp,
                    marginLeft,
                    marginRight,
                ),
                startIndex,
                endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    fun addSpannableText(
        mSpannableBuilder: SpannableStringBuilder,
        startIndex: Int?,
        endIndex: Int?,
        textColor: Int,
        safeSpanClickListener: DebouncedClickSpan? = null,
        penetrationClick: Boolean = true,
        bgColor: Int = 0,
    ) {
        // These two assignments run even when the indices are null and no span is added.
        this.mPenetrationClick = penetrationClick
        movementMethod = SpanClickMovementMethod.get()
        if (startIndex != null && endIndex != null) {
            safeSpanClickListener?.let {
                mSpannableBuilder.setSpan(it, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // textColor is a color resource id, which is resolved through ContextCompat.
            mSpannableBuilder.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, textColor)),
                startIndex,
                endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // Keyed by start index, so a second span starting at the same index replaces the first
            // one's color.
            mBgSpanColors[startIndex] = bgColor
        }
    }

    var setMovementMethod = false

    // Unless a movement method is set, the touch only counts as handled when a link was hit.
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (setMovementMethod) {
            return super.onTouchEvent(event)
        }

        // Cleared before super so that a flag left by an earlier touch cannot mark this one as
        // handled.
        mLinkHitFlag = false

        super.onTouchEvent(event)

        return mLinkHitFlag
    }
}
