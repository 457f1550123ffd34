/*
 * Builds the pre-round summary: it writes the time and count limits into text views and fills a
 * wrapping layout with up to ten player avatars, one inflated item per player. Each call to show
 * appends new item views to newLineLayout without removing earlier ones.
 */
package com.sysato.virgo.training.together.round

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.sysato.virgo.entity.RoomPlayer
import com.sysato.virgo.utils.Formatter
import unnamed.ImageViewLoader
import unnamed.ItemRoundPlayerBinding
import unnamed.MiscExtensionUtils.dp2px
import unnamed.TogetherRoundNormalBinding
import unnamed.gone

/**
 * 回合制模式的运动界面ui
 */
class  RoundNormalView @JvmOverloads constructor(context: Context, attrs: AttributeSet? =null) : ConstraintLayout(context,attrs) {
    private val binding = TogetherRoundNormalBinding.inflate(LayoutInflater.from(context), this)

    init{
        binding.newLineLayout.setDisplayMode(2)
    }

    fun show(maxTime:Long,maxCount:Int,players:List<RoomPlayer>?){
        // maxTime is taken as milliseconds and converted to whole seconds before formatting, so
        // 90000 becomes 90.
        binding.courseTimeText.text = Formatter.formatDurationTime(maxTime/1000)
        binding.courseEnergyText.text = maxCount.toString()

        players?.let {
            val indexPlayers = mutableListOf<RoomPlayer>()
            // indexPlayers is still empty here, so this takes at most ten players. The tenth, at
            // index 9, is flagged to show the more marker with a dimmed avatar.
            indexPlayers.addAll(it.take(10-indexPlayers.size))
            indexPlayers.forEachIndexed{index,roomPlayer ->
                addItemView(roomPlayer,index == 9)
            }
        }
        // Both layouts are hidden after their texts are set, so the values stay in the views but
        // are not shown.
        binding.energyLayout.gone()
        binding.timeLayout.gone()
    }

    private fun addItemView(player: RoomPlayer,showMore:Boolean) {
        val inflate = ItemRoundPlayerBinding.inflate(LayoutInflater.from(context))

        inflate.vMore.setVisibility(if (showMore) VISIBLE else GONE)
        inflate.ivCoach.setVisibility(if (player.isCoach) VISIBLE else GONE)

        inflate.ivAvatar.alpha =
            if (showMore) 0.5f else 1f

        // With no avatar URL nothing is loaded, and the image view keeps its inflated content.
        if (player.avatar != null){
            ImageViewLoader.loadRoundCorners(inflate.ivAvatar,player.avatar!!, dp2px(32))
        }
        binding.newLineLayout.addView(inflate.root)
    }
}
