package unnamed

import com.sysato.taurus_common.dialog.wndialog.manager.WNDialogManager

/**
 * Fetches the page hook data (which dialogs show on which page) for a signed-in user; after a
 * new sign-in the login flow fetches it itself.
 */
class LoginPageHookTask : LaterTask() {
    override fun run() {
        if (LogoutHelper.isUserLogin()) {
            WNDialogManager.getPageHookData()
        }
    }
}
