/*
 * Drives the loading states of the privacy dialog's web page. Page start shows the activity's
 * loading dialog, and page finish dismisses it and reveals content and buttons unless an error
 * layout is showing. A main-frame error hides content and buttons and shows either the error code
 * and description or a no-network message, then wires the retry button. Errors for other resources
 * are ignored.
 */
package com.sysato.taurus.ui.login.ui

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.sysato.utils.NetworkUtil

import unnamed.CommonDialog
import unnamed.WebContentBindingBase

class PageLoadWebViewClient(private val activity: LoginActivity,
                            private val binding: WebContentBindingBase,
                            private val dialog: CommonDialog,
                            private val loginTipH5: String) : WebViewClient() {
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        activity.showDialog()
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // A visible error layout means the load failed, so content and buttons stay hidden even
        // though the page still reports finished.
        if (binding.layoutError.visibility != View.VISIBLE) {
            dialog.showBottomView()
            binding.llContent.visibility = View.VISIBLE
        }
        activity.dismissDialog()
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        // Only an explicit non-main-frame request returns here; a null request is treated as a
        // main-frame failure.
        if (request?.isForMainFrame == false) return
        dialog.hiddenBottomView()
        binding.llContent.visibility = View.GONE
        binding.layoutError.visibility = View.VISIBLE
        // The message depends on connectivity: with a network, it shows the WebView error code and
        // description; without one, a fixed network-error text and image.
        if (NetworkUtil.isNetworkAvailable(activity)) {
            binding.imgError.setBackgroundResource(R.drawable.taurus_shape_load_error_bg_new)
            binding.tvMsgTips.text = activity.getString(R.string.taurus_str_dialog_request_error_new_new, error!!.errorCode, error.description)
        } else {
            binding.tvMsgTips.setText(R.string.taurus_str_dialog_network_error)
            binding.imgError.setBackgroundResource(R.drawable.taurus_shape_load_no_network_bg_new)
        }
        binding.btnRetry.setOnClickListener(RetryClickListener(binding, loginTipH5))
        activity.dismissDialog()
    }
}
