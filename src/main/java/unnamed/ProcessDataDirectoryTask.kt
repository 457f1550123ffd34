/*
 * From API 28 on, gives WebView in each non-main process a data directory suffix named after that
 * process, since processes cannot share WebView data directories.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.webkit.WebView

class ProcessDataDirectoryTask(private val context: Context) : LaterTask() {
    override fun run() {
        if (Build.VERSION.SDK_INT >= 28) {
            val curProcessName = ProcessUtils2.getCurProcessName(context)
            if (context.packageName != curProcessName) {
                WebView.setDataDirectorySuffix(curProcessName)
                WebView.setDataDirectorySuffix(curProcessName)
                com.tencent.smtt.sdk.WebView.setDataDirectorySuffix(curProcessName)
            }
        }
    }

    /**
     * Returning false lets the task run in every process, which the suffix setting needs.
     */
    override fun onlyInMainProcess(): Boolean {
        return false
    }
}
