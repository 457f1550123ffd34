package unnamed

import android.content.Intent
import android.net.Uri

/**
 * The "broswer" route opens no page of the app: the route's "url" goes to the system browser from the current
 * activity.
 */
class BrowserRouteInterceptor : PageRedirectHandler {

    override fun openPage(): Boolean {
        return false
    }

    override fun redirect(intent: Intent?) {
        val url = intent?.getStringExtra("url")
        val activity = AppManager.getAppManager().currentActivity()
        if (url.isNullOrEmpty() || activity == null) {
            return
        }
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            LogUtil.e("BrowserRouteInterceptor", "no browser for $url: ${e.message}")
        }
    }
}
