/*
 * Stores the fetched user profile in UserInfoManager, and a null result leaves the stored profile
 * unchanged.
 */
package com.sysato.taurus_main.home.model

import com.sysato.taurus_common.datasource.data.UserProfile
import unnamed.ApiCallback
import unnamed.UserInfoManager

class UserProfileCallback : ApiCallback<UserProfile>() {
        override fun onSuccess(userProfile: UserProfile?) {
            super.onSuccess(userProfile)
            if (userProfile != null) {
                UserInfoManager.getInstance().setUserProfile(userProfile)
            }
        }

}
