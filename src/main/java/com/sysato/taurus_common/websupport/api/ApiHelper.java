/*
 * Sends JSBridge results and errors back to the page and records bridge failures as metrics. Each
 * reply method needs a non-null handler and at least one of the two web views. With an empty
 * callback name it completes the handler with a JSON object. Otherwise it calls the named page
 * handler with a JSON string, using the DWebView first and the X5 view only when the DWebView is
 * null. The error variant with tracking first posts a metric task to the available view, then
 * sends the error reply right away, so the reply normally comes before the metric is recorded.
 */
package com.sysato.taurus_common.websupport.api;

import com.sysato.socket.bean.BaseRes;
import com.sysato.taurus_common.websupport.x5.X5WebView;
import com.sysato.utils.param.MetricParams;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;
import unnamed.StringUtils2;
import unnamed.AppReportLogger;

import wendu.dsbridge.DWebView;

public class ApiHelper {
    /**
     * Exceptions thrown while replying are printed and swallowed. When a callback name is given,
     * the completion handler itself is never completed here.
     */
    private static void callBackError(CompletionHandler<JSONObject> handler, DWebView dWebView,
                                              X5WebView mX5WebView, String callback, String msg) {
        if (handler != null && (dWebView != null || mX5WebView != null)) {
            try {
                if (StringUtils2.isEmpty(callback)) {
                    handler.complete(Resp.error(msg).toJSONObject());
                } else {
                    if (dWebView != null) {
                        dWebView.callHandler(callback, new Object[] { Resp.error(msg).toJSONString() });
                    } else if (mX5WebView != null) {
                        mX5WebView.callHandler(callback, new Object[] { Resp.error(msg).toJSONString() });
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * getUrl is read inside the posted Runnable so it runs on the view's own thread. If both views
     * are null, nothing is logged, and callBackError then also returns without replying.
     */
    public static void callBackErrorWithTrackLog(String jsBridgeMethodName, String errorType,
                                                 CompletionHandler<JSONObject> handler, final DWebView dWebView,
                                                 X5WebView mX5WebView, String callback, String msg,
                                                 final String trackMsg) {
        if (dWebView != null) {
            dWebView.post(new Runnable() {
                @Override public void run() {
                    trackJSBridgeLog(dWebView.getUrl(), jsBridgeMethodName, errorType, trackMsg, false);
                }
            });
        } else if (mX5WebView != null) {
            mX5WebView.post(new Runnable() {
                @Override public void run() {
                    trackJSBridgeLog(mX5WebView.getUrl(), jsBridgeMethodName, errorType, trackMsg, true);
                }
            });
        }
        callBackError(handler, dWebView, mX5WebView, callback, msg);
    }

    /**
     * Same routing as callBackError, but wraps an arbitrary data object in a success response.
     */
    public static void callBackResult(CompletionHandler<JSONObject> handler, DWebView dWebView,
                                              X5WebView mX5WebView, String callback, Object data) {
        if (handler != null && (dWebView != null || mX5WebView != null)) {
            try {
                if (StringUtils2.isEmpty(callback)) {
                    handler.complete(Resp.success(data).toJSONObject());
                } else {
                    if (dWebView != null) {
                        dWebView.callHandler(callback, new Object[] { Resp.success(data).toJSONString() });
                    } else if (mX5WebView != null) {
                        mX5WebView.callHandler(callback, new Object[] { Resp.success(data).toJSONString() });
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Success reply with no payload: it delegates with a null BaseRes.
     */
    public static void callBackSucc(CompletionHandler<JSONObject> handler, DWebView dWebView,
                                            X5WebView mX5WebView, String callback) {
        callBackSucc(handler, dWebView, mX5WebView, callback, null);
    }

    /**
     * Same routing as callBackResult, with the payload typed as BaseRes.
     */
    public static void callBackSucc(CompletionHandler<JSONObject> handler, DWebView dWebView,
                                            X5WebView mX5WebView, String callback, BaseRes res) {
        if (handler != null && (dWebView != null || mX5WebView != null)) {
            try {
                if (StringUtils2.isEmpty(callback)) {
                    handler.complete(Resp.success(res).toJSONObject());
                } else {
                    if (dWebView != null) {
                        dWebView.callHandler(callback, new Object[] { Resp.success(res).toJSONString() });
                    } else if (mX5WebView != null) {
                        mX5WebView.callHandler(callback, new Object[] { Resp.success(res).toJSONString() });
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Values used for the errorType field of the metric: BUSINESS_ERROR for rejected or failed
     * requests, JSON_ERROR for exceptions caught while handling a call.
     */
    public static class LogParam {
        public static final String BUSINESS_ERROR = "BUSINESS_ERROR";
        public static final String JSON_ERROR = "JSON_ERROR";

    }

    /**
     * Builds a string map of method name, error type, message, page URL and the isX5 flag (stored
     * as "true" or "false") and reports it as the "JSBridgeError" metric.
     */
    private static void trackJSBridgeLog(String url, String jsBridgeMethodName, String errorType,
                                         String errorMsg, boolean isX5) {
        Map<String, String> dataProps = new HashMap<>();
        dataProps.put("jsBridgeMethodName", jsBridgeMethodName);
        dataProps.put("errorType", errorType);
        dataProps.put("errorMessage", errorMsg);
        dataProps.put("url", url);
        dataProps.put("isX5", String.valueOf(isX5));

        MetricParams metricParams = new MetricParams();
        AppReportLogger.metric("JSBridgeError", metricParams.putDataProperties(dataProps));
    }


}
