/*
 * Maps each list item model class to a layout bound through the BR.viewModel variable, for a
 * binding collection adapter. Most classes have a fixed layout. CourseItemModel instead picks its
 * layout per item from the room code in its result info.
 */
package unnamed

import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import com.sysato.taurus.entity.RoomCode
import com.sysato.taurus.ui.summary.model.item.RoomMemberItemModel
import com.sysato.taurus.ui.summary.model.item.RoomPhotoItemModel
import com.sysato.taurus.ui.summary.model.item.RoomTabItemModel

class RoomItemMapper : OnItemBindClass<Any>() {
    init {
        // OFFICIAL_GROUP_FITNESS and MAGIC_GROUP use the fitness layout. Any other code, or a null
        // anywhere in the roomResultInfo chain, falls back to the puncher layout.
        map(CourseItemModel::class.java) { binding, position, item ->
            val layoutResId =
                when (item.roomResultInfo?.roomRecord?.roomCode) {
                    RoomCode.OFFICIAL_GROUP_FITNESS, RoomCode.MAGIC_GROUP -> {
                        R.layout.item_room_course_fitness
                    }

                    else -> {
                        R.layout.item_room_course_puncher
                    }
                }
            binding.set(BR.viewModel, layoutResId)
        }
        map(RoomTabItemModel::class.java, BR.viewModel, R.layout.item_room_tab)
        map(
            PlayerVitalityItemModel::class.java,
            BR.viewModel,
            R.layout.item_room_header
        )
        map(
            RoomPhotoItemModel::class.java,
            BR.viewModel,
            R.layout.layout_share_task_screen_shot
        )
        map(
            RoomMemberItemModel::class.java,
            BR.viewModel,
            R.layout.item_room_member
        )
    }
}
