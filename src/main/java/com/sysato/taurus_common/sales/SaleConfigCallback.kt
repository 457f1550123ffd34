/*
 * Receives the sales-float configuration requested by SalesGuideHelper.requestConfig and forwards
 * non-null content to startShowSaleConfig; a null result reaches only the base class.
 */
package com.sysato.taurus_common.sales

import android.app.Activity
import com.sysato.taurus_common.datasource.entity.SplashContent
import unnamed.ApiCallback

/**
 * 请求悬浮窗配置
 */
class SaleConfigCallback(private val activity: Activity) : ApiCallback<SplashContent>() {
    override fun onSuccess(data: SplashContent?) {
        super.onSuccess(data)
        data?.let {
            SalesGuideHelper.startShowSaleConfig(activity, data)
        }
    }
}
