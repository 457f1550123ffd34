/*
 * Makes sure the platform WebView provider exists before the first WebView is built, by creating
 * it through reflection and storing it in WebViewFactory's static slot. The companion flag means
 * the work succeeds at most once per process. The step is triggered from setOverScrollMode, which
 * the View constructor calls before the WebView needs its provider. Construction also sets content
 * debugging and reapplies AutoSize density to the hosting Activity.
 */
package com.sysato.virgo.widgets

import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import me.jessyan.autosize.AutoSize
import unnamed.AppLog
import unnamed.BuildUtils
import wendu.dsbridge.DWebView
import java.lang.reflect.Method

class VirgoWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : DWebView(context, attrs) {

    companion object {
        /**
         * Set only after a provider was created and stored here; a failed or skipped attempt
         * leaves it false, so the next call tries again.
         */
        private var hooked = false

        // creates the WebView provider by reflection and stores it in WebViewFactory.sProviderInstance
        @JvmStatic
        fun hookWebView() {
            if (hooked) {
                AppLog.i("VirgoApplication", "Hook already!")
                return
            }
            val sdkInt = Build.VERSION.SDK_INT
            try {
                val factoryClass =
                    Class.forName("android.webkit.WebViewFactory")
                val providerField =
                    factoryClass.getDeclaredField("sProviderInstance")
                providerField.isAccessible = true
                // This is a static field, so it is read with a null receiver; a provider the
                // platform already created is kept and nothing is replaced.
                var sProviderInstance = providerField[null]
                if (sProviderInstance != null) {
                    AppLog.i(
                        "VirgoApplication",
                        "sProviderInstance isn't null"
                    )
                    return
                }
                val getProviderClassMethod: Method
                // API levels above 22 expose getProviderClass and level 22 exposes
                // getFactoryClass; older levels need no provider created here, so the method
                // returns.
                getProviderClassMethod = if (sdkInt > 22) {
                    factoryClass.getDeclaredMethod("getProviderClass")
                } else if (sdkInt == 22) {
                    factoryClass.getDeclaredMethod("getFactoryClass")
                } else {
                    AppLog.i("VirgoApplication", "Don't need to Hook WebView")
                    return
                }
                getProviderClassMethod.isAccessible = true
                val factoryProviderClass =
                    getProviderClassMethod.invoke(factoryClass) as Class<*>
                // The delegate is built through its non-public no-argument constructor and handed
                // to the provider in both branches below.
                val delegateClass =
                    Class.forName("android.webkit.WebViewDelegate")
                val delegateConstructor =
                    delegateClass.getDeclaredConstructor()
                delegateConstructor.isAccessible = true
                if (sdkInt < 26) { //8.0以前
                    // Below API 26 the provider is built directly through its public constructor
                    // that takes the delegate.
                    val providerConstructor =
                        factoryProviderClass.getConstructor(delegateClass)
                    if (providerConstructor != null) {
                        providerConstructor.isAccessible = true
                        sProviderInstance =
                            providerConstructor.newInstance(delegateConstructor.newInstance())
                    }
                } else {
                    // From API 26 the provider comes from a static factory method whose name is
                    // read from this platform constant, invoked with a null receiver and a fresh
                    // delegate.
                    val staticFactoryMethodField =
                        factoryClass.getDeclaredField("CHROMIUM_WEBVIEW_FACTORY_METHOD")
                    staticFactoryMethodField.isAccessible = true
                    val chromiumMethodName =
                        staticFactoryMethodField[null] as String
                    val staticFactoryMethod =
                        factoryProviderClass.getMethod(
                            chromiumMethodName,
                            delegateClass
                        )
                    if (staticFactoryMethod != null) {
                        sProviderInstance =
                            staticFactoryMethod.invoke(null, delegateConstructor.newInstance())
                    }
                }
                // Only a created provider is stored; hooked becomes true only here, so later calls
                // return at the first check.
                if (sProviderInstance != null) {
                    providerField["sProviderInstance"] = sProviderInstance
                    hooked = true
                    AppLog.i("VirgoApplication", "Hook success!")
                } else {
                    AppLog.i("VirgoApplication", "Hook failed!")
                }
            } catch (e: Throwable) {
                // Any reflection failure, such as a missing field on an unexpected platform
                // version, is only logged and leaves hooked false.
                AppLog.e("VirgoApplication", e.message)
            }
        }
    }

    init {
        // setWebContentsDebuggingEnabled is static, so this applies to every WebView in the
        // process; it is enabled only when BuildUtils.isDebug is true.
        setWebContentsDebuggingEnabled(BuildUtils.isDebug)
    }

    override fun setOverScrollMode(mode: Int) {
        // Android's View constructor calls setOverScrollMode, so this runs during construction and
        // puts the provider in place before the WebView needs it.
        hookWebView()
        super.setOverScrollMode(mode)
        // Precondition: the view's context must be an Activity, or this cast throws
        // ClassCastException.
        AutoSize.autoConvertDensityOfGlobal(context as Activity)
    }

}
