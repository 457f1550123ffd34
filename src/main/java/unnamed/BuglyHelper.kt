package unnamed

import com.sysato.taurus_base.base.data.LoginManager
import com.tencent.bugly.crashreport.CrashReport

/**
 * Crash-report helpers: tags reports with the signed-in account.
 */
class BuglyHelper {
    companion object {
        @JvmStatic
        fun setBuglyUserId() {
            val accountId = LoginManager.getInstance().getAccountId()
            if (!accountId.isNullOrEmpty()) {
                CrashReport.setUserId(accountId)
            }
        }
    }
}
