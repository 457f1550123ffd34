/*
 * Provides null-tolerant equality and varargs hashing in a class that cannot be instantiated.
 */
package unnamed;

import java.util.Arrays;

public final class ObjectUtils2 extends BaseUtility {

    private ObjectUtils2() {
    }

    public static boolean equal(Object a, Object b) {
        // Two nulls count as equal.
        return (a == b) || (a != null && a.equals(b));
    }

    public static int hashCode(Object... objects) {
        return Arrays.hashCode(objects);
    }

}
