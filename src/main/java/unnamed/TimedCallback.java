/*
 * Wraps an ApiObserver so the caller gets either the real result or a timeout error, but not both.
 * When timeoutMillis is positive, a main-looper handler posts message 1000 after that delay.
 * Success or error first cancels the pending message and forwards to the delegate. A fired timeout
 * sends a custom_timeout error and then blocks any later result.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class TimedCallback<T> extends ApiObserver<T> {
    private final ApiObserver<T> delegate;
    private final Handler timeoutHandler;
    /**
     * Set only by the timeout message, after the timeout error is forwarded; onSuccess and onError
     * return early once it is true.
     */
    private boolean timedOut;

    public TimedCallback(ApiObserver<T> delegate, long timeoutMillis) {
        this.delegate = delegate;
        // Zero or a negative value disables the timeout and leaves the handler null.
        if (timeoutMillis > 0) {
            timeoutHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    if (msg.what == 1000) {
                        // Goes through this class's onError while timedOut is still false, so the
                        // error reaches the delegate; setting the flag first would swallow it.
                        // With 5000 ms the message reads "timeout after 5000".
                        onError("custom_timeout", "timeout after " + timeoutMillis);
                        timedOut = true;
                    }
                }
            };
            timeoutHandler.sendEmptyMessageDelayed(1000, timeoutMillis);
        } else {
            timeoutHandler = null;
        }
    }

    @Override
    protected boolean shouldSkipSessionCheck() {
        return delegate.shouldSkipSessionCheck();
    }


    @SuppressLint("MissingSuperCall")
    @Override
    public void onError(String code, String message) {
        if (timedOut) return;
        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacksAndMessages(null);
        }
        delegate.onError(code, message);
    }

    @Override
    public void onStart() {
        delegate.onStart();
    }

    @Override
    public void onSuccess(T data) {
        // a timeout error was already delivered
        if (timedOut) return;
        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacksAndMessages(null);
        }
        delegate.onSuccess(data);
    }
}
