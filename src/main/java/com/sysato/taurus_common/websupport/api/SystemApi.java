/*
 * Exposes native phone features to web pages under the "system" bridge namespace, for pages shown
 * in a DWebView, an X5WebView or both. Each onCreate overload stores the host activity and web
 * views, then looks up the title bar and loading views and, only when a DWebView is present,
 * registers a soft keyboard listener that pushes keyboard heights to the page. onDestroy clears
 * these references and removes the listener. Bridge methods read a JSONObject argument, post view
 * changes to the UI thread, and answer through the CompletionHandler, either directly with a Resp
 * or via ApiHelper, which also receives the web views and the page's own callback name. Saving an
 * image runs saveFile, then a permission check or explanation dialog, then a Glide load, and ends
 * in a MediaStore write for URLs or a ShareManager album save for base64 data.
 */
package com.sysato.taurus_common.websupport.api;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.webkit.JavascriptInterface;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sysato.storageoptimize.utils.RequestPermissionHelper;
import com.sysato.taurus_base.base.BaseActivity;
import com.sysato.taurus_base.utils.CoroutinesUtils;
import com.sysato.taurus_base.utils.ToastUtils;
import com.sysato.taurus_common.R;
import com.sysato.taurus_common.datasource.entity.JSTitle;
import com.sysato.taurus_common.websupport.WebActivity;
import com.sysato.taurus_common.websupport.view.TWebView;
import com.sysato.taurus_common.websupport.x5.X5WebActivity;
import com.sysato.taurus_common.websupport.x5.X5WebView;
import com.jalderen.taurus_share.ShareManager;
import com.tbruyelle.rxpermissions2.Permission;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import unnamed.RouterFacade;
import unnamed.ShareListener;
import unnamed.MediaInsert;
import unnamed.ObjectUtils;
import unnamed.StatusBarUtils;
import unnamed.MediaStoreHelper;
import unnamed.MediaStoreOption;
import unnamed.MediaStoreResult;
import unnamed.JsonParserHolder;
import unnamed.ViewScreenshot;
import unnamed.ThreadUtils2;
import unnamed.ThreadUtils3;
import unnamed.SoftKeyboardUtils;
import unnamed.AppVersion;
import unnamed.KeyboardUtils;
import unnamed.SettingsNavigator;
import unnamed.LogUtils;
import unnamed.CommonDialog;
import wendu.dsbridge.CompletionHandler;
import unnamed.DensityUtils;
import unnamed.GlideImageLoader;
import unnamed.FileSaveResult;
import unnamed.StringUtils2;
import unnamed.AppContext;
import unnamed.PermissionDialogs;
import unnamed.AppReportLogger;
import unnamed.PhotoPicker;
import unnamed.FileManager;
import unnamed.DialogMenuProvider;

import wendu.dsbridge.DWebView;

public class SystemApi implements BaseApi {

    /**
     * Tag passed to LogUtils and AppReportLogger for every log line from this class.
     */
    private static final String TAG = "SystemApi";

    /**
     * Both views come from findViewById in initView and are null when the host layout lacks those
     * ids, so the show and hide methods check them before touching visibility.
     */
    private View mLayoutTitile, mLayoutLoading;

    /**
     * Set by onCreate and cleared by onDestroy; bridge calls and posted UI tasks can run after
     * that, which is why many paths re-check it with ObjectUtils.
     */
    private Activity mActivity;
    /**
     * Depending on which onCreate overload ran, either web view field may be null; ApiHelper
     * always receives both.
     */
    private DWebView mDWebView;
    private X5WebView mX5WebView;

    /**
     * Only created when a DWebView is present, and kept so onDestroy can unregister the same
     * instance.
     */
    private SoftKeyboardUtils.SoftKeyboardListener mOnSoftKeyBoardChangeListener;

    /**
     * Receives the decoded Bitmap from chooseImage, in addition to the base64 result sent to the
     * page.
     */
    private ChooseImageListener mChooseImageListener;

