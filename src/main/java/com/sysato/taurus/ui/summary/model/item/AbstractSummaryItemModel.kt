/*
 * Base for each row of the course summary list: it holds the shared CourseSummaryModel, exposes
 * the summary's training record, content and grade, and leaves drawing the row into a RecyclerView
 * holder to bindViewHolder.
 */
package com.sysato.taurus.ui.summary.model.item

import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus.entity.TrainingContent
import com.sysato.taurus.entity.TrainingRecord
import com.sysato.taurus.entity.TrainingResult
import com.sysato.taurus.ui.summary.model.CourseSummaryModel
import unnamed.BaseItemViewModel

abstract class AbstractSummaryItemModel(viewModel: CourseSummaryModel) :
    BaseItemViewModel<CourseSummaryModel>(viewModel) {

    abstract fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int)

    /**
     * Each of these is lazy, so courseSummary is read on first access and that value is kept even
     * if the model later gets a new courseSummary.
     */
    val trainingRecord: TrainingRecord? by lazy { viewModel.courseSummary.trainingRecord }
    val trainingContent: TrainingContent? by lazy { viewModel.courseSummary.trainingContent }
    val trainingGrade: TrainingResult? by lazy { viewModel.courseSummary.trainingGrade }
    var modularId: Long = 0
    var order: Int = 0
}
