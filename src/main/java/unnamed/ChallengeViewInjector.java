/*
 * Interface for code that accepts a ChallengeView given from outside.
 */
package unnamed;

import com.sysato.virgo.training2.ChallengeView;

/**
 * 接收外部注入的 ChallengeView。
 */
public interface ChallengeViewInjector {
    
    void injectChallengeView(ChallengeView challengeView);
}
