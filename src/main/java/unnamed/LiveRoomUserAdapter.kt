/*
 * Shows the users supplied by a live-room data source in a RecyclerView, one item_live_room_user
 * row each. The count and each bound item are read from callback.getData() at call time. Each
 * entry is cast to LiveRoomBean, so any other type throws on bind.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sysato.virgo.training.liveroom.LiveRoomBean
import com.sysato.virgo.view.R

class LiveRoomUserAdapter(var callback: LiveRoomDataSource) : RecyclerView.Adapter<LiveRoomViewHolder>() {
    private fun getView(layout: Int, parent: ViewGroup): View {
        return LayoutInflater.from(parent.context).inflate(layout, parent, false)
    }

    override fun getItemCount() = callback.getData().size

    override fun onBindViewHolder(holder: LiveRoomViewHolder, position: Int) {
        holder.updateData(callback.getData()[position] as LiveRoomBean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LiveRoomViewHolder {
        val view = getView(R.layout.item_live_room_user, parent)
        return LiveRoomViewHolder(view)
    }
}
