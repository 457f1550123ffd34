/*
 * Loads a room's result and turns it into the item models shown by a binding RecyclerView.
 * initData stores the room id and requests the result. On success the caller's callback runs
 * first, then handleResult records the info and appends the items whose data is present. The
 * adapter binds each row as usual, then lets ModularItem entries bind their own view holder.
 */
package unnamed

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus.entity.RoomResultInfo
import com.sysato.taurus.ui.summary.model.item.RoomMemberItemModel
import com.sysato.taurus.ui.summary.model.item.RoomPhotoItemModel
import com.sysato.taurus.ui.summary.model.item.RoomTabItemModel
import com.sysato.taurus_base.base.BaseViewModel
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter

class ListViewModel(application: Application) : BaseViewModel(application) {
    var roomId: String? = null

    var roomResultInfo: RoomResultInfo? = null

    val itemList = ObservableArrayList<Any>()

    val itemBinding = RoomItemMapper()


    val adapter = object : BindingRecyclerViewAdapter<Any>() {
        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int,
            payloads: MutableList<Any>
        ) {
            super.onBindViewHolder(holder, position, payloads)

            // Looks the row up in itemList by adapter position, which assumes the adapter shows
            // itemList in the same order.
            itemList[position].let {
                if (it is ModularItem) {
                    it.bindViewHolder(holder, position)
                }
            }
        }
    }

    fun initData(
        roomId: String?,
        extra: String?,
        callback: ((roomResultInfo: RoomResultInfo) -> Unit)? = null
    ) {
        this.roomId = roomId
        TaurusRepository.getInstance().getRoomResultInfo(
            roomId,
            extra,
            object : ApiCallback<RoomResultInfo>(this@ListViewModel) {
                override fun onSuccess(t: RoomResultInfo?) {
                    super.onSuccess(t)
                    // A null result skips both the callback and the item building.
                    t?.let {
                        callback?.invoke(it)
                        handleResult(it)
                    }
                }
            })
    }

    private fun handleResult(resultInfo: RoomResultInfo) {
        roomResultInfo = resultInfo
        // Items are appended to whatever itemList already holds. The course and tab items are
        // always first.
        itemList.add(CourseItemModel(this@ListViewModel))
        itemList.add(RoomTabItemModel(this@ListViewModel))

        // Optional sections appear only when their data is non-null, and the member section also
        // needs at least one player.
        if (resultInfo.roomStatistics?.playerVitality != null) {
            itemList.add(PlayerVitalityItemModel(this@ListViewModel))
        }
        if (resultInfo.roomPhotos?.roomPhotosH5ModuleUrl != null) {
            itemList.add(RoomPhotoItemModel(this@ListViewModel))
        }
        resultInfo.roomPlayers?.let {
            if (it.isNotEmpty()) {
                itemList.add(RoomMemberItemModel(it, this@ListViewModel))
            }
        }
    }

    fun goToHome() {
        // Opens the main screen route with positionKey set to "0".
        Router.getInstance().build("/taurusMain/MainActivity")
            .withString("positionKey", "0").navigation()
    }
}
