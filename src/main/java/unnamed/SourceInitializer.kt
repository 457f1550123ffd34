package unnamed

import com.sysato.taurus_base.base.data.LoginManager

/**
 * Loads the local data sources of the signed-in account (session and account info) once at
 * start, so the first screens read them from memory.
 */
object SourceInitializer {
    @JvmStatic
    fun initSource() {
        SessionManager.getSession()
        LoginManager.getInstance().getAccountInfo()
    }
}
