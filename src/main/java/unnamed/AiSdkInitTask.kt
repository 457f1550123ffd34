/*
 * Runs the AI SDK's init call on a newly started thread, so run returns without waiting for it.
 * Only errors reported through the callback are logged.
 */
package unnamed

import android.app.Application

class AiSdkInitTask(private val application: Application) : BackgroundTask() {
    override fun run() {
        // Each call to run starts another thread.
        Thread {
            AppLog.d("xyz ai sdk start")
            AiSdk.getInstance().init(application, object : AiSdk.ResultCallback {
                override fun onResult(resultCode: Int, resultMsg: Any) {

                }

                override fun onError(errorCode: Int, errorMsg: String) {
                    AppLog.d("xyz ai sdk onError $errorCode $errorMsg")
                }
            })
            AppLog.d("xyz ai sdk end")
        }.start()
    }
}
