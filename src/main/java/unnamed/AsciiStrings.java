/*
 * Provides ASCII-only case conversion, case-insensitive comparison and length truncation for
 * strings and char sequences. Case changes touch only 'A' to 'Z' and 'a' to 'z', flipping bit 32
 * so that 'A' (65) becomes 'a' (97) and back. Every other char, including non-ASCII letters, is
 * left as it is. The String conversions return the input instance unchanged when no char needs
 * converting. The CharSequence overloads hand String inputs to those methods and build a new
 * String for any other sequence.
 */
package unnamed;

public final class AsciiStrings {

    private AsciiStrings() {}

    /**
     * Either argument may be in any case, despite the parameter names. Chars that differ still
     * match when they are the same letter in opposite case: 'Q' and 'q' both give alpha index 16.
     * For '1' and '!', the first index is at least 26, so the method returns false.
     */
    public static boolean equalsIgnoreCase(CharSequence lowerCase, CharSequence upperCase) {
        int length = lowerCase.length();
        if (lowerCase == upperCase) {
            return true;
        } else if (length != upperCase.length()) {
            return false;
        } else {
            for (int i = 0; i < length; i ++ ) {
                char c1 = lowerCase.charAt(i);
                char c2 = upperCase.charAt(i);
                if (c1 != c2) {
                    int alphaIndex1 = getAlphaIndex(c1);
                    // Only c1's index is range-checked: once it is a letter index, c2 can only
                    // give the same index if it is that same letter.
                    if (alphaIndex1 >= 26 || alphaIndex1 != getAlphaIndex(c2)) {
                        return false;
                    }
                }
            }
            return true;
        }
    }

    public static String toLowerCase(String string) {
        int length = string.length();

        // The array is copied only at the first uppercase char, and conversion resumes from that
        // index because the earlier chars are already known to be lowercase.
        for (int i = 0; i < length; i ++ ) {
            if (isUpperCase(string.charAt(i))) {
                char[] chars = string.toCharArray();

                for (; i < length ; i ++ ) {
                    char c = chars[i];
                    if (isUpperCase(c)) {
                        char c1 = (char)(c ^ 32);
                        chars[i] = c1;
                    }
                }

                return String.valueOf(chars);
            }
        }

        return string;
    }

    public static String toUpperCase(String string) {
        int length = string.length();

        for (int i = 0; i < length; i ++ ) {
            if (isLowerCase(string.charAt(i))) {
                char[] chars = string.toCharArray();
                for (; i < length; i++) {
                    char c = chars[i];
                    if (isLowerCase(c)) {
                        chars[i] = (char) (c ^ 32);
                    }
                }
                return String.valueOf(chars);
            }
        }
        return string;
    }

    /**
     * Returns seq as a String when it fits within maxSize. Otherwise it returns the first maxSize
     * minus indicator-length chars followed by the indicator, so the result is exactly maxSize
     * long: with maxSize 10 and "...", "abcdefghijkl" becomes "abcdefg...".
     */
    public static String truncate(CharSequence seq, int maxSize, String truncationIndicator) {
        Checks.checkNotNull(seq);
        int truncationLen = maxSize - truncationIndicator.length();
        Checks.checkArgument(
                truncationLen >= 0,
                "maxLength (%s) must be >= length of the truncation indicator (%s)",
                maxSize,
                truncationIndicator.length());
        if (seq.length() <= maxSize) {
            String string = seq.toString();
            // The length is checked again on the String, since a sequence's toString may differ
            // from the length it reported. If the String is now too long, it is truncated in place
            // of the original sequence.
            if (string.length() <= maxSize) {
                return string;
            }
            seq = string;
        }
        return new StringBuilder(maxSize).append(seq, 0, truncationLen).append(truncationIndicator).toString();
    }

    public static String toLowerCase(CharSequence sequence) {
        if (sequence instanceof String) {
            return toLowerCase((String) sequence);
        } else {
            int length = sequence.length();
            char[] chars = new char[length];

            // A sequence that is not a String always gets a fresh array, even when no char
            // changes.
            for (int i = 0; i < length; ++i) {
                chars[i] = toLowerCase(sequence.charAt(i));
            }

            return String.valueOf(chars);
        }
    }

    public static String toUpperCase(CharSequence sequence) {
        if (sequence instanceof String) {
            return toUpperCase((String) sequence);
        } else {
            int length = sequence.length();
            char[] chars = new char[length];

            for (int i = 0; i < length; ++i) {
                chars[i] = toUpperCase(sequence.charAt(i));
            }

            return String.valueOf(chars);
        }
    }

    public static char toLowerCase(char c) {
        return isUpperCase(c) ? (char) (c ^ '\u0020') : c;
    }

    public static char toUpperCase(char c) {
        return isLowerCase(c) ? (char) (c ^ '\u0020') : c;
    }

    // The char cast turns non-letters below 'a' into large values, so they never count as letters
    private static int getAlphaIndex(char c) {
        return (char) ((c | 32) - 97);
    }

    public static boolean isLowerCase(char c) {
        return c >= 97 && c <= 122;
    }

    public static boolean isUpperCase(char c) {
        return c >= 65 && c <= 90;
    }

}
