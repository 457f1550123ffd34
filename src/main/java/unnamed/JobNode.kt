/*
 * Base for handlers attached to a JobSupport. A node always reports itself active and owns no
 * handler list, and disposing it removes it from its job.
 */
package unnamed

import kotlinx.coroutines.JobSupport

internal abstract class JobNode : HandlerNode(), DisposeHandle, ActiveState {
    /**
     * Reference to the job that this node is associated with.
     */
    lateinit var job: JobSupport

    abstract override fun invoke(cause: Throwable?)
    override val isActive: Boolean get() = true
    override val list: HandlerList? get() = null
    /**
     * job is lateinit, so it must be set before dispose or toString is called.
     */
    override fun dispose() = job.removeNode(this)
    override fun toString(): String = "${DebugFormat.getClassSimpleName(this)}@${DebugFormat.getHexAddress(this)}[job@${DebugFormat.getHexAddress(job)}]"
}
