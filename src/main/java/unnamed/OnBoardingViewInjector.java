package unnamed;

import com.sysato.virgo.onboarding.OnBoardingView;

/**
 * Member-injection entry point of OnBoardingView, implemented by the view component.
 */
public interface OnBoardingViewInjector {
    void injectOnBoardingView(OnBoardingView view);
}
