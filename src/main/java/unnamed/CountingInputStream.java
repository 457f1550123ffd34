package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * An {@link InputStream} that counts the number of bytes read.
 *
 */
public class CountingInputStream extends InputStream {
	private InputStream wrapped;
	private int count;

	public CountingInputStream(InputStream wrapped) {
		this.wrapped = wrapped;
		count = 0;
	}

	/** Return the number of bytes read from this stream. */
	public int getCounter() {
		return count;
	}

	@Override
	public int read() throws IOException {
		int ret = wrapped.read();
		if (ret != -1) {
			count++;
		}
		return ret;
	}

	/** Reset the counter to zero. */
	public void resetCounter() {
		count = 0;
	}

	@Override
	public void close() throws IOException {
		wrapped.close();
	}
}
