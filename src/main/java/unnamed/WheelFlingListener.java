package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.contrarywind.view.WheelView;

/**
 * Forwards fling gestures from a GestureDetector to the wheel so it keeps scrolling after the
 * finger lifts.
 */
public final class WheelFlingListener extends GestureDetector.SimpleOnGestureListener {


    /**
     * 滚轮控件
     */
    private final WheelView wheelView;

    /**
     * 构造方法
     */
    public WheelFlingListener(WheelView wheelView) {
        this.wheelView = wheelView;
    }


    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Only vertical velocity is used; horizontal fling speed is ignored.
        wheelView.scrollBy(velocityY);
        // Returning true marks the fling as consumed.
        return true;
    }
}
