/*
 * Turns a relative route string into a FlutterRouterCommand, with the path as the route and the
 * query parameters as arguments. The reserved keys _rc and _if are taken out as the integer
 * request code and intent flags rather than being passed on. Both stay 0 when they are absent or
 * not numeric.
 */
package com.sysato.module.flutter.router.parser

import android.net.Uri

import com.sysato.urlcommand.command.UrlCommand

import unnamed.FlutterRouterCommand
import unnamed.CommandParser

enum class FlutterRouterCommandParser : CommandParser {
    INSTANCE;

    override fun parse(data: String): UrlCommand {
        // a placeholder base lets the data be read as path and query
        val uri = Uri.parse("http://tempuri.org/$data")

        // For "home/detail?id=5&_rc=7", the path is "/home/detail" and is trimmed below to
        // "home/detail"; params becomes {id=5} and requestCode becomes 7.
        var path = uri.path
        if (path != null && path.startsWith("/")) {
            path = path.substring(1)
        }

        val params = mutableMapOf<String, Any?>()
        var requestCode = 0
        var intentFlags = 0
        for (key in uri.queryParameterNames ?: emptySet<String>()) {
            val value = uri.getQueryParameter(key)
            if (key == K_REQUEST_CODE) {
                try {
                    // A missing or non-integer value throws here; the catch keeps the default of 0
                    // and the loop goes on with the other keys.
                    requestCode = value!!.toInt()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (key == K_INTENT_FLAGS) {
                try {
                    intentFlags = value!!.toInt()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // Values are stored as the query strings returned by Uri, so no number conversion
                // happens for ordinary parameters.
                params[key] = value
            }
        }
        return FlutterRouterCommand(path!!, params, requestCode, intentFlags)
    }

    companion object {
        const val ACTION = "flutter"
        const val K_REQUEST_CODE = "_rc"
        const val K_INTENT_FLAGS = "_if"
    }
}
