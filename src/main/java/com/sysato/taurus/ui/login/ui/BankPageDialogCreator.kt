/*
 * Builds the body of the privacy dialog: it sizes a web view to 300dp, loads the address from the
 * app environment config, and registers a PageApi and a SystemApi as JavaScript objects under
 * their namespaces. The web view goes into the shared ref and both APIs go into the shared list,
 * so LoginActivity's dismiss listener can destroy them and unregister them from the same web view.
 * The bottom buttons start hidden, and PageLoadWebViewClient shows them only once the page has
 * finished loading without an error.
 */
package com.sysato.taurus.ui.login.ui

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil

import com.sysato.taurus_common.websupport.api.BaseApi
import com.sysato.taurus_common.websupport.api.PageApi
import com.sysato.taurus_common.websupport.api.SystemApi

import kotlin.jvm.internal.Ref

import unnamed.AppConfigHolder
import unnamed.AppManager
import unnamed.CommonDialog
import unnamed.DensityUtils
import unnamed.WebContentBindingBase

import wendu.dsbridge.DWebView

class BankPageDialogCreator(private val ref: Ref.ObjectRef<DWebView?>, private val activity: LoginActivity, private val list: MutableList<BaseApi>) : CommonDialog.ContentViewCreator {
    override fun initCustomContent(inflateView: View?, dialog: CommonDialog) {
        inflateView?.let { view ->
            val url = AppConfigHolder.Instance.instance.env.loginTipH5
            val binding: WebContentBindingBase? = DataBindingUtil.bind(view)
            val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(AppManager.getAppManager().currentActivity(), 300))
            // setMargins takes raw pixels, so this 15 is not scaled by density, unlike the 300dp
            // heights.
            layoutParams.setMargins(0, 15, 0, 0)
            val webViewLayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(AppManager.getAppManager().currentActivity(), 300))
            binding?.let { data ->
                ref.element = data.webContent
                data.webContent.layoutParams = webViewLayoutParams
                view.layoutParams = layoutParams
                data.webContent.loadUrl(url)
                val pageApi = PageApi()
                pageApi.onCreate(activity, data.webContent)
                val systemApi = SystemApi()
                systemApi.onCreate(activity, data.webContent)
                // The caller owns these objects from here on and calls onDestroy on each when the
                // dialog is dismissed.
                list.add(pageApi)
                list.add(systemApi)
                data.webContent.addJavascriptObject(pageApi, pageApi.getNamespace())
                data.webContent.addJavascriptObject(systemApi, systemApi.getNamespace())
                data.webContent.webViewClient = PageLoadWebViewClient(activity, data, dialog, url)
            }
        }
    }


    /**
     * Hidden until onPageFinished in PageLoadWebViewClient calls showBottomView.
     */
    override fun initBottomView(dialog: CommonDialog) {
        dialog.hiddenBottomView()
    }

    override fun getContentLayout() = R.layout.layout_dialog_h5
}
