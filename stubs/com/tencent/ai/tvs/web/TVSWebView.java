// Stand-in for the Tencent TVS SDK's web view (com.tencent.ai.tvs.web), which Maven Central does not serve: a frame
// holding an android WebView and the plain TVSWebController stand-in over it.
package com.tencent.ai.tvs.web;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class TVSWebView extends FrameLayout {

    private final TVSWebController controller;

    public TVSWebView(Context context) {
        this(context, null);
    }

    public TVSWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebView webView = new WebView(context);
        addView(webView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        controller = new TVSWebController(webView);
    }

    public TVSWebController getController() {
        return controller;
    }
}
