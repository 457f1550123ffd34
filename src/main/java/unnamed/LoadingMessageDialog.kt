/*
 * Non-cancellable loading dialog whose label shows the given message, or a default string resource
 * when the message is null or empty. onCreate inflates the binding, sets it as content, then sizes
 * the window.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sysato.taurus_base.R

open class LoadingMessageDialog(context: Context, private val message: String? = null)
    : Dialog(context, R.style.LoadingDialogStyle) {

    /**
     * Centres the window at content size with no decor padding; back presses and outside touches
     * do not dismiss it.
     */
    private fun initWindow() = window?.run {
        attributes = attributes
        decorView.setPadding(0, 0, 0, 0)
        setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        setGravity(Gravity.CENTER)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var bind = LoadingMsgDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(bind.root)
        initWindow()
        if (!StringUtils.isEmpty(message)) {
            bind.title.text = message
        } else {
            bind.title.setText(R.string.loading_data)
        }
    }
}
