/*
 * Declares registration methods for the five web view events: load error, load complete, show,
 * hide and file chooser requests, each taking a handler.
 */
package com.sysato.taurus_common.websupport.x5

import android.net.Uri
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient

internal interface X5TWebViewCallback {
    fun loadUrlError(callback: () -> Unit)
    fun loadUrlComplete(callback: () -> Unit)
    fun webViewShow(callback: () -> Unit)
    fun webViewHide(callback: () -> Unit)
    fun onChooseFile(callback: (filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: WebChromeClient.FileChooserParams?) -> Unit)
}
