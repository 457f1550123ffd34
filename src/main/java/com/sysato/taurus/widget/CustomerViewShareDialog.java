/*
 * Shows a bottom dialog that previews a snapshot of a caller-supplied view and lets the user send
 * that snapshot to WeChat chat, WeChat Moments or Weibo, or save it to the album. The caller sets
 * the preview view, and optionally a view to hide during capture, before calling show, which
 * renders the snapshot into the preview image. Each option first dismisses the dialog, which
 * recycles and clears the cached bitmap, so getCurrentBitmap renders a new one for the action.
 * Around every capture the optional view is hidden and restored only if it was visible before.
 * Saving checks the write storage permission, writes the file on an IO thread and reports the
 * result on the main thread.
 */
package com.sysato.taurus.widget;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.sysato.taurus.R;
import com.sysato.taurus.share.SharePlatform;
import com.sysato.taurus.share.ShareCallback;
import com.sysato.taurus.share.ShareUtils;
import com.sysato.taurus.widget.dialog.LoadingDialog;
import com.sina.weibo.sdk.auth.AuthInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;

import unnamed.AppContext;
import unnamed.BitmapUtils;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.WeiboHelper;

public class CustomerViewShareDialog extends Dialog implements ShareCallback {

    private View mSharePreview;
    /**
     * Optional view hidden while a snapshot is taken; when null, nothing is hidden or restored.
     */
    private View mNeedGoneView;
    /**
     * Cached snapshot of mSharePreview, filled by show or getCurrentBitmap and recycled and nulled
     * by dismiss.
     */
    private Bitmap mCurrentBitmap;
    private LoadingDialog mLoadingDialog;
    /**
     * Request code sent with the storage permission request and matched again in
     * onRequestPermissionsResult.
     */
    private static final int PERMISSION_WRITE_EXTERNAL_STORAGE = 1111;
    private Activity mActivity;
    /**
     * Created and registered in initWeibo; shareToWeibo refuses to share while it is null.
     */
    private com.sina.weibo.sdk.share.WbShareHandler mShareHandler;


    /**
     * The context must be an Activity or the cast throws ClassCastException; the activity is kept
     * for the permission calls, the Weibo setup and the loading dialog.
     */
    public CustomerViewShareDialog(Context context) {
        super(context);
        mActivity = (Activity) context;
    }

