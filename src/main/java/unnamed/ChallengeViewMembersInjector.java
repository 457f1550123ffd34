package unnamed;

import com.sysato.virgo.training2.ChallengeView;

/**
 * Writes the injected members of ChallengeView.
 */
public final class ChallengeViewMembersInjector {

    private ChallengeViewMembersInjector() {
    }

    public static void injectMViewProvider(ChallengeView instance, ChallengeViewController mViewProvider) {
        instance.mViewProvider = mViewProvider;
    }
}
