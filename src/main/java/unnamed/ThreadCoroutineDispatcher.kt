/*
 * A coroutine event loop that reports the given thread as the one it runs on.
 */
package unnamed

class ThreadCoroutineDispatcher(override val thread: Thread) : kotlinx.coroutines.EventLoopImplBase()
