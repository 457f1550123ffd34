/*
 * Drops clicks that arrive within 1000 ms of the last accepted one, timed with elapsedRealtime,
 * and calls onSafeClick for the rest.
 */
package com.sysato.taurus.widget;

import android.os.SystemClock;
import android.view.View;

public abstract class SafeClickListener implements View.OnClickListener {

    private static final long TIME_INTERVAL = 1000;

    private long mLastClickTime = 0;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // Rejected clicks don't update the stored time, so the window counts from the last
        // accepted click.
        if (Math.abs(now - mLastClickTime) > TIME_INTERVAL) {
            onSafeClick();
            mLastClickTime = now;
        }
    }

    protected abstract void onSafeClick();

}
