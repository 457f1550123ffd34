package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides TrainingStrategyHolder from TrainingComponentFactory, asking the module on every get.
 */
public final class TrainingStrategyFactory implements Factory<TrainingStrategyHolder> {
    private final TrainingComponentFactory module;

    public TrainingStrategyFactory(TrainingComponentFactory module) {
        this.module = module;
    }

    @Override
    public TrainingStrategyHolder get() {
        return trainingStrategy(module);
    }

    public static TrainingStrategyFactory create(TrainingComponentFactory module) {
        return new TrainingStrategyFactory(module);
    }

    public static TrainingStrategyHolder trainingStrategy(TrainingComponentFactory instance) {
        return Preconditions.checkNotNullFromProvides(instance.trainingStrategy());
    }
}
