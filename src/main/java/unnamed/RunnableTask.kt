/*
 * Wraps a Runnable as a TimedTask that carries its submission time and a TaskContext.
 */
package unnamed

class RunnableTask(
      @JvmField val block: Runnable,
      submissionTime: Long,
      taskContext: TaskContext
) : TimedTask(submissionTime, taskContext) {
    override fun run() {
        // The finally block makes afterTask run even when block throws.
        try {
            block.run()
        } finally {
            taskContext.afterTask()
        }
    }

    override fun toString(): String {
        return "Task[" + ReflectUtils.getClassSimpleName(block) + "@" +
              ReflectUtils.getHexAddress(block) + ", " + submissionTime + ", " + taskContext + "]"
    }
}
