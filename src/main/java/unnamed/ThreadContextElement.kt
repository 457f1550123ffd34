package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * An element of the [CoroutineContext] that updates the thread's context when the coroutine
 * resumes and restores it when the coroutine suspends.
 */
public interface ThreadContextElement<S> : CoroutineContext.Element {
    /**
     * Updates context of the thread that resumes execution of the coroutine and returns
     * the state to be passed to [restoreThreadContext].
     *
     * @param context the coroutine context.
     */
    public fun updateThreadContext(context: CoroutineContext): S

    /**
     * Restores context of the thread that suspends execution of the coroutine.
     *
     * @param context the coroutine context.
     * @param oldState the value returned by the previous call to [updateThreadContext].
     */
    public fun restoreThreadContext(context: CoroutineContext, oldState: S)
}
