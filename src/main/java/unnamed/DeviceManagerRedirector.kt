/*
 * Redirect handler that ignores the intent, opens the device manager from the current activity
 * with false, and reports false from openPage.
 */
package unnamed

import android.content.Intent

class DeviceManagerRedirector : PageRedirectHandler {
    override fun redirect(intent: Intent) {
        DeviceConnectHelper.getInstance().startDeviceManager(AppManager.getAppManager().currentActivity(), false)
    }

    override fun openPage(): Boolean = false

}
