package unnamed;

import com.sysato.virgo.training.combination.CombinationTrainingView;

/**
 * Member-injection entry point of CombinationTrainingView, implemented by the view component.
 */
public interface CombinationTrainingInjector {
    void injectCombinationTrainingView(CombinationTrainingView view);
}
