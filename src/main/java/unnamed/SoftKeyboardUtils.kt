package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager

/**
 * Soft keyboard helpers for an activity: hiding it, and telling a listener when it opens or
 * closes (seen as a change of the window's visible height).
 */
object SoftKeyboardUtils {

    interface SoftKeyboardListener {
        fun keyBoardShow(height: Int)
        fun keyBoardHide(height: Int)
    }

    private class LayoutWatcher(
        private val rootView: View,
        val listener: SoftKeyboardListener
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        private var visibleHeight = 0

        override fun onGlobalLayout() {
            val rect = Rect()
            rootView.getWindowVisibleDisplayFrame(rect)
            val height = rect.height()
            if (visibleHeight == 0) {
                visibleHeight = height
                return
            }
            // Changes under 200 px (e.g. the status bar) are not a keyboard.
            if (visibleHeight - height > 200) {
                listener.keyBoardShow(visibleHeight - height)
                visibleHeight = height
            } else if (height - visibleHeight > 200) {
                listener.keyBoardHide(height - visibleHeight)
                visibleHeight = height
            }
        }

        fun remove() {
            rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }

    private val watchers = ArrayList<LayoutWatcher>()

    @JvmStatic
    fun setListener(activity: Activity, listener: SoftKeyboardListener) {
        val watcher = LayoutWatcher(activity.window.decorView, listener)
        activity.window.decorView.viewTreeObserver.addOnGlobalLayoutListener(watcher)
        watchers.add(watcher)
    }

    @JvmStatic
    fun removeKeyBoardChangeListener(listener: SoftKeyboardListener?) {
        val iterator = watchers.iterator()
        while (iterator.hasNext()) {
            val watcher = iterator.next()
            if (watcher.listener === listener) {
                watcher.remove()
                iterator.remove()
            }
        }
    }

    /** Hides the keyboard whatever view holds the focus. */
    @JvmStatic
    fun hideKeyBoardForce(activity: Activity) {
        val view = activity.currentFocus ?: activity.window.decorView
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
