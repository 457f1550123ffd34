/*
 * FrameLayout that fills itself with a single TMSWebView and builds a TVSWebController around it.
 * The one- and two-argument constructors chain to the three-argument one. The controller is
 * created only after the web view has been added.
 */
package com.tencent.ai.tvs.web;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.ai.tvs.web.tms.TMSWebView;

public class TVSWebView extends FrameLayout {

  public final TMSWebView webView;
  public final TVSWebController controller;

  public TVSWebView(Context context) {
    this(context, null);
  }

  public TVSWebView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public TVSWebView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    webView = new TMSWebView(context);
    // MATCH_PARENT in both directions, so the web view always takes the container's full size.
    LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    addView(webView, lp);
    controller = new TVSWebController(webView);
  }

  public TVSWebController getController() {
    return controller;
  }
}
