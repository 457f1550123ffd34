/*
 * Exposes system helpers to Flutter under the bridge name FlutterSystem: status-bar styling,
 * clipboard read and write, image size and orientation from EXIF, and forwarding scroll events to
 * EventBus. The class keeps no state; methods needing a window or context look up the current
 * activity or app context on each call.
 */
package unnamed

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.media.ExifInterface
import android.text.TextUtils
import java.io.IOException

@BridgeName(value = "FlutterSystem")
class FlutterSystemBridge {

    /**
     * Looked up on every access, so it always follows whichever activity is current.
     */
    private val activity: Activity
        get() {
            return AppManager.getAppManager().currentActivity()
        }

    @BridgeMethod(value = "changeStatusBar", mainThread = true)
    fun changeStatusBar(style: String): Boolean {
        val decorView = activity.window.decorView
        var systemUiVisibility = decorView.systemUiVisibility
        // A "dark" style sets this flag bit in the decor view's visibility flags; any other value
        // clears it, and all other bits stay as they were.
        systemUiVisibility = if (style == "dark") {
            systemUiVisibility or 0x00002000
        } else {
            systemUiVisibility and 0x00002000.inv()
        }
        decorView.systemUiVisibility = systemUiVisibility
        return true
    }

    @BridgeMethod("copyToClipBoard")
    fun copyToClipBoard(text: String?) {
        val app = AppManager.getAppManager().currentActivity()
        ClipboardUtil.copyText(app, text)
    }

    @BridgeMethod("getClipContent")
    fun getClipContent(): String {
        val clipboard: ClipboardManager? =
            AppContext.getContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        if (clipboard != null && clipboard.hasPrimaryClip()) {
            // Only the first clip item is read; an absent clipboard, no clip, or empty text all
            // yield the empty string.
            if (clipboard.primaryClip!!.itemCount > 0) {
                val addedText = clipboard.primaryClip?.getItemAt(0)?.text ?: ""
                val addedTextString = addedText.toString()
                if (!TextUtils.isEmpty(addedTextString)) {
                    return addedTextString
                }
            }
        }
        return ""
    }

    @BridgeMethod("getImageAttributes")
    @Throws(IOException::class)
    fun getImageAttributes(path: String): Map<String, Any> {
        val exifInterface = ExifInterface(path)
        val rotationInfo = exifInterface.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_NORMAL
        )
        val width = exifInterface.getAttributeInt(ExifInterface.TAG_IMAGE_WIDTH, 0)
        val height = exifInterface.getAttributeInt(ExifInterface.TAG_IMAGE_LENGTH, 0)
        val orientatedWidth: Int
        val orientatedHeight: Int
        // Rotations by 90 or 270 degrees and the transpose variants swap the axes: a 4000x3000
        // image tagged ROTATE_90 reports orientatedWidth 3000 and orientatedHeight 4000, while
        // width and height keep the stored values.
        if (rotationInfo == ExifInterface.ORIENTATION_ROTATE_90 || rotationInfo == ExifInterface.ORIENTATION_ROTATE_270 ||
            rotationInfo == ExifInterface.ORIENTATION_TRANSPOSE || rotationInfo == ExifInterface.ORIENTATION_TRANSVERSE) {
            orientatedWidth = height
            orientatedHeight = width
        } else {
            orientatedWidth = width
            orientatedHeight = height
        }
        return mapOf(
            "rotation" to rotationInfo,
            "width" to width,
            "height" to height,
            "orientatedHeight" to orientatedHeight,
            "orientatedWidth" to orientatedWidth
        )
    }

    @BridgeMethod("notifyScrollEvent")
    fun notifyScrollEvent(eventName: String?, msg: String?) {
        // A null event name posts nothing.
        eventName?.let {
            EventBus.get(it).post(msg)
        }
    }
}
