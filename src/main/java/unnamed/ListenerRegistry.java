/*
 * Looks up the sync handlers registered for a given command class.
 */
package unnamed;

import java.util.List;

public interface ListenerRegistry {

    List<SyncHandlerBase> getListeners(Class<?> commandKey);

}
