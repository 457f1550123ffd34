/*
 * Drives the matching screen from a looping animation: start, end and cancel do nothing, and each
 * repeat checks the activity's state. With an adviser, every repeat calls showAdviersInfo. Without
 * one, status 0 lets the loop go on, status 2 shows the error layout with the stored message, and
 * status 1 marks onboarding complete, opens the main screen, then the plan onboarding screen when
 * a plan came back, and finishes the activity.
 */
package com.sysato.taurus_login.ui

import android.animation.Animator
import com.alibaba.android.arouter.launcher.ARouter

internal class MatchingAdviserAnimatorListener(
    private val hasAdviser: Boolean,
    private val activity: MatchingAdviserActivity
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {
        if (!hasAdviser) {
            if (activity.mPlanStatus == 1) {
                activity.setOnboardingComplete()
                ARouter.getInstance().build("/taurusMain/MainActivity").withBoolean(
                    "keyTag", true
                ).navigation()

                if (activity.mRecommendPlan != null) {
                    ARouter.getInstance()
                        .build("/taurusMain/PlanOnBoardingActivity")
                        .withString("id", activity.mRecommendPlan?.planId!!.toString()).navigation()
                }

                activity.finish()

            } else if (activity.mPlanStatus == 2) {
                activity.showLayoutRoot(false, activity.mGetPlanErrorMsg)
            }
        } else {
            activity.showAdviersInfo()
        }
    }

}
