/*
 * Logs at error level under "Application" when QbSdk finishes core and view setup, including
 * whether the X5 core is in use.
 */
package unnamed

import com.tencent.smtt.sdk.QbSdk

class X5PreInitCallback : QbSdk.PreInitCallback {
    override fun onCoreInitFinished() {
        SysatoLog.error("Application", "webview内核初始化完成")
    }

    override fun onViewInitFinished(isX5Core: Boolean) {
        SysatoLog.error("Application", "是否是x5内核 $isX5Core")
    }
}
