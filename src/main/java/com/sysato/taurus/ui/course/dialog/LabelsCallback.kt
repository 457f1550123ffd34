/*
 * Turns a successful label response into an open CourseEarlyDialog over the current activity. It
 * sets the dialog to be destroyed on dismiss and passes it the first group's labels and the record
 * id. Nothing is shown when there is no current activity or the data is null.
 */
package com.sysato.taurus.ui.course.dialog

import com.sysato.taurus.entity.AppraisalLabel
import com.sysato.taurus.entity.LabelParam
import unnamed.ApiCallback
import unnamed.AppManager
import unnamed.ObjectUtils
import com.lxj.xpopup.XPopup

/**
 * 过程中退出原因反馈
 */
internal class LabelsCallback(private val param: LabelParam) :
    ApiCallback<List<AppraisalLabel>>() {
    override fun onSuccess(data: List<AppraisalLabel>?) {
        super.onSuccess(data)
        val currentActivity = AppManager.getAppManager().currentActivity()
        if (ObjectUtils.isNotNull(currentActivity) && data != null) {
            XPopup.Builder(currentActivity)
                .isDestroyOnDismiss(true)
                .asCustom(
                    CourseEarlyDialog(
                        currentActivity
                    ).apply {
                        if (data.isNotEmpty()) {
                            labelList = data[0].labels
                        }
                        trainingRecordId = param.trainingRecordId
                    }
                )
                .show()
        }
    }
}
