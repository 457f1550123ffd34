/*
 * Opens a URL in a transparent activity and finishes as soon as the first onPageFinished arrives,
 * so the page is visible only while it loads. Links that do not use http or https are handed to
 * the system through ACTION_VIEW and are never loaded by the WebView. Back press simply finishes
 * the activity.
 */
package com.sysato.taurus_common.websupport

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_common.R
import unnamed.TransparentWebBinding
import unnamed.AppContext
import unnamed.BR
import unnamed.LogUtil
import unnamed.StringUtils.isEmpty

class TransparentWebActivity : BaseActivity<TransparentWebBinding, BaseViewModel>() {
    companion object {
        private const val TAG = "TransparentWebActivity"

        @Suppress("SameParameterValue", "MemberVisibilityCanBePrivate")
        const val EXTRA_URL = "address"

        @JvmStatic
        fun startWithUrl(context: Context?, url: String?) {
            // A non-Activity context falls back to the application context, which then needs
            // FLAG_ACTIVITY_NEW_TASK.
            val appContext: Context = if (context is Activity) context else AppContext.context
            val intent = Intent()
            intent.setClass(appContext, TransparentWebActivity::class.java)
            intent.putExtra(EXTRA_URL, url)

            if (appContext !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            appContext.startActivity(intent)
        }
    }

    override fun initContentView(savedInstanceState: Bundle?) = R.layout.activity_transparent_web
    override fun initVariableId() = BR.viewModel

    override fun initData() {
        val mUrl = intent.getStringExtra(EXTRA_URL)
        // A missing or empty url closes the activity. The later non-null assertion depends on
        // isEmpty treating null as empty.
        if (isEmpty(mUrl)) {
            finish()
            return
        }

        // The client has to be installed before loadUrl so the first navigation and its
        // onPageFinished pass through it.
        initWebView()
        loadUrl(mUrl!!)
    }

    private fun initWebView() {
        binding!!.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                    } catch (e: Exception) {
                        LogUtil.w(TAG, "shouldOverrideUrlLoading - url: %s, Exception: %s", url, e)
                    }
                    return true
                }

                return false
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                LogUtil.v(TAG, "onPageFinished - url: %s", url)
                // Finishing here ends the activity after the first page that completes loading.
                finish()
            }
        }
    }

    private fun loadUrl(url: String) {
        binding!!.webView.loadUrl(url)
    }

    override fun onBackPressed() {
        // Back press closes the activity directly instead of stepping back through the WebView
        // history.
        finish()
    }
}
