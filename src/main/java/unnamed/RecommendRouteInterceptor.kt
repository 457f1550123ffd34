/*
 * Redirect handler that never opens the page itself, since openPage returns false; redirect
 * ignores the intent and routes from the current activity to a fixed plan-list route.
 */
package unnamed

import android.content.Intent
import com.sysato.taurus_common.router.TaurusRouter

class RecommendRouteInterceptor : PageRedirectHandler {

    override fun openPage(): Boolean {
        return false
    }

    override fun redirect(intent: Intent?) {
        val currentActivity = AppManager.getAppManager().currentActivity()
        TaurusRouter.open(currentActivity, "sysato://flutter/plan_list_index")
    }
}
