/*
 * Lets a web page start native payment dialogs. Each method checks and logs the JSON argument,
 * takes the app's current activity from AppManager, and posts dialog creation to the UI thread.
 * The page's CompletionHandler is handed to the dialog rather than completed here on success. The
 * latest dialog of each kind is kept in a field and dropped in onDestroy, which also resets
 * callback state on WxShareHelper and PayManager. No activity is stored; only the web views needed
 * for error replies are kept.
 */
package com.sysato.taurus_common.websupport.api;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.sysato.taurus_common.websupport.x5.X5WebView;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppLog;
import unnamed.AppManager;
import wendu.dsbridge.CompletionHandler;
import unnamed.ObjectUtils;
import unnamed.OrderPayDialog;
import unnamed.PayManager;
import unnamed.MemberContractPayDialog;
import unnamed.ThreadUtils3;
import unnamed.WxShareHelper;

import wendu.dsbridge.DWebView;

public class PayApi implements BaseApi {

    private static final String TAG = "PayApi";
    private DWebView mDWebView;
    private X5WebView mX5WebView;

    /**
     * Last dialog shown for each request type; every new request overwrites the reference.
     */
    private OrderPayDialog mOrderPayDialog;
    private MemberContractPayDialog mDialog;

    @Override
    public void onCreate(Activity activity, DWebView dWebView) {
        this.mDWebView = dWebView;
        this.mX5WebView = null;
    }

    @Override
    public void onCreate(Activity activity, X5WebView x5WebView) {
        this.mDWebView = null;
        this.mX5WebView = x5WebView;
    }

    @Override
    public void onCreate(Activity activity, DWebView dWebView, X5WebView x5WebView) {
        this.mDWebView = dWebView;
        this.mX5WebView = x5WebView;
    }

    @Override
    public void onDestroy() {
        // Resets callback state held by the shared WxShareHelper instance and by PayManager when
        // this page goes away.
        WxShareHelper.getInstance().resetCallbacks();

        PayManager.resetPayCallBack();

        mOrderPayDialog = null;
        mDialog = null;

        mDWebView = null;
        mX5WebView = null;
    }

    @Override
    public String getNamespace() {
        return "pay";
    }

    /**
     * H5调支付方法
     */

    @JavascriptInterface
    public void requestPaymentByOrder(Object arg, CompletionHandler<JSONObject> jsCallback) {
        if (arg == null) {
            ApiHelper.callBackErrorWithTrackLog("requestPaymentByOrder", "BUSINESS_ERROR", jsCallback, mDWebView, mX5WebView, null, null, "arg is null");
            return;
        }
        AppLog.i(TAG, "requestPaymentByOrder start");
        JSONObject jsonObject = (JSONObject) arg;
        try {
            AppLog.i(TAG, "requestPaymentByOrder params : " + jsonObject.toString());
            // getString throws JSONException when tradeId or cashierCode is missing; that case is
            // reported as JSON_ERROR and no dialog is shown.
            String tradeId = jsonObject.getString("tradeId");                     //商品订单
            String cashierCode = jsonObject.getString("cashierCode");

            AppLog.i(TAG, "requestPaymentByOrder skuId : " + tradeId + " ， cashierCode=" + cashierCode);
            // The activity is looked up at call time, because this class keeps none from onCreate.
            Activity activity = AppManager.getAppManager().currentActivity();

            // JavascriptInterface methods run off the main thread, so the dialog is built and
            // shown in a posted UI-thread task.
            ThreadUtils3.postToUiThread(() -> {
                // With no current activity, no dialog is created.
                if (ObjectUtils.isNotNull(activity)) {
                    mOrderPayDialog = new OrderPayDialog(activity, tradeId, cashierCode, jsCallback);
                    mOrderPayDialog.show();
                }
            });
        } catch (JSONException e) {
            ApiHelper.callBackErrorWithTrackLog("requestPaymentByOrder", "JSON_ERROR", jsCallback, mDWebView, mX5WebView, null, null, e.getMessage());
            e.printStackTrace();
        }
        // Logged even after a JSON error, because it sits after the try/catch.
        AppLog.i(TAG, "requestPaymentByOrder end");
    }

    @JavascriptInterface
    public void requestPaymentByRenew(Object arg, CompletionHandler<JSONObject> jsCallback) {
        if (arg == null) {
            ApiHelper.callBackErrorWithTrackLog("requestPaymentByRenew", "BUSINESS_ERROR", jsCallback, mDWebView, mX5WebView, null, null, "arg is null");
            return;
        }
        AppLog.i(TAG, "requestPaymentByRenew start");
        JSONObject jsonObject = (JSONObject) arg;
        try {
            AppLog.i(TAG, "requestPaymentByRenew params : " + jsonObject.toString());
            // Only isRenew is required. Missing strings fall back to "", and a missing
            // payCycleDays falls back to 0.
            String tradeId = jsonObject.optString("tradeId");                     //商品订单
            String skuName = jsonObject.optString("skuName");                     //商品 name
            String price = jsonObject.optString("price");                         //商品 价格
            String agreementId = jsonObject.optString("agreementId");            //商品合同id
            String cashierCode = jsonObject.optString("cashierCode");
            boolean renew = jsonObject.getBoolean("isRenew");        //是否自动续费
            // The dialog takes the inverse flag: isRenew true gives restartRenew false, and
            // isRenew false gives true.
            boolean restartRenew = !renew;
            int payCycleDays = jsonObject.optInt("payCycleDays", 0);        //支付周期天数

            AppLog.i(TAG, "requestPaymentByRenew skuId : " + tradeId + " ， skuName=" + skuName);
            Activity activity = AppManager.getAppManager().currentActivity();

            ThreadUtils3.postToUiThread(() -> {
                if (ObjectUtils.isNotNull(activity)) {
                    mDialog = null;
                    mDialog = new MemberContractPayDialog(activity, tradeId, price, payCycleDays, restartRenew, skuName, agreementId, cashierCode, jsCallback);
                    mDialog.show();
                }
            });
        } catch (JSONException e) {
            ApiHelper.callBackErrorWithTrackLog("requestPaymentByRenew", "JSON_ERROR", jsCallback, mDWebView, mX5WebView, null, null, e.getMessage());
            e.printStackTrace();
        }
        AppLog.i(TAG, "requestPaymentByRenew end");
    }
}
