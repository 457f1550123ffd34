package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.newCoroutineContext

@Throws(InterruptedException::class)
public fun <T> runBlockingImpl(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> T
): T {
    val currentThread = Thread.currentThread()

    // Interceptor 是否存在
    val contextInterceptor = context[ContinuationInterceptor]

    // Stays null when the context has a non-event-loop interceptor and this thread has no event
    // loop yet.
    val eventLoop: EventLoop?

    val newContext: CoroutineContext

    // 判断如果 Interceptor 不存在
    if (contextInterceptor == null) {
        // create or use private event loop if no dispatcher is specified
        eventLoop = ThreadLocalEventLoop.eventLoop
        // Without an interceptor, the thread-local event loop joins the context, so the coroutine
        // runs on this blocked thread.
        newContext = EmptyCoroutineScope.newCoroutineContext(context + eventLoop)
    } else {
        // See if context's interceptor is an event loop that we shall use
        // or take an existing thread-local event loop if present (but don't create one)
        eventLoop = (contextInterceptor as? EventLoop)?.takeIf { it.shouldBeProcessedFromContext() }
            ?: ThreadLocalEventLoop.currentOrNull()
        newContext = EmptyCoroutineScope.newCoroutineContext(context)
    }

    val coroutine = BlockingEventLoopCoroutine<T>(newContext, currentThread, eventLoop)

    // 启动协程
    coroutine.start(CoroutineStart.DEFAULT, coroutine, block)

    // Blocks the calling thread until the coroutine completes and returns its result.
    return coroutine.joinBlocking()
}
