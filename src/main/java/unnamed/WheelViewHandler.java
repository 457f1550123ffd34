/*
 * Runs WheelView actions from message codes posted to its looper. It redraws the wheel,
 * smooth-scrolls it in fling mode, or reports the selected item.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.contrarywind.view.WheelView;

public final class WheelViewHandler extends Handler {
    private final WheelView wheelView;

    /**
     * The no-argument Handler constructor binds to the current thread's Looper, so this must be
     * built on a thread that has one.
     */
    public WheelViewHandler(final WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final void handleMessage(final Message msg) {
        // Codes other than 1000, 2000 and 3000 are ignored.
        switch (msg.what) {
            case 1000:
                wheelView.invalidate();
                return;
            case 2000:
                wheelView.smoothScroll(WheelView.ACTION.FLING);
                return;
            case 3000:
                wheelView.onItemSelected();
                return;
        }
    }
}
