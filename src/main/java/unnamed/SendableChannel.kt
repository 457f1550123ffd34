/*
 * Joins a coroutine scope with a send channel and exposes the channel that elements go to.
 * Alongside it are the usual suspend send, trySend, offer, select clause and close operations,
 * whose bodies the implementer provides.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.selects.SelectClause2
import kotlin.coroutines.CoroutineContext

public interface SendableChannel<E> : CoroutineScope, SendChannel<E> {

    /**
     * the channel that elements are sent to
     */
    public val channel: SendChannel<E>

    override val coroutineContext: CoroutineContext

    override val onSend: SelectClause2<E, SendChannel<E>>

    override fun close(cause: Throwable?): Boolean

    override fun invokeOnClose(handler: (cause: Throwable?) -> Unit)

    override val isClosedForSend: Boolean

    override suspend fun send(element: E)

    override fun trySend(element: E): ChannelResult<Unit>

    override fun offer(element: E): Boolean

}
