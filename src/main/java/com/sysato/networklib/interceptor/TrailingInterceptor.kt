package com.sysato.networklib.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Last of the app interceptors: removes the headers that only steer the interceptors before it
 * ("isAddSession") so they are not sent.
 */
class TrailingInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.header("isAddSession") == null) {
            return chain.proceed(request)
        }
        return chain.proceed(request.newBuilder().removeHeader("isAddSession").build())
    }
}
