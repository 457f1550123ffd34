/*
 * Serves the "image" JSBridge namespace, which opens the native image viewer with a list of URLs
 * from the page. The onCreate overloads store the activity and web views, and onDestroy clears
 * them. previewImage reads the URL list and start index, builds one ImageDetailItem per URL and
 * starts ImageDetailActivity from the stored activity. It then replies through the completion
 * handler and reports errors through ApiHelper.
 */
package com.sysato.taurus_common.websupport.api;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.sysato.taurus_common.image.ImageDetailActivity;
import com.sysato.taurus_common.image.ImageDetailItem;
import com.sysato.taurus_common.websupport.x5.X5WebView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

import wendu.dsbridge.DWebView;

public class ImageApi implements BaseApi {

    private Activity mActivity;
    private DWebView mDWebView;
    private X5WebView mX5WebView;

    @Override
    public void onCreate(Activity activity, DWebView dWebView, X5WebView mX5WebView) {
        this.mActivity = activity;
        mDWebView = dWebView;
        this.mX5WebView = mX5WebView;
    }

    @Override
    public void onCreate(Activity activity, DWebView dWebView) {
        this.mActivity = activity;
        mDWebView = dWebView;
        mX5WebView = null;
    }

    @Override
    public void onCreate(Activity activity, X5WebView mX5WebView) {
        this.mActivity = activity;
        mDWebView = null;
        this.mX5WebView = mX5WebView;
    }

    @Override
    public String getNamespace() {
        return "image";
    }

    @Override
    public void onDestroy() {
        mActivity = null;
        mDWebView = null;
        mX5WebView = null;
    }

    @JavascriptInterface
    public void previewImage(Object o, CompletionHandler<JSONObject> jsCallback) {
        if (o == null) {
            ApiHelper.callBackErrorWithTrackLog("previewImage", ApiHelper.LogParam.BUSINESS_ERROR,
                    jsCallback, mDWebView, mX5WebView, null, null, "arg is null");
            return;
        }

        // The cast sits outside the try, which only catches JSONException, so an argument that is
        // not a JSONObject throws out of this method.
        JSONObject params = (JSONObject) o;
        try {
            // optInt gives 0 when "current" is absent or not numeric, so the viewer then opens on
            // the first image.
            int index = params.optInt("current");
            // A missing or non-array "urls" throws JSONException and is handled by the catch
            // below.
            JSONArray jsonArray = params.getJSONArray("urls");
            final int len = jsonArray.length();
            // An empty array is rejected directly through jsCallback and is also tracked as
            // BUSINESS_ERROR.
            if (len < 1) {
                jsCallback.complete(Resp.error("param urls is empty").toJSONObject());
                ApiHelper.callBackErrorWithTrackLog("previewImage", ApiHelper.LogParam.BUSINESS_ERROR,
                        jsCallback, mDWebView, mX5WebView, null, null, "param urls is empty");
                return;
            }

            ArrayList<ImageDetailItem> images = new ArrayList<>(len);
            for (int i = 0; i < len; ++i) {
                // Only the URL is set. The other item fields are left as null and zeros.
                ImageDetailItem item = new ImageDetailItem(jsonArray.getString(i), null, 0, 0);
                images.add(item);
            }

            // The start index goes under "KeyExtrasData" and the item list under
            // "extra_item_list", and "userIconDetail" is set to true.
            Intent intent = new Intent(mActivity, ImageDetailActivity.class);
            intent.putExtra("KeyExtrasData", index);
            intent.putExtra("userIconDetail", true);
            intent.putExtra("extra_item_list", images);
            mActivity.startActivity(intent);
            // The success reply is sent right after startActivity returns, not when the viewer
            // closes.
            jsCallback.complete(Resp.success(null).toJSONObject());
        } catch (JSONException e) {
            // The failure is tracked as JSON_ERROR, and the handler is also given the exception
            // text as an error reply.
            ApiHelper.callBackErrorWithTrackLog("previewImage", ApiHelper.LogParam.JSON_ERROR,
                    jsCallback, mDWebView, mX5WebView, null, null, e.getMessage());
            jsCallback.complete(Resp.error(e.toString()).toJSONObject());
        }
    }
}
