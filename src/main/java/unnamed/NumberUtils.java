package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Number helpers the home cards, the download list and the socket commands share.
 */
public final class NumberUtils {

    private NumberUtils() {
    }

    /** value / unit with one decimal, rounded half up: 12345 in units of 10000 is 1.2. */
    public static double roundSize(int value, int unit) {
        return round((double) value / unit, 1);
    }

    /** value rounded half up to the given number of decimals. */
    public static double round(double value, int scale) {
        return new BigDecimal(Double.toString(value)).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    /** s as a long, or def when s is null or no number. */
    public static long parseLong(String s, long def) {
        if (s == null) {
            return def;
        }
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
