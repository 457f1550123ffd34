/*
 * Handles the reply to the end-data request: failures are logged, and a success stores the result
 * on the view model and opens page 2 when the result is non-null.
 */
package com.sysato.virgo.training.continuous.viewmodel

import com.sysato.virgo.entity.ContinuousResult
import unnamed.ApiObserver
import unnamed.AppLog

/**
 * 结束数据请求回调处理
 *
 */
class EndDataCallback(private val model: StadiumCompleteViewModel) :
    ApiObserver<ContinuousResult>() {
    override fun onError(errorCode: String?, errorInfo: String?) {
        super.onError(errorCode, errorInfo)
        AppLog.e("$errorCode $errorInfo")
    }

    override fun onSuccess(continuousResult: ContinuousResult?) {
        super.onSuccess(continuousResult)
        // A null success is stored too, so requestEndData's duplicate check still allows a later
        // retry.
        model.continuousResult = continuousResult
        if (continuousResult != null) {
            model.showPage(2)
        }
    }
}
