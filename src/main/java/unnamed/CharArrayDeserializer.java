/*
 * Converts the current JSON value into a char[]. String and integer literals are read straight
 * from the lexer. Any other value is parsed first: a string gives its characters, a list of
 * one-character strings gives one char per item, JSON null gives null, and anything else gives its
 * JSON text.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Iterator;

public class CharArrayDeserializer implements ObjectReader {

    @SuppressWarnings("unchecked")
    public static <T> T deserialze(DefaultJsonParser parser) {

        final JsonLexer lexer = parser.lexer;

        // 4: string literal token, 16: comma token
        if (lexer.token() == 4) {
            String text = lexer.stringVal();
            // Advances the lexer before returning so the next read starts after this value.
            lexer.nextToken(16);
            return (T) text.toCharArray();
        }

        // 2: integer literal token
        if (lexer.token() == 2) {
            Number value = lexer.integerValue();

            lexer.nextToken(16);
            // The number's decimal text is split, so 42 becomes {'4','2'}.
            return (T) value.toString().toCharArray();
        }

        Object value = parser.parse();
        if (value instanceof String) {
            return (T) ((String) value).toCharArray();
        }
        if (value instanceof Collection) {
            Collection<String> collection = (Collection<String>) value;
            boolean is1Length = true;
            for (Iterator<String> iterator = collection.iterator();
                iterator.hasNext(); ) {
                Object item = iterator.next();
                if (item instanceof String) {
                    // Only String items are length-checked. A non-String item fails the check
                    // in the else branch below.
                    if (((String) item).length() != 1) {
                        is1Length = false;
                        break;
                    }
                } else {
                    is1Length = false;
                    break;
                }
            }

            // An empty list also passes and yields a zero-length array; ["a","b"] yields
            // {'a','b'}.
            if (is1Length) {
                char[] chars = new char[collection.size()];
                int index = 0;
                for (Iterator<String> iterator = collection.iterator();
                    iterator.hasNext(); ) {
                    String item = iterator.next();
                    chars[index++] = item.charAt(0);
                }
                return (T) chars;
            }
            // Reached for a list such as ["ab"] or [1], where an item is longer than one char or
            // is not a string.
            throw new JSONException("can not cast to char[]");
        }

        if (value == null) {
            return null;
        }

        // Any other parsed value, such as a map or a decimal, becomes the characters of its JSON
        // text.
        return (T) JSON.toJSONString(value).toCharArray();
    }

    @Override
    public <T> T deserialze(DefaultJsonParser parser, Type type, Object fieldName) {
        return deserialze(parser);
    }

    @Override
    public int getFastMatchToken() {
        return 4;
    }
}
