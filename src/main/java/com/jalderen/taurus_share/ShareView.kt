/*
 * A vertical, centred LinearLayout inflates layout_share_view through data binding, then styles
 * its image and label from the ShareView styleable attributes: image resource, square image size,
 * text, text size, colour and top margin.
 */
package com.jalderen.taurus_share

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import unnamed.AvatarBindingBase

@SuppressLint("Recycle")
class ShareView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = -1
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: AvatarBindingBase

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(this.context), R.layout.layout_share_view, this, true
        )
        // 把自定义属性的定义映射到类中的常量
        val typedArray = context?.obtainStyledAttributes(
            attrs,
            R.styleable.ShareView, defStyleAttr, -1
        )
        // Missing attributes fall back to the defaults given here. share_img_wh defaults to -1,
        // which equals MATCH_PARENT for both width and height, and share_margin defaults to a top
        // margin of -1 px. The text size is read in pixels, so the default is 12 px.
        typedArray?.apply {
            binding.imageView.setImageResource(getResourceId(R.styleable.ShareView_share_img, -1))
            // The existing layout params are changed in place during construction, before the
            // first layout pass, so they take effect without requestLayout.
            binding.imageView.layoutParams.also {
                val wh = getDimensionPixelSize(R.styleable.ShareView_share_img_wh, -1)
                it.width = wh
                it.height = wh
            }
            binding.textView.also {
                it.text=getString(R.styleable.ShareView_share_text)
                it.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimension(R.styleable.ShareView_share_textSize, 12f))
                it.setTextColor(getColor(R.styleable.ShareView_share_textColor, -0x1))
                // This cast works only while textView's parent in the layout is a LinearLayout;
                // under any other parent it throws ClassCastException.
                val layoutParams = it.layoutParams as LayoutParams
                layoutParams.topMargin = getDimensionPixelSize(R.styleable.ShareView_share_margin, -1)
            }
        }
        // When context is null, no attributes are read and the inflated layout keeps its own
        // values.
        typedArray?.recycle()
    }
}
