/*
 * Connects a LiveRoomView to its CueItemAnimator by reporting the recycler's top-left offset,
 * finding displayed users by account id, and forwarding cue positions to the room's cue overlay.
 */
package com.sysato.virgo.training.liveroom

import kotlinx.android.synthetic.main.view_live_room.view.*

class LiveRoomItemCallback(private val roomView: LiveRoomView) : LiveRoomView.CueItemAnimator.ItemCallback {

    override fun getContainerPosition(): Pair<Int, Int> {
        return roomView.run {
            recycler_content.left to recycler_content.top
        }
    }

    override fun getItemUser(accountId: String?): LiveRoomBean? {
        // Returns null when that id is not currently among displayUsers.
        return roomView.displayUsers.find { accountId == it.accountId }
    }

    override fun onItemCue(centerX: Float, centerY: Float, isNew: Boolean) {
        roomView.view_cue.showCue(LiveUserCueView.CuePosition(centerX, centerY), isNew)
    }
}
