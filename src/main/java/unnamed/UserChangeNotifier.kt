package unnamed

import com.sysato.virgo.external.heartrate.LocalHeartRateReceiver
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The heart-rate hub of the device: it takes the connection state and readings of the heart-rate
 * monitor (from the local receiver), keeps whether a monitor is connected, and hands both to the
 * listeners that are added for good (addListener) and to those of a running training (onStartTrain
 * until onStopTrain). The monitor in use is the connected local one.
 */
class UserChangeNotifier private constructor() {

    /** Receives the monitor's connection changes and readings. */
    interface Listener : HeartRateStatusListener

    private val listeners = CopyOnWriteArraySet<HeartRateStatusListener>()
    private val trainingListeners = CopyOnWriteArraySet<HeartRateStatusListener>()
    private val receiver = LocalHeartRateReceiver()

    @Volatile
    var isConnected: Boolean = false
        private set

    private val source = object : Listener {
        override fun onConnectionChanged(isConnected: Boolean) {
            this@UserChangeNotifier.isConnected = isConnected
            listeners.forEach { it.onConnectionChanged(isConnected) }
            trainingListeners.forEach { it.onConnectionChanged(isConnected) }
        }

        override fun onReceiveHeartRate(heartRate: Int) {
            if (!isConnected) {
                onConnectionChanged(true)
            }
            listeners.forEach { it.onReceiveHeartRate(heartRate) }
            trainingListeners.forEach { it.onReceiveHeartRate(heartRate) }
        }
    }

    init {
        receiver.startReceive(source)
    }

    fun addListener(listener: HeartRateStatusListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: HeartRateStatusListener) {
        listeners.remove(listener)
    }

    /** A training starts taking readings; it is told the current connection state at once. */
    fun onStartTrain(listener: HeartRateStatusListener) {
        if (trainingListeners.add(listener)) {
            listener.onConnectionChanged(isConnected)
        }
    }

    fun onStopTrain(listener: HeartRateStatusListener) {
        trainingListeners.remove(listener)
    }

    /** Another user signed in: the readings of the previous one are no longer handed on. */
    fun onUserChange() {
        trainingListeners.clear()
    }

    fun getUsedHeartType(): String? = LocalHeartRateManager.getInstance().getConnectedDevice()?.type

    fun getUsedHeartName(): String? = LocalHeartRateManager.getInstance().getConnectedDevice()?.name

    companion object {
        private val INSTANCE by lazy { UserChangeNotifier() }

        @JvmStatic
        fun getInstance(): UserChangeNotifier = INSTANCE
    }
}
