package unnamed;

import android.os.SystemClock;
import android.view.View;

/**
 * Binding adapter for the onClickCommand attribute: a click on the view executes the command.
 */
public class BindingAdapters {

    /** Clicks closer together than this are dropped when throttling is on. */
    private static final long CLICK_INTERVAL = 1000L;

    public static void onClickCommand(View view, final BindingCommand<?> clickCommand, final boolean isThrottleFirst) {
        if (clickCommand == null) {
            view.setOnClickListener(null);
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            private long lastClick;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                if (isThrottleFirst && lastClick != 0 && now - lastClick < CLICK_INTERVAL) {
                    return;
                }
                lastClick = now;
                clickCommand.execute();
            }
        });
    }
}
