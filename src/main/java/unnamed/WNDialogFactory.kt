package unnamed

import android.app.Activity
import com.sysato.taurus_common.datasource.entity.DialogData
import com.sysato.taurus_common.dialog.wndialog.WNDialog
import com.sysato.taurus_common.dialog.wndialog.style.WNStyle1Dialog
import com.sysato.taurus_common.dialog.wndialog.style.WNStyle2Dialog
import com.sysato.taurus_common.dialog.wndialog.style.WNStyle3Dialog
import com.sysato.taurus_common.dialog.wndialog.style.WNStyle4Dialog

/**
 * Builds the dialog for a server dialog's style (STYLE_1 .. STYLE_4, the number naming the
 * WNStyleN layout); an unknown style gives null and the dialog is not shown.
 */
object WNDialogFactory {
    @JvmStatic
    fun getWNDialog(activity: Activity?, dialogData: DialogData): WNDialog? {
        if (activity == null) return null
        return when (dialogData.style?.filter { it.isDigit() }) {
            "1" -> WNStyle1Dialog(activity, dialogData)
            "2" -> WNStyle2Dialog(activity, dialogData)
            "3" -> WNStyle3Dialog(activity, dialogData)
            "4" -> WNStyle4Dialog(activity, dialogData)
            else -> null
        }
    }
}
