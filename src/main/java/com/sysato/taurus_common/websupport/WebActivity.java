/*
 * Shows a web page in a bridge-enabled WebView with a native title bar that is set up from intent
 * extras and can later be reshaped by the page through setJSTitle. initData checks for a URL,
 * applies the title options and WebView settings, and then loads either the URL or inline HTML.
 * The WebViewClient and WebChromeClient built at the bottom of the class share fields with the
 * rest of the activity (mLastLoadUrl, mFirstPageFlag, mCustomView, mUploadMessage) and switch
 * between the loading, error, page and full-screen views. Back and close presses go either to
 * named page handlers through callHandler or to native navigation. Load durations and errors are
 * reported as tagged metrics, timed from mPageStartTime, which onCreate sets.
 */
package com.sysato.taurus_common.websupport;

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
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.sysato.taurus_common.websupport.listener.WebViewPageFinishedListener;
import unnamed.SafeClickListener2;
import com.sysato.utils.NetworkUtil;

import java.net.URI;

import unnamed.AppContext;
import unnamed.AppLog;
import unnamed.AppReportLogger;
import unnamed.BR;
import unnamed.CollectionUtils;
import unnamed.DensityUtils;
import unnamed.FileManager;
import unnamed.FileSaveResult;
import unnamed.GlideImageLoader;
import unnamed.MediaInsert;
import unnamed.MediaStoreHelper;
import unnamed.MediaStoreOption;
import unnamed.MediaStoreResult;
import unnamed.ObjectUtils;
import unnamed.PermissionDialogs;
import unnamed.RemoteConfigProxy;
import unnamed.RouterFacade;
import unnamed.StatusBarUtils;
import unnamed.StringUtils2;
import unnamed.StringUtils3;
import unnamed.WebActivityBinding;

import wendu.dsbridge.DWebView;

/**
 * The base view model is used as is, and every view here is reached through the generated binding
 * field.
 */
public class WebActivity extends BaseActivity<WebActivityBinding, BaseViewModel> {

    /**
     * Intent extra keys read by initData and initTitle. EXTRA_URL, EXTRA_TITLE, EXTRA_TITLE_BG and
     * EXTRA_TITLE_COLOR are read with getSerializableExtra, which also returns String values
     * stored with putExtra.
     */
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_URL_DATA = "urlData";
    public static final String EXTRA_SHOW_BACK = "showBack";
    public static final String EXTRA_SHOW_CLOSE = "showClose";
    public static final String EXTRA_DEAL_BACK = "deal_back";
    /**
     * If this extra equals EXTRA_FULL_SCREEN_HIDE (compared ignoring case), the title bar is
     * hidden and the status bar made translucent. Any other value, or no value, keeps the bar. The
     * page callbacks compare against the same literal "1".
     */
    public final static String EXTRA_FULL_SCREEN = "fullscreen";
    public final static String EXTRA_FULL_SCREEN_HIDE = "1";
    public final static String EXTRA_TITLE_COLOR = "titleColor";
    public final static String EXTRA_TITLE_BG = "titleBg";
    /**
     * EXTRA_RIGHT_TITLE is the text shown in textViewFirst. EXTRA_RIGHT_TITLE_URI is read only
     * when that text is tapped, and it is opened through the router.
     */
    public final static String EXTRA_RIGHT_TITLE = "right_title";
    public final static String EXTRA_RIGHT_TITLE_URI = "right_title_url";

    /**
     * Sent as the only argument to the page.onClose handler whenever back or close is handed to
     * the page.
     */
    public static final String ACTION_CLOSE = "close";
    /**
     * When a finished page URL contains this fragment, the activity finishes.
     */
    public static final String SUBMIT_SUCCESS = "#/success";
    public static final String LOGIN_ERROR = "#/login-error";
    /**
     * In startSaveAlbum, only the text after this marker is decoded, e.g.
     * "data:image/png;base64,AAAA" becomes "AAAA".
     */
    public static final String BASE_64_DIVIDE = "base64,";

    private static final String TAG = "WebActivity";
    /**
     * Request code that marks the file chooser result in onActivityResult.
     */
    public static final int REQ_CODE_CHOOSE_FILE = 1;
    public static final int REQ_CODE_REQUEST_PERMISSION = 2;

    /**
     * Set in onPageStarted and stays null until a page starts. The retry button reloads it and the
     * load metrics report it.
     */
    private String mLastLoadUrl = null;
    /**
     * Raw value of the full-screen extra. The page callbacks check it again so the title bar stays
     * hidden in that mode.
     */
    private String mShowTitle;

    /**
     * Set by setJSTitle. Its onBackPress and onClosePress handler names, when present, take
     * priority over native back and close.
     */
    private JSTitle mJSTitle;
    /**
     * True if the back or close button is visible after initTitle. When false, onPageFinished
     * shows the back button only while the WebView has history.
     */
    private boolean mShowClose = true;
    /**
     * When true, back and close are not handled natively but sent to the page as page.onClose with
     * ACTION_CLOSE.
     */
    private boolean mDealBack = false;

    /**
     * Updated through the "DISABLE_SAVE_IMAGE" event observed in initLiveEventBus. While true,
     * long-pressing an image shows no save dialog.
     */
    private boolean mDisableSaveImage = false;

