/*
 * Contract for a bridge object: it is bound to an activity and one or both web views, exposed
 * under getNamespace, and released by onDestroy.
 */
package com.sysato.taurus_common.websupport.api;

import android.app.Activity;

import com.sysato.taurus_common.websupport.x5.X5WebView;

import wendu.dsbridge.DWebView;

public interface BaseApi {

    void onCreate(Activity activity, DWebView dWebView, X5WebView mX5WebView);

    void onCreate(Activity activity, DWebView dWebView);

    void onCreate(Activity activity, X5WebView mX5WebView);

    String getNamespace();

    void onDestroy();

}
