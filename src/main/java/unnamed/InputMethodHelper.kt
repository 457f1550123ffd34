package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

object InputMethodHelper {

    @JvmStatic
    @JvmOverloads
    fun openInputMethod(editText: EditText, tag: String? = null) {
        //make the float window focusable, so the soft-keyboard can open
        ImeHelper.getHelper(tag)?.apply {
            // Assigning rather than or-ing drops FLAG_NOT_FOCUSABLE and any other flag, so the
            // window can take focus.
            params.flags =
                //touches outside the float window still go to the windows behind it
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
            windowManager.updateViewLayout(frameLayout, params)
        }
        // The keyboard request is posted to the main thread 100 ms after the layout update. If the
        // service is unavailable, nothing is shown.
        Handler(Looper.getMainLooper()).postDelayed({
            val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.showSoftInput(editText, 0)
        }, 100)

    }

    @JvmStatic
    @JvmOverloads
    fun closedInputMethod(tag: String? = null) =
        //make the float window not focusable again
        ImeHelper.getHelper(tag)?.run {
            params.flags =
                //touches outside the float window still go to the windows behind it
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                        //not focusable, so the soft-keyboard stays closed
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            windowManager.updateViewLayout(frameLayout, params)
        }


    @SuppressLint("ClickableViewAccessibility")
    internal fun initInputMethod(editText: EditText, tag: String? = null) {
        // Returning false leaves the touch unconsumed, so the EditText still handles focus and the
        // cursor. The keyboard is opened on every ACTION_DOWN.
        editText.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                openInputMethod(editText, tag)
            }
            false
        }

    }


}
