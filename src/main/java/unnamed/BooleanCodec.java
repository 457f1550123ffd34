/*
 * Converts between JSON and Boolean or AtomicBoolean through one shared instance that acts as both
 * reader and writer. Reading accepts a true or false token, an integer token where only 1 means
 * true, or any other parsed value cast by TypeUtils. Writing emits the literal true or false, and
 * hands null to the writer's null handling with the WriteNullBooleanAsFalse feature.
 */
package unnamed;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicBoolean;

public class BooleanCodec implements ObjectWriter, ObjectReader {
    public final static BooleanCodec INSTANCE = new BooleanCodec();

    @Override
    @SuppressWarnings("unchecked")
    public <T> T deserialze(DefaultJsonParser parser, Type clazz, Object fieldName) {
        final JsonLexer lexer = parser.lexer;

        Boolean boolVal;
        try {
            // token 6: true, 7: false, 2: integer literal; 16: comma
            if (lexer.token() == 6) {
                lexer.nextToken(16);
                boolVal = Boolean.TRUE;
            } else if (lexer.token() == 7) {
                lexer.nextToken(16);
                boolVal = Boolean.FALSE;
            } else if (lexer.token() == 2) {
                int intVal = lexer.intValue();
                lexer.nextToken(16);
                // Only exactly 1 maps to true, so 0, 2 and -1 all give false.
                boolVal = (intVal == 1) ? Boolean.TRUE : Boolean.FALSE;
            } else {
                Object value = parser.parse();
                if (value == null) {
                    // A parsed null is returned before the AtomicBoolean check below, so both
                    // target types get null rather than a wrapper.
                    return null;
                }

                boolVal = TypeUtils.castToBoolean(value);
            }
        } catch (Exception e) {
            // Any failure while reading, including a failed cast, is rethrown with the field name
            // in the message.
            throw new JSONException("parseBoolean error, field : " + fieldName, e);
        }

        if (clazz == AtomicBoolean.class) {
            return (T) new AtomicBoolean(boolVal.booleanValue());
        }

        return (T) boolVal;
    }

    @Override
    public int getFastMatchToken() {
        // Reports token 6, the true token, as the token this reader expects to start with.
        return 6;
    }

    @Override
    public void write(SerializerContext context, Object object, Object fieldName, Type fieldType, int features) throws IOException {
        final JsonWriter out = context.out;

        Boolean value = (Boolean) object;

        if (value == null) {
            out.writeNull(SerializerFeature.WriteNullBooleanAsFalse);
            return;
        }

        boolean booleanValue = value.booleanValue();

        if (booleanValue) {
            out.write("true");
        } else {
            out.write("false");
        }
    }
}
