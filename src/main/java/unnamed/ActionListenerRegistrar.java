/*
 * Declares one callback that receives a SyncHandlerBase from the caller.
 */
package unnamed;

public interface ActionListenerRegistrar {
  void register(SyncHandlerBase actionListener);
}
