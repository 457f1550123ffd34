/*
 * Shows a page in an X5 WebView under a title bar that is set from Intent extras and can later be
 * restyled by the page through setJSTitle. initViewWithHand installs the chrome and page clients,
 * initData reads the URL or inline HTML and starts loading, and initViewObservable attaches the
 * button and long-press handlers. mPageStartTime is set in onCreate and is the start point for
 * every load-time and error metric. mLastLoadUrl holds the last started URL for retry and for the
 * metrics, and mFirstPageFlag limits the timing reports to the first finished page. Back and close
 * presses go to page handlers through callHandler when the page has registered them, and otherwise
 * to native navigation.
 */
package com.sysato.taurus_common.websupport.x5;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sysato.storageoptimize.utils.RequestPermissionHelper;
import com.sysato.taurus_base.base.BaseActivity;
import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_base.utils.ToastUtils;
import com.sysato.taurus_common.R;
import com.sysato.taurus_common.datasource.entity.JSTitle;
import com.sysato.taurus_common.datasource.entity.JSTitleRightBtn;
import com.sysato.taurus_common.router.TaurusRouter;
import com.sysato.taurus_common.websupport.WebActivity;
import com.sysato.taurus_common.websupport.listener.WebViewPageFinishedListener;
import unnamed.SafeClickListener2;
import com.sysato.utils.NetworkUtil;
import com.tbruyelle.rxpermissions2.Permission;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.net.URI;
import java.util.List;
import java.util.Map;

import unnamed.RouterFacade;
import unnamed.MediaInsert;
import unnamed.ObjectUtils;
import unnamed.StatusBarUtils;
import unnamed.CollectionUtils;
import unnamed.RemoteConfigProxy;
import unnamed.MediaStoreHelper;
import unnamed.MediaStoreOption;
import unnamed.MediaStoreResult;
import unnamed.LogUtil;
import unnamed.DensityUtils;
import unnamed.GlideImageLoader;
import unnamed.FileSaveResult;
import unnamed.StringUtils2;
import unnamed.TrainingStates;
import unnamed.StringUtils3;
import unnamed.AppContext;
import unnamed.PermissionDialogs;
import unnamed.AppReportLogger;
import unnamed.FileManager;
import unnamed.ActivityWebX5Binding;

public class X5WebActivity extends BaseActivity<ActivityWebX5Binding, BaseViewModel> {
    private static final String TAG = "WebActivity";

    /**
     * Action string passed to the page's close handler by callH5Back when a native back or close
     * press is handed over to the page.
     */
    public static final String ACTION_CLOSE = "close";
    public static final String EXTRA_URL = "url";
    /**
     * Inline HTML. When it is non-empty, initData loads it through loadUrlData instead of
     * EXTRA_URL, but EXTRA_URL must still be non-empty or the activity finishes at once.
     */
    public static final String EXTRA_URL_DATA = "urlData";
    public static final String EXTRA_TITLE_BG = "titleBg";
    public static final String EXTRA_TITLE_COLOR = "titleColor";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_SHOW_BACK = "showBack";
    public static final String EXTRA_SHOW_CLOSE = "showClose";
    /**
     * When true, back and close presses that have no page-registered handler are sent to the page
     * as callH5Back(ACTION_CLOSE) instead of navigating natively.
     */
    public static final String EXTRA_DEAL_BACK = "deal_back";
    /**
     * Read as a string. Only EXTRA_FULL_SCREEN_HIDE, compared case-insensitively, selects the
     * hidden-title-bar mode, so "1" hides the bar and "true" or a missing extra keeps it.
     */
    public static final String EXTRA_FULL_SCREEN = "fullscreen";
    /**
     * 页面加载完成的地址包含该标记时, 关闭当前H5。
     */
    public static final String SUBMIT_SUCCESS = "#/success";

    /**
     * 登录失败页面
     */
    public static final String LOGIN_ERROR = "#/login-error";

    /**
     * Request code for the image chooser started from onShowFileChooser; onActivityResult matches
     * on it to answer mUploadMessage.
     */
    public static final int REQ_CODE_CHOOSE_FILE = 1;
    public static final int REQ_CODE_REQUEST_PERMISSION = 2;
    /**
     * Marker inside a data URL. startSaveAlbum keeps only the text after it before decoding, so a
     * value like "data:image/png;base64,XYZ" is reduced to "XYZ".
     */
    public static final String BASE_64_DIVIDE = "base64,";
    public static final String EXTRA_FULL_SCREEN_HIDE = "1";
    /**
     * 首次页面可见耗时
     */
    public static final String METRIC_PAGE_COMMIT_VISIBLE = "page_commit_visible_x5";
    /**
     * 页面加载时长
     */
    public static final String METRIC_WEB_TIME_LOAD = "web_load_cost_time_x5";
    /**
     * Reported only when onPageFinished sees more than 3000 ms since mPageStartTime.
     */
    public static final String METRIC_WEB_TIME_TOO_LONG = "web_load_cost_long_x5";
    /**
     * One metric name shared by HTTP and resource errors; the K_TYPE entry tells them apart with
     * V_HTTP or V_RES.
     */
    public static final String METRIC_WEB_ERROR = "web_err";
    public static final String K_URL = "url";
    public static final String K_HOST = "host";
    public static final String K_PATH = "path";
    public static final String K_CODE = "code";
    public static final String K_DESCRIPTION = "desc";
    public static final String K_MAIN_FRAME = "frm";
    public static final String K_TYPE = "type";
    public static final String V_HTTP = "http";
    public static final String V_RES = "res";
    public static final String K_LOAD_TIME = "load_time";

