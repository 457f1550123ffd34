package unnamed;

import com.sysato.virgo.ui.launcher.statusbar.StatusBarView;

/**
 * Member-injection entry point of StatusBarView, implemented by the view component.
 */
public interface StatusBarViewInjector {
    void injectStatusBarView(StatusBarView view);
}
