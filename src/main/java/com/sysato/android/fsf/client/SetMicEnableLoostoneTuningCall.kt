/*
 * Carries a mic-enable request over the service's Loostone tuning call by packing params into a
 * Bundle keyed by index, invoking the remote method by name with the package name, then logging
 * and wrapping the "return_val" reply with status 0.
 */
package com.sysato.android.fsf.client

import android.os.Bundle
import com.sysato.android.fsf.constant.Keys
import unnamed.AppLog
import unnamed.FsfResult
import unnamed.IFsfRemoteService

/**
 * 设置麦克风启用状态的调用方法
 * @property method 要调用的远程方法名
 * @property params 传递给远程方法的参数数组
 */
internal class SetMicEnableLoostoneTuningCall(private val method: String, private val  params: Array<out Any?>) :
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
            // 按参数索引获取键名
            var i = 0
            for (item in params) {
                // Incremented before the type check, so a skipped element still uses up its index.
                val paramKey = Keys.LoostoneTuning.paramKey(i++)
                // Only Boolean, Int, Long, Float, Double, String and Short are written; a single
                // Byte argument, for instance, leaves the Bundle empty.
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
        return FsfResult(0, returnVal as? Unit)
    }
}
