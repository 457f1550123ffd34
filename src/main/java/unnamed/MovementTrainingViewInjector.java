package unnamed;

import com.sysato.virgo.training.movement.MovementTrainingView;

/**
 * A single callback that receives a MovementTrainingView instance.
 */
public interface MovementTrainingViewInjector {
    void injectMovementTrainingView(MovementTrainingView view);
}
