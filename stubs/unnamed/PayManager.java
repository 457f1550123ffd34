package unnamed;

import android.app.Activity;

import com.sysato.taurus_common.pay.PayType;
import com.sysato.taurus_common.pay.entity.PayOrderInfo;

/**
 * Stand-in for the payment gateway (WeChat Pay and Alipay SDKs, which are billing services and
 * not part of this build). It keeps the callback of the running payment for the WeChat result
 * pages, and answers every payment as not paid: no order is ever reported paid here.
 */
public class PayManager {

    /** Error code of a payment that could not be made because no payment service is present. */
    public static final String CODE_NO_PAY_SERVICE = "-1";

    private static PayCallback payCallBack;

    private PayManager() {
    }

    public static PayCallback getPayCallBack() {
        return payCallBack;
    }

    public static void resetPayCallBack() {
        payCallBack = null;
    }

    /** Pays the order on the given channel; answered as not paid. */
    public static void payOrder(Activity activity, PayType type, PayOrderInfo order, PayCallback callback) {
        payCallBack = callback;
        answerUnpaid(callback);
    }

    /** Starts a WeChat payment for the signed order body; answered as not paid. */
    public static void startWeChatPay(Activity activity, String body, PayCallback callback) {
        payCallBack = callback;
        answerUnpaid(callback);
    }

    /** Starts a WeChat renewal contract signing; answered as not signed. */
    public static void startWechatContract(Activity activity, String data, PayCallback callback) {
        payCallBack = callback;
        answerUnpaid(callback);
    }

    /** Starts an Alipay renewal contract signing; with no service nothing is signed. */
    public static void startAlipayContract(Activity activity, String data) {
        AppLog.w("PayManager: no Alipay service, contract not signed");
    }

    private static void answerUnpaid(PayCallback callback) {
        if (callback != null) {
            callback.onPayError(CODE_NO_PAY_SERVICE, null);
        }
    }
}
