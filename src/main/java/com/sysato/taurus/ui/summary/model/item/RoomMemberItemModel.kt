/*
 * Shows the members of a finished room as a clickable list. The given players are copied into
 * memberList when the object is built, and a display event with the member count and room id is
 * logged at that moment. The adapter gives each row a click listener that looks up the player by
 * its bound position and hands it to goToUserPage, which either shows a toast or opens the
 * player's home page and logs the click.
 */
package com.sysato.taurus.ui.summary.model.item

import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.entity.RoomPlayer
import com.sysato.taurus_base.utils.ToastUtils
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding
import unnamed.AppManager
import unnamed.BaseItemViewModel
import unnamed.BuriedPointTracker
import unnamed.ListViewModel
import unnamed.RoleUtils
import unnamed.SafeClickListener

class RoomMemberItemModel(roomPlayers: List<RoomPlayer>, roomResultModel: ListViewModel) :
    BaseItemViewModel<ListViewModel>(roomResultModel) {

    val memberList = ObservableArrayList<RoomPlayer>()

    init {
        memberList.addAll(roomPlayers)
        BuriedPointTracker.buriedPointV2(
            "room_training_summary", "display"
        ) {
            it.put("element_name", "thematic_training_member")
            it.put("people_num", "${memberList.size}")
            // The room id is null if roomResultInfo or its roomRecord is missing.
            it.put("room_id", viewModel.roomResultInfo?.roomRecord?.roomId)
        }
    }

    val itemBinding = ItemBinding.of<RoomPlayer>(BR.item, R.layout.item_room_result_member)

    val adapter = object : BindingRecyclerViewAdapter<RoomPlayer>() {
        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int,
            payloads: MutableList<Any>
        ) {
            super.onBindViewHolder(holder, position, payloads)
            with(holder.itemView) {
                setOnClickListener(SafeClickListener {
                    // The position is fixed when the row is bound, so this check stops a stale
                    // position from reading past the end of a list that has since shrunk.
                    if (memberList.size > position) {
                        goToUserPage(memberList[position])
                    }
                })
            }
        }
    }

    private fun goToUserPage(player: RoomPlayer) {
        // Anonymous players get only the toast: no navigation and no click event.
        if (player.anonymous) {
            // string resource shown for anonymous players
            ToastUtils.showToast(2132019448)
            return
        }
        // With no current activity, navigation is skipped but the click is still logged.
        AppManager.getAppManager().currentActivity()?.let { activity ->
            RoleUtils.gotoPersonalHomePage(
                activity, player.roles, player.accountId
            )
        }
        BuriedPointTracker.buriedPointV2(
            "room_training_summary",
            "click"
        ) {
            it.put("element_name", "user_card")
            it.put("user_id", player.accountId)
            it.put("nickname", player.accountName)
            it.put("room_id", viewModel.roomResultInfo?.roomRecord?.roomId)
        }
    }
}
