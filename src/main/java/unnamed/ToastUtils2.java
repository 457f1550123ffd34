/*
 * Static helper that builds and shows a Toast with a caller-chosen gravity and a long or short
 * duration. It does nothing while the private enabled flag is false. show picks the duration
 * constant and hands the toast from createToast to showToast, which ignores null.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class ToastUtils2 {

    /**
     * When false, show returns before any toast is created.
     */
    private static boolean enabled = true;

    private static Toast createToast(Context context, String message, int duration, int gravity) {
        Toast toast = Toast.makeText(context, message, duration);
        // Zero offsets place the toast exactly at the given gravity position.
        toast.setGravity(gravity, 0, 0);
        // getView may return null, so both the view and its message TextView are checked before
        // the text gravity is set.
        View v = toast.getView();
        if (v != null) {
            TextView tv = (TextView) v.findViewById(android.R.id.message);
            if (tv != null) {
                tv.setGravity(gravity);
            }
        }

        // Toast.addCallback exists only from API level R onward, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            toast.addCallback(new Toast.Callback() {
                @Override
                public void onToastHidden() {
                    super.onToastHidden();
                    showToast(null);
                }
            });
        }
        return toast;
    }

    public static void show(Context context, String message, boolean isDurationLong, int gravity) {
        if (!enabled) {
            return;
        }
        Toast toast = createToast(context, message, isDurationLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT, gravity);
        showToast(toast);
    }

    private static void showToast(Toast toast) {
        if (toast != null) {
            toast.show();
        }
    }

}
