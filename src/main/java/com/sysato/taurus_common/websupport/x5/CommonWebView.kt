/*
 * Holds two optional web views and forwards each call to one of them: the X5 view when
 * H5Utils.isTest() is true, otherwise the TWebView. The flag is read on every call, and if the
 * chosen view is null, the call does nothing.
 */
package com.sysato.taurus_common.websupport.x5

import com.sysato.taurus_common.websupport.H5Utils
import com.sysato.taurus_common.websupport.view.TWebView

data class CommonWebView(
    val x5TWebView: X5TWebView? = null,
    val tWebView: TWebView? = null,
) {

    fun buriedPoint(functionType: String) {
        if (H5Utils.isTest()) {
            x5TWebView?.buriedPoint(functionType)
        } else {
            tWebView?.buriedPoint(functionType)
        }
    }

    fun cameraResult(imageData: String?, allowSwitch: Boolean?) {
        if (H5Utils.isTest()) {
            x5TWebView?.cameraResult(imageData = imageData, allowSwitch = allowSwitch)
        } else {
            tWebView?.cameraResult(imageData = imageData, allowSwitch = allowSwitch)
        }
    }

    /**
     * False if either view is set, even when the flag routes calls to the other, null one.
     */
    fun isNull(): Boolean {
        return x5TWebView == null && tWebView == null
    }

    fun loadWebUrl(url: String?) {
        if (H5Utils.isTest()) {
            x5TWebView?.loadWebUrl(url)
        } else {
            tWebView?.loadWebUrl(url)
        }
    }

    fun onBackPressed(backPressed: () -> Unit) {
        if (H5Utils.isTest()) {
            x5TWebView?.onBackPressed(backPressed)
        } else {
            tWebView?.onBackPressed(backPressed)
        }

    }

}
