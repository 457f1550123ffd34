/*
 * Acts as both JSON reader and writer for multimaps and is shared through one static instance.
 * Reading parses a JSON object into an ArrayListMultimap. Writing emits a KeyedValueMap's map
 * view, so each key maps to the collection of its values.
 */
package unnamed;

import com.google.common.collect.ArrayListMultimap;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class MultimapCodec implements JsonValueWriter, JsonValueReader {

  public static MultimapCodec INSTANCE = new MultimapCodec();

  @SuppressWarnings("unchecked")
  @Override
  public <T> T deserialze(JsonInputParser parser, Type type, Object fieldName) {
    // A parameterized target such as ArrayListMultimap<String, Integer> is reduced to its raw
    // class before the check.
    Type raw = type;
    if (raw instanceof ParameterizedType) {
      raw = ((ParameterizedType) raw).getRawType();
    }

    // Any target type other than ArrayListMultimap yields null without reading from the parser.
    if (raw != ArrayListMultimap.class) {
      return null;
    }

    ArrayListMultimap multimap = ArrayListMultimap.create();

    Map<String, Object> json = parser.parseObject();
    for (Map.Entry<String, Object> entry : json.entrySet()) {
      Object value = entry.getValue();
      // An array value is spread into one entry per element, while other values become one entry.
      // For example, {"a":[1,2],"b":3} gives a→1, a→2 and b→3.
      if (value instanceof Collection) {
        multimap.putAll(entry.getKey(), (List)value);
      } else {
        multimap.put(entry.getKey(), value);
      }
    }
    return (T) multimap;
  }

  @Override
  public int getFastMatchToken() {
    return 0;
  }

  @Override
  public void write(SerializerContext serializer, Object object, Object fieldName, Type fieldType,
      int features) throws IOException {
    JsonOutputBuffer writer = serializer.writer;
    // Objects that are not a KeyedValueMap produce no output at all.
    if (object instanceof KeyedValueMap) {
      KeyedValueMap multimap = (KeyedValueMap) object;
      serializer.write(multimap.asMap());
    }
  }
}
