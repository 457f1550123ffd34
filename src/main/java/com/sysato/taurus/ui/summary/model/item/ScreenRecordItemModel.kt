/*
 * A screen recording card in the summary list. Binding does no view work, and clickItemView opens
 * DownloadScreenActivity with the record's trainingRecordId under the "id" key. It then reports a
 * click event carrying the inherited order and a fixed module key.
 */
package com.sysato.taurus.ui.summary.model.item

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus.entity.ScreenRecord
import com.sysato.taurus.ui.download.DownloadScreenActivity
import com.sysato.taurus.ui.summary.model.CourseSummaryModel
import unnamed.BuriedPointTracker

class ScreenRecordItemModel(val screenRecord: ScreenRecord, summaryModel: CourseSummaryModel): AbstractSummaryItemModel(summaryModel){

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
    }
    fun clickItemView(){
        viewModel.startActivity(
            DownloadScreenActivity::class.java,
            Bundle().also {
                it.putString("id", screenRecord.trainingRecordId)
            }
        )
        BuriedPointTracker.buriedPointV2("training_summary", "click") {
            it.put("element_name", "screenrecord_module")
            // order is sent in its string form.
            it.put("modular_order", "$order")
            it.put("modular_key", "Module_Screenrecord")
        }
    }
}
