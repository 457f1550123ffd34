/*
 * Exposes the retained lifecycle through the component manager's entry point.
 */
package unnamed;

public interface ActivityRetainedLifecycleProvider extends RetainedComponentManager.LifecycleEntryPoint {
    @Override
    RetainedLifecycle getActivityRetainedLifecycle();
}
