/*
 * A title row for home cards. It inflates its layout into itself and takes its initial title from
 * a styled attribute. It also lets callers change the title, show or hide the "look at all" link,
 * and react to clicks on it.
 */
package com.sysato.taurus.ui.main.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.sysato.taurus.R
import unnamed.MainHomeCardTitleViewBinding
import unnamed.SafeClickListener
import unnamed.gone
import unnamed.visible

/**
 *包名: com.sysato.taurus.ui.main.widget
 *
 *描述: 首页Card 标题
 */
class HomeCardTitleView : ConstraintLayout {

    /**
     * Both short constructors pass null attrs and -1 as defStyleAttr to the three-argument one,
     * where all setup happens.
     */
    constructor(context: Context) : this(
        context, null
    )

    constructor(context: Context, attrs: AttributeSet?) : this(
        context, attrs, -1
    )

    private val binding: MainHomeCardTitleViewBinding

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {

        // Passing this with attachToRoot true adds the inflated layout as a child of this view.
        binding = DataBindingUtil.inflate<MainHomeCardTitleViewBinding>(
            LayoutInflater.from(getContext()
        ), R.layout.main_home_card_title_view, this, true)


        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.HomeCardTitleView,
            defStyleAttr,
            0
        )

        // Index 0 is the first attribute of the HomeCardTitleView styleable. It gives null when
        // unset, and the title then stays empty. The typed array must not be read after recycle.
        binding.tvTitle.text = typedArray.getString(0)
        typedArray.recycle()
    }


    fun setHomeCardTitle(name: String){
        binding.tvTitle.text = name
    }

    /**
     * 是否显示“查看全部”
     */
    fun setLookAtAllEnable(value : Boolean){
        if(value){
            visible(binding.tvLookAtAll)
        }else{
            gone(binding.tvLookAtAll)
        }
    }

    /**
     * Each call replaces the previous listener. The caller's listener receives tvLookAtAll as the
     * clicked view, not this title row.
     */
    fun setOnLookAtAllListener(listener: View.OnClickListener){
        binding.tvLookAtAll.setOnClickListener(SafeClickListener {
            listener.onClick(binding.tvLookAtAll)
        })
    }



}
