/*
 * Shows one avatar item for each room user in a RecyclerView. The whole list is replaced through
 * updateData, and every change redraws every item. The view holder sets the coach badge and the
 * host badge, and always hides the ready label. The host badge is suppressed for official group
 * classes. Avatars are not taken from the entity but looked up in the room user cache by enter
 * order, then loaded with a cross-fade.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.sysato.virgo.R
import com.sysato.virgo.entity.RoomUserEntity
import com.sysato.virgo.training.continuous.cache.RoomUsersCache

class RoomUserAdapter(
    val context: Context,
    val isOfficialGroupClass: Boolean
) :
    RecyclerView.Adapter<RoomUserAdapter.RoomUserViewHolder>() {

    companion object {
        private const val TAG = "UserHeadAdapter"
    }

    /**
     * The list is public and mutable. Editing it directly does not notify the adapter, so the view
     * refreshes only through updateData or a notify call.
     */
    var data = arrayListOf<RoomUserEntity>()
    var trainingStarted = false
        set(value) {
            // Every assignment triggers a full redraw, even when the value does not change.
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = data.size

    /**
     * The entries are copied into the adapter's own list, so later changes to the caller's list
     * are not reflected.
     */
    fun updateData(newList: List<RoomUserEntity>) {
        data.clear()
        data.addAll(newList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RoomUserViewHolder, position: Int) {
        holder.bindData(data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomUserViewHolder {
        val binding = TogetherUserHeadBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return RoomUserViewHolder(binding)
    }

    inner class RoomUserViewHolder(val binding: TogetherUserHeadBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindData(user: RoomUserEntity) {
            binding.ivCoach.isVisible = user.isCoach

            //开课方需要去掉主持人角标
            binding.tvUserReady.isVisible = false
            // The host badge appears only for the room host, and never in an official group class.
            binding.tvRoomHost.isVisible = user.isRoomHost() && !isOfficialGroupClass

            // The cross-fade lasts 667 milliseconds, and cross-fading from the previous drawable
            // is enabled.
            val transitionOptions = DrawableTransitionOptions
                .withCrossFade(
                    DrawableCrossFadeFactory.Builder()
                        .setCrossFadeEnabled(true)
                        .build()
                )
                .crossFade(667)

            // The avatar is resolved by the user's enterOrder in RoomUsersCache, with the default
            // head drawable and the TAG passed to the loader.
            ImageViewLoader.loadVirgoHeadImage(
                binding.ivUserAvatar,
                TAG,
                RoomUsersCache.findUserAvatar(user.enterOrder),
                R.drawable.ic_head_default,
                transitionOptions
            )
        }
    }
}
