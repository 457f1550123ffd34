package unnamed;

import java.util.concurrent.Executor;

/**
 * An Executor that can also report whether submitted tasks are still waiting to run.
 */
public interface PendingTaskExecutor extends Executor {

  /** Returns whether there are pending tasks. */
  boolean hasPendingTasks();
}
