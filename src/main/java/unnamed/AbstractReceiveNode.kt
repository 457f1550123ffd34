/*
 * Base for a channel receiver stored as a lock-free linked-list node, where subclasses decide how
 * a waiting receive resumes on a value or on close.
 */
package unnamed

import kotlinx.coroutines.internal.LockFreeLinkedListNode

internal abstract class AbstractReceiveNode<in E> :
    LockFreeLinkedListNode(),
    ChannelReceiver<E> {

    /**
     * Offering a value to a waiting receiver always reports success.
     */
    override val offerResult get() = ChannelResults.SUCCESS

    abstract override fun tryResumeReceive(value: E, otherOp: LockFreeLinkedListNode.PrepareOp?): Mutex
    abstract override fun completeResumeReceive(value: E)
    abstract fun resumeReceiveClosed(closed: Closed<*>)
    open fun resumeOnCancellationFun(value: E): ((Throwable) -> Unit)? = null
}
