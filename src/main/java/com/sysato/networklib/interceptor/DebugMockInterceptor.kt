package com.sysato.networklib.interceptor

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import unnamed.AppLog
import unnamed.ContextHolder

/**
 * Debug only: answers a request from the asset "mock<path>.json" when the app carries one, e.g.
 * mock/v1/user/info.json for /v1/user/info; other requests go to the network.
 */
class DebugMockInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val asset = "mock" + request.url.encodedPath + ".json"
        val body = try {
            ContextHolder.getContext().assets.open(asset).use { it.readBytes() }
        } catch (e: Exception) {
            null
        } ?: return chain.proceed(request)
        AppLog.d("Network", "mock response from $asset")
        return Response.Builder()
            .request(request)
            .protocol(Protocol.HTTP_1_1)
            .code(200)
            .message("OK")
            .body(body.toResponseBody("application/json".toMediaType()))
            .build()
    }
}
