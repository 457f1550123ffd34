/*
 * Keeps the user switch configuration in a memory cache held by the companion, and refreshes it
 * through CommonRepository. updateUserConfig starts the request, and the callback, with dialog and
 * toast turned off, passes the result to setConfig. setConfig replaces the cache and posts the
 * free-sport event only when the data is non-null. A null result leaves the previous config in
 * place and posts nothing.
 */
package unnamed

import com.sysato.taurus_common.datasource.CommonRepository
import com.sysato.taurus_common.datasource.entity.UserSwitchConfig

class UserConfigProvider {

    companion object UserSwitchConfigStore {

        // memory cache
        var userConfig = UserSwitchConfig()

        fun setConfig(config: UserSwitchConfig?) {
            if (config != null) {
                userConfig = config
                // Posts the free-sport flag read from UserSettingsStore, not a field of the new
                // config.
                RouterFacade.get("event_free_sport_change")
                    .post(UserSettingsStore.getInstance().enableFreeSportModel)
            }
        }

        // 更新配置
        fun updateUserConfig() {
            CommonRepository.getUserSwitchConfig(UserSwitchConfigCallback())
        }

        class UserSwitchConfigCallback : ApiCallback<UserSwitchConfig>() {
            override fun onSuccess(data: UserSwitchConfig?) {
                super.onSuccess(data)
                UserSwitchConfigStore.setConfig(data)
            }

            override fun isShowDialog(): Boolean {
                return false
            }

            override fun isShowToast(): Boolean {
                return false
            }
        }
    }
}
