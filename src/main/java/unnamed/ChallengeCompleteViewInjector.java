package unnamed;

import com.sysato.virgo.training2.ChallengeCompleteView;

/**
 * Member-injection entry point of ChallengeCompleteView, implemented by the view component.
 */
public interface ChallengeCompleteViewInjector {
    void injectChallengeCompleteView(ChallengeCompleteView view);
}
