/*
 * Supplies an ExoPlayer to Dagger from the Application its provider gives. get() reads the
 * provider on each call and passes the result to the static exoPlayer. That method asks
 * PlayerModule.INSTANCE for the player and throws if the module returns null.
 */
package unnamed;

import android.app.Application;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ExoPlayerFactory implements Factory<com.google.android.exoplayer2.ExoPlayer> {
    private final Provider<Application> applicationProvider;

    public ExoPlayerFactory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public com.google.android.exoplayer2.ExoPlayer get() {
        return exoPlayer(applicationProvider.get());
    }

    public static ExoPlayerFactory create(Provider<Application> applicationProvider) {
        return new ExoPlayerFactory(applicationProvider);
    }

    public static com.google.android.exoplayer2.ExoPlayer exoPlayer(Application application) {
        return Preconditions.checkNotNullFromProvides(PlayerModule.INSTANCE.exoPlayer(application));
    }
}
