package unnamed

import android.content.Context
import android.graphics.Color
import com.sysato.taurus_common.R
import com.sysato.taurus_common.dialog.toastlike.ToastLikeDialog

/**
 * Short confirmations shown after something is received from a dialog.
 */
object ReceiveDialogs {
    /** After the medal dialog's close-and-receive button: a toast-like "received" note. */
    @JvmStatic
    fun showWnStyle3ReceiveDialog(context: Context) {
        ToastLikeDialog(
            context,
            ToastLikeConfig(
                ToastLikeConfig.TextConfig(Color.WHITE, 14f, context.getString(R.string.wn_dialog_receive_success)),
                null
            )
        ).show()
    }
}
