/*
 * A Runnable that, when run, resumes the cancellable continuation with Unit through
 * resumeUndispatched on the given dispatcher.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher

private class DispatchedResumeRunnable(
    private val dispatcher: CoroutineDispatcher,
    private val continuation: CancellableContinuation<Unit>
) : Runnable
{
    override fun run()
    {
        continuation.resumeUndispatched(dispatcher, Unit)
    }
}
