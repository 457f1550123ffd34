/*
 * Callback for a finished page load, given the activity and URL.
 */
package com.sysato.taurus_common.websupport.x5;

import android.app.Activity;

public interface X5WebViewPageFinishedListener {
    void onPageFinished(Activity mContext, String url);
}
