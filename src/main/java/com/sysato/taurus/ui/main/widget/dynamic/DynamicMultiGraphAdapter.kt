/*
 * Backs the image grid in DynamicInfoView with its own media list, replaced wholesale by
 * refreshDynamicMultiGraph or emptied by clearAllData, each followed by a full
 * notifyDataSetChanged. Binding shows a thumbnail for real media and an invisible cell for a
 * placeholder whose type is null. It also passes the touch flag to each cell's
 * DynamicImageContainer. Cell clicks report the bound position and the whole list through
 * ItemClickCallback.
 */
package com.sysato.taurus.ui.main.widget.dynamic

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus.R
import com.sysato.taurus_common.datasource.entity.DynamicInfo
import unnamed.SafeClickListener2
import unnamed.inVisible
import unnamed.loadDefault
import unnamed.visible

class DynamicMultiGraphAdapter(
    private val mMedias: MutableList<DynamicInfo.Media> = mutableListOf()
) : RecyclerView.Adapter<DynamicMultiGraphAdapter.GraphViewHolder>() {
    /**
     * Set through DynamicInfoView.setOnDynamicClickListener; while null, clicks do nothing.
     */
    var dynamicInfoViewClickCallback: ItemClickCallback? = null
    /**
     * When false, cells get no click listener and their containers let the parent intercept
     * touches.
     */
    var mRequestDisallowInterceptTouchEvent: Boolean = true

    @SuppressLint("NotifyDataSetChanged")
    fun clearAllData() {
        this.mMedias.clear()
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mMedias.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshDynamicMultiGraph(medias: List<DynamicInfo.Media>) {
        this.mMedias.clear()
        this.mMedias.addAll(medias)
        this.notifyDataSetChanged()
    }

    /**
     * Listeners are cleared first because recycled holders could still carry one from earlier
     * media.
     */
    override fun onBindViewHolder(holder: GraphViewHolder, position: Int) {
        val media = mMedias[position]
        holder.itemView.setOnClickListener(null)
        holder.itemView.isClickable = false
        // A null type marks the spacer inserted for four images; it stays invisible but keeps its
        // grid slot, and its container always releases interception.
        if (mMedias[position].type == null) {
            holder.graphContainer.mRequestDisallowInterceptTouchEvent = false
            holder.multiGraphImg.inVisible()
        } else {
            // The listener is set only while mRequestDisallowInterceptTouchEvent is true; any
            // listener bound earlier is cleared above.
            holder.graphContainer.mRequestDisallowInterceptTouchEvent = mRequestDisallowInterceptTouchEvent
            holder.multiGraphImg.visible()
            loadDefault(
                holder.multiGraphImg, media.getThumbUrl(),
                0, R.drawable.bg_e6e7ec
            )
            if (mRequestDisallowInterceptTouchEvent) {
                holder.itemView.setOnClickListener(SafeClickListener2 {
                    // The position counts the spacer, so with four images the fourth is reported
                    // as position 4; mMedias is passed as the adapter's own live list.
                    dynamicInfoViewClickCallback?.onClickCallback(position, mMedias)
                })
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GraphViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_dynamic_multi_graph, parent, false
        )
        return GraphViewHolder(binding.root)
    }

    class GraphViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val graphContainer: DynamicImageContainer = itemView.findViewById(R.id.dynamic_img_container)
        val multiGraphImg: ImageView = itemView.findViewById(R.id.multi_graph_img)
    }

    interface ItemClickCallback {
        fun onClickCallback(currentPosition: Int, medias: List<DynamicInfo.Media>?)
    }
}
