/*
 * Declares a channel receiver's offer result, token-returning resume attempt and resume
 * completion.
 */
package unnamed

import kotlinx.coroutines.internal.LockFreeLinkedListNode

public interface ChannelReceiver<E> {
    fun getOfferResult(): Any
    public fun tryResumeReceive(value: E, otherOp: LockFreeLinkedListNode.d?): ResumeToken?
    public fun completeResumeReceive(value: E)
}
