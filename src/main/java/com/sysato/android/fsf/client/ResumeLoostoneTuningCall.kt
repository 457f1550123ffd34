/*
 * Turns a positional argument array into a Bundle keyed by index, sends it with the caller's
 * package name and the method name through the service's Loostone tuning call, logs the exchange,
 * and wraps the reply's "return_val" entry in an FsfResult.
 */
package com.sysato.android.fsf.client

import android.os.Bundle
import com.sysato.android.fsf.constant.Keys
import unnamed.AppLog
import unnamed.FsfResult
import unnamed.IFsfRemoteService

/**
 * 恢复Loostone调优的调用方法
 * @property method 要调用的远程方法名
 * @property params 传递给远程方法的参数数组
 */
internal class ResumeLoostoneTuningCall(private val method: String, private val  params: Array<out Any?>) :
    (IFsfRemoteService) -> FsfResult<Unit> {

    /**
     * 执行远程调用操作
     * @param service 远程服务接口实例
     * @return 操作结果封装对象
     */
    override fun invoke(service: IFsfRemoteService): FsfResult<Unit> {
        // 将参数封装到Bundle中，用于跨进程传递
        val param = Bundle().apply {
            var i = 0
            // The counter advances for every element, even ones the when below skips, so each key
            // keeps its position in params.
            for (item in params) {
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
        // The status is always 0 here; the safe cast gives Unit only if the reply stored Unit,
        // else null.
        return FsfResult(0, returnVal as? Unit)
    }
}