    /**
     * File chooser callback waiting for a result. It is answered once, in onActivityResult or with
     * null when replaced, and then cleared.
     */
    private ValueCallback<Uri[]> mUploadMessage;

    /**
     * The full-screen view and its callback from onShowCustomView. Both are non-null only while
     * that view is shown.
     */
    private View mCustomView;
    private WebChromeClient.CustomViewCallback mCustomViewCallback;

    /**
     * False until the first onPageFinished. The three load metrics report only while it is false,
     * so only the first load, timed from onCreate, is measured.
     */
    private boolean mFirstPageFlag = false;

    /**
     * When disableSideslip is true, onBackPressed does no native navigation and only calls the
     * page handler named by sideslipCmd, if that name is set.
     */
    public boolean disableSideslip = false;
    public String sideslipCmd = null;

    /**
     * Static, so a single listener hears onPageFinished from every instance of this activity and
     * stays referenced until it is replaced.
     */
    public static WebViewPageFinishedListener sWebViewPageFinishedListener;

    /**
     * Appends a 24dp square icon, loaded from btn.content, with a 20dp right margin. Tapping it
     * calls the page handler named by btn.onPress with no arguments.
     */
    private void addRightBtnImg(JSTitleRightBtn btn) {
        int margin = DensityUtils.dp2px(this, 20);
        int img_ = DensityUtils.dp2px(this, 24);
        LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(img_, img_);
        ImageView btnImg = new ImageView(this);

        GlideImageLoader.loadDefault(btnImg, btn.content, -1, -1, 0, false, null);

        btnImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.webView.callHandler(btn.onPress, new Object[0]);
            }
        });
        itemParams.gravity = Gravity.CENTER_VERTICAL;
        itemParams.rightMargin = margin;
        binding.linearLayoutSecond.addView(btnImg, itemParams);

    }

    /**
     * Appends bold 14sp text with a 20dp right margin. Tapping it calls the page handler named by
     * btn.onPress.
     */
    private void addRightBtnText(JSTitleRightBtn btn) {
        LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        int margin = DensityUtils.dp2px(this, 20);
        TextView btnText = new TextView(this);
        btnText.setTextSize(14);
        btnText.getPaint().setFakeBoldText(true);
        btnText.setText(btn.content);
        // Color.parseColor throws on a string it cannot parse, such as "red1". The exception is
        // caught and the text keeps its default color.
        try {
            if (!StringUtils2.isEmpty(btn.color)) {
                btnText.setTextColor(Color.parseColor(btn.color));
            } else {
                btnText.setTextColor(ContextCompat.getColor(this, R.color.c_text_on_secondary));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        btnText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.webView.callHandler(btn.onPress, new Object[0]);
            }
        });
        itemParams.rightMargin = margin;
        binding.linearLayoutSecond.addView(btnText, itemParams);
    }

    /**
     * Buttons are added in list order. A button with empty content or empty onPress is skipped,
     * and one that is neither text nor image adds nothing.
     */
    private void createRightTitle(JSTitle title) {
        for (JSTitleRightBtn btn : title.buttons) {
            if (StringUtils2.isEmpty(btn.content) || StringUtils2.isEmpty(btn.onPress)) {
                continue;
            }

            if (btn.isText()) {
                addRightBtnText(btn);
            } else if (btn.isImage()) {
                addRightBtnImg(btn);
            }
        }
    }

    /**
     * Applies the title options from the launch intent. It must run before the page loads, because
     * the WebView callbacks read mShowTitle and mShowClose.
     */
    private void initTitle(Intent data) {

        // Read before the full-screen early return, so forwarding back to the page works in both
        // modes.
        mDealBack = data.getBooleanExtra(EXTRA_DEAL_BACK, false);

        String topTitle = data.getStringExtra(EXTRA_RIGHT_TITLE);

        if (!StringUtils2.isEmpty(topTitle)) {
            binding.textViewFirst.setText(topTitle);
            binding.textViewFirst.setVisibility(View.VISIBLE);
            binding.textViewFirst.setOnClickListener(new SafeClickListener2() {
                @Override
                protected void onSafeClick() {
                    // The URI is read from the same intent at tap time. If it is empty the tap
                    // does nothing.
                    String actionUrl = data.getStringExtra(EXTRA_RIGHT_TITLE_URI);
                    if (!StringUtils2.isEmpty(actionUrl)) {
                        TaurusRouter.Companion.open(WebActivity.this, actionUrl);
                    }
                }
            });
        }

        mShowTitle = data.getStringExtra(EXTRA_FULL_SCREEN);

        // The full-screen branch returns early, so the title text, colors and back/close setup are
        // skipped and mShowClose stays true.
        if (EXTRA_FULL_SCREEN_HIDE.equalsIgnoreCase(mShowTitle)) {
            StatusBarUtils.setTranslucentForImageView(WebActivity.this, 0, null);
            StatusBarUtils.setDarkMode(WebActivity.this);
            binding.relativeLayoutFirst.setVisibility(View.GONE);
            return;
        } else {
            binding.relativeLayoutFirst.setVisibility(View.VISIBLE);
        }
        String title = (String) data.getSerializableExtra(EXTRA_TITLE);
        if (!StringUtils2.isEmpty(title)) {
            binding.textViewThird.setText(title);
        }

        // The same color is used for the status bar and the title background, e.g. "#FF3366" for
        // both. If parsing fails, the status bar call throws first and neither color is applied.
        String titleBg = (String) data.getSerializableExtra(EXTRA_TITLE_BG);
        if (!StringUtils2.isEmpty(titleBg)) {
            try {
                StatusBarUtils.setColor(WebActivity.this, Color.parseColor(titleBg), 0);
                binding.relativeLayoutFirst.setBackgroundColor(Color.parseColor(titleBg));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        String titleColor = (String) data.getSerializableExtra(EXTRA_TITLE_COLOR);
        if (!StringUtils2.isEmpty(titleColor)) {
            try {
                binding.textViewThird.setTextColor(Color.parseColor(titleColor));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The back button is shown by default and the close button hidden by default. The untyped
        // "showBackWhite" extra chooses the white back icon.
        boolean showBack = data.getBooleanExtra(EXTRA_SHOW_BACK, true);
        if (showBack) {
            binding.imageViewFirst.setVisibility(View.VISIBLE);
        } else {
            binding.imageViewFirst.setVisibility(View.GONE);
        }
        boolean showBackWhite = data.getBooleanExtra("showBackWhite", false);
        binding.imageViewFirst.setImageResource(showBackWhite ? R.mipmap.icon_nav_back_white : R.mipmap.icon_nav_back);
        if (data.getBooleanExtra(EXTRA_SHOW_CLOSE, false)) {
            binding.imageViewSecond.setVisibility(View.VISIBLE);
        } else {
            binding.imageViewSecond.setVisibility(View.GONE);
        }
        // Computed from the visibility just set above, so it reflects the extras after this method
        // has applied them.
        mShowClose = binding.imageViewSecond.getVisibility() == View.VISIBLE || binding.imageViewFirst.getVisibility() == View.VISIBLE;
    }

    /**
     * Settings are applied before the clients are attached and before any load in initData.
     */
    private void initWebView() {
        initWebviewSetting();
        binding.webView.setWebChromeClient(onChromeEvent());
        binding.webView.setWebViewClient(onWebViewEvent());
    }

    /**
     * Lets pages open extra windows, including from script without a gesture, allows mixed HTTP
     * and HTTPS content in compatibility mode, and lets media play without a user gesture.
     */
    private void initWebviewSetting() {

        binding.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        binding.webView.getSettings().setSupportMultipleWindows(true);
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.webView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        binding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        binding.webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
    }

    /**
     * Reports an HTTP error status as a METRIC_WEB_ERROR event of type V_HTTP. If the request or
     * response is null, nothing is reported. A missing host or path is sent as the string "null".
     */
    private void monitorHttpError(WebResourceRequest request, WebResourceResponse response, long loadTime) {
        if (request == null || response == null) {
            return;
        }
        final Uri uri = request.getUrl();
        final int statusCode = response.getStatusCode();
        final boolean forMainFrame = request.isForMainFrame();

        AppLog.w(TAG, "monitorHttpError - url: %s, for_main_frame: %s, error: %s", uri, forMainFrame, statusCode);

        final ArrayMap<String, String> tags = new ArrayMap<>(7);

        tags.put(K_URL, uri.toString());
        tags.put(K_HOST, String.valueOf(uri.getHost()));
        tags.put(K_PATH, String.valueOf(uri.getPath()));
        tags.put(K_CODE, String.valueOf(statusCode));
        tags.put(K_MAIN_FRAME, String.valueOf(forMainFrame));
        tags.put(K_TYPE, V_HTTP);
        tags.put(K_LOAD_TIME, String.valueOf(loadTime));

        AppReportLogger.monitor(METRIC_WEB_ERROR, tags);
    }

    /**
     * Reports only for http or https URLs and only before the first page has finished. The
     * duration is measured from onCreate, not from the start of the page.
     */
    private void monitorLoadH5Visible(long loadTime) {
        if (!URLUtil.isNetworkUrl(mLastLoadUrl)) {
            return;
        }
        if (mFirstPageFlag) {
            return;
        }
        final URI uri = URI.create(mLastLoadUrl);

        final ArrayMap<String, String> tags = new ArrayMap<>(4);

        tags.put(K_URL, mLastLoadUrl);
        tags.put(K_HOST, String.valueOf(uri.getHost()));
        tags.put(K_PATH, String.valueOf(uri.getPath()));
        tags.put(K_LOAD_TIME, String.valueOf(loadTime));

        AppReportLogger.monitor(METRIC_PAGE_COMMIT_VISIBLE, tags);
    }

    /**
     * Called from onPageFinished only when the load took longer than 3000 ms. It uses the same URL
     * and first-page checks as the other load metrics.
     */
    private void monitorLoadOverTime(long loadTime) {
        if (!URLUtil.isNetworkUrl(mLastLoadUrl)) {
            return;
        }
        if (mFirstPageFlag) {
            return;
        }
        final URI uri = URI.create(mLastLoadUrl);

        final ArrayMap<String, String> tags = new ArrayMap<>(4);

        tags.put(K_URL, mLastLoadUrl);
        tags.put(K_HOST, String.valueOf(uri.getHost()));
        tags.put(K_PATH, String.valueOf(uri.getPath()));
        tags.put(K_LOAD_TIME, String.valueOf(loadTime));

        AppReportLogger.monitor(METRIC_WEB_TIME_TOO_LONG, tags);
    }

    /**
     * Also gated by the remote config flag "enable_track_load_time", which defaults to false, so
     * the duration is reported only when that flag is on.
     */
    private void monitorLoadTime(long loadTime) {
        if (!com.tencent.smtt.sdk.URLUtil.isNetworkUrl(mLastLoadUrl)) {
            return;
        }
        if (mFirstPageFlag) {
            return;
        }

        if (RemoteConfigProxy.getBoolean("enable_track_load_time", false)) {

            final URI uri = URI.create(mLastLoadUrl);

            final ArrayMap<String, String> tags = new ArrayMap<>(4);

            tags.put(K_URL, mLastLoadUrl);
            tags.put(K_HOST, String.valueOf(uri.getHost()));
            tags.put(K_PATH, String.valueOf(uri.getPath()));
            tags.put(K_LOAD_TIME, String.valueOf(loadTime));

            AppReportLogger.monitor(METRIC_WEB_TIME_LOAD, tags);
        }
    }

    /**
     * Handles the older error callback, which gives no request object. Main frame is always
     * reported as true, and host and path are not sent.
     */
    private void monitorResourceError(int errorCode, String description, String failingUrl, long loadTime) {

        AppLog.w(TAG, "monitorResourceError - url: %s, errorCode: %d, description: %s", failingUrl, errorCode, description);

        final ArrayMap<String, String> tags = new ArrayMap<>(6);
        tags.put(K_URL, failingUrl);
        tags.put(K_CODE, String.valueOf(errorCode));
        tags.put(K_DESCRIPTION, description);
        tags.put(K_MAIN_FRAME, Boolean.TRUE.toString());
        tags.put(K_LOAD_TIME, String.valueOf(loadTime));
        tags.put(K_TYPE, V_RES);

        AppReportLogger.monitor(METRIC_WEB_ERROR, tags);
    }

    /**
     * Native back order: hand back to the page if mDealBack is set, then do nothing if the back
     * button is hidden, then go back in WebView history, and only then close the activity.
     */
    private void onBackByNative() {
        if (mDealBack) {
            callH5Back(ACTION_CLOSE);
            return;
        }
        if (binding.imageViewFirst.getVisibility() == View.GONE) {
            return;
        }
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Requests storage permission and saves only if it is granted. The lambda returns null as the
     * value the callback must return.
     */
    private void saveToAlbum(final String imgUrl) {
        RequestPermissionHelper.INSTANCE.requestStoragePermissionActivity(this, null, requestPermissionModel -> {
            if (requestPermissionModel.granted) {
                startSaveAlbum(imgUrl);
            } else {
                //权限授权失败
                if (requestPermissionModel.shouldShowRequestPermissionRationale) {
                    ToastUtils.showToast(getString(R.string.taurus_need_permission, getString(R.string.permission_write_external_storage)));
                } else {
                    PermissionDialogs.showPermissionDialog(WebActivity.this, getString(R.string.taurus_need_permission, getString(R.string.permission_write_external_storage)));
                }
            }
            return null;
        });
    }

    /**
     * Loads the image as a bitmap with Glide. When it is ready, the code inserts a media store
     * entry and then writes the bitmap to the returned Uri as a JPEG at quality 100.
     */
    private void startSaveAlbum(final String imgUrl) {
        final CustomTarget<Bitmap> target = new CustomTarget<Bitmap>() {
            @Override
            public void onLoadCleared(Drawable placeholder) {

            }

            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                MediaStoreOption mediaStoreOption = MediaStoreOption.build(mediaStoreOptionBuilder -> {
                    final MediaInsert mediaInsert = new MediaInsert();
                    mediaInsert.setRelativePath("EXAMPLEAPP");
                    // The file name uses the current time in milliseconds, so repeated saves do
                    // not reuse a name.
                    mediaInsert.setMediaName("exampleapp_" + System.currentTimeMillis() + ".jpg");
                    mediaStoreOptionBuilder.setMediaInsert(mediaInsert);
                    return null;
                });
                MediaStoreResult mediaStoreResult = MediaStoreHelper.mediaStoreHandle(WebActivity.this, mediaStoreOption);
                // The save counts as successful only if both the media insert and the bitmap write
                // report success. A null save status counts as failure.
                if (mediaStoreResult.getMediaInsertResult() != null && mediaStoreResult.getMediaInsertResult().getMediaStoreStatus()) {
                    FileSaveResult fileSaveResult = FileManager.saveBitmapUri(WebActivity.this, resource, mediaStoreResult.getMediaInsertResult().getUri(), 100, Bitmap.CompressFormat.JPEG);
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
            public void onLoadFailed(Drawable errorDrawable) {
                ToastUtils.showToast(R.string.save_img_fail);
            }
        };
        // An http or https address is downloaded. Anything else is treated as a data URL or as
        // bare base64 text.
        if (URLUtil.isNetworkUrl(imgUrl)) {
            GlideImageLoader.loadBitmap(
                    WebActivity.this,
                    imgUrl,
                    target,
                    false,
                    false
            );
        } else {
            // Only the part after the first "base64," is kept, e.g. "data:image/jpeg;base64,/9j/"
            // becomes "/9j/". Text without the marker is passed as it is.
            final String base64 = imgUrl.contains(BASE_64_DIVIDE) ? imgUrl.split(BASE_64_DIVIDE)[1] : imgUrl;
            GlideImageLoader.loadBase64ToBitmap(WebActivity.this,
                    base64, target);
        }
    }


    @Deprecated
    public static void startWithUrl(Context context, String url, String title) {
        // A context that is not an Activity is replaced by the application context, and
        // FLAG_ACTIVITY_NEW_TASK is added, because Android requires that flag to start an activity
        // from outside an activity.
        if (!(context instanceof Activity)) {
            context = AppContext.getContext();
        }
        Intent webActivityIntent = new Intent();
        webActivityIntent.setClass(context, WebActivity.class);
        webActivityIntent.putExtra(EXTRA_URL, url);
        webActivityIntent.putExtra(EXTRA_TITLE, title);
        if (!(context instanceof Activity)) {
            webActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(webActivityIntent);
    }

    /**
     * Opens url with the back and close buttons shown or hidden.
     */
    public static void startWithUrl(Context context, String url, boolean showBack, boolean showClose) {
        // Uses the same context handling as the method above. The title is left to initTitle
        // defaults and the page's own title.
        if (!(context instanceof Activity)) {
            context = AppContext.getContext();
        }
        Intent webActivityIntent = new Intent();
        webActivityIntent.setClass(context, WebActivity.class);
        webActivityIntent.putExtra(EXTRA_URL, url);
        webActivityIntent.putExtra(EXTRA_SHOW_BACK, showBack);
        webActivityIntent.putExtra(EXTRA_SHOW_CLOSE, showClose);
        if (!(context instanceof Activity)) {
            webActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(webActivityIntent);
    }

    /**
     * Calls the page's "page.onClose" bridge handler with the given action, e.g. ACTION_CLOSE.
     */
    public void callH5Back(String action) {
        binding.webView.callHandler("page.onClose", new Object[]{action});
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_web_d;
    }

    @Override
    public int initVariableId() {
        return BR.MTrain;
    }

    /**
     * A URL is required even when inline HTML is given. Without one, the activity finishes before
     * any view or WebView setup.
     */
    @Override
    public void initData() {
        Intent data = getIntent();
        String url = (String) data.getSerializableExtra(EXTRA_URL);
        String urlData = data.getStringExtra(EXTRA_URL_DATA);
        if (StringUtils3.isEmpty(url)) {
            finish();
            return;
        }
        initTitle(data);
        // Turns off remote debugging of WebView contents before the page loads.
        DWebView.setWebContentsDebuggingEnabled(false);
        initWebView();
        // A text zoom of 100 keeps page text at its own size whatever the system font scale.
        binding.webView.getSettings().setTextZoom(100);
        // The loading view stays up until the page becomes visible, finishes loading, or an error
        // page replaces it.
        binding.linearLayoutThird.setVisibility(View.VISIBLE);
        // Inline HTML takes priority over the URL. It is loaded with no base URL, so relative
        // links have no origin to resolve against.
        if (!TextUtils.isEmpty(urlData)) {
            loadUrlData(urlData);
        } else {
            loadUrl(url);
        }
    }

    @Override
    public void initLiveEventBus() {
        super.initLiveEventBus();
        // Bound to this activity's lifecycle, so updates stop when it is destroyed.
        RouterFacade.get("DISABLE_SAVE_IMAGE", Boolean.class).observe(this, aBoolean -> {
            mDisableSaveImage = aBoolean;
        });
    }

    @Override
    public void initViewObservable() {
        // Back button order: the page's onBackPress handler, then page.onClose if mDealBack is
        // set, then the normal back-press path.
        binding.imageViewFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mJSTitle != null && !StringUtils2.isEmpty(mJSTitle.onBackPress)) {
                    binding.webView.callHandler(mJSTitle.onBackPress, new Object[0]);
                } else if (mDealBack) {
                    callH5Back(ACTION_CLOSE);
                } else {
                    onBackPressed();
                }
            }
        });

        // Close button order: the page's onClosePress handler, then page.onClose if mDealBack is
        // set, then finishing the activity directly.
        binding.imageViewSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mJSTitle != null && !StringUtils2.isEmpty(mJSTitle.onClosePress)) {
                    binding.webView.callHandler(mJSTitle.onClosePress, new Object[0]);
                } else if (mDealBack) {
                    callH5Back(ACTION_CLOSE);
                } else {
                    finish();
                }
            }
        });

        // Retry hides the error view, shows the loading view again and reloads the last started
        // URL.
        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.linearLayoutFirst.setVisibility(View.GONE);
                binding.linearLayoutThird.setVisibility(View.VISIBLE);
                binding.webView.loadUrl(mLastLoadUrl);
            }
        });

        // Returns false in every case, so the WebView's default long-press handling still runs
        // after this listener.
        binding.webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                WebView.HitTestResult result = binding.webView.getHitTestResult();
                // Only image hits are handled. For these, getExtra holds the image source, which
                // may be an http URL or a data URL.
                if (result.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                        result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    if (mDisableSaveImage) {
                        return false;
                    }

                    final String imgUrl = result.getExtra();

                    if (StringUtils2.isEmpty(imgUrl)) {
                        return false;
                    }
                    AlertDialog alertDialog = new AlertDialog.Builder(WebActivity.this)
                            .setTitle(R.string.save_image_title)
                            .setNegativeButton(R.string.cancel, (dialogInterface, i) -> dialogInterface.dismiss())
                            .setPositiveButton(R.string.ensure, (dialogInterface, i) -> {
                                saveToAlbum(imgUrl);
                                dialogInterface.dismiss();
                            }).create();
                    alertDialog.show();
                }
                return false;
            }
        });
    }

    /**
     * Protected so subclasses can change how the URL or inline HTML is loaded.
     */
    protected void loadUrl(final String url) {
        binding.webView.loadUrl(url);
    }

    protected void loadUrlData(final String data) {
        binding.webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
    }

    /**
     * Handles only the file chooser request, and only while a callback is pending. A cancel or
     * missing data passes null, which the WebView treats as no selection. Otherwise only the
     * single Uri from getData is passed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (ObjectUtils.isNull(this)) {
                return;
            }
            if (requestCode != REQ_CODE_CHOOSE_FILE ||
                    mUploadMessage == null) {
                return;
            }
            final Uri result = (data == null || resultCode != RESULT_OK) ? null : data.getData();
            mUploadMessage.onReceiveValue(result == null ? null : new Uri[]{result});
            // Cleared after answering so a later chooser starts fresh and the same callback is not
            // answered twice.
            mUploadMessage = null;
        } catch (Exception e) {
            e.printStackTrace();
            AppReportLogger.logE(TAG, "onActivityResult Exception e.getMessage = " + e.getMessage());
        }
    }

    /**
     * Order: the sideslip override, then the page's onBackPress handler (when the name is
     * non-null, even if empty), then native back handling.
     */
    @Override
    public void onBackPressed() {
        if (disableSideslip) {
            if (sideslipCmd != null) {
                binding.webView.callHandler(sideslipCmd, new Object[0]);
            }
            return;
        }

        if (mJSTitle != null && mJSTitle.onBackPress != null) {
            binding.webView.callHandler(mJSTitle.onBackPress, new Object[0]);
            return;
        }
        onBackByNative();
    }

    @SuppressLint("SwitchIntDef")
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        try {
            super.onConfigurationChanged(newConfig);
            // Landscape makes the window full screen and portrait forces it out of full screen.
            // Clearing the opposite flag first keeps the two flags from being set together.
            switch (newConfig.orientation) {
                case Configuration.ORIENTATION_LANDSCAPE:
                    getWindow().clearFlags(
                            WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                    getWindow()
                            .addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    break;
                case Configuration.ORIENTATION_PORTRAIT:
                    getWindow().clearFlags(
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    getWindow()
                            .addFlags(
                                    WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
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
        // Set before super.onCreate so every reported duration includes activity setup. This is
        // the only place it is set.
        mPageStartTime = System.currentTimeMillis();
        mFirstPageFlag = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // References are dropped and the WebView destroyed before super.onDestroy, while the
        // binding is still in use.
        mJSTitle = null;
        mCustomView = null;
        mCustomViewCallback = null;
        binding.webView.destroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Lets the page know when the app goes to the background through the "app.onPause"
        // handler. onResume calls "app.onResume" the same way.
        binding.webView.callHandler("app.onPause", new Object[]{});
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.webView.callHandler("app.onResume", new Object[]{});
    }

    /**
     * A null argument only clears mJSTitle and leaves the current title bar as it is. Each
     * non-null field overrides what initTitle set.
     */
    public void setJSTitle(JSTitle jsTitle) {
        mJSTitle = jsTitle;
        if (mJSTitle != null) {
            if (mJSTitle.text != null) {
                binding.textViewThird.setText(mJSTitle.text);
            }
            if (mJSTitle.backgroundColor != null) {
                try {
                    binding.relativeLayoutFirst.setBackgroundColor(Color.parseColor(mJSTitle.backgroundColor));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // A light theme selects StatusBarUtils.setDarkMode, and any other theme selects
            // setLightMode.
            if (mJSTitle.isThemeLight()) {
                StatusBarUtils.setDarkMode(WebActivity.this);
            } else {
                StatusBarUtils.setLightMode(WebActivity.this);
            }
            // Old buttons are removed first, so repeated calls replace the right-side buttons
            // instead of adding more.
            binding.linearLayoutSecond.removeAllViews();
            if (!CollectionUtils.isEmpty(mJSTitle.buttons)) {
                binding.linearLayoutSecond.setVisibility(View.VISIBLE);
                createRightTitle(mJSTitle);
            } else {
                binding.linearLayoutSecond.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Public entry point that runs native back handling directly, skipping the sideslip and
     * onBackPress checks in onBackPressed.
     */
    public void setOnPressBack() {
        onBackByNative();
    }

    /**
     * Reports a resource error from the newer callback, with host, path and the main-frame flag
     * taken from the request. Null arguments produce no report.
     */
    private void monitorResourceError(WebResourceRequest request, WebResourceError error, long loadTime) {

        if (request == null || error == null) {
            return;
        }

        final Uri uri = request.getUrl();

        AppLog.w(
                TAG,
                "monitorResourceError - url: %s, for_main_frame: %s, errorCode: %d, description: %s",
                uri,
                request.isForMainFrame(),
                error.getErrorCode(),
                error.getDescription()
        );

        final ArrayMap<String, String> tags = new ArrayMap<>(8);
        tags.put(K_URL, uri.toString());
        tags.put(K_HOST, String.valueOf(uri.getHost()));
        tags.put(K_PATH, String.valueOf(uri.getPath()));
        tags.put(K_CODE, String.valueOf(error.getErrorCode()));
        tags.put(K_DESCRIPTION, error.getDescription().toString());
        tags.put(K_MAIN_FRAME, String.valueOf(request.isForMainFrame()));
        tags.put(K_TYPE, V_RES);
        tags.put(K_LOAD_TIME, String.valueOf(loadTime));

        AppReportLogger.monitor(METRIC_WEB_ERROR, tags);
    }

    //
    // Constants
    //
    private long mPageStartTime;

    /**
     * Metric names passed to AppReportLogger.monitor.
     */
    public static final String METRIC_PAGE_COMMIT_VISIBLE = "page_commit_visible";
    public static final String METRIC_WEB_TIME_TOO_LONG = "web_load_cost_long";
    public static final String METRIC_WEB_TIME_LOAD = "web_load_cost_time";
    public static final String METRIC_WEB_ERROR = "web_err";

    /**
     * Tag keys and the two type values (V_HTTP, V_RES) attached to the metrics.
     */
    public static final String K_TYPE = "type";
    public static final String V_HTTP = "http";
    public static final String V_RES = "res";

    public static final String K_LOAD_TIME = "load_time";

    public static final String K_URL = "url";
    public static final String K_HOST = "host";
    public static final String K_PATH = "path";
    public static final String K_DESCRIPTION = "desc";
    public static final String K_CODE = "code";
    public static final String K_MAIN_FRAME = "frm";

    //
    // Custom WebViewClient
    //
    private WebViewClient onWebViewEvent(){

        // Tracks the current URL, routes non-web schemes to other apps, shows the error view, and
        // reports metrics at each stage of a load.
        return new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                AppLog.v(TAG, "onPageStarted - url: %s", url);
                // Shows the WebView again, in case an earlier error page hid it.
                binding.webView.setVisibility(View.VISIBLE);
                mLastLoadUrl = url;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                AppLog.v(TAG, "shouldOverrideUrlLoading - url: %s", url);
                // null, http and https URLs return false, so the WebView loads them itself. Every
                // other scheme returns true and is handed to the system, e.g. "tel:123" as
                // ACTION_VIEW. If no app can handle it, the failure is only logged.
                if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
                    return false;
                } else {
                    if (url.startsWith("mailto:")) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
                            startActivity(intent);
                        } catch (Exception e) {
                            ToastUtils.showToast("打开邮箱失败");
                            AppLog.w(TAG, "shouldOverrideUrlLoading - url: %s, Exception: %s", url, e);
                        }
                    } else {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                        } catch (Exception e) {
                            AppLog.w(TAG, "shouldOverrideUrlLoading - url: %s, Exception: %s", url, e);
                        }
                    }
                }
                return true;
            }

            private void showErrorPage(WebView view, int errorCode, String description, String failingUrl) {

                // Acts only when the failing URL is the current or original page URL, or is null.
                // A null URL shows the error view only for ERROR_BAD_URL, so failures of
                // sub-resources are skipped.
                if ((failingUrl == null || failingUrl.equals(view.getUrl()) || failingUrl.equals(view.getOriginalUrl()))) {
                    if (failingUrl != null || errorCode == WebViewClient.ERROR_BAD_URL) {
                        binding.linearLayoutThird.setVisibility(View.GONE);
                        binding.linearLayoutFirst.setVisibility(View.VISIBLE);
                        // With a network connection, the server error image is shown with the code
                        // and description. Without one, the no-network text and image are shown.
                        if (NetworkUtil.isNetworkAvailable(WebActivity.this)) {
                            binding.imageViewThird.setBackgroundResource(R.mipmap.ic_web_server_error);
                            binding.textViewSecond.setText(getString(R.string.web_error_detail, errorCode, description));
                        } else {
                            binding.textViewSecond.setText(R.string.web_error_no_network);
                            binding.imageViewThird.setBackgroundResource(R.mipmap.ic_web_disconnect);
                        }
                        binding.webView.setVisibility(View.GONE);
                        // In full-screen mode the hidden title bar is shown with its divider, so
                        // the back and close buttons can be reached from the error view.
                        if (binding.relativeLayoutFirst.getVisibility() == View.GONE) {
                            binding.dividerView.setVisibility(View.VISIBLE);
                            binding.relativeLayoutFirst.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Older callback: every error is reported, and showErrorPage decides by URL
                // whether to display it.
                super.onReceivedError(view, errorCode, description, failingUrl);
                monitorResourceError(errorCode, description, failingUrl, System.currentTimeMillis() - mPageStartTime);
                showErrorPage(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Newer callback: every error is reported, but only main-frame errors can show the
                // error view.
                monitorResourceError(request, error, System.currentTimeMillis() - mPageStartTime);
                if (request.isForMainFrame()) {
                    showErrorPage(view, error.getErrorCode(), String.valueOf(error.getDescription()), request.getUrl().toString());
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                // HTTP error statuses are only reported and do not change the UI.
                super.onReceivedHttpError(view, request, errorResponse);
                monitorHttpError(request, errorResponse, System.currentTimeMillis() - mPageStartTime);
            }

            @Override
            public void onPageCommitVisible(WebView view, String url) {

                // Reports when the page first becomes visible. In full-screen mode it hides the
                // title bar again if an error had shown it.
                monitorLoadH5Visible(System.currentTimeMillis() - mPageStartTime);

                super.onPageCommitVisible(view, url);
                AppLog.v(TAG, "onPageCommitVisible - url: %s", url);
                if ("1".equalsIgnoreCase(mShowTitle) && binding.webView.getVisibility() == View.VISIBLE) {
                    binding.relativeLayoutFirst.setVisibility(View.GONE);
                    binding.dividerView.setVisibility(View.GONE);
                }
                binding.linearLayoutThird.setVisibility(View.GONE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {

                final long currentTime = System.currentTimeMillis();

                // Example: a first load finishing 4200 ms after onCreate exceeds 3000, so the
                // over-time metric is sent and also the load-time metric if its flag is on.
                final long loadTime = currentTime - mPageStartTime;

                if (loadTime > 3000) {
                    monitorLoadOverTime(loadTime);
                }
                monitorLoadTime(loadTime);

                super.onPageFinished(view, url);

                AppLog.v(TAG, "onPageFinished - url: %s", url);

                binding.linearLayoutThird.setVisibility(View.GONE);

                if (sWebViewPageFinishedListener != null) {
                    sWebViewPageFinishedListener.onPageFinished(WebActivity.this, url);
                }
                // Matching is by substring, so any URL containing "#/success" closes the page. The
                // code below still runs in the same call.
                if (url.contains(SUBMIT_SUCCESS)) {
                    finish();
                }
                if (!mShowClose) {
                    // When both buttons were hidden by the extras, back appears only while there
                    // is WebView history to return to.
                    binding.imageViewFirst.setVisibility(binding.webView.canGoBack() ? View.VISIBLE : View.GONE);
                }

                // Set last, so the metrics above still report for the first finished page and for
                // no later page.
                mFirstPageFlag = true;
            }
        };
    }

    //
    // Custom WebChromeClient
    //
    private WebChromeClient onChromeEvent(){

        // Handles page titles, full-screen custom views such as video, and file input requests.
        return new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                AppLog.v(TAG, "onReceivedTitle - title: %s", title);
                if (StringUtils2.isEmpty(title)) {
                    return;
                }
                // Empty titles and titles ending in ".htm" or ".html" (e.g. "index.html") are
                // ignored, so the title text set earlier stays.
                if (title.endsWith(".htm") || title.endsWith(".html")) {
                    return;
                }
                binding.textViewThird.setText(title);
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                // A second custom view is refused by calling its callback at once while the first
                // one is shown.
                if (mCustomView != null) {
                    callback.onCustomViewHidden();
                    return;
                }
                // Both bars are hidden and the view is put in the front frame, then the window
                // goes full screen and landscape.
                binding.relativeLayoutFirst.setVisibility(View.GONE);
                binding.relativeLayoutSecond.setVisibility(View.GONE);
                mCustomView = view;
                mCustomView.setVisibility(View.VISIBLE);
                mCustomViewCallback = callback;
                binding.frameLayout.addView(mCustomView);
                binding.frameLayout.setVisibility(View.VISIBLE);
                binding.frameLayout.bringToFront();
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }

            @SuppressLint("SourceLockedOrientationActivity")
            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                // Does nothing if no custom view is shown, so a repeated hide is ignored.
                if (mCustomView == null) {
                    return;
                }
                mCustomView.setVisibility(View.GONE);
                binding.frameLayout.removeView(mCustomView);
                mCustomView = null;
                binding.frameLayout.setVisibility(View.GONE);
                try {
                    mCustomViewCallback.onCustomViewHidden();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                binding.relativeLayoutSecond.setVisibility(View.VISIBLE);
                // The title bar comes back only if full-screen mode was not requested. The window
                // then returns to non-full-screen portrait.
                if (!"1".equalsIgnoreCase(mShowTitle)) {
                    binding.relativeLayoutFirst.setVisibility(View.VISIBLE);
                }
                getWindow()
                        .clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallBack,
                                             FileChooserParams fileChooserParams) {

                // Returns true at once and answers the callback later, after the permission
                // request and the picker result.
                RequestPermissionHelper.INSTANCE.requestStoragePermissionActivity(WebActivity.this, null, requestPermissionModel -> {
                    if (requestPermissionModel.granted) {
                        // Any earlier pending callback is answered with null before being
                        // replaced, so each callback gets one answer.
                        if (mUploadMessage != null) {
                            mUploadMessage.onReceiveValue(null);
                        }
                        mUploadMessage = filePathCallBack;
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        // The picker offers only openable image content, whatever types the page
                        // accepted.
                        intent.setType("image/*");
                        startActivityForResult(Intent.createChooser(intent, getString(R.string.dialog_title_choose_file)), REQ_CODE_CHOOSE_FILE);
                    } else {
                        //权限授权失败
                        filePathCallBack.onReceiveValue(null);
                        if (requestPermissionModel.shouldShowRequestPermissionRationale) {
                            ToastUtils.showToast(getString(R.string.taurus_need_permission, getString(R.string.permission_write_external_storage)));
                        } else {
                            PermissionDialogs.showPermissionDialog(WebActivity.this, getString(R.string.taurus_need_permission, getString(R.string.permission_write_external_storage)));
                        }
                    }
                    return null;
                });
                return true;
            }
        };
    }

}
