/*
 * Turns the share preview, which must be a ScrollView, into a bitmap and saves it to the album or
 * shares it to Weibo, WeChat Moments or a WeChat chat. setSharePreview must run before any
 * capture. setActivity and initWeibo must run before a Weibo share, or it only shows an error
 * toast. The edit icon is hidden during each capture so it does not appear in the image. A
 * completed or cancelled WeChat share finishes the screen, while an error only shows a toast.
 */
package com.sysato.taurus.ui.challenge;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ScrollView;

import com.sysato.mvvm.base.BaseViewModel;
import com.sysato.taurus.R;
import com.sysato.taurus.share.ShareCallback;
import com.sysato.taurus.share.ShareUtils;
import com.sysato.taurus.share.SharePlatform;
import com.sysato.taurus.widget.ToastTipsView;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareHandler;

import unnamed.BitmapUtils;
import unnamed.WeiboHelper;

public class ChallengeShareViewModel extends BaseViewModel implements ShareCallback {

    /**
     * Used for the Weibo setup and checks, and cleared again by relaseWeibo.
     */
    private Activity activity;
    /**
     * Each capture method casts this to ScrollView, so any other view type throws
     * ClassCastException.
     */
    private View sharePreview;
    private WbShareHandler shareHandler;

    public ChallengeShareViewModel(Application application) {
        super(application);
    }

    public void finishActivity() {
        finish();
    }

    public void startSaveAlbum() {
        View viewShareEdit = sharePreview.findViewById(R.id.img_edit);
        // The edit icon is hidden only for the snapshot and shown again afterwards, whether the
        // save worked or not.
        viewShareEdit.setVisibility(View.GONE);

        Bitmap snapshot = BitmapUtils.getBitmapByView((ScrollView) sharePreview);
        String path = BitmapUtils.saveToFile(sharePreview.getContext(), snapshot);
        // saveToFile returns the saved path or null. The path is put into the save_succ message.
        if (path != null) {
            ToastTipsView.showToastOK(String.format(getApplication().getString(R.string.save_succ), path));
        } else {
            ToastTipsView.showToastError(getApplication().getString(R.string.save_fail));
        }

        viewShareEdit.setVisibility(View.VISIBLE);
    }

    public void setSharePreview(View preview) {
        this.sharePreview = preview;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Sets up Weibo auth and creates a registered share handler. shareToWeibo needs that handler.
     */
    public void initWeibo() {
        WeiboHelper.install(activity, new AuthInfo(activity,
                "YOUR_WEIBO_APP_KEY", "https://redirect.example",
                "email,direct_messages_read,direct_messages_write,"
                        + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
                        + "follow_app_official_microblog," + "invitation_write"));

        shareHandler = new WbShareHandler(this.activity);
        shareHandler.registerApp();
    }

    public WbShareHandler getShareHandler() {
        return shareHandler;
    }

    /**
     * Drops the handler and the activity. initWeibo must run again before the next Weibo share.
     */
    public void relaseWeibo() {
        shareHandler = null;
        activity = null;
    }

    public void shareToWeibo() {
        if (!WeiboHelper.isWbInstall(activity) || null == shareHandler) {
            ToastTipsView.showToastError(activity.getString(R.string.toast_weibo_initialize_failed));
        } else {
            View viewShareEdit = sharePreview.findViewById(R.id.img_edit);
            int visibility = viewShareEdit.getVisibility();
            viewShareEdit.setVisibility(View.GONE);

            Bitmap snapshot = BitmapUtils.getBitmapByView((ScrollView) sharePreview);
            ShareUtils.shareToWeibo(snapshot, shareHandler);

            // The icon's earlier visibility is restored, whereas the WeChat methods always set it
            // back to VISIBLE.
            viewShareEdit.setVisibility(visibility);

        }
    }

    /**
     * Shares to WeChat Moments. The result comes back through this view model's ShareCallback
     * methods.
     */
    public void shareToWehcat() {
        View viewShareEdit = sharePreview.findViewById(R.id.img_edit);
        viewShareEdit.setVisibility(View.GONE);

        Bitmap snapshot = BitmapUtils.getBitmapByView((ScrollView) sharePreview);
        ShareUtils.doShare(getApplication(), snapshot, SharePlatform.WechatMoments, this);

        viewShareEdit.setVisibility(View.VISIBLE);
    }

    /**
     * Same as shareToWehcat but targets a WeChat chat session.
     */
    public void shareToWehcatSession() {
        View viewShareEdit = sharePreview.findViewById(R.id.img_edit);
        viewShareEdit.setVisibility(View.GONE);

        Bitmap snapshot = BitmapUtils.getBitmapByView((ScrollView) sharePreview);
        ShareUtils.doShare(getApplication(), snapshot, SharePlatform.Wechat, this);

        viewShareEdit.setVisibility(View.VISIBLE);
    }

    @Override
    public void onComplete() {
        finish();
    }

    @Override
    public void onError(String message) {
        ToastTipsView.showToastError(message);
    }

    @Override
    public void onCancel() {
        finish();
    }

}
