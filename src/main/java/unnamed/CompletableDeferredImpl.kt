/*
 * Provides a deferred value that is completed by hand, built on JobSupport. complete stores the
 * value and completeExceptionally wraps the throwable, both through makeCompleting. await and
 * getCompleted cast the stored state back to T, and the object serves as its own select registrar
 * for onAwait.
 */
package unnamed

import kotlinx.coroutines.JobSupport

internal class CompletableDeferredImpl<T>(parent:Job?):JobSupport(true), CompletableDeferred<T>, SelectRegistrar2<T>
{
    init
    {
        initParentJob(parent)
    }

    override val onCancelComplete:Boolean get() = true
    suspend override fun await():T
    {
        return awaitInternal() as T
    }

    override fun complete(value:T):Boolean
    {
        return makeCompleting(value)
    }

    override fun completeExceptionally(exception:Throwable):Boolean
    {
        return makeCompleting(CompletedExceptionally(exception))
    }
    override fun getCompleted():T
    {
        return getCompletedInternal() as T
    }
    override val onAwait:SelectRegistrar2<T> get() = this
    override fun <R> registerSelectClause1(select:SelectInstance<R>, block:suspend(T) -> R)
    {
        registerSelectClause1Internal(select, block)
    }
}
