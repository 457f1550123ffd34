/*
 * Holds a DWebView, an X5WebView, or neither; both default to null.
 */
package com.sysato.taurus_common.websupport

import com.sysato.taurus_common.websupport.x5.X5WebView
import wendu.dsbridge.DWebView

data class CommonWebView(val dWebView: DWebView? = null, val x5WebView: X5WebView? = null)
