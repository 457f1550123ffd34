package unnamed;

import com.sysato.virgo.training2.TrainingActivity;

/**
 * Injection entry point of the training activity, implemented by the activity component.
 */
public interface TrainingActivityInjector {

    void injectTrainingActivity(TrainingActivity activity);
}
