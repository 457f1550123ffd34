/*
 * Exposes device and page-chrome operations to JavaScript in a DWebView under the "system"
 * namespace. These operations report version, density and status-bar height, dial a number, show
 * or hide the title bar and loading overlay, hide the keyboard, and download an image into the
 * camera folder. onCreate must run first, because it captures the Activity, the title and loading
 * views and the web view that the bridge methods read; onDestroy drops the Activity and the title
 * view. View changes are posted to the UI thread while the JavaScript reply is completed at once,
 * so the reply can reach the page before the view has changed. Keyboard show and hide events are
 * pushed back to the page as system.onKeyboardHeightChange calls.
 */
package com.sysato.taurus.web;

import unnamed.JsonParserHolder;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.webkit.JavascriptInterface;

import androidx.core.content.ContextCompat;

import com.sysato.taurus.R;
import unnamed.ActivityUtils;
import unnamed.DisplayUtils;
import com.sysato.taurus_base.utils.KeyboardUtils;
import unnamed.StatusBarUtils;
import unnamed.ThreadUtils;
import com.sysato.taurus_common.datasource.entity.JSTitle;
import com.sysato.taurus_common.utils.JsonUtils;
import com.sysato.taurus_common.utils.KeyboardHelper;
import com.sysato.taurus_common.utils.PhoneUtils;
import com.sysato.taurus_common.websupport.WebActivity;
import unnamed.AppContext;
import unnamed.LogUtils;
import com.sysato.utils.Logger;
import unnamed.StringUtils;
import com.sysato.utils.UiThreadUtils;
import com.sysato.utils.VersionUtils;
import com.sysato.downloader.DownloadManager;
import com.sysato.downloader.Downloads;
import unnamed.DownloadInfo;
import unnamed.DownloadListener;

import java.io.File;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

/**
 * 系统相关api
 */
public class SystemApi implements BaseApi {
    private static final String TAG = "SystemApi";
    /**
     * Host Activity set in onCreate and nulled in onDestroy; every posted UI task checks it with
     * ActivityUtils.isNotNull before touching a view.
     */
    private Activity mActivity;
    /**
     * Title bar found by R.id.layout_title; it stays null if the layout has no such view, and the
     * show and hide tasks then do nothing.
     */
    private View mLayoutTitile;
    /**
     * Loading overlay found by R.id.web_loading_layout; null is tolerated in the same way as the
     * title bar.
     */
    private View mLayoutLoading;
    /**
     * Web view used to send keyboard events and ApiHelper replies back to the page.
     */
    private DWebView mDWebView;

    /**
     * 获取系统信息
     */
    @JavascriptInterface
    public JSONObject getSystemInfo(Object arg) throws JSONException {
        // The version comes from the application context, but ratio and statusBarHeight read
        // mActivity, so onCreate must have run before the page asks.
        Context context = AppContext.getContext();
        if (context == null) {
            Logger.log(TAG, "getSystemInfo - error, contenxt is null");
            // This is a synchronous bridge call, so the error envelope is returned directly rather
            // than through a CompletionHandler.
            return Resp.error("context is null").toJSONObject();
        }
        String version = VersionUtils.getCurrentVersion(context);
        // ratio is the screen density, and statusBarHeight is divided by that density to convert
        // pixels to density-independent units; for example, 72 px at a density of 3 gives 24.
        JSONObject jsonObject = new JSONObject()
                .put("version", version)
                .put("platform", "ANDROID")
                .put("ratio", DisplayUtils.getDensity(mActivity))
                .put("statusBarHeight", StatusBarUtils.getStatusBarHeight(mActivity) / DisplayUtils.getDensity(mActivity));
        LogUtils.i(TAG, "getSystemInfo : " + jsonObject.toString());
        return Resp.success(jsonObject).toJSONObject();
    }

    @Override
    public void onCreate(Activity activity) {
        // Both onCreate overloads set the same state; this one finds the web view by R.id.webView,
        // while the other receives it as an argument.
        mActivity = activity;
        mLayoutTitile = mActivity.findViewById(R.id.layout_title);
        mLayoutLoading = activity.findViewById(R.id.web_loading_layout);
        mDWebView = activity.findViewById(R.id.webView);
        //键盘高度变化需要回调
        LogUtils.i(TAG, "onKeyboardHeightChange start");
        // Called after mDWebView is assigned, because the listener is only installed when a web
        // view exists.
        initKeyBoardListener();
    }

