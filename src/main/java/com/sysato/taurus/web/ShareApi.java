/*
 * Serves the "share" namespace. shareWXMiniProgram builds a ProtocolParamBean from five required
 * fields and passes it to InvitationManager. wx checks its arguments and then either shares a web
 * card from an image URL, or downloads the image with Glide and shares the bitmap. The target
 * platform comes from the "sence" field: "WXSceneSession" (any case) selects SharePlatform.WECHAT,
 * and any other value selects WECHAT_MOMENTS. Share results go back through ApiHelper using the
 * page's callback name, and onDestroy resets InvitationManager callbacks before dropping the
 * activity and web view.
 */
package com.sysato.taurus.web;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.webkit.JavascriptInterface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sysato.taurus.R;
import com.sysato.taurus.entity.ActivityExtraData;
import com.sysato.taurus.ui.invitation.InvitationManager;
import com.sysato.taurus_common.share.ShareListener;
import com.sysato.taurus_base.utils.ImageUrlModel;
import unnamed.LogUtils;
import unnamed.StringUtils;
import com.jalderen.taurus_share.SharePlatform;
import com.jalderen.taurus_share.ShareCallback;
import com.jalderen.taurus_share.ShareManager;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.DWebView;
import wendu.dsbridge.CompletionHandler;

public class ShareApi implements BaseApi {

    private Activity mActivity;
    private DWebView mWebView;

    @JavascriptInterface
    public void shareWXMiniProgram(Object arg, CompletionHandler<JSONObject> handler) {
        JSONObject jsonObject = (JSONObject) arg;
        try {
            // getString throws JSONException for any missing field among these five, which the
            // catch reports as "illegal argument".
            String path = jsonObject.getString("miniProgramPath");
            String wechatMiniProgramId = jsonObject.getString("wechatMiniProgramId");
            String title = jsonObject.getString("shareTitle");
            String imageUrl = jsonObject.getString("shareImageUrl");
            String utmSource = jsonObject.getString("webPageUrl");
            // Optional: if it is empty, results complete the handler; otherwise they go to the
            // named JavaScript handler.
            final String callback = jsonObject.optString("callback");
            // The constructor order is path, id, image URL, title, webPageUrl value, which differs
            // from the order the fields are read above.
            final ActivityExtraData.ProtocolParamBean protocolParamBean =
                    new ActivityExtraData.ProtocolParamBean(path, wechatMiniProgramId, imageUrl, title, utmSource);
            InvitationManager.getInstance().invite(mActivity, protocolParamBean, new ShareListener() {
                @Override
                public void onComplete() {
                    ApiHelper.callBackSucc(handler, mWebView, callback);
                }

                @Override
                public void onError(String error) {
                    ApiHelper.callBackError(handler, mWebView, callback, error);
                }

                @Override
                public void onCancel() {
                    // A cancel is reported to the page as an error with the message "user
                    // canceled".
                    ApiHelper.callBackError(handler, mWebView, callback, "user canceled");
                }
            });
        } catch (JSONException e) {
            handler.complete(Resp.error("illegal argument: " + e.toString())
                    .toJSONObject());
        }
    }

