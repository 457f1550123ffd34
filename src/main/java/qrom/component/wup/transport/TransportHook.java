/*
 * Stores one process-wide router in a static field that callers set and read, null until set.
 */
package qrom.component.wup.transport;

/**
 * 用于劫持wup输出包用.
 */
public class TransportHook {

    private static ITransportRouter sHookRouter;

    public static ITransportRouter getHookRouter() {
        return sHookRouter;
    }

    /**
     * Passing null clears the hook.
     */
    public static void setHookRouter(ITransportRouter router) {
        sHookRouter = router;
    }
}
