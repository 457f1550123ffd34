/*
 * Handles a redirect intent by reading its id extra and opening a flutter route from the current
 * activity: coach_user when isCoach is true, otherwise normal_user.
 */
package unnamed

import android.content.Intent
import com.sysato.taurus_common.router.TaurusRouter

class CoachRedirectInterceptor @JvmOverloads constructor(
    var isCoach: Boolean = false
) : PageRedirectHandler {
    override fun redirect(intent: Intent?) {
        // A null intent opens nothing.
        intent?.let {
            val id = intent.getStringExtra("id")
            if (isCoach) {
                TaurusRouter.open(
                    AppManager.getAppManager().currentActivity(),
                    "sysato://flutter/coach_user?accountId=$id"
                )
            } else {
                TaurusRouter.open(
                    AppManager.getAppManager().currentActivity(),
                    "sysato://flutter/normal_user?accountId=$id"
                )
            }
        }
    }

    /**
     * Always returns false.
     */
    override fun openPage(): Boolean {
        return false
    }
}
