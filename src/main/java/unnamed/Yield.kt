package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Lets other coroutines on the same dispatcher run if possible.
 * Throws if the current coroutine is no longer active.
 */
suspend fun yield(): Unit = suspendCoroutineUninterceptedOrReturn sc@{ uCont ->
    val context = uCont.context
    // Checked first so that a cancelled coroutine throws instead of yielding.
    context.ensureActive()
    // A continuation that is not a DispatchedContinuation resumes at once with Unit.
    val cont = uCont.intercepted() as? DispatchedContinuation<Unit> ?: return@sc Unit
    if (cont.dispatcher.isDispatchNeeded(context)) {
        cont.dispatchYield(context, Unit)
    } else {
        // the marker element reports whether the dispatcher ran the yield unconfined
        val yieldContext = YieldContext()
        cont.dispatchYield(context + yieldContext, Unit)
        if (yieldContext.dispatcherWasUnconfined) {
            // When yieldUndispatched returns false, the coroutine goes on without suspending.
            return@sc if (cont.yieldUndispatched()) COROUTINE_SUSPENDED else Unit
        }
    }
    COROUTINE_SUSPENDED
}
