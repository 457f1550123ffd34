/*
 * Shows who has joined a challenge as a horizontal row of overlapping circular avatars plus a
 * total count, or an empty-state text when nobody has. update chooses between the two states from
 * trainerCount, collects the non-null avatar URLs and passes them with the count to
 * ChallengeUsersAdapter, which stores both and rebinds every row. Each UserViewHolder uses its
 * position, the list size and the total to decide the overlap and whether the last avatar carries
 * the overflow overlay.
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
import com.sysato.virgo.challenge.model.Challenge
import okhttp3.internal.format
import unnamed.CollectionUtils
import unnamed.GlideLoadListener

class PreviewChallengeUsersView(context: Context?, attrs: AttributeSet?) :
        RelativeLayout(context, attrs) {
    private var adapter = ChallengeUsersAdapter()

    constructor(context: Context?) : this(context, null)

    init {
        inflate(context, R.layout.view_preview_challenge_users, this)
        findViewById<RecyclerView>(R.id.rv_users).apply {
            layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            // The qualifier is needed because inside apply a bare adapter would name the
            // RecyclerView's own property.
            adapter = this@PreviewChallengeUsersView.adapter
        }
    }

    fun update(info: Challenge) {
        val trainerCount = info.trainerCount
        if (trainerCount == 0) {
            findViewById<RecyclerView>(R.id.rv_users).visibility = View.GONE
            findViewById<TextView>(R.id.tv_users_status).visibility = View.GONE
            findViewById<TextView>(R.id.tv_empty_view).visibility = View.VISIBLE
        } else {
            val list = arrayListOf<String>()
            // Users without an avatar are skipped, so the row can hold fewer entries than
            // joinedUsers, or none at all while the count text still shows.
            if (!CollectionUtils.isEmpty(info.joinedUsers)) {
                info.joinedUsers!!.forEach {
                    it.avatar?.let { it1 -> list.add(it1) }
                }
            }
            findViewById<TextView>(R.id.tv_users_status).text =
                format(resources.getString(R.string.challenge_preview_total_ranker), trainerCount)
            adapter.updateData(list, trainerCount)
            findViewById<RecyclerView>(R.id.rv_users).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_users_status).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_empty_view).visibility = View.GONE
        }
    }

    class ChallengeUsersAdapter : RecyclerView.Adapter<UserViewHolder>() {
        var totalChallenger = 0
        var data = mutableListOf<String>()
        override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
            holder.setData(data[position], data.size, position, totalChallenger)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
            return UserViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_preview_challenge_user, parent, false))
        }

        override fun getItemCount() = data.size

        /**
         * Copies the list into its own data instead of keeping the caller's instance, then rebinds
         * all rows, since no finer change is reported.
         */
        fun updateData(list: MutableList<String>, total: Int) {
            data.clear()
            data.addAll(list)
            totalChallenger = total
            notifyDataSetChanged()
        }

    }

    class UserViewHolder(var view: View) : RecyclerView.ViewHolder(view) {
        val avatar: ImageView = view.findViewById<ImageView>(R.id.iv_avatar)
        val rl: RelativeLayout = view.findViewById<RelativeLayout>(R.id.rl_avatar)
        val more: LinearLayout = view.findViewById<LinearLayout>(R.id.ll_more)
        val mask: ImageView = view.findViewById<ImageView>(R.id.iv_mask)
        fun setData(url: String, size: Int, position: Int, totalChallenger: Int) {
            // Fresh WRAP_CONTENT params are built on each bind, so a margin left by a recycled row
            // never carries over.
            var params = RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            // The overlay appears only on the last row, and only when more than five people
            // joined; with a total of 8 and 5 avatars, position 4 shows it and positions 0 to 3 do
            // not.
            if (totalChallenger > 5 && size - 1 == position) {
                mask.visibility = View.VISIBLE
                more.visibility = View.VISIBLE
            } else {
                mask.visibility = View.GONE
                more.visibility = View.GONE
            }
            if (size - 1 == position) {
                params.marginEnd = 0
            } else {
                // A negative end margin, in raw pixels, pulls the next avatar 18 px over this one;
                // the last keeps 0 so the row ends flush.
                params.marginEnd = -18
            }
            rl.layoutParams = params
            Glide.with(view.context)
                    .load(url)
                    .listener(GlideLoadListener("PreviewChallengeUsersView"))
                    .apply(RequestOptions.circleCropTransform())
                    .placeholder(R.drawable.ic_head_default)
                    .into(avatar)
        }
    }
}
