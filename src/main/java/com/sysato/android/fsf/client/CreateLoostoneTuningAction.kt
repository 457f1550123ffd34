/*
 * Sends a tuning method call to the remote service, with positional parameters packed into a
 * Bundle. The value under return_val is logged, then passed through a safe cast to Unit, so any
 * other value becomes null inside an FsfResult whose first argument is 0.
 */
package com.sysato.android.fsf.client

import android.os.Bundle
import com.sysato.android.fsf.constant.Keys.LoostoneTuning
import unnamed.FsfResult
import unnamed.IFsfRemoteService
import unnamed.LogUtil

internal class CreateLoostoneTuningAction(
    private val method: String,
    private val params: Array<out Any?>
) : (IFsfRemoteService) -> FsfResult<Unit> {

    override fun invoke(service: IFsfRemoteService): FsfResult<Unit> {
        val bundle = Bundle()

        // Each supported parameter is stored under the key for its position
        params.forEachIndexed { i, any ->
            val key = LoostoneTuning.paramKey(i)
            // Only the listed types are written, one key per index. A null or any other type at an
            // index leaves that key absent; for example, (true, 2L) puts a Boolean at paramKey(0)
            // and a Long at paramKey(1).
            when (any) {
                is Int -> bundle.putInt(key, any)
                is Boolean -> bundle.putBoolean(key, any)
                is Long -> bundle.putLong(key, any)
                is Float -> bundle.putFloat(key, any)
                is Double -> bundle.putDouble(key, any)
                is Short -> bundle.putShort(key, any)
                is String -> bundle.putString(key, any)
            }
        }

        val code = service.callLoostoneTuningMethod(FsfServiceClient.packageName, method, bundle)

        return code.get("return_val").also {
            LogUtil.i("FsfServiceClient", "callIpcLoostoneTuning - method: $method, param: $params, return: $it")
        }.let { FsfResult(0, it as? Unit) }
    }
}
