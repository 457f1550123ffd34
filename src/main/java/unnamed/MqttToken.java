/*
 * Describes a pending MQTT v5 action. Callers can poll it or wait for completion, with or without
 * a timeout, then read the response, exception, reason codes, granted QoS and properties. A
 * callback and a user context are attached alongside.
 */
package unnamed;

import org.eclipse.paho.mqttv5.common.MqttException;

public interface MqttToken {

	boolean isComplete();

	void waitForCompletion() throws MqttException;

	void waitForCompletion(long timeout) throws MqttException;

	MqttWireMessage getResponse();

	MqttException getException();

	void setActionCallback(ResultCallback11 listener);

	ResultCallback11 getActionCallback();

	MqttWireMessage getRequestMessage();

	MqttClient getClient();

	String[] getTopics();

	void setUserContext(Object userContext);

	Object getUserContext();
	
	int getMessageId();
	
	MqttMessage getMessage() throws MqttException;

	int[] getReasonCodes();

	boolean getSessionPresent();

	MqttProperties getResponseProperties();

	int[] getGrantedQos();

	MqttProperties getRequestProperties();

}
