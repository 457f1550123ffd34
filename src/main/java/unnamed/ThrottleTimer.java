/*
 * Lets an action through at most once per interval, measured on the elapsedRealtime clock.
 */
package unnamed;

import android.os.SystemClock;

public class ThrottleTimer {

    private long intervalMillis = 1000;


    private long lastTime = 0;

    public ThrottleTimer() {
    }

    public ThrottleTimer(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    /**
     * 时间间隔内，是否触发过了
     */
    public boolean invalid() {
        long now = SystemClock.elapsedRealtime();
        long diff = Math.abs(now - lastTime);
        // With 1000 ms, calls at 5000, 5600 and 6001 return false, true and false; rejected calls
        // leave lastTime unchanged.
        if (diff > intervalMillis) {
            lastTime = now;
            return false;
        }
        return true;
    }


}
