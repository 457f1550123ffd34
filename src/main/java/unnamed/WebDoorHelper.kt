package unnamed

import android.content.Context

/**
 * The developer tool's "web door": holds the page opener that a dev build sets for the URLs typed
 * into it.
 */
object WebDoorHelper {
    private var webDoorCallback: ((Context?, String?) -> Unit)? = null

    @JvmStatic
    fun setWebDoorCallback(callback: (Context?, String?) -> Unit) {
        webDoorCallback = callback
    }
}
