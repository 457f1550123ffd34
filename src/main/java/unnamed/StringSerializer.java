/*
 * Writes any object as a JSON string through its toString, or as JSON null for null, ignoring
 * field name, type and features; INSTANCE is one shared instance.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Type;

public class StringSerializer implements ObjectWriter {
    public static final StringSerializer INSTANCE = new StringSerializer();

    @Override
    public void write(SerializerContext context, Object object, Object fieldName, Type fieldType, int features) throws IOException {
        JsonWriter out = context.writer;

        if (null == object) {
            out.writeNull();
        } else {
            out.writeString(object.toString());
        }
    }
}
