/*
 * A white comment bar that binds its own layout to itself. The layout reads the comment count from
 * an observable field and formats it for display. Scroll offsets passed in decide two things:
 * whether the bar is shown, and whether its write-comment entrance is shown. The entrance appears
 * only after a further fixed distance.
 */
package com.sysato.taurus.ui.course.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField

import com.sysato.taurus.R
import com.sysato.taurus.widget.SafeClickListener

import unnamed.CommentViewBinding
import unnamed.DensityUtils

/**
 * 评论输入区域
 */
class CommentView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : ConstraintLayout(context!!, attrs, defStyleAttr) {

    private val binding: CommentViewBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(this.context),
            R.layout.layout_comment_view,
            this,
            true
        )

    //评论总数
    var commentCountEvent = ObservableField(0)
        private set

    /**
     * Converted from 60 dp to pixels once, when the view is built, using the density at that time.
     */
    private val hideThresholdPx = DensityUtils.dp2px(this.context, 60)

    init {
        // Makes the layout use this view as its source, so bound expressions can call
        // getCommentTotalNumStr and observe commentCountEvent.
        binding.viewModel = this
        setBackgroundColor(Color.WHITE)
    }

    /**
     * A count of 10000 gives "1w+", 9999 gives "9999", and a null field gives "0".
     */
    fun getCommentTotalNumStr(): String {
        return if (commentCountEvent.get() != null) {
            if (commentCountEvent.get()!! > 9999) {
                "1w+"
            } else commentCountEvent.get().toString()
        } else {
            "0"
        }
    }


    /**
     * A null count is ignored, so the earlier count stays on screen.
     */
    fun setCommentCount(count: Int?) {
        count?.let {
            commentCountEvent.set(it)
        }
    }

    /**
     * Example with paddingBottom 200 and a threshold of 180 px: scrollY 150 hides the whole bar,
     * 300 shows the bar without the entrance, and 400 shows both.
     */
    fun setCommentVisibility(currentScrollY: Int, paddingBottomPx: Int) {
        val totalHeightPx = paddingBottomPx

        // ----------------------
        // 评论入口条件
        // scrollY >= paddingBottom
        // ----------------------
        visibility = if (currentScrollY >= totalHeightPx) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // ----------------------
        // 评论输入框条件
        // scrollY <= paddingBottom + hideThreshold
        // ----------------------
        binding.commentEntrance.visibility = if (currentScrollY <= totalHeightPx + hideThresholdPx) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    fun setWriteCommentListener(listener: SafeClickListener) {
        binding.commentEntrance.setOnClickListener(listener)
    }
}
