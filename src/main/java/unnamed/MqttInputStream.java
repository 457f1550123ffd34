package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;

import org.eclipse.paho.mqttv5.client.internal.MqttState;
import org.eclipse.paho.mqttv5.common.MqttException;

/**
 * An <code>InputStream</code> that understands the MQTT protocol.
 * <p>
 * Handled reading MQTT messages from a stream.
 */
public class MqttInputStream extends InputStream {
	
	private Logger2 logger;
	private final static String className = MqttInputStream.class.getName();
	
	private MqttState								mqttState = null;
	private DataInputStream							dataIn;
	private ByteArrayOutputStream					headerBuffer;
	private int										remainingLength;
	private byte[]									wireBuffer;
	private int										pendingOffset;
	
	/**
	 * Constructor
	 * 
	 * @param mqttState
	 *            The state that is notified of received bytes.
	 * 
	 * @param in
	 *            The <code>InputStream</code> to read from.
	 *            
	 * @param reference
	 *            The resource name to use for logging purposes
	 */
	public MqttInputStream(MqttState mqttState, InputStream in, String reference) {
		logger = LoggerFactory.getLogger("org.eclipse.paho.mqttv5.client.internal.nls.logcat" ,className);
		this.mqttState = mqttState;
		this.dataIn = new DataInputStream(in);
		this.headerBuffer = new ByteArrayOutputStream();
		this.remainingLength = -1;
		logger.setResourceName(reference);
	}

	public int available() throws IOException {
		return dataIn.available(); 
	}

	public void close() throws IOException {
		dataIn.close();
	}

	public int read() throws IOException {
		return dataIn.read();
	}
	
	private void readFully() throws IOException {
		int len = headerBuffer.size() + pendingOffset;
		int needed = remainingLength - pendingOffset;
		if(needed < 0) {
			throw new IndexOutOfBoundsException();
		}
		int bytesRead = 0;
		int offset = 0;
		while (offset < needed) {
			
			try {
				bytesRead = dataIn.read(wireBuffer, len + offset, needed - offset);
			} catch(SocketTimeoutException t) {
				pendingOffset += offset;
				throw t;
			}
			
			offset += bytesRead;

			if (bytesRead < 0)
				throw new EOFException();
			
			mqttState.notifyReceivedBytes(bytesRead);
		}
	}
	
	public MqttWireMessage readMqttWireMessage() throws IOException, MqttException {
		MqttWireMessage result = null;
		try {	
			// organise to read in the entire header portion of the message in one operation
			if (this.remainingLength < 0) {
				headerBuffer.reset();
				final byte first = dataIn.readByte();
				mqttState.notifyReceivedBytes(1);
			
				final byte type = (byte) ((first >>> 4) & 0x0F);
				if (type < 1 || type > 15)
					throw ExceptionHelper.createMqttException(32108);
				
				final byte flags = (byte) (first & 0x0F);
				MqttWireMessage.validateReservedBits(type, flags);

				remainingLength = MqttCodec.readVariableByteInteger(dataIn).getValue();
				headerBuffer.write(first);
				headerBuffer.write(MqttWireMessage.encodeVariableByteInteger(remainingLength));
				
				// allocate the buffer for the whole packet and check it against the maximum packet size
				wireBuffer = new byte[headerBuffer.size() + remainingLength];
				if (mqttState.getIncomingMaximumPacketSize() != null && 
						headerBuffer.size() + remainingLength > mqttState.getIncomingMaximumPacketSize()){
					throw ExceptionHelper.createMqttException(51001);
				}
				pendingOffset = 0;
			}
			
			if (remainingLength >= 0) {
				readFully();
				remainingLength = -1;
				final byte[] header = headerBuffer.toByteArray();
				System.arraycopy(header, 0, wireBuffer, 0, header.length);
				result = MqttWireMessage.createWireMessage(wireBuffer);
				logger.fine(className, "readMqttWireMessage", "530", new Object[] { result });
			}
		} catch (SocketTimeoutException e) {}
		return result;
	}
}
