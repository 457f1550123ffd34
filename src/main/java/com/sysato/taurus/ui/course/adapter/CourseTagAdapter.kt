/*
 * Shows a course's tags in a list, styling each by its item type, reporting a display event on
 * every bind, and reporting a click and opening a tag list page when a special tag is tapped. Once
 * attached, it looks for a fully visible special tag and anchors a one-time tip bubble above it.
 * The stored tips flag is cleared before the bubble is shown, so later checks, including the ones
 * run whenever scrolling stops, do nothing.
 */
package com.sysato.taurus.ui.course.adapter

import android.content.res.ColorStateList
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysato.taurus.R
import com.sysato.taurus.entity.TagsBean
import com.sysato.taurus.ui.course.view.CourseTagTipsWindow
import com.sysato.taurus_common.router.TaurusRouter
import com.lxj.xpopup.enums.PopupPosition
import unnamed.BuriedPointTracker
import unnamed.LocalSettings
import com.lxj.xpopup.XPopup
import unnamed.ResourceHelper
import unnamed.SafeClickListener2
import unnamed.dp

/**
 * 课程详情页标签展示&跳转
 */
class CourseTagAdapter(
    data: MutableList<CourseTagMultiEntity>,
    private val contentId: String
) : BaseMultiItemQuickAdapter<CourseTagMultiEntity, BaseViewHolder>(data) {

    /**
     * Normal and important tags share one layout and differ only in the colors set in convert;
     * special tags use their own layout.
     */
    init {
        addItemType(
            CourseTagMultiEntity.TYPE_NORMAL,
            R.layout.layout_item_course_tag
        )
        addItemType(
            CourseTagMultiEntity.TYPE_IMPORT,
            R.layout.layout_item_course_tag
        )
        addItemType(
            CourseTagMultiEntity.TYPE_SPECIAL,
            R.layout.layout_item_course_special_tag
        )
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The scroll listener is only added if the tips flag was set at attach time; each time
        // scrolling settles it checks again, and once the flag is cleared the checks return false
        // without looking at any views.
        if (checkShowTips(recyclerView)) {
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        checkShowTips(recyclerView)
                    }
                }
            })
        }
    }

    /**
     * Returns whether the flag was set, not whether a tip was shown: the view lookup is posted to
     * run after layout, so its outcome is only known later.
     */
    private fun checkShowTips(recyclerView: RecyclerView): Boolean {
        if (LocalSettings.getCourseTagTips()) {
            // Requires a LinearLayoutManager; any other layout manager makes this cast throw.
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            recyclerView.post {
                val firstVisiablePosition =
                    layoutManager.findFirstCompletelyVisibleItemPosition()
                val lastVisiablePosition = layoutManager.findLastCompletelyVisibleItemPosition()
                // With no fully visible item both positions are NO_POSITION (-1), so the range
                // holds only -1 and the bounds check below skips it.
                for (i in firstVisiablePosition..lastVisiablePosition) {
                    if (data.size <= i || i < 0) {
                        continue
                    }

                    val courseTagMultiEntity = data[i]
                    if (courseTagMultiEntity.itemType == CourseTagMultiEntity.TYPE_SPECIAL) {
                        val view = layoutManager.findViewByPosition(i)
                        if (view != null) {
                            // Cleared before showing so the tip appears at most once, even when
                            // several special tags are visible; the break stops at the first one
                            // found.
                            LocalSettings.setCourseTagTips(false)
                            showTips(view)
                            break
                        }
                    }
                }
            }
            return true
        }

        return false
    }

    override fun convert(holder: BaseViewHolder, item: CourseTagMultiEntity) {
        val tvTagName = holder.getView<TextView>(R.id.tag_name)
        tvTagName.text = item.data.tagName

        // Runs on every bind, so a tag scrolled out of view and back in is reported again.
        logDisplay(item.itemType, item.data.tagCode)

        when (item.itemType) {
            CourseTagMultiEntity.TYPE_IMPORT -> {
                //重点标签，预留定制化
                tvTagName.backgroundTintList =
                    ColorStateList.valueOf(ResourceHelper.getColor(R.color.F_0_0_1))
                tvTagName.setTextColor(ResourceHelper.getColor(R.color.Y_100_25))
            }
            CourseTagMultiEntity.TYPE_NORMAL  -> {
                tvTagName.backgroundTintList =
                    ColorStateList.valueOf(ResourceHelper.getColor(R.color.course_tag_normal_bg))
                tvTagName.setTextColor(ResourceHelper.getColor(R.color.course_tag_normal_text))
            }
            // Only special tags get a click handler; normal and important tags are not clickable
            // here.
            CourseTagMultiEntity.TYPE_SPECIAL                                           -> {
                holder.itemView.setOnClickListener(SafeClickListener2 {
                    logClick(item.data.tagCode)
                    jumpTagList(item.data)
                })
            }
        }
    }

    /**
     * The tag name is URI-encoded so characters such as spaces or & stay inside the tagName query
     * value.
     */
    private fun jumpTagList(bean: TagsBean) {
        TaurusRouter.open(
            context,
            "sysato://flutter/course_tag?tagCode=${bean.tagCode}" +
                "&tagName=${Uri.encode(bean.tagName)}"
        )
    }

    private fun logClick(tagCode: String) {
        BuriedPointTracker.buriedPointV2("content_detail", "click") { map ->
            map.put("element_name", "course_tag")
            map.put("tag_type", "special")
            map.put("tag_code", tagCode)
            map.put("content_id", contentId)
        }
    }

    private fun logDisplay(tagType: Int, tagCode: String) {
        BuriedPointTracker.buriedPointV2("content_detail", "display") { map ->
            map.put("element_name", "course_tag")
            // Maps item type to the reported label: 1 gives major, 3 gives special, anything else
            // gives general.
            map.put("tag_type", "${if (tagType == CourseTagMultiEntity.TYPE_IMPORT) "major" else if (tagType == CourseTagMultiEntity.TYPE_SPECIAL) "special" else "general"}")
            map.put("tag_code", tagCode)
            map.put("content_id", contentId)
        }
    }

    /**
     * The bubble sits 8dp above the tag, centered horizontally, has no dimmed background and is
     * destroyed when dismissed.
     */
    private fun showTips(view: View) {
        val popup = XPopup.Builder(context)
            .isCenterHorizontal(true)
            .isDestroyOnDismiss(true)
            .atView(view)
            .hasShadowBg(false)
            .offsetY(8.dp)
            .popupPosition(PopupPosition.Top)
            .asCustom(
                CourseTagTipsWindow(context)
                    .setBubbleGradientBgColor(
                        ResourceHelper.getColor(R.color.C_0_0_1),
                        ResourceHelper.getColor(R.color.F_0_0_2)
                    )
                    .setArrowWidth(14.dp)
                    .setArrowHeight(10.dp)
            )
        popup.show()
    }
}
