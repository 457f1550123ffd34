/*
 * Encodes and decodes the variable header of an MQTT v5 PUBCOMP packet: a two-byte packet id, then
 * an optional reason code and optional properties. The value constructor checks the code against
 * the allowed list, while the byte constructor reads whatever trailing fields are present. Both
 * restrict properties to the two listed ids, and encodeVariableHeader leaves out trailing fields
 * that carry nothing.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.eclipse.paho.mqttv5.common.MqttException;

public class PubCompPacket extends MqttPacket {
    // success, packet identifier not found
    private static final int[] validReturnCodes = { 0, 146 };

    // reason string, user property
    private static final Byte[] validProperties = new Byte[]{(byte) 31, (byte) 38};
    private MqttProperties properties = null;

    public PubCompPacket(final int returnCode, final int pktId, final MqttProperties prop) throws MqttException {
        super((byte) 7);
        validateReturnCode(returnCode, validReturnCodes);
        this.returnCode = returnCode;
        this.packetId = pktId;
        // A null prop becomes an empty set, so properties is never null when encoding.
        this.properties = (prop != null) ? prop : new MqttProperties();
        this.properties.setValidProperties(validProperties);
    }

    public PubCompPacket(final byte[] data) throws IOException, MqttException {
        super((byte) 7);
        this.properties = new MqttProperties(validProperties);

        final ByteArrayInputStream packetIn = new ByteArrayInputStream(data);
        final CountingInputStream counter = new CountingInputStream(packetIn);
        final DataInputStream inputStream = new DataInputStream(counter);

        this.packetId = inputStream.readUnsignedShort();
        // Counted once, before the code byte is read: a 2-byte body leaves 0, and a 3-byte body
        // leaves 1.
        final long bytesRemaining = (long)data.length - counter.getCounter();
        if (bytesRemaining >= 1) {
            this.returnCode = inputStream.readUnsignedByte();
            validateReturnCode(this.returnCode, validReturnCodes);
        }
        else {
            // If there are not enough bytes remaining to contain the return
            // code, then return code Success is assumed and no properties are
            // included in the packet
            this.returnCode = 0;
        }

        // Read the properties if they are present
        if (bytesRemaining >= 4) {
            // Uses that earlier count: a 6-byte body leaves 4, so the code and then the properties
            // are read, while a 4-byte body reads only the code.
            this.properties.decodeProperties(inputStream);
        }
        inputStream.close();
    }

    @Override
    protected byte[] encodeVariableHeader() throws MqttException {
        try {
            // Write the 2 bytes for the packet identifier
            final ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
            final DataOutputStream dos = new DataOutputStream(byteStream);
            dos.writeShort(this.packetId);

            final byte[] propBytes = properties.encodeProperties();

            // A one-byte properties encoding is treated as empty. Code 146 with no properties
            // gives id plus code, 3 bytes; code 0 with none gives just the 2-byte id, which
            // decoding reads back as 0.
            if (returnCode != 0 && propBytes.length == 1) {
                dos.write((byte) returnCode);
            } else if (returnCode != 0 || propBytes.length > 1) {
                dos.write((byte) returnCode);
                dos.write(propBytes);
            }

            dos.flush();
            return byteStream.toByteArray();
        } catch (IOException ioe) {
            throw new MqttException(ioe);
        }
    }

    @Override
    public MqttProperties getProperties() {
        return properties;
    }

    public int getReturnCode() {
        return returnCode;
    }

    /**
     * Stores the value unchecked, unlike the constructors.
     */
    public void setReturnCode(int aReturnCode) {
        returnCode = aReturnCode;
    }

    /**
     * Returns a string representation of this PubComp.
     */
    @Override
    public String toString() {
        return "MqttPubComp [returnCode=" + this.returnCode + ", properties=" + properties + "]";
    }
}
