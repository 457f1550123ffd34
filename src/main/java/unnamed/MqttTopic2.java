/*
 * Publishes messages to one fixed topic name through a shared ClientComms. The byte-array overload
 * wraps the payload in an MqttMessage with the given QoS and retained flag, then takes the message
 * overload's path. That path builds a token keyed by the client id, creates a publish packet with
 * empty properties and sends it without waiting.
 */
package unnamed;

import org.eclipse.paho.mqttv5.client.internal.ClientComms;
import org.eclipse.paho.mqttv5.common.MqttException;
import org.eclipse.paho.mqttv5.common.MqttPersistenceException;

public class MqttTopic2 {
    private String name;
    private ClientComms client;
    
    public MqttTopic2(String name, ClientComms client2) {
        client = client2;
        this.name = name;
    }

    private MqttPublish createPublish(MqttMessage message, MqttProperties properties) {
        return new MqttPublish(getName(), message, properties);
    }

    public String getName() {
        return this.name;
    }

    public MqttPublishToken publish(byte[] payload, int qos, boolean retained)
            throws MqttException, MqttPersistenceException {
        MqttMessage message = new MqttMessage(payload);
        message.setQos(qos);
        message.setRetained(retained);
        return publish(message);
    }

    @Override
    public String toString() {
        return getName();
    }

    public MqttPublishToken publish(MqttMessage message) throws MqttException, MqttPersistenceException {
        MqttPublishToken token = new MqttPublishToken(client.getClient().getClientId());
        token.internalToken.setDeliveryToken(true);
        token.setMessage(message);
        MqttPublish pubMsg = createPublish(message, new MqttProperties());
        client.sendNoWait(pubMsg, token);
        // Blocks the caller until the token reports that the message was sent, so publish returns
        // only after that point despite using sendNoWait.
        token.internalToken.waitUntilSent();
        return token;
    }
}
