/*
 * Renders a fixed-size friend card by inflating its layout into itself and exposing setters for
 * avatar, name, completion text and a group-member tag. The constructor looks up the child views
 * only after inflation, while the card's size and background are applied later in a posted task.
 * The avatar loads through Glide with one drawable for both placeholder and error. Toggling the
 * tag also changes how wide the name may grow, so the two fit together on the card.
 */
package com.sysato.virgo.training.serialized.complete

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.sysato.virgo.R
import com.sysato.virgo.training.widget.CircularImageView
import me.jessyan.autosize.utils.AutoSizeUtils

class FriendCardView : ConstraintLayout {

    private val avatarView: CircularImageView
    private val nameView: TextView
    private val completeInfoView: TextView
    private val groupMemberTagView: TextView

    @JvmOverloads
    constructor(
            context: Context,
            attrs: AttributeSet? = null,
            defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        // Passing this as root attaches the layout's children to this view, so the findViewById
        // calls below depend on this call running first.
        inflate(context, R.layout.view_friend_card, this)
        configForLayoutMergeTag()

        avatarView = findViewById(R.id.avatar)
        avatarView.let {
            it.borderWidth = AutoSizeUtils.dp2px(context, 1f)
            it.borderColor = Color.WHITE
        }

        nameView = findViewById(R.id.name)
        completeInfoView = findViewById(R.id.complete_info)
        groupMemberTagView = findViewById(R.id.group_member_tag)
    }

    private fun configForLayoutMergeTag() {
        // Posted so it runs after the view has been attached and given layout params; reassigning
        // layoutParams then requests a new layout at 200×74 dp.
        post {
            layoutParams.let {
                it.width = AutoSizeUtils.dp2px(context, 200f)
                it.height = AutoSizeUtils.dp2px(context, 74f)
                layoutParams = it
            }
            setBackgroundResource(R.drawable.bg_friend_card)
        }
    }

    fun setCompleteInfo(completeInfo: String) {
        completeInfoView.text = completeInfo
    }

    fun setUserAvatar(url: String) {
        Glide.with(this)
                .load(url)
                .placeholder(R.drawable.ic_avatar_available)
                .error(R.drawable.ic_avatar_available)
                .into(avatarView)
    }

    fun setUserName(username: String) {
        nameView.text = username
    }

    fun showGroupMemberTag(show: Boolean) {
        groupMemberTagView.visibility = if (show) VISIBLE else GONE
        // With the tag visible the name is capped at 70 dp, otherwise at 142 dp, so a long name
        // cannot overlap the tag.
        nameView.maxWidth = AutoSizeUtils.dp2px(context, if (show) 70f else 142f)
    }
}
