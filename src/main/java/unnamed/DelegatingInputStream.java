package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;

/**
 * Base class for {@link InputStream} implementations that are backed by a
 * {@link RawDataReader}.
 */
abstract class DelegatingInputStream extends InputStream {

	/**
	 * Reused one-byte scratch array for read(); shared state, so this stream is not for concurrent
	 * readers.
	 */
	protected byte[] buffer = new byte[1];

	private RawDataReader<?> source;

	public DelegatingInputStream(RawDataReader<?> source) {
		super();
		this.source = source;
	}

	/**
	 * Returns the source's cache of the raw data it read last.
	 */
	protected byte[] getLastReadRawData() {
		return source.getLastReadRawDataCache();
	}

	@Override
	public void close() throws IOException {
		source.close();
	}

	/**
	 * Notifies the source that the end of the current entry was reached.
	 */
	public void endOfEntryReached(InputStream in, int globalUniqueId) throws IOException {
		source.endOfEntryReached(in, globalUniqueId);
	}

	@Override
	public int read() throws IOException {
		// Single-byte read goes through the array read, so subclasses that override only
		// read(byte[], int, int) still serve it.
		if (read(buffer) == -1) {
			return -1;
		}
		// Masking turns a signed byte into the 0 to 255 range, so a data byte of -1 is never
		// confused with end of stream.
		return buffer[0] & 0xff;
	}

	@Override
	public int read(byte[] b) throws IOException {
		return read(b, 0, b.length);
	}

	@Override
	public int read(byte[] b, int off, int len) throws IOException {
		return source.read(b, off, len);
	}

	/**
	 * Pushes back read bytes into the given stream where a subclass needs to;
	 * this default pushes back nothing.
	 *
	 * @return the number of pushed back bytes
	 */
	public int pushBackInputStreamIfNecessary(PushbackInputStream pushbackInputStream) throws IOException {
		return 0;
	}

}
