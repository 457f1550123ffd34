/*
 * Runs a Runnable after a delay and cancels one that is still pending.
 */
package unnamed;

public interface TaskScheduler
{
    void scheduleWithDelay(long delay, Runnable runnable);

    void cancel(Runnable runnable);
}