    /**
     * Runs on the first show, so the content views exist only after that; the window fills the
     * screen with a transparent background and bottom gravity before the buttons are wired.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sports_record_share);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setCancelable(true);
        init();
    }

    public void setSharePreview(View mSharePreview) {
        this.mSharePreview = mSharePreview;
    }

    public void setNeedGoneView(View needGoneView) {
        this.mNeedGoneView = needGoneView;
    }

    /**
     * Every option dismisses the dialog before acting; since dismiss drops the cached bitmap, the
     * action works from a freshly captured one. Weibo is set up here, after the views exist.
     */
    private void init(){
        findViewById(R.id.tv_share_cancel).setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                dismissCurrentDialog();
            }
        });
        findViewById(R.id.layout_wechat_session).setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                dismissCurrentDialog();
                shareToWehcatSession();
            }
        });
        findViewById(R.id.layout_weibo).setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                dismissCurrentDialog();
                shareToWeibo();
            }
        });
        findViewById(R.id.layout_save_album).setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                dismissCurrentDialog();
                saveToAlbum();
            }
        });
        findViewById(R.id.layout_wechat).setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                dismissCurrentDialog();
                shareToWehcat();
            }
        });
        initWeibo();
    }

    /**
     * Hides the optional view, shows the loading dialog and captures the bitmap on the main
     * thread, then writes the file on an IO thread. A null or empty path from saveToFile is turned
     * into an error. Both the error path and the completion path restore the view if this call hid
     * it and close the loading dialog.
     */
    @SuppressLint("CheckResult")
    public void startSaveAlbum() {
        boolean isSetGoneView = false;
        if (null != mNeedGoneView && mNeedGoneView.getVisibility() != View.GONE) {
            isSetGoneView = true;
            mNeedGoneView.setVisibility(View.GONE);
        }
        showLoadingDialog("");
        // Copied into an effectively final local so the anonymous observer can read it.
        boolean finalIsSetGoneView = isSetGoneView;
        final Bitmap bitmap = getCurrentBitmap();
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                String path = BitmapUtils.saveToFile(mSharePreview.getContext(), bitmap);
                if (!TextUtils.isEmpty(path)) {
                    emitter.onNext(path);
                    emitter.onComplete();
                } else {
                    emitter.onError(new NullPointerException());
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<String>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                    }

                    @Override
                    public void onNext(String path) {
                        ToastTipsView.showToastOK(AppContext.getContext().getString(R.string.save_succ));
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ToastTipsView.showToastError(AppContext.getContext().getString(R.string.save_fail));
                        if (null != mNeedGoneView && finalIsSetGoneView) {
                            mNeedGoneView.setVisibility(View.VISIBLE);
                        }
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        if (null != mNeedGoneView && finalIsSetGoneView) {
                            mNeedGoneView.setVisibility(View.VISIBLE);
                        }
                        dismissLoadingDialog();
                    }
                });
    }
    /**
     * Installs the Weibo auth settings through WeiboHelper and creates the share handler bound to
     * the activity, then registers it.
     */
    public void initWeibo() {
        WeiboHelper.install(mActivity,
                new AuthInfo(mActivity, "YOUR_WEIBO_APP_KEY", "https://www.share-demo.example",
                        "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write"));

        mShareHandler = new com.sina.weibo.sdk.share.WbShareHandler(mActivity);
        mShareHandler.registerApp();

    }
    public com.sina.weibo.sdk.share.WbShareHandler getShareHandler() {
        return mShareHandler;
    }

    /**
     * Needs Weibo installed and a handler from initWeibo; otherwise only an error toast appears.
     * The optional view is hidden just for the capture and restored right after
     * ShareUtils.shareToWeibo returns.
     */
    public void shareToWeibo(){
        if (WeiboHelper.isWbInstall(mActivity) && mShareHandler != null) {
            boolean isSetGoneView = false;
            if (null != mNeedGoneView && mNeedGoneView.getVisibility() != View.GONE) {
                isSetGoneView = true;
                mNeedGoneView.setVisibility(View.GONE);
            }
            ShareUtils.shareToWeibo(getCurrentBitmap(), mShareHandler);
            if (null != mNeedGoneView && isSetGoneView) {
                mNeedGoneView.setVisibility(View.VISIBLE);
            }
        } else {
            ToastTipsView.showToastError(AppContext.getContext().getString(R.string.toast_weibo_initialize_failed));
        }
    }
    /**
     * Sends the snapshot to WeChat Moments with this dialog as the callback, whose three callback
     * methods do nothing.
     */
    public void shareToWehcat(){
        boolean isSetGoneView = false;
        if (null != mNeedGoneView && mNeedGoneView.getVisibility() != View.GONE) {
            isSetGoneView = true;
            mNeedGoneView.setVisibility(View.GONE);
        }
        ShareUtils.doShare(AppContext.getContext(), getCurrentBitmap(), SharePlatform.WechatMoments, this);
        if (null != mNeedGoneView && isSetGoneView) {
            mNeedGoneView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Renders mSharePreview only when no bitmap is cached; after dismiss clears the cache, the
     * next call renders again, so mSharePreview must still be set at that point.
     */
    private Bitmap getCurrentBitmap() {
        if (null == mCurrentBitmap) {
            mCurrentBitmap = BitmapUtils.getBitmapByView(mSharePreview);
        }

        return mCurrentBitmap;
    }

    /**
     * Same steps as shareToWehcat, but the target is the WeChat chat platform.
     */
    public void shareToWehcatSession(){
        boolean isSetGoneView = false;
        if (null != mNeedGoneView && mNeedGoneView.getVisibility() != View.GONE) {
            isSetGoneView = true;
            mNeedGoneView.setVisibility(View.GONE);
        }

        ShareUtils.doShare(AppContext.getContext(), getCurrentBitmap(), SharePlatform.Wechat, this);
        if (null != mNeedGoneView && isSetGoneView) {
            mNeedGoneView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * super.show runs first so that onCreate has set the content and iv_preview can be found. The
     * snapshot is rendered again on every show, with the optional view hidden during the capture.
     */
    @Override
    public void show() {
        super.show();
        boolean isSetGoneView = false;
        if (null != mNeedGoneView && mNeedGoneView.getVisibility() != View.GONE) {
            isSetGoneView = true;
            mNeedGoneView.setVisibility(View.GONE);
        }
        ImageView img = findViewById(R.id.iv_preview);
        mCurrentBitmap = BitmapUtils.getBitmapByView(mSharePreview);
        img.setImageBitmap(mCurrentBitmap);
        if (null != mNeedGoneView && isSetGoneView) {
            mNeedGoneView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onError(String errorMessage) {
    }

    @Override
    public void onComplete() {

    }
    /**
     * Starts saving at once when write storage is already granted; otherwise asks the activity,
     * and the answer comes back through onRequestPermissionsResult.
     */
    public void saveToAlbum(){
        String[] requestPermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

        int checkPermB = ContextCompat.checkSelfPermission(mActivity, requestPermissions[0]);
        if (checkPermB == PackageManager.PERMISSION_GRANTED) {
            startSaveAlbum();
        } else {
            ActivityCompat.requestPermissions(mActivity, requestPermissions, PERMISSION_WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * The request is made on the activity, so this runs only when the activity forwards its result
     * here. On a grant it calls saveToAlbum again, which now passes the check; an empty result
     * array counts as a denial.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_WRITE_EXTERNAL_STORAGE:
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    saveToAlbum();
                } else {
                    ToastTipsView.showToastError(R.string.requst_permison_write_storage_fail);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Frees the cached snapshot after closing; the null and isRecycled checks let dismiss be
     * called more than once.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if(null != mCurrentBitmap) {
            if(!mCurrentBitmap.isRecycled()){
                mCurrentBitmap.recycle();
            }
            mCurrentBitmap = null;
        }
    }

    /**
     * Dismisses only while showing and logs any exception instead of throwing it.
     */
    private void dismissCurrentDialog() {
        try {
            if (isShowing()) {
                dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the loading dialog on first use and, while it still exists, reuses it with the new
     * message; exceptions are logged, not thrown.
     */
    private void showLoadingDialog(String string) {
        try {
            if (null == mLoadingDialog){
                mLoadingDialog = new LoadingDialog(mActivity, string);
            } else {
                mLoadingDialog.setMsgString(string);
            }

            mLoadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Nulls the dialog after closing it, so the next showLoadingDialog builds a new one.
     */
    private void dismissLoadingDialog() {
        try {
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
                mLoadingDialog = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
