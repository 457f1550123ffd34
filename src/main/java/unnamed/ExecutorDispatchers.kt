package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService

/**
 * Converts an instance of [CoroutineDispatcher] to an implementation of [Executor].
 */
public fun CoroutineDispatcher.asExecutor(): Executor = (this as? ExecutorCoroutineDispatcher)?.executor
    ?: ExecutorDispatcherWrapper(this)

/**
 * Converts an instance of [ExecutorService] to an implementation of [ExecutorCoroutineDispatcher].
 */
public fun ExecutorService.from(): ExecutorCoroutineDispatcher = ExecutorServiceDispatcher(this)

/**
 * Converts an instance of [Executor] to an implementation of [CoroutineDispatcher].
 */
public fun Executor.from(): CoroutineDispatcher = (this as? ExecutorDispatcherWrapper)?.dispatcher ?:
ExecutorServiceDispatcher(this)
