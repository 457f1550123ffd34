/*
 * Shows the ambient light sensor's accuracy and lux reading on screen. The activity registers
 * itself as the listener at the fastest rate in onCreate and unregisters in onDestroy. Each event
 * is handed to the UI thread and dispatched by sensor type.
 */
package com.sysato.virgo.test

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.sysato.virgo.R
import unnamed.ThreadUtils2

class TestSensorActivity : AppCompatActivity(), SensorEventListener {

    private fun monitorLightSensor() {
        val sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        // On a device with no light sensor, getDefaultSensor returns null and no light events
        // arrive.
        sensorManager.registerListener(
            this,
            sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT),
            SensorManager.SENSOR_DELAY_FASTEST
        )
    }

    private fun updateLightSensorValue(event: SensorEvent) {
        // For TYPE_LIGHT, values[0] is the illuminance in lux.
        findViewById<TextView>(R.id.tv_light_sensor).text = "精度: ${event.accuracy}   lux: ${event.values[0]}"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test_sensor)
        monitorLightSensor()
    }

    override fun onDestroy() {
        val sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        // Unregistering before super.onDestroy stops callbacks reaching a destroyed activity.
        sensorManager.unregisterListener(this)
        super.onDestroy()
    }

    override fun onSensorChanged(event: SensorEvent) {
        ThreadUtils2.runOnUiThread {
            // Only light events are handled, and any other sensor type is ignored.
            when (event.sensor.type) {
                Sensor.TYPE_LIGHT -> updateLightSensorValue(event)
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
}
