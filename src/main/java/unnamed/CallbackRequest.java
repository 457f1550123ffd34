/*
 * Runs a task through the base class and reports its lifecycle to an optional listener: onStart
 * before execution, then onSuccess with the result, or onError with whatever was thrown. An
 * Exception thrown by the listener is printed and swallowed, so it does not change the task's
 * result. The original throwable is rethrown unchanged.
 */
package unnamed;

import java.io.IOException;

import org.json.JSONException;

/**
 * Wraps a network request with listener callbacks for its events (start, success, error).
 *
 * @param <T>    The response type.
 */
public class CallbackRequest<T> extends BaseTask<T> {

    /**
     * May be null; every callback site checks it, so a null listener just runs the task plainly.
     */
    private Listener callback;

    public CallbackRequest(TaskSource<T> taskSource, Listener callback) {
        super(taskSource);
        this.callback = callback;
    }

    @Override
    public T execute() throws com.alibaba.sdk.android.httpdns.h.b, IOException, JSONException {

        try {
            if (callback != null) {
                try {
                    callback.onStart(getEndpoint());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            T result = super.execute();
            if (callback != null) {
                try {
                    callback.onSuccess(getEndpoint(), result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return result;
        } catch (Throwable e) {
            if (callback != null) {
                try {
                    callback.onError(getEndpoint(), e);
                } catch (Exception se) {
                    se.printStackTrace();
                }
            }
            throw e;
        }

    }

    /**
     * Listener for network request events.
     */
    public static interface Listener {
        public void onStart(HttpEndpoint endpoint);

        public void onSuccess(HttpEndpoint endpoint, Object data);

        public void onError(HttpEndpoint endpoint, Throwable e);
    }
}
