/*
 * Shows a measurement report web page behind a looping Lottie animation that covers the wait while
 * it loads. initData builds the web view with two load callbacks. Each callback hides one of the
 * web view's two inner views and sets a flag shared with RevealWebViewAnimatorListener. It then
 * loads the report URL and starts the animation, and the listener reads the flag to decide when to
 * stop looping and reveal the page.
 */
package com.sysato.taurus.ui.planindividuation

import android.os.Bundle
import com.sysato.taurus.R
import unnamed.SafeLottieBinding
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_common.websupport.H5Utils
import com.sysato.taurus_common.websupport.x5.CommonWebView
import kotlin.jvm.internal.Ref
import unnamed.AppConfigHolder
import unnamed.StatusBarUtils
import unnamed.gone

class AssessmentReportActivity : BaseActivity<SafeLottieBinding, BaseViewModel>() {

    @JvmField
    var mCommonWebView: CommonWebView? = null

    override fun initData() {
        super.initData()

        // Shared with the animator listener, which reveals the web view once the page has loaded
        val isPageLoaded = Ref.BooleanRef()

        mCommonWebView =
            H5Utils.getCommonWebView(this, {
                webViewShow {
                    mCommonWebView?.x5TWebView?.gone()
                    isPageLoaded.element = true
                }
            }, {
                webViewShow {
                    mCommonWebView?.tWebView?.gone()
                    isPageLoaded.element = true
                }
            })
        mCommonWebView?.loadWebUrl("${AppConfigHolder.Instance.instance.env.measureReport}?from=measure")

        binding.lottieView.run {
            // The listener is attached before playAnimation, so it sees every repeat of the
            // clipped loop from the start.
            addAnimatorListener(RevealWebViewAnimatorListener(isPageLoaded, this, this@AssessmentReportActivity))
            loop(true)
            // Frames 0 to 145 are the waiting loop; once the page is loaded the listener widens
            // this to the whole animation.
            setMinAndMaxFrame(0, 145)
            playAnimation()
        }
    }

    override fun initStatusBarColor() {
        StatusBarUtils.setTranslucentForImageViewInFragment(this, 0, null)
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_assessment_report
    }

    override fun initVariableId(): Int {
        return 81
    }
}