    /**
     * Route opened through TaurusRouter when the right title text from EXTRA_RIGHT_TITLE is
     * tapped. It is read from the launching Intent at tap time, and an empty value makes the tap
     * do nothing.
     */
    public static final String EXTRA_RIGHT_TITLE_URI = "right_title_url";
    public static final String EXTRA_RIGHT_TITLE = "right_title";

    /**
     * 伴生变量，通过外部设置，可以监听网页的加载结果
     */
    public static WebViewPageFinishedListener sWebViewPageFinishedListener;

    /**
     * Assigned from the binding in initWebView. initData, the click handlers and the lifecycle
     * callbacks all dereference it, so they rely on initWebView having run first.
     */
    public X5WebView webView;
    /**
     * Fullscreen view supplied by the page in onShowCustomView. Non-null means fullscreen playback
     * is on screen, and any further show request is refused until onHideCustomView clears it.
     */
    private View mCustomView;
    /**
     * Raw EXTRA_FULL_SCREEN value. It is checked again when fullscreen video ends and on first
     * visible paint, so that hide mode keeps the title bar gone.
     */
    private String mShowTitle;
    /**
     * Page callback that onHideCustomView notifies once the fullscreen view has been removed.
     */
    private IX5WebChromeClient.CustomViewCallback mCustomViewCallback;
    /**
     * Pending file-chooser callback, owned once onShowFileChooser returns true. onActivityResult
     * answers it and then clears it; a newer chooser request answers an older pending one with
     * null before replacing it.
     */
    private ValueCallback<Uri[]> mUploadMessage;
    /**
     * Latest DISABLE_SAVE_IMAGE event value. When true, a long press on an image shows no save
     * dialog.
     */
    private boolean mDisableSaveImage;

    /**
     * Title settings pushed by the page through setJSTitle. Its onBackPress and onClosePress
     * handler names take priority over native back and close handling.
     */
    private JSTitle mJSTitle;
    /**
     * True when initTitle showed the back or the close button. When false, onPageFinished shows
     * the back button only while the page history can go back. In hide mode it keeps its default
     * of true.
     */
    private boolean mShowClose = true;
    private boolean mDealBack = false;
    /**
     * Set in onCreate and never reset. Every load-time and error metric measures from here, so
     * errors on later navigations are also timed from activity creation.
     */
    private long mPageStartTime;
    /**
     * False until the first onPageFinished. Once true, the first-paint, overtime and load-time
     * metrics stop reporting, so only the first page is measured.
     */
    private boolean mFirstPageFlag = false;
    /**
     * URL from the latest onPageStarted. The retry button reloads it, and the timing metrics
     * report it and split it into host and path.
     */
    private String mLastLoadUrl = null;

    /**
     * 代表是否禁用整个页面的侧滑动作, 为true时, 使用通知H5整个页面的行为, 为false时, 使用原生的默认行为.
     */
    public boolean disableSideslip = false;
    /**
     * 触发侧滑手势时, 需要响应的指令
     */
    public String sideslipCmd = null;

