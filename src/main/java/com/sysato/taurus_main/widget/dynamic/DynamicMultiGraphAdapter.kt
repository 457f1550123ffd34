/*
 * Shows thumbnails for a list of media in a RecyclerView. refreshDynamicMultiGraph and
 * clearAllData replace the list wholesale and redraw every row. Each bind first resets the row's
 * click state. A row whose media type is null hides its image and does not intercept touches. Any
 * other row loads its thumbnail and passes the adapter-wide flag to its container, and only when
 * that flag is true does it get a click listener that reports to the callback. Changing the flag
 * affects a row only when that row is next bound.
 */
package com.sysato.taurus_main.widget.dynamic

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.sysato.taurus_common.datasource.entity.DynamicInfo
import com.sysato.taurus_main.R

import unnamed.inVisible
import unnamed.loadDefault
import unnamed.visible

/**
 * The list passed in is kept and changed in place by clear and refresh, so a caller holding the
 * same list sees those changes.
 */
class DynamicMultiGraphAdapter(
    private val mMedias: MutableList<DynamicInfo.Media> = mutableListOf(),
) : RecyclerView.Adapter<DynamicMultiGraphAdapter.MultiGraphViewHolder>() {
    var dynamicInfoViewClickCallback: DynamicInfoClickCallback? = null

    /**
     * This flag is read at bind time and also decides whether rows get a click listener at all.
     */
    var mRequestDisallowInterceptTouchEvent = true //是否可以添加点击事件

    @SuppressLint("NotifyDataSetChanged")
    fun clearAllData() {
        mMedias.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mMedias.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshDynamicMultiGraph(medias: List<DynamicInfo.Media>) {
        mMedias.clear()
        mMedias.addAll(medias)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MultiGraphViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val media = mMedias[position]
        // Holders are recycled, so every row starts each bind unclickable; a row with a null type
        // therefore stays unclickable.
        holder.itemView.setOnClickListener(null)
        holder.itemView.isClickable = false
        if (mMedias[position].type == null) {
            // 无类型时不拦截触摸事件，并隐藏图片
            holder.graphContainer.setMRequestDisallowInterceptTouchEvent(false)
            holder.multiGraphImg.inVisible()
        } else {
            holder.graphContainer.setMRequestDisallowInterceptTouchEvent(mRequestDisallowInterceptTouchEvent)
            holder.multiGraphImg.visible()
            loadDefault(holder.multiGraphImg, media.thumbUrl, 0, R.drawable.bg_e6e7ec)
            // The listener is only set here; any listener from an earlier bind is cleared above.
            if (mRequestDisallowInterceptTouchEvent) {
                holder.itemView.setOnClickListener {
                    // The position is captured when the row is bound, and the adapter's live list
                    // is passed rather than a snapshot.
                    dynamicInfoViewClickCallback?.onClickCallback(position, mMedias)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultiGraphViewHolder {
        // The view is inflated with attachToRoot false because RecyclerView attaches item views
        // itself. Only the binding's root view is kept.
        val layoutInflater = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_dynamic_multi_graph,
            parent,
            false
        ).root
        return MultiGraphViewHolder(layoutInflater)
    }

    class MultiGraphViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * These views are looked up once per holder, not on every bind.
         */
        val graphContainer: DynamicImageContainer = itemView.findViewById(R.id.dynamic_img_container)
        val multiGraphImg: ImageView = itemView.findViewById(R.id.multi_graph_img)
    }

    /**
     * This callback is implemented by whoever handles thumbnail clicks. It receives the clicked
     * index and the full media list.
     */
    interface DynamicInfoClickCallback {
        fun onClickCallback(position: Int, data: List<DynamicInfo.Media>)
    }
}
