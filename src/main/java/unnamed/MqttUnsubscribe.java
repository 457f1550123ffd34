/*
 * MQTT version 5 UNSUBSCRIBE packet, built either from a topic array and optional properties for
 * sending or by parsing an encoded body. Encoding is split across the base class hooks:
 * getMessageInfo gives the fixed-header flags, getVariableHeader gives the message id followed by
 * the encoded properties, and getPayload writes each topic as an MQTT UTF-8 string. Decoding reads
 * the same fields in the same order, so the two paths must stay in step. Properties are limited to
 * the single id listed in validPropertyIds.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import org.eclipse.paho.mqttv5.common.MqttException;

/**
 * An UNSUBSCRIBE message.
 */
public class MqttUnsubscribe extends MqttWireMessage2 {

    private static final Byte[] validPropertyIds = new Byte[]{
        (byte) 38
    };

    private MqttProperties properties;

    private String[] topics;



    /**
     * Constructs an UNSUBSCRIBE for the given topics.
     */
    public MqttUnsubscribe(String[] topics, MqttProperties properties) {
        super((byte) 10);
        this.topics = topics;
        // A null argument becomes an empty property set, so getVariableHeader always has
        // properties to encode.
        if (properties != null) {
            this.properties = properties;
        } else {
            this.properties = new MqttProperties();
        }
        this.properties.setValidProperties(validPropertyIds);
    }

    /**
     * Constructs an UNSUBSCRIBE from its encoded bytes.
     * @param  data byte[]
     * @throws IOException
     */
    public MqttUnsubscribe(byte[] data) throws IOException, MqttException {
        super((byte) 10);
        properties = new MqttProperties(validPropertyIds);

        ByteArrayInputStream bais = new ByteArrayInputStream(data);
        // The counter tracks how many bytes of data have been consumed, which is what ends the
        // topic loop below.
        CountingInputStream counterInputStream = new CountingInputStream(bais);
        DataInputStream dis = new DataInputStream(counterInputStream);

        msgId = (dis.readUnsignedShort());
        properties.decodeProperties(dis);

        ArrayList<String> topics = new ArrayList<String>();
        
        // Reads topics until every byte is consumed, so data must hold exactly the variable header
        // and payload. For example, with 3 bytes left after the id and properties, topic "a" takes
        // its 2-byte length plus 1 byte and the loop ends.
        while (counterInputStream.getCounter() < data.length) {
            topics.add(MqttCodec.decodeUTF8(dis));
        }

        this.topics = topics.toArray(new String [topics.size()]);
        dis.close();
    }

    
    @Override
    protected byte getMessageInfo() {
        // 2 sets the fixed-header flag bits that UNSUBSCRIBE requires; 8, the DUP bit, is added
        // only when duplicate is set.
        return (byte) (2 | (duplicate ? 8 : 0));
    }

    @Override
    protected byte[] getVariableHeader() throws MqttException {
        try {
            // message id followed by the properties
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);
            // writeShort keeps only the low 16 bits of msgId, matching the unsigned short read by
            // the parsing constructor.
            dos.writeShort(msgId);
            dos.write(properties.encodeProperties());
            dos.flush();
            return baos.toByteArray();
        } catch (final IOException ex) {
            throw new MqttException(ex);
        }

    }
    
    @Override
    public byte[] getPayload() throws MqttException {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);

            // Topics are written back to back with no count, because the parser stops at the end
            // of the data.
            for (String topic : topics) {
                MqttCodec.encodeUTF8(dos, topic);
            }

            dos.flush();
            return baos.toByteArray();
        } catch (IOException ex) {
            throw new MqttException(ex);
        }
    }

    @Override
    public MqttProperties getProperties() {
        return this.properties;
    }

    public String[] getTopics() {
        return topics;
    }

    /**
     * Modify the topics that this unsubscribe will use.
     * @param topics Topics.
     */
    public void setTopics(String[] topics) {
        // Stores the reference as given, without copying; later changes to the caller's array show
        // up in getPayload.
        this.topics = topics;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MqttUnsubscribe [topics=");
        sb.append(Arrays.toString(topics));
        sb.append(", properties=");
        sb.append(properties);
        sb.append("]");
        return sb.toString();
    }

}
