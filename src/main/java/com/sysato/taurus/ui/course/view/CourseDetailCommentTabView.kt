/*
 * A three-tab strip for comment, leader and rank. Each tab has a text label and a divider line.
 * selectTab stores the chosen index in an observable and restyles the tabs, marking the selected
 * one with bold text, white color and a visible divider. The layout binds to this view and formats
 * the comment count through getCommentTotalNumStr. hideShowView shows or hides the strip from a
 * scroll offset.
 */
package com.sysato.taurus.ui.course.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat.getColor
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableInt

import com.sysato.taurus.R

import unnamed.CourseDetailCommentTabBinding
import unnamed.inVisible
import unnamed.visible

class CourseDetailCommentTabView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = -1
) : LinearLayout(context, attrs, defStyleAttr) {

    val binding: CourseDetailCommentTabBinding = DataBindingUtil.inflate(
        LayoutInflater.from(this.context), R.layout.course_detail_comment_tab, this, true
    )

    /**
     * The order here must match tabDividerList, because selectTab pairs the two lists by index: 0
     * comment, 1 leader, 2 rank.
     */
    private val tabTxtList: List<TextView> by lazy {
        listOf(binding.courseTabBtnComment, binding.courseTabBtnLeader, binding.courseTabBtnRank)
    }
    private val tabDividerList: List<View> by lazy {
        listOf(binding.courseTabDividerLineComment, binding.courseTabDividerLineLeader, binding.courseTabDividerLineRank)
    }
    private val selectedTextColor = getColor(this.context, R.color.White)
    private val unselectedTextColor = getColor(this.context, R.color.White_alpha_50)

    val commentCountEvent = ObservableInt(0)
    val selectIndex = ObservableInt(0)

    init {
        isClickable = true
        binding.tabView = this
    }

    /**
     * Zero or a negative count gives an empty string, so no number is shown. 10000 gives "1w+" and
     * 42 gives "42".
     */
    fun getCommentTotalNumStr(commentCount: ObservableInt): String {
        return commentCount.get().let {
            when {
                it > 0 -> {
                    if (it > 9999) "1w+" else it.toString()
                }
                else -> { "" }
            }
        }
    }

    fun hideShowView(scrollY: Int, heightDp: Int) {
        // Shown only while heightDp is strictly greater than scrollY. The two values are compared
        // directly, with no unit conversion.
        visibility = if (heightDp > scrollY) View.VISIBLE else View.GONE
    }

    fun selectTab(index: Int = 0) {
        // The index is stored before the early return, so binding observers see it even when the
        // styling is unchanged. An index outside 0..2 throws when the lists are read.
        selectIndex.set(index)
        // A bold typeface marks the tab that is already selected, so selecting it again skips the
        // restyle loop.
        if (tabTxtList[index].typeface == Typeface.DEFAULT_BOLD) {
            return
        }

        tabTxtList.forEachIndexed { i: Int, tab: TextView ->
            if (i == index) {
                // 需要选中的tab
                tab.setTextColor(selectedTextColor)
                tab.typeface = Typeface.DEFAULT_BOLD
                val divider = tabDividerList[i]
                divider.visible()
            } else {
                tab.setTextColor(unselectedTextColor)
                tab.typeface = Typeface.DEFAULT
                val divider = tabDividerList[i]
                divider.inVisible()
            }
        }
    }
}
