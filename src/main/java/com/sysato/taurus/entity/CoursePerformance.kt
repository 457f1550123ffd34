/*
 * Shows the performances of a multiplayer result in a RecyclerView and opens a training summary
 * when a row is clicked. The constructor copies the source list into an observable list, which the
 * adapter renders with the item layout. Each bound row gets a click listener that looks up its
 * performance by position and passes it to goToSummary. roomId must be set before a click for the
 * analytics event to carry it.
 */
package com.sysato.taurus.entity

import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView

import java.io.Serializable

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding

import unnamed.BuriedPointTracker
import unnamed.Router
import unnamed.SafeClickListener2

class CoursePerformance(multiplayerPerformance: MultiplayerPerformance) : Serializable {
    var roomId: String? = null
    val performanceList = ObservableArrayList<Performance>()
    val itemBinding = ItemBinding.of<Performance>(BR.item, R.layout.item_tab_course_performance)
    val adapter = object : BindingRecyclerViewAdapter<Performance>() {
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
            super.onBindViewHolder(holder, position, payloads)
            holder.itemView.setOnClickListener(SafeClickListener2 {
                // The position is captured at bind time and may be stale once the list shrinks, so
                // the index is checked before reading.
                if (performanceList.size > position) {
                    val data = performanceList[position]
                    goToSummary(data)
                }
            })
        }
    }
    init {
        multiplayerPerformance.performanceList?.let {
            performanceList.addAll(it)
        }
    }

    private fun goToSummary(performance: Performance) {
        // Incomplete performances are ignored, with no navigation and no tracking event.
        if(!performance.complete) {
            return
        }
        Router.getInstance()
            .build("/taurus/CourseSummaryActivity")
            .withString("id", performance.trainingRecordId)
            .navigation()
        BuriedPointTracker.Analytics.buriedPointV2(
            "room_training_summary",
            "click",
            { params ->
                params["element_name"] = "record_card"
                params["record_id"] = performance.trainingRecordId
                params["room_id"] = roomId
            })
    }

}
