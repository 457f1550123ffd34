/*
 * Holds the device items shown in a dialog list and binds each of three bean classes to its own
 * layout through the BR.item variable. The custom adapter also collects every item view it binds
 * into views.
 */
package unnamed

import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus.ui.course.model.entity.HeartHRMBean
import com.sysato.taurus.ui.course.model.entity.HeartHRMHandBean
import com.sysato.taurus.ui.course.model.entity.HeartHuaweiBean
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass

class DialogViewModel {
    /**
     * The list fills up as holders are bound and is never cleared here. Because holders are
     * recycled, it tracks holder views, not individual items.
     */
    val views = mutableListOf<View>()
    val tabItemList = ObservableArrayList<Any>()
    val itemBinding = OnItemBindClass<Any>().apply {
        map(HeartHRMBean::class.java, BR.item, R.layout.heart_rp_device_item)
        map(HeartHRMHandBean::class.java, BR.item, R.layout.device_hand_item)
        map(HeartHuaweiBean::class.java, BR.item, R.layout.device_huawei)
    }
    val adapter = object : BindingRecyclerViewAdapter<Any>() {
        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int,
            payloads: List<Any>
        ) {
            super.onBindViewHolder(holder, position, payloads)
            // Each item view is added once, so a rebound holder is not listed again.
            if (!views.contains(holder.itemView)) views.add(holder.itemView)

        }
    }


}
