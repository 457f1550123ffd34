/*
 * Fluent configuration whose setters each write straight into the shared ConfigHolder and return
 * this for chaining. setContext also initialises AppUtils with the context before notifying the
 * holder that a context is now set.
 */
package unnamed;

import android.content.Context;

import com.jeremyliao.liveeventbus.utils.AppUtils;

public class LiveEventBusConfig {

    public LiveEventBusConfig setContext(Context context) {
        AppUtils.init(context);
        ConfigHolder.get().onContextSet();
        return this;
    }

    public LiveEventBusConfig autoClear(boolean autoClear) {
        ConfigHolder.get().setAutoClear(autoClear);
        return this;
    }

    public LiveEventBusConfig lifecycleObserverAlwaysActive(boolean active) {
        ConfigHolder.get().setLifecycleObserverAlwaysActive(active);
        return this;
    }

    public LiveEventBusConfig enableLogger(boolean enable) {
        ConfigHolder.get().setLoggerEnabled(enable);
        return this;
    }

    public LiveEventBusConfig setLogger(LogSink logger) {
        ConfigHolder.get().setLogger(logger);
        return this;
    }
}
