package com.sysato.networklib.interceptor

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Lets a request through only when the checker accepts its host.
 */
class WhiteHostInterceptor(private val checker: HostChecker) : Interceptor {

    interface HostChecker {
        fun check(host: String): Boolean
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val host = chain.request().url.host
        if (!checker.check(host)) {
            throw IOException("host is not in the white list: $host")
        }
        return chain.proceed(chain.request())
    }
}
