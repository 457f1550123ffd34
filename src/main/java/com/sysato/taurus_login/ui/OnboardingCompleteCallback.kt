/*
 * Callback for the onboarding-complete request: it suppresses the dialog and toast, and on success
 * stores an OnboardingInfo marked complete, as JSON, under the OnboardingInfo key in the default
 * MMKV store. Failures leave the stored value untouched.
 */
package com.sysato.taurus_login.ui

import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_common.datasource.entity.OnboardingInfo
import com.tencent.mmkv.MMKV
import unnamed.ApiCallback
import unnamed.JsonUtils

internal class OnboardingCompleteCallback(model: BaseViewModel?) :
    ApiCallback<Void?>(model) {

    override fun isShowDialog(): Boolean {
        return false
    }

    override fun isShowToast(): Boolean {
        return false
    }

    override fun onSuccess(result: Void?) {
        super.onSuccess(result)
        //标记登录-订阅顾问页面已完成
        val mmkv = MMKV.defaultMMKV()
        val onboardingInfo = OnboardingInfo()
        onboardingInfo.complete = true
        mmkv.encode("OnboardingInfo", JsonUtils.toJSONString(onboardingInfo))
    }
}
