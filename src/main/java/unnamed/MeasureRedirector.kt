/*
 * Handles a redirect by fetching a measure status and routing on it. redirect shows a loading
 * dialog on the current activity and requests the status. It dismisses the dialog in either
 * callback, then opens the report web page or starts the assessment activity.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import com.sysato.taurus.entity.MeasureStatus
import com.sysato.taurus.ui.planindividuation.NewAssessmentCourseActivity
import com.sysato.taurus_common.router.TaurusRouter

class MeasureRedirector : PageRedirectHandler {
    private val extraKey = "again"

    override fun openPage(): Boolean {
        return false
    }

    override fun redirect(intent: Intent?) {
        val activity: Activity = AppManager.getAppManager().currentActivity() ?: return
        // Returns before showing a dialog on an activity that is going away.
        if (activity.isDestroyed || activity.isFinishing) {
            return
        }
        val loadingDialog: LoadingDialog = LoadingDialog(activity)
        loadingDialog.show()
        TaurusRepository.getInstance().measureStatus(object : ApiCallback<MeasureStatus>() {
            // On failure only the dialog is dismissed, and no page opens.
            override fun onError(code: String?, message: String?) {
                super.onError(code, message)
                loadingDialog.dismiss()
            }

            override fun onSuccess(status: MeasureStatus?) {
                loadingDialog.dismiss()
                // A null status always takes the else branch, while a null intent counts as an
                // extra other than "1".
                if (intent?.getStringExtra(extraKey) != "1" && (status?.status == "ANSWER_COMPLETED" || status?.status == "REPORT_GENERATED")) {
                    val url = AppConfigHolder.instance.env.measureReport
                    TaurusRouter.open(activity, "sysato://page/common_web?fullscreen=1&url=$url")
                } else {
                    NewAssessmentCourseActivity.startMeasureActivity(status, intent)
                }
            }
        })
    }
}
