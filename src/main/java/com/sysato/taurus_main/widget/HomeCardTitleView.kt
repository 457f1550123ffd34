/*
 * A card header with a title and an optional "look at all" link. The title comes from the leftText
 * XML attribute at construction and can be replaced later with setHomeCardTitle.
 */
package com.sysato.taurus_main.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.sysato.taurus_main.R
import unnamed.DataBindingUtil
import unnamed.LambdaClickListener
import unnamed.MainHomeCardTitleViewBinding
import unnamed.gone
import unnamed.visible

/**
 * <pre>
 *     desc   : 首页卡片标题条
 * <pre>
 */
class HomeCardTitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: MainHomeCardTitleViewBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.main_home_card_title_view, this, true)

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.HomeCardTitleView, defStyleAttr, 0)
        // getString returns null when leftText is not set in XML, and then the title starts empty.
        binding.tvTitle.text = typedArray.getString(R.styleable.HomeCardTitleView_leftText)
        // The TypedArray must be recycled once the value is read.
        typedArray.recycle()
    }

    fun setHomeCardTitle(name: String) {
        binding.tvTitle.text = name
    }

    fun setLookAtAllEnable(enable: Boolean) {
        if (enable) {
            binding.tvLookAtAll.visible()
        } else {
            // gone removes the link from layout instead of just hiding it, so the title can use
            // the freed space.
            binding.tvLookAtAll.gone()
        }
    }

    fun setOnLookAtAllListener(listener: OnClickListener) {
        binding.tvLookAtAll.setOnClickListener(LambdaClickListener {
            // The listener gets tvLookAtAll as the clicked view, not this header.
            listener.onClick(binding.tvLookAtAll)
        })
    }
}
