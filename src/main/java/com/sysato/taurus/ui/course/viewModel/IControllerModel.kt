/*
 * A base view model for controller screens that relays controller state changes to lifecycle-bound
 * observers. It also runs socket sends through DataSender and passes their results to the caller's
 * callbacks inside launchOnUI. Subclasses must supply createCommand.
 */
package com.sysato.taurus.ui.course.viewModel

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import com.sysato.socket.bean.BaseRes
import com.sysato.taurus.ui.course.helper.ControllerState
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_common.socket.SocketThrowable
import com.sysato.taurus_common.socket.bean.CoursePlayCommand
import unnamed.ControllerStateObserver
import unnamed.DataSender
import unnamed.EventLiveData
import unnamed.SocketResponseListener

abstract class IControllerModel(application: Application) : BaseViewModel(application),
    ControllerStateObserver {



    /**
     * Subclasses build the command from its type and time, and may return null.
     */
    abstract override fun createCommand(commandType: String, time: Int): CoursePlayCommand?


    private val controllerState = EventLiveData<ControllerState>()
    override fun notifyControllerState(state: ControllerState) {
        controllerState.value = state
    }

    override fun setControllerObserve(
        owner: LifecycleOwner,
        mp: ((ControllerState) -> Unit)?
    ) {
        // The observer is tied to owner's lifecycle. A null mp still registers, but it ignores
        // every state.
        controllerState.observe(owner) {
            mp?.invoke(it)
        }
    }

    override fun startSendData(
        action: String, data: String?, timeoutMs: Long, timeoutReason: String?,
        onSuccess: ((BaseRes) -> Unit)?, onError: ((SocketThrowable) -> Unit)?
    ) {
        DataSender.startSendData(action, data, timeoutMs, timeoutReason, object : SocketResponseListener {
            override fun onSucc(res: BaseRes?) {
                launchOnUI {
                    // A null response is replaced with BaseRes("Error"), so onSuccess never
                    // receives null.
                    onSuccess?.invoke(res ?: BaseRes("Error"))
                }
            }

            override fun onError(errorMsg: String?, errorCode: String?) {
                // The raw message and code are packed into a SocketThrowable for the caller.
                launchOnUI { onError?.invoke(SocketThrowable(errorMsg, errorCode)) }
            }

        })
    }
}
