package unnamed;

/**
 * Null-safe string checks.
 */
public final class StringUtils2 {

    private StringUtils2() {
    }

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNullOrEmpty(CharSequence str) {
        return isEmpty(str);
    }

    /**
     * Display length: a Chinese character counts 2, any other character 1.
     */
    public static int strLength(String str) {
        return str == null ? 0 : StringUtil.getStringLength(str);
    }
}
