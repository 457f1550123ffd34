package unnamed;

/**
 * Binds the component type to Object.
 */
public interface ComponentHolder extends ComponentManager<Object> {

    ComponentManager<?> componentManager();

    /**
     * Narrows the return type to Object, matching ComponentManager<Object>.
     */
    @Override
    Object generatedComponent();
}
