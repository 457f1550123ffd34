/*
 * Callback invoked with a context when a push entity message arrives.
 */
package unnamed

import android.content.Context

import com.sysato.virgo.mqtt.MqttPushEntity

interface MqttMessageListener {

    fun onMessageArrived(context: Context, entity: MqttPushEntity)
}