    @Override
    public String getNamespace() {
        // Bridge methods in this class are reached from JavaScript under this namespace, and the
        // keyboard handler name below uses the same prefix.
        return "system";
    }

    /**
     * Keeps both web views; the keyboard listener is registered because dWebView is non-null.
     */
    @Override
    public void onCreate(Activity activity, DWebView dWebView, X5WebView x5WebView) {
        mActivity = activity;
        mDWebView = dWebView;
        mX5WebView = x5WebView;
        initView();
    }

    @Override
    public void onCreate(Activity activity, X5WebView x5WebView) {
        mActivity = activity;
        // Explicitly cleared so a DWebView from an earlier onCreate is dropped and
        // initKeyBoardListener skips registration.
        mDWebView = null;
        mX5WebView = x5WebView;
        initView();
    }

    @Override
    public void onCreate(Activity activity, DWebView dWebView) {
        mActivity = activity;
        mDWebView = dWebView;
        // With no X5WebView, ApiHelper calls made from here receive null for it.
        mX5WebView = null;
        initView();
    }

    /**
     * Fields are cleared first, then the stored listener is unregistered and the field is nulled,
     * so a second onDestroy passes null to removeKeyBoardChangeListener.
     */
    @Override
    public void onDestroy() {
        mLayoutTitile = null;
        mActivity = null;
        mDWebView = null;
        mX5WebView = null;

        //删除键盘输入监听
        SoftKeyboardUtils.removeKeyBoardChangeListener(mOnSoftKeyBoardChangeListener);
        mOnSoftKeyBoardChangeListener = null;
    }

    /**
     * Lets native code get the picked image as a Bitmap when chooseImage succeeds.
     */
    public interface ChooseImageListener {
        void chooseImage(Bitmap bitmap);
    }

    public void setChooseImageListener(ChooseImageListener chooseImageListener) {
        mChooseImageListener = chooseImageListener;
    }

    /**
     * Needs mActivity to be set, so each onCreate calls it only after assigning the fields.
     */
    private void initView() {

        LogUtils.i(TAG, "onKeyboardHeightChange start");

        mLayoutTitile = mActivity.findViewById(R.id.layout_title);

        mLayoutLoading = mActivity.findViewById(R.id.web_loading_layout);

        //获取键盘高度
        initKeyBoardListener();
    }

    /**
     * Skipped entirely for X5-only hosts, leaving the listener field null.
     */
    private void initKeyBoardListener() {
        if (mDWebView != null) {
            mOnSoftKeyBoardChangeListener = new SoftKeyboardUtils.SoftKeyboardListener() {

                // Page-side handler name; the height is sent as a one-element string array.
                private String callback = "system.onKeyboardHeightChange";

                @Override
                public void keyBoardShow(int height) {
                    LogUtils.i(TAG, "keyBoardShow height: " + height);
                    // For example, a reported height of 820 sends ["820"] to the page.
                    mDWebView.callHandler(callback, new Object[]{String.valueOf(height)});
                }

                @Override
                public void keyBoardHide(int height) {
                    LogUtils.i(TAG, "keyBoardHide height: " + height);
                    // The page always gets "0" on hide, whatever height the utility reports.
                    mDWebView.callHandler(callback, new Object[]{String.valueOf(0)});
                }
            };
            SoftKeyboardUtils.setListener(mActivity, mOnSoftKeyBoardChangeListener);
        }
    }

