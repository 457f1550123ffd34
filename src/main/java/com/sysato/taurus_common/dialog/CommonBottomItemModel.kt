/*
 * Holds the rows of a bottom menu for a RecyclerView and turns taps on those rows into position
 * events. Items added to itemList are bound into the item layout through itemBinding. On each
 * bind, the adapter also sets the row's label from itemName and attaches a click listener. That
 * listener calls onItemClick, which posts the row's position to itemClickEvent for an observer to
 * act on.
 */
package com.sysato.taurus_common.dialog

import android.app.Application
import android.widget.TextView
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_common.R
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding
import unnamed.BR
import unnamed.CommonBottomItem
import unnamed.EventLiveData
import unnamed.SafeClickListener2

class CommonBottomItemModel(application: Application) : BaseViewModel(application) {

    val itemClickEvent = EventLiveData<Int>()

    val itemList = ObservableArrayList<CommonBottomItem>()

    val itemBinding = ItemBinding.of<CommonBottomItem>(BR.commonBottomItem, R.layout.item_common_bottom)

    val adapter = object : BindingRecyclerViewAdapter<CommonBottomItem>() {
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
            super.onBindViewHolder(holder, position, payloads)
            val bm: CommonBottomItem? = itemList[position]
            // A null entry leaves the label text null.
            holder.itemView.findViewById<TextView>(R.id.tv_item).text = bm?.itemName
            holder.itemView.setOnClickListener(SafeClickListener2 {
                onItemClick(position)
            })
        }
    }

    fun onItemClick(position: Int) {
        itemClickEvent.value = position
    }

}
