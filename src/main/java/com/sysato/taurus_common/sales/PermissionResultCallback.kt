/*
 * Receives the answer to the floating-window permission request. A grant re-enters
 * SalesGuideHelper.startShowSaleConfig, which checks permission again before showing the float. A
 * refusal only shows the permission toast.
 */
package com.sysato.taurus_common.sales

import android.app.Activity
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.R
import com.sysato.taurus_common.datasource.entity.SplashContent

/**
 * 悬浮窗授权结果回调
 */
class PermissionResultCallback(
    private val activity: Activity,
    private val content: SplashContent
) : unnamed.PermissionResultCallback {

    override fun permissionResult(enable: Boolean) {
        if (enable) { //用户赋予权限
            SalesGuideHelper.startShowSaleConfig(activity, content)
        } else { //用户未赋予权限
            ToastUtils.showToast(R.string.sales_permission_tips)
        }
    }

}
