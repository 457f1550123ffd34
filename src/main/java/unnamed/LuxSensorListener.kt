/*
 * Holds the latest ambient light reading in a process-wide singleton. start registers it once for
 * the light sensor, and in test builds each reading is shown in the most recent TextView passed to
 * start.
 */
package unnamed

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.view.View
import android.widget.TextView
import java.lang.ref.WeakReference

object LuxSensorListener : SensorEventListener {
    /**
     * Stays -1 until a light event arrives or luxValue is set.
     */
    var lux: Float = -1F
        private set

    var hasSensor = false

    private var started = false

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        //do nothing
    }

    override fun onSensorChanged(event: SensorEvent?) {
        event ?: return
        if (event.sensor.type == Sensor.TYPE_LIGHT) {
            lux = event.values[0]
        }
        if (BuildUtils.forTest) {
            tvLuxRef?.get()?.apply {
                visibility = View.VISIBLE
                text = lux.toString()
            }
        }
    }

    var tvLuxRef: WeakReference<TextView>? = null

    fun start(tv: TextView) {
        // Updated before the started check, so a later call only swaps the display target.
        tvLuxRef = WeakReference(tv)
        if (started) return
        started = true
        val sensorManager =
            AppContext.context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val sensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT)
        if (sensor != null) {
            hasSensor = true
            // With no light sensor, nothing is registered and lux keeps its last value.
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME)
        }
    }

    var luxValue: Float
        get() = lux
        set(value) {
            lux = value
        }
}
