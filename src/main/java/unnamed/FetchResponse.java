/*
 * Closeable result of a fetch: success flag, error text, content type and a body stream.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public interface FetchResponse extends Closeable {
    boolean isSuccessful();
    String error();
    String contentType();
    InputStream bodyByteStream() throws IOException;
}
