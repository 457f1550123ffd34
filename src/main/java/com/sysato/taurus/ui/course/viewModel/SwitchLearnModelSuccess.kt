/*
 * A response callback that stays silent when isSucc is true and otherwise toasts the response's
 * error message.
 */
package com.sysato.taurus.ui.course.viewModel

import com.sysato.socket.bean.BaseRes
import com.sysato.taurus_base.utils.ToastUtils

object SwitchLearnModelSuccess : Function1<BaseRes, Unit> {
    override fun invoke(res: BaseRes) {
        if (!res.isSucc) ToastUtils.showToast(res.errorMsg)
    }
}