    @Override
    public void onCreate(Activity activity, DWebView dWebView) {
        mActivity = activity;
        mLayoutTitile = mActivity.findViewById(R.id.layout_title);
        mLayoutLoading = activity.findViewById(R.id.web_loading_layout);
        mDWebView = dWebView;
        //键盘高度变化需要回调
        LogUtils.i(TAG, "onKeyboardHeightChange start");
        initKeyBoardListener();
    }

    /**
     * Forwards keyboard visibility to the page as system.onKeyboardHeightChange, passing the
     * height as a string; nothing is registered when no web view was found.
     */
    private void initKeyBoardListener() {
        if (mDWebView != null) {
            KeyboardUtils.setListener(mActivity, new KeyboardUtils.KeyboardListener() {
                @Override
                public void keyBoardShow(int height) {
                    LogUtils.i(TAG, "keyBoardShow height: " + height);
                    mDWebView.callHandler("system.onKeyboardHeightChange", new Object[]{String.valueOf(height)});
                }

                @Override
                public void keyBoardHide(int height) {
                    LogUtils.i(TAG, "keyBoardHide height: " + height);
                    // On hide, the reported height is replaced with "0", so the page sees zero
                    // whenever the keyboard closes.
                    mDWebView.callHandler("system.onKeyboardHeightChange", new Object[]{String.valueOf(0)});
                }
            });
        }

    }

    @JavascriptInterface
    public void makePhoneCall(Object arg, CompletionHandler<JSONObject> handler) {
        JSONObject jsonObject = (JSONObject) arg;
        try {
            LogUtils.i(TAG, "makePhoneCall jsonObject: " + jsonObject.toString());
            // optString gives an empty value for a missing key, so an absent number and a blank
            // number both end in the error reply.
            String phoneNumber = jsonObject.optString("phoneNumber");
            if (StringUtils.isEmpty(phoneNumber)) {
                handler.complete(Resp.error("param phoneNumber is empty").toJSONObject());
                return;
            }
            // Success only means the request was handed to PhoneUtils; an exception thrown there
            // is returned as an error string instead.
            PhoneUtils.callPhone(mActivity, phoneNumber);
            handler.complete(Resp.success(null).toJSONObject());
        } catch (Exception e) {
            handler.complete(Resp.error(e.toString()).toJSONObject());
        }
    }

    /**
     * app隐藏标题条
     **/

    @JavascriptInterface
    public void hideTitleBar(Object arg, CompletionHandler<JSONObject> handler) {
        LogUtils.i(TAG, "hideTitleBar");
        // Bridge methods are invoked off the UI thread, so the visibility change is posted; the
        // success reply below does not wait for that task.
        ThreadUtils.postToUiThread(new Runnable() {
            @Override
            public void run() {
                if (ActivityUtils.isNotNull(mActivity) && mLayoutTitile != null) {
                    mLayoutTitile.setVisibility(View.GONE);
                }
            }
        });
        handler.complete(Resp.success(null).toJSONObject());
    }

    /**
     * app显示标题条
     **/
    @JavascriptInterface
    public void showTitleBar(Object arg, CompletionHandler<JSONObject> handler) {
        LogUtils.i(TAG, "showTitleBar");
        ThreadUtils.postToUiThread(new Runnable() {
            @Override
            public void run() {
                if (ActivityUtils.isNotNull(mActivity) && mLayoutTitile != null) {
                    mLayoutTitile.setVisibility(View.VISIBLE);
                }
            }
        });
        handler.complete(Resp.success(null).toJSONObject());
    }

