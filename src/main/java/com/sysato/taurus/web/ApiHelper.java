/*
 * Sends a success or error Resp back to the web page in one of two ways. An empty callback name
 * means the bridge call's own handler is completed with the JSON object. Otherwise, the named
 * JavaScript handler is called on the web view with the response, serialized through the JSON
 * parser. Nothing is sent unless both handler and webView are non-null, even though each path uses
 * only one of them.
 */
package com.sysato.taurus.web;

import com.sysato.socket.bean.BaseRes;
import unnamed.StringUtils;

import org.json.JSONObject;

import wendu.dsbridge.DWebView;
import wendu.dsbridge.CompletionHandler;

public class ApiHelper {

    public static void callBackSucc(CompletionHandler<JSONObject> handler, DWebView webView, String callback) {
        // With no result object, the reply's data is null.
        callBackSucc(handler, webView, callback, null);
    }

    public static void callBackSucc(CompletionHandler<JSONObject> handler, DWebView webView, String callback, BaseRes res) {
        if (handler != null && webView != null) {
            try {
                if (StringUtils.isEmpty(callback)) {
                    handler.complete(Resp.success(res).toJSONObject());
                } else {
                    webView.callHandler(callback, new Object[]{Resp.success(res).toJSONString()});
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void callBackError(CompletionHandler<JSONObject> handler, DWebView webView, String callback, String error) {
        if (handler != null && webView != null) {
            try {
                if (StringUtils.isEmpty(callback)) {
                    handler.complete(Resp.error(error).toJSONObject());
                } else {
                    webView.callHandler(callback, new Object[]{Resp.error(error).toJSONString()});
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
