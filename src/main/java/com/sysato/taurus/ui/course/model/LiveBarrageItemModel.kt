/*
 * Backs a live barrage list. addNewBarrage appends messages, drops any whose serial_id is already
 * in the list, and scrolls the attached RecyclerView to the end. The adapter fills each row's
 * container with a new BarrageItemView. setLoadingView must be called before
 * setReLoadingViewVisibility has any effect, because that method skips null views. The stadium,
 * training-room and fast-burning flags are computed once, at construction, from the parent
 * view-model.
 */
package com.sysato.taurus.ui.course.model

import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.entity.ClassroomType
import com.sysato.taurus.entity.LiveBarrageEntity
import com.sysato.taurus.entity.isStadium
import com.sysato.taurus.ui.course.viewModel.LiveInteractionModel
import com.sysato.taurus_common.mqtt.BizMessageChannel
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding
import unnamed.BaseItemViewModel
import unnamed.SysatoLog
import unnamed.SafeClickListener2

class LiveBarrageItemModel(viewModel: LiveInteractionModel) : BaseItemViewModel<LiveInteractionModel>(viewModel) {

    private val stadium: Boolean = isStadium(viewModel.courseDetailInfo)

    private val trainRoom = viewModel.roomDetailEntity != null

    /**
     * False when there is no room entity.
     */
    private val fastBurning = viewModel.roomDetailEntity?.let { ClassroomType.FAST_BURNING == it.classroomType } ?: false

    var recyclerView: RecyclerView? = null

    fun isStadium(): Boolean {
        return stadium
    }

    fun isTrainRoom(): Boolean {
        return trainRoom
    }

    fun isFastBurning(): Boolean {
        return fastBurning
    }

    var reLoadingView: View ?= null
    var tvSyncBarrage: TextView ?= null
    var tvReconnect: TextView ?= null
    var psb: View ?= null

    val barrageList = ObservableArrayList<LiveBarrageEntity>()

    val itemBinding: ItemBinding<LiveBarrageEntity> = ItemBinding.of(BR.item, R.layout.item_live_barrage)


    fun addNewBarrage(any: LiveBarrageEntity) {
        var isRepeated = false
        // Messages without a serial_id are never treated as duplicates.
        if(any.content.serial_id != null) {
            for(item in barrageList) {
                if(item.content.serial_id != null && item.content.serial_id == any.content.serial_id)
                {
                    SysatoLog.info("pqr addNewBarrage 消息重复，被过滤 " + any.content.serial_id)
                    isRepeated = true
                }
            }
        }

        if (!isRepeated) {
            barrageList.add(any)
            recyclerView?.let {
                // Uses the adapter count after the add, e.g. 10 items scroll to position 9; with
                // no adapter there is no scroll.
                val currentItemCount = it.adapter?.itemCount?: return@let
                recyclerView?.scrollToPosition(currentItemCount - 1)
            }
        }
    }

    fun setLoadingView(view: View, tvSyncBarrage: TextView, tvReconnect: TextView, psb: ProgressBar) {
        this.reLoadingView = view
        this.tvSyncBarrage = tvSyncBarrage
        this.tvReconnect = tvReconnect
        this.psb = psb
        tvReconnect?.setOnClickListener(SafeClickListener2( {
            BizMessageChannel.reconnect();
        })
        )
    }

    /**
     * A null text keeps the current text. A null showLoading leaves the progress view and the
     * reconnect text unchanged; true shows progress and hides reconnect, and false does the
     * reverse. When isShow is false the view becomes INVISIBLE and keeps its space.
     */
    fun setReLoadingViewVisibility(isShow: Boolean, text: String ?= null, showLoading: Boolean ?= null) {
        text?.apply{ tvSyncBarrage?.text = this }
        val visible = View.VISIBLE
        val gone = View.GONE
        showLoading?.let{ psb?.visibility = if(it) visible else gone }
        showLoading?.let{ tvReconnect?.visibility = if(!it) visible else gone }
        reLoadingView?.let{it.visibility = if(isShow) visible else View.INVISIBLE }
    }

    val adapter: BindingRecyclerViewAdapter<LiveBarrageEntity> = object : BindingRecyclerViewAdapter<LiveBarrageEntity>() {
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int, payloads: MutableList<Any>) {
            // Exceptions from the standard bind are printed and swallowed, so the row content
            // below is still built.
            try {
                super.onBindViewHolder(holder, i, payloads)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val it = barrageList[i]
            holder.itemView.findViewById<FrameLayout>(R.id.fl_container).apply {
                // Old views are removed first so that recycled rows do not stack earlier barrages.
                removeAllViews()
                addView(BarrageItemView(holder.itemView.context, it))
            }
        }
    }

    /**
     * addNewBarrage can only scroll after this is called.
     */
    fun setView(rvBarrage: RecyclerView) {
        recyclerView = rvBarrage
    }
}
