/*
 * Converts JSON numbers to and from Long, and also to AtomicLong on read. Integer tokens are read
 * directly, decimals are narrowed, and objects or other values are cast. Parse failures are
 * rethrown as JSONException carrying the field name.
 */
package unnamed;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicLong;

public class LongCodec implements ObjectWriter, ObjectReader {
  public static LongCodec INSTANCE = new LongCodec();

  @Override
  @SuppressWarnings("unchecked")
  public <T> T deserialze(DefaultJsonParser parser, Type type, Object fieldName) {
    final JsonLexer lexer = parser.lexer;

    Long longObject = null;
    try {
      int token = lexer.token();
      // 2: integer literal, 3: float literal, 12: object start, 16: comma
      if (token == 2) {
        long longValue = lexer.longValue();
        // Advances past the number, hinting that a comma is expected next.
        lexer.nextToken(16);
        longObject = Long.valueOf(longValue);
      } else if (token == 3) {
        longObject = TypeUtils.longValue(lexer.decimalValue());
        lexer.nextToken(16);
      } else {
        if (token == 12) {
          JSONObject jsonObject = new JSONObject(true);
          parser.parseObject(jsonObject);
          longObject = TypeUtils.castToLong(jsonObject);
        } else {
          longObject = TypeUtils.castToLong(parser.parse());
        }

        // A null cast result returns null straight away, so the AtomicLong wrap below is skipped.
        if (longObject == null) {
          return null;
        }
      }
    } catch (Exception e) {
      throw new JSONException("parseLong error, field : " + fieldName, e);
    }

    // Only an exact AtomicLong target gets wrapped. Every other type receives the Long.
    if (type == AtomicLong.class) {
      return (T) new AtomicLong(longObject.longValue());
    }

    return (T) longObject;
  }

  @Override
  public void write(SerializerContext serializer, Object object, Object fieldName, Type fieldType, int features) throws IOException {
    final JsonWriter out = serializer.out;

    // A null Long is written as null, or as 0 when WriteNullNumberAsZero is enabled on the writer.
    if (object == null) {
      out.writeNull(SerializerFeature.WriteNullNumberAsZero);
      return;
    }

    long value = (Long) object;
    out.writeLong(value);

    if (out.isEnabled(SerializerFeature.WriteClassName)) {
      // When class names are written, a value in int range on a non-long field gets an L suffix.
      // For example, 5 on an Object field becomes 5L, so a reader keeps it as a long rather than
      // an int.
      if (value <= Integer.MAX_VALUE && value >= Integer.MIN_VALUE && fieldType != Long.class && fieldType != Long.TYPE) {
        out.write('L');
      }
    }
  }

  @Override
  public int getFastMatchToken() {
    // Matches the integer-literal token that deserialze reads directly.
    return 2;
  }
}
