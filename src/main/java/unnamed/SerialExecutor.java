/*
 * Runs submitted tasks one at a time, in submission order, on a delegate Executor. Each task is
 * wrapped in a SerialTask, and only one wrapper is with the delegate at a time; when it finishes
 * it starts the next queued one under the shared lock.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class SerialExecutor
  implements TaskExecutor
{
  /**
   * Non-null while a wrapper is with the delegate; null means the next execute must start the
   * chain itself.
   */
  private Runnable active;
  private final Executor delegate;
  final Object lock;
  private final ArrayDeque<SerialTask> tasks = new ArrayDeque<>();
  
  public SerialExecutor(Executor executor)
  {
    this.delegate = executor;
    this.lock = new Object();
  }
  
  /**
   * Callers must hold lock.
   */
  void scheduleNext()
  {
    Runnable next = this.tasks.poll();
    this.active = next;
    if (next != null) {
      this.delegate.execute(this.active);
    }
  }
  
  @Override
  public void execute(Runnable runnable)
  {
    synchronized (this.lock)
    {
      this.tasks.add(new SerialTask(this, runnable));
      if (this.active == null) {
        scheduleNext();
      }
      return;
    }
  }
  
  public Executor getDelegatedExecutor()
  {
    return this.delegate;
  }
  
  @Override
  public boolean hasPendingTasks()
  {
    synchronized (this.lock)
    {
      // The running task has already been polled off the queue, so it is not counted.
      return !this.tasks.isEmpty();
    }
  }
  
  // Runs the wrapped task, then hands the next queued task to the delegate.
  static class SerialTask
    implements Runnable
  {
    final SerialExecutor serialExecutor;
    final Runnable task;
    
    SerialTask(SerialExecutor serialExecutor, Runnable task)
    {
      this.serialExecutor = serialExecutor;
      this.task = task;
    }
    
    @Override
    public void run()
    {
      try
      {
        this.task.run();
        return;
      }
      finally
      {
        // Sits in finally, so a task that throws still passes the turn to the next one.
        synchronized (this.serialExecutor.lock)
        {
          this.serialExecutor.scheduleNext();
        }
      }
    }
  }
}
