package unnamed;

import android.app.Application;

/**
 * Keeps the application for the UI helpers that need a context before any screen exists.
 */
public final class UiKit {

    private static Application application;

    private UiKit() {
    }

    public static void init(Application app) {
        application = app;
    }
}
