/*
 * Shows a message, or the loading_data string when the message is empty, in a centered dialog
 * sized to its content that cannot be cancelled. The layout is inflated through data binding when
 * the dialog is built, but it is only set as the content and the window configured in onCreate.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.sysato.taurus_base.R

class TitledDialog(context: Context, val message: String?) : Dialog(
    context,
    R.style.LoadingDialogStyle
) {

    private val binding: AnniBaseBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_loading, null, false)

    private fun initWindow() {
        window?.let {
            it.setAttributes(it.attributes)
            it.decorView.setPadding(0, 0, 0, 0)
            it.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            it.setGravity(Gravity.CENTER)
            // Back presses and outside touches do not close the dialog, so it stays until the code
            // that opened it calls dismiss.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initWindow()

        // A null or empty message falls back to the loading_data string.
        if (!StringUtils2.isEmpty(message)) {
            binding.tvMsg.text = message
        } else {
            binding.tvMsg.setText(R.string.loading_data)
        }
    }
}
