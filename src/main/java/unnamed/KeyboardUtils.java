/*
 * Static helpers around the platform InputMethodManager: one focuses a view and shows the soft
 * keyboard after a delay, one hides the keyboard for a view's window, and one guesses whether the
 * keyboard is showing. Each helper returns quietly on null input and catches and prints any
 * exception instead of throwing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    /**
     * 获取焦点
     *
     * @param context
     * @param editText
     * @param delay    ms
     */
    public static void fouceOnEditView(Context context, final View editText, final long delay) {
        // A negative delay is rejected here, so the caller gets no focus and no keyboard rather
        // than an immediate post.
        if (context == null || editText == null || delay < 0) {
            return;
        }

        // The manager is looked up now, on the calling thread, and captured by the runnable; if it
        // is null, the view still takes focus.
        final InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        ThreadUtils3.postToUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    editText.requestFocus();

                    if (inputMethodManager != null) {
                        inputMethodManager.showSoftInput(editText, 0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        }, delay);
    }

    /**
     * 隐藏键盘
     *
     * @param context
     * @param view
     */
    public static void hideOnEditView(Context context, final View view) {
        if (context == null || view == null) {
            return;
        }

        try {
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                // Hiding goes by the window token, so any view attached to the same window will
                // do; a view not attached to a window has a null token.
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * 判断屏幕键盘是否弹出
     *
     * @param activity
     */
    public static boolean isInputShow(Activity activity) {
        if (ObjectUtils.isNull(activity)) {
            return false;
        }

        try {
            // peekDecorView returns null instead of creating the decor when the window has none
            // yet, and this method then reports false.
            final View decorView = activity.getWindow().peekDecorView();
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null && decorView != null) {
                // True only when the manager reports an active input view and the window has a
                // focused view; the keyboard itself is never measured.
                if (inputMethodManager.isActive() && activity.getWindow().getCurrentFocus() != null) {
                    return true;
                } else {
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 默认延迟500ms
     * 获取焦点
     *
     * @param context
     * @param editText
     */
    public static void fouceOnEditView(Context context, final View editText) {
        fouceOnEditView(context, editText, 500);
    }
}
