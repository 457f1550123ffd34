/*
 * Converts parsed JSON or plain values into a requested Java type by trying a fixed list of
 * converters registered statically. parseJson trims the text, picks array, object or raw-string
 * handling by its first and last characters, and passes the result to convert.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class JsonConverterRegistry {
    static List<ObjectConverter> converters = new ArrayList<>();

    static {
        converters.add(new BeanConverter());
        converters.add(new MapConverter());
        converters.add(new DateMillisAdapter());
        converters.add(new NumberConverter());
        converters.add(new StringConverter());
        converters.add(new DateConverter());
        converters.add(new EnumConverter());
        converters.add(new ArrayConverter());
    }

    /**
     * Converters are tried in registration order; the first whose canHandle accepts the raw class
     * and whose deserialize returns non-null wins, otherwise the result is null.
     */
    public final static <T> T convert(Object obj, Type clz) {
        for (ObjectConverter converter : converters) {
            if (converter.canHandle(TypeUtils.getRawClass(clz))) {
                Object o;
                if ((o = converter.deserialize(obj, clz)) != null) {
                    return (T) o;
                }
            }
        }
        return null;

    }

    public final static Object parseJson(String text, Type clazz) {
        if (text == null) {
            return null;
        }
        // The emptiness check runs before trimming, so whitespace-only text reaches convert as an
        // empty string.
        if (text.length() == 0) {
            return null;
        }
        final String json = text.trim();
        return parseJsonSpan(json, clazz);
    }

    private final static Object parseJsonSpan(String json, Type clazz) {
        Object result;
        // Both ends must match, so " [1,2] " is trimmed to "[1,2]" and parsed as a_2, while "[1,2"
        // falls through to the raw-string branch.
        if (json.startsWith("[") && json.endsWith("]")) {
            //处理原生List或者自定义Collection
            org.json.alipay.a_2 list = new org.json.alipay.a_2(json);
            result = convert(list, clazz);
        } else if (json.startsWith("{") && json.endsWith("}")) {
            org.json.alipay.b map = new org.json.alipay.b(json);
            result = convert(map, clazz);
        } else {
            result = convert((Object) json, clazz);
        }
        return result;
    }
}
