/*
 * Snapshots a MotionWidget's edges and rotation; width and height are derived from the stored
 * edges, so getState must run first.
 */
package unnamed;

import androidx.constraintlayout.core.motion.MotionWidget;

public class MotionWidgetState {
    public int left;
    public int top;
    public int right;
    public int bottom;
    public float rotation;

    public void getState(MotionWidget motionWidget) {
        left = motionWidget.getLeft();
        top = motionWidget.getTop();
        right = motionWidget.getRight();
        bottom = motionWidget.getBottom();
        // The int cast drops the fraction, so 30.7 is stored as 30.0.
        rotation = (int) motionWidget.getRotationZ();
    }

    public int height() {
        return bottom - top;
    }

    public int width() {
        return right - left;
    }
}
