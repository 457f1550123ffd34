/*
 * Links a child job to its parent job. Parent cancellation reaches the child through invoke, and
 * childCancelled forwards a child's cancellation cause to the parent job.
 */
package unnamed

internal class ChildJobHandle(@JvmField val childJob: ParentJobRef) : ChildJobBase(), ChildHandle
{
    override val parent: Job get() = job

    override fun childCancelled(cause: Throwable): Boolean = job.childCancelled(cause)

    override fun invoke(cause: Throwable) = childJob.parentCancelled(job)
}
