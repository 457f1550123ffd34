/*
 * Encodes and decodes an MQTT v5 PUBACK variable header. The byte-array constructor reads a
 * two-byte value into c, a reason byte into e when bytes follow, and properties when at least four
 * bytes followed; b() writes the same layout, dropping trailing fields that carry nothing.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.eclipse.paho.mqttv5.common.MqttException;

/**
 * An on-the-wire representation of an MQTT PUBACK.
 */
public class MqttPubAck extends v15 {

    private static final int[] VALID_REASON_CODES = {0, 16, 128, 131, 135, 144, 151, 153};
    
    /**
     * MQTT v5 property ids 31 (reason string) and 38 (user property); every properties object used
     * here is limited to them.
     */
    private static final Byte[] VALID_PROPERTY_IDS = {(byte) 31, (byte) 38};


    private MqttProperties properties = new MqttProperties(VALID_PROPERTY_IDS);

	/**
	 * Writes the message id, followed by the reason code and the properties when they are needed.
	 */
	@Override
	protected byte[] b() throws MqttException {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeShort(c);
			
			byte[] props = properties.encodeProperties();
			// An encoded empty property block is one length byte, so length 1 means no properties:
			// e=16 without properties gives 3 bytes, e=0 without properties just the 2 from
			// writeShort.
			if (e != 0 && props.length == 1) {
			    dos.write((byte)e);
			}
			else if (e != 0 || props.length > 1) {
			    dos.write((byte)e);
			    dos.write(props);
			}

			dos.flush();
			return baos.toByteArray();
		}
		catch (IOException ioe) {
			throw new MqttException(ioe);
		}
	}

    /**
     * Constructor - create an PubAck from a byte array
     */
	public MqttPubAck(byte[] encoded) throws IOException, MqttException {
		super((byte) 4);
		ByteArrayInputStream bais = new ByteArrayInputStream(encoded);
		CountingInputStream counter = new CountingInputStream(bais);
		DataInputStream dis = new DataInputStream(counter);
	
		c = dis.readUnsignedShort();
		// Measured once after the short, so the property check also counts the reason byte: a
		// 3-byte input leaves 1, which reads e and skips properties.
		long remaining = (long)encoded.length - counter.getCounter();
		
		if (remaining >= 1) {
            e = dis.readUnsignedByte();
            c(e, VALID_REASON_CODES);
	    }
		else {
	        e = 0;
		}
		if (remaining >= 4) {
            properties.decodeProperties(dis);
		}
		dis.close();
	}

	@Override
	public MqttProperties getProperties() {
	    return this.properties;
	}
	
	public int getReturnCode() {
		return e;
	}
	
	@Override
	public String toString(){
		return "MqttPubAck [returnCode=" +e+", properties=" + properties + "]";
	}
	
	public MqttPubAck(int returnCode, int messageId, MqttProperties properties) throws MqttException {
	    super((byte) 4);
		this.e = returnCode;
		this.c = messageId;
        // Null properties become an empty set; either way the allowed ids are applied.
        if (properties != null) {
            this.properties = properties;
        }
        else {
            this.properties = new MqttProperties();
        }
        this.properties.setValidProperties(VALID_PROPERTY_IDS);

        c(returnCode, VALID_REASON_CODES);
	}

}
