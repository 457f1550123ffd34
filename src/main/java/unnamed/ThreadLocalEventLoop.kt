/*
 * Keeps one EventLoop per thread. getEventLoop creates it lazily via createEventLoop and caches
 * it, while currentOrNull only reads it.
 */
package unnamed

public object ThreadLocalEventLoop {
    private val eventLoop: ThreadLocal<EventLoop?> = ThreadLocal()

    internal fun currentOrNull(): EventLoop? = eventLoop.get()

    internal fun getEventLoop(): EventLoop {
        val q = eventLoop.get()
        return q ?: createEventLoop().also { eventLoop.set(it) }
    }

    internal fun resetEventLoop() {
        eventLoop.set(null)
    }

    internal fun setEventLoop(eventLoop: EventLoop) {
        this.eventLoop.set(eventLoop)
    }
}
