/*
 * Issues a mic volume percent change as a Loostone tuning call: params become Bundle entries under
 * index keys, the Bundle goes to callLoostoneTuningMethod together with the package name and
 * method name, and the logged "return_val" comes back inside an FsfResult.
 */
package com.sysato.android.fsf.client

import android.os.Bundle
import com.sysato.android.fsf.constant.Keys
import unnamed.AppLog
import unnamed.FsfResult
import unnamed.IFsfRemoteService

/**
 * 设置麦克风音量百分比的调用方法
 * @property method 要调用的远程方法名
 * @property params 传递给远程方法的参数数组
 */
internal class SetMicVolumePercentLoostoneTuningCall(private val method: String, private val  params: Array<out Any?>) :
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
                // 从Keys.LoostoneTuning获取特定索引对应的参数键名
                val paramKey = Keys.LoostoneTuning.paramKey(i++)
                // Each match uses the typed put for that type; unmatched values such as null add
                // no entry, though their index is spent, so (5, null, "x") fills indexes 0 and 2.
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
        // Status 0 is set unconditionally; any reply value that is not Unit becomes null.
        return FsfResult(0, returnVal as? Unit)
    }
}
