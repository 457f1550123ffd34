/*
 * Static entry points that delegate every call to the instance from ConfigHolder.get(), for
 * configuration and for keyed observables.
 */
package unnamed;

import com.jeremyliao.liveeventbus.core.Observable;

public final class RouterFacade {

    public static LiveEventBusConfig config() {
        return ConfigHolder.get().config();
    }

    public static LiveConfig config(String className) {
        return ConfigHolder.get().config(className);
    }

    public static Observable<Object> get(String className) {
        return ConfigHolder.get().with(className, Object.class);
    }

    /**
     * Uses the class's full name as the key, so get(X.class) and get(X.class.getName(), X.class)
     * resolve to the same key.
     */
    public static <T> Observable<T> get(Class<T> clazz) {
        return ConfigHolder.get().with(clazz.getName(), clazz);
    }

    public static <T> Observable<T> get(String className, Class<T> clazz) {
        return ConfigHolder.get().with(className, clazz);
    }
}
