package unnamed

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.sysato.taurus.R

/**
 * Bottom input bar for a live barrage: the send button hands the typed text (trimmed, when not blank) to the
 * listener and clears the field.
 */
class BarrageInputDialog(context: Context) : Dialog(context) {

    private var listener: ((String) -> Unit)? = null

    init {
        val input = EditText(context).apply { setSingleLine() }
        val send = TextView(context).apply {
            setText(R.string.send)
            gravity = Gravity.CENTER
            setPadding(24, 0, 24, 0)
            setOnClickListener {
                val text = input.text?.toString()?.trim().orEmpty()
                if (text.isNotEmpty()) {
                    listener?.invoke(text)
                    input.setText("")
                }
            }
        }
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            addView(input, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(send, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
        })
        window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    fun setBarrageInputListener(listener: (String) -> Unit) {
        this.listener = listener
    }
}
