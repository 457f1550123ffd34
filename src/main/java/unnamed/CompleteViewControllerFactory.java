package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides CompleteViewController from ControllerModule, asking the module on every get.
 */
public final class CompleteViewControllerFactory implements Factory<CompleteViewController> {
    private final ControllerModule module;

    public CompleteViewControllerFactory(ControllerModule module) {
        this.module = module;
    }

    @Override
    public CompleteViewController get() {
        return completeViewController(module);
    }

    public static CompleteViewControllerFactory create(ControllerModule module) {
        return new CompleteViewControllerFactory(module);
    }

    public static CompleteViewController completeViewController(ControllerModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.completeViewController());
    }
}
