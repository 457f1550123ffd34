package unnamed;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jeremyliao.liveeventbus.core.LiveEventBusCore;
import com.jeremyliao.liveeventbus.core.Observable;
import com.jeremyliao.liveeventbus.logger.Logger;
import com.jeremyliao.liveeventbus.utils.AppUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;

/**
 * The one holder behind RouterFacade and LiveEventBusConfig. Events go through the LiveEventBus
 * core, so a key posted with LiveEventBus.get(...) reaches observers registered through
 * RouterFacade.get(...) and the other way round.
 */
final class ConfigHolder {

    private static final ConfigHolder INSTANCE = new ConfigHolder();

    private final LiveEventBusConfig config = new LiveEventBusConfig();
    private final Map<String, LiveConfig> liveConfigs = new HashMap<>();

    static ConfigHolder get() {
        return INSTANCE;
    }

    LiveEventBusConfig config() {
        return config;
    }

    synchronized LiveConfig config(String key) {
        LiveConfig liveConfig = liveConfigs.get(key);
        if (liveConfig == null) {
            liveConfig = new LiveConfig();
            liveConfigs.put(key, liveConfig);
        }
        return liveConfig;
    }

    /**
     * Options set through config(key) are handed to the bus before the key's observable is
     * returned; an option left unset keeps the global setting.
     */
    synchronized <T> Observable<T> with(String key, Class<T> type) {
        LiveConfig liveConfig = liveConfigs.get(key);
        if (liveConfig != null) {
            if (liveConfig.alwaysActive != null) {
                LiveEventBus.config(key).lifecycleObserverAlwaysActive(liveConfig.alwaysActive);
            }
            if (liveConfig.autoClear != null) {
                LiveEventBus.config(key).autoClear(liveConfig.autoClear);
            }
        }
        return LiveEventBusCore.get().with(key, type);
    }

    /**
     * Called once AppUtils holds the application; lets the bus register its cross-process
     * receiver.
     */
    void onContextSet() {
        LiveEventBus.config().setContext(AppUtils.getApp());
    }

    void setAutoClear(boolean autoClear) {
        LiveEventBus.config().autoClear(autoClear);
    }

    void setLifecycleObserverAlwaysActive(boolean active) {
        LiveEventBus.config().lifecycleObserverAlwaysActive(active);
    }

    void setLoggerEnabled(boolean enable) {
        LiveEventBus.config().enableLogger(enable);
    }

    void setLogger(final LogSink sink) {
        LiveEventBus.config().setLogger(new Logger() {
            @Override
            public void log(Level level, String content) {
                sink.log(level, content);
            }

            @Override
            public void log(Level level, String content, Throwable exception) {
                sink.log(level, content, exception);
            }
        });
    }
}
