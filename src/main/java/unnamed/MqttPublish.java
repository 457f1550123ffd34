/*
 * Encodes and decodes the MQTT PUBLISH packet. The first constructor builds an outgoing packet
 * from a topic, message and optional property set. The second parses received fixed-header flags
 * and the remaining bytes. getMessageInfo packs QoS, retain and duplicate into the fixed-header
 * flags. getVariableHeader writes the topic, a packet id when QoS is above zero, and the
 * properties, and the payload follows them. Both paths restrict the property set to
 * SUPPORTED_PROPERTIES.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.eclipse.paho.mqttv5.common.MqttException;

/**
 * An on-the-wire representation for the MQTT PUBLISH message
 */
public class MqttPublish extends MqttWireMessage {

	/**
	 * Identifiers of the properties a PUBLISH may carry, registered as the valid set on both the
	 * encode path and the decode path.
	 */
	private static final Byte[] SUPPORTED_PROPERTIES = {
			(byte) 1, (byte) 2, (byte) 35, (byte) 8, (byte) 9, (byte) 38, (byte) 3, (byte) 126,
			(byte) 11
	};

	private MqttProperties properties;
	private String topicName;
	private byte[] payload;
	/**
	 * The default of 1 holds only until a constructor copies the real QoS from the message or from
	 * the flags.
	 */
	private int qos = 1;
	private boolean retained = false;
	private boolean duplicate = false;

	public MqttPublish(String aTopicName, MqttMessage aMessage, MqttProperties properties) {
		// 3 is the PUBLISH packet type
		super((byte) 3);
		topicName = aTopicName;
		payload = aMessage.getPayload();
		qos = aMessage.getQos();
		duplicate = aMessage.isDuplicate();
		retained = aMessage.isRetained();
		// A null property set is replaced with an empty one, so getVariableHeader always has
		// properties to encode.
		if(properties != null){
			this.properties = properties;
		}else{
			this.properties = new MqttProperties();
		}
		this.properties.setValidProperties(SUPPORTED_PROPERTIES);
	}

	@Override
	protected byte getMessageInfo() {
		// Example: for QoS 2 with retain set and no duplicate, 2<<1 is 0x04, and OR with 0x01
		// gives 0x05.
		byte info = (byte) (qos << 1);
		if(retained) {
			info |= 0x01;
		}
		// The packet is marked duplicate if either the message said so or the inherited
		// duplicateFlag was set.
		if(duplicate || duplicateFlag) {
			info |= 0x08;
		}
		return info;
	}

	@Override
	protected byte[] getVariableHeader() throws MqttException {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			if(topicName!=null) {
				MqttCodec.encodeUTF8(dos, topicName);
			}else{
				MqttCodec.encodeUTF8(dos, "");
			}
			// Only QoS 1 and 2 carry a two-byte packet id; the decoding constructor checks the
			// same condition before reading it.
			if(qos > 0) {
				dos.writeShort((int) msgId);
			}
			dos.write(properties.encodeProperties());

			dos.flush();
			return bos.toByteArray();
		} 
		catch (IOException ex) {
			throw new MqttException(ex);
		}

	}
	
	public MqttMessage getMessage() {
		return new MqttMessage(payload, qos, retained, properties);
	}

	@Override
	public byte[] getPayload() {
		return payload;
	}

	@Override
	public int getPayloadLength() {
		if (payload != null)
			return payload.length;
		else
			return 0;
	}
	
	/**
	 * @return the properties
	 */
	@Override
	public MqttProperties getProperties() {
		return properties;
	}

	/**
	 * @return the quality of service for this message
	 */
	public int getQoS() {
		return qos;
	}
	
	/**
	 * @return the name of the topic this message will be sent to.
	 */
	public String getTopicName() {
		return topicName;
	}
	
	public void setMessage(MqttMessage message) {
		this.payload = message.getPayload();
		this.qos = message.getQos();
		this.duplicate = message.isDuplicate();
		this.retained = message.isRetained();
	}
	
	public void setTopicName(String name) {
		this.topicName = name;
	}
	
	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		StringBuilder hex = new StringBuilder();
		// At most the first 20 payload bytes are shown; for example, byte 0x0A gives "a", which is
		// padded to "0a".
		int limit = Math.min(payload.length, 20);
		for (int i = 0; i < limit; i++)
		{
			String digit = Integer.toHexString(payload[i] & 0xFF);
		    if(digit.length()==1) {
		    	digit = "0" + digit;
		    }
		    hex.append(digit);
		}
		// This local shadows the field, so this.payload is used for the bytes and the length, and
		// "?" stays if the charset is rejected.
		String payload = "?";
		try {
			payload = new String(this.payload, 0, limit, "UTF-8");
		} catch (UnsupportedEncodingException e) {
		}
		
		StringBuilder value = new StringBuilder();
		value.append("MqttPublish [");
		value.append(", qos=");
		value.append(qos);
		if (qos > 0) {
			value.append(", messageId=");
			value.append(msgId);
		}
		value.append(", retained=");
		value.append(retained);
		value.append(", duplicate=");
		value.append(duplicateFlag);
		value.append(", topic=");
		value.append(topicName);
		value.append(", payload=[hex=");
		value.append(hex);
		value.append(", utf8=");
		value.append(payload);
		value.append(", length=");
		value.append(this.payload.length);
		value.append("]");
		value.append(", properties=");
		value.append(properties.toString());
		return value.toString();
	}

	@Override
	public boolean isMessageIdRequired() {
		// A PUBLISH is always treated as needing a message id, whatever its QoS.
		return true;
	}

	public MqttPublish(byte info, byte[] data) throws MqttException, IOException {
		// 3 is the PUBLISH packet type
		super((byte) 3);

		properties = new MqttProperties(SUPPORTED_PROPERTIES);
		// Example: info 0x0B gives (0x0B>>1)&3 = 1 for QoS, and both the retain bit 0x01 and the
		// duplicate bit 0x08 are set.
		qos = (info >> 1) & 0x03;
		if((info & 0x01) == 0x01) {
			retained = true;
		}
		if((info & 0x08) == 0x08) {
			duplicate = true;
		}
		ByteArrayInputStream bais = new ByteArrayInputStream(data);
		// The counter records the bytes used by the topic, packet id and properties, so everything
		// left in data is the payload.
		final CountingInputStream counter = new CountingInputStream(bais);
		final DataInputStream in = new DataInputStream(counter);
		topicName = MqttCodec.decodeUTF8(in);

		if(qos > 0) {
			msgId = in.readUnsignedShort();
		}
		properties.decodeProperties(in);

		// Example: with 30 bytes of data and 12 consumed by the header fields, the payload is 18
		// bytes, which readFully then fills exactly.
		payload = new byte[data.length - counter.getCounter()];
		in.readFully(payload);
		in.close();
	}
}
