package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.sysato.taurus_common.R

/**
 * Dialogs for a permission the user has refused for good: they show why it is needed and offer
 * the app's system settings page, where it can still be granted.
 */
object PermissionDialogs {

    @JvmStatic
    fun showPermissionDialog(activity: Activity?, tip: String) {
        activity ?: return
        CommonDialog.CommonDialogBuilder(activity)
            .setContent(tip)
            .setNegativeButton(R.string.btn_cancel)
            .setPositiveButton(R.string.common_go_setting, DialogMenuProvider.OnMenuClickListener {
                it.dismiss()
                activity.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
                )
            })
            .show()
    }

    @JvmStatic
    fun showCameraPermissionDialog(activity: Activity?) {
        activity ?: return
        showPermissionDialog(
            activity,
            activity.getString(R.string.taurus_need_permission, activity.getString(R.string.permission_camera))
        )
    }

    @JvmStatic
    fun showDialogPhotoFragment(activity: Activity?, tip: String) {
        showPermissionDialog(activity, tip)
    }
}
