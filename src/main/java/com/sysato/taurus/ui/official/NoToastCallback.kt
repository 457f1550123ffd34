/*
 * An API callback for classroom entry results that turns off its toast display.
 */
package com.sysato.taurus.ui.official

import com.sysato.taurus.entity.EnterClassroomInfo

import unnamed.ApiCallback

class NoToastCallback : ApiCallback<EnterClassroomInfo>() {
    override fun isShowToast(): Boolean {
        return false
    }
}
