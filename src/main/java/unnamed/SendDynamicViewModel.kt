/*
 * Builds the post payload from optional text and an optional picture, and forwards it to Flutter
 * through FlutterBridgeCaller, which reports the outcome via SendDynamicCallback.
 */
package unnamed

import android.app.Application
import android.graphics.BitmapFactory
import com.sysato.taurus_base.base.BaseViewModel
import java.io.File

class SendDynamicViewModel(application: Application) : BaseViewModel(application) {

    fun sendDynamic(text: String?, pic: File?, width: Int, height: Int, sendResult: (Boolean) -> Unit) {
        val map = HashMap<Any, Any>()
        // Null or empty text is left out of the map.
        if (!text.isNullOrEmpty()) {
            map["text"] = text
        }
        pic?.run {
            val path = absolutePath
            val options = BitmapFactory.Options()
            // Reads only the image bounds, so no pixels are loaded; if decoding fails, outWidth
            // and outHeight stay -1.
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(path, options)
            map["path"] = path
            map["width"] = options.outWidth
            map["height"] = options.outHeight
        }

        FlutterBridgeCaller.callSendDynamicInfo(map, SendDynamicCallback(sendResult))
    }
}
