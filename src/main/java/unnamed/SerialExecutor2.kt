/*
 * Runs submitted tasks one at a time on a delegate executor, in submission order. Each task is
 * wrapped so that, when it finishes or throws, it starts the next queued one. currentTask, guarded
 * by lock, is non-null while a task is in flight.
 */
package unnamed

import java.util.ArrayDeque
import java.util.concurrent.Executor

class SerialExecutor2(executor: Executor) : Executor {
    private val delegate: Executor = executor
    private val taskQueue: ArrayDeque<Runnable> = ArrayDeque() // 任务队列
    private var currentTask: Runnable? = null                  // 当前任务
    private val lock: Any = Any()                      // 同步锁

    override fun execute(command: Runnable) {
        synchronized(lock) {
            taskQueue.offer(Runnable {
                try {
                    command.run()
                } finally {
                    scheduleNext()
                }
            })
            // Starts work only when idle; otherwise the running wrapper's finally block picks this
            // task up later.
            if (currentTask == null) {
                scheduleNext()
            }
        }
    }

    fun scheduleNext() {
        synchronized(lock) {
            currentTask = taskQueue.poll()
            if (currentTask != null) {
                delegate.execute(currentTask)
            }
        }
    }
}
