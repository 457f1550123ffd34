/*
 * Exposes sharing to a web page. wx sends a link card or an image to SharePlatform.WECHAT or
 * WECHAT_MOMENTS, weibo shares an image, and shareWXMiniProgram hands a mini program description
 * to WxShareHelper. An image source arrives either as a URL or as base64 text. Image shares are
 * loaded into a Bitmap through GlideImageLoader and a CustomTarget, then passed to ShareManager,
 * whose listener completes the page's callback after the bridge method has returned. onCreate
 * stores the activity and views used by every share and reply, and onDestroy clears them along
 * with the WxShareHelper callbacks.
 */
package com.sysato.taurus_common.websupport.api;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.webkit.JavascriptInterface;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sysato.taurus_common.datasource.entity.ActivityExtraData;
import com.sysato.taurus_common.websupport.x5.X5WebView;
import com.jalderen.taurus_share.ShareManager;
import com.jalderen.taurus_share.SharePlatform;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppLog;
import unnamed.GlideImageLoader;
import wendu.dsbridge.CompletionHandler;
import unnamed.ObjectUtils;
import unnamed.PermissionCallback;
import unnamed.ShareListener;
import unnamed.StringUtils2;
import unnamed.TokenStrippingGlideUrl;
import unnamed.ViewScreenshot;
import unnamed.WxShareHelper;

import wendu.dsbridge.DWebView;

public class ShareApi implements BaseApi {
    /**
     * Set by onCreate and read later by the share and Glide callbacks, which run after the request
     * method returns.
     */
    private DWebView mDWebView;
    private X5WebView mX5WebView;
    private Activity mActivity;

    @Override
    public String getNamespace() {
        return "share";
    }

    @Override
    public void onCreate(Activity activity, DWebView dWebView) {
        this.mActivity = activity;
        this.mDWebView = dWebView;
        this.mX5WebView = null;
    }

    @Override
    public void onCreate(Activity activity, X5WebView x5WebView) {
        this.mActivity = activity;
        this.mDWebView = null;
        this.mX5WebView = x5WebView;
    }

    @Override
    public void onCreate(Activity activity, DWebView dWebView, X5WebView x5WebView) {
        this.mActivity = activity;
        this.mDWebView = dWebView;
        this.mX5WebView = x5WebView;
    }

    @Override
    public void onDestroy() {

        // Resets callback state on the shared WxShareHelper instance before the references are
        // dropped.
        WxShareHelper.getInstance().resetCallbacks();

        mActivity = null;
        mDWebView = null;
        mX5WebView = null;
    }

    /**
     * Shares a web link card. A sence equal to WXSceneSession in any letter case selects
     * SharePlatform.WECHAT, and any other value selects WECHAT_MOMENTS. image is what wx built:
     * decoded base64 data or a TokenStrippingGlideUrl. Completion and error both reply to the page
     * through ApiHelper, using the page's callback name.
     */
    private void shareWxCard(CompletionHandler<JSONObject> jsCallback, String callback, Object image, String webPageUrl, String title, String summary, String sence) {
        SharePlatform bean = "WXSceneSession".equalsIgnoreCase(sence) ? SharePlatform.WECHAT : SharePlatform.WECHAT_MOMENTS;

        ShareManager.INSTANCE.shareWebUrl(mActivity, image, bean, title, summary, webPageUrl, new ShareListener() {
            @Override
            public void onComplete() {
                super.onComplete();
                ApiHelper.callBackSucc(jsCallback, mDWebView, mX5WebView, callback);
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                ApiHelper.callBackErrorWithTrackLog("shareWxCard", "BUSINESS_ERROR", jsCallback, mDWebView, mX5WebView, callback, msg, msg);
            }
        });
    }

    /**
     * Picks the loader by source form: base64 text goes through loadBase64ToBitmap, and anything
     * else is fetched as a URL with loadBitmap. Both deliver to the same kind of target, so
     * sharing continues in onResourceReady.
     */
    private void handleImg(boolean isBase64, String imageUrl, CompletionHandler<JSONObject> jsCallback, String callback, SharePlatform bean) {
        if (isBase64) {
            GlideImageLoader.loadBase64ToBitmap(mActivity, imageUrl, customTarget(jsCallback, callback, bean));
        } else {
            GlideImageLoader.loadBitmap(mActivity, imageUrl, customTarget(jsCallback, callback, bean), false, false);
        }
    }

    /**
     * Builds a Glide target bound to this request's callback and platform. A failed load replies
     * BUSINESS_ERROR, and a ready bitmap goes on to shareImg.
     */
    private CustomTarget<Bitmap> customTarget(CompletionHandler<JSONObject> jsCallback, String callback, SharePlatform bean) {
        return new CustomTarget<Bitmap>() {
            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                ApiHelper.callBackErrorWithTrackLog("customTarget", "BUSINESS_ERROR", jsCallback, mDWebView, mX5WebView, callback, null, "image loadFailed");
            }

            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                shareImg(jsCallback, callback, resource, bean);
            }

