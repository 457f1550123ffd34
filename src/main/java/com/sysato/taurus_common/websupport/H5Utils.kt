/*
 * Routes every web entry point to one of two stacks: the X5 classes (X5TWebView, X5TWebActivity)
 * or the plain TWebView and TWebActivity. isTest makes the choice and is evaluated again on every
 * call, so results follow changes in remote config or privacy consent. Router entries install a
 * WebRouterInterceptor, whose redirect passes the intent's extras back into startWebActivity,
 * which chooses the stack once more at launch time.
 */
package com.sysato.taurus_common.websupport

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sysato.taurus_common.websupport.entity.TWebViewSubscribe
import com.sysato.taurus_common.websupport.view.TWebView
import com.sysato.taurus_common.websupport.x5.CommonWebView
import com.sysato.taurus_common.websupport.x5.X5TWebActivity
import com.sysato.taurus_common.websupport.x5.X5TWebView
import com.sysato.taurus_common.websupport.x5.X5TWebViewSubscribe
import unnamed.AppManager
import unnamed.NamedValue
import unnamed.PageRedirectHandler
import unnamed.PrivacyAgreementManager
import unnamed.RemoteConfigProxy.getBoolean

class H5Utils {
    companion object {
        private const val ENABLE_X5_WEB = "enable_x5_web_v2"
        const val ENABLE_TRACK_LOAD_TIME = "enable_track_load_time"

        fun isTest(): Boolean {
            // True only when the remote flag enable_x5_web_v2 reads true and the user has agreed
            // to the privacy agreement.
            return getBoolean(ENABLE_X5_WEB, true) && PrivacyAgreementManager.instance.isUserAgree
        }

        @JvmStatic
        fun getCommonWebView(
            context: Context,
            x5TWebViewSubscribe: X5TWebViewSubscribe.() -> Unit,
            tWebViewSubscribe: TWebViewSubscribe.() -> Unit
        ): CommonWebView {
            // Only the subscribe block for the chosen stack is passed on; the other block is never
            // invoked.
            return if (isTest()) {
                CommonWebView(
                    x5TWebView = X5TWebView(context, x5TWebViewSubscribe)
                )
            } else {
                CommonWebView(tWebView = TWebView(context, tWebViewSubscribe))
            }
        }

        @JvmStatic
        fun startUrl(context: Context?, url: String?, title: String?, desc: String? = null, link: String? = null) {
            if (isTest()) {
                X5TWebActivity.startUrl(context, url, title, desc, link)
            } else {
                TWebActivity.startUrl(context, url, title, desc, link)
            }
        }

        @JvmStatic
        fun startWebActivity(bundle: Bundle) {
            // The activity is started from AppManager's current activity, so this needs a
            // foreground activity rather than a caller-supplied context.
            val activity = AppManager.getAppManager().currentActivity()
            val intent = Intent()
            intent.putExtras(bundle)
            if (isTest()) {
                intent.setClass(activity, X5TWebActivity::class.java)
            } else {
                intent.setClass(activity, TWebActivity::class.java)
            }
            activity.startActivity(intent)
        }

        @JvmStatic
        fun putRouter(pathMap: HashMap<String, NamedValue>) {
            // Both route keys map to the same activity class, fixed when the map is filled. A
            // later redirect still decides the stack again through startWebActivity.
            if (isTest()) {
                pathMap["common_web"] =
                    NamedValue(X5TWebActivity::class.java.name, WebRouterInterceptor(isTest()))
                pathMap["user_renew"] =
                    NamedValue(X5TWebActivity::class.java.name, WebRouterInterceptor(isTest()))
            } else {
                pathMap["common_web"] =
                    NamedValue(TWebActivity::class.java.name, WebRouterInterceptor(isTest()))
                pathMap["user_renew"] =
                    NamedValue(TWebActivity::class.java.name, WebRouterInterceptor(isTest()))
            }
        }

        @JvmStatic
        fun getIntent(context: Context, url: String?): Intent {
            return if (isTest()) {
                // Only the url extra is set here; title and the other extras used by startUrl are
                // not.
                Intent(context, X5TWebActivity::class.java).putExtra("url", url)
            } else {
                Intent(context, TWebActivity::class.java).putExtra("url", url)
            }
        }
    }

    class WebRouterInterceptor(var isTest: Boolean = false) : PageRedirectHandler {
        override fun openPage(): Boolean {
            return false
        }

        override fun redirect(intent: Intent?) {
            // A null intent, or one without extras, opens nothing.
            val extras = intent?.extras ?: return
            startWebActivity(extras)
        }
    }
}
