package unnamed

import com.sysato.taurus_common.dialog.wndialog.WNDialog

/**
 * A server-driven dialog: compared by priority, told when it shows, is dismissed or a button is
 * clicked.
 */
interface IWNDialog : PriorityAware {
    fun onShow(dialog: WNDialog)

    fun onDismiss(dialog: WNDialog)

    fun clickOk(dialog: WNDialog)

    fun clickCancel(dialog: WNDialog)
}
