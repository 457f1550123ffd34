/*
 * Base request observer that ties a request's lifecycle to an optional BaseViewModel's loading
 * dialog: onStart shows the dialog and onNext or onError dismisses it. On failure, onError(code,
 * msg) shows either a logout dialog or a toast, then calls onFault(msg) and the no-argument
 * onError(). Subclasses can override isShowDialog and isShowToast to turn off either piece of UI.
 */
package unnamed

import com.sysato.networklib.entity.HttpResponse
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.R

open class ApiCallback<T>(private var modle: BaseViewModel? = null) : BaseApiObserver<T>() {

    open fun isShowDialog() = true

    open fun isShowToast() = true


    /**
     * dialog 显示时显示的消息
     */
    private var dialogMessage: String = ""

    override fun onError(code: String?, msg: String?) {
        modle?.dismissDialog()
        if (LogoutHelper.needUserLogout(code)) {
            LogoutDialogHelper.logoutDialog(
                AppManager.getAppManager().currentActivity(), msg
            )
        } else {
            if (isShowToast() && !StringUtils2.isEmpty(msg)) {
                val content: String?
                val context = AppContext.getContext()
                // A code with no underscore is passed with msg into the network_error_msg format.
                // If the code contains an underscore, or there is no context, the toast shows msg
                // alone.
                if (context != null && !StringUtils2.isEmpty(code)
                    && !code!!.contains("_")
                ) {
                    val format = context.getString(R.string.network_error_msg)
                    content = String.format(format, msg, code)
                } else {
                    content = msg
                }
                ToastUtils.showToast(content)
            }
        }
        // Both hooks run after either branch, so a subclass hears of logout failures as well.
        onFault(msg)
        onError()
    }

    /**
     * Told of every failure after onError(code, msg) has handled it, with its message only.
     */
    open fun onFault(message: String?) {
    }

    /**
     * Told of every failure after onError(code, msg) has handled it, with no details.
     */
    open fun onError() {
    }

    override fun onStart() {
        super.onStart()
        // The dialog needs both a view model and isShowDialog(); with no model, onError and onNext
        // only skip the dismissal.
        if (modle != null && isShowDialog()) {
            modle?.showDialog(dialogMessage)
        }
    }

    override fun onNext(httpResponse: HttpResponse<T>) {
        super.onNext(httpResponse)
        modle?.dismissDialog()
    }
}
