package unnamed;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Binds the component type to Object.
 */
public interface ComponentHolder extends GeneratedComponentManagerHolder {

    @Override
    GeneratedComponentManager<?> componentManager();

    /**
     * Narrows the return type to Object, matching GeneratedComponentManager<Object>.
     */
    @Override
    Object generatedComponent();
}
