/*
 * Passes each auto-focus result to a handler as a message carrying the boxed success flag, delayed
 * by 1.5 seconds.
 */
package unnamed;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class AutoFocusListener implements Camera.AutoFocusCallback {

    private static final String TAG = AutoFocusListener.class.getSimpleName();

    private Handler handler;
    private int messageWhat;

    void setHandler(Handler autoFocusHandler, int autoFocusMessage) {
        this.handler = autoFocusHandler;
        this.messageWhat = autoFocusMessage;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        if (handler != null) {
            Message message = handler.obtainMessage(messageWhat, success);
            handler.sendMessageDelayed(message, 1500L);
            // The handler is used once; setHandler must be called again before the next callback,
            // or that callback is only logged.
            handler = null;
        } else {
            Log.d(TAG, "Got auto-focus callback, but no handler for it");
        }
    }

}
