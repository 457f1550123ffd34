/*
 * Like-request callback that uses the base dialog and toast handling, and runs a caller-given
 * action only after the request succeeds.
 */
package com.sysato.taurus.ui.main.plan.adapter

import com.sysato.taurus_base.base.BaseViewModel
import unnamed.ApiCallback

class PlanLikeCallback(private val successOperation: () -> Unit, model: BaseViewModel) :
    ApiCallback<Any>(model) {

    override fun isShowDialog(): Boolean {
        return true
    }

    override fun onError(code: String?, message: String?) {
        super.onError(code, message)
    }

    override fun onSuccess(result: Any?) {
        super.onSuccess(result)
        // onError does not call this action, so a failed request leaves the caller's state
        // unchanged.
        successOperation()
    }

    override fun isShowToast(): Boolean {
        return true
    }
}
