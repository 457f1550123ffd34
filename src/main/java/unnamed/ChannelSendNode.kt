/*
 * Abstract node for a lock-free linked list that declares the hooks subclasses implement for
 * resuming a send, handling closure and supplying a poll result.
 */
package unnamed

import kotlinx.coroutines.internal.LockFreeLinkedListNode

internal abstract class ChannelSendNode : LockFreeLinkedListNode() {
    abstract fun tryResumeSend(otherOp: LockFreeLinkedListNode.d): ResumeToken?

    abstract fun completeResumeSend()

    abstract fun resumeSendClosed(closed: Closed<*>)

    abstract val pollResult: Any

    open fun undeliveredElement() {}
}
