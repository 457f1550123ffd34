/*
 * Shows scanned devices in a RecyclerView, each row giving the name and, for BLE devices, a tag
 * that says whether network setup is still pending. addAllData replaces the whole list and redraws
 * every row. Row clicks go to the optional listener with the position and the device.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus.entity.BleScanDevice

class ScanDeviceListAdapter(var mScanDeviceList: MutableList<BleScanDevice> = mutableListOf(), private var mItemDeviceClick: OnDeviceClickListener?=null ) :
    RecyclerView.Adapter<ScanDeviceListAdapter.ViewHolder>() {


    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val deviceName: TextView = view.findViewById(R.id.tv_device_name)
        val deviceStatus: TextView = view.findViewById(R.id.tv_new_flag)
    }


    /**
     * Redraws all rows because the list is replaced wholesale, hence the suppressed lint warning.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun addAllData(scanList: List<BleScanDevice>){
        mScanDeviceList.clear()
        mScanDeviceList.addAll(scanList)
        notifyDataSetChanged()
    }


    override fun getItemCount() = mScanDeviceList.size


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mScanDeviceList[position]
        holder.deviceName.text = item.deviceName
        // INVISIBLE rather than GONE keeps the tag's space, so rows lay out the same for non-BLE
        // devices.
        holder.deviceStatus.visibility = if(item.isBle()) View.VISIBLE else View.INVISIBLE
        AppLog.i("onBindViewHolder device.getDeviceName() ${item.getDeviceName()},deviceName=${item.deviceName}")
        // Text, colour and background are set only for BLE rows; for other rows the tag is hidden
        // by the visibility set above.
        if(item.isBle()){
            if(item.isUninitializedNetwork){
                holder.deviceStatus.text = holder.itemView.context.getString(R.string.device_not_configured_hint)
                holder.deviceStatus.setTextColor(ContextCompat.getColor(holder.itemView.context,R.color.text_color_FF623A))
                holder.deviceStatus.setBackgroundResource(R.drawable.shape_not_activated_tag)
            }else{
                holder.deviceStatus.text = holder.itemView.context.getString(R.string.have_connect)
                holder.deviceStatus.setTextColor(ContextCompat.getColor(holder.itemView.context,R.color.text_color_4ECD72))
                holder.deviceStatus.setBackgroundResource(R.drawable.shape_activated_tag)
            }
        }
        // The listener captures the position and item as they were at bind time.
        holder.itemView.setOnClickListener {
            mItemDeviceClick?.onDeviceClick(position,item)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflated through data binding, but only the root view is kept; the holder looks up its
        // views by id.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), R.layout.item_scan_device_layout, parent, false)
        val view: View = binding.root
        return ViewHolder(view)
    }


    interface OnDeviceClickListener{
        fun onDeviceClick(position: Int, data: BleScanDevice)
    }


}
