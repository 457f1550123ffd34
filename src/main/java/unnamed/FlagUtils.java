/*
 * True when every bit of b is also set in a, e.g. hasFlag(6, 2).
 */
package unnamed;

public final class FlagUtils {

    public static final boolean hasFlag(int a, int b) {
        return (b == (a & b));
    }
}