    /**
     * 设置标题栏
     */
    @JavascriptInterface
    public void setTitleBar(Object arg, CompletionHandler<JSONObject> handler) {
        JSONObject jsonObject = (JSONObject) arg;
        try {
            LogUtils.i(TAG, "setTitleBar jsonObject: " + jsonObject.toString());
            // The JSON is serialized again and parsed into JSTitle by the shared parser; a parse
            // failure lands in the catch and is replied as an error.
            JSTitle jsTitle = JsonParserHolder.getParser().fromJson(jsonObject.toString(), JSTitle.class);
            UiThreadUtils.postToUiThread(new Runnable() {
                @Override
                public void run() {
                    // The cast requires the host Activity to be a WebActivity; when jsTitle is
                    // null nothing is applied, although success has already been replied.
                    if (jsTitle != null && ActivityUtils.isNotNull(mActivity)) {
                        ((WebActivity) mActivity).setJSTitle(jsTitle);
                    }
                }
            });
            handler.complete(Resp.success(null).toJSONObject());
        } catch (Exception e) {
            handler.complete(Resp.error(e.toString()).toJSONObject());
            e.printStackTrace();
        }
    }

    /**
     * app隐藏加载动画
     */
    @JavascriptInterface
    public void hideLoading(Object arg, CompletionHandler<JSONObject> handler) {
        LogUtils.i(TAG, "hideLoading");
        // callback stays null when arg is null, and ApiHelper receives whatever value results.
        String callback = null;
        try {
            JSONObject jsonObject = (JSONObject) arg;
            if (jsonObject != null) {
                callback = jsonObject.optString("callback");
            }
        } catch (Exception e) {
            // After this error report, execution continues, so the overlay is still hidden and the
            // success call below still runs.
            ApiHelper.callBackError(handler, mDWebView, null, e.getMessage());
            e.printStackTrace();
        }
        ThreadUtils.postToUiThread(new Runnable() {
            @Override
            public void run() {
                if (ActivityUtils.isNotNull(mActivity) && mLayoutLoading != null) {
                    mLayoutLoading.setVisibility(View.GONE);
                }
            }
        });
        ApiHelper.callBackSucc(handler, mDWebView, callback);
    }

    /**
     * app显示加载动画
     */
    @JavascriptInterface
    public void showLoading(Object arg, CompletionHandler<JSONObject> handler) {
        // Mirrors hideLoading but makes the overlay visible, with the same callback extraction and
        // the same behaviour on failure.
        LogUtils.i(TAG, "showLoading");
        String callback = null;
        try {
            JSONObject jsonObject = (JSONObject) arg;
            if (jsonObject != null) {
                callback = jsonObject.optString("callback");
            }
        } catch (Exception e) {
            ApiHelper.callBackError(handler, mDWebView, null, e.getMessage());
            e.printStackTrace();
        }
        ThreadUtils.postToUiThread(new Runnable() {
            @Override
            public void run() {
                if (ActivityUtils.isNotNull(mActivity) && mLayoutLoading != null) {
                    mLayoutLoading.setVisibility(View.VISIBLE);
                }
            }
        });
        ApiHelper.callBackSucc(handler, mDWebView, callback);
    }

    /**
     * 隐藏键盘
     **/
    @JavascriptInterface
    public void hideKeyboard(Object arg, CompletionHandler<JSONObject> handler) {
        LogUtils.i(TAG, "hideKeyboard start");
        // Delegates to KeyboardHelper with the web view as the edit view; success is reported
        // without checking any result.
        KeyboardHelper.hideOnEditView(mActivity, mDWebView);
        ApiHelper.callBackSucc(handler, mDWebView, null);
    }

