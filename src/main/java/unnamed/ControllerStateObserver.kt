package unnamed

import androidx.lifecycle.LifecycleOwner
import com.sysato.socket.bean.BaseRes
import com.sysato.taurus.ui.course.helper.ControllerState
import com.sysato.taurus_common.socket.SocketThrowable
import com.sysato.taurus_common.socket.bean.CoursePlayCommand

/**
 * What a controller page's view model offers its extractors: building play commands, sending them
 * over the socket and publishing the controller state to the page.
 */
interface ControllerStateObserver {
    fun createCommand(commandType: String, time: Int = 0): CoursePlayCommand?

    fun notifyControllerState(state: ControllerState)

    fun setControllerObserve(owner: LifecycleOwner, mp: ((ControllerState) -> Unit)?)

    fun startSendData(
        action: String, data: String? = null, timeoutMs: Long = 12000L, timeoutReason: String? = null,
        onSuccess: ((BaseRes) -> Unit)? = null, onError: ((SocketThrowable) -> Unit)? = null
    )
}
