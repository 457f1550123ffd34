package unnamed;

import android.view.Gravity;
import android.widget.Toast;

/**
 * Shows toasts through the registered Toaster (the training activity draws its own outlined
 * toast), or as a plain system toast while none is registered.
 */
public final class ToastUtil {

    /**
     * Draws a toast with the given gravity and duration.
     */
    public interface Toaster {
        void toast(String text, int gravity, int duration);
    }

    private static Toaster toaster;

    private ToastUtil() {
    }

    public static void setToaster(Toaster toaster) {
        ToastUtil.toaster = toaster;
    }

    public static void toast(int resId) {
        toast(AppContext.getContext().getString(resId));
    }

    public static void toast(String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void longToast(String text) {
        show(text, Toast.LENGTH_LONG);
    }

    private static void show(String text, int duration) {
        if (text == null) {
            return;
        }
        ThreadUtils2.runOnUiThread(() -> {
            if (toaster != null) {
                toaster.toast(text, Gravity.BOTTOM, duration);
            } else {
                Toast.makeText(AppContext.getContext(), text, duration).show();
            }
        });
    }
}
