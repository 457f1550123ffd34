/*
 * Dagger factory for ITrainingView: every get call asks the held module again, so this factory
 * caches nothing, and the static helper lets callers reach the module without building a factory.
 */
package unnamed;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Provider that asks the module for a ITrainingView on each get call.
 */
public final class ActivityProviderFactory implements Factory<ITrainingView> {
    private final ControllerModule module;

    public ActivityProviderFactory(ControllerModule module) {
        this.module = module;
    }

    @Override
    public ITrainingView get() {
        return activityProvider(module);
    }

    public static ITrainingView activityProvider(ControllerModule instance) {
        // Throws if the module hands back null.
        return Preconditions.checkNotNullFromProvides(instance.activityProvider());
    }

    public static ActivityProviderFactory create(ControllerModule module) {
        return new ActivityProviderFactory(module);
    }
}
