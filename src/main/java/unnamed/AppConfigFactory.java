/*
 * Dagger factory for Hilt's internal view-model factory factory. It keeps three providers, and
 * each get() takes a value from each and passes them in order to the generated factory's static
 * newInstance. The static create and the constructor build the same object. Calling newInstance
 * directly skips the providers altogether.
 */
package unnamed;

import android.app.Application;

import java.util.Set;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

public final class AppConfigFactory implements Factory<DefaultViewModelFactories.InternalFactoryFactory> {

  private final Provider<Application> applicationProvider;
  private final Provider<Set<String>> stringSetProvider;
  /**
   * Supplies the ViewModelComponentBuilder that becomes the third argument.
   */
  private final Provider<ViewModelComponentBuilder> configStoreProvider;

  public AppConfigFactory(Provider<Application> applicationProvider,
      Provider<Set<String>> stringSetProvider, Provider<ViewModelComponentBuilder> configStoreProvider) {
    this.applicationProvider = applicationProvider;
    this.stringSetProvider = stringSetProvider;
    this.configStoreProvider = configStoreProvider;
  }

  public static AppConfigFactory create(Provider<Application> applicationProvider,
      Provider<Set<String>> stringSetProvider, Provider<ViewModelComponentBuilder> configStoreProvider) {
    return new AppConfigFactory(applicationProvider, stringSetProvider, configStoreProvider);
  }

  public static DefaultViewModelFactories.InternalFactoryFactory newInstance(Application application, Set<String> stringSet,
      ViewModelComponentBuilder configStore) {
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, stringSet, configStore);
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory get() {
    // Every call asks each provider again and caches nothing, so whether instances are shared
    // depends on how the providers are scoped.
    return newInstance(applicationProvider.get(), stringSetProvider.get(), configStoreProvider.get());
  }
}
