/*
 * Exposes one shared object that answers true both as a Callable and as a Predicate2, so
 * TRUE_CALLABLE and TRUE_PREDICATE refer to the same instance.
 */
package unnamed;

import java.util.concurrent.Callable;

/** Constant functions that always return true. */
public final class ConstantFunctions {
    //region Constant Callable and Predicate

    private static final class ConstantTrue
            implements Callable<Boolean>, Predicate2<Object> {
        /**
         * Holds the boxed result returned by both call() and test(); only Boolean.TRUE is ever
         * passed in.
         */
        private final Boolean value;
        ConstantTrue(Boolean value) { this.value = value; }
        @Override public Boolean call() { return value; }
        @Override public boolean test(Object o) throws Exception { return value; }
    }

    // 共享同一个实例
    private static final ConstantTrue TRUE_INSTANCE = new ConstantTrue(Boolean.TRUE);

    /** 始终返回true的Callable */
    public static final Callable<Boolean> TRUE_CALLABLE = TRUE_INSTANCE;

    /** 始终为true的Predicate */
    public static final Predicate2<Object> TRUE_PREDICATE = TRUE_INSTANCE;

    //endregion

    private ConstantFunctions() {
        // Throwing here also stops reflective construction from producing an instance.
        throw new AssertionError("No instances.");
    }
}
