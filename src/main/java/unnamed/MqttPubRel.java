/*
 * Encodes and decodes the MQTT PUBREL packet body: a 2-byte message id, then an optional reason
 * code and an optional property block. The byte-array constructor parses a received body and reads
 * only as many optional parts as the remaining length allows. The other constructor builds an
 * outgoing message, and encodePayload writes the same layout back, leaving out trailing parts that
 * hold nothing. Both constructors restrict properties to the two allowed ids and reject reason
 * codes outside the allowed pair.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.eclipse.paho.mqttv5.common.MqttException;

/**
 * An on-the-wire representation of an MQTT PUBREL.
 */
public class MqttPubRel extends MqttWireMessage2 {
	private final static int[] validReasonCodes =  new int[]{0, 146};
	private final static Byte[] validPropertyIds = new Byte[]{(byte) 31, (byte) 38};
	private MqttProperties properties = null;

	public MqttPubRel(byte[] encoded) throws IOException, MqttException {
		super((byte) 6);
		properties = new MqttProperties(validPropertyIds);
		ByteArrayInputStream bais = new ByteArrayInputStream(encoded);
		CountingInputStream cis = new CountingInputStream(bais);
	    DataInputStream dis = new DataInputStream(cis);
	    msgId = dis.readUnsignedShort();
	    // Counts the bytes left after the id. For example, a 5-byte body leaves 3, so the reason
	    // code is read but no properties are; a 6-byte body leaves 4, so properties are decoded
	    // too.
	    long remLen = encoded.length - cis.getCounter();
	    if (remLen >= 1) {
	    	returnCode = dis.readUnsignedByte();
	    	validateReturnCode(returnCode,validReasonCodes);
	    }
	    else {
	    	// A body holding only the id means reason code 0.
	    	returnCode = 0;
	    }
		if (remLen >= 4) {
			properties.decodeProperties(dis);
		}
		dis.close();
	}

	@Override
	protected byte getHeaderFlags() {
		// Bit 0x2 is always set, and 0x8 is added only for a duplicate.
		byte headerflags = (byte) ((duplicate ? 0x8 : 0x0) | 0x2);
		return headerflags;
	}

	@Override
	protected byte[] encodePayload() throws MqttException {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeShort(msgId);
			byte[] propBytes = properties.encodeProperties();

			int rc = returnCode;
			// a single property byte means no properties, so it is left out
			if (rc != 0 && propBytes.length == 1) {
				dos.write((byte) rc);
			} else if (rc != 0 || propBytes.length > 1) {
				dos.write((byte) rc);
				dos.write(propBytes);
			}
			dos.flush();
			return baos.toByteArray();
		} catch (IOException ex) {
			throw new MqttException(ex);
		}
	}
	
	@Override
	public MqttProperties getProperties() {
		return properties;
	}

	public int getReturnCode() {
		return returnCode;
	}

	public void setReturnCode(int rc) {
		returnCode = rc;
	}

	@Override
	public String toString() {
		StringBuilder bldr = new StringBuilder();
		bldr.append("MqttPubRel [returnCode=");
		bldr.append(returnCode);
		bldr.append(", properties=");
		bldr.append(properties);
		bldr.append("]");
		return bldr.toString();
	}
	
	/**
	 * Constructor for an on-the-wire MQTT PUBREL
	 */
	public MqttPubRel(int returnCode, int msgId, MqttProperties propertiesIn) throws MqttException 
	{
		super((byte) 6);
		// Validation runs first, so an out-of-range code throws before any field is assigned.
		validateReturnCode(returnCode,validReasonCodes);
		this.returnCode = returnCode;
		this.msgId = msgId;
		if (propertiesIn != null) {
			properties = propertiesIn;
		}
		else {
			properties = new MqttProperties();
		}
		properties.setValidProperties(validPropertyIds);
	}
}
