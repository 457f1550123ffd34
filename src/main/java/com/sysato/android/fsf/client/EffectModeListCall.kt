/*
 * Calls one named tuning method on the remote service and reads back a String. The arguments are
 * packed into a Bundle by position and sent with the package name, and the reply's "return_val"
 * entry is cast back.
 */
package com.sysato.android.fsf.client

import android.os.Bundle
import com.sysato.android.fsf.constant.Keys
import unnamed.SysatoLog
import unnamed.FsfResult
import unnamed.IFsfRemoteService

private class EffectModeListCall(
    private val method: String,
    private val params: Array<out Any?>
) : (IFsfRemoteService) -> FsfResult<String?> {
    override fun invoke(it: IFsfRemoteService): FsfResult<String?> {
        val request = Bundle().apply {
            // Each argument is keyed by its index. A null or unsupported value adds no entry, but
            // the arguments after it keep their own index keys, so ["a", null, 5] fills keys 0 and
            // 2.
            params.forEachIndexed { index, p ->
                val key = Keys.LoostoneTuning.paramKey(index)
                when (p) {
                    is Int -> putInt(key, p)
                    is Boolean -> putBoolean(key, p)
                    is Long -> putLong(key, p)
                    is Float -> putFloat(key, p)
                    is Double -> putDouble(key, p)
                    is Short -> putShort(key, p)
                    is String -> putString(key, p)
                }
            }
        }
        val result = it.callLoostoneTuningMethod(FsfServiceClient.packageName, method, request).get("return_val")

        SysatoLog.i("FsfServiceClient", "callIpcLoostoneTuning - method: $method, param: $params, return: $result")

        // The code is 0 even when the value is missing or not a String; in that case data is null.
        return FsfResult(code = 0, data = result as? String)
    }
}
