/*
 * Converts microsecond or millisecond counts to float seconds, e.g. 1500 ms gives 1.5.
 */
package unnamed;

class TimeUtils {
    public static float microsToSeconds(long microseconds) {
        return microseconds / 1000000f;
    }

    public static float millisToSeconds(long milliseconds) {
        return milliseconds / 1000f;
    }
}
