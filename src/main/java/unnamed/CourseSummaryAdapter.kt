/*
 * Lets the binding adapter bind each row first, then passes the holder and position to the
 * matching entry of summaryModel.summaryList when that entry is an AbstractSummaryItemModel; other
 * entries get only the default binding.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

import com.sysato.taurus.ui.summary.model.CourseSummaryModel
import com.sysato.taurus.ui.summary.model.item.AbstractSummaryItemModel

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter

class CourseSummaryAdapter(private val summaryModel: CourseSummaryModel) :
    BindingRecyclerViewAdapter<Any?>() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        val item = summaryModel.summaryList[position]
        if (item is AbstractSummaryItemModel) {
            item.bindViewHolder(holder, position)
        }
    }
}
