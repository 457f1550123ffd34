package unnamed;

import android.app.Application;

import java.util.Set;

/**
 * Builds a new ClientConfig on each get(); nothing is cached, so callers that need one shared
 * instance must scope it themselves.
 */
public final class AppConfigFactory implements ValueProvider<ConfigModule.ClientConfig> {

  private final Provider<Application> applicationProvider;
  private final Provider<Set<String>> stringSetProvider;
  private final Provider<ConfigStore> configStoreProvider;

  public AppConfigFactory(Provider<Application> applicationProvider,
      Provider<Set<String>> stringSetProvider, Provider<ConfigStore> configStoreProvider) {
    this.applicationProvider = applicationProvider;
    this.stringSetProvider = stringSetProvider;
    this.configStoreProvider = configStoreProvider;
  }

  /**
   * Static factory that only wraps the constructor.
   */
  public static AppConfigFactory create(Provider<Application> applicationProvider,
      Provider<Set<String>> stringSetProvider, Provider<ConfigStore> configStoreProvider) {
    return new AppConfigFactory(applicationProvider, stringSetProvider, configStoreProvider);
  }

  /**
   * Lets callers build a ClientConfig from ready values without going through the providers.
   */
  public static ConfigModule.ClientConfig newInstance(Application application, Set<String> stringSet,
      ConfigStore configStore) {
    return new ConfigModule.ClientConfig(application, stringSet, configStore);
  }

  @Override
  public ConfigModule.ClientConfig get() {
    // Each provider is asked for a fresh value on every call, in application, string set, store
    // order.
    return newInstance(applicationProvider.get(), stringSetProvider.get(), configStoreProvider.get());
  }
}
