/*
 * Declares callbacks for a WNDialog being shown and being dismissed.
 */
package unnamed

import com.sysato.taurus_common.dialog.wndialog.WNDialog

interface WNDialogCallback {
    fun onShow(dialog: WNDialog)
    fun onDismiss(dialog: WNDialog, from: String)
}
