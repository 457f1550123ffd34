/*
 * Click handler for a multiplayer diary card that opens either the room result screen or the
 * appointment detail page.
 */
package com.sysato.taurus.ui.diary

import android.view.View
import com.sysato.taurus.ui.summary.RoomResultActivity
import com.sysato.taurus_common.datasource.entity.DiaryTeamMultiplayer
import com.sysato.taurus_common.datasource.entity.RoomStatus
import unnamed.Router

internal class MultiplayerCardClick(private val info: DiaryTeamMultiplayer): (View) -> Unit {
    override fun invoke(it: View) {
        // All three checks must hold: the room has ended, an effective record exists and roomId is
        // present. The null check is what keeps the !! below from failing.
        if (info.roomStatus == RoomStatus.END && info.hasEffectiveRecord && info.roomId != null) {
            RoomResultActivity.startActivity(it.context, info.roomId!!)
        } else {
            // The teamId is sent as a String extra under the key id.
            Router.getInstance().build("/taurus/AppointmentDetailActivity").withString("id", "${info.teamId}").navigation()
        }
    }
}