    /**
     * 保存图片
     **/
    @JavascriptInterface
    public void saveFile(Object arg, CompletionHandler<JSONObject> handler) {
        LogUtils.i(TAG, "saveFile start");
        try {
            JSONObject jsonObject = (JSONObject) arg;
            // getString throws on a missing key, so the empty checks below only catch keys that
            // are present but blank; a missing key goes to the catch with a null callback.
            String type = jsonObject.getString("type");
            String imgUrl = jsonObject.getString("url");
            String callback = jsonObject.getString("callback");
            if (StringUtils.isEmpty(type) || StringUtils.isEmpty(imgUrl) || StringUtils.isEmpty(callback)) {
                ApiHelper.callBackError(handler, mDWebView, callback, "param is empty");
                return;
            }
            String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            // Only checks whether WRITE_EXTERNAL_STORAGE is already granted; no permission is
            // requested, and the page receives the storage-permission message instead.
            if (ContextCompat.checkSelfPermission(mActivity, perms[0]) == PackageManager.PERMISSION_GRANTED) {
                startSaveAlbum(handler, callback, imgUrl);
            } else {
                ApiHelper.callBackError(handler, mDWebView, callback, "请打开存储权限.");
            }
        } catch (Exception e) {
            ApiHelper.callBackError(handler, mDWebView, null, e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Builds the path external-storage/DCIM/Camera/random-UUID.jpg, downloads imgUrl to it through
     * the shared DownloadManager, and reports the outcome to the page from the listener callbacks.
     */
    private void startSaveAlbum(CompletionHandler<JSONObject> handler, String callback, String imgUrl) {
        StringBuffer filePathBuffer = new StringBuffer();
        filePathBuffer.append(Environment.getExternalStorageDirectory().getAbsolutePath());
        filePathBuffer.append("/");
        filePathBuffer.append(Environment.DIRECTORY_DCIM);
        filePathBuffer.append("/Camera/");

        // A fresh UUID name keeps repeated saves of the same URL from overwriting one another.
        filePathBuffer.append(UUID.randomUUID().toString());
        filePathBuffer.append(".jpg");
        DownloadManager.DownloadRequest2 builder = new DownloadManager.DownloadRequest2()
                .setUri(imgUrl)
                .setFilePath(filePathBuffer.toString());
        DownloadManager.getInstance().start(builder, new DownloadListener() {

            @Override
            public void onPending(DownloadInfo downloadInfo) {
                LogUtils.d("DownloadManager", "[onPending]");
            }

            @Override
            public void onStart(DownloadInfo downloadInfo) {
                LogUtils.d("DownloadManager", "[onStart] " + downloadInfo.getFilePath());
            }

            @Override
            public void onStep(DownloadInfo downloadInfo) {
                LogUtils.d("DownloadManager", "[onStep] 步骤名: " + Downloads.Step.valueOfId(downloadInfo.getStepId()));
            }

            @Override
            public void onProgress(DownloadInfo downloadInfo) {
                // The percentage is progress divided by size, scaled by 100 and truncated; for
                // example, 512 of 2048 bytes logs 25.
                LogUtils.d("DownloadManager", "[onProgress] progress: " + (int) ((float) (downloadInfo.getProgress() * 1.0 / downloadInfo.getSize()) * 100.0F));
            }

            @Override
            public void onPause(DownloadInfo downloadInfo) {
                LogUtils.d("DownloadManager", "[onPause]");
            }

            @Override
            public void onSuccess(DownloadInfo downloadInfo) {
                LogUtils.d("DownloadManager", "[onSuccess] filePath: " + downloadInfo.getFilePath());
                if (ActivityUtils.isNotNull(mActivity)) {
                    // The media-scanner broadcast makes the new file visible to gallery apps; the
                    // broadcast is skipped once the Activity is gone, but the page is still told
                    // the save succeeded.
                    mActivity.sendBroadcast(new Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.fromFile(new File(filePathBuffer.toString()))));
                }
                ApiHelper.callBackSucc(handler, mDWebView, callback);
            }

            @Override
            public void onFail(DownloadInfo downloadInfo) {
                LogUtils.d("DownloadManager", "[onFail] errorMsg: " + downloadInfo.getErrorMsg());
                // The downloader's error message is passed to the page through the same callback
                // name.
                ApiHelper.callBackError(handler, mDWebView, callback, downloadInfo.getErrorMsg());
            }

            @Override
            public void onDelete(DownloadInfo downloadInfo) {
                LogUtils.d("DownloadManager", "[onDelete]");
            }
        });
    }

    @Override
    public void onDestroy() {
        // Clears the references that the posted UI tasks check before acting, so a task that runs
        // after teardown does nothing.
        mLayoutTitile = null;
        mActivity = null;
    }

    @Override
    public String getNamespace() {
        // Prefix under which TWebActivity registers this object, so the page calls methods such as
        // system.getSystemInfo.
        return "system";
    }
}
