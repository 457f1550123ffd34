/*
 * Shows sales material on a TWebActivity. startUrl launches it with the url and an empty title.
 * When an existing instance receives a new intent, it hides the first layout, clears the web
 * history and loads the new url.
 */
package com.sysato.taurus_common.websupport

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import unnamed.AppContext

class SalesWebActivity : TWebActivity() {
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The url is read with getSerializableExtra and cast to String.
        val url: String = intent?.getSerializableExtra("url") as String
        binding.linearLayoutFirst.visibility = View.GONE
        // History is cleared before the new load, so going back does not return to the previously
        // shown material.
        binding.webView.clearHistory()
        binding.webView.loadUrl(url)
    }

    companion object {
        // 打开url中的销售资料
        fun startUrl(context: Context?, url: String?) {
            val appContext: Context = if (context is Activity) context else AppContext.context
            val intent = Intent()
            intent.setClass(appContext, SalesWebActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title", "")
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // non-Activity context such as the application context.
            if (appContext !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            appContext.startActivity(intent)
        }
    }
}
