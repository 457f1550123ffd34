/*
 * Converts between JSON values and java.util Optional types, reading through DefaultJsonParser and
 * writing through SerializerContext. An empty Optional, OptionalInt, OptionalLong or
 * OptionalDouble is written as JSON null, and a present one as its contained value. Reading
 * reverses this and treats a null parse result as empty.
 */
package unnamed;

import com.alibaba.fastjson.JSONException;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Optional;
import java.util.OptionalDouble;
import java.util.OptionalInt;
import java.util.OptionalLong;

public class OptionalSerializer implements ObjectWriter, ObjectReader {
    /**
     * The class has no fields, so this single instance can serve every call.
     */
    public static OptionalSerializer INSTANCE = new OptionalSerializer();

    @Override
    public <T> T deserialze(DefaultJsonParser parser, Type type, Object fieldName) {

        if (type == OptionalInt.class) {
            // The value is parsed as a boxed Integer and then converted; a null result becomes
            // OptionalInt.empty() instead of being unboxed.
            Integer intValue = TypeUtils.castToInt(parser.parseObject(Integer.class));
            if (intValue == null) {
                return (T)OptionalInt.empty();
            }

            return (T)OptionalInt.of(intValue);
        }

        if (type == OptionalLong.class) {
            Long longValue = TypeUtils.castToLong(parser.parseObject(Long.class));
            if (longValue == null) {
                return (T)OptionalLong.empty();
            }

            return (T)OptionalLong.of(longValue);
        }

        if (type == OptionalDouble.class) {
            Double doubleValue = TypeUtils.castToDouble(parser.parseObject(Double.class));
            if (doubleValue == null) {
                return (T)OptionalDouble.empty();
            }

            return (T)OptionalDouble.of(doubleValue);
        }

        // Any other type is treated as Optional of an element type, which is parsed and wrapped,
        // so a null parse result gives Optional.empty().
        Object value = parser.parseObject(TypeUtils.unwrapOptional(type));
        if (value == null) {
            return (T)Optional.empty();
        }

        return (T)Optional.of(value);
    }

    @Override
    public int getFastMatchToken() {
        return 12;
    }

    @Override
    public void write(SerializerContext serializer, Object object, Object fieldName, Type fieldType, int features)
            throws IOException {
        if (object == null) {
            serializer.writeNull();
            return;
        }

        if (object instanceof Optional) {
            Optional option = (Optional) object;
            // An empty Optional goes through the general write path as null, giving the same
            // output as a null object.
            serializer.write(option.isPresent() ? option.get() : null);
            return;
        }

        if (object instanceof OptionalDouble) {
            OptionalDouble option = (OptionalDouble) object;
            if (option.isPresent()) {
                serializer.write(option.getAsDouble());
            } else {
                serializer.writeNull();
            }
            return;
        }

        if (object instanceof OptionalInt) {
            OptionalInt option = (OptionalInt) object;
            if (option.isPresent()) {
                // Int and long values go straight to the output writer, skipping the general write
                // path that doubles use.
                serializer.out.writeInt(option.getAsInt());
            } else {
                serializer.writeNull();
            }
            return;
        }

        if (object instanceof OptionalLong) {
            OptionalLong option = (OptionalLong) object;
            if (option.isPresent()) {
                serializer.out.writeLong(option.getAsLong());
            } else {
                serializer.writeNull();
            }
            return;
        }

        // Types other than the four Optional classes fail with a JSONException naming the class.
        throw new JSONException("not support optional : " + object.getClass());
    }

}