    /**
     * 检查权限并保存图片
     */
    @JavascriptInterface
    public void saveFile(Object o, CompletionHandler<JSONObject> callback) {

        // A null argument reports an error with no page callback name, since none can be read.
        if (o == null) {
            ApiHelper.callBackErrorWithTrackLog("saveFile", "BUSINESS_ERROR", callback, mDWebView, mX5WebView, null, null, "arg is null");
            return;
        }

        LogUtils.i(TAG, "saveFile start");
        try {
            if (ObjectUtils.isNull(mActivity)) {
                return;
            }
            // A non-JSON argument throws ClassCastException here and ends in the JSON_ERROR branch
            // below.
            JSONObject obj = (JSONObject) o;
            final String type = obj.optString("type");
            final String url = obj.optString("url");
            final String base64 = obj.optString("base64");
            final String cb = obj.optString("callback");
            // A non-empty url wins over base64; for example, url "" with base64 data makes img the
            // base64 string. type, img and callback must all be non-empty or the call fails with
            // "param is not right".
            String img = StringUtils2.isEmpty(url) ? base64 : url;
            if (StringUtils2.isEmpty(type) || StringUtils2.isEmpty(img) || StringUtils2.isEmpty(cb)) {
                ApiHelper.callBackErrorWithTrackLog("saveFile", "BUSINESS_ERROR", callback, mDWebView, mX5WebView, null, null, "param is not right");
                return;
            }

            // FragmentActivity hosts can request the permission at runtime on the UI thread; other
            // hosts only check whether storage access is already allowed and fail if it is not.
            if (mActivity instanceof FragmentActivity) {
                CoroutinesUtils.Companion.runOnUiThread(null, () -> {
                    // Re-checked because the activity may be destroyed before the posted block
                    // runs.
                    if (ObjectUtils.isNull(mActivity)) {
                        return null;
                    }
                    // Without READ_EXTERNAL_STORAGE an explanation dialog comes first; otherwise
                    // the request flow runs directly and decides the url or base64 branch in its
                    // granted callback.
                    if (!hasPermission(mActivity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})) {
                        showDialog(url, callback, cb, base64);
                    } else {
                        requestPermissions(url, callback, cb, base64);
                    }
                    return null;
                });
            } else {
                // An empty url here means the image arrives as base64 and is decoded before
                // saving.
                if (RequestPermissionHelper.INSTANCE.storagePermissionAllowed(mActivity)) {
                    if (StringUtils2.isEmpty(url)) {
                        startDownloadBitmap(callback, cb, base64);
                    } else {
                        startSaveAlbum(url, callback, cb);
                    }
                } else {
                    // The message is built from two string resources; it is shown as a toast and
                    // also sent to the page with cb.
                    String tip = mActivity.getString(R.string.taurus_need_permission, mActivity.getString(R.string.permission_write_external_storage));
                    ToastUtils.showToast(tip);
                    ApiHelper.callBackErrorWithTrackLog("saveFile", "BUSINESS_ERROR", callback, mDWebView, mX5WebView, cb, tip, tip);
                }
            }
        } catch (Exception e) {
            // Covers the cast above and any other exception before the asynchronous work starts.
            ApiHelper.callBackErrorWithTrackLog("saveFile", "JSON_ERROR", callback, mDWebView, mX5WebView, null, null, e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Returns false at the first permission not granted; an empty array yields true.
     */
    private boolean hasPermission(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            int result = ContextCompat.checkSelfPermission(activity, permission);
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Only reached from the FragmentActivity branch of saveFile or from its dialog, so the cast
     * below holds for those callers.
     */
    private void requestPermissions(String url, CompletionHandler<JSONObject> callback, String cb, String base64) {
        CoroutinesUtils.Companion.runOnUiThread(null, () -> {
            if (ObjectUtils.isNull(mActivity)) {
                return null;
            }
            RequestPermissionHelper.INSTANCE.requestStoragePermissionActivity((androidx.fragment.app.FragmentActivity) mActivity, null, (Permission permission) -> {
                // The granted branch takes the same url or base64 choice as the
                // non-FragmentActivity path in saveFile.
                if (permission.granted) {
                    if (StringUtils2.isEmpty(url)) {
                        startDownloadBitmap(callback, cb, base64);
                    } else {
                        startSaveAlbum(url, callback, cb);
                    }
                } else {

                    String tip = mActivity.getString(R.string.taurus_need_permission, mActivity.getString(R.string.permission_write_external_storage));
                    // When a rationale can still be shown a toast is enough; otherwise
                    // PermissionDialogs shows a dialog. Either way the page receives the error
                    // with cb.
                    if (permission.shouldShowRequestPermissionRationale) {
                        ToastUtils.showToast(tip);
                    } else {
                        PermissionDialogs.showPermissionDialog(mActivity, tip);
                    }
                    ApiHelper.callBackErrorWithTrackLog("saveFile", "BUSINESS_ERROR", callback, mDWebView, mX5WebView, cb, tip, tip);

                }
                return null;
            });
            return null;
        });

    }

    /**
     * Only a positive button is set, so the permission request starts only after the user confirms
     * this dialog.
     */
    private void showDialog(String url, CompletionHandler<JSONObject> callback, String cb, String base64) {

        CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(mActivity);
        builder.setTitle("申请访问媒体权限")
                .setContent("为了你能够正常上传或保存图片，VELORA 需要访问你读写设备上照片及文件的权限，不授予上述权限，不影响APP其他功能使用")
                .setPositiveButton(R.string.ensure, new DialogMenuProvider.OnMenuClickListener() {
                    @Override
                    public void onClick(CommonDialog dialog) {
                        requestPermissions(url, callback, cb, base64);
                    }
                })
                .show();
    }

    /**
     * Glide decodes the base64 string into a Bitmap, which the private saveFile overload passes to
     * ShareManager. A decode failure reports "image loadFailed" to the page.
     */
    private void startDownloadBitmap(CompletionHandler<JSONObject> callback, String cb, String base64) {
        GlideImageLoader.loadBase64ToBitmap(mActivity, base64, new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                saveFile(callback, cb, resource);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {

            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                ApiHelper.callBackErrorWithTrackLog("startDownloadBitmap", "BUSINESS_ERROR", callback, mDWebView, mX5WebView, cb, "image loadFailed", "image loadFailed");
            }
        });
    }

    /**
     * Loads the URL into a Bitmap, creates a MediaStore entry under a fixed relative path with a
     * name made unique by the current millisecond, then writes the Bitmap into that entry's Uri.
     */
    private void startSaveAlbum(String url, CompletionHandler<JSONObject> callback, String cb) {
        CustomTarget<Bitmap> customTarget = new CustomTarget<Bitmap>() {

            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                MediaStoreResult mediaStoreResult = MediaStoreHelper.mediaStoreHandle(mActivity, MediaStoreOption.build((MediaStoreOption.MediaStoreOptionBuilder builder) -> {
                    MediaInsert mediaInsert = new MediaInsert();
                    mediaInsert.setRelativePath("VELORA");
                    mediaInsert.setMediaName("velora_" + System.currentTimeMillis() + ".jpg");
                    builder.setMediaInsert(mediaInsert);
                    return null;
                }));

                // Both the insert result and its status must be present; only then is the Uri
                // written.
                if (mediaStoreResult.getMediaInsertResult() != null && mediaStoreResult.getMediaInsertResult().getMediaStoreStatus()) {

                    // Writes a JPEG at quality 100. getSaveStatus is a Boolean, so it is
                    // null-checked before unboxing.
                    FileSaveResult fileSaveResult = FileManager.saveBitmapUri(mActivity, resource, mediaStoreResult.getMediaInsertResult().getUri(), 100, Bitmap.CompressFormat.JPEG);
                    if (fileSaveResult.getSaveStatus() != null && fileSaveResult.getSaveStatus()){
                        ApiHelper.callBackSucc(callback, mDWebView, mX5WebView, cb);
                    }else {
                        ApiHelper.callBackErrorWithTrackLog("startSaveAlbum", "BUSINESS_ERROR", callback, mDWebView, mX5WebView, cb, "image loadFailed", "image loadFailed");
                    }
                } else {

                    ApiHelper.callBackErrorWithTrackLog("startSaveAlbum", "BUSINESS_ERROR", callback, mDWebView, mX5WebView, cb, "image loadFailed", "image loadFailed");
                }

            }

            @Override
            public void onLoadCleared(Drawable placeholder) {

            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // Only a failed download shows a toast; MediaStore and write failures only report
                // to the page.
                ToastUtils.showToast(R.string.save_img_fail);
                ApiHelper.callBackErrorWithTrackLog("startSaveAlbum", "BUSINESS_ERROR", callback, mDWebView, mX5WebView, cb, "image loadFailed", "image loadFailed");
            }
        };

        GlideImageLoader.loadBitmap(mActivity, url, customTarget, false, false);
    }

    /**
     * Only a finished save reports success. For non-FragmentActivity hosts nothing is saved and an
     * error is reported.
     */
    private void saveFile(CompletionHandler<JSONObject> callback, String cb, Bitmap resource) {

        if (mActivity instanceof androidx.fragment.app.FragmentActivity) {

            // Only onComplete is overridden, so only a finished save sends a result from here;
            // other outcomes are left to ShareListener's own handling.
            ShareManager.INSTANCE.saveAlbum(((androidx.fragment.app.FragmentActivity) mActivity), resource, new ShareListener() {

                @Override
                public void onComplete() {
                    // Keeps whatever the base listener does on completion before reporting
                    // success.
                    super.onComplete();
                    ApiHelper.callBackSucc(callback, mDWebView, mX5WebView, cb);
                }
            });
        } else {
            ApiHelper.callBackErrorWithTrackLog("saveFile", "BUSINESS_ERROR", callback, mDWebView, mX5WebView, cb, "image saveFailed", "image saveFailed");
        }
    }

    @JavascriptInterface
    public void chooseImage(Object o, CompletionHandler<JSONObject> callback) {
        // A non-JSON argument throws on the bridge thread before any callback. count is read but
        // not used.
        if (o == null) {
            ApiHelper.callBackErrorWithTrackLog("chooseImage", "BUSINESS_ERROR", callback, mDWebView, mX5WebView, null, null, "arg is null");
            return;
        }
        // optString yields "" for a missing key, so cb may be empty.
        final JSONObject obj = (JSONObject) o;
        final String count = obj.optString("count");
        final String cb = obj.optString("callback");

        // The picker needs a BaseActivity, and the call returns without a callback for any other
        // host.
        if (mActivity instanceof BaseActivity) {

            CoroutinesUtils.Companion.runOnUiThread(null, () -> {
                // The picker is started on the UI thread; its trailing arguments are passed
                // through as they stand.
                PhotoPicker.getInstance().getPicture((BaseActivity) mActivity, new PhotoPicker.PictureCallback() {

                    @Override
                    public void onSuccess(File picture, boolean isTakePhoto) {
                        // The picked file is decoded in full and base64-encoded, then sent as a
                        // one-element list. The native listener gets the same Bitmap after the
                        // page result is sent. A null file sends nothing.
                        if (picture != null) {
                            Bitmap bitmap = BitmapFactory.decodeFile(picture.getPath());
                            String base64 = ViewScreenshot.base64Encode(bitmap);
                            final List<String> images = new ArrayList<>();
                            images.add(base64);
                            ApiHelper.callBackResult(callback, mDWebView, mX5WebView, cb, images);

                            if (mChooseImageListener != null) {
                                mChooseImageListener.chooseImage(bitmap);
                            }
                        }
                    }

                    // Errors and dismissal are ignored, so the page receives no result when
                    // picking is cancelled or fails.
                    @Override
                    public void onError(int type) {

                    }

                    @Override
                    public void dismiss() {

                    }

                }, false, 3, 4, true);
                return null;
            });

        }
    }

    /**
     * Synchronous bridge call: the result is the return value, not a CompletionHandler reply, so
     * the error path passes a null handler to ApiHelper.
     */
    @JavascriptInterface
    public JSONObject getSystemInfo(Object o) {
        Context context = AppContext.getContext();

        // Without an application context, an error Resp is returned and the failure is also sent
        // to the report log.
        if (context == null) {
            final String msg = "context is null";
            ApiHelper.callBackErrorWithTrackLog("getSystemInfo", "BUSINESS_ERROR", null, mDWebView, mX5WebView, null, null, msg);
            AppReportLogger.log(TAG, "getSystemInfo - error, " + msg);
            Resp resp = Resp.error(msg);
            return resp.toJSONObject();
        }

        String versionName = AppVersion.getCurrentVersion(context);
        try {
            // ratio is the screen density and statusBarHeight is converted from pixels to density
            // units; for example, 72 px at density 3 gives 24.
            JSONObject ret = new JSONObject()
                    .put("version", versionName)
                    .put("platform", "ANDROID")
                    .put("ratio", DensityUtils.getDensity(mActivity))
                    .put("statusBarHeight", StatusBarUtils.getStatusBarHeight(mActivity) / DensityUtils.getDensity(mActivity));

            LogUtils.i(TAG, "getSystemInfo : " + ret.toString());

            Resp resp = Resp.success(ret);
            return resp.toJSONObject();
        } catch (Exception e) {
            ApiHelper.callBackErrorWithTrackLog("getSystemInfo", "JSON_ERROR", null, mDWebView, mX5WebView, null, null, e.getMessage());
            e.printStackTrace();
        }
        // Reached only after an exception while building the JSON.
        return null;
    }

    /**
     * 打开系统拨号页面
     */
    @JavascriptInterface
    public void makePhoneCall(Object o, CompletionHandler<JSONObject> callback) {

        if (o == null) {
            ApiHelper.callBackErrorWithTrackLog("makePhoneCall", "BUSINESS_ERROR", callback, mDWebView, mX5WebView, null, null, "arg is null");
            return;
        }
        JSONObject jsonObject = (JSONObject) o;

        try {
            LogUtils.i(TAG, "makePhoneCall" + " jsonObject: " + jsonObject.toString());
            String phoneNumber = jsonObject.optString("phoneNumber");
            // An empty number is answered with an error Resp directly through the handler, without
            // ApiHelper tracking.
            if (StringUtils2.isEmpty(phoneNumber)) {
                Resp resp = Resp.error("param phoneNumber is empty");
                callback.complete(resp.toJSONObject());
                return;
            }
            // Opens the dialer and reports success at once, without waiting for the user.
            SettingsNavigator.callPhone(mActivity, phoneNumber);
            callback.complete(Resp.success(null).toJSONObject());
        } catch (Exception e) {
            // The failure is tracked through ApiHelper and an error Resp carrying e.toString() is
            // also passed to the handler.
            ApiHelper.callBackErrorWithTrackLog("makePhoneCall", "JSON_ERROR", callback, mDWebView, mX5WebView, null, null, e.getMessage());
            Resp resp = Resp.error(e.toString());
            callback.complete(resp.toJSONObject());
        }
    }

    @JavascriptInterface
    public void hideKeyboard(Object o, CompletionHandler<JSONObject> callback) {
        LogUtils.i(TAG, "hideKeyboard start");
        // Hides the keyboard for the DWebView and answers success with no page callback name; the
        // argument is not read.
        KeyboardUtils.hideOnEditView(mActivity, mDWebView);
        ApiHelper.callBackSucc(callback, mDWebView, mX5WebView, null);
    }

    @JavascriptInterface
    public void showLoading(Object o, CompletionHandler<JSONObject> callback) {
        // As in hideLoading, a null argument reports an error and returns.
        if (o == null) {
            ApiHelper.callBackErrorWithTrackLog("showLoading", "BUSINESS_ERROR", callback, mDWebView, mX5WebView, null, null, "arg is null");
            return;
        }
        LogUtils.i(TAG, "showLoading");
        // If the cast fails, cb stays null and the method still shows the overlay and reports
        // success after reporting the error.
        String cb = null;
        try {
            JSONObject jsonObject = (JSONObject) o;
            if (jsonObject != null) {
                cb = jsonObject.optString("callback");
            }
        } catch (Exception e) {
            ApiHelper.callBackErrorWithTrackLog("showLoading", "JSON_ERROR", callback, mDWebView, mX5WebView, null, null, e.getMessage());
            e.printStackTrace();
        }

        // Visibility changes are posted to the UI thread, so the success reply is sent before the
        // overlay actually appears.
        ThreadUtils3.postToUiThread(new Runnable() {
            @Override
            public void run() {
                if (ObjectUtils.isNotNull(mActivity) && mLayoutLoading != null) {
                    mLayoutLoading.setVisibility(View.VISIBLE);
                }
            }
        });

        ApiHelper.callBackSucc(callback, mDWebView, mX5WebView, cb);
    }

    @JavascriptInterface
    public void hideLoading(Object o, CompletionHandler<JSONObject> callback) {
        if (o == null) {
            ApiHelper.callBackErrorWithTrackLog("hideLoading", "BUSINESS_ERROR", callback, mDWebView, mX5WebView, null, null, "arg is null");
            return;
        }
        LogUtils.i(TAG, "hideLoading");
        String cb = null;
        try {
            JSONObject jsonObject = (JSONObject) o;
            // Unlike showLoading, there is no null check on the cast value, because o was already
            // checked above.
            cb = jsonObject.optString("callback");
        } catch (Exception e) {
            ApiHelper.callBackErrorWithTrackLog("hideLoading", "JSON_ERROR", callback, mDWebView, mX5WebView, null, null, e.getMessage());
            e.printStackTrace();
        }

        // Posted like showLoading; the reply does not wait for the overlay to be hidden.
        ThreadUtils3.postToUiThread(new Runnable() {
            @Override
            public void run() {
                if (ObjectUtils.isNotNull(mActivity) && mLayoutLoading != null) {
                    mLayoutLoading.setVisibility(View.GONE);
                }
            }
        });

        ApiHelper.callBackSucc(callback, mDWebView, mX5WebView, cb);
    }

    /**
     * 隐藏标题栏
     */
    @JavascriptInterface
    public void hideTitleBar(Object o, CompletionHandler<JSONObject> callback) {
        LogUtils.i(TAG, "hideTitleBar");

        // The argument is not read; the bar is hidden on the UI thread and success is returned
        // right away.
        ThreadUtils3.postToUiThread(new Runnable() {
            @Override
            public void run() {
                if (ObjectUtils.isNotNull(mActivity) && mLayoutTitile != null) {
                    mLayoutTitile.setVisibility(View.GONE);
                }
            }
        });

        callback.complete(Resp.success(null).toJSONObject());
    }

    /**
     * 显示标题栏
     */
    @JavascriptInterface
    public void showTitleBar(Object o, CompletionHandler<JSONObject> callback) {

        LogUtils.i(TAG, "showTitleBar");

        // Mirrors hideTitleBar and also replies before the bar is visible.
        ThreadUtils3.postToUiThread(new Runnable() {
            @Override
            public void run() {
                if (ObjectUtils.isNotNull(mActivity) && mLayoutTitile != null) {
                    mLayoutTitile.setVisibility(View.VISIBLE);
                }
            }
        });

        callback.complete(Resp.success(null).toJSONObject());
    }

    /**
     * 设置标题栏
     */
    @JavascriptInterface
    public void setTitleBar(Object o, CompletionHandler<JSONObject> callback) {

        if (o == null) {
            ApiHelper.callBackErrorWithTrackLog("setTitleBar", "BUSINESS_ERROR", callback, mDWebView, mX5WebView, null, null, "arg is null");
            return;
        }

        JSONObject jsonObject = (JSONObject) o;

        try {
            LogUtils.i(TAG, "setTitleBar" + " jsonObject: " + jsonObject.toString());

            // Round-trips the argument through its string form so the shared JSON parser can map
            // it onto JSTitle.
            JSTitle jsTitle = JsonParserHolder.getParser().fromJson(jsonObject.toString(), JSTitle.class);

            ThreadUtils2.postToUiThread(new Runnable() {
                @Override
                public void run() {
                    if (jsTitle != null) {
                        // A TWebView host applies the title itself; otherwise X5WebActivity is
                        // checked before WebActivity, and any other host ignores the title.
                        if (mDWebView instanceof TWebView) {
                            ((TWebView) mDWebView).setJSTitle(jsTitle);
                        } else {
                            if (ObjectUtils.isNotNull(mActivity)) {
                                if (mActivity instanceof X5WebActivity) {
                                    ((X5WebActivity) mActivity).setJSTitle(jsTitle);
                                } else if (mActivity instanceof WebActivity) {
                                    ((WebActivity) mActivity).setJSTitle(jsTitle);
                                }
                            }
                        }
                    }
                }
            });
            // Success is sent once parsing succeeds, before the posted title update runs.
            callback.complete(Resp.success(null).toJSONObject());

        } catch (Exception e) {
            ApiHelper.callBackErrorWithTrackLog("setTitleBar", "JSON_ERROR", callback, mDWebView, mX5WebView, null, null, e.getMessage());
            callback.complete(Resp.error(e.toString()).toJSONObject());
            e.printStackTrace();
        }
    }

    /**
     * 禁用手势侧滑返回
     */
    @JavascriptInterface
    public void disableSideslip(Object o, CompletionHandler<JSONObject> callback) {

        // A null or non-JSON argument, or a missing onBackPress key, throws inside this try and
        // reports JSON_ERROR.
        try {
            // 这是一个开关接口，调用时设置disableSideslip=true即禁用掉返回手势
            if (mActivity instanceof WebActivity) {
                ((WebActivity) mActivity).disableSideslip = true;
                ((WebActivity) mActivity).sideslipCmd = ((JSONObject) o).getString("onBackPress");
            }
            if (mActivity instanceof X5WebActivity) {
                ((X5WebActivity) mActivity).disableSideslip = true;
                ((X5WebActivity) mActivity).sideslipCmd = ((JSONObject) o).getString("onBackPress");
            }
            // The literal "success" is passed where other methods pass the page's callback name.
            ApiHelper.callBackSucc(callback, mDWebView, mX5WebView, "success");
        } catch (Exception e) {
            ApiHelper.callBackErrorWithTrackLog("disableSideslip", "JSON_ERROR", callback, mDWebView, mX5WebView, null, null, e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 禁用手势侧滑返回恢复
     */
    @JavascriptInterface
    public void enableSideslip(Object o, CompletionHandler<JSONObject> callback) {

        // Only the flag is reset; sideslipCmd keeps the command from the last disableSideslip
        // call.
        if (mActivity instanceof WebActivity) {
            ((WebActivity) mActivity).disableSideslip = false;
        }
        if (mActivity instanceof X5WebActivity) {
            ((X5WebActivity) mActivity).disableSideslip = false;
        }

        ApiHelper.callBackSucc(callback, mDWebView, mX5WebView, "success");
    }

    /**
     * 禁用保存图片（图片长按）
     */
    @JavascriptInterface
    public void disableSaveImage(Object o, CompletionHandler<JSONObject> callback) {

        // Posts true on the "DISABLE_SAVE_IMAGE" channel for any subscriber; this class only ever
        // posts true there.
        RouterFacade.get("DISABLE_SAVE_IMAGE").post(true);
        ApiHelper.callBackSucc(callback, mDWebView, mX5WebView, "success");
    }
}
