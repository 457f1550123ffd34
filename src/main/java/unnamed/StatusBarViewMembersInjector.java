package unnamed;

import com.sysato.virgo.ui.launcher.statusbar.StatusBarView;

/**
 * Writes the injected members of StatusBarView.
 */
public final class StatusBarViewMembersInjector {

    private StatusBarViewMembersInjector() {
    }

    public static void injectActivityProvider(StatusBarView instance, ITrainingView activityProvider) {
        instance.activityProvider = activityProvider;
    }
}
