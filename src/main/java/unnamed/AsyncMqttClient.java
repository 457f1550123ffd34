/*
 * Declares an asynchronous MQTT version 5 client. Each connect, disconnect, subscribe,
 * unsubscribe, publish, authenticate and ping call returns an MqttToken that stands for the
 * operation. Overloads taking a userContext and a ResultCallback11 let the caller attach its own
 * object and be told of the outcome. MqttProperties and reason code arguments carry the version 5
 * packet fields. The buffer methods expose messages held while disconnected, addressed by
 * bufferIndex.
 */
package unnamed;

import org.eclipse.paho.mqttv5.common.MqttException;
import org.eclipse.paho.mqttv5.common.MqttPersistenceException;
import org.eclipse.paho.mqttv5.common.MqttSecurityException;

public interface AsyncMqttClient {
   MqttToken connect() throws MqttException, MqttSecurityException;

   MqttToken connect(Object userContext, ResultCallback11 callback) throws MqttException, MqttSecurityException;

   MqttToken connect(MqttConnectOptions options) throws MqttException, MqttSecurityException;

   MqttToken connect(MqttConnectOptions options, Object userContext, ResultCallback11 callback) throws MqttException, MqttSecurityException;

   MqttToken disconnect() throws MqttException;

   MqttToken disconnect(long quiesceTimeout) throws MqttException;

   MqttToken disconnect(Object userContext, ResultCallback11 callback) throws MqttException;

   MqttToken disconnect(long quiesceTimeout, Object userContext, ResultCallback11 callback, int reasonCode, MqttProperties properties) throws MqttException;

   /**
    * Unlike disconnect, these overloads return no token, so any failure surfaces only as a thrown
    * MqttException.
    */
   void disconnectForcibly() throws MqttException;

   void disconnectForcibly(long quiesceTimeout) throws MqttException;

   void disconnectForcibly(long quiesceTimeout, long disconnectTimeout, boolean sendDisconnectPacket) throws MqttException;

   void disconnectForcibly(long quiesceTimeout, long disconnectTimeout, int reasonCode, MqttProperties properties) throws MqttException;

   /**
    * authReasonCode and properties feed an MQTT 5 AUTH exchange, which version 5 uses for extended
    * authentication.
    */
   MqttToken authenticate(int authReasonCode, Object userContext, MqttProperties properties) throws MqttException;

   boolean isConnected();

   String getClientId();

   String getServerURI();

   MqttDebug getDebug();

   MqttToken[] getPendingTokens();

   MqttToken checkPing(Object userContext, ResultCallback11 callback) throws MqttException;

   void reconnect() throws MqttException;

   void close() throws MqttException;

   void close(boolean disconnect) throws MqttException;

   /**
    * Pairs with messageArrivedComplete, which takes the messageId and qos of a received message in
    * order to acknowledge it.
    */
   void setManualAcks(boolean manualAcks);

   void messageArrivedComplete(int messageId, int qos) throws MqttException;

   MqttToken subscribe(String topicFilter, int qos) throws MqttException;

   MqttToken subscribe(MqttSubscription subscription, Object userContext, ResultCallback11 callback, IMqttMessageListener messageListener, MqttProperties properties) throws MqttException;

   MqttToken subscribe(String topicFilter, int qos, Object userContext, ResultCallback11 callback) throws MqttException;

   /**
    * The two arrays are read as parallel lists, so qos[i] applies to topicFilters[i] and the
    * lengths should match.
    */
   MqttToken subscribe(String[] topicFilters, int[] qos) throws MqttException;

   MqttToken subscribe(String[] topicFilters, int[] qos, Object userContext, ResultCallback11 callback) throws MqttException;

   MqttToken subscribe(MqttSubscription subscription) throws MqttException;

   MqttToken subscribe(MqttSubscription[] subscriptions) throws MqttException;

   MqttToken subscribe(MqttSubscription[] subscriptions, Object userContext, ResultCallback11 callback, MqttProperties properties) throws MqttException;

   MqttToken subscribe(MqttSubscription[] subscriptions, Object userContext, ResultCallback11 callback, IMqttMessageListener messageListener, MqttProperties properties) throws MqttException;

   /**
    * Takes one listener per subscription, matched by index, rather than the single shared listener
    * of the overload above.
    */
   MqttToken subscribe(MqttSubscription[] subscriptions, Object userContext, ResultCallback11 callback, IMqttMessageListener[] messageListeners, MqttProperties properties) throws MqttException;

   MqttToken subscribe(MqttSubscription subscription, IMqttMessageListener messageListener) throws MqttException;

   MqttToken subscribe(MqttSubscription[] subscriptions, IMqttMessageListener messageListener) throws MqttException;

   MqttToken unsubscribe(String topicFilter) throws MqttException;

   MqttToken unsubscribe(String[] topicFilters) throws MqttException;

   MqttToken unsubscribe(String topicFilter, Object userContext, ResultCallback11 callback) throws MqttException;

   MqttToken unsubscribe(String[] topicFilters, Object userContext, ResultCallback11 callback, MqttProperties properties) throws MqttException;

   /**
    * qos is an MQTT delivery level from 0 to 2; retained asks the broker to keep the message as
    * the last one on the topic for later subscribers.
    */
   MqttToken publish(String topic, byte[] payload, int qos, boolean retained) throws MqttException, MqttPersistenceException;

   MqttToken publish(String topic, byte[] payload, int qos, boolean retained, Object userContext, ResultCallback11 callback) throws MqttException, MqttPersistenceException;

   MqttToken publish(String topic, MqttMessage message) throws MqttException, MqttPersistenceException;

   MqttToken publish(String topic, MqttMessage message, Object userContext, ResultCallback11 callback) throws MqttException, MqttPersistenceException;

   void setCallback(MqttCallback callback);

   void setBufferOpts(DisconnectedBufferOptions bufferOpts);

   /**
    * Counts messages held while disconnected; bufferIndex values for getBufferedMessage and
    * deleteBufferedMessage run from 0 to this count minus one.
    */
   int getBufferedMessageCount();

   MqttMessage getBufferedMessage(int bufferIndex);

   void deleteBufferedMessage(int bufferIndex);

   int getInFlightMessageCount();

   String getCurrentServerURI();

   void setClientId(String wrapId);
}
