package com.sysato.taurus_common.utils;

import android.util.Base64;
import android.webkit.WebView;

import java.nio.charset.StandardCharsets;

/**
 * Shows an HTML text in a web view. The page goes in Base64-encoded, so characters outside ASCII
 * and '#' or '%' in the text arrive as written.
 */
public class WebViewHelper {

    public static void loadH5Base64(String html, WebView webView) {
        if (webView == null || html == null) {
            return;
        }
        String data = Base64.encodeToString(html.getBytes(StandardCharsets.UTF_8), Base64.NO_PADDING);
        webView.loadData(data, "text/html; charset=utf-8", "base64");
    }
}
