package com.sysato.taurus_main.home

import com.sysato.taurus_common.datasource.entity.MessageCountEntity
import unnamed.ApiCallback
import unnamed.EventBus

/**
 * Raises the mine tab red dot when the unread message counts sum to more than zero.
 */
class MessageCountCallback : ApiCallback<List<MessageCountEntity>>() {
    override fun isShowToast(): Boolean {
        return false
    }
    override fun onSuccess(t: List<MessageCountEntity>?) {
        super.onSuccess(t)
        var total = 0
        t?.forEach {
            total += it.count
        }
        // Never posts false, so a zero total leaves the dot as it is.
        if (total > 0) {
            EventBus.get("mine_tab_grade_red_dot").post(true)
        }
    }
}
