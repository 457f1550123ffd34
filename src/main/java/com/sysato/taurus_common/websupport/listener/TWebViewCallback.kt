/*
 * Declares one registration method per web view event: load error, load complete, file chooser
 * request, show and hide. Each method takes the handler to run later.
 */
package com.sysato.taurus_common.websupport.listener

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient

interface TWebViewCallback {
    fun loadUrlError(loadUrlError: () -> Unit)
    fun loadUrlComplete(loadUrlComplete: () -> Unit)
    fun onChooseFile(onChooseFile: (valueCallback: ValueCallback<Array<Uri>>, fileChooserParams: WebChromeClient.FileChooserParams) -> Unit)
    fun webViewShow(webViewShow: () -> Unit)
    fun webViewHide(webViewHide: () -> Unit)
}
