/*
 * Shows a web page in a translucent activity with the open and close animations suppressed.
 * initData loads the url extra into a CommonWebView, or finishes at once when the extra is absent.
 * Both subscribe blocks register webViewHide to call finish, so the activity closes when the page
 * asks to hide, whichever web stack H5Utils picks.
 */
package com.sysato.taurus_common.websupport

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_common.R
import com.sysato.taurus_common.websupport.x5.CommonWebView
import unnamed.ActivityTranslucentBinding
import unnamed.BR

/**
 * 透明背景，在某些时候不要出现切屏的动画
 */
class TranslucentActivity : BaseActivity<ActivityTranslucentBinding, BaseViewModel>() {
    companion object {
        /**
         * 启动指定 URL 网页
         */
        fun startUrl(context: Context, url: String) {
            val intent = Intent(context, TranslucentActivity::class.java)
            intent.putExtra("url", url)
            context.startActivity(intent)
            if (context is Activity) {
                // Called right after startActivity so the opening transition is replaced by no
                // animation; only an Activity context has this method.
                context.overridePendingTransition(0, 0)
            }
        }
    }

    /**
     * Lazy, so the stack is chosen on first access in initData, not when the activity is
     * constructed.
     */
    private val mWebView: CommonWebView by lazy {
        H5Utils.getCommonWebView(
            this,
            {
                webViewHide {
                    finish()
                }
            },
            {
                webViewHide {
                    finish()
                }
            })
    }

    override fun initContentView(savedInstanceState: Bundle?) = R.layout.activity_translucent
    override fun initVariableId() = BR.viewModel

    override fun finish() {
        super.finish()
        // Placed after super.finish so the closing transition is also suppressed.
        overridePendingTransition(0, 0)
    }

    override fun initData() {
        super.initData()
        val url = intent.getStringExtra("url")
        if (url != null)
            mWebView.loadWebUrl(url)
        else
            finish()
    }
}
