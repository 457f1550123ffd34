package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.selects.SelectClause2

/**
 * A send channel that hands out receiving channels through [openSubscription].
 */
public interface BroadcastChannel<E> : SendChannel<E> {

    /**
     * Subscribes to this channel and returns a channel to receive its elements.
     */
    public fun openSubscription(): ReceiveChannel<E>

    /**
     * Cancels this channel with the given cause.
     */
    public fun cancel(cause: Throwable?): Boolean

    /**
     * Cancels this channel with the given cause.
     */
    public fun cancel(cause: CancellationException?)

    /**
     * Closes this channel with the given cause.
     */
    override fun close(cause: Throwable?): Boolean

    /**
     * These members are redeclared from SendChannel and keep its contract.
     */
    override val onSend: SelectClause2<E, SendChannel<E>>

    override fun invokeOnClose(handler: (cause: Throwable?) -> Unit)

    override val isClosedForSend: Boolean

    /**
     * offer reports acceptance as a Boolean, while trySend returns a ChannelResult that can also
     * carry the close cause.
     */
    override fun offer(element: E): Boolean

    /**
     * send suspends until the element is accepted or the channel is closed.
     */
    override suspend fun send(element: E)

    override fun trySend(element: E): ChannelResult<Unit>
}
