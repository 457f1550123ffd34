package unnamed;

import com.sysato.virgo.splash.SplashView;

/**
 * Writes the injected members of the device splash view.
 */
public final class SplashViewMembersInjector {

    private SplashViewMembersInjector() {
    }

    public static void injectMSplashImpl(SplashView instance, ISplashView mSplashImpl) {
        instance.mSplashImpl = mSplashImpl;
    }
}
