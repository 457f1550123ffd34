package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides TrainingStarter from TrainingComponentFactory, asking the module on every get.
 */
public final class TrainingStarterFactory implements Factory<TrainingStarter> {
    private final TrainingComponentFactory module;

    public TrainingStarterFactory(TrainingComponentFactory module) {
        this.module = module;
    }

    @Override
    public TrainingStarter get() {
        return trainingStarter(module);
    }

    public static TrainingStarterFactory create(TrainingComponentFactory module) {
        return new TrainingStarterFactory(module);
    }

    public static TrainingStarter trainingStarter(TrainingComponentFactory instance) {
        return Preconditions.checkNotNullFromProvides(instance.trainingStarter());
    }
}
