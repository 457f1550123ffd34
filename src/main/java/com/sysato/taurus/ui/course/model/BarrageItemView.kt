/*
 * Renders one LiveBarrageEntity as a single row view. Each constructor calls init, which clears
 * the frame and picks one of several row layouts by the entity's content label. It inflates that
 * layout into this view and fills it. Most branches hand their text view to setItemTextStyle,
 * which switches on the same label to build a SpannableString: sender and receiver names or
 * <n>-tagged parts are coloured, and an icon or an <e>-keyed emoji image is drawn over the last
 * character. setAvatar loads the sender's round avatar and toggles a coach mark.
 */
package com.sysato.taurus.ui.course.model

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.sysato.taurus.R
import com.sysato.taurus.entity.LiveBarrageEntity
import com.sysato.taurus_base.utils.ResourcesUtil
import unnamed.CenterImageSpan
import unnamed.CommonTagItemBinding
import unnamed.CourseStatusBinding
import unnamed.SysatoLog
import unnamed.GlideImageLoader
import unnamed.HeartItemBinding
import unnamed.ImageTextBinding
import unnamed.LevelBadgeItemBinding
import unnamed.MedalItemBinding
import unnamed.NewGuyItemBinding
import unnamed.OldFriendItemBinding

/**
 * Every constructor requires a LiveBarrageEntity, so the layout inflater cannot create this view
 * from XML and the lint check is suppressed; the view has to be built in code with its entity.
 */
@SuppressLint("ViewConstructor")
class BarrageItemView : FrameLayout {

    /**
     * Each constructor runs the FrameLayout super constructor first and then init, so context is
     * available for LayoutInflater when the row is inflated.
     */
    constructor(context: Context, entity: LiveBarrageEntity) : super(context) {
        init(entity)
    }

