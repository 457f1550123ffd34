package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.JobSupport
import kotlinx.coroutines.getCoroutineName

/**
 * Serves both as the Job and as the Continuation that receives the block's result.
 */
public abstract class AbstractCoroutine<in T>(
    parentContext: CoroutineContext,
    initParentJob: Boolean,
    active: Boolean
) : JobSupport(active), Continuation<T>, CoroutineScope {
    init {
        /*
         * Sets up the parent-child relationship between the job in the context
         * and this coroutine if instructed.
         */
        if (initParentJob) initParentJob(parentContext[Job])
    }

    /**
     * Adding this puts this coroutine under the Job key, replacing any parent Job in the resulting
     * context.
     */
    public final override val context: CoroutineContext = parentContext + this

    public override val coroutineContext: CoroutineContext
        get() = context

    override fun cancellationExceptionMessage(): String = "$classSimpleName was cancelled"

    @Suppress("UNCHECKED_CAST")
    protected final override fun onCompletionInternal(state: Any?) {
        // ExceptionalCompletion goes to onCancelled; any other final state is cast unchecked to T.
        if (state is ExceptionalCompletion)
            onCancelled(state.cause, state.handled)
        else
            onCompleted(state as T)
    }

    /**
     * Invoked once when this coroutine completes successfully with the given [value].
     */
    protected open fun onCompleted(value: T) { }

    /**
     * Invoked once when this coroutine completes exceptionally with the given [cause].
     *
     * @param cause the cause of this coroutine's failure
     * @param handled `true` when the exception has already been handled
     */
    protected open fun onCancelled(cause: Throwable, handled: Boolean) { }

    internal final override fun handleOnCompletionException(exception: Throwable) {
        // Exceptions thrown by completion handlers are reported through this coroutine's context.
        handleCoroutineException(context, exception)
    }

    /**
     * Name of the coroutine, prefixed with its quoted coroutine name when one is set.
     */
    internal override fun nameString(): String {
        val coroutineName = context.getCoroutineName() ?: return super.nameString()
        // For example, the name "io" yields "\"io\":" followed by the base name.
        return "\"$coroutineName\":${super.nameString()}"
    }

    final override fun resumeWith(result: Result<T>) {
        val state = makeCompletingOnce(result.toState())
        // While children are still running, afterResume is skipped here.
        if (state === COMPLETING_WAITING_CHILDREN) return
        afterResume(state)
    }

    /**
     * By default this delegates straight to afterCompletion.
     */
    protected open fun afterResume(state: Any?): Unit = afterCompletion(state)

    /**
     * Starts this coroutine with the given [block] using the [start] strategy.
     */
    public fun <R> start(start: CoroutineStart, receiver: R, block: suspend R.() -> T) =
        start(block, receiver, this)

    /**
     * Reads JobSupport's state directly.
     */
    override val isActive: Boolean
        get() = super.isActive
}
