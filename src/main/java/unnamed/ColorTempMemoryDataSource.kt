/*
 * Keeps a color temperature on/off flag in a StateFlow that observers read through status;
 * switchColorTemp writes it and logs, and hasSystemFeature reports false.
 */
package unnamed

import android.app.Application
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds the in-memory color temperature switch state.
 */
class ColorTempMemoryDataSource(private val application: Application) {
    companion object {
        const val TAG: String = "ColorTempMemoryDataSource"
    }

    private val statusFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val status: StateFlow<Boolean> = statusFlow.asStateFlow()

    fun switchColorTemp(switch: Boolean): Unit {
        // The loop retries until compareAndSet succeeds; since the new value ignores the old one,
        // the outcome equals a plain assignment.
        do {
            val old = statusFlow.value
        } while (!statusFlow.compareAndSet(old, switch))

        val result = false
        AppLog.debug3(Companion.TAG, "switchColorTemp result: $result")
    }

    fun hasSystemFeature(): Boolean {
        return false
    }
}
