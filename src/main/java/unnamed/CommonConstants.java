/*
 * Shared empty values and error objects, reused so callers need not allocate their own.
 */
package unnamed;

import java.util.HashMap;

public class CommonConstants {

    /**
     * Holds a zero-length array, so readers may use it without a null check.
     */
    public static final int[] EMPTY_INTS = new int[0];
    public static final String[] EMPTY_STRINGS = new String[0];
    /**
     * One mutable HashMap shared by every user, EMPTY_RESULT included, so anything put into it
     * shows up everywhere.
     */
    public static final HashMap<String, String> EMPTY_MAP = new HashMap<String, String>();
    public static final HostResult EMPTY_RESULT
            = new HostResult("", EMPTY_STRINGS, EMPTY_STRINGS, EMPTY_MAP, false, false);

    public static final com.alibaba.sdk.android.httpdns.f.r SNIFF_TOO_OFTEN_ERROR
            = new com.alibaba.sdk.android.httpdns.f.r("sniff too often");
    /**
     * A single Exception created at class load, so its stack trace points at initialization, not
     * where it is thrown.
     */
    public static final Exception REGION_MISMATCH_ERROR
            = new Exception("region not match");

}
