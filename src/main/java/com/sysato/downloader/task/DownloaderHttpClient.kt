/*
 * Keeps one process-wide OkHttpClient, built on first getInstance, with 10 s connect and 30 s read
 * timeouts, no redirect following and 5 s pings. reset cancels every queued and running call and
 * drops pooled connections, but keeps the same client for later requests.
 */
package com.sysato.downloader.task

import com.sysato.downloader.DownloadConfig
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

internal class DownloaderHttpClient private constructor() {

    private val okHttpClient: OkHttpClient

    init {
        val clientBuilder = OkHttpClient.Builder()
            .connectTimeout(10 * 1000, TimeUnit.MILLISECONDS)
            .readTimeout(30 * 1000, TimeUnit.MILLISECONDS)
            .followRedirects(false)
            .pingInterval(5, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)

        // The DNS is read once here, so later DownloadConfig changes don't reach this client.
        val dns = DownloadConfig.getInstance().getDns()
        if (dns != null) {
            clientBuilder.dns(dns)
        }
        okHttpClient = clientBuilder.build()
    }

    fun client(): OkHttpClient {
        return okHttpClient
    }

    fun reset() {
        with(okHttpClient) {
            dispatcher.cancelAll()
            connectionPool.evictAll()
        }
    }

    companion object {
        private val sInstance by lazy { DownloaderHttpClient() }

        @JvmStatic
        fun getInstance(): DownloaderHttpClient {
            return sInstance
        }
    }
}
