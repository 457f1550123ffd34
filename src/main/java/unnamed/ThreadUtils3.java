package unnamed;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;

/**
 * Static helpers built around a Handler on the main looper: checking for the UI thread, posting or
 * running runnables there, and clearing everything pending. They also measure how many characters
 * fit on one text line, show a dialog while ignoring failures, and enable or disable a view tree
 * recursively.
 */
public final class ThreadUtils3 {
    private static final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Captured once when the class loads; isUiThread compares the current thread id against it.
     */
    private static final long uiThreadId = handler.getLooper().getThread().getId();

    private ThreadUtils3() {
        // Throwing here means no instance can be created, even through reflection.
        throw new AssertionError("Don't instance! ");
    }

    public static void clearMsgAndCallback() {
        if (handler != null) {
            // Passing null removes every callback and message pending on this handler, including
            // everything posted through postToUiThread and postToUiThreadDelayed.
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 获取单行的最大数值
     */
    public static int getLineMaxNumber(String textStr, TextPaint paint, int showWidth) {
        if (textStr == null || "".equals(textStr)) {
            return 0;
        }
        StaticLayout layout = new StaticLayout(textStr, paint, showWidth,
                Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
        int lineCount = layout.getLineEnd(0);
        return lineCount;
    }

    /**
     * @return true if the current thread is the UI thread
     */
    public static boolean isUiThread() {
        return Thread.currentThread().getId() == uiThreadId;
    }

    /**
     * Post a runnable in UI thread asynchronously
     */
    public static void postToUiThread(Runnable runnable) {
        handler.post(runnable);
    }

    /**
     * Post a runnable in UI thread asynchronously, with a delay
     */
    public static void postToUiThreadDelayed(Runnable runnable, long delay) {
        handler.postDelayed(runnable, delay);
    }

    /**
     * Runs the runnable directly on the UI thread, otherwise posts it to the UI thread
     */
    public static void runOnUiThread(Runnable runnable) {
        if (isUiThread()) {
            // On the UI thread the runnable runs before this method returns; from any other thread
            // it runs later.
            runnable.run();
        } else {
            postToUiThread(runnable);
        }
    }

    public static void safelyShowDialog(Dialog dialog) {
        try {
            // Any exception from show is swallowed, so a failed show leaves no trace.
            dialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * 置灰ViewGroup中所有的子View
     */
    public static void setViewEnabled(ViewGroup viewGroup, boolean enable) {
        viewGroup.setEnabled(enable);
        int count = viewGroup.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = viewGroup.getChildAt(i);
            // Nested groups are handled by recursion, so every descendant gets the same enabled
            // state as the top group.
            if (child instanceof ViewGroup) {
                setViewEnabled((ViewGroup) child, enable);
            } else {
                child.setEnabled(enable);
            }
        }
    }
}
