/*
 * Receives AI error reports from AlgorithmCallback and remaps some codes. It records the current
 * code in errorCode and passes it to registered callbacks ordered by priority. The handler is
 * registered in init, when the object is first used.
 */
package unnamed

import com.sysato.emptyailibrary.algorithm.proto.algorithmresult.V2EnvironMonitor.EnvLightness
import com.dortenia.gpadc.ssddemo.AiController
import java.util.TreeMap

object DeviceStatus {
    private fun checkIfNeedToUpgrade() {
    }

    private fun checkUpdateAndInstall() {
    }

    var errorCode: Int = 0

    private fun canShowCameraError(): Boolean {
        return true
    }

    @Synchronized
    private fun onAiError(errorCode: Int) {
        this.errorCode = errorCode
        // Callbacks run from highest priority down, and the first one that returns true consumes
        // the error, so lower ones are not called. The list copy lets a callback add or remove
        // callbacks during the loop.
        for (callback in mCallbackMap.values.toList()) {
            if (callback.onError(errorCode)) break
        }

        checkIfNeedToUpgrade()
    }

    @Synchronized
    private fun onAiErrorRemoved(errorCode: Int) {
        // A removal of 20 is ignored unless 20 is the recorded error, so with errorCode 40,
        // removing 20 leaves 40. Any other removal resets errorCode to 0 and notifies every
        // callback, ignoring their results.
        if (errorCode == 20 && this.errorCode != 20) return
        this.errorCode = 0
        mCallbackMap.values.toList().forEach { it.onErrorRemove(errorCode) }
    }


    interface AiErrorCallback {
        val priority: Int
        fun onError(errorCode: Int): Boolean
        fun onErrorRemove(errorCode: Int): Boolean
    }

    private val mCallbackMap: MutableMap<Int, AiErrorCallback> =
        TreeMap(Comparator { key1, key2 -> key2.compareTo(key1) })

    @Synchronized
    fun addCallback(callback: AiErrorCallback) {
        require(!mCallbackMap.containsKey(callback.priority)) { "There is exist a same callback which priority is ${callback.priority}" }
        mCallbackMap[callback.priority] = callback
    }

    @Synchronized
    fun removeCallback(callback: AiErrorCallback) {
        mCallbackMap.remove(callback.priority)
    }

    init {
        AlgorithmCallback.setErrorHandler(object : AlgorithmCallback.AiErrorHandler {
            override fun onAiError(errorCode: Int) {
                if (!canShowCameraError()) return
                AppLog.error("AIErrorCallback", "[onAiError] $errorCode")
                // Codes other than 20, 10 and 40 are logged but not passed on.
                when (errorCode) {
                    20 -> {
                        this@DeviceStatus.onAiError(20)
                    }
                    10 -> {
                        // a dark environment is reported as 30 instead of 10
                        val isDark = if (LuxSensorListener.hasSensor) {
                            // With a light sensor, a reading from 0 to 60 lux counts as dark;
                            // otherwise the camera lightness estimate decides.
                            LuxSensorListener.lux >= 0f && LuxSensorListener.lux <= 60f
                        } else AiController
                            .getCameraLightValue() == EnvLightness.LIGHTNESS_DARK
                        if (isDark) {
                            this@DeviceStatus.onAiError(30)
                        } else {
                            this@DeviceStatus.onAiError(10)
                        }
                    }
                    40 -> {
                        this@DeviceStatus.onAiError(40)
                    }
                }
            }

            override fun onAiErrorRemoved(errorCode: Int) {
                AppLog.debug3("AIErrorCallback", "[onAiErrorRemoved] $errorCode")
                if (errorCode == 10) {
                    // removing 10 also clears 30
                    this@DeviceStatus.onAiErrorRemoved(30)
                    this@DeviceStatus.onAiErrorRemoved(10)
                } else {
                    this@DeviceStatus.onAiErrorRemoved(errorCode)
                }
            }
        })

    }
}
