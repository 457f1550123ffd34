package unnamed

import com.sysato.android.fsf.client.ConnectState

/**
 * Told of every change of the FSF client's connection state.
 */
fun interface ConnectStateListener {
    fun onConnectStateChanged(oldState: ConnectState, newState: ConnectState)
}
