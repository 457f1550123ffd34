/*
 * Adds the unread counts of all entities and posts true on mine_tab_grade_red_dot when the total
 * is above zero, which makes MainActivity show the mine-tab dot; failures show no toast.
 */
package com.sysato.taurus.ui.main.home

import com.sysato.taurus_common.datasource.entity.MessageCountEntity
import unnamed.ApiCallback
import unnamed.RouterFacade

class MessageCountCallback : ApiCallback<List<MessageCountEntity>>() {

    override fun onSuccess(result: List<MessageCountEntity>?) {
        super.onSuccess(result)
        result?.let {
            var messageCount = 0
            for (entity in it) {
                messageCount += entity.count
            }

            if (messageCount > 0) {
                RouterFacade.get("mine_tab_grade_red_dot").post(true)
            }
        }
    }

    override fun isShowToast(): Boolean {
        return false
    }
}
