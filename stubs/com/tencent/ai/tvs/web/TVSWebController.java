// Stand-in for the Tencent TVS SDK's web controller (com.tencent.ai.tvs.web), which Maven Central does not serve: a plain
// controller over an android WebView with the members DMSWebActivity calls. It loads the URLs it is given and reports
// the page's start, progress, title and end to the UI listener; TVS's own preset pages (user centre, device binding) and
// its JS bridge are not here, so a preset path loads nothing and is reported as a load error, and no proxy data,
// login or token event ever comes from a page.
package com.tencent.ai.tvs.web;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tencent.ai.tvs.core.common.TVSDevice;
import com.tencent.ai.tvs.env.ELoginPlatform;

import org.json.JSONObject;

public class TVSWebController {

    /** Business events of the page. */
    public interface k {
        void requireCloseWebView();

        void onLoginResult(ELoginPlatform platform, int errorCode);

        void onTokenRefreshResult(ELoginPlatform platform, int errCode);

        void onReceiveProxyData(JSONObject data);

        void onPickFile(Intent intent);
    }

    /** UI events of the page. */
    public interface l {
        boolean showDialog(String title, String message, String positiveBtnText, DialogInterface.OnClickListener listenerYES,
                           String negativeBtnText, DialogInterface.OnClickListener listenerNO);

        boolean shouldOverrideUrlLoading(String url);

        void onLoadFinished(String url);

        void onLoadProgress(int progress);

        void onLoadError();

        void onLoadStarted(String url);

        void onReceiveTitle(String title);

        void requireUISettings(String closeEventName);
    }

    private final WebView webView;
    private TVSDevice device;
    private String ddAuthRedirectUrl;
    private l uiEventListener;
    private k businessEventListener;

    public TVSWebController(WebView webView) {
        this.webView = webView;
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return uiEventListener != null && uiEventListener.shouldOverrideUrlLoading(url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (uiEventListener != null) {
                    uiEventListener.onLoadStarted(url);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (uiEventListener != null) {
                    uiEventListener.onLoadFinished(url);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (uiEventListener != null) {
                    uiEventListener.onLoadError();
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (uiEventListener != null) {
                    uiEventListener.onLoadProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (uiEventListener != null) {
                    uiEventListener.onReceiveTitle(title);
                }
            }
        });
    }

    public void setDeviceInfo(TVSDevice device) {
        this.device = device;
    }

    public void setDDAuthRedirectUrl(String ddAuthRedirectUrl) {
        this.ddAuthRedirectUrl = ddAuthRedirectUrl;
    }

    public void setUIEventListener(l uiEventListener) {
        this.uiEventListener = uiEventListener;
    }

    public void setBusinessEventListener(k businessEventListener) {
        this.businessEventListener = businessEventListener;
    }

    /** TVS's preset pages are not here: nothing loads and the load is reported as failed. */
    public void loadPresetURLByPath(String path) {
        if (uiEventListener != null) {
            uiEventListener.onLoadError();
        }
    }

    public void loadURL(String url) {
        webView.loadUrl(url);
    }

    public boolean goBack() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /** No page here asks for a file (no JS bridge), so there is no chooser to answer. */
    public void onPickFileResult(int resultCode, Intent data) {
    }

    public void onDestroy() {
        webView.stopLoading();
        webView.destroy();
    }
}
