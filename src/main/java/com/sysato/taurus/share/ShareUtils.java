package com.sysato.taurus.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.jalderen.taurus_share.ShareManager;
import com.sina.weibo.sdk.share.WbShareHandler;

import unnamed.AppManager;

/**
 * Shares a captured picture through the app's ShareManager, which talks to the WeChat and Weibo
 * SDKs from the activity on top.
 */
public class ShareUtils {

    /**
     * WeChat friend or moments; the result goes to the callback.
     */
    public static void doShare(Context context, Bitmap bitmap, SharePlatform platform, final ShareCallback callback) {
        Activity activity = context instanceof Activity ? (Activity) context : AppManager.getAppManager().currentActivity();
        if (activity == null || bitmap == null) {
            if (callback != null) {
                callback.onError(null);
            }
            return;
        }
        com.jalderen.taurus_share.SharePlatform target = platform == SharePlatform.WEIBO
                ? com.jalderen.taurus_share.SharePlatform.WEIBO
                : platform == SharePlatform.WechatMoments
                ? com.jalderen.taurus_share.SharePlatform.WECHAT_MOMENTS
                : com.jalderen.taurus_share.SharePlatform.WECHAT;
        ShareManager.INSTANCE.shareBitmap(activity, bitmap, target, new com.jalderen.taurus_share.ShareCallback() {
            @Override
            public void onComplete() {
                if (callback != null) {
                    callback.onComplete();
                }
            }

            @Override
            public void onCancel() {
                if (callback != null) {
                    callback.onCancel();
                }
            }

            @Override
            public void onError(String error) {
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }

    /**
     * The handler's activity receives Weibo's answer (WbShareHandler.doResultIntent).
     */
    public static void shareToWeibo(Bitmap bitmap, WbShareHandler handler) {
        if (handler == null) {
            return;
        }
        doShare(AppManager.getAppManager().currentActivity(), bitmap, SharePlatform.WEIBO, null);
    }
}
