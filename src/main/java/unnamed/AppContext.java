/*
 * Keeps one process-wide Context in a static field; getContext returns null until init runs, and
 * the throwing private constructor stops instantiation.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * <p>
 * 全局Context
 * </p>
 */
public final class AppContext {
    @SuppressLint("StaticFieldLeak")
    public static Context context;

    private AppContext() {
        throw new AssertionError("Don't instance!");
    }

    public static Context getContext() {
        return context;
    }

    public static void init(Context context) {
        AppContext.context = context;
    }
}
