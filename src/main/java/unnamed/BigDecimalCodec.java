/*
 * Reads and writes BigDecimal values for the JSON parser and writer. Writing picks plain or
 * scientific text, quotes integers beyond the JavaScript safe range when browser compatibility is
 * on, and can append a trailing dot. Reading takes the two decimal-capable tokens directly and
 * otherwise parses a generic value and converts it.
 */
package unnamed;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.IOException;
import java.lang.reflect.Type;
import java.math.BigDecimal;

public class BigDecimalCodec implements ObjectWriter, ObjectReader {

    /**
     * Bounds of plus or minus 2^53−1, the largest integers a double holds exactly; only write's
     * browser-compatible check uses them.
     */
    static final BigDecimal minSafeInteger = BigDecimal.valueOf(- 9007199254740991L);
    static final BigDecimal maxSafeInteger = BigDecimal.valueOf(9007199254740991L);

    public static final BigDecimalCodec INSTANCE = new BigDecimalCodec();

    @Override
    public <T> T deserialze(DefaultJsonParser parser, Type type, Object fieldName) {
        // Any failure is rethrown with the field name attached.
        try {
            return deserialze(parser);
        } catch (Exception ex) {
            throw new JSONException("parseDecimal error, field : " +
                    fieldName, ex);
        }
    }

    @Override
    public void write(SerializerContext serializer, Object object, Object fieldName, Type fieldType, int features) throws IOException {
        JsonWriter out = serializer.out;

        if (object == null) {
            out.writeNull(SerializerFeature.WriteNullNumberAsZero);
            return;
        }

        BigDecimal val = (BigDecimal) object;

        int scale = val.scale();
        String outText;

        // Plain text is used only when the feature is on and the scale is between -100 and 99.
        // This keeps toPlainString from spelling out huge runs of zeros; for example, 1E+3 (scale
        // -3) becomes "1000".
        if (
                SerializerFeature.isEnabled(features, out.features, SerializerFeature.WriteBigDecimalAsPlain)
                        && scale >= -100
                        && scale < 100
                ) {
            outText = val.toPlainString();
        } else {
            outText = val.toString();
        }

        // The length check skips the comparison for texts under 16 characters. Those hold at most
        // 15 digits, so they cannot pass 2^53−1. For example, 9007199254740992 has 16 digits and
        // is written quoted.
        if (
                scale == 0
                        && outText.length() >= 16
                        && SerializerFeature.isEnabled(features, out.features, SerializerFeature.BrowserCompatible)
                ) {
            if (val.compareTo(minSafeInteger) < 0
                    || val.compareTo(maxSafeInteger) > 0
                    ) {
                out.writeString(outText);
                return;
            }
        }

        out.write(outText);

        // For whole values written with class names under a declared type other than BigDecimal, a
        // '.' is appended, so "5" becomes "5." and no longer reads as a plain integer.
        if (out.isEnabled(SerializerFeature.WriteClassName)
                && fieldType != BigDecimal.class
                && val.scale() == 0) {
            out.write('.');
        }
    }

    @Override
    public int getFastMatchToken() {
        // This is the same token number that deserialze accepts first.
        return 2;
    }

    @SuppressWarnings("unchecked")
    public static <T> T deserialze(DefaultJsonParser parser) {
        JsonLexer lexer = parser.lexer;

        // Tokens 2 and 3 are both read through decimalValue, and then the lexer advances with
        // nextToken(16).
        if (lexer.token() == 2) {
            BigDecimal val = lexer.decimalValue();
            lexer.nextToken(16);
            return (T) val;
        }

        if (lexer.token() == 3) {
            BigDecimal val = lexer.decimalValue();
            lexer.nextToken(16);
            return (T) val;
        }

        // Any other token falls back to a generic parse; a null result stays null, and anything
        // else goes through castToBigDecimal.
        Object value = parser.parse();

        if (value == null) {
            return null;
        }

        return (T) TypeUtils.castToBigDecimal(value);
    }
}
