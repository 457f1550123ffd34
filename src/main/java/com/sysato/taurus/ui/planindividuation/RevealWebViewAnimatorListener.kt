/*
 * Uses repeat and end events of the activity's Lottie view to finish the waiting loop once the
 * shared flag reports a loaded page, then makes the page's views visible.
 */
package com.sysato.taurus.ui.planindividuation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.sysato.taurus.widget.SafeLottieAnimationView
import kotlin.jvm.internal.Ref
import unnamed.visible

// Loops the intro frames until the page has loaded, then plays the full animation and shows the web view
class RevealWebViewAnimatorListener(
    private val isPageLoaded: Ref.BooleanRef,
    private val view: SafeLottieAnimationView,
    private val activity: AssessmentReportActivity
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        if (isPageLoaded.element) {
            val x5TWebView = activity.mCommonWebView?.x5TWebView
            if (x5TWebView != null) {
                x5TWebView.visible()
            }
            val tWebView = activity.mCommonWebView?.tWebView
            if (tWebView != null) {
                tWebView.visible()
            }
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
        super.onAnimationRepeat(animation)
        // Checked at each repeat: while false, the clipped range keeps looping; once true, looping
        // stops and the range spans the full animation, so a later end event can reveal the page.
        if (isPageLoaded.element) {
            view.loop(false)
            view.setMinAndMaxProgress(0.0f, 1.0f)
        }
    }
}
