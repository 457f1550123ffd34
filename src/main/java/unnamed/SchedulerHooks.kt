/*
 * Abstracts clocks, thread parking and task tracking so subclasses decide how scheduling code gets
 * time and blocks.
 */
package unnamed

abstract class SchedulerHooks {
  abstract fun currentTimeMillis(): Long
  abstract fun nanoTime(): Long
  abstract fun parkNanos(blocker: Any, nanos: Long)
  abstract fun unpark(thread: Thread)
  abstract fun registerTimeLoopThread()
  abstract fun unregisterTimeLoopThread()
  abstract fun trackTask()
  abstract fun unTrackTask()
  abstract fun wrapTask(block: Runnable): Runnable
}
