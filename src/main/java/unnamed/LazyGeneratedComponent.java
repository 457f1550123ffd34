package unnamed;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * A class that implements {@link ComponentHolder} by lazily instantiating a component
 * when {@link #generatedComponent()} is called.
 */
public final class LazyGeneratedComponent implements GeneratedComponentManager<Object> {
  /**
   * Lazily builds the component once, on first request, with double-checked locking.
   */
  private final Object lock = new Object();
  private final ComponentSupplier provider;
  /**
   * Volatile so the outer null check sees a fully published component.
   */
  private volatile Object component;

  public LazyGeneratedComponent(ComponentSupplier provider) {
    this.provider = provider;
  }

  @Override
  public Object generatedComponent() {
    if (component == null) {
      synchronized (lock) {
        if (component == null) {
          // If get throws, nothing is stored and the next call tries again.
          component = provider.get();
        }
      }
    }

    return component;
  }
}
