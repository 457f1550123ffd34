/*
 * Reads the app's debuggable flag, package name, version and manifest meta-data once and exposes
 * them as plain properties. The private holder does every read in its constructor. The object
 * builds one holder on first access and copies each field into a public property.
 * AppContext.context must be ready before anything touches BuildUtils.
 */
package unnamed

import com.sysato.utils.Logger

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager

object BuildUtils {
    private class BuildInfo {
        var debug = false
        var applicationId: String
        var versionName: String
        var versionCode: Int
        var aiDebug = false;
        var buildTime: Long = 0;
        var forPhone = false
        var forTest = false
        var prettyLog = false
        var buildId: String?
        var speechKey: String
        var noBugly: Boolean

        init {
            applicationId = ""
            versionName = "0.0.0"
            buildId = ""
            speechKey = ""
            Logger.info("BuildUtils", "init")
            // The bit is set when the manifest marks the app debuggable; a null applicationInfo
            // gives false.
            debug = AppContext.context.applicationInfo
                ?.let { it.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0 } ?: false
            applicationId = AppContext.context.packageName
            try {
                val pi = AppContext.context.packageManager.getPackageInfo(AppContext.context.packageName, 0)
                Logger.info("BuildUtils", "VersionName")
                versionCode = pi.versionCode
                versionName = pi.versionName
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                versionName = "unknown"
                versionCode = 0
            }
            val applicationInfo: ApplicationInfo = AppContext.context.packageManager
                .getApplicationInfo(AppContext.context.packageName, PackageManager.GET_META_DATA)
            val metaData = applicationInfo.metaData
            // Bundle.getBoolean returns false for a missing key, so each absent flag reads as off.
            aiDebug = metaData.getBoolean("AI_DEBUG")
            // BUILD_TIME is stored as a string and parsed to Long; a missing key gives 0.
            buildTime = metaData.getString("BUILD_TIME")?.toLong() ?: 0L
            forPhone = metaData.getBoolean("FOR_PHONE")
            forTest = metaData.getBoolean("FOR_TEST")
            prettyLog = metaData.getBoolean("PRETTY_LOG")
            // Unlike speechKey, a missing BUILD_ID leaves buildId null.
            buildId = metaData.getString("BUILD_ID")
            speechKey = metaData.getString("SPEECH_KEY") ?: ""
            noBugly = metaData.getBoolean("NO_BUGLY")
        }
    }

    private val info = BuildInfo()
    val isDebug = info.debug
    val applicationId = info.applicationId
    val versionName = info.versionName
    val versionCode = info.versionCode
    val aiDebug = info.aiDebug;
    val buildTime = info.buildTime
    val forPhone = info.forPhone
    val forTest = info.forTest
    val prettyLog = info.prettyLog
    val buildId = info.buildId
    val speechKey = info.speechKey
    /**
     * This is the only mutable property; reassigning it leaves info unchanged.
     */
    var noBugly = info.noBugly
}