    /**
     * Adds a 24 dp square icon, centred vertically with a 20 dp right margin. The button's content
     * is the image source handed to GlideImageLoader, and a tap calls the page handler named by
     * onPress.
     */
    private void addRightBtnImg(JSTitleRightBtn button) {
        int margin = DensityUtils.dp2px(this, 20);
        int imageLayout = DensityUtils.dp2px(this, 24);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imageLayout, imageLayout);
        ImageView imageView = new ImageView(this);
        GlideImageLoader.loadDefault(imageView, button.content, -1, -1, 0, false, null);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.callHandler(button.onPress);
            }
        });
        params.gravity = Gravity.CENTER_VERTICAL;
        params.rightMargin = margin;
        binding.rightButtonLayout.addView(imageView, params);
    }

    /**
     * Adds a bold 14sp text button with a 20 dp right margin. A colour that Color.parseColor
     * rejects is caught, which leaves the TextView's default colour, and the button is still
     * added.
     */
    private void addRightBtnText(JSTitleRightBtn rightBtn) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
        int margin = DensityUtils.dp2px(this, 20);
        TextView textView = new TextView(this);
        textView.setTextSize(14.0f);
        textView.getPaint().setFakeBoldText(true);
        textView.setText(rightBtn.content);

        try {
            if (!StringUtils2.isEmpty(rightBtn.color)) {
                textView.setTextColor(Color.parseColor(rightBtn.color));
            } else {
                textView.setTextColor(ContextCompat.getColor(this, R.color.color_374D9D));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.callHandler(rightBtn.onPress);
            }
        });
        params.rightMargin = margin;
        binding.rightButtonLayout.addView(textView, params);
    }

    /**
     * Builds the right-side buttons in list order. An entry is skipped when its content or onPress
     * is empty, or when it is neither text nor image. Buttons are only added, so setJSTitle clears
     * the layout before calling this.
     */
    private void createRightTitle(JSTitle jsTitle) {
        List<JSTitleRightBtn> rightBtnList = jsTitle.buttons;
        for (JSTitleRightBtn rightBtn : rightBtnList) {
            if (!StringUtils2.isEmpty(rightBtn.content) && !StringUtils2.isEmpty(rightBtn.onPress)) {
                if (rightBtn.isText()) {
                    addRightBtnText(rightBtn);
                } else if (rightBtn.isImage()) {
                    addRightBtnImg(rightBtn);
                }
            }
        }
    }

    /**
     * Applies the title-bar extras once, from the launching Intent. In hide mode the bar is
     * removed and mShowClose stays true, so onPageFinished never toggles the back button.
     * Otherwise each colour extra is parsed on its own, and a colour that fails to parse skips
     * only that setting.
     */
    private void initTitle(Intent intent) {
        mDealBack = intent.getBooleanExtra(EXTRA_DEAL_BACK, false);
        String title = intent.getStringExtra(EXTRA_RIGHT_TITLE);
        if (!StringUtils2.isEmpty(title)) {
            binding.rightTitleText.setText(title);
            binding.rightTitleText.setVisibility(View.VISIBLE);
            binding.rightTitleText.setOnClickListener(new SafeClickListener2() {
                @Override
                protected void onSafeClick() {
                    String rightTitleUrl = intent.getStringExtra(EXTRA_RIGHT_TITLE_URI);
                    if (!StringUtils2.isEmpty(rightTitleUrl)) {
                        TaurusRouter.Companion.open(X5WebActivity.this, rightTitleUrl);
                    }
                }
            });
        }
        mShowTitle = intent.getStringExtra(EXTRA_FULL_SCREEN);
        // Hide mode makes the status bar translucent over the content, because the page draws the
        // whole screen.
        if (EXTRA_FULL_SCREEN_HIDE.equalsIgnoreCase(mShowTitle)) {
            // 隐藏标题栏模式(全屏)
            StatusBarUtils.setTranslucentForImageView(this, 0, null);
            StatusBarUtils.setDarkMode(this);
            binding.titleBar.setVisibility(View.GONE);
        } else {
            binding.titleBar.setVisibility(View.VISIBLE);
            // init title
            String titleString = (String) intent.getSerializableExtra(EXTRA_TITLE);
            if (!StringUtils2.isEmpty(titleString)) {
                binding.titleText.setText(titleString);
            }

            String titleBg = (String) intent.getSerializableExtra(EXTRA_TITLE_BG);
            if (!StringUtils2.isEmpty(titleBg)) {
                try {
                    StatusBarUtils.setColor(this, Color.parseColor(titleBg), 0);
                    binding.titleBar.setBackgroundColor(Color.parseColor(titleBg));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            String titleColor = (String) intent.getSerializableExtra(EXTRA_TITLE_COLOR);
            if (!StringUtils2.isEmpty(titleColor)) {
                try {
                    binding.titleText.setTextColor(Color.parseColor(titleColor));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The defaults differ: back is shown unless the extra is explicitly false, while close
            // is hidden unless it is explicitly true.
            if (intent.getBooleanExtra(EXTRA_SHOW_BACK, true)) {
                binding.backButton.setVisibility(View.VISIBLE);
            } else {
                binding.backButton.setVisibility(View.GONE);
            }

            boolean showWhiteBack = intent.getBooleanExtra("showBackWhite", false);
            binding.backButton.setImageResource(showWhiteBack ? R.mipmap.icon_nav_back_white : R.mipmap.icon_nav_back);

            if (intent.getBooleanExtra(EXTRA_SHOW_CLOSE, false)) {
                binding.closeButton.setVisibility(View.VISIBLE);
            } else {
                binding.closeButton.setVisibility(View.GONE);
            }
            // For example, showBack=false with showClose=false gives false, which hands
            // back-button visibility over to the history check in onPageFinished.
            mShowClose = binding.closeButton.getVisibility() == View.VISIBLE || binding.backButton.getVisibility() == View.VISIBLE;
        }
    }

    /**
     * Installs the chrome client (fullscreen video, title, file chooser) and the page client
     * (timing metrics, error page, scheme routing). It then lets media play without a user
     * gesture.
     */
    private void initWebView() {
        webView = binding.webView;
        webView.setWebChromeClient(new WebChromeClient() {
            @SuppressLint("SourceLockedOrientationActivity")
            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                // A hide request with nothing showing is ignored. This happens, for example, after
                // a second show request was refused and answered directly.
                if (mCustomView == null) {
                    return;
                }
                // 退出全屏的时候隐藏视频框,显示webview
                mCustomView.setVisibility(View.GONE);
                binding.fullscreenContainer.removeView(mCustomView);
                mCustomView = null;
                binding.fullscreenContainer.setVisibility(View.GONE);
                // A failure in the page's callback is swallowed so that the layout below is still
                // restored.
                try {
                    mCustomViewCallback.onCustomViewHidden();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                binding.contentLayout.setVisibility(View.VISIBLE);
                // The title bar comes back only outside hide mode, which matches the visibility
                // initTitle set.
                if (!EXTRA_FULL_SCREEN_HIDE.equalsIgnoreCase(mShowTitle)) {
                    binding.titleBar.setVisibility(View.VISIBLE);
                }
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                // Always forces portrait, whatever orientation was in effect before fullscreen
                // began.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                LogUtil.v(TAG, "onProgressChanged - newProgress: %d", newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                LogUtil.v(TAG, "onReceivedTitle - title: %s", title);
                if (StringUtils2.isEmpty(title)) {
                    return;
                }
                // Titles that look like file names, such as "index.html", are ignored, which keeps
                // the title from the Intent or from the previous page.
                if (title.endsWith(".htm") || title.endsWith(".html")) {
                    return;
                }
                binding.titleText.setText(title);
            }

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                // 已经在全屏播放时, 直接结束新的自定义视图
                if (mCustomView != null) {
                    callback.onCustomViewHidden();
                    return;
                }
                // 横向的时候隐藏标题,显示自定义视图 留出空间给视频试图
                binding.titleBar.setVisibility(View.GONE);
                binding.contentLayout.setVisibility(View.GONE);
                mCustomView = view;
                mCustomView.setVisibility(View.VISIBLE);
                mCustomViewCallback = callback;
                binding.fullscreenContainer.addView(mCustomView);
                binding.fullscreenContainer.setVisibility(View.VISIBLE);
                binding.fullscreenContainer.bringToFront();
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }

            @Override
            public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                //-------存储权限校验
                RequestPermissionHelper.INSTANCE.requestStoragePermissionActivity(X5WebActivity.this, null,
                        (Permission permission) -> {
                            if (permission.granted) {
                                if (mUploadMessage != null) {
                                    mUploadMessage.onReceiveValue(null);
                                }
                                mUploadMessage = filePathCallback;

                                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                intent.addCategory(Intent.CATEGORY_OPENABLE);
                                // The chooser asks for a single openable image, so
                                // onActivityResult hands back at most one URI.
                                intent.setType("image/*");
                                startActivityForResult(Intent.createChooser(intent, getString(R.string.dialog_title_choose_file)), REQ_CODE_CHOOSE_FILE);
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                // Denied permission without ask never again
                                filePathCallback.onReceiveValue(null);
                                ToastUtils.showToast(getString(R.string.taurus_need_permission, getString(R.string.permission_write_external_storage)));
                            } else {
                                // Denied permission with ask never again
                                filePathCallback.onReceiveValue(null);
                                PermissionDialogs.showPermissionDialog(X5WebActivity.this, getString(R.string.taurus_need_permission, getString(R.string.permission_write_external_storage)));
                            }
                            return null;
                        });
                // Returning true takes ownership of filePathCallback. It is answered later in
                // onActivityResult, or with null at once if permission is denied.
                return true;
            }
        });
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                LogUtil.v(TAG, "onLoadResource - url: %s", url);
            }

            @Override
            public void onPageCommitVisible(WebView view, String url) {
                // Time from activity creation to the first paint of this page.
                // monitorLoadH5Visible drops it unless this is the first page and mLastLoadUrl is
                // a network URL.
                long loadCost = System.currentTimeMillis() - mPageStartTime;
                monitorLoadH5Visible(loadCost);
                super.onPageCommitVisible(view, url);
                // The error page may have shown the title bar in hide mode. Once content paints
                // and the web view is visible again, the bar is hidden again.
                if (EXTRA_FULL_SCREEN_HIDE.equalsIgnoreCase(mShowTitle) && webView.getVisibility() == View.VISIBLE) {
                    binding.titleBar.setVisibility(View.GONE);
                    binding.titleDivider.setVisibility(View.GONE);
                }
                LogUtil.v(TAG, "onPageCommitVisible - url: %s", url);
                binding.loadingView.setVisibility(View.GONE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                long loadCost = System.currentTimeMillis() - mPageStartTime;
                // 3000 ms threshold. A first page at 4200 ms reports both the overtime metric and,
                // if enabled, the load-time metric; one at 2500 ms reports only the load-time
                // metric.
                if (loadCost > 3000) {
                    monitorLoadOverTime(loadCost);
                }
                monitorLoadTime(loadCost);
                super.onPageFinished(view, url);
                LogUtil.v(TAG, "onPageFinished - url: %s", url);
                binding.loadingView.setVisibility(View.GONE);

                // Static listener shared by every instance. Null means nothing is listening.
                if (sWebViewPageFinishedListener != null) {
                    sWebViewPageFinishedListener.onPageFinished(X5WebActivity.this, url);
                }

                if (url.contains(SUBMIT_SUCCESS)) {
                    finish();
                }

                if (!mShowClose) {
                    binding.backButton.setVisibility(webView.canGoBack() ? View.VISIBLE : View.GONE);
                }
                // Set after the metric calls above so that the first page itself is still
                // reported.
                mFirstPageFlag = true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LogUtil.v(TAG, "onPageStarted - url: %s", url);
                webView.setVisibility(View.VISIBLE);
                // Kept for retry and metrics. A later onPageStarted for a new navigation
                // overwrites it.
                mLastLoadUrl = url;
            }

            // Older error callback, which comes without a request object. It is reported as a
            // main-frame resource error and passed to showErrorPage, which acts only when the URL
            // matches the current page.
            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                super.onReceivedError(webView, errorCode, description, failingUrl);
                long loadCost = System.currentTimeMillis() - mPageStartTime;
                monitorResourceError(errorCode, description, failingUrl, loadCost);
                showErrorPage(webView, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                // HTTP error statuses are only reported; they never replace the page with the
                // error layout.
                super.onReceivedHttpError(view, request, errorResponse);
                long loadCost = System.currentTimeMillis() - mPageStartTime;
                monitorHttpError(request, errorResponse, loadCost);
            }

            @Override

            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                LogUtil.v(TAG, "shouldOverrideUrlLoading - url: %s", url);
                // Null and http or https URLs stay in the web view. Any other scheme is handed to
                // the system, and returning true stops the web view from loading it.
                if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
                    // 正常处理, 由H5处理
                    return false;
                }

                // mailto links open a compose screen through ACTION_SENDTO. If no app handles it,
                // the user sees a toast.
                if (url.startsWith("mailto:")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        ToastUtils.showToast("打开邮箱失败");
                        LogUtil.w(TAG, "shouldOverrideUrlLoading - url: %s, Exception: %s", url, e);
                    }
                    return true;
                }

                // Other schemes, such as tel: or app links, open through ACTION_VIEW. When nothing
                // handles them the exception is only logged, and the web view still does not load
                // them.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    LogUtil.w(TAG, "shouldOverrideUrlLoading - url: %s, Exception: %s", url, e);
                }
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                long loadCost = System.currentTimeMillis() - mPageStartTime;
                monitorResourceError(request, error, loadCost);
                // Failures of sub-resources, such as a single image, are reported but never
                // replace the page.
                if (request.isForMainFrame()) {
                    showErrorPage(view, error.getErrorCode(), String.valueOf(error.getDescription()), request.getUrl()
                            .toString());
                }
            }

            // Shows the error layout only when the failing URL is the page currently loaded or
            // originally requested, or when no URL is given and the code is -12. Any other failure
            // leaves the page as it is.
            private void showErrorPage(WebView view, int errorCode, String description, String failingUrl) {
                if ((failingUrl != null && (failingUrl.equals(view.getUrl()) || failingUrl.equals(view.getOriginalUrl()))) || (failingUrl == null && errorCode == -12)) {
                    binding.loadingView.setVisibility(View.GONE);
                    binding.errorLayout.setVisibility(View.VISIBLE);
                    // Chooses server-error or no-network wording from connectivity at this moment,
                    // not at the time the request failed.
                    if (NetworkUtil.isNetworkAvailable(X5WebActivity.this)) {
                        binding.errorImage.setBackgroundResource(R.mipmap.ic_web_server_error);
                        binding.errorText.setText(getString(R.string.web_error_detail, errorCode, description));
                    } else {
                        binding.errorText.setText(R.string.web_error_no_network);
                        binding.errorImage.setBackgroundResource(R.mipmap.ic_web_disconnect);
                    }
                    // The web view is hidden behind the error layout; onPageStarted makes it
                    // visible again after a retry.
                    webView.setVisibility(View.GONE);
                    // In hide mode the title bar is restored here so that back and close stay
                    // reachable on the error screen.
                    if (binding.titleBar.getVisibility() == View.GONE) {
                        binding.titleBar.setVisibility(View.VISIBLE);
                        binding.titleDivider.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        webView.getSettings()
                .setMediaPlaybackRequiresUserGesture(false);
    }

    /**
     * Saves the image only after storage permission is granted. A plain denial shows a toast, and
     * a denial that will no longer prompt shows a settings dialog. Nothing is retried.
     */
    private void saveToAlbum(final String path) {
        //-------WRITE_EXTERNAL_STORAGE权限校验
        RequestPermissionHelper.INSTANCE.requestStoragePermissionActivity(this, null,
                (Permission permission) -> {
                    if (permission.granted) {
                        startSaveAlbum(path);
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        ToastUtils.showToast(getString(R.string.taurus_need_permission, getString(R.string.permission_write_external_storage)));
                    } else {
                        PermissionDialogs.showPermissionDialog(X5WebActivity.this, getString(R.string.taurus_need_permission, getString(R.string.permission_write_external_storage)));
                    }
                    return null;
                });
    }

    /**
     * Reports HTTP error statuses for any frame with type V_HTTP. A null request or response skips
     * reporting. Host and path pass through String.valueOf, so a missing part is sent as the text
     * "null".
     */
    private void monitorHttpError(WebResourceRequest request, WebResourceResponse response, long loadTime) {
        if (request == null || response == null) {
            return;
        }
        Uri url = request.getUrl();
        int statusCode = response.getStatusCode();
        boolean mainFrame = request.isForMainFrame();
        LogUtil.w(TAG, "monitorHttpError - url: %s, for_main_frame: %s, error: %s", url, mainFrame, statusCode);
        Map<String, String> params = new ArrayMap<>(7);
        params.put(K_URL, url.toString());
        params.put(K_HOST, String.valueOf(url.getHost()));
        params.put(K_PATH, String.valueOf(url.getPath()));
        params.put(K_CODE, String.valueOf(statusCode));
        params.put(K_MAIN_FRAME, String.valueOf(mainFrame));
        params.put(K_TYPE, V_HTTP);
        params.put(K_LOAD_TIME, String.valueOf(loadTime));
        AppReportLogger.monitor(METRIC_WEB_ERROR, params);
    }

    /**
     * Reports first-paint time only for the first page and only when the last started URL is a
     * network URL, so inline HTML and custom schemes are not counted.
     */
    private void monitorLoadH5Visible(long loadTime) {
        if (!URLUtil.isNetworkUrl(mLastLoadUrl)) {
            return;
        }
        // 跳转页面不计数
        if (mFirstPageFlag) {
            return;
        }
        URI uri = URI.create(mLastLoadUrl);
        Map<String, String> params = new ArrayMap<>(4);
        params.put(K_URL, mLastLoadUrl);
        params.put(K_HOST, String.valueOf(uri.getHost()));
        params.put(K_PATH, String.valueOf(uri.getPath()));
        params.put(K_LOAD_TIME, String.valueOf(loadTime));
        AppReportLogger.monitor(METRIC_PAGE_COMMIT_VISIBLE, params);
    }

    /**
     * Same guards as monitorLoadH5Visible. It is called only for loads over 3000 ms.
     */
    private void monitorLoadOverTime(long loadTime) {
        if (!com.tencent.smtt.sdk.URLUtil.isNetworkUrl(mLastLoadUrl)) {
            return;
        }
        // 跳转页面不计数
        if (mFirstPageFlag) {
            return;
        }
        URI uri = URI.create(mLastLoadUrl);
        Map<String, String> params = new ArrayMap<>(4);
        params.put(K_URL, mLastLoadUrl);
        params.put(K_HOST, String.valueOf(uri.getHost()));
        params.put(K_PATH, String.valueOf(uri.getPath()));
        params.put(K_LOAD_TIME, String.valueOf(loadTime));
        AppReportLogger.monitor(METRIC_WEB_TIME_TOO_LONG, params);
    }

    private void monitorLoadTime(long loadTime) {
        if (!com.tencent.smtt.sdk.URLUtil.isNetworkUrl(mLastLoadUrl)) {
            return;
        }
        // 跳转页面不计数
        if (mFirstPageFlag) {
            return;
        }
        // 页面加载时间上报,依赖这个配置开关
        if (!RemoteConfigProxy.getBoolean("enable_track_load_time", false)) {
            return;
        }
        URI uri = URI.create(mLastLoadUrl);
        Map<String, String> params = new ArrayMap<>(4);
        params.put(K_URL, mLastLoadUrl);
        params.put(K_HOST, String.valueOf(uri.getHost()));
        params.put(K_PATH, String.valueOf(uri.getPath()));
        params.put(K_LOAD_TIME, String.valueOf(loadTime));
        AppReportLogger.monitor(METRIC_WEB_TIME_LOAD, params);
    }

    /**
     * Variant for the older callback, which has no request object. The frame is always recorded as
     * main, and host and path are not split out.
     */
    private void monitorResourceError(int errorCode, String description, String failingUrl, long loadTime) {
        boolean mainFrame = true;
        LogUtil.w(TAG, "monitorResourceError - url: %s, errorCode: %d, description: %s", failingUrl, errorCode, description);
        Map<String, String> params = new ArrayMap<>(6);
        params.put(K_URL, failingUrl);
        params.put(K_CODE, String.valueOf(errorCode));
        params.put(K_DESCRIPTION, description);
        params.put(K_MAIN_FRAME, String.valueOf(mainFrame));
        params.put(K_LOAD_TIME, String.valueOf(loadTime));
        params.put(K_TYPE, V_RES);
        AppReportLogger.monitor(METRIC_WEB_ERROR, params);
    }

    /**
     * A null request or error skips reporting. Unlike the older variant, this records the real
     * main-frame flag along with host and path.
     */
    private void monitorResourceError(WebResourceRequest request, WebResourceError error, long loadTime) {
        if (request == null || error == null) {
            return;
        }
        Uri url = request.getUrl();
        LogUtil.w(TAG, "monitorResourceError - url: %s, for_main_frame: %s, errorCode: %d, description: %s", url, request.isForMainFrame(), error.getErrorCode(), error.getDescription());
        Map<String, String> params = new ArrayMap<>(8);
        params.put(K_URL, url.toString());
        params.put(K_HOST, String.valueOf(url.getHost()));
        params.put(K_PATH, String.valueOf(url.getPath()));
        params.put(K_CODE, String.valueOf(error.getErrorCode()));
        params.put(K_DESCRIPTION, error.getDescription()
                .toString());
        params.put(K_MAIN_FRAME, String.valueOf(request.isForMainFrame()));
        params.put(K_TYPE, V_RES);
        params.put(K_LOAD_TIME, String.valueOf(loadTime));
        AppReportLogger.monitor(METRIC_WEB_ERROR, params);
    }

    /**
     * Native back order: hand the press to the page when deal-back is set; do nothing while the
     * back button is hidden; otherwise step back in history, and with no history use the base
     * class's back handling. For example, with deal_back false, the back button shown and two
     * pages of history, one press goes back a page.
     */
    private void onBackByNative() {
        if (mDealBack) {
            callH5Back(ACTION_CLOSE);
        } else if (binding.backButton.getVisibility() == View.GONE) {
            // 返回按钮隐藏时不处理返回
        } else if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Network URLs are fetched through Glide. Anything else is treated as base64 image data, with
     * any data-URL prefix cut off at BASE_64_DIVIDE. The bitmap is written as a quality-100 JPEG.
     */
    private void startSaveAlbum(String imageUrl) {
        CustomTarget<Bitmap> customTarget = new CustomTarget<Bitmap>() {
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                ToastUtils.showToast(R.string.save_img_fail);
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // A media entry is created first under relative path "ACME", named from the
                // current millisecond time. The bitmap is then written to that entry's URI, and a
                // failure at either step shows the save-failed toast.
                final MediaStoreResult storeResult = MediaStoreHelper.mediaStoreHandle(X5WebActivity.this, MediaStoreOption.build(builder -> {
                    MediaInsert mediaInsert = new MediaInsert();
                    mediaInsert.setRelativePath("ACME");
                    mediaInsert.setMediaName("acme_" + System.currentTimeMillis() + ".jpg");
                    builder.setMediaInsert(mediaInsert);
                    return null;
                }));
                if (storeResult.getMediaInsertResult() != null && storeResult.getMediaInsertResult()
                        .getMediaStoreStatus()) {
                    FileSaveResult fileSaveResult = FileManager.saveBitmapUri(X5WebActivity.this, resource, storeResult.getMediaInsertResult()
                            .getUri(), 100, Bitmap.CompressFormat.JPEG);
                    if (fileSaveResult.getSaveStatus() != null && fileSaveResult.getSaveStatus()) {
                        ToastUtils.showToast(R.string.save_img_success);
                    } else {
                        ToastUtils.showToast(R.string.save_img_fail);
                    }
                } else {
                    ToastUtils.showToast(R.string.save_img_fail);
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        };
        if (com.tencent.smtt.sdk.URLUtil.isNetworkUrl(imageUrl)) {
            GlideImageLoader.loadBitmap(this, imageUrl, customTarget, false, false);
        } else {
            if (imageUrl.contains(BASE_64_DIVIDE)) {
                String[] imageUrlResult = imageUrl.split(BASE_64_DIVIDE);
                // Index 1 is the text after the first "base64," marker.
                imageUrl = imageUrlResult[1];
            }
            GlideImageLoader.loadBase64ToBitmap(this, imageUrl, customTarget);
        }
    }

    /**
     * Launches WebActivity with the URL and title extras. With no activity context it uses the
     * application context and adds FLAG_ACTIVITY_NEW_TASK, which Android requires when starting an
     * activity from outside an activity.
     */
    @Deprecated
    public static void startWithUrl(Context context, String url, String title) {
        if (!(context instanceof Activity)) {
            context = AppContext.getContext();
        }
        Intent intent = new Intent();
        intent.setClass(context, WebActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }

    /**
     * 调用H5的回退方法, 通知原生点击了物理的返回按钮或点击了x按钮.
     */
    public void callH5Back(String actionType) {
        // Sends actionType as the single argument to the page handler "page.onClose".
        webView.callHandler("page.onClose", new Object[]{actionType});
    }

    /**
     * 初始化根布局
     *
     * @return 布局layout的id
     */
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_web_x5;
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        Intent intent = getIntent();
        String url = (String) intent.getSerializableExtra(EXTRA_URL);
        String urlData = intent.getStringExtra(EXTRA_URL_DATA);
        // The URL extra is required even when inline HTML is supplied. An empty value finishes the
        // activity before the title or the loading view are set up.
        if (StringUtils3.isEmpty(url)) {
            finish();
            return;
        }
        initTitle(intent);
        // 防止webview字体变化
        webView.getSettings()
                .setTextZoom(100);
        // The loading view stays up until first paint, page finish or the error page hides it.
        binding.loadingView.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(urlData)) {
            // Inline HTML is loaded with a null base URL, as UTF-8 text/html.
            loadUrlData(urlData);
        } else {
            loadUrl(url);
        }
    }

    @Override
    public void initLiveEventBus() {
        super.initLiveEventBus();
        // Observed with this activity as lifecycle owner, so the latest posted value decides
        // whether image saving is offered.
        RouterFacade.get("DISABLE_SAVE_IMAGE", Boolean.class)
                .observe(this, disableSaveImage -> mDisableSaveImage = disableSaveImage);
    }

    /**
     * 初始化ViewModel的id
     *
     * @return 绑定变量的id
     */
    @Override
    public int initVariableId() {
        return TrainingStates.STATE_IDLE;
    }

    /**
     * 初始化界面观察者的监听
     */
    @Override
    public void initViewObservable() {
        // A page-registered onBackPress wins. Otherwise deal-back sends close to the page, or else
        // onBackPressed runs, which checks the side-swipe takeover first.
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mJSTitle == null || StringUtils2.isEmpty(mJSTitle.onBackPress)) {
                    if (mDealBack) {
                        callH5Back(ACTION_CLOSE);
                        return;
                    }
                    onBackPressed();
                    return;
                }
                webView.callHandler(mJSTitle.onBackPress);
            }
        });

        // Close either finishes at once or defers to the page; unlike back, it never consults the
        // page history.
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mJSTitle == null || StringUtils2.isEmpty(mJSTitle.onClosePress)) {
                    if (mDealBack) {
                        callH5Back(ACTION_CLOSE);
                        return;
                    }
                    finish();
                } else {
                    webView.callHandler(mJSTitle.onClosePress);
                }
            }
        });

        binding.retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the error layout and reloads the last started URL rather than the original
                // extra.
                binding.errorLayout.setVisibility(View.GONE);
                binding.loadingView.setVisibility(View.VISIBLE);
                webView.loadUrl(mLastLoadUrl);
            }
        });

        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View arg0) {
                // Only image hits offer saving. Every path returns false, which leaves the web
                // view's own long-press handling in place.
                WebView.HitTestResult result = webView.getHitTestResult();
                if (result.getType() == WebView.HitTestResult.IMAGE_TYPE || result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    // 禁止保存图片时不处理长按
                    if (mDisableSaveImage) {
                        return false;
                    }
                    // For image hits the extra holds the image source, which can be a network URL
                    // or a data URL; startSaveAlbum handles both.
                    final String imageUrl = result.getExtra();
                    // 保存图片
                    if (StringUtils2.isEmpty(imageUrl)) {
                        return false;
                    }
                    AlertDialog alertDialog = new AlertDialog.Builder(X5WebActivity.this).setTitle(R.string.save_image_title)
                            .setNegativeButton(R.string.cancel, (dialog, which) -> {
                                // 取消
                                dialog.dismiss();
                            })
                            .setPositiveButton(R.string.ensure, (dialog, which) -> {
                                // 保存
                                saveToAlbum(imageUrl);
                                dialog.dismiss();
                            })
                            .create();
                    alertDialog.show();
                }
                return false;
            }
        });
    }

    @Override
    public void initViewWithHand() {
        super.initViewWithHand();
        // Content debugging is turned off before initWebView installs the clients.
        X5WebView.setWebContentsDebuggingEnabled(false);
        initWebView();
    }

    protected void loadUrl(String url) {
        webView.loadUrl(url);
    }

    protected void loadUrlData(String url) {
        webView.loadDataWithBaseURL(null, url, "text/html", "UTF-8", null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            //判断activity是否非空
            if (ObjectUtils.isNull(this)) {
                return;
            }
            switch (requestCode) {
                case REQ_CODE_CHOOSE_FILE:
                    if (mUploadMessage == null) {
                        return;
                    }

                    Uri uri = null;

                    // A cancelled pick or missing data gives null, which tells the page nothing
                    // was chosen. The callback is then cleared so it cannot be answered twice.
                    if (data != null && resultCode == Activity.RESULT_OK) {
                        uri = data.getData();
                    }
                    mUploadMessage.onReceiveValue(uri == null ? null : new Uri[]{uri});

                    mUploadMessage = null;
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppReportLogger.logE(TAG, "onActivityResult Exception e.getMessage = " + e.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        // While side-swipe is taken over, every back press, including the back button's fallback,
        // goes to sideslipCmd, or is ignored when no command is set.
        if (disableSideslip) {
            if (sideslipCmd != null) {
                webView.callHandler(sideslipCmd);
            }
            return;
        }
        if (mJSTitle != null && mJSTitle.onBackPress != null) {
            webView.callHandler(mJSTitle.onBackPress);
        } else {
            onBackByNative();
        }
    }

    @SuppressLint("SwitchIntDef")
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        try {
            super.onConfigurationChanged(newConfig);
            // Portrait shows the status bar and landscape hides it, by swapping FLAG_FULLSCREEN
            // and FLAG_FORCE_NOT_FULLSCREEN.
            switch (newConfig.orientation) {
                case Configuration.ORIENTATION_PORTRAIT:
                    // 显示StatusBar
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                    break;
                case Configuration.ORIENTATION_LANDSCAPE:
                    // 隐藏StatusBar
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The timer starts before super.onCreate, so view setup and the page load both count
        // toward every measured time.
        mPageStartTime = System.currentTimeMillis();
        mFirstPageFlag = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Drops references to the page's title settings and the fullscreen view as the activity is
        // destroyed.
        mJSTitle = null;
        mCustomView = null;
        mCustomViewCallback = null;
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Tells the page about pause and resume through the handlers "app.onPause" and
        // "app.onResume".
        webView.callHandler("app.onPause");
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.callHandler("app.onResume");
    }

    /**
     * Applies title settings from the page. Null clears mJSTitle, so back and close return to
     * native handling, but the bar keeps its current text, colour and buttons.
     */
    public void setJSTitle(JSTitle jsTitle) {
        mJSTitle = jsTitle;
        if (mJSTitle != null) {
            if (mJSTitle.text != null) {
                binding.titleText.setText(mJSTitle.text);
            }
            // A colour that fails to parse is caught, leaving the current bar background.
            if (mJSTitle.backgroundColor != null) {
                try {
                    binding.titleBar.setBackgroundColor(Color.parseColor(mJSTitle.backgroundColor));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (mJSTitle.isThemeLight()) {
                StatusBarUtils.setDarkMode(this);
            } else {
                StatusBarUtils.setLightMode(this);
            }

            // The buttons are cleared and rebuilt on every call, so each call replaces the
            // previous set rather than adding to it.
            binding.rightButtonLayout.removeAllViews();
            if (!CollectionUtils.isEmpty(mJSTitle.buttons)) {
                binding.rightButtonLayout.setVisibility(View.VISIBLE);
                createRightTitle(mJSTitle);
            } else {
                binding.rightButtonLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Public entry into the native back order. It skips the side-swipe and page-handler checks
     * that onBackPressed performs.
     */
    public void setOnPressBack() {
        onBackByNative();
    }
}
