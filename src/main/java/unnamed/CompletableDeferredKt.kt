/*
 * Factory functions create a CompletableDeferred that is either pending under an optional parent
 * Job or already completed with a value; completeWith sends a Result's success to complete and its
 * failure to completeExceptionally.
 */
package unnamed

@Suppress("FunctionName")
public fun <T> CompletableDeferred(parent: Job? = null): CompletableDeferred<T> = CompletableDeferredImpl(parent)


public inline fun <T> CompletableDeferred<T>.completeWith(result: Result<T>): Boolean =
    result.fold({ complete(it) }, { completeExceptionally(it) })

public fun <T> CompletableDeferred(value: T): CompletableDeferred<T> {
    val x = CompletableDeferredImpl<T>(null)
    x.complete(value)
    return x
}
