/*
 * Opens the stadium Flutter container route and forwards the intent's extras as strings; openPage
 * always returns false.
 */
package unnamed

import android.content.Intent

class StadiumFlutterRedirector : PageRedirectHandler {
    override fun openPage(): Boolean {
        return false
    }

    override fun redirect(intent: Intent?) {
        val postcard = Router.getInstance().build("/taurus/StadiumFlutterContainerActivity")
        intent?.extras?.let { bundle ->
            bundle.keySet().forEach {
                // getString returns null for a missing or non-string value, which toString turns
                // into the text "null".
                postcard.withString(it, bundle.getString(it).toString())
            }
        }
        postcard.navigation()
    }
}
