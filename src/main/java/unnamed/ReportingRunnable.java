/*
 * Runs a Task and passes any Exception it throws to ErrorHandlerMatcher.handle instead of letting
 * it leave run.
 */
package unnamed;

final class ReportingRunnable implements Runnable {
    final Task task;

    ReportingRunnable(Task task) {
        this.task = task;
    }

    @Override
   public final void run() {
        try {
            this.task.execute();
        } catch (Exception e) {
            ErrorHandlerMatcher.handle(e);
        }
    }
}
