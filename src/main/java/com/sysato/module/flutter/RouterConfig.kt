/*
 * Wraps the module's router settings for BaseRouterConfig, passing every value straight through.
 * The base constructor takes the default arguments before the redirect handlers, which is the
 * reverse of this constructor's order.
 */
package com.sysato.module.flutter

import android.app.Activity
import android.app.Application
import unnamed.BaseRouterConfig
import unnamed.PageRedirectHandler

internal class RouterConfig(application: Application,
                            currentActivity: () -> Activity,
                            pageRedirectHandlers: Map<String, PageRedirectHandler>?,
                            routerNative: (url: String, referrer: String, params: Map<String, Any>?, flags: Int) -> Unit,
                            routerDefaultArguments: Map<String, Map<String, String>>) :
        BaseRouterConfig(application, currentActivity, routerDefaultArguments, pageRedirectHandlers, routerNative)
