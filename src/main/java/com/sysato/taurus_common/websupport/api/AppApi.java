/*
 * Serves the page's "app" JSBridge namespace: app update checks, showing or hiding the sales
 * floating bar, and a general sendMessage channel. One of three onCreate overloads stores the
 * activity and web views, and onDestroy clears them. Any later call then has no view to reply
 * through, so ApiHelper sends nothing. Each bridge method rejects a null argument through
 * ApiHelper with a BUSINESS_ERROR. Exceptions are reported as JSON_ERROR. checkUpdate replies
 * asynchronously from the repository callback or through the update dialog. sendMessage hands the
 * whole call to an external listener when one is set, and otherwise acts on the message type
 * against the current TWebView or X5TWebView.
 */
package com.sysato.taurus_common.websupport.api;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.JavascriptInterface;

import com.sysato.taurus_base.utils.CoroutinesUtils;
import com.sysato.taurus_common.R;
import com.sysato.taurus_common.datasource.CommonRepository;
import com.sysato.taurus_common.datasource.entity.AppUpdateInfo;
import com.sysato.taurus_common.datasource.entity.BaseUpdateInfo;
import com.sysato.taurus_common.sales.SalesGuideHelper;
import com.sysato.taurus_common.websupport.view.TWebView;
import com.sysato.taurus_common.websupport.x5.X5TWebView;
import com.sysato.taurus_common.websupport.x5.X5WebView;

import org.json.JSONObject;

import unnamed.ApiCallback;
import unnamed.AppVersion;
import unnamed.CollectionUtils;
import unnamed.FlutterBridgeCaller;
import wendu.dsbridge.CompletionHandler;
import unnamed.StringUtils2;
import unnamed.ThreadUtils3;
import unnamed.UpdateDialog;

import wendu.dsbridge.DWebView;

public class AppApi implements BaseApi {

    private static final String TAG = "AppApi";
    /**
     * Each onCreate overload sets these fields, and the two-argument overloads leave the other
     * view null. onDestroy resets all three to null.
     */
    private Activity mActivity;
    private DWebView mDWebView;
    private X5WebView mX5ebView;
    /**
     * When non-null, sendMessage forwards every non-null call here and skips its own handling.
     */
    private AppApi.MessageListener mMessageListener;

    @Override
    public void onCreate(Activity activity, DWebView dWebView, X5WebView mX5WebView) {
        mActivity = activity;
        this.mDWebView = dWebView;
        this.mX5ebView = mX5WebView;
    }

    @Override
    public void onCreate(Activity activity, DWebView dWebView) {
        mActivity = activity;
        this.mDWebView = dWebView;
        this.mX5ebView = null;
    }

    @Override
    public void onCreate(Activity activity, X5WebView mX5WebView) {
        mActivity = activity;
        this.mDWebView = null;
        this.mX5ebView = mX5WebView;
    }

    @Override
    public String getNamespace() {
        return "app";
    }

    /**
     * Clears references only; a repository callback still pending will then reply through null
     * views, which ApiHelper ignores.
     */
    @Override
    public void onDestroy() {
        mDWebView = null;
        mX5ebView = null;
        mActivity = null;
    }

