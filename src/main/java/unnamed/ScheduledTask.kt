/*
 * A Runnable carrying a submission time and context; the no-arg constructor uses 0 and
 * IoDispatcher.
 */
package unnamed

abstract class ScheduledTask(
    @JvmField
    var submissionTime: Long,

    @JvmField
    var taskContext: TaskContext,
) : Runnable {

    inline val mode: Int get() = taskContext.taskMode

    constructor() : this(0, IoDispatcher)
}
