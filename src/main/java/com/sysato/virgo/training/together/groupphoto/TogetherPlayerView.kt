/*
 * Shows one participant in the group photo with a cross-faded avatar, a name, a small emoji icon
 * and a coach badge. The binding is inflated and attached once at construction. bindPlayer fills
 * every element from a TogetherPlayer, and uses the signed-in user's session profile when the
 * account ids match.
 */
package com.sysato.virgo.training.together.groupphoto

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.sysato.virgo.R
import unnamed.TogetherPlayerBinding
import unnamed.UserSession
import unnamed.loadVirgoHeadImage

class TogetherPlayerView(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    val binding: TogetherPlayerBinding
    /**
     * Cross-fade of 667 ms for avatar loads; setCrossFadeEnabled(true) lets the previous image
     * fade out while the new one fades in.
     */
    val transitionOptions: DrawableTransitionOptions =
        DrawableTransitionOptions.withCrossFade(
            DrawableCrossFadeFactory.Builder()
                .setCrossFadeEnabled(true).build())
            .crossFade(667)
    init {
        binding = TogetherPlayerBinding.inflate(
            LayoutInflater.from(context),
            this, true
        )
    }

    /**
     * Matches the code against EmojiCode enum names, so the match is exact and case-sensitive; an
     * unknown code falls back to the grinning icon.
     */
    private fun getEmoji(emojiCode: String): Int {
        return when(emojiCode){
            EmojiCode.GRINNING.name ->
                R.drawable.ic_together_small_emoji_grinning
            EmojiCode.SMILING.name ->
                R.drawable.ic_together_small_emoji_smiling
            EmojiCode.BOWING.name ->
                R.drawable.ic_together_small_emoji_bowing
            EmojiCode.CRYING.name ->
                R.drawable.ic_together_small_emoji_crying
            EmojiCode.FISH.name ->
                R.drawable.ic_together_small_emoji_fish
            EmojiCode.PENSIVE.name ->
                R.drawable.ic_together_small_emoji_pensive
            EmojiCode.THUMBS_UP.name ->
                R.drawable.ic_together_small_emoji_thumbs_up
            EmojiCode.TIRED.name ->
                R.drawable.ic_together_small_emoji_tired
            else -> R.drawable.ic_together_small_emoji_grinning
        }
    }

    fun bindPlayer(player: TogetherPlayer) {
        var avatarUrl: String?
        var username: String?
        if (player.accountId.toString() == UserSession.getInstance().latestUserId) {
            avatarUrl = UserSession.getInstance().userInfo.avatarUrl
            username = UserSession.getInstance().userInfo.username
        } else {
            avatarUrl = player.avatarUrl
            username = player.userName
        }
        binding.ivUserAvatar.loadVirgoHeadImage(
            "together_photo",avatarUrl, R.drawable.ic_head_default,transitionOptions)
        binding.tvUserName.text = username
        val emoji = getEmoji(player.emojiCode)
        binding.ivEmoji.setImageResource(emoji)
        binding.ivCoach.isVisible = player.isCoach
    }

}
