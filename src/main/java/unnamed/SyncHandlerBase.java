package unnamed;

/**
 * Base for handlers that are invoked only asynchronously; synchronous invocation is rejected.
 */
public abstract class SyncHandlerBase extends SyncHandler {

    /**
     * Name under which this handler is registered.
     */
    abstract public String getName();

    /**
     * Final, so subclasses cannot restore synchronous invocation.
     */
    @Override
    public final void onSyncInvoke(Object... arg0) {
        throw new UnsupportedOperationException();
    }
}
