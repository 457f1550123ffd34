package unnamed

internal class NonCancellingChildNode(
        parent: Job
) : JobImpl(parent) {

    /**
     * Returning false means a child's cancellation is not handled here, so this job stays active.
     */
    override fun childCancelled(cause: Throwable): Boolean {
        // If a child node is cancelled (e.g. coroutineContext.cancel()),
        // do not make that parent fail
        return false
    }
}
