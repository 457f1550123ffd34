/*
 * Writes a Java object array as a JSON array through the context's JsonWriter, choosing a writer
 * for each element. Elements whose exact class is the configured component class reuse the writer
 * given to the constructor, and other classes are looked up through the context. While the
 * elements are written, the context's current SerialContext is replaced with one for this array.
 * It is restored in a finally block, so nested writers see the array as their parent even when
 * writing throws.
 */
package unnamed;

import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.IOException;
import java.lang.reflect.Type;

public class ArraySerializer implements ObjectWriter {

    private final ObjectWriter componentWriter;
    private final Class<?> componentClass;

    public ArraySerializer(Class<?> componentClass, ObjectWriter componentSerializer) {
        this.componentClass = componentClass;
        this.componentWriter = componentSerializer;
    }

    @Override
    public final void write(SerializerContext context, Object object, Object fieldName, Type fieldType,
                            int features) throws IOException {
        JsonWriter out = context.out;

        // A null array goes through writeNull with WriteNullListAsEmpty, so that feature decides
        // between a null literal and an empty list.
        if (object == null) {
            out.writeNull(SerializerFeature.WriteNullListAsEmpty);
            return;
        }

        // The cast throws ClassCastException for primitive arrays such as int[], so only arrays of
        // reference types can come here.
        final Object[] array = (Object[]) object;
        int arrayLen = array.length;
        Type elementType = null;

        SerialContext popContext = context.context;
        context.setContext(popContext, object, fieldName, 0);

        try {
            out.append('[');

            for (int i = 0; i < arrayLen; ++i) {
                if (i != 0) {
                    out.append(',');
                }
                Object item = array[i];

                if (item == null) {
                    // A null element becomes "" only inside a String[] with WriteNullStringAsEmpty
                    // enabled; e.g. {"a", null} gives ["a",""], otherwise ["a",null].
                    if (out.isEnabled(SerializerFeature.WriteNullStringAsEmpty) && object instanceof String[]) {
                        out.writeString("");
                    } else {
                        out.append("null");
                    }
                    continue;
                }
                ObjectWriter itemWriter;

                // The comparison is exact, so a subclass of componentClass is not matched and goes
                // through the context lookup instead.
                if (item.getClass() == componentClass) {
                    itemWriter = componentWriter;
                } else {
                    Class<?> itemClass = item.getClass();
                    itemWriter = context.getObjectWriter(itemClass);
                }
                // The index i is passed as the field name, so the element writer sees its position
                // in the array.
                itemWriter.write(context, item, i, elementType, 0);
            }

            out.append(']');
        } finally {
            context.context = popContext;
        }
    }
}
