package unnamed;

import android.app.Application;

import dagger.internal.Preconditions;

/**
 * Provides the Application from the graph's context holder.
 */
public final class ApplicationContextModule {

    private ApplicationContextModule() {
    }

    public static Application provideApplication(AppContextHolder holder) {
        return Preconditions.checkNotNullFromProvides(holder.getApplication());
    }
}
