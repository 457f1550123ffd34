package com.sysato.networklib.interceptor

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import unnamed.NetworkManager

/**
 * Records the outcome of every request as NetworkManager's last response info; a failed call is
 * recorded with code -1 and its exception.
 */
class MetricsInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        try {
            val response = chain.proceed(request)
            NetworkManager.updateLastRespInfo(NetworkManager.RespInfo(request.url, response.code))
            return response
        } catch (e: IOException) {
            NetworkManager.updateLastRespInfo(NetworkManager.RespInfo(request.url, -1, e))
            throw e
        }
    }
}