    constructor(context: Context, attrs: AttributeSet?, entity: LiveBarrageEntity) : super(context, attrs) {
        init(entity)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, entity: LiveBarrageEntity) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(entity)
    }

    /**
     * Builds the whole row in one pass: clear, inflate by label, fill text and avatar, then set
     * the background. The label lists here and in setItemTextStyle must stay in step, or a row is
     * inflated with an empty text view.
     */
    private fun init(entity: LiveBarrageEntity) {
        // Clearing first ensures the frame holds only the layout inflated below, since inflate
        // attaches the new layout to this view.
        removeAllViews()
        // A label matching no branch inflates nothing, so the row is an empty frame with only the
        // background colour from the last line.
        when (entity.content.label) {
            "body_wipe_sweat",
            "preset_word",
            "body_hand_heart",
            "body_namaste",
            "verse_selected",
            "stage_show",
            "welcome",
            "ugc_word" -> {
                val binding: CommonTagItemBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(
                        context
                    ), R.layout.common_tag_item, this, true
                )
                // The badge is hidden only for a "welcome" message that is neither stadium nor
                // multiplayer. For example, label "welcome" with both flags false gives GONE; any
                // other label gives VISIBLE.
                binding.tagBadge.visibility = if (entity.content.isStadium() || entity.content.isMultiplayer() || "welcome" != entity.content.label) VISIBLE else GONE
                // The team tag shows only for someone else's message whose sender team id is
                // nonzero and equals the viewer's trainingTeamId. A null liveInteraction or
                // userInfo makes the right side null, so the comparison fails and the tag is
                // hidden.
                binding.llCommonTagLayout.visibility =
                    if (!entity.content.isAboutMe() && 0L != entity.content.send.teamId && entity.content.send.teamId == entity.liveInteraction?.userInfo?.trainingTeamId) VISIBLE else GONE
                setItemTextStyle(entity, binding.tvInfo)
                setAvatar(binding.ivAvatar, binding.ivCoachV, entity)
            }
            "continuous_burning_point_3",
            "common",
            "quick_overpass",
            "team_super_praise_3",
            "team_super_praise_6",
            "first_orange_heart_rate",
            "movement_time_fist",
            "first_burning_point",
            "first_star",
            "upvote_rank",
            "upvote_user",
            "coach_emoji",
            "coach_enter",
            "combo",
            "single_first_star",
            "achieve_burning_point_goal",
            "movement_pace_fist",
            "movement_count_fist",
            "calories_milestone",
            "user_enter",
            "single_full_star",
            "get_star",
            "continuous_super_praise",
            "get_burning_point",
            "sub_section_keyframe_first",
            "heart_rate_collected" -> {
                val binding: CommonTagItemBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(
                        context
                    ), R.layout.common_tag_item, this, true
                )
                binding.tagBadge.visibility = VISIBLE
                // setAvatar below sets ivCoachV again from send.isCoach, so this GONE only holds
                // for senders who are not coaches.
                binding.ivCoachV.visibility = GONE
                binding.llCommonTagLayout.visibility = GONE
                setItemTextStyle(entity, binding.tvInfo)
                setAvatar(binding.ivAvatar, binding.ivCoachV, entity)
            }
            "heart" -> {
                val binding: HeartItemBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(
                        context
                    ), R.layout.heart_item, this, true
                )
                // Heart, medal, old-friend and new-guy layouts show text only; no avatar is loaded
                // for them.
                setItemTextStyle(entity, binding.tvInfo)
            }
            "medal" -> {
                val binding: MedalItemBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(
                        context
                    ), R.layout.medal_item, this, true
                )
                setItemTextStyle(entity, binding.tvInfo)
            }
            "old_friend" -> {
                val binding: OldFriendItemBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(
                        context
                    ), R.layout.old_friend_item, this, true
                )
                setItemTextStyle(entity, binding.tvInfo)
            }
            "new_guy" -> {
                val binding: NewGuyItemBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(
                        context
                    ), R.layout.new_guy_item, this, true
                )
                setItemTextStyle(entity, binding.tvInfo)
            }
            "system_activity" -> {
                val binding: LevelBadgeItemBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(
                        context
                    ), R.layout.level_badge_item, this, true
                )
                // Besides text and avatar, this layout loads content.image into its level image
                // through the default Glide loader.
                setAvatar(binding.ivAvatar, binding.ivCoachV, entity)
                setItemTextStyle(entity, binding.tvInfo)
                GlideImageLoader.loadDefault(binding.levelImage, entity.content.image)
            }
            "system_common" -> {
                val binding: CourseStatusBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(
                        context
                    ), R.layout.course_status, this, true
                )
                // The sender-name block is shown only for a nonempty sendName; otherwise it keeps
                // whatever visibility the layout declares.
                if (entity.content.sendName.isNotEmpty()) {
                    binding.llCommonTagLayout.visibility = VISIBLE
                    binding.sendNameText.text = entity.content.sendName
                }
                // The raw text is shown as is, so any <n> or <e> tags in it are not turned into
                // spans here.
                binding.contentText.text = entity.content.text
            }
            "mutual", "upvote" -> {
                val binding: ImageTextBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(
                        context
                    ), R.layout.image_text, this, true
                )
                setItemTextStyle(entity, binding.tvInfo)
                setAvatar(binding.ivAvatar, binding.ivCoachV, entity)
            }
        }
        // Runs for every label, including unmatched ones: the viewer's own messages get a white
        // background, others the grey color_f2f2f2.
        setBackgroundColor(if (entity.content.isAboutMe()) ResourcesUtil.getColor(R.color.white) else ResourcesUtil.getColor(R.color.color_f2f2f2))
    }

    /**
     * leftImageView receives the sender avatar as a circle, with the profile placeholder used for
     * both loading and error. rightImageView is the coach mark, visible only when the sender is a
     * coach.
     */
    private fun setAvatar(leftImageView: ImageView, rightImageView: ImageView, entity: LiveBarrageEntity) {
        rightImageView.visibility = if (entity.content.send.isCoach) VISIBLE else GONE
        GlideImageLoader.loadCircle(
            leftImageView,
            entity.content.send.avatar,
            R.drawable.profile_photo_placeholder,
            R.drawable.profile_photo_placeholder
        )
    }

    /**
     * Chooses a text format by label: sender name plus message, tagged ranges from content.text
     * mapped onto messageText, or a "sender give receiver" line. Labels not listed leave the text
     * view as the layout defines it.
     */
    private fun setItemTextStyle(entity: LiveBarrageEntity, textView: TextView) {
        when (entity.content.label) {
            "body_wipe_sweat",
            "preset_word",
            "body_hand_heart",
            "body_namaste",
            "welcome",
            "common",
            "quick_overpass",
            "movement_time_fist",
            "movement_pace_fist",
            "movement_count_fist",
            "combo",
            "heart",
            "medal",
            "verse_selected",
            "stage_show",
            "old_friend",
            "calories_milestone",
            "ugc_word",
            "sub_section_keyframe_first" -> {
                var contentText = entity.content.text
                // Only sendName is coloured, over [0, sendName.length). For example, sendName
                // "Ann" and messageText "hi" give "Ann hi" with "Ann" coloured. An empty sendName
                // gives a zero-length span.
                var openEmojiText = entity.content.sendName + " " + entity.content.messageText
                val openEmojiSpan = SpannableString(openEmojiText)
                openEmojiSpan.setSpan(
                    ForegroundColorSpan(ResourcesUtil.getColor(R.color.color_f0626f)),
                    0,
                    entity.content.sendName.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                // The icon image is drawn over the final character of the string; the string is
                // never empty because it always contains the joining space.
                entity.content.icon?.let {
                    openEmojiSpan.setSpan(
                        CenterImageSpan(
                            context,
                            it
                        ), openEmojiSpan.length - 1, openEmojiSpan.length, 1
                    )
                }
                SysatoLog.i("dbg icon text: $contentText")
                if (contentText.contains("<e>") && contentText.indexOf("</e>") > contentText.indexOf("<e>")) {
                    // Only text with a "</e>" after its first "<e>" is read, and only the first
                    // emoji tag.
                    val emojiKey = contentText.substring(
                        contentText.indexOf("<e>") + 3,
                        contentText.indexOf("</e>")
                    )
                    SysatoLog.i("dbg icon code: $emojiKey")
                    // A key that getFastIcon does not resolve adds no image. A resolved emoji is
                    // set on the same last character as any icon span already added above.
                    val emojiValue = entity.content.getFastIcon(emojiKey)
                    if (null != emojiValue) {
                        SysatoLog.i("dbg icon CenterSpaceImageSpan: $emojiValue")
                        openEmojiSpan.setSpan(
                            CenterImageSpan(
                                context,
                                emojiValue
                            ), openEmojiSpan.length - 1, openEmojiSpan.length, 1
                        )
                    }
                }
                textView.text = openEmojiSpan
            }
            "new_guy", "system_activity" -> {
                // Same sender-plus-message format as above, but with no icon and no emoji lookup.
                val entryOpenText =
                    entity.content.sendName + " " + entity.content.messageText
                val entryOpenSpan = SpannableString(entryOpenText)
                entryOpenSpan.setSpan(
                    ForegroundColorSpan(ResourcesUtil.getColor(R.color.color_f0626f)),
                    0,
                    entity.content.sendName.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                textView.text = entryOpenSpan
            }
            "user_enter" -> {
                // Fast-burning entries read their colouring from <n> tags in content.text; other
                // entries use the sender-name format below.
                if (entity.content.isFastBurning()) {
                    val contentText = entity.content.text
                    if (contentText.contains("<n>")) {
                        val entryOpenSpan = SpannableString(entity.content.messageText)
                        // Positions are counted in content.text but applied to messageText, so
                        // this only lines up when messageText equals content.text with the <n> and
                        // </n> tags removed and no other tags before them.
                        var start = contentText.indexOf("<n>")
                        var isOpen = true
                        var index = 0
                        // Map tag positions in the raw text to positions in the tag-free message text
                        while (start != -1) {
                            val end = contentText.indexOf("</n>", start)
                            if (end == -1) {
                                break
                            }
                            // For index 0 the formula in the else branch would also give start, so
                            // the isOpen flag does not change the result.
                            val finalStart = if (isOpen) {
                                isOpen = false
                                start
                            } else {
                                start - 3 * index - 4 * index
                            }
                            // The end drops one "<n>" (3 chars) per tag up to and including this
                            // one, plus one "</n>" (4 chars) per earlier tag. For example,
                            // "<n>Ann</n> and <n>Bo</n>" gives spans [0,3) and [15-7, 20-10) =
                            // [8,10), which is "Ann" and "Bo" in "Ann and Bo".
                            var finalEnd = end - 3 * (index + 1) - 4 * index
                            entryOpenSpan.setSpan(
                                ForegroundColorSpan(ResourcesUtil.getColor(R.color.color_f0626f)),
                                finalStart,
                                finalEnd,
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE
                            )
                            // Searching again from just past this "</n>" moves on to the next
                            // pair. An opening tag with no closing tag stops the loop, leaving any
                            // later text uncoloured.
                            start = contentText.indexOf("<n>", end + 4)
                            index++
                        }
                        textView.text = entryOpenSpan
                    } else {
                        // Without <n> tags the raw content.text is shown, not messageText.
                        textView.text = contentText
                    }
                } else {
                    val entryOpenText =
                        entity.content.sendName + " " + entity.content.messageText
                    val entryOpenSpan = SpannableString(entryOpenText)
                    entryOpenSpan.setSpan(
                        ForegroundColorSpan(ResourcesUtil.getColor(R.color.color_f0626f)),
                        0,
                        entity.content.sendName.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    entity.content.icon?.let {
                        entryOpenSpan.setSpan(
                            CenterImageSpan(
                                context,
                                it
                            ), entryOpenSpan.length - 1, entryOpenSpan.length, 1
                        )
                    }
                    textView.text = entryOpenSpan
                }
            }
            "coach_enter",
            "coach_emoji",
            "continuous_burning_point_3",
            "team_super_praise_3",
            "team_super_praise_6",
            "first_orange_heart_rate",
            "first_burning_point",
            "first_star",
            "single_first_star",
            "achieve_burning_point_goal",
            "single_full_star",
            "get_star",
            "continuous_super_praise",
            "get_burning_point",
            "heart_rate_collected" -> {
                // These labels use the same <n> mapping as fast-burning user_enter. Emoji lookup
                // happens only when <n> tags are present; otherwise the raw text, including any
                // <e> tags, is shown.
                val contentText = entity.content.text
                when {
                    contentText.contains("<n>") -> {
                        val entryOpenSpan = SpannableString(entity.content.messageText)
                        var start = contentText.indexOf("<n>")
                        var isOpen = true
                        var index = 0
                        // Map tag positions in the raw text to positions in the tag-free message text
                        while (start != -1) {
                            val end = contentText.indexOf("</n>", start)
                            if (end == -1) {
                                break
                            }
                            val finalStart = if (isOpen) {
                                isOpen = false
                                start
                            } else {
                                start - 3 * index - 4 * index
                            }
                            var finalEnd = end - 3 * (index + 1) - 4 * index
                            entryOpenSpan.setSpan(
                                ForegroundColorSpan(ResourcesUtil.getColor(R.color.color_f0626f)),
                                finalStart,
                                finalEnd,
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE
                            )
                            start = contentText.indexOf("<n>", end + 4)
                            index++
                        }
                        // Only the first <e>...</e> pair is read, and its image covers the last
                        // character of messageText.
                        if (contentText.contains("<e>") && contentText.indexOf("</e>") > contentText.indexOf("<e>")) {
                            val emojiKey = contentText.substring(
                                contentText.indexOf("<e>") + 3,
                                contentText.indexOf("</e>")
                            )
                            val emojiValue = entity.content.getFastIcon(emojiKey)
                            if (null != emojiValue) {
                                entryOpenSpan.setSpan(
                                    CenterImageSpan(
                                        context,
                                        emojiValue
                                    ), entryOpenSpan.length - 1, entryOpenSpan.length, 1
                                )
                            }
                        }
                        textView.text = entryOpenSpan
                    }

                    else -> textView.text = contentText
                }

            }
            "mutual",
            "upvote",
            "upvote_rank",
            "upvote_user" -> {
                var contentText = entity.content.text
                // The line reads sender, the localized content_give string, receiver, then
                // message, each separated by a single space; both names are coloured.
                var upvoteText = entity.content.sendName + " " + ResourcesUtil.getString(R.string.content_give) + " " + entity.content.receiveName + " " + entity.content.messageText
                val upvoteSpan = SpannableString(upvoteText)
                upvoteSpan.setSpan(
                    ForegroundColorSpan(ResourcesUtil.getColor(R.color.color_f0626f)),
                    0,
                    entity.content.sendName.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                // The receiver is located with lastIndexOf over the whole line, so the last
                // occurrence of receiveName gets the colour. An empty receiveName yields a
                // zero-length span at the end of the line.
                upvoteSpan.setSpan(
                    ForegroundColorSpan(ResourcesUtil.getColor(R.color.color_f0626f)),
                    upvoteText.lastIndexOf(entity.content.receiveName),
                    upvoteText.lastIndexOf(entity.content.receiveName) + entity.content.receiveName.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                entity.content.icon?.let {
                    upvoteSpan.setSpan(
                        CenterImageSpan(
                            context,
                            it
                        ), upvoteSpan.length - 1, upvoteSpan.length, 1
                    )
                }
                SysatoLog.i("dbg icon text: $contentText")
                if (contentText.contains("<e>") && contentText.indexOf("</e>") > contentText.indexOf("<e>")) {
                    val emojiKey = contentText.substring(
                        contentText.indexOf("<e>") + 3,
                        contentText.indexOf("</e>")
                    )
                    SysatoLog.i("dbg icon code: $emojiKey")
                    val emojiValue = entity.content.getFastIcon(emojiKey)
                    if (null != emojiValue) {
                        SysatoLog.i("dbg icon CenterSpaceImageSpan: $emojiValue")

                        // As in the first branch, only the first <e> key is looked up, and its
                        // image is placed on the last character after any icon span.
                        upvoteSpan.setSpan(
                            CenterImageSpan(
                                context,
                                emojiValue
                            ), upvoteSpan.length - 1, upvoteSpan.length, 1
                        )
                    }
                }
                textView.text = upvoteSpan
            }
        }
    }
}
