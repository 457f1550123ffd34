/*
 * Runs work on the Android main thread through one Handler bound to the main Looper, comparing
 * against a thread id captured at class load to tell whether the caller is already on it.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Ui thread utility functions
 * 
 */
public class ThreadUtils {

	private ThreadUtils() {
		throw new AssertionError("Don't instance! ");
	}

	private static final Handler uiHandler = new Handler(
			Looper.getMainLooper());
	private static final long uiThreadId;
	
	// Get ui thread id
	static {
		uiThreadId = uiHandler.getLooper().getThread().getId();
	}

	// If the code is running on ui thread
	public static boolean isUiThread() {
		return Thread.currentThread().getId() == uiThreadId;
	}

	public static void runOnUiThread(Runnable action) {
		// Runs at once, inside the caller, when already on the main thread; otherwise it is
		// queued.
		if (isUiThread()) {
			action.run();
		} else {
			uiHandler.post(action);
		}
	}
	
	public static void postToUiThread(Runnable action) {
		uiHandler.post(action);
	}
	
	public static void postToUiThreadDelayed(Runnable action, long delayMillis) {
		uiHandler.postDelayed(action, delayMillis);
	}
}
