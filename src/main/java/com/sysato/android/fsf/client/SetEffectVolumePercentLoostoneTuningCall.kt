/*
 * Sends an effect volume percent request as a generic Loostone tuning call: params are stored in a
 * Bundle by position, passed with the package name and method name to the service, and the
 * "return_val" from the reply is logged and returned inside an FsfResult.
 */
package com.sysato.android.fsf.client

import android.os.Bundle
import com.sysato.android.fsf.constant.Keys
import unnamed.AppLog
import unnamed.FsfResult
import unnamed.IFsfRemoteService

/**
 * 设置音效音量百分比的调用方法
 * @property method 要调用的远程方法名
 * @property params 传递给远程方法的参数数组
 */
internal class SetEffectVolumePercentLoostoneTuningCall(private val method: String, private val  params: Array<out Any?>) :
    (IFsfRemoteService) -> FsfResult<Unit> {

    /**
     * 执行远程调用操作
     * @param service 远程服务接口实例
     * @return 操作结果封装对象
     */
    override fun invoke(service: IFsfRemoteService): FsfResult<Unit> {
        // 将参数封装到Bundle中，用于跨进程传递
        val param = Bundle().apply {
            // 遍历所有参数并按类型存储到Bundle中
            var i = 0
            // An empty params array still sends an empty Bundle.
            for (item in params) {
                // 获取每个参数的键名
                val paramKey = Keys.LoostoneTuning.paramKey(i++)
                when (item) {
                    is Boolean -> putBoolean(paramKey, item)
                    is Int -> putInt(paramKey, item)
                    is Long -> putLong(paramKey, item)
                    is Float -> putFloat(paramKey, item)
                    is Double -> putDouble(paramKey, item)
                    is String -> putString(paramKey, item)
                    is Short -> putShort(paramKey, item)
                }
            }
        }
        // 执行远程调用并获取返回结果
        val returnVal = service.callLoostoneTuningMethod(FsfServiceClient.packageName, method, param)
            .get("return_val")
        // 记录调用日志
        AppLog.i("FsfServiceClient", "callIpcLoostoneTuning - method: $method, param: $params, return: $returnVal")
        // The code is 0 whatever the service answered; the value slot stays null unless the reply
        // held Unit.
        return FsfResult(0, returnVal as? Unit)
    }
}
