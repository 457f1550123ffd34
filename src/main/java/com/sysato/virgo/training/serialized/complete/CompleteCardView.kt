/*
 * Builds a plan completion card from a PlanDailyCompleteEntity and shows or hides itself to match.
 * bind clears the children and picks one of two paths. An AI plan gets a seven-day week strip, but
 * only when today is complete. Any other plan is inflated through inflateNonAiPlan, and the
 * all-complete and daily variants then hide sections of it. The layouts inflate straight into this
 * view, so its own size and padding are set in a posted block. The lateinit view fields are
 * assigned only in inflateNonAiPlan, so any helper that touches them must call it first.
 */
package com.sysato.virgo.training.serialized.complete

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.bumptech.glide.Glide
import com.sysato.extension.getString
import com.sysato.virgo.R
import com.sysato.virgo.training.widget.AvatarThumbProgressBar
import com.sysato.virgo.widgets.GradientTextView
import me.jessyan.autosize.utils.AutoSizeUtils
import unnamed.MiscExtensionUtils
import unnamed.UserSession
import java.util.Calendar

/**
 * The card is a ConstraintLayout that acts as the parent of the inflated layouts, and bind is its
 * only public entry point.
 */
class CompleteCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var llTitle: LinearLayout
    private lateinit var ivCamp: ImageView
    private lateinit var tvTitle: TextView
    private lateinit var tvProgressPrefix: TextView
    private lateinit var tvProgress: GradientTextView
    private lateinit var tvProgressSuffix: TextView
    private lateinit var avatarProgressBar: AvatarThumbProgressBar
    private lateinit var divider: View
    private lateinit var clInteractive: ConstraintLayout
    private lateinit var tvInteractiveTitle: TextView

    init {
        // The background is set on the container itself, so removeAllViews in bind does not clear
        // it.
        setBackgroundResource(R.drawable.bg_complete_card)
    }

    /**
     * Runs in post so that layoutParams is already assigned by the parent when it is read.
     * Reassigning layoutParams at the end makes the new width and height take effect.
     */
    private fun configForLayoutMergeTag(width: Int, height: Int, paddingHorizontal: Int, paddingVertical: Int) {
        post {
            val lp = layoutParams
            lp.width = width
            lp.height = height
            setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
            layoutParams = lp
        }
    }

    /**
     * Inflates the non-AI layout into this view and fills the title, progress and avatar. It then
     * chooses one interactive section from the entity's member lists.
     */
    private fun inflateNonAiPlan(entity: PlanDailyCompleteEntity) {
        val root = inflate(context, R.layout.view_complete_card, this)
        configForLayoutMergeTag(
            AutoSizeUtils.dp2px(context, 393f),
            LayoutParams.WRAP_CONTENT,
            AutoSizeUtils.dp2px(context, 30f),
            AutoSizeUtils.dp2px(context, 24f)
        )
        llTitle = root.findViewById<LinearLayout>(R.id.ll_title)
        ivCamp = root.findViewById<ImageView>(R.id.ic_camp)
        tvTitle = root.findViewById<TextView>(R.id.tv_plan_name)
        tvProgressPrefix = root.findViewById<TextView>(R.id.tv_complete_prefix)
        tvProgress = root.findViewById<GradientTextView>(R.id.tv_complete_progress)
        tvProgressSuffix = root.findViewById<TextView>(R.id.tv_complete_suffix)
        avatarProgressBar = root.findViewById<AvatarThumbProgressBar>(R.id.view_avatar_progressbar)
        divider = root.findViewById<View>(R.id.divider)
        clInteractive = root.findViewById<ConstraintLayout>(R.id.cl_interactive)
        tvInteractiveTitle = root.findViewById<TextView>(R.id.tv_interactive_title)

        // The plan type is compared ignoring case, so "training_camp" also shows the camp icon.
        ivCamp.visibility =
            if (entity.planType.equals("TRAINING_CAMP", true)) View.VISIBLE else View.GONE
        tvTitle.text = entity.planName
        listOf(tvProgressPrefix, tvProgressSuffix).forEach {
            // The prefix and suffix are white on a completed plan and grey otherwise.
            it.setTextColor(if (entity.isPlanComplete()) Color.WHITE else 0xFF7A7E86.toInt())
        }
        val colors = if (entity.isPlanComplete()) {
            intArrayOf(0xFF4049CB.toInt(), 0xFFEF6362.toInt())
        } else {
            // Two equal white stops give a plain white progress number on a plan that is not
            // complete.
            intArrayOf(Color.WHITE, Color.WHITE)
        }
        tvProgress.setGradientColor(colors)
        // Shows completed over total days, for example "3/10".
        tvProgress.text = "${entity.completedPlanDays}/${entity.planDays}"

        Glide.with(this).load(UserSession.getInstance().userInfo.avatarUrl).placeholder(R.drawable.ic_head_default)
            .circleCrop().into(avatarProgressBar.avatar)
        // Integer percent, so 3 of 10 days gives 3*100/10 = 30. A planDays of zero throws
        // ArithmeticException here.
        avatarProgressBar.setProgress(entity.completedPlanDays * 100 / entity.planDays, true)

        val dp17 = AutoSizeUtils.dp2px(context, 17f)
        val trainingGroupMember = entity.getTrainingGroupMember()
        val trainingCompletedMember = entity.getTrainingCompletedMember()

        // Only the first matching branch runs. Group members win even when today is not complete,
        // while the completed-member and processing branches also need isTodayComplete.
        when {
            trainingGroupMember.isNotEmpty() -> {
                tvInteractiveTitle.text = getString(R.string.plan_training_friend_card_title_group_member)
                // At most two friend cards are shown. The first is pinned to the left edge and the
                // second to the right edge, both below the title.
                trainingGroupMember.subList(0, trainingGroupMember.size.coerceAtMost(2)).forEachIndexed { index, memberStats ->
                    val friendCard = FriendCardView(context).apply {
                        setUserAvatar(memberStats.avatarUrl)
                        setUserName(memberStats.accountName)
                        showGroupMemberTag(true)
                        setCompleteInfo(memberStats.completedDayPercent)
                    }
                    clInteractive.addView(friendCard, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                        topToBottom = tvInteractiveTitle.id
                        bottomToBottom = LayoutParams.PARENT_ID
                        if (index == 0) {
                            leftToLeft = LayoutParams.PARENT_ID
                        } else {
                            rightToRight = LayoutParams.PARENT_ID
                        }
                        topMargin = dp17
                    })
                }
            }

            // Completed members show their completion time (completedTimeToHours) where group
            // members show a day percent.
            trainingCompletedMember.isNotEmpty() && entity.isTodayComplete() -> {
                tvInteractiveTitle.text = getString(R.string.plan_training_friend_card_title_completed_user)
                trainingCompletedMember.subList(0, trainingCompletedMember.size.coerceAtMost(2)).forEachIndexed { index, memberStats ->
                    val friendCard = FriendCardView(context).apply {
                        setUserAvatar(memberStats.avatarUrl)
                        setUserName(memberStats.accountName)
                        showGroupMemberTag(false)
                        setCompleteInfo(memberStats.completedTimeToHours)
                    }
                    clInteractive.addView(friendCard, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                        topToBottom = tvInteractiveTitle.id
                        bottomToBottom = LayoutParams.PARENT_ID
                        if (index == 0) {
                            leftToLeft = LayoutParams.PARENT_ID
                        } else {
                            rightToRight = LayoutParams.PARENT_ID
                        }
                        topMargin = dp17
                    })
                }
            }

            entity.processingStats.isNotEmpty() && entity.isTodayComplete() -> {
                tvInteractiveTitle.text = getString(R.string.plan_training_friend_card_title_none)
                // Up to six avatars are passed to one MultiAvatarView, centred horizontally under
                // the title.
                entity.processingStats.subList(0, entity.processingStats.size.coerceAtMost(6)).let { items ->
                    val multiAvatarView = MultiAvatarView(context).apply {
                        setAvatars(items.map { it.avatarUrl })
                    }
                    clInteractive.addView(multiAvatarView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                        topToBottom = tvInteractiveTitle.id
                        bottomToBottom = LayoutParams.PARENT_ID
                        leftToLeft = LayoutParams.PARENT_ID
                        rightToRight = LayoutParams.PARENT_ID
                        topMargin = dp17
                    })
                }
            }

            else -> {
                // With no members to show, the divider and the whole interactive block are hidden.
                listOf(divider, clInteractive).forEach {
                    it.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Inflates the AI layout, titles it with the campaign week and fills a row of seven day cells
     * from the campaign schedule.
     */
    private fun showAiPlanCard(entity: PlanDailyCompleteEntity, trainingDate: Long?) {
        val root = inflate(context, R.layout.view_complete_card_ai, this)
        configForLayoutMergeTag(
            AutoSizeUtils.dp2px(context, 393f),
            LayoutParams.WRAP_CONTENT,
            AutoSizeUtils.dp2px(context, 24f),
            AutoSizeUtils.dp2px(context, 24f)
        )
        root.findViewById<TextView>(R.id.tv_plan_name).apply {
            text = "${entity.planName}·第 ${entity.campaignTask.week} 周"
        }
        root.findViewById<TextView>(R.id.tv_complete_progress).apply {
            // The AI card counts training days, not plan days.
            text = "${entity.completedTrainingDays}/${entity.trainingDays}"
        }

        val llContainer = root.findViewById<LinearLayout>(R.id.ll_container)
        val cardWidth = AutoSizeUtils.dp2px(context, 38f)
        val cardHeight = AutoSizeUtils.dp2px(context, 64f)
        val dp12 = AutoSizeUtils.dp2px(context, 12f)

        val calendar = Calendar.getInstance()
        // A null or non-positive trainingDate falls back to the current time.
        if (trainingDate != null && trainingDate > 0) {
            calendar.timeInMillis = trainingDate
        }
        val weekDay = calendar.get(Calendar.DAY_OF_WEEK)
        // todayIndex comes from the training date and picks the highlighted cell. todayWeek always
        // comes from the real current day and only decides which cell is labelled "今".
        val todayIndex = MiscExtensionUtils.toMakeSenseWeekDay(weekDay)
        val todayWeek = MiscExtensionUtils.toMakeSenseWeekDay(Calendar.getInstance().get(Calendar.DAY_OF_WEEK))

        // Maps each weekDay to its focus summary and completion flag. If two schedule days share a
        // weekDay, associateBy keeps the last one.
        val entityMap = entity.campaignTask.scheduleDays.associateBy(
            { it.weekDay },
            { it.focusSummary to it.allCourseCompleted }
        )

        // Adds seven fixed-size cells. The first has no left margin and each later one is 12dp
        // from the one before.
        repeat(7) { index ->
            val itemCardView = AiWeekItemCardView(context)
            llContainer.addView(itemCardView, ViewGroup.MarginLayoutParams(cardWidth, cardHeight).apply {
                if (index == 0) {
                    leftMargin = 0
                } else {
                    leftMargin = dp12
                }
            })

            // Schedule days are looked up one-based, so loop index 0 reads weekDay 1. A day with
            // no schedule entry gets a null summary and counts as not completed.
            val (focusSummary, allCourseCompleted) = entityMap[index + 1] ?: (null to false)
            val weekNumberString = generateWeekNumberString(index == todayWeek, index)
            itemCardView.show(focusSummary, allCourseCompleted == true, weekNumberString, index == todayIndex)
        }
    }

    // 周N
    private fun generateWeekNumberString(isToday: Boolean, weekNumber: Int): String {
        // The isToday flag overrides the day label. Otherwise index 0 to 5 maps to a character,
        // and 6 or any other value falls to the else label.
        if (isToday) return "今"
        return when (weekNumber) {
            0 -> "一"
            1 -> "二"
            2 -> "三"
            3 -> "四"
            4 -> "五"
            5 -> "六"
            else -> "日"
        }
    }

    /**
     * A plan that is fully complete keeps only the title and progress parts, with the divider and
     * interactive block hidden.
     */
    private fun showOtherPlanAllCompleteCard(entity: PlanDailyCompleteEntity) {
        inflateNonAiPlan(entity)
        listOf(divider, clInteractive).forEach { it.visibility = View.GONE }
    }

    private fun showOtherPlanDailyCompleteCard(entity: PlanDailyCompleteEntity) {
        inflateNonAiPlan(entity)
        val isComplete = entity.isTodayComplete()
        if (!isComplete) {
            // When today is not complete, the title row is hidden as well.
            listOf(llTitle, divider).forEach { it.visibility = View.GONE }
        }
        // The interactive section built in inflateNonAiPlan ends up hidden in this variant too.
        listOf(divider, clInteractive).forEach { it.visibility = View.GONE }
    }

    fun bind(entity: PlanDailyCompleteEntity, trainingDate: Long? = null) {
        // Clears the previous layout so that binding again does not stack a second inflated layout
        // on the first.
        removeAllViews()
        if (entity.isAiPlan()) {
            // An AI plan that is not complete today inflates nothing, which leaves the card with
            // no children.
            if (entity.isTodayComplete()) {
                showAiPlanCard(entity, trainingDate)
            }
        } else {
            if (entity.isPlanComplete()) {
                showOtherPlanAllCompleteCard(entity)
            } else {
                showOtherPlanDailyCompleteCard(entity)
            }
        }
        // Hides the whole card when no child is visible, for example after the AI path skipped
        // inflation. Otherwise the card is made visible again.
        visibility = if (children.count { it.visibility == View.VISIBLE } == 0) View.GONE else View.VISIBLE
    }
}
