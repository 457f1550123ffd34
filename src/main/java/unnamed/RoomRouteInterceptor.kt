/*
 * Redirects to the Flutter container page in ROOM mode and carries over the intent's id extra,
 * which is null when the intent itself is null.
 */
package unnamed

import android.content.Intent

internal class RoomRouteInterceptor : PageRedirectHandler {
    override fun redirect(intent: Intent?) {
        Router.getInstance().build("/taurus/OfficialFlutterContainerActivity")
            .withString("id", intent?.getStringExtra("id"))
            .withString("pageMode", "ROOM")
            .navigation()
    }

    override fun openPage(): Boolean = false
}
