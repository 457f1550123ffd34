/*
 * Drives a course feedback dialog: it binds a list of appraisal labels into a RecyclerView and
 * submits the chosen label to the server. Each bound row shows the label's value. A click on a row
 * submits the label's key for the current trainingRecordId and also posts the label's value on
 * labelEvent. After a successful submit, a thank-you toast is shown and dismissEvent fires true so
 * the view can close. trainingRecordId should be set before any row is clicked, because the click
 * reads it at that moment.
 */
package com.sysato.taurus.ui.course.model

import android.app.Application
import android.widget.TextView
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.entity.AppraisalLabel
import com.sysato.taurus.entity.AppraisalParam
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_base.utils.ToastUtils
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding
import unnamed.ApiCallback
import unnamed.EventLiveData
import unnamed.SafeClickListener2
import unnamed.TaurusRepository

/**
 * 课程评价viewModel
 */
class CourseFeedbackModel(application: Application) : BaseViewModel(application) {

    /**
     * When not null, this must hold a numeric string, because submitFeedback converts it with
     * toLong(); a null id is sent as null.
     */
    var trainingRecordId: String? = null // 训练记录id

    val dismissEvent = EventLiveData<Boolean>()// 关闭事件

    val labelEvent = EventLiveData<String>()// 标签选中事件

    val feedbackList = ObservableArrayList<AppraisalLabel.Label>()// 评价列表

    val itemBinding = ItemBinding.of<AppraisalLabel.Label>(BR.labelInfo, R.layout.item_course_evaluation)

    val adapter = object : BindingRecyclerViewAdapter<AppraisalLabel.Label>() {
        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int,
            payloads: List<Any?>
        ) {
            // super binds the label through itemBinding first. The text and click listener are
            // then set on top, using the item at the same position in feedbackList, so the
            // adapter's items and feedbackList have to match.
            super.onBindViewHolder(holder, position, payloads)
            val label = feedbackList[position]
            holder.itemView.findViewById<TextView>(R.id.radio_button).text = (label.value)
            holder.itemView.setOnClickListener(SafeClickListener2 {
                // Label clicks send no comment. The label event is posted right away and does not
                // wait for the submit to succeed.
                submitFeedback(trainingRecordId, null, label.key)
                labelEvent.value = (label.value)
            })
        }
    }

    fun submitFeedback(trainingRecordId: String?, comment: String?, label: String?) {
        TaurusRepository.getInstance().appraisalSubmit(
            AppraisalParam(
                trainingRecordId?.toLong(),
                "TRAINING_RECORD_INEFFECTIVE"
            ).also {
                it.comment = comment
                // A null label sends no label list at all; otherwise a one-element list holding
                // the key is sent.
                it.appraisalLabel = if (label == null) null else mutableListOf(label)
            },
            object : ApiCallback<Void>() {
                override fun onSuccess(data: Void?) {
                    super.onSuccess(data)
                    ToastUtils.showToast(R.string.program_evaluation_thank_you_for_your_feedback)
                    dismissEvent.value = (true)
                }
            }
        )
    }
}
