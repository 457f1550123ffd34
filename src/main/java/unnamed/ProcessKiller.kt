/*
 * Process and launcher helpers. killMyProcess ends the current process either at once or one
 * second later on the UI thread. Two helpers compare the running package name. setLauncher enables
 * one of two fixed packages, disables the other, and then syncs via a shell command.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_DISABLED
import android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_ENABLED
import android.os.Process
import com.sysato.ModeDef

object ProcessKiller {

    @JvmStatic
    @JvmOverloads
    fun killMyProcess(reason: String, stopIfInner: Boolean = false) {
        LogUtil.i("AppUtil", "[killMyProcess] from: $reason")
        if (stopIfInner) {
            Process.killProcess(Process.myPid())
        } else {
            // The caller returns immediately, and the kill runs 1000 ms later through the UI
            // thread.
            ThreadUtils.postToUiThreadDelayed({ Process.killProcess(Process.myPid()) }, 1000)
        }
    }

    fun isPisces(): Boolean {
        return AppContext.getContext().packageName == "com.sysato.pisces"
    }

    fun isPkg(packageName: String): Boolean {
        return packageName == AppContext.getContext().packageName
    }

    /**
     * When pkgName is true, the first fixed package is enabled and the second is disabled. When it
     * is false, the app mode is first switched to online and the roles are reversed.
     */
    fun setLauncher(ctx: Context, pkgName: Boolean) {
        try {
            if (BuildUtils.forPhone) {
                // Phone builds leave the package states untouched.
                return
            }
            val packageManager = ctx.packageManager
            if (pkgName) {
                // When already running as the package to enable, only the other package is
                // disabled.
                if ("com.sysato.pisces" != ctx.packageName) {
                    packageManager.setApplicationEnabledSetting("com.sysato.pisces", COMPONENT_ENABLED_STATE_ENABLED, 0)
                    packageManager.setApplicationEnabledSetting("com.sysato.virgo", COMPONENT_ENABLED_STATE_DISABLED, 0)
                } else {
                    packageManager.setApplicationEnabledSetting("com.sysato.virgo", COMPONENT_ENABLED_STATE_DISABLED, 0)
                }
            } else {
                AppMode.switch_(ModeDef.ONLINE)
                if ("com.sysato.virgo" != ctx.packageName) {
                    packageManager.setApplicationEnabledSetting("com.sysato.virgo", COMPONENT_ENABLED_STATE_ENABLED, 0)
                    packageManager.setApplicationEnabledSetting("com.sysato.pisces", COMPONENT_ENABLED_STATE_DISABLED, 0)
                } else {
                    packageManager.setApplicationEnabledSetting("com.sysato.pisces", COMPONENT_ENABLED_STATE_DISABLED, 0)
                }
            }
            // Runs after either branch. Any exception from the package manager or the shell in
            // this block is swallowed below.
            ShellExecutor.execCommand("sync", false)
        } catch (ignore: Exception) { /*空实现*/
        }
    }
}
