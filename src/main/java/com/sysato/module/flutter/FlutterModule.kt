/*
 * Process-wide setup for embedding Flutter pages. initialization registers a "flutter" URL command
 * parser, sets the bridge logger and modules, starts Flutter loading, and configures the router.
 * The router gets an engine hook that installs the bridge and video editor plugins. It also
 * observes the app's foreground and background moves. The static setters feed listeners and
 * default route arguments. Call setRouterDefaultArguments before initialization, because that is
 * when routerMap is passed into RouterConfig.
 */
package com.sysato.module.flutter

import android.app.Activity
import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.sysato.flutter.plugin.bridge.BridgeApiRegistry
import com.sysato.flutter.plugin.bridge.BridgeChannel
import com.sysato.flutter.plugin.bridge.BridgePlugin
import com.sysato.module.flutter.router.parser.FlutterRouterCommandParser
import com.sysato.urlcommand.CommandParserRegistry
import io.flutter.view.FlutterMain
import unnamed.ActivityResultListener
import unnamed.ActivityResults
import unnamed.DefaultEngineProvider
import unnamed.EngineConfig
import unnamed.FlutterRouter
import unnamed.PageLogManager
import unnamed.PageRedirectHandler
import unnamed.PageTrackListener
import unnamed.TagLogger
import unnamed.VideoEditorPlugin

class FlutterModule {

    companion object {

        /**
         * Keyed by route name, each entry holding default string arguments. putAll replaces a
         * route's whole inner map instead of merging, so setting "home" twice keeps only the
         * second map.
         */
        val routerMap = mutableMapOf<String, Map<String, String>>()

        fun setRouterDefaultArguments(map: Map<String, Map<String, String>>) {
            routerMap.putAll(map)
        }

        @JvmStatic
        fun setPageLogReporter(report: PageTrackListener) {
            PageLogManager.instance.logReporter = report
        }

        @JvmStatic
        fun addActivityResultListener(result: ActivityResultListener) {
            ActivityResults.addResultListener(result)
        }

        @JvmStatic
        fun initialization(app: Application,
                           bridgeModules: List<Any>?,
                           currentActivity: () -> Activity,
                           pageRedirectHandlers: Map<String, PageRedirectHandler>?,
                           routerNative: (url: String, referrer: String, params: Map<String, Any>?, flags: Int) -> Unit) {

            CommandParserRegistry.INSTANCE.register("flutter", FlutterRouterCommandParser.INSTANCE)

            BridgeChannel.instance.setLogger(TagLogger("TaurusBridge"))
            // A null or empty module list registers nothing.
            if (bridgeModules?.isNotEmpty() == true) {
                BridgeApiRegistry.globalInstance.addBridgeModules(bridgeModules)
            }

            // Starts loading Flutter's native resources before the router can create any engine.
            FlutterMain.startInitialization(app)
            FlutterRouter.instance().setup(app,
                    RouterConfig(app,
                            currentActivity,
                            pageRedirectHandlers,
                            routerNative,
                            routerMap),
                    { flutterEngine ->
                        flutterEngine.plugins.add(BridgePlugin())
                        flutterEngine.plugins.add(VideoEditorPlugin())
                    },
                    EngineConfig.Builder()
                            .flutterEngineProvider(DefaultEngineProvider())
                            .shouldOverrideBackForegroundEvent(true)
                            .build())

            // The process lifecycle starts when the first activity becomes visible and stops after
            // the last one is hidden. false is sent on foreground and true on background, so true
            // means the app went to the background.
            ProcessLifecycleOwner.get()
                    .lifecycle.addObserver(object : DefaultLifecycleObserver {
                        override fun onStart(owner: LifecycleOwner) {
                            super.onStart(owner)
                            FlutterRouter.instance().dispatchBackForegroundEvent(false)
                        }

                        override fun onStop(owner: LifecycleOwner) {
                            super.onStop(owner)
                            FlutterRouter.instance().dispatchBackForegroundEvent(true)
                        }
                    })
        }
    }
}
