/*
 * Builds a DISCONNECT packet either from a reason code plus an optional v25 object, or from
 * received bytes, and turns it back into bytes through b(). Both constructors hand the reason code
 * and VALID_REASON_CODES to c, and restrict the v25 object to VALID_PROPERTIES. getProperties
 * never returns null, because each constructor leaves a v25 instance in place.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.eclipse.paho.mqttv5.common.MqttException;

/**
 * An on-the-wire representation of an MQTT DISCONNECT.
 */
public class DisconnectPacket extends k35 {

	private static final int[] VALID_REASON_CODES = new int[] { 0x00, 0x04, 0x80, 0x81, 0x82, 0x83, 0x87, 0x89, 0x8B,
			0x8D, 0x8E, 0x8F, 0x90, 0x93, 0x94, 0x95, 0x96, 0x97, 0x98, 0x99, 0x9A, 0x9B, 0x9C, 0x9D, 0x9E, 0x9F, 0xA0,
			0xA1, 0xA2 };
	private static final Byte[] VALID_PROPERTIES = new Byte[] { (byte) 17, (byte) 28, (byte) 31, (byte) 38 };

	private int returnCode = 0;

	private v25 properties;

	// fixed header flags
	@Override
	protected byte a() {
		return 0;
	}

	// 14 is the DISCONNECT message type
	public DisconnectPacket(int returnCode, v25 mqttProperties) throws MqttException {
        super((byte) 14);
		c(returnCode, VALID_REASON_CODES);
		this.returnCode = returnCode;
		if (mqttProperties != null){
			this.properties = mqttProperties;
		}else{
			this.properties = new v25();
		}
		this.properties.setValidProperties(VALID_PROPERTIES);
	}


	/**
	 * Constructs an MqttDisconnect from the raw bytes
	 */
	public DisconnectPacket(final byte[] data) throws IOException, MqttException {
        super((byte) 14);
		this.properties = new v25(VALID_PROPERTIES);

		final ByteArrayInputStream bais = new ByteArrayInputStream(data);
		sw0 counter = new sw0(bais);
		final DataInputStream dis = new DataInputStream(counter);

			// Both trailing parts are optional. The reason byte is read only if data.length minus
			// counter.getCounter() is at least 1, and the properties only if it is at least 2. An
			// empty array leaves returnCode at its initial 0.
			if (data.length - counter.getCounter() >= 1) {
				returnCode = dis.readUnsignedByte();
				c(returnCode, VALID_REASON_CODES);
			}

			if (data.length - counter.getCounter() >= 2) {
				this.properties.decodeProperties(dis);
			}

		dis.close();
	}

	// variable header: reason code followed by the encoded properties
	@Override
	protected byte[] b() throws MqttException {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			// writeByte keeps only the low eight bits of returnCode. The property bytes follow
			// only when their encoding is non-empty, so with none the body is the single reason
			// byte.
			dos.writeByte(returnCode);
			byte[] propertyBytes = this.properties.encodeProperties();
			if (propertyBytes.length != 0) {
				dos.write(propertyBytes);
				dos.flush();
			}
			return baos.toByteArray();
		} catch (IOException ex) {
			// I/O errors from the in-memory streams are rethrown as MqttException, the only
			// checked exception this method declares.
			throw new MqttException(ex);
		}
	}

	@Override
	public v25 getProperties() {
		return this.properties;
	}

	public int getReturnCode() {
		return returnCode;
	}

	@Override
	public String toString() {
		return "MqttDisconnect [" + "returnCode=" + returnCode + ", properties=" + properties + "]";
	}

}
