/*
 * Reads JSON arrays into Java collections and writes collections back out as JSON arrays, all
 * through one shared instance. Reading consumes a null token and returns null, fills a JSONArray
 * when that exact type is asked for, and otherwise builds a collection for the target type and
 * parses each element as its item type. Writing swaps in a serialization context for the
 * collection and restores it in a finally block. It may emit a set-type prefix, then writes the
 * elements with commas between them. Integer and Long elements are written directly, and every
 * other element goes to the writer registered for its class.
 */
package unnamed;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.parser.JSONToken;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.HashSet;
import java.util.TreeSet;

public class CollectionCodec implements ObjectWriter, ObjectReader {

    /**
     * The codec keeps no per-call state in fields, so this single instance can serve every read
     * and write.
     */
    public final static CollectionCodec instance = new CollectionCodec();

    public <T> T deserialze(DefaultJsonParser parser, Type type, Object fieldName) {

        if (parser.lexer.token() == JSONToken.NULL) {
            // The null token must be consumed before returning, or the parser would still be
            // positioned on it when it reads the next value.
            parser.lexer.nextToken(JSONToken.COMMA);
            return null;
        }

        if (type == JSONArray.class) {
            JSONArray array = new JSONArray();
            parser.parseArray(array);
            return (T) array;
        }

        // The concrete collection class comes from the declared type, and the item type is passed
        // to parseArray so each element is converted to it rather than left as raw JSON.
        Collection list = TypeUtils.createCollection(type);
        Type itemType = TypeUtils.getCollectionItemType(type);
        parser.parseArray(itemType, list, fieldName);

        return (T) list;
    }

    public int getFastMatchToken() {
        // A collection value always starts with '[', and this is the token returned as the one to
        // expect.
        return JSONToken.LBRACKET;
    }

    public void write(SerializerContext s, Object object, Object fieldName
            , Type fieldType, int features) throws IOException {
        JsonWriter out = s.writer;

        if (object == null) {
            // The writer receives WriteNullListAsEmpty along with the null, so its output depends
            // on that feature's setting rather than always being a bare null.
            out.writeNull(SerializerFeature.WriteNullListAsEmpty);
            return;
        }

        Type elementType = null;

        // The element type is looked up only when WriteClassName is on, in either the writer or
        // the per-call features; otherwise it stays null and item writers get no declared type.
        if (out.isEnabled(SerializerFeature.WriteClassName) || SerializerFeature.isEnabled(features,
                SerializerFeature.WriteClassName)) {
            elementType = TypeUtils.getCollectionItemType(fieldType);
        }

        Collection<?> collection = (Collection<?>) object;

        SerialContext context = s.serialContext;
        // The context is replaced for the whole loop so nested writers see this collection as
        // their parent; the finally block puts the previous context back.
        s.setContext(context, object, fieldName, 0);
        if (out.isEnabled(SerializerFeature.WriteClassName)) {
            // Any HashSet subclass gets the "Set" prefix, but TreeSet must match exactly; a list
            // or any other collection gets no prefix.
            if (HashSet.class.isAssignableFrom(collection.getClass())) {
                out.append("Set");
            } else if (collection.getClass() == TreeSet.class) {
                out.append(TreeSet.class.getSimpleName());
            }
        }

        try {
            int i = 0;

            out.append('[');
            for (Object item : collection) {
                // idx is the zero-based position, used to skip the comma before the first element
                // and passed to item writers as their field name.
                int idx = i++;
                if (idx != 0) {
                    out.append(',');
                }

                if (item == null) {
                    out.writeNull();
                    continue;
                }

                Class<?> clazz = item.getClass();

                // Integer and Long skip the writer lookup; under WriteClassName a Long 5 is
                // written as 5L so its type can be told apart from an int.
                if (clazz == Integer.class) {
                    out.writeInt(((Integer) item).intValue());
                } else if (clazz == Long.class) {
                    out.writeLong(((Long) item).longValue());
                    if (out.isEnabled(SerializerFeature.WriteClassName)) {
                        out.write('L');
                    }
                } else {
                    ObjectWriter itemWriter = s.getObjectWriter(clazz);

                    // The non-ASM write path is used only when WriteClassName comes from the
                    // per-call features, not when it is set only on the writer.
                    if (SerializerFeature.isEnabled(features, SerializerFeature.WriteClassName)
                            && itemWriter instanceof AsmObjectWriter) {
                        AsmObjectWriter asm = (AsmObjectWriter) itemWriter;
                        asm.writeNoneASM(s, item, idx, elementType, features);
                    } else {
                        itemWriter.write(s, item, idx, elementType, features);
                    }
                }
            }
            out.append(']');
        } finally {
            // Restoring the context here also runs when an item writer throws, so a failed write
            // does not leave this collection as the current context.
            s.serialContext = context;
        }
    }
}
