package unnamed;

import android.content.res.Configuration;

/**
 * Lets callers subscribe to and unsubscribe from configuration changes.
 */
public interface ConfigurationListenerRegistry {
    void addOnConfigurationChangedListener(ResultCallback3<Configuration> listener);

    void removeOnConfigurationChangedListener(ResultCallback3<Configuration> listener);
}
