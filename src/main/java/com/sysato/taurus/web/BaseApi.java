/*
 * Lifecycle contract for bridge APIs: bind to an activity, release on destroy, and name the
 * namespace.
 */
package com.sysato.taurus.web;

import android.app.Activity;

import wendu.dsbridge.DWebView;

public interface BaseApi {

    void onCreate(Activity activity);

    void onCreate(Activity activity, DWebView webView);

    void onDestroy();

    String getNamespace();
}
