package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * URL-decoding of deep-link parameters (UTF-8).
 */
public final class UrlCodec {

    private UrlCodec() {
    }

    public static String decode(String value) {
        if (value == null) {
            return null;
        }
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return value;
        }
    }
}
