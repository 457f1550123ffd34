package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.sysato.flutter.plugin.bridge.BridgeChannel
import com.sysato.module.flutter.activity.FlutterContainerActivity
import com.sysato.module.flutter.activity.TransparentFlutterContainerActivity
import io.flutter.embedding.engine.FlutterEngine

/**
 * Opens Flutter pages in the container activities and passes native calls on to Dart. Set up once
 * by the Flutter module with the app's router config and the engine its pages run in.
 */
class FlutterRouter {

    private var config: BaseRouterConfig? = null
    private var engineConfig: EngineConfig? = null

    var engine: FlutterEngine? = null
        private set

    /** Whether the app is in the background, as last told to Flutter. */
    var isInBackground = false
        private set

    fun setup(
        application: Application,
        config: BaseRouterConfig,
        engineInit: (FlutterEngine) -> Unit,
        engineConfig: EngineConfig
    ) {
        this.config = config
        this.engineConfig = engineConfig
        if (engine == null) {
            val flutterEngine = engineConfig.flutterEngineProvider.provideFlutterEngine(application)
            engineInit(flutterEngine)
            engine = flutterEngine
        }
    }

    /** Only recorded when the engine config lets the router report these events itself. */
    fun dispatchBackForegroundEvent(background: Boolean) {
        if (engineConfig?.shouldOverrideBackForegroundEvent == true) {
            isInBackground = background
        }
    }

    /** Opens the page a "scheme://flutter/route?k=v" url names. */
    fun open(context: Context, url: String): Boolean {
        val uri = Uri.parse(url)
        val route = uri.path?.removePrefix("/")?.takeIf { it.isNotEmpty() } ?: return false
        val params = mutableMapOf<String, Any?>()
        for (key in uri.queryParameterNames) {
            params[key] = uri.getQueryParameter(key)
        }
        return openPage(context, route, params, 0, 0)
    }

    /**
     * Opens the route with the route's default arguments under the given ones. A route that the
     * app serves with a native page goes to that page's redirect handler instead. A request code
     * above 0 opens the page for a result.
     */
    fun openPage(context: Context, route: String, params: Map<String, Any?>, requestCode: Int, intentFlags: Int): Boolean {
        val arguments = LinkedHashMap<String, Any?>()
        config?.routerDefaultArguments?.get(route)?.let { arguments.putAll(it) }
        arguments.putAll(params)
        val container = if (arguments["transparent_bg"] == "true") {
            TransparentFlutterContainerActivity::class.java
        } else {
            FlutterContainerActivity::class.java
        }
        val intent = Intent(context, container).putExtra(FlutterBoostActivity.EXTRA_URL, route)
        for ((key, value) in arguments) {
            if (value != null) {
                intent.putExtra(key, value.toString())
            }
        }
        intent.addFlags(intentFlags)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        val redirectHandler = config?.pageRedirectHandlers?.get(route)
        if (redirectHandler != null && !redirectHandler.openPage()) {
            redirectHandler.redirect(intent)
            return true
        }
        if (requestCode > 0 && context is Activity) {
            context.startActivityForResult(intent, requestCode)
        } else {
            context.startActivity(intent)
        }
        return true
    }

    companion object {
        @JvmField
        val instance = FlutterRouter()

        fun instance(): FlutterRouter = instance

        fun open(context: Context, url: String): Boolean = instance.open(context, url)

        /** Calls a Dart module's method over the bridge channel. */
        @JvmOverloads
        fun call(module: String, method: String, arguments: Map<String, Any>? = null) {
            BridgeChannel.instance.invoke(module, method, arguments)
        }
    }
}
