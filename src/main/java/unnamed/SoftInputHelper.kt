package unnamed

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * The soft keyboard as popups see it: mode is the keyboard's height on the current activity, 0
 * while it is hidden.
 */
object SoftInputHelper {

    @JvmStatic
    val mode: Int
        get() {
            val decor = AppManager.getAppManager().currentActivity()?.window?.decorView ?: return 0
            return ViewCompat.getRootWindowInsets(decor)?.getInsets(WindowInsetsCompat.Type.ime())?.bottom ?: 0
        }

    @JvmStatic
    fun hideSoftInput(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
