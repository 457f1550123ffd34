/*
 * Argument and null precondition helpers: the checkArgument methods throw IllegalArgumentException
 * on a false condition, and the null checks delegate to Objects.requireNonNull, with checkNotNull
 * returning the reference for inline use.
 */
package unnamed;

import java.util.Objects;

public final class Checks {


    static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    static void checkArgument(boolean expression, String errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(errorMessage);
        }
    }


    /**
     * @param objects 检查参数都不为空
     */
    public static void checkAllNotNull(Object... objects) {
        // A null varargs array itself throws NullPointerException here.
        for (Object object : objects) {
            Objects.requireNonNull(object);
        }
    }

    public static <T> T checkNotNull(T reference) {
        return Objects.requireNonNull(reference);
    }

    public static <T> T checkNotNull(T reference, String errorMessage) {
        return Objects.requireNonNull(reference, errorMessage);
    }
}
