/*
 * Writes an object through a context, given its declared type and flag bits.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Type;

public interface TypeWriter {
    void write(SerializerContext context,Object object,Type declared, int flags) throws IOException;
}