    @JavascriptInterface
    public void wx(Object arg, CompletionHandler<JSONObject> handler) {
        try {
            JSONObject jsonObject = (JSONObject) arg;
            LogUtils.i("shareWx jsonObject: " + jsonObject.toString());
            String title = jsonObject.optString("title");
            String type = jsonObject.optString("type");
            // Holds the "sence" value, which picks the share platform in shareWxImg and
            // shareWxCard.
            String fashionWei = jsonObject.optString("sence");
            String summary = jsonObject.optString("summary");
            String url = jsonObject.optString("url");
            String imageUrl = jsonObject.optString("imageUrl");
            String callback = jsonObject.optString("callback");


            // Four fields are required: callback, imageUrl, type and sence; title, summary and url
            // may be empty. Because a callback is required, share results always reach the page
            // through the web view, while these validation errors complete the handler directly.
            if (StringUtils.isEmpty(callback) || StringUtils.isEmpty(imageUrl) ||
                    StringUtils.isEmpty(type) || StringUtils.isEmpty(fashionWei)) {
                handler.complete(Resp.error("param error empty").toJSONObject());
                return;
            }
            // The type match ignores case, so "card" and "CARD" behave the same.
            if ("CARD".equalsIgnoreCase(type)) {
               shareWxCard(handler, callback, imageUrl, url, title, summary, fashionWei);
            } else if ("IMAGE".equalsIgnoreCase(type)) {
               startDownloadBitmap(handler, callback, imageUrl, fashionWei);
            } else {
               handler.complete(Resp.error("param error type").toJSONObject());
            }
        } catch (Exception e) {
            // The catch covers any exception, including a null argument, and replies through the
            // handler.
            handler.complete(Resp.error(e.toString()).toJSONObject());
        }
    }


    /**
     * Glide loads the URL as a bitmap and ties the request to mActivity. On success, the bitmap is
     * passed to shareWxImg; on failure, the page gets "image loadFailed".
     */
    private void startDownloadBitmap(final CompletionHandler<JSONObject> handler, final String callback,
                                     String imageUrl, final String platform) {
        Glide.with(mActivity)
                .asBitmap()
                .load(new ImageUrlModel(imageUrl))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource,
                                                Transition<? super Bitmap> transition) {
                        shareWxImg(handler, callback, resource, platform);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        ApiHelper.callBackError(handler, mWebView, callback, "image loadFailed");
                    }
                });
    }

    private void shareWxImg(final CompletionHandler<JSONObject> handler, final String callback,
                            Bitmap bitmap, String platform) {
        // For example, "wxscenesession" gives WECHAT, while "WXSceneTimeline", or any other
        // string, gives WECHAT_MOMENTS.
        SharePlatform sharePlatform =
                "WXSceneSession".equalsIgnoreCase(platform) ? SharePlatform.WECHAT : SharePlatform.WECHAT_MOMENTS;
        ShareManager.INSTANCE.shareBitmap(mActivity, bitmap,
                sharePlatform,
                new ShareCallback() {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        ApiHelper.callBackSucc(handler, mWebView, callback);
                    }

                    @Override
                    public void onError(String errMsg) {
                        super.onError(errMsg);
                        ApiHelper.callBackError(handler, mWebView, callback, errMsg);
                    }
                });
    }

    private void shareWxCard(final CompletionHandler<JSONObject> handler, final String callback, String picUrl,
                             String url, String title, String description, String platform) {
        SharePlatform sharePlatform =
                "WXSceneSession".equalsIgnoreCase(platform) ? SharePlatform.WECHAT : SharePlatform.WECHAT_MOMENTS;
        // Arguments in order: image URL, platform, title, summary as the description, and the page
        // URL the card links to.
        ShareManager.INSTANCE.shareWebUrl(mActivity,
                picUrl,
                sharePlatform,
                title,
                description,
                url,
                new ShareCallback() {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        ApiHelper.callBackSucc(handler, mWebView, callback);
                    }

                    @Override
                    public void onError(String errMsg) {
                        super.onError(errMsg);
                        ApiHelper.callBackError(handler, mWebView, callback, errMsg);
                    }
                });
    }

    @Override
    public void onCreate(Activity activity) {
        mActivity = activity;
        // Finds the web view by id in the activity's layout; the other overload receives it
        // directly.
        mWebView = (DWebView) mActivity.findViewById(R.id.webView);
    }

    @Override
    public void onCreate(Activity activity, DWebView webView) {
        this.mActivity = activity;
        this.mWebView = webView;
    }

    @Override
    public void onDestroy() {
        // Resets the invitation callbacks before the activity and web view references are cleared.
        InvitationManager.getInstance().resetCallbacks();
        mActivity = null;
        mWebView = null;
    }

    @Override
    public String getNamespace() {
        return "share";
    }
}
