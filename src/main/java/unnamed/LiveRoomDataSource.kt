package unnamed

import com.sysato.virgo.training.liveroom.LiveRoomBean

/**
 * Supplies the users that the live room list shows; LiveRoomView implements it for its adapter.
 */
interface LiveRoomDataSource {
    fun getData(): MutableList<LiveRoomBean>

    fun getTotal(): Int
}
