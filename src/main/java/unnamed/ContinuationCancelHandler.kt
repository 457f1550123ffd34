/*
 * Relays a parent job's cancellation to the child continuation, using a cause derived from job
 * rather than the cause argument.
 */
package unnamed

class ContinuationCancelHandler(@JvmField val child: CancellableContinuationImpl<*>) : CancellingJobNode() {
    override fun invoke(cause: Throwable?) {
        child.parentCancelled(child.getContinuationCancellationCause(job))
    }
}
