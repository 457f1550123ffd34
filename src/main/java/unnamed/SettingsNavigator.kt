package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.content.FileProvider
import java.io.File

/**
 * Opens system and outside apps' pages: Wi-Fi settings, the app store page, the package installer,
 * the Alipay scanner and the dialer. A page that no app can open is only logged.
 */
object SettingsNavigator {
    private const val TAG = "SettingsNavigator"

    private fun start(context: Context, intent: Intent) {
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            AppLog.error(TAG, "no app for %s", intent)
        }
    }

    @JvmStatic
    fun goWifiSetting(context: Context) {
        start(context, Intent(Settings.ACTION_WIFI_SETTINGS))
    }

    @JvmStatic
    fun goMarketPlay(context: Context) {
        start(context, Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName)))
    }

    /**
     * Hands the downloaded apk at filePath to the package installer through the app's file
     * provider.
     */
    @JvmStatic
    fun installApk(context: Context, filePath: String?) {
        val file = File(filePath ?: return)
        if (!file.exists()) {
            AppLog.error(TAG, "installApk - no file at %s", filePath)
            return
        }
        val uri = FileProvider.getUriForFile(context, "com.sysato.taurus.fileprovider", file)
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        start(context, intent)
    }

    @JvmStatic
    fun openAlipayScan(activity: Activity) {
        start(activity, Intent(Intent.ACTION_VIEW, Uri.parse("alipayqr://platformapi/startapp?saId=10000007")))
    }

    @JvmStatic
    fun callPhone(activity: Activity, phoneNumber: String?) {
        start(activity, Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber.orEmpty())))
    }
}
