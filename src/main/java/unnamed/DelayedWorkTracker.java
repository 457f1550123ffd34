/*
 * Delays handing a WorkSpec to a WorkScheduler until its next run time, keeping one pending
 * Runnable per work id in a map. schedule cancels and replaces any earlier runnable for the same
 * id before posting a new one on the TaskScheduler. unschedule cancels the runnable and drops it
 * from the map. When a runnable fires, it logs and calls scheduler.schedule.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class DelayedWorkTracker {
   static final String TAG = WorkLogger.tagWithPrefix("DelayedWorkTracker");
   final WorkScheduler scheduler;
   private final TaskScheduler delayHandler;
   private final Map<String, Runnable> runnables;

   public DelayedWorkTracker(WorkScheduler scheduler, TaskScheduler delayHandler) {
      this.scheduler = scheduler;
      this.delayHandler = delayHandler;
      this.runnables = new HashMap<>();
   }

   public void schedule(WorkSpec workSpec) {
      Runnable runnable = this.runnables.remove(workSpec.id);
      if (runnable != null) {
         this.delayHandler.cancel(runnable);
      }

      runnable = new Runnable() {
         @Override
         public void run() {
            WorkLogger.get().debug(DelayedWorkTracker.TAG, "Scheduling work " + workSpec.id);
            DelayedWorkTracker.this.scheduler.schedule(workSpec);
         }
      };
      this.runnables.put(workSpec.id, runnable);
      long delay = System.currentTimeMillis();
      // The delay is the next run time minus now. For example, a run time of 10,000 and a current
      // time of 7,000 gives a 3,000 ms delay, and a run time already past gives a negative delay.
      delay = workSpec.calculateNextRunTime() - delay;
      this.delayHandler.scheduleWithDelay(delay, runnable);
   }

   public void unschedule(String id) {
      Runnable runnable = this.runnables.remove(id);
      if (runnable != null) {
         this.delayHandler.cancel(runnable);
      }

   }
}
