/*
 * Callback that receives the activity and URL when a web page finishes loading.
 */
package com.sysato.taurus_common.websupport.listener;

import android.app.Activity;

public interface WebViewPageFinishedListener {

    void onPageFinished(Activity activity, String url);
}
