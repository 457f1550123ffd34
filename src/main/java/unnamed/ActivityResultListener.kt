/*
 * Callback that receives an activity's request code, result code and optional result Intent.
 */
package unnamed

import android.content.Intent

/**
 * 监听activity回调
 */
interface ActivityResultListener {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
