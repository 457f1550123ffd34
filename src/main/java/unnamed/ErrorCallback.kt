package unnamed

import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_base.utils.ToastUtils

/**
 * Error side of a zipped request batch (ZipHelper.zip): closes the model's loading dialog and
 * shows the server message.
 */
open class ErrorCallback<T>(private val model: BaseViewModel? = null) : ServerApiTask<Any>() {
    override fun onError(errorCode: String, errorMsg: String) {
        model?.dismissDialog()
        ToastUtils.showToast(errorMsg)
    }
}
