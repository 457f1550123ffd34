/*
 * Splits and shortens strings for display: breakLines cuts fixed-size pieces, limitString cuts by
 * character count, and limitChar cuts by a width in which CJK ideographs count double, appending a
 * suffix ("..." by default) when cut.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class StringTruncator {
    public static List<String> breakLines(String src, int lenEachLine) {
        List<String> retList = new ArrayList<>();
        int len = src.length();
        // idx advances by the piece just taken, e.g. "abcdefg" with 3 gives abc, def, g; an empty
        // source gives an empty list.
        for (int idx = 0; idx < len; ) {
            int toIdx = Math.min((idx + lenEachLine), len);
            String eachLine = src.substring(idx, toIdx);
            retList.add(eachLine);
            idx += eachLine.length();
        }
        return retList;
    }

    public static String limitChar(String str, int size) {
        return limitChar(str, size, "...");
    }

    public static String limitString(String string, int length, String add) {
        if (StringUtils2.isEmpty(string)) {
            return string;
        }
        if (string.length() > length) {
            return string.substring(0, length) + add;
        }
        return string;
    }

    // CJK characters count as two units; returns the cut index for the given unit budget
    private static int strLength(String src, int size) {
        int count = 0;
        for (int i = 0; i < src.length(); i++) {
            String temp = src.substring(i, i + 1);
            if (temp.matches("[\u4E00-\u9FA5]")) {
                count += 2;
            } else {
                count += 1;
            }
            // Example with size 3 on "你好ab": 你 brings count to 2, 好 to 4, which exceeds 3, so 1 is
            // returned and limitChar yields "你...".
            if (count == size) {
                return i + 1;
            } else if (count > size) {
                return i;
            }
        }
        return src.length();
    }

    public static String limitChar(String src, int limitSize, String append) {
        if (StringUtils2.isEmpty(src)) {
            return src;
        }
        int validSize = strLength(src, limitSize);
        // An index equal to the full length means nothing was cut, so no suffix is added.
        if (src.length() == validSize) {
            return src;
        }
        return src.substring(0, validSize) + append;
    }

    public static String limitString(String string, int length) {
        return limitString(string, length, "...");
    }
}
