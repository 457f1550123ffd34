/*
 * Holds the acknowledgement sent in reply to a subscribe: a message id, a restricted property set
 * and one return code per subscription. One constructor builds it from values and the other parses
 * received bytes. getVariableHeader and getPayload write the same fields back out for the base
 * packet class.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Arrays;

import org.eclipse.paho.mqttv5.common.MqttException;

public class MqttSubAckPacket extends MqttPacket
{

	/**
	 * Both constructors check every return code against this list through validateReturnCode.
	 */
	private static final int[] VALID_RETURN_CODES = new int[] { 0x00, 0x01, 0x02, 0x80, 0x83, 0x87, 0x8F, 0x91, 0x97, 0x9E, 0xA1, 0xA2 };
	private static final Byte[] VALID_PROPERTIES = new Byte[] { (byte) 31, (byte) 38 };
	private v25 properties;

	public MqttSubAckPacket( int[] returnCodes, v25 props ) throws MqttException
	{
		super( (byte) 9 );
		for ( int returnCode : returnCodes )
		{
			validateReturnCode( returnCode, VALID_RETURN_CODES );
		}
		this.returnCodes = returnCodes;
		if ( props != null )
			this.properties = props;
		else
			this.properties = new v25();
		// Restricts the properties to the two ids in VALID_PROPERTIES, whether the set was passed
		// in or created empty.
		this.properties.setValidProperties( VALID_PROPERTIES );
	}

	public MqttSubAckPacket( byte[] data ) throws IOException, MqttException
	{
		super( (byte) 9 );
		properties = new v25( VALID_PROPERTIES );
		ByteArrayInputStream bais = new ByteArrayInputStream( data );
		sw0 counter = new sw0( bais );
		DataInputStream dis = new DataInputStream( counter );
		msgId = dis.readUnsignedShort();
		properties.decodeProperties( dis );
		// Whatever follows the message id and properties is the return-code list, one byte each;
		// the counter reports how many bytes were read, so 3 read out of 5 leaves 2 codes.
		int totalSize = data.length - counter.getCounter();
		this.returnCodes = new int[totalSize];

		for ( int i = 0; i < totalSize; i++ )
		{
			returnCodes[i] = dis.readUnsignedByte();
			validateReturnCode( returnCodes[i], VALID_RETURN_CODES );
		}
		dis.close();
	}

	/**
	 * Returns the variable header.
	 */
	@Override
	protected byte[] getVariableHeader() throws MqttException
	{
		try
		{
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream( baos );
			// Writes the message id as two bytes, followed by the encoded properties.
			dos.writeShort( msgId );
			dos.write( properties.encodeProperties() );
			dos.flush();
			return baos.toByteArray();
		}
		catch ( IOException ex )
		{
			throw new MqttException( ex );
		}
	}

	@Override
	public byte[] getPayload() throws MqttException
	{
		try
		{
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream( baos );
			for ( int i = 0; i < returnCodes.length; i++ )
				dos.writeByte( returnCodes[i] );
			dos.flush();
			return baos.toByteArray();
		}
		catch ( IOException ioe )
		{
			throw new MqttException( ioe );
		}
	}

	@Override
	public v25 getProperties()
	{
		return properties;
	}

	public int[] getReturnCodes()
	{
		// Returns the stored array itself, not a copy.
		return returnCodes;
	}

	public void setReturnCodes( int[] returnCodes )
	{
		// Stores the array without calling validateReturnCode.
		this.returnCodes = returnCodes;
	}

	@Override
	public String toString()
	{
		return "MqttSubAck [returnCodes=" + Arrays.toString( returnCodes ) + ", properties=" + properties + "]";
	}

}
