/*
 * Single-method contract that hands a SplashView to its implementer.
 */
package unnamed;

import com.sysato.virgo.splash.SplashView;

public interface SplashViewInjector
{
    void injectSplashView(SplashView splashView);
}
