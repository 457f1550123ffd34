package com.sysato.virgo.barrage

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.sysato.virgo.R
import unnamed.ItemBarrageBinding

/**
 * The barrage list of BaseBarrageView: one item_barrage row per barrage, newest first. The view
 * fills and trims barrageList itself and tells the adapter what it inserted.
 */
class BarrageAdapter(private val context: Context) : RecyclerView.Adapter<BarrageAdapter.BarrageHolder>() {

    val barrageList: MutableList<BarrageInfo> = ArrayList()

    /** Set by BaseBarrageView.initView: true in a live course. */
    var isLiveCourse = false

    /**
     * Team of the current user; senders of the same team are marked as teammates.
     */
    private var teamId: Long? = null

    fun setTeamId(teamId: Long?) {
        this.teamId = teamId
    }

    class BarrageHolder(val binding: ItemBarrageBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BarrageHolder {
        return BarrageHolder(ItemBarrageBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun getItemCount(): Int = barrageList.size

    override fun onBindViewHolder(holder: BarrageHolder, position: Int) {
        val barrage = barrageList[position]
        val binding = holder.binding
        val sender = barrage.send
        if (sender == null) {
            // System barrages have no sender: text only.
            binding.clAvatarSender.visibility = View.GONE
            binding.tvMsg.text = barrage.text
            binding.tvTeammate.visibility = View.GONE
        } else {
            binding.clAvatarSender.visibility = View.VISIBLE
            if (sender.avatar.isNullOrEmpty()) {
                Glide.with(binding.ivAvatar).clear(binding.ivAvatar)
                binding.ivAvatar.setImageResource(R.drawable.ic_head_default)
            } else {
                Glide.with(binding.ivAvatar)
                    .load(sender.avatar)
                    .placeholder(R.drawable.ic_head_default)
                    .circleCrop()
                    .into(binding.ivAvatar)
            }
            binding.ivCoach.visibility = if (sender.isCoach) View.VISIBLE else View.GONE
            binding.tvTeammate.visibility = if (teamId != null && sender.teamId == teamId) View.VISIBLE else View.GONE
            binding.tvMsg.text = "${sender.displayName(context)}: ${barrage.text}"
        }
    }
}
