/*
 * Keeps the handlers passed to the X5TWebViewCallback registration methods in nullable function
 * properties. Each override stores its argument in the property of the same name and replaces any
 * handler set before. A property stays null until its method is called, so anything that runs
 * these handlers must null-check them.
 */
package com.sysato.taurus_common.websupport.x5

import android.net.Uri
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient

class X5TWebViewSubscribe : X5TWebViewCallback {
    var loadUrlComplete: (() -> Unit)? = null
    var loadUrlError: (() -> Unit)? = null
    var webViewHide: (() -> Unit)? = null
    var webViewShow: (() -> Unit)? = null
    /**
     * Receives the file chooser's value callback and params, both nullable, so the handler must
     * cope with either being null.
     */
    var onChooseFile: ((ValueCallback<Array<Uri>>?, WebChromeClient.FileChooserParams?) -> Unit)? = null

    override fun loadUrlComplete(loadUrlComplete: () -> Unit) {
        this.loadUrlComplete = loadUrlComplete
    }

    override fun loadUrlError(loadUrlError: () -> Unit) {
        this.loadUrlError = loadUrlError
    }

    override fun webViewHide(webViewHide: () -> Unit) {
        this.webViewHide = webViewHide
    }

    override fun webViewShow(webViewShow: () -> Unit) {
        this.webViewShow = webViewShow
    }

    override fun onChooseFile(onChooseFile: (ValueCallback<Array<Uri>>?, WebChromeClient.FileChooserParams?) -> Unit) {
        this.onChooseFile = onChooseFile
    }
}
