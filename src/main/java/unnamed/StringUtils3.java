package unnamed;

import android.text.TextUtils;

/**
 * Null-safe string checks.
 */
public final class StringUtils3 {

    private StringUtils3() {
    }

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean equals(CharSequence a, CharSequence b) {
        return TextUtils.equals(a, b);
    }

    /**
     * Counted length of a name: a Chinese character counts 2, any other character 1.
     */
    public static int getCharCount(String str) {
        return str == null ? 0 : StringUtil.getStringLength(str);
    }
}
