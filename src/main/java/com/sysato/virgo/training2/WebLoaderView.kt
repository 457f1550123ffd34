package com.sysato.virgo.training2

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import android.webkit.WebViewClient
import unnamed.BackPressHandler

/**
 * Page of the training activity that shows a web page (the URL comes with the page event).
 */
class WebLoaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : PageView(context, attrs), BackPressHandler {

    private val webView = WebView(context)

    init {
        webView.webViewClient = WebViewClient()
        addView(webView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun show(url: String) {
        webView.settings.javaScriptEnabled = true
        webView.loadUrl(url)
    }

    override fun exit() {
        exit("exit")
    }

    override fun exit(reason: String?) {
        super.exit(reason)
        webView.stopLoading()
        webView.destroy()
    }
}
