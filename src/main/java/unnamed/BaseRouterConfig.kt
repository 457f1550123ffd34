package unnamed

import android.app.Activity
import android.app.Application

/**
 * What the Flutter router needs from the app: the application, the activity on top, default
 * arguments per route, the native pages that stand in for some routes, and how native routes open.
 */
open class BaseRouterConfig(
    val application: Application,
    val currentActivity: () -> Activity,
    val routerDefaultArguments: Map<String, Map<String, String>>,
    val pageRedirectHandlers: Map<String, PageRedirectHandler>?,
    val routerNative: (url: String, referrer: String, params: Map<String, Any>?, flags: Int) -> Unit
)
