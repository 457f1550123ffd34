/*
 * Holds whether the user subscribed and the subscriber count, and formats a count label that is
 * empty at zero and shows "1w+" above 9999.
 */
package com.sysato.taurus.entity

import java.io.Serializable

import com.sysato.taurus.R

import unnamed.AppContext

data class SubscribeInfo (
    var subscribed:Boolean = false,
    var subscribedUserCount:Long = 0
):Serializable{

    fun getSeriesLiveSubscribeNum() = if (subscribedUserCount > 0) String.format(AppContext.context.getString(R.string.have_subscribe_num),
        if (subscribedUserCount > 9999) "1w+" else subscribedUserCount.toString()
    ) else ""

}
