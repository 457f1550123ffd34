/*
 * Shows a one-button notice dialog over an activity when the user is logged out, first
 * disconnecting the socket client if a device is connected. logoutDialog skips null, finishing or
 * destroyed activities and the login screen class named there. It rebuilds the shared
 * currentDialog chain only when none exists, or when the chain's activity is gone or is a
 * different one, so repeated calls for the same activity do nothing. Confirming runs the logout
 * handling and clears the chain's interceptors.
 */
package unnamed

import android.app.Activity
import com.sysato.taurus_common.R
import com.sysato.taurus_common.dialog.DialogType

object LogoutDialogHelper {
    /**
     * Shared by logoutDialog, initDialogChain and the confirm listener; the shown code never sets
     * it back to null once a dialog has been built.
     */
    private var currentDialog: DialogChain? = null
    private fun initDialogChain(
        activity: Activity,
        content: String?
    ){
        if(DeviceConnectHelper.getInstance().isConnected()) {
            MqttSocketClientManager.getInstance().client.disconnect()
        }
        currentDialog = DialogChain
            .create()
            .attach(activity)
            .addInterceptor(
                CommonDialog.Builder(activity)
                    .setDialogType(DialogType.TAURUS_SINGLE_DIALOG)
                    .setTitle(R.string.common_tips)
                    .setContent(content ?: "")
                    .setPositiveButton(R.string.login, LogoutConfirmListener())
                    .create()
            )
            .build()
        currentDialog?.process()
    }

    fun logoutDialog(activity: Activity?, content: String?) {
        if (activity == null || activity.isDestroyed || activity.isFinishing || activity.javaClass.name == "com.sysato.taurus.ui.login.ui.LoginActivity") {
            return
        }
        if(currentDialog == null) {
            initDialogChain(activity, content)
        }else {
            val activityAssociatedWithDialog = currentDialog?.mActivity?.get()
            if(ObjectUtils.isNull(activityAssociatedWithDialog)) {
                currentDialog?.clearInterceptors()
                initDialogChain(activity, content)
            }else if(activityAssociatedWithDialog != activity) {
                initDialogChain(activity, content)
            }
        }
    }

    class LogoutConfirmListener : DialogMenuProvider.OnMenuClickListener{
        override fun onClick(dialog: CommonDialog) {
            LogoutHelper.handleLogout()
            currentDialog?.clearInterceptors()
        }
    }
}
