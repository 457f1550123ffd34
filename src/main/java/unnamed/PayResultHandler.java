/*
 * Main-looper Handler that turns a payment result map carried in a Message into PayCallback calls,
 * sometimes showing a toast as well. The Activity is held weakly, so a collected activity, a
 * message whose what is not 1, or a missing callback drops the message. The result's status string
 * chooses between success and the error code and message passed on.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.sysato.taurus.entity.PayResult;
import com.sysato.taurus_base.utils.ToastUtils;
import com.sysato.taurus_common.R;

import java.lang.ref.WeakReference;
import java.util.Map;

public class PayResultHandler extends Handler {

    private final WeakReference<Activity> activityRef;
    private final PayCallback callback;

    public PayResultHandler(Activity activity, PayCallback callback) {
        // Binding to the main looper makes the toasts and callback calls run on the UI thread,
        // whichever thread sends the message.
        super(Looper.getMainLooper());
        this.activityRef = new WeakReference<>(activity);
        this.callback = callback;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handleMessage(Message msg) {

        Activity activity = activityRef.get();
        if (!ObjectUtils.isNotNull(activity) || msg.what != 1 || callback == null) {
            return;
        }

        @SuppressWarnings("unchecked")
        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
        String result = payResult.getResult();
        String resultStatus = payResult.getResultStatus();

        if (TextUtils.equals(resultStatus, "9000")) {
            callback.onPaySuccess();
        } else if (TextUtils.equals(resultStatus, "8000") ||
                TextUtils.equals(resultStatus, "6004")) {
            callback.onPayError(resultStatus,activity.getString(R.string.paying));
        } else if (TextUtils.equals(resultStatus, "4000")) {
            ToastUtils.showToast(ToastUtils.ToastPosition.STRONG, R.string.order_pay_fail);
            callback.onPayError(resultStatus,activity.getString(R.string.order_pay_fail));
        } else if (TextUtils.equals(resultStatus, "6001")) {
            ToastUtils.showToast(ToastUtils.ToastPosition.STRONG, R.string.order_pay_cancel);
            // This status is reported as "-2" with a null message rather than the raw status.
            callback.onPayError("-2",null);
        } else if(TextUtils.equals(resultStatus, "6002")) {
            callback.onPayError(resultStatus,activity.getString(R.string.network_error));
        } else{
            // For an unrecognised status, the result text is both shown and passed to the
            // callback.
            ToastUtils.showToast(ToastUtils.ToastPosition.STRONG, result);
            callback.onPayError(resultStatus,result);
        }
    }
}
