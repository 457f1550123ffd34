/*
 * Timer task that plays a fling on a WheelView: each run moves the scroll by a tenth of the
 * remaining velocity, posts 1000 to the view's handler and reduces velocity by that step. It
 * cancels the view's scheduled task and posts 3000 once velocity is within ±1, or when a
 * non-looping wheel would pass its first or last item.
 */
package unnamed;

import com.contrarywind.view.WheelView;

import java.util.TimerTask;

public final class WheelFlingTask extends TimerTask {
    private final WheelView wheelView;
    private int velocity;
    private int startVelocity;
    private int step = 0;

    public WheelFlingTask(WheelView picker, int initialVelocity) {
        this.wheelView = picker;
        startVelocity = initialVelocity;
        // MAX_VALUE marks the first run, which loads startVelocity.
        velocity = Integer.MAX_VALUE;
    }

    @Override
    public final void run() {
        if (velocity == Integer.MAX_VALUE) {
            velocity = startVelocity;
        }

        // Velocity 25 gives step 2 and leaves 23; velocity 5 gives 0, replaced by 1 so the fling
        // still ends.
        step = (int) (0.1F * velocity);

        if (step == 0) {
            step = velocity < 0 ? -1 : 1;
        }

        if (Math.abs(velocity) <= 1) {
            wheelView.cancelFuture();
            wheelView.getHandler().sendEmptyMessage(3000);
        } else {
            wheelView.setTotalScrollY(wheelView.getTotalScrollY() + step);
            // adjust to correct if we are out of range
            
            if (!wheelView.isLoop()) {
            	float itemHeight = wheelView.getItemHeight();
            	// With 10 items, init position 3 and 40-pixel items, the allowed range is -120 to
            	// 240; a step reaching either edge is undone.
            	float top = -wheelView.getInitPosition() * itemHeight;
            	float bottom = (wheelView.getItemsCount() - 1 - wheelView.getInitPosition()) * itemHeight;

                if (wheelView.getTotalScrollY() <= top || wheelView.getTotalScrollY() >= bottom){
                    wheelView.setTotalScrollY(wheelView.getTotalScrollY() - step);
                    wheelView.cancelFuture();
                    wheelView.getHandler().sendEmptyMessage(3000);
                    return;
                }
            }
            
            wheelView.getHandler().sendEmptyMessage(1000);
            velocity -= step;
        }
    }
}
