/*
 * Exposes a bridge method, pay, that turns a params map into a payment order and starts it on the
 * current activity. The payType string selects WXPAY or ALIPAY. For WeChat, the orderInfo JSON is
 * parsed into a PayOrderInfo; for Alipay, it is passed through unchanged as the order body. The
 * caller hears back in one of two ways: an immediate error callback, or PayResultListener, which
 * reports true on success and code -1 on any payment error.
 */
package unnamed

import android.app.Activity
import android.util.Log
import com.sysato.taurus_common.pay.PayType
import com.sysato.taurus_common.pay.entity.PayOrderInfo

@BridgeName("PayApi")
class FlutterPayApi {


    @BridgeMethod("pay")
    fun pay(params: Map<String?, Any?>?, callback: CallBack<Boolean>) {
        val payType = params?.get("payType") as? String
        val itemJson = params?.get("orderInfo") as? String
        // Only these two strings are supported. Any other payType ends the call with an error
        // callback.
        val type = when (payType) {
            "wechat_app" -> PayType.WXPAY
            "alipay_app" -> PayType.ALIPAY
            else -> null
        }
        val itemOrder = when (type) {
            PayType.WXPAY -> JsonParserHolder.getParser().fromJson(itemJson, PayOrderInfo::class.java)
            // The Alipay order string is stored raw in body without being checked, so a missing
            // orderInfo still produces a non-null order and passes the check below.
            PayType.ALIPAY -> PayOrderInfo().apply {
                this.body = itemJson
            }
            else -> null
        }

        Log.d(TAG, "#pay# payType:${payType}, type:${type?.name}, orderInfo:${itemJson}")

        // If the type, order or activity check fails, the callback reports an error to the caller.
        if (type != null && itemOrder != null) {
            val activity: Activity = AppManager.getAppManager().currentActivity()
            if (!activity.isDestroyed) {
                PayManager.payOrder(activity, type, itemOrder, PayResultListener(callback))
            } else {
                callback.onError(-1, "activity destroyed")
            }
        } else {
            callback.onError(-1, "unsupported payType or missing orderInfo")
        }
    }

    private class PayResultListener(private val callback: CallBack<Boolean>) : PayCallback {
        override fun onPaySuccess() {
            Log.d(TAG, "#pay# onPaySuccess")
            callback.onResponse(true)
        }

        /**
         * errorCode is only logged; the bridge caller always receives -1 with the message.
         */
        override fun onPayError(errorCode: String?, errorMessage: String?) {
            Log.d(TAG, "#pay# onPayError $errorCode:$errorMessage")
            callback.onError(-1, errorMessage)
        }
    }

    companion object {
        private const val TAG = "FLUTTER_PAY_API"
    }

}
