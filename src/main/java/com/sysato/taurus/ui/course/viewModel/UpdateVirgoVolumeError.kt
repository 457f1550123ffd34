/*
 * A reusable (SocketThrowable) -> Unit callback that only shows the failed call's error message as
 * a toast.
 */
package com.sysato.taurus.ui.course.viewModel

import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.socket.SocketThrowable

object UpdateVirgoVolumeError : Function1<SocketThrowable, Unit> {
    override fun invoke(throwable: SocketThrowable) {
        ToastUtils.showToast(throwable.errorMsg)
    }
}
