/*
 * Handles the two choices of the discard dialog. Abandon marks onboarding complete, closes the
 * dialog, opens the main screen, finishes the activity and tracks the choice. The other choice
 * closes the dialog, tracks it and replays a press of the activity's next button, which does
 * nothing while that button is still null.
 */
package com.sysato.taurus_login.ui

import unnamed.AnalyticsTracker
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.NotifyDialog

internal class NotifyDialogListener(
    private val dialog: NotifyDialog,
    private val activity: MatchingAdviserActivity
) : NotifyDialog.Listener {

    override fun onAbandon() {
        activity.setOnboardingComplete()
        dialog.dismiss()
        ARouter.getInstance().build("/taurusMain/MainActivity").withBoolean(
            "keyTag", true
        ).navigation()
        activity.finish()
        AnalyticsTracker.buriedPoint("onboarding_claim_benefit", "click") { p->
            p.put("element_name", "confirm_discard_benefit")
            p.put("consultant_id", activity.mMemberAdviser?.id)
        }
    }

    override fun goWechat() {
        dialog.dismiss()
        AnalyticsTracker.buriedPoint("onboarding_claim_benefit", "click") { p->
            p.put("element_name", "retry_add_consultant")
            p.put("consultant_id", activity.mMemberAdviser?.id)
        }
        activity.mBtnNext?.performClick()
    }
}
