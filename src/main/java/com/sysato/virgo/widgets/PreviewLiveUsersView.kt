/*
 * Shows the avatars of joined users in a horizontal RecyclerView, with a caption chosen by live
 * status. update makes the view INVISIBLE, so it keeps its space, when CollectionUtils reports the
 * avatar list empty; otherwise it sets the caption and refreshes AvatarAdapter. The refresh is
 * skipped only for a repeated ENDED update of the same live id. The adapter reverses the list, and
 * each holder overlaps its neighbour through a negative margin and marks the last item when there
 * are five or more.
 */
package com.sysato.virgo.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.sysato.virgo.R
import com.sysato.virgo.entity.LiveInfo

import unnamed.CollectionUtils
import unnamed.GlideLoadListener

class PreviewLiveUsersView : RelativeLayout {

    private var adapter = AvatarAdapter()
    /**
     * Previous status and live id, used only to spot a repeated ENDED update.
     */
    private var lastLiveStatus: String = ""
    private var lastLiveId: String = ""

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        View.inflate(context, R.layout.view_preview_live_users, this)
        findViewById<RecyclerView>(R.id.rv_users).apply {
            layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            adapter = this@PreviewLiveUsersView.adapter
        }

    }

    fun update(info: LiveInfo) {
        if (!CollectionUtils.isEmpty(info.joinedUserAvatars)) {
            visibility = View.VISIBLE
            when (info.liveStatus) {
                "WAITING" -> {
                    findViewById<TextView>(R.id.tv_users_status).text = context.getString(R.string.training_preview_appointment_live)
                }
                "LIVING" -> {
                    findViewById<TextView>(R.id.tv_users_status).text =
                        context.getString(R.string.training_preview_join_this_live)
                }
                "ENDED" -> {
                    findViewById<TextView>(R.id.tv_users_status).text = context.getString(R.string.training_preview_join_end_live)
                }
            }

            // 当且仅当关闭时如果状态没有变化，liveId也没有变化，此时，才不需要进行显示
            if ("ENDED" != info.liveStatus || info.liveStatus != lastLiveStatus || info.liveId != lastLiveId) {
                adapter.updateData(info.joinedUserAvatars!!)
            }

            // A null liveStatus throws here through !!.
            lastLiveStatus = info.liveStatus!!
            lastLiveId = info.liveId
        } else {
            visibility = View.INVISIBLE
        }
    }

    class AvatarAdapter : RecyclerView.Adapter<AvatarViewHolder>() {
        var data = mutableListOf<String>()

        fun updateData(list: List<String>) {
            data.clear()
            data.addAll(list)
            // After reversing, the first avatar in the input ends at the last position, which is
            // the one that gets the mask when five or more are present.
            data.reverse()
            // Every item is rebound because the whole list was replaced.
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvatarViewHolder {
            return AvatarViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_preview_live_user, parent, false)
            )
        }

        override fun getItemCount(): Int = data.size

        override fun onBindViewHolder(holder: AvatarViewHolder, position: Int) {
            // Passes size and position so the holder can tell whether it is last.
            holder.setData(data[position], data.size, position)
        }


    }

    class AvatarViewHolder(var view: View) : RecyclerView.ViewHolder(view) {
        val avatar: ImageView = view.findViewById(R.id.iv_avatar)
        val more: LinearLayout = view.findViewById(R.id.ll_more)
        val mask: ImageView = view.findViewById(R.id.iv_mask)
        val rl: RelativeLayout = view.findViewById(R.id.rl_avatar)

        /**
         * New params on every bind because holders are recycled. The -18 margin is in pixels and
         * pulls the next avatar 18 px over this one. With total 5, positions 0 to 3 get -18, and
         * position 4 gets 0 plus the mask and more views; with total 4, none shows the mask.
         */
        fun setData(url: String, total: Int, position: Int) {
            val layoutParams = RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
            )
            val needMore = total >= 5
            val last = total - 1 == position
            if (needMore && last) {
                mask.visibility = View.VISIBLE
                more.visibility = View.VISIBLE
            } else {
                mask.visibility = View.GONE
                more.visibility = View.GONE
            }
            if (last) { // 如果是最后一个，相邻距离为0
                layoutParams.marginEnd = 0
            } else {
                layoutParams.marginEnd = -18
            }
            rl.layoutParams = layoutParams
            // Loads with a circle crop, showing ic_head_default until the image arrives; load
            // results go to GlideLoadListener under the given tag.
            Glide.with(view.context)
                .load(url)
                .listener(GlideLoadListener("PreviewLiveUsersView#avatar"))
                .placeholder(R.drawable.ic_head_default)
                .apply(RequestOptions.circleCropTransform())
                .into(avatar)
        }
    }
}
