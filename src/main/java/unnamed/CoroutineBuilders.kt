/*
 * Exposes async, launch, the dispatcher invoke operator, runBlocking and withContext as top-level
 * functions with library-style defaults. Each body hands its arguments straight on, so the
 * defaults (an empty context and CoroutineStart.DEFAULT) are filled in here before the shared code
 * receives them.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job

// Entry points that forward to the shared and the blocking builder implementations.

public fun <T> CoroutineScope.async(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> T
): Deferred<T> = CommonCoroutineBuilders.async(this, context, start, block)

/**
 * Lets a dispatcher be called like a function, as dispatcher { ... }, returning the block's result
 * to the suspended caller.
 */
public suspend operator fun <T> CoroutineDispatcher.invoke(block: suspend CoroutineScope.() -> T): T =
    CommonCoroutineBuilders.invoke(this, block)

public fun CoroutineScope.launch(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
): Job = CommonCoroutineBuilders.launch(this, context, start, block)

@Throws(InterruptedException::class)
public fun <T> runBlocking(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> T
): T = runBlockingImpl(context, block)

public suspend fun <T> withContext(
    context: CoroutineContext,
    block: suspend CoroutineScope.() -> T
): T = CommonCoroutineBuilders.withContext(context, block)
