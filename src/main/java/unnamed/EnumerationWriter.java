/*
 * Writes a java.util.Enumeration as a JSON array, consuming it once and handing each non-null item
 * to the writer the serializer picks for its runtime class. The enumeration gets its own
 * serializer context, and the previous context is restored in finally, even if an item writer
 * throws.
 */
package unnamed;

import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Enumeration;

public class EnumerationWriter implements ObjectWriter {
    public static EnumerationWriter INSTANCE = new EnumerationWriter();

    @Override
    public void write(SerializerContext serializer, Object object, Object fieldName, Type fieldType, int features)
            throws IOException {
        JsonWriter writer = serializer.writer;

        // WriteNullListAsEmpty is passed to writeNull, so a null enumeration may come out as []
        // rather than null.
        if (object == null) {
            writer.writeNull(SerializerFeature.WriteNullListAsEmpty);
            return;
        }

        int i = 0;
        Type elementType = null;
        // The first type argument is only used with WriteClassName on; otherwise items get a null
        // element type.
        if (writer.isEnabled(SerializerFeature.WriteClassName)) {
            if (fieldType instanceof ParameterizedType) {
                ParameterizedType param = (ParameterizedType) fieldType;
                elementType = param.getActualTypeArguments()[0];
            }
        }

        @SuppressWarnings("rawtypes")
        Enumeration it = (Enumeration) object;

        SerialContext context = serializer.context;
        serializer.setContext(context, object, fieldName, 0);

        try {
            writer.append('[');
            while (it.hasMoreElements()) {
                Object item = it.nextElement();
                // The zero-based position is also the field name given to the item writer; the
                // third item gets 2.
                int index = i++;
                if (index != 0) {
                    writer.append(',');
                }
                if (item == null) {
                    writer.writeNull();
                } else {
                    Class<?> clazz = item.getClass();
                    ObjectWriter itemWriter = serializer.getObjectWriter(clazz);
                    itemWriter.write(serializer, item, index, elementType, 0);
                }
            }
            writer.append(']');
        } finally {
            serializer.context = context;
        }
    }
}
