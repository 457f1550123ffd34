/*
 * Turns a room player click into a function value that passes the clicked player to the view
 * model's avatar-click logging.
 */
package com.sysato.taurus.ui.official

import com.sysato.taurus.entity.PracticingRoomDetailEntity

class AvatarClickHandler(
    private val viewModel: OfficialPracticingDetailViewModel
) : (PracticingRoomDetailEntity.RoomPlayerEntity) -> Unit {
    override fun invoke(it: PracticingRoomDetailEntity.RoomPlayerEntity) {
        viewModel.logClickAvatar(it)
    }
}
