/*
 * Fluent holder of two optional flags; null means a flag was never set, and each setter returns
 * this for chaining.
 */
package unnamed;

public class LiveConfig {

    Boolean alwaysActive = null;
    Boolean autoClear = null;

    public LiveConfig lifecycleObserverAlwaysActive(boolean active){
        alwaysActive = active;
        return this;
    }

    public LiveConfig autoClear(boolean clear){
        autoClear = clear;
        return this;
    }

}
