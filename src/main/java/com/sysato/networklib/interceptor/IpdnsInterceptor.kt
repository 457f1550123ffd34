package com.sysato.networklib.interceptor

import com.sysato.networklib.dns.OkHttpDns
import okhttp3.Interceptor
import okhttp3.Response
import unnamed.AppLog

/**
 * Logs which resolver (http_dns or native) answered for each request's host. OkHttpDns records it
 * per thread, and OkHttp resolves on the calling thread, so it is read right after the call.
 */
class IpdnsInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        OkHttpDns.dnsType.remove()
        val response = chain.proceed(chain.request())
        OkHttpDns.dnsType.get()?.let {
            AppLog.debug("IpdnsInterceptor", "${chain.request().url.host} resolved by $it")
        }
        return response
    }
}
