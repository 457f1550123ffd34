/*
 * Runnable that finishes the captured Activity when run, so finishing can be posted like any task.
 */
package unnamed;

import android.app.Activity;

final class FinishActivityRunnable implements Runnable {
    final Activity activity;

    FinishActivityRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.activity.finish();
    }
}
