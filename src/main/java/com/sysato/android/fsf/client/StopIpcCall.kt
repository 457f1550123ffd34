/*
 * Passes a tuning method name and positional arguments to the remote service in a Bundle. It logs
 * the call with the reply's "return_val" and returns that value in an FsfResult.
 */
package com.sysato.android.fsf.client

import android.os.Bundle
import com.sysato.android.fsf.constant.Keys
import unnamed.FsfResult
import unnamed.IFsfRemoteService
import unnamed.LogUtil

internal class StopIpcCall(
    private val method: String,
    private val params: Array<out Any>
) : Function1<IFsfRemoteService, FsfResult<Unit>> {

    override fun invoke(it: IFsfRemoteService): FsfResult<Unit> {
        val bundle = Bundle()
        // Each parameter is stored under the key for its position
        params.forEachIndexed { index, element ->
            val key = Keys.LoostoneTuning.paramKey(index)
            // An element of any other type is skipped, so no key is written for its index and the
            // following indexes stay unchanged.
            when (element) {
                is Int -> bundle.putInt(key, element)
                is Boolean -> bundle.putBoolean(key, element)
                is Long -> bundle.putLong(key, element)
                is Float -> bundle.putFloat(key, element)
                is Double -> bundle.putDouble(key, element)
                is Short -> bundle.putShort(key, element)
                is String -> bundle.putString(key, element)
            }
        }
        val result: Any? = it.callLoostoneTuningMethod(
            FsfServiceClient.packageName,
            method,
            bundle
        ).get("return_val")
        LogUtil.i(
            "FsfServiceClient",
            "callIpcLoostoneTuning - method: $method, param: $params, return: $result"
        )

        // The result is Unit or null: a reply of Long 3, for instance, fails the safe cast, and
        // the code stays 0.
        return FsfResult<Unit>(0, result as? Unit)
    }

}
