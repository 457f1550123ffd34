/*
 * Static helpers that ask the ActivityManager about running processes and services, and that turn
 * Bundles into DistributionData and UpdateData objects. The two query methods catch any Throwable,
 * log it and return false, so false means either not running or that the lookup failed. The two
 * parse methods return null only for a null Bundle. Otherwise they fill every field and use
 * defaults for missing keys.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context
import android.os.Bundle
import android.util.Log
import com.sysato.android.fsf.client.UpdateAppData
import com.sysato.android.fsf.client.UpdateData
import org.json.JSONObject
import java.util.LinkedHashMap

class ClientSdkUtils {
    companion object {
        /**
         * Compares processName with pkgName for exact equality, so a process of the same package
         * under a suffixed process name (for example pkg:remote) does not count.
         */
        fun isAppRunning(context: Context, pkgName: String): Boolean {
            try {
                val activityMgr = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
                if (activityMgr != null) {
                    val runningTasks = activityMgr.runningAppProcesses
                    if (runningTasks != null) {
                        for (info in runningTasks) {
                            if (info.processName == pkgName) {
                                return true
                            }
                        }
                    }
                }
            } catch (e: Throwable) {
                Log.w("ClientSdk#Utils", "isServiceRunning exception", e)
            }
            return false
        }

        fun isServiceRunning(context: Context, pkgName: String, serviceName: String): Boolean {
            try {
                val activityMgr = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
                if (activityMgr != null) {
                    // Integer.MAX_VALUE asks for every running service the system will report, so
                    // no match is lost to the limit.
                    val runningTasks = activityMgr.getRunningServices(Integer.MAX_VALUE)
                    if (runningTasks != null) {
                        for (info in runningTasks) {
                            val componentName = info.service
                            // Both parts must match, and serviceName must be the fully qualified
                            // class name as ComponentName.className holds it.
                            if (componentName.packageName == pkgName && componentName.className == serviceName) {
                                return true
                            }
                        }
                    }
                }
            } catch (e: Throwable) {
                Log.w("ClientSdk#Utils", "isServiceRunning exception", e)
            }
            return false
        }

        /**
         * Missing keys fall back to false, 0 or an empty string, so a Bundle with none of the keys
         * still gives an object filled with those defaults.
         */
        fun parseBundle2DistributionData(bundle: Bundle?): DistributionData? {
            if (bundle == null) {
                return null
            }
            return DistributionData().apply {
                this.isInstalled = bundle.getBoolean("installed", false)
                this.state = bundle.getInt("state", 0)
                this.appKey = bundle.getString("app_key", "")
                this.pkgName = bundle.getString("pkg_name", "")
                this.errorMsg = bundle.getString("error_msg", "")
                this.errorCode = bundle.getString("error_code", "")
                this.totalSize = bundle.getLong("total", 0)
                this.downloaded = bundle.getLong("downloaded", 0)
                this.versionName = bundle.getString("version_name", "")
                this.versionCode = bundle.getInt("version_code", 0)
            }
        }

        /**
         * A missing update_type falls back to 2, and token and releaseLog become null. A missing
         * release_date, downloaded_size or total_size becomes 0.
         */
        fun parseBundle2UpdateData(bundle: Bundle?): UpdateData? {
            if (bundle == null) {
                return null
            }

            val updateData = UpdateData()
            updateData.hasUpdate = bundle.getBoolean("has_update", false)
            updateData.token = bundle.getString("token")
            updateData.releaseLog = bundle.getString("release_log")
            updateData.releaseDate = bundle.getLong("release_date")
            updateData.updateType = bundle.getInt("update_type", 2)
            updateData.state = bundle.getInt("state", 0)
            updateData.downloadedSize = bundle.getLong("downloaded_size", 0)
            updateData.totalSize = bundle.getLong("total_size", 0)

            var appReleaseInfoJson: JSONObject? = null
            try {
                // If app_release_info is absent, the object is returned here with appDatas left
                // unset. An unparsable string is swallowed by the catch and also leaves appDatas
                // unset.
                val jsonStr = bundle.getString("app_release_info") ?: return updateData
                appReleaseInfoJson = JSONObject(jsonStr)
            } catch (e: Exception) {
                // ignore
            }

            if (appReleaseInfoJson != null) {
                // LinkedHashMap keeps entries in the order the JSONObject iterator yields the
                // keys.
                val appDatas = LinkedHashMap<String, UpdateAppData>()
                val iterator = appReleaseInfoJson.keys()
                while (iterator.hasNext()) {
                    val key = iterator.next()
                    // optJSONObject gives null when the value under key is not an object. Such a
                    // key still gets an entry, with versionCode 0 and the other fields null.
                    val appData = appReleaseInfoJson.optJSONObject(key)

                    val updateAppData = UpdateAppData()
                    updateAppData.releaseLog = appData?.optString("release_log")
                    updateAppData.versionCode = appData?.optInt("version_code") ?: 0
                    updateAppData.versionName = appData?.optString("version_name")
                    // A missing release_id stays null instead of 0, so an absent id can be told
                    // apart from a zero id. For example, {"a":{"version_code":3}} gives
                    // versionCode 3 and releaseId null.
                    updateAppData.releaseId = if (appData != null && appData.has("release_id")) {
                        appData.optLong("release_id")
                    } else {
                        null
                    }

                    appDatas[key] = updateAppData
                }
                updateData.appDatas = appDatas
            }

            return updateData
        }
    }
}
