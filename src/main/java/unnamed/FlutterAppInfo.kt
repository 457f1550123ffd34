/*
 * Answers three bridge calls: one starts the manual update flow on the main thread, one gathers
 * login state, report payload maps and server environment into one map, and one reports carrier
 * name and network type.
 */
package unnamed

import android.text.TextUtils
import com.sysato.taurus_base.base.data.LoginManager
import com.sysato.utils.NetworkUtil

@BridgeName("FlutterAppBaseInfo")
class FlutterAppInfo {

    @BridgeMethod(mainThread = true, value = "appUpgrade")
    fun appUpgrade() {
        ManualAppUpdateManager.handleAppUpdateInfo()
    }

    @BridgeMethod(value = "fetchInitInfo")
    fun fetchInit(): Map<Any, Any?> {
        val map = HashMap<Any, Any?>()
        val accountEntity = LoginManager.getInstance().getAccountInfo()
        // Null when no account info is stored.
        map["isLoginSlim"] = accountEntity?.loginSlim
        // True only when both token and account id are non-empty; TextUtils.isEmpty treats null as
        // empty.
        val isLogin = !TextUtils.isEmpty(LoginManager.getInstance().getToken()) && !TextUtils.isEmpty(LoginManager.getInstance().getAccountId())
        map["isLogin"] = isLogin
        map["userInfo"] = ReportPayloadBuilder.generateUserMap()
        map["session"] = ReportPayloadBuilder.generateSessionMap()
        map["client"] = ReportPayloadBuilder.generateClientMap()
        map["serverEnv"] = NetworkConfig.env.name
        return map
    }

    @BridgeMethod(value = "getNetworkType")
    fun getNetworkType(): Map<Any, Any> {
        val context = AppContext.getContext()
        return mapOf("isp" to NetworkUtil.getNetworkOperatorName(context),
                "network" to NetworkUtil.getNetworkType(context).name
        )
    }
}
