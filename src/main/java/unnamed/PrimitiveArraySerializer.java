/*
 * Writes a Java primitive array as JSON text through the serializer's JsonWriter, choosing the
 * format from the array's runtime type. Arrays of int, short, long, boolean, float and double each
 * become a bracketed, comma-separated list. A byte array goes to writeByteArray, and any other
 * object is cast to char[] and written as a string. A null value is written through writeNull with
 * the WriteNullListAsEmpty feature. The class has no instance fields, so the shared INSTANCE keeps
 * no state between calls.
 */
package unnamed;

import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.IOException;
import java.lang.reflect.Type;

public class PrimitiveArraySerializer implements ObjectWriter {
    /**
     * A single shared instance that callers can reuse. It carries no state.
     */
    public static PrimitiveArraySerializer INSTANCE = new PrimitiveArraySerializer();

    @Override
    public final void write(SerializerContext serializer, Object object, Object fieldName, Type type, int features) throws IOException {
        JsonWriter jsonWriter = serializer.out;
        if (object == null) {
            // Hands the WriteNullListAsEmpty feature to the writer, which decides how the missing
            // array appears in the output.
            jsonWriter.writeNull(SerializerFeature.WriteNullListAsEmpty);
        } else if (object instanceof int[]) {
            int[] ints = (int[]) object;
            jsonWriter.write('[');
            int index = 0;
            while (index < ints.length) {
                // Writes a comma before every element except the first. For example, {1, 2, 3}
                // gives [1,2,3], and an empty array gives just [].
                if (index != 0) {
                    jsonWriter.write(',');
                }
                jsonWriter.writeInt(ints[index]);
                index++;
            }
            jsonWriter.write(']');
        } else if (object instanceof short[]) {
            short[] shorts = (short[]) object;
            jsonWriter.write('[');
            int index = 0;
            while (index < shorts.length) {
                if (index != 0) {
                    jsonWriter.write(',');
                }
                // Each short is widened to int, so it is written the same way as an int element.
                jsonWriter.writeInt(shorts[index]);
                index++;
            }
            jsonWriter.write(']');
        } else if (object instanceof long[]) {
            long[] longs = (long[]) object;
            jsonWriter.write('[');
            int index = 0;
            while (index < longs.length) {
                if (index != 0) {
                    jsonWriter.write(',');
                }
                jsonWriter.writeLong(longs[index]);
                index++;
            }
            jsonWriter.write(']');
        } else if (object instanceof boolean[]) {
            boolean[] booleans = (boolean[]) object;
            jsonWriter.write('[');
            int index = 0;
            while (index < booleans.length) {
                if (index != 0) {
                    jsonWriter.write(',');
                }
                jsonWriter.write(booleans[index]);
                index++;
            }
            jsonWriter.write(']');
        } else if (object instanceof float[]) {
            float[] floats = (float[]) object;
            jsonWriter.write('[');
            int index = 0;
            while (index < floats.length) {
                if (index != 0) {
                    jsonWriter.write(',');
                }
                float f = floats[index];
                // NaN has no JSON number form, so it is written as null. For example, {1.5f, NaN}
                // gives [1.5,null].
                if (Float.isNaN(f)) {
                    jsonWriter.writeNull();
                } else {
                    // Float.toString gives the shortest decimal that reads back to the same float.
                    // For example, 0.1f is written as 0.1 and not as its wider double expansion.
                    jsonWriter.append(Float.toString(f));
                }
                index++;
            }
            jsonWriter.write(']');
        } else if (object instanceof double[]) {
            double[] doubles = (double[]) object;
            jsonWriter.write('[');
            int index = 0;
            while (index < doubles.length) {
                if (index != 0) {
                    jsonWriter.write(',');
                }
                double d = doubles[index];
                // Applies the same NaN-to-null rule as the float branch. For example, {2.0, NaN}
                // gives [2.0,null].
                if (Double.isNaN(d)) {
                    jsonWriter.writeNull();
                } else {
                    jsonWriter.append(Double.toString(d));
                }
                index++;
            }
            jsonWriter.write(']');
        } else if (object instanceof byte[]) {
            jsonWriter.writeByteArray((byte[]) object);
        } else {
            // Any object that is not one of the handled array types reaches this cast. Anything
            // other than a char[] fails here with ClassCastException.
            jsonWriter.writeString((char[]) object);
        }
    }
}
