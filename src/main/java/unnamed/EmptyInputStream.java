/*
 * Stream that reports end of data on every read, shared as EMPTY.
 */
package unnamed;

import java.io.InputStream;

public class EmptyInputStream extends InputStream {

	public static final EmptyInputStream EMPTY = new EmptyInputStream();

	@Override
	public int read() {
		return -1;
	}
}
