/*
 * Implements TWebViewCallback by storing each handler lambda passed to a registration method in
 * the matching nullable property. Whoever owns the subscriber can later invoke these properties.
 * Each property stays null until its method is called, and a second call replaces the earlier
 * handler.
 */
package com.sysato.taurus_common.websupport.entity

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import com.sysato.taurus_common.websupport.listener.TWebViewCallback

class TWebViewSubscribe: TWebViewCallback{

    var loadUrlError: (() -> Unit)? = null
    var loadUrlComplete: (() -> Unit)? = null
    /**
     * The handler receives the standard WebChromeClient file-chooser callback and parameters.
     */
    var onChooseFile: ((valueCallback: ValueCallback<Array<Uri>>, fileChooserParams: WebChromeClient.FileChooserParams) -> Unit)? = null
    var webViewShow: (() -> Unit)? = null
    var webViewHide: (() -> Unit)? = null

    override fun loadUrlError(loadUrlError: () -> Unit) {
        // The parameter shadows the property of the same name, so this is needed to assign the
        // property.
        TWebViewSubscribe@ this.loadUrlError = loadUrlError
    }

    override fun loadUrlComplete(loadUrlComplete: () -> Unit) {
        TWebViewSubscribe@ this.loadUrlComplete = loadUrlComplete
    }

    override fun onChooseFile(onChooseFile: (valueCallback: ValueCallback<Array<Uri>>, fileChooserParams: WebChromeClient.FileChooserParams) -> Unit) {
        TWebViewSubscribe@ this.onChooseFile = onChooseFile
    }

    override fun webViewShow(webViewShow: () -> Unit) {
        TWebViewSubscribe@ this.webViewShow = webViewShow
    }

    override fun webViewHide(webViewHide: () -> Unit) {
        TWebViewSubscribe@ this.webViewHide = webViewHide
    }
}
