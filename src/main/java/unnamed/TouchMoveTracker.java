/*
 * Refresh-layout indicator that measures each finger move against the previous touch point. It
 * passes the horizontal offset to handleDeltaX, then stores the new point.
 */
package unnamed;

import me.dkzwm.widget.srl.indicator.DefaultIndicator;

public class TouchMoveTracker extends DefaultIndicator {

    @Override
    public void onFingerMove(float x, float y) {
        float dx = x - lastTouchPoint[0];
        float dy = y - lastTouchPoint[1];
        handleDeltaX(dx);
        this.deltaX = dx;
        this.deltaY = dy;
        lastTouchPoint[0] = x;
        lastTouchPoint[1] = y;
    }


}