            // Nothing to release here: the bitmap is only handed to shareImg and not kept.
            @Override
            public void onLoadCleared(Drawable placeholder) {

            }
        };
    }

    /**
     * Shares a loaded bitmap and maps each listener outcome to a reply: complete gives success,
     * while error and cancel give BUSINESS_ERROR. When onDestroy has cleared mActivity or the
     * bitmap is null, nothing is shared and no reply is sent from this method.
     */
    private void shareImg(CompletionHandler<JSONObject> jsCallback, String callback, Bitmap imageBitmap, SharePlatform bean) {
        if (ObjectUtils.isNotNull(mActivity)) {
            if (imageBitmap != null) {
                ShareManager.INSTANCE.shareBitmap(mActivity, imageBitmap, bean, new ShareListener() {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        ApiHelper.callBackSucc(jsCallback, mDWebView, mX5WebView, callback);
                    }

                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                        ApiHelper.callBackErrorWithTrackLog("shareImg", "BUSINESS_ERROR", jsCallback, mDWebView, mX5WebView, callback, msg, msg);
                    }

                    @Override
                    public void onCancel() {
                        super.onCancel();
                        // A user cancel is reported as an error with the message "onCancel".
                        ApiHelper.callBackErrorWithTrackLog("shareImg", "BUSINESS_ERROR", jsCallback, mDWebView, mX5WebView, callback, null, "onCancel");

                    }
                });
            }
        }
    }

    /**
     * 分享小程序
     *
     * 参数：miniProgramPath、wechatMiniProgramId、shareTitle、shareImageUrl、webPageUrl、callback
     */
    @JavascriptInterface
    public void shareWXMiniProgram(Object arg, CompletionHandler<JSONObject> jsCallback) {
        if (arg == null) {
            ApiHelper.callBackErrorWithTrackLog("shareWXMiniProgram", "BUSINESS_ERROR", jsCallback, mDWebView, mX5WebView, null, null, "arg is null");
            return;
        }
        JSONObject jsonObject = (JSONObject) arg;
        try {
            // getString makes these five keys required, and a missing one throws JSONException
            // into the catch. Only callback is optional, defaulting to "".
            String miniProgramPath = jsonObject.getString("miniProgramPath");
            String wechatMiniProgramId = jsonObject.getString("wechatMiniProgramId");
            String shareTitle = jsonObject.getString("shareTitle");
            String shareImageUrl = jsonObject.getString("shareImageUrl");
            String webPageUrl = jsonObject.getString("webPageUrl");
            String callback = jsonObject.optString("callback");

            // The values are passed in the constructor's order, with shareImageUrl before
            // shareTitle.
            ActivityExtraData.ProtocolParamBean bean = new ActivityExtraData.ProtocolParamBean(miniProgramPath, wechatMiniProgramId, shareImageUrl, shareTitle, webPageUrl);

            // Each final outcome replies to the page and then unregisters the ShareManager
            // listener; permissionRationale and onStart do nothing.
            WxShareHelper.getInstance().invite(mActivity, bean, new PermissionCallback() {

                @Override
                public void permissionRationale() {
                }

                @Override
                public void onCancel() {
                    ApiHelper.callBackErrorWithTrackLog("shareWXMiniProgram", "BUSINESS_ERROR", jsCallback, mDWebView, mX5WebView, callback, "user canceled", "user canceled");
                    ShareManager.INSTANCE.unRegisterListener();
                }

                @Override
                public void onStart() {
                }

                @Override
                public void onComplete() {
                    ApiHelper.callBackSucc(jsCallback, mDWebView, mX5WebView, callback);
                    ShareManager.INSTANCE.unRegisterListener();
                }

                @Override
                public void onError(String msg) {
                    ApiHelper.callBackErrorWithTrackLog("shareWXMiniProgram", "BUSINESS_ERROR", jsCallback, mDWebView, mX5WebView, callback, msg, msg);
                    ShareManager.INSTANCE.unRegisterListener();
                }
            });
        } catch (JSONException e) {
            // The failure is logged through ApiHelper, and the page also receives a Resp error
            // whose text starts with "illegal argument: ".
            ApiHelper.callBackErrorWithTrackLog("shareWXMiniProgram", "JSON_ERROR", jsCallback, mDWebView, mX5WebView, null, e.getMessage(), e.getMessage());
            jsCallback.complete(Resp.error("illegal argument: " + e.toString()).toJSONObject());
        }
    }

    /**
     * type: CARD、IMAGE
     * sence: WXSceneSession、WXSceneTimeline
     */
    @JavascriptInterface
    public void wx(Object arg, CompletionHandler<JSONObject> jsCallback) {
        if (arg == null) {
            ApiHelper.callBackErrorWithTrackLog("wx", "BUSINESS_ERROR", jsCallback, mDWebView, mX5WebView, null, null, "arg is null");
            return;
        }
        try {
            JSONObject jsonObject = (JSONObject) arg;
            AppLog.i("shareWx jsonObject: " + jsonObject.toString());
            String title = jsonObject.optString("title");
            String type = jsonObject.optString("type");
            String sence = jsonObject.optString("sence");
            String summary = jsonObject.optString("summary");
            String url = jsonObject.optString("url");
            String imageUrl = jsonObject.optString("imageUrl");
            String imageBase64 = jsonObject.optString("imageBase64");
            String callback = jsonObject.optString("callback");
            // A non-empty imageUrl overrides imageBase64. From here on imageBase64 holds the
            // chosen source, and only the emptiness of imageUrl tells whether that source is
            // base64 text or a URL.
            if (!StringUtils2.isEmpty(imageUrl)) {
                imageBase64 = imageUrl;
            }

            // type, sence and an image source are all required. For example, type "CARD" with an
            // empty sence stops here with "param error empty".
            if (StringUtils2.isEmpty(type) || StringUtils2.isEmpty(sence) || StringUtils2.isEmpty(imageBase64)) {
                jsCallback.complete(Resp.error("param error empty").toJSONObject());
                ApiHelper.callBackErrorWithTrackLog("wx", "BUSINESS_ERROR", jsCallback, mDWebView, mX5WebView, null, null, "param error empty");
                return;
            }
            // Example: with imageUrl empty and imageBase64 set, the result is decoded data from
            // ViewScreenshot.base64Decode; with imageUrl set, it is a TokenStrippingGlideUrl
            // wrapping that URL.
            Object iconObject = StringUtils2.isEmpty(imageUrl) ? ViewScreenshot.base64Decode(imageBase64) : new TokenStrippingGlideUrl(imageBase64);

            // type is matched ignoring case, so "card" and "image" also work; any other value gets
            // "param error type" with no tracked log.
            if ("CARD".equalsIgnoreCase(type)) {
                shareWxCard(jsCallback, callback, iconObject, url, title, summary, sence);
            } else if ("IMAGE".equalsIgnoreCase(type)) {
                //分享图片
                SharePlatform bean = "WXSceneSession".equalsIgnoreCase(sence) ? SharePlatform.WECHAT : SharePlatform.WECHAT_MOMENTS;

                // Image shares finish later: the reply comes from the Glide target or the share
                // listener, not from this method.
                handleImg(StringUtils2.isEmpty(imageUrl), imageBase64, jsCallback, callback, bean);
            } else {
                jsCallback.complete(Resp.error("param error type").toJSONObject());
            }
        } catch (Exception e) {
            ApiHelper.callBackErrorWithTrackLog("wx", "JSON_ERROR", jsCallback, mDWebView, mX5WebView, null, null, e.getMessage());
            jsCallback.complete(Resp.error(e.toString()).toJSONObject());
        }
    }

    /**
     * Shares an image to SharePlatform.WEIBO through the same Glide path as a wx IMAGE share.
     */
    @JavascriptInterface
    public void weibo(Object arg, CompletionHandler<JSONObject> jsCallback) {
        if (arg == null) {
            ApiHelper.callBackErrorWithTrackLog("weibo", "BUSINESS_ERROR", jsCallback, mDWebView, mX5WebView, null, null, "arg is null");
            return;
        }

        try {
            JSONObject jsonObject = (JSONObject) arg;
            AppLog.i("shareWx jsonObject: " + jsonObject.toString());
            String imageUrl = jsonObject.optString("imageUrl");
            String imageBase64 = jsonObject.optString("imageBase64");
            String callback = jsonObject.optString("callback");
            if (!StringUtils2.isEmpty(imageUrl)) {
                imageBase64 = imageUrl;
            }

            // Unlike wx, callback must be non-empty here; a missing callback or image source
            // replies "param error empty" with no tracked log.
            if (StringUtils2.isEmpty(callback) || StringUtils2.isEmpty(imageBase64)) {
                jsCallback.complete(Resp.error("param error empty").toJSONObject());
                return;
            }

            handleImg(StringUtils2.isEmpty(imageUrl), imageBase64, jsCallback, callback, SharePlatform.WEIBO);
        } catch (Exception e) {
            ApiHelper.callBackErrorWithTrackLog("weibo", "JSON_ERROR", jsCallback, mDWebView, mX5WebView, null, null, e.getMessage());
            jsCallback.complete(Resp.error(e.toString()).toJSONObject());
        }
    }
}
