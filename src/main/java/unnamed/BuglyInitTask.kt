/*
 * Background task that starts Bugly crash reporting, with ANR trace capture and the
 * development-device flag both tied to ChannelConfig.forDev(). It then tags reports with user,
 * device ID, model, channel, version and package.
 */
package unnamed

import android.content.Context
import android.os.Build

import com.tencent.bugly.crashreport.CrashReport

class BuglyInitTask(private val context: Context) : BackgroundTask() {
    override fun run() {
        //bugly 上报策略
        val strategy = CrashReport.UserStrategy(context).apply {
            // ANR trace capture is enabled only when ChannelConfig.forDev() is true.
            setEnableCatchAnrTrace(ChannelConfig.forDev())
        }

        CrashReport.initCrashReport(context, strategy)
        BuglyHelper.setBuglyUserId()
        // 设置设备 ID
        CrashReport.setDeviceId(context, DeviceIdHelper.getFingerprint(context))

        // 设置设备型号
        CrashReport.setDeviceModel(context, Build.MODEL)

        // 设置渠道信息
        CrashReport.setAppChannel(context, ChannelHelper.getOriginalChannel())
        // The version and package are read from the running app's context.
        CrashReport.setAppVersion(context, AppVersion.getCurrentVersion(context))
        CrashReport.setAppPackage(context, context.packageName)
        CrashReport.setIsDevelopmentDevice(context, ChannelConfig.forDev())
    }
}
