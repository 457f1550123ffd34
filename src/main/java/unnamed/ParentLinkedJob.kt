/*
 * A job that attaches to its parent when built and completes with Unit or with a wrapped
 * exception. Whether it handles exceptions is taken from its ancestors.
 */
package unnamed

import kotlinx.coroutines.JobSupport

internal open class ParentLinkedJob(parent: qs3) : JobSupport(true), po0 {
    /**
     * initParentJob runs first so that parentHandle is set before the property initializer below
     * reads it.
     */
    init {
        initParentJob(parent)
    }

    // True when any ancestor job handles exceptions
    override val handlesException: Boolean = handlesException()

    private fun handlesException(): Boolean {
        // The walk stops with false at the first handle that is not a vg0, or at the root.
        val parentHandle = parentHandle as? vg0 ?: return false
        var parentJob: JobSupport? = parentHandle.job
        while (parentJob != null) {
            if (parentJob.handlesException) return true
            val parentChildHandle = parentJob.parentHandle as? vg0 ?: return false
            parentJob = parentChildHandle.job
        }
        return false
    }

    override val onCancelComplete: Boolean get() = true

    override fun complete(): Boolean = makeCompleting(Unit)

    override fun completeExceptionally(exception: Throwable): Boolean =
        makeCompleting(mp0(exception))
}