    /**
     * The argument must be a JSONObject. A cast failure is caught and reported as JSON_ERROR.
     */
    @JavascriptInterface
    public void checkUpdate(Object o, CompletionHandler<JSONObject> jsCallback) {
        if (o == null) {
            ApiHelper.callBackErrorWithTrackLog("checkUpdate", ApiHelper.LogParam.BUSINESS_ERROR,
                    jsCallback, mDWebView, mX5ebView, null, null, "arg is null");
            return;
        }

        try {
            JSONObject jsonParams = (JSONObject) o;
            // optString returns "" when "callback" is absent. The name is only passed on to the
            // update dialog; other replies here use the completion handler.
            final String callbackName = jsonParams.optString("callback");
            final CompletionHandler<JSONObject> handler = jsCallback;

            // Asynchronous: the page gets its answer later from onError, onSuccess or the dialog,
            // not from this method.
            CommonRepository.INSTANCE
                    .checkAppUpdate(AppVersion.getCurrentVersion(mActivity),
                            new ApiCallback<AppUpdateInfo>() {
                                @Override
                                public void onError(String errorCode, String message) {
                                    // The repository message is used both as the reply text and as
                                    // the tracked error message.
                                    super.onError(errorCode, message);
                                    ApiHelper.callBackErrorWithTrackLog("checkUpdate",
                                            ApiHelper.LogParam.BUSINESS_ERROR, jsCallback, mDWebView,
                                            mX5ebView, null, message, message);
                                }

                                @Override
                                public void onSuccess(AppUpdateInfo data) {
                                    // Only the first update pack is checked. A dialog appears only
                                    // if it has an md5 and a URL and its versionCode is higher
                                    // than the installed one. For example, installed 120 and pack
                                    // 121 shows the dialog, while pack 120 falls through to
                                    // "CANCEL".
                                    if (data != null && !CollectionUtils.isEmpty(data.updatePacks)) {
                                        BaseUpdateInfo updateInfo = data.updatePacks.get(0);
                                        if (!StringUtils2.isEmpty(updateInfo.md5) && !StringUtils2.isEmpty(
                                                updateInfo.url) && updateInfo.versionCode > AppVersion.getCurrentVersionCode(
                                                mActivity)) {
                                            showUpdateDialog(data, handler, callbackName);
                                            return;
                                        }
                                    }
                                    // Any other result, including null data or an empty pack list,
                                    // completes the handler directly with success "CANCEL".
                                    handler.complete(Resp.success("CANCEL").toJSONObject());
                                }
                            });
        } catch (Exception e) {
            ApiHelper.callBackErrorWithTrackLog("checkUpdate", ApiHelper.LogParam.JSON_ERROR,
                    jsCallback, mDWebView, mX5ebView, null, null, e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Gets the DWebView by R.id.webView from the activity rather than using the stored fields, and
     * gives the dialog ready-made "UPDATE" and "CANCEL" success JSON strings along with the
     * handler and callback name. A failure to create or show the dialog is reported as
     * BUSINESS_ERROR.
     */
    private void showUpdateDialog(AppUpdateInfo data,
                                  CompletionHandler<JSONObject> handler, final String callbackName) {
        DWebView dWebView = mActivity.findViewById(R.id.webView);
        JSONObject jsonObject = Resp.success("UPDATE").toJSONObject();
        String update2Js = jsonObject.toString();
        jsonObject = Resp.success("CANCEL").toJSONObject();
        String cancel2Js = jsonObject.toString();
        Dialog dialog =  new UpdateDialog(mActivity, data, dWebView, handler, update2Js, cancel2Js, callbackName);
        try {
            dialog.create();
            dialog.show();
        } catch (Exception e) {
            ApiHelper.callBackErrorWithTrackLog("showUpdateDialog",
                    ApiHelper.LogParam.BUSINESS_ERROR, handler, mDWebView, mX5ebView, null, null,
                    e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * The argument only has to be non-null; its contents are not read. The change is posted to the
     * UI thread, and a reply is sent only on error.
     */
    @JavascriptInterface
    public void hideFloatingBar(Object o, CompletionHandler<JSONObject> jsCallback) {
        if (o == null) {
            ApiHelper.callBackErrorWithTrackLog("hideFloatingBar", ApiHelper.LogParam.BUSINESS_ERROR,
                    jsCallback, mDWebView, mX5ebView, null, null, "arg is null");
            return;
        }
        try {
            // The try only covers posting the Runnable; an exception thrown later inside run is
            // not caught here.
            ThreadUtils3.postToUiThread(new Runnable() {
                @Override
                public void run() {
                    SalesGuideHelper.Companion.setFloatView(false);
                }
            });
        } catch (Exception e) {
            ApiHelper.callBackErrorWithTrackLog("hideFloatingBar", ApiHelper.LogParam.JSON_ERROR,
                    jsCallback, mDWebView, mX5ebView, null, e.getMessage(), e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Mirror of hideFloatingBar that turns the floating view on.
     */
    @JavascriptInterface
    public void showFloatingBar(Object o, CompletionHandler<JSONObject> jsCallback) {
        if (o == null) {
            ApiHelper.callBackErrorWithTrackLog("showFloatingBar", ApiHelper.LogParam.BUSINESS_ERROR,
                    jsCallback, mDWebView, mX5ebView, null, null, "arg is null");
            return;
        }
        try {
            ThreadUtils3.postToUiThread(new Runnable() {
                @Override
                public void run() {
                    SalesGuideHelper.Companion.setFloatView(true);
                }
            });

        } catch (Exception e) {
            ApiHelper.callBackErrorWithTrackLog("showFloatingBar", ApiHelper.LogParam.JSON_ERROR,
                    jsCallback, mDWebView, mX5ebView, null, e.getMessage(), e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Requires a JSONObject with a "type" string. getString throws when "type" is missing, and
     * that ends in the JSON_ERROR reply at the bottom.
     */
    @JavascriptInterface
    public void sendMessage(Object o, CompletionHandler<JSONObject> jsCallback) {
        if (o == null) {
            ApiHelper.callBackErrorWithTrackLog("sendMessage", ApiHelper.LogParam.BUSINESS_ERROR,
                    jsCallback, mDWebView, mX5ebView, null, null, "arg is null");
            return;
        }

        // A registered listener takes the whole call, including the reply, and none of the type
        // handling below runs.
        if (mMessageListener != null) {
            mMessageListener.sendMessage(o, jsCallback);
            return;
        }

        try {
            final JSONObject jsonObject = (JSONObject) o;
            final String type = jsonObject.getString("type");
            final String callback = jsonObject.optString("callback");

            // The switch below compares type case-sensitively. buriedPoint is called for every
            // type, including ones the switch ignores.
            if (mDWebView != null && mDWebView instanceof TWebView) {

                switch (type) {
                    // PAGE_LOADED calls displayHide(true) and CLOSE_PAGE calls displayHide(false).
                    case "PAGE_LOADED": {
                        ((TWebView) mDWebView).displayHide(true);
                        break;
                    }
                    // Both camera types pass the handler, callback name and type to openCamera,
                    // which is the only branch here that hands the page's reply handler onward.
                    case "SHOW_RESULT_CAMERA":
                    case "SHOW_RESULT_CAMERA_V2": {
                        ((TWebView) mDWebView).openCamera(jsCallback, callback, type);
                        break;
                    }
                    case "CLOSE_PAGE": {
                        ((TWebView) mDWebView).displayHide(false);
                        break;
                    }
                    default:
                        break;
                }

                ((TWebView) mDWebView).buriedPoint(type, null, null, null, null, null);
            }

            // Same type handling for the X5 view. Both blocks run if both fields are set of their
            // subclass types.
            if (mX5ebView != null && mX5ebView instanceof X5TWebView) {
                switch (type) {
                    case "PAGE_LOADED": {
                        ((X5TWebView) mX5ebView).displayHide(true);
                        break;
                    }
                    case "SHOW_RESULT_CAMERA":
                    case "SHOW_RESULT_CAMERA_V2": {
                        ((X5TWebView) mX5ebView).openCamera(jsCallback, callback, type);
                        break;
                    }
                    case "CLOSE_PAGE": {
                        ((X5TWebView) mX5ebView).displayHide(false);
                        break;
                    }
                    default:
                        break;
                }

                ((X5TWebView) mX5ebView).buriedPoint(type, null, null, null, null, null);
            }

            // Unlike the switches, this comparison ignores case. The "ext" object is read and
            // passed on the UI thread, so a missing or non-object "ext" is reported from there as
            // JSON_ERROR.
            if ("CALL_FLUTTER".equalsIgnoreCase(type)) {
                CoroutinesUtils.Companion.runOnUiThread(null,
                        () -> {
                            try {
                                FlutterBridgeCaller.INSTANCE.handleWebCall(jsonObject.getJSONObject("ext"));
                            } catch (Exception e) {
                                ApiHelper.callBackErrorWithTrackLog("sendMessage",
                                        ApiHelper.LogParam.JSON_ERROR, jsCallback, mDWebView,
                                        mX5ebView, null, null, e.getMessage());
                                e.printStackTrace();
                            }
                            return null;
                        });
            }
        } catch (Exception e) {
            ApiHelper.callBackErrorWithTrackLog("sendMessage", ApiHelper.LogParam.JSON_ERROR,
                    jsCallback, mDWebView, mX5ebView, null, null, e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Set before the page calls sendMessage; passing null restores the built-in handling.
     */
    public void setMessageListener(MessageListener messageListener) {
        mMessageListener = messageListener;
    }

    public interface MessageListener {
        void sendMessage(Object o, CompletionHandler<JSONObject> jsCallback);
    }
}
