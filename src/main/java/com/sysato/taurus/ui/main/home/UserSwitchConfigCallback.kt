/*
 * Stores the fetched user switch config in UserConfigProvider; on error it stores a default
 * UserSwitchConfig, so a failed request still leaves a config in place.
 */
package com.sysato.taurus.ui.main.home

import com.sysato.taurus_common.datasource.entity.UserSwitchConfig
import unnamed.ApiCallback
import unnamed.UserConfigProvider

class UserSwitchConfigCallback : ApiCallback<UserSwitchConfig>() {

    override fun onError(code: String?, message: String?) {
        super.onError(code, message)
        UserConfigProvider.setConfig(UserSwitchConfig())
    }

    override fun onSuccess(data: UserSwitchConfig?) {
        super.onSuccess(data)
        UserConfigProvider.setConfig(data)
    }
}
