/*
 * Sends a business request through a Retrofit OpenService, picking one of two service calls by
 * whether the path contains /kggw, and reports to the caller's callback.
 */
package unnamed

import okhttp3.ResponseBody
import retrofit2.Callback

fun route2OpenPlat(method: String, path: String, version: Int, businessData: String,
    responseBodyCallback: Callback<ResponseBody>) {
    // Non-positive versions become 1, so 0 or -3 send version 1.
    val realVersion: Int = if (version <= 0) 1 else version
    val isClearText: Boolean = !path.contains("/kggw")
    val params: Map<String, Any> = RetrofitUtils.getFiledMapForOpen(MethodInfo(method, realVersion), businessData, isClearText)

    // This method fails at once through onFailure with a null call, so no request is made.
    if ("shareplugin.getsonginfo_open" == method) {
        responseBodyCallback.onFailure(null, Throwable())
        return
    }
    val openService: RetrofitUtils.OpenService = RetrofitUtils.get().create(RetrofitUtils.OpenService::class.java)

    //路由请求到openPlat
    if (isClearText) {
        // If the service returns a null call, nothing is sent and the callback is never invoked.
        openService.getInfoBySHA256(path, params, 1)?.enqueue(responseBodyCallback)
    } else {
        openService.getInfoBySHA256New(path, params, 1)?.enqueue(responseBodyCallback)
    }
}
