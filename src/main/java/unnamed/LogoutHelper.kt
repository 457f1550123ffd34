/*
 * Gathers the session checks and teardown used around logout. needUserLogout decides from a server
 * error code whether to log out. isUserLogin checks that account data and a session token are all
 * present. handleLogout moves the user to the login screen and wipes cached user, device and
 * settings state.
 */
package unnamed

import com.sysato.networklib.entity.Session
import com.sysato.networklib.enums.ErrorCode
import com.sysato.taurus_base.base.data.LoginManager
import com.sysato.taurus_base.base.data.LoginResult
import com.sysato.ulogreport.ULRDataApi
import com.tencent.mmkv.MMKV

class LogoutHelper {
    companion object {
        /**
         * 退出处理
         */
        fun handleLogout() {
            // The whole teardown is posted to the UI thread, so it runs after this call returns;
            // an exception in any step skips the steps after it and is only printed.
            ThreadUtils.postToUiThread {
                try {
                    // The login activity is started first, so that finishing every activity except
                    // its class leaves the login screen as the one still open.
                    Router.getInstance()
                        .build("/taurusLogin/LoginActivity")
                        .navigation()
                    AppManager.getAppManager()
                        .finishAllActivityIngoreCls(
                            RouterManager.getClassByRouterPath(
                                "/taurusLogin/LoginActivity"
                            )
                        )
                    RouterUrls.clearRouterUrls()
                    UserDataCache.getInstance().clear()
                    LoginManager.getInstance().logout()
                    ULRDataApi.logout()
                    DeviceConnectHelper.getInstance().reset()
                    VirgoUpdatePrefs.getInstance().clear()
                    DeviceConnectHelper.getInstance().connectedDevice = null
                    DeviceConnectHelper.getInstance().isConnected = false
                    DataSender.disconnect()
                    UserInfoManager.getInstance().clearPersonalInfo()
                    UserSettingsStore.getInstance().clearData()
                    FlutterBridgeCaller.didLogout()
                    DeviceCacheManager.getInstance().clearData()
                    // These keys are overwritten rather than removed, and the privacy-agreement
                    // flag for login is set to true.
                    MMKV.defaultMMKV().encode("virgo_connect_cache_key", "")
                    MMKV.defaultMMKV().encode("OnboardingInfo", "")
                    MMKV.defaultMMKV().encode("agree_privacy_dialog_in_login", true)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * 检查用户登录状态
         */
        fun isUserLogin(): Boolean {
            val session: Session = SessionManager.getSession()
            val accountId = LoginManager.getInstance().getAccountId()
            val userName = LoginManager.getInstance().getUserName()
            val accountInfo: LoginResult? = LoginManager.getInstance().getAccountInfo()
            // Returns true only when account info with userInfo exists and the account id, user
            // name and session token are all non-empty; if any one is missing, the user counts as
            // logged out.
            return accountInfo?.userInfo != null && !StringUtils.isEmpty(accountId)
                    && !StringUtils.isEmpty(userName) && !StringUtils.isEmpty(session.sessionToken)
        }

        /**
         * Checks if a user needs to log out based on the provided error code.
         *
         * @param errorCode the error code returned by the server
         * @return `true` if the error code is one of the session, authorization or
         * termination error codes
         */
        @JvmStatic
        fun needUserLogout(errorCode: String?): Boolean {
            // Compares the code by string equality against seven ErrorCode values; any other code
            // keeps the user logged in.
            return (ErrorCode.EXPIRED_SESSION.code == errorCode
                    || ErrorCode.INVALID_SESSION.code == errorCode
                    || ErrorCode.KICKED_OUT_SESSION.code == errorCode
                    || ErrorCode.INVALID_AUTHORIZED_TOKEN.code == errorCode
                    || ErrorCode.INVALID_AUTHORIZED_ACCOUNT.code == errorCode
                    || ErrorCode.INVALID_AUTHORIZED_SESSION.code == errorCode
                    || ErrorCode.TERMINATED_SESSION.code == errorCode)
        }
    }
}
