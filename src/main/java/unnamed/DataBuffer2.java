package unnamed;

import java.io.ByteArrayOutputStream;

import no.nordicsemi.android.ble.data.Data;

/**
 * Collects written byte chunks and returns them at once as a byte array or as {@link Data}.
 */
public class DataBuffer2 {

	/**
	 * Grows as needed; size and both views always reflect everything written so far.
	 */
	private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

	public int size() {
		return buffer.size();
	}

	public byte[] toByteArray() {
		return buffer.toByteArray();
	}

	public Data toData() {
		return new Data(buffer.toByteArray());
	}

	public boolean write(byte[] value) {
		if (value == null)
			return false;
		return write(value, 0, value.length);
	}

	public boolean write(byte[] value, int offset, int length) {
		// Returns false only for null or an offset past the end; an offset equal to the length
		// writes nothing.
		if (value == null || value.length < offset)
			return false;
		// Clamps to the bytes left: for 10 bytes, offset 8 and length 5, it writes 2.
		final int len = Math.min(value.length - offset, length);
		buffer.write(value, offset, len);
		return true;
	}

	public boolean write(Data data) {
		if (data == null)
			return false;
		return write(data.getValue());
	}
}
