/*
 * Builds a new SimpleDateFormat with the default locale on each call, so no instance is shared.
 */
package unnamed;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;

public final class DateFormats {
    @SuppressLint("SimpleDateFormat")
    public static SimpleDateFormat newDateFormat(String pattern) {
        return new SimpleDateFormat(pattern);
    }
}
