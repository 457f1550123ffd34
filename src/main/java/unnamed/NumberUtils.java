package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Number helpers the home cards and the download list share.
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
}
