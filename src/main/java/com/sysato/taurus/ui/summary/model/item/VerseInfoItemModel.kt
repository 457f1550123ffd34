/*
 * Builds the list model for a course summary's song section: a title row followed by each
 * VerseInfo of the summary's stadium module, bound through a class-to-layout map and a custom
 * adapter. The init block fills verseInfoList once, and the adapter reads its size while binding
 * to hide the divider on the last row. Verses with a relationContentId get an arrow and a click
 * that opens the course detail page and logs a click event, while the others get neither. A
 * display event is logged once at construction, and only when there are verses.
 */
package com.sysato.taurus.ui.summary.model.item

import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding

import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.entity.CourseSummary
import com.sysato.taurus.entity.StadiumModule

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter

import unnamed.BuriedPointTracker
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import unnamed.VerseInfoBindingBase
import unnamed.Router
import unnamed.SafeClickListener
import unnamed.gone
import unnamed.visible

class VerseInfoItemModel(val courseSummary: CourseSummary? = null) {

    /**
     * Holds Any so the String title and the VerseInfo rows can share one list, with each item's
     * class picking its layout.
     */
    val verseInfoList = ObservableArrayList<Any>()

    // 45 is the binding variable id used for both item layouts
    val verseInfoBinding = OnItemBindClass<Any>().apply {
        map(String::class.java, 45, R.layout.item_verse_info_title)
        map(StadiumModule.VerseInfo::class.java, BR.item, R.layout.layout_course_summary_dance_item)
    }

    val adapter = object : BindingRecyclerViewAdapter<Any>() {

        override fun onBindBinding(binding: ViewDataBinding, variableId: Int, layoutRes: Int, position: Int, item: Any) {
            super.onBindBinding(binding, variableId, layoutRes, position, item)
            // Only verse rows get this handling; the title row keeps the default binding.
            if (binding is VerseInfoBindingBase && item is StadiumModule.VerseInfo) {
                // Positions count the title row, so with three verses the size is 4 and only
                // position 3 hides its divider.
                if (position == verseInfoList.size - 1) {
                    binding.vLine.gone()
                } else {
                    binding.vLine.visible()
                }
                // Copied to a local so the null check still holds inside the click lambda.
                val relationContentId = item.relationContentId
                if (relationContentId != null) {
                    binding.verseNameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_common_arrow_right, 0)
                    binding.root.setOnClickListener(SafeClickListener {
                        Router.getInstance().build("/taurus/NewCourseDetailActivity")
                                .withString("contentId", "$relationContentId")
                                .navigation()
                        BuriedPointTracker.buriedPointV2("training_summary", "click") { map ->
                            map.put("element_name", "song_index")
                            map.put("record_id", courseSummary?.trainingRecord?.trainingRecordId?.toString())
                            map.put("verse_id", item.verseId?.toString())
                            map.put("content_id", "${item.relationContentId}")
                        }
                    })
                } else {
                    // Rows are recycled, so the arrow is cleared explicitly when this verse has no
                    // linked content; the click listener set for an earlier item is removed too.
                    binding.verseNameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    binding.root.setOnClickListener(null)
                }
            }
        }

    }

    init {
        courseSummary?.stadiumModule?.verseInfoList?.let {
            if (it.size > 0) {
                // The String element maps to the title layout, so the title appears only when
                // there is at least one verse.
                verseInfoList.add("")
                verseInfoList.addAll(it)
                BuriedPointTracker.buriedPointV2("training_summary", "display") { map ->
                    map.put("element_name", "song_performance_module")
                    map.put("record_id", courseSummary.trainingRecord?.trainingRecordId?.toString())
                }
            }
        }
    }

}
