package com.sysato.networklib.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONArray
import org.json.JSONObject
import unnamed.AppLog

/**
 * Logs each request and response with headers and body when debugLog is on; prettyLog indents
 * JSON bodies.
 */
class LogInterceptor(debugLog: Boolean, private val prettyLog: Boolean) : Interceptor {

    private val logging = HttpLoggingInterceptor { message -> AppLog.d("Network", format(message)) }.apply {
        level = if (debugLog) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
    }

    private fun format(message: String): String {
        if (!prettyLog) {
            return message
        }
        return try {
            when {
                message.startsWith("{") -> JSONObject(message).toString(2)
                message.startsWith("[") -> JSONArray(message).toString(2)
                else -> message
            }
        } catch (e: Exception) {
            message
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response = logging.intercept(chain)
}
