/*
 * Supplies the Application held by an AppContextHolder as a ValueProvider: get and the static
 * provideApplication both read getApplication() and pass it through
 * NullChecks.checkNotNullFromProvides, while create only wraps the constructor.
 */
package unnamed;

import android.app.Application;

public final class ApplicationProvider implements ValueProvider<Application> {
  private final AppContextHolder provider;

  public ApplicationProvider(AppContextHolder provider) {
    this.provider = provider;
  }

  @Override
  public Application get() {
    return provideApplication(provider);
  }

  public static ApplicationProvider create(AppContextHolder provider) {
    return new ApplicationProvider(provider);
  }

  public static Application provideApplication(AppContextHolder instance) {
    return NullChecks.checkNotNullFromProvides(instance.getApplication());
  }
}
