/*
 * Loads one diary entry by id, publishes it through event streams, and renders its business
 * payload as one of several card layouts inside a host frame. getDiaryDetail fills
 * detailInfoEvent. Once that value exists, setupCardView picks a layout and an init routine from
 * bizType and inflates the layout in place of any earlier card. The init routine then re-parses
 * bizContent into a type-specific model and binds views and click handlers. Liking, counts and
 * analytics read the same cached value and return early or fall back while it is null. Team and
 * multiplayer cards share helper names through overloads that differ only in model and binding
 * type.
 */
package com.sysato.taurus.ui.diary

import android.app.Application
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.LayoutInflater
import android.view.View
import android.widget.Chronometer
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysato.taurus.R
import com.sysato.taurus.entity.CoachInfo
import com.sysato.taurus.widget.SafeLottieAnimationView
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_base.utils.ResourcesUtil
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.datasource.entity.DiaryCardInfo
import com.sysato.taurus_common.datasource.entity.DiaryChallengeInfo
import com.sysato.taurus_common.datasource.entity.DiaryCompletedCourseInfo
import com.sysato.taurus_common.datasource.entity.DiaryCompletedPlanInfo
import com.sysato.taurus_common.datasource.entity.DiaryCreatedInfo
import com.sysato.taurus_common.datasource.entity.DiaryDetailInfo
import com.sysato.taurus_common.datasource.entity.DiaryGroupRecordInfo
import com.sysato.taurus_common.datasource.entity.DiaryJoinGroupInfo
import com.sysato.taurus_common.datasource.entity.DiaryMedalInfo
import com.sysato.taurus_common.datasource.entity.DiaryRankInfo
import com.sysato.taurus_common.datasource.entity.DiaryStadiumInfo
import com.sysato.taurus_common.datasource.entity.DiaryTeamInfo
import com.sysato.taurus_common.datasource.entity.DiaryTeamMultiplayer
import com.sysato.taurus_common.datasource.entity.DiaryTodayRecordInfo
import com.sysato.taurus_common.datasource.entity.RoomStatus
import com.sysato.taurus_common.dialog.share.ShareDialog
import com.sysato.taurus_common.router.TaurusRouter
import java.text.SimpleDateFormat
import unnamed.ApiCallback
import com.zhy.adapter.recyclerview.CommonAdapter
import unnamed.CardBinding
import unnamed.BuriedPointTracker
import unnamed.CardInfoFormatter
import unnamed.CommonDialog
import unnamed.CardDiaryFinishBinding
import unnamed.CardDiaryRankBinding
import unnamed.DiaryTeamBaseBinding
import unnamed.DiaryTeamItemBinding
import unnamed.CardDiaryTrainRecordsBinding
import unnamed.DimensionUtils
import unnamed.DateFormatter
import unnamed.EventLiveData
import unnamed.GlideImageLoader
import unnamed.CardDiaryJoinGroupBinding
import com.zhy.adapter.recyclerview.base.ViewHolder
import unnamed.ResourceHelper
import unnamed.ResourceHelper.getColor
import unnamed.ResourceHelper.getString
import unnamed.Router
import unnamed.RoleUtils
import unnamed.SafeClickListener2
import unnamed.DensityUtils
import unnamed.TagBindingBase
import unnamed.TaurusLayoutBinding
import unnamed.TaurusRepository
import unnamed.TwoTextViewBinding
import unnamed.UserManager
import unnamed.gone
import unnamed.visible
import unnamed.inVisible
import unnamed.isNotNull
import unnamed.setCommonBtnStateAnim
import unnamed.toJson
import unnamed.fromJson

/**
 * Holds the diary id and page name supplied by the screen, three event streams the screen
 * observes, and lazily built date formats shared by every card renderer. View bindings are passed
 * into each call rather than stored as fields.
 */
@Suppress("MemberVisibilityCanBePrivate")
class DiaryDetailViewModel(
    application: Application
) : BaseViewModel(application) {

    /**
     * Kept as text and converted where needed: to Long for loading the detail and to Int for the
     * like request. It is inserted as-is into the workout record link. getDiaryDetail returns at
     * once while it is null.
     */
    var diaryId: String? = null
    var preEntrance: String? = null
    /**
     * Must be assigned before any log method runs. Each one passes it as the page identifier, and
     * reading an unassigned lateinit property throws.
     */
    lateinit var pageName: String

    /**
     * Cleared by logPageView the first time it finds detail data, so the page view is reported at
     * most once per ViewModel even if the screen calls it repeatedly.
     */
    private var pageViewPending = true

    /**
     * Carries the loaded detail. Besides notifying observers, its current value is the shared
     * source read by setupCardView, the like call, the count helpers and every log method.
     */
    internal val detailInfoEvent = EventLiveData<DiaryDetailInfo>()
    /**
     * Receives the server code and message when loading the detail fails. getDiaryDetail turns off
     * the callback's own dialog and toast, so any user-facing error comes from whoever observes
     * this.
     */
    internal val requestErrorEvent = EventLiveData<Pair<String?, String?>>()
    /**
     * Set to true only after a like request succeeds, and only once currentLiked on the cached
     * detail has been flipped.
     */
    internal val likeEvent = EventLiveData<Boolean>()

    /**
     * Each format object is built on first access and then reused by every card render. MD serves
     * the weekly rank range, YMD the group creation time, and HM and MMDD the team start times.
     */
    private val timeFormatMD: SimpleDateFormat by lazy { TimeFormatMD() }
    private val timeFormatYMD: SimpleDateFormat by lazy { TimeFormatYMD() }
    private val timeFormatHM: SimpleDateFormat by lazy { TimeFormatHM() }
    private val timeFormatMMDD: SimpleDateFormat by lazy { TimeFormatMMDD() }

    /**
     * Builds the rank list link from group id and week offset, adding the start time only when one
     * is given. For example, group 42, week 1, start 1000 gives
     * ...?id=42&weekAhead=1&rankStartTime=1000. With no start time the link ends in weekAhead=0&.
     * The card jump is logged before the router opens the link.
     */
    private fun gotoRankList( it: Context, groupId: Long, weekAhead: Int, rankStartTime: Long? = null ) {
        logClickCardJump()
        val sb = StringBuilder("sysato://flutter/community_group_rank_list?")
        sb.append("id=${groupId}&")
        sb.append("weekAhead=${weekAhead}&")
        if( rankStartTime != null ) sb.append("rankStartTime=${rankStartTime}")
        it.run { TaurusRouter.open( this, sb.toString() ) }
    }

    /**
     * Chooses the action area of a team card from teamStatus plus the owner, full and joined
     * flags. For CREATED, the owner sees an invite button unless the team is full, and others see
     * joined, full, or a join button. STARTED shows full or a go-style button, DISSOLVED and ENDED
     * show disabled text, and any other status leaves the layout as inflated.
     */
    private fun initBtn(info: DiaryTeamInfo, binding: DiaryTeamItemBinding, groupId: Long) {
        val isMine = info.isMine()
        val isFull = info.isFull()
        val isJoined = info.isJoined()

        when(info.teamStatus) {
            "CREATED" -> {
                // Owner check comes first, so an owner never sees the joined or join states even
                // if the joined flag is set.
                if (isMine) {
                    if (!isFull) {
                        showInviteOther( ResourceHelper.getString( R.string.drill_invite_others ), binding, info )
                    } else {
                        showDisable( ResourceHelper.getString( R.string.drill_reservation_full ), binding )
                    }
                } else {
                    if (isJoined) {
                        showJoined( binding )
                    } else {
                        if (isFull) {
                            val str = ResourceHelper.getString(R.string.drill_reservation_full)
                            showDisable(str, binding)
                        } else {
                            val str = ResourceHelper.getString(R.string.drill_join_reservation)
                            showAttendInvite(str, binding, info.teamId, info.contentId)
                        }
                    }
                }
            }
            "STARTED" -> {
                if (isFull) {
                    val str = ResourceHelper.getString(R.string.drill_reservation_full)
                    showDisable(str, binding)
                } else {
                    // Only a non-owner who already joined gets the attended wording. The owner and
                    // anyone not yet joined both get the go wording.
                    if ( !isMine && isJoined ) {
                        val str = ResourceHelper.getString(R.string.drill_has_attend_new)
                        showButton(str, binding)
                    } else {
                        val str = ResourceHelper.getString(R.string.drill_reservation_go_new)
                        showButton(str, binding)
                    }
                }
            }
            "DISSOLVED" -> {
                val str = ResourceHelper.getString(R.string.drill_reservation_dissolved)
                showDisable(str, binding)
            }
            "ENDED" -> {
                val str = ResourceHelper.getString(R.string.drill_reservation_ended)
                showDisable(str, binding)
            }
            else -> {}
        }
    }

    /**
     * The whole card root handles the tap, passing the team model and group id to
     * DiaryTeamCardClick wrapped in SafeClickListener2.
     */
    private fun initCardClick(info: DiaryTeamInfo, binding: DiaryTeamItemBinding, groupId: Long) {
        binding.root.setOnClickListener(SafeClickListener2(DiaryTeamCardClick(info, groupId)))
    }

    /**
     * Removes whatever card the frame held, then inflates the new layout attached to it, so the
     * frame holds only one card at a time. The binding type T is inferred from the init routine
     * that receives the result. Layout and routine must therefore match in setupCardView or the
     * cast of the inflated binding fails.
     */
    private fun <T : ViewDataBinding> initCardView(flContentCard: FrameLayout, layoutId: Int): T {
        flContentCard.removeAllViews()
        return DataBindingUtil.inflate(LayoutInflater.from(flContentCard.context), layoutId, flContentCard, true)
    }

    /**
     * Every card routine reads its data the same way. bizContent is serialized back to JSON and
     * parsed into the card's own model. If bizContent is null or parsing yields null, the whole
     * block is skipped and the freshly inflated layout stays unbound. Here the rank layout is
     * restyled for a challenge: prefix hidden, no title icon, and the repeat count as the big
     * value.
     */
    private fun initChallengeCard(xc: CardDiaryRankBinding, info: DiaryDetailInfo, tvContentNote: TextView) {
        info.bizContent?.toJson()?.fromJson(DiaryChallengeInfo::class.java)?.run {
            initCommonCard(this, tvContentNote)
            xc.icon.setImageResource(R.mipmap.drill_ic_challenge)
            xc.titleText.setTextColor(getColor(R.color.drill_white_50))
            xc.ivTitle.gone()
            xc.tvRankPrefix.inVisible()
            xc.tvRankSuffix.setTextColor(getColor(R.color.drill_white_50))

            xc.tvRankSuffix.text = getString(R.string.drill_diary_challenge_title)

            xc.tvRankValue.setTextColor(getColor(R.color.contentNormal))
            xc.llDescribeLayout.backgroundTintList = ColorStateList.valueOf(getColor(R.color.drill_colorCard))
            xc.tvDescribePrefix.gone()
            xc.tvDescribeSuffix.gone()
            xc.tvMinutes.setTextColor(getColor(R.color.drill_white_50))

            xc.titleText.text = getString(R.string.drill_diary_challenge_content)
            xc.tvRankValue.text = repeats.toString()
            xc.tvMinutes.text = getString(R.string.drill_diary_content_challenge)

            // Tapping opens the group record list through GroupRecordListClick, which receives the
            // whole detail rather than the parsed challenge model.
            xc.root.setOnClickListener(SafeClickListener2(GroupRecordListClick(info)))
        }
    }

    /**
     * Shared first step of every parsed card: it copies the card title into the note text view
     * passed in from the screen.
     */
    private fun initCommonCard(info: DiaryCardInfo, tvContentNote: TextView) {
        tvContentNote.text = info.title
    }

    /**
     * Binds a finished-course card: cover image, course name and one formatted workout line. The
     * tap opens the course detail page.
     */
    private fun initCompletedCourseCard(pc: CardDiaryFinishBinding, info: DiaryDetailInfo, tvContentNote: TextView) {
        info.bizContent?.toJson()?.fromJson(DiaryCompletedCourseInfo::class.java)?.run {
            initCommonCard(this, tvContentNote)

            // Cover corners are rounded with a radius of 6f. The workout line's formatting, colour
            // and clock icon size are delegated to CardInfoFormatter.
            GlideImageLoader.loadDefault(pc.ivIcon, contentCover, radius = 6f)

            pc.tvContentName.text = contentName
            CardInfoFormatter.setUpCommonCardInfo( pc.tvWorkoutInfo, duration, coachName, intensity, R.color.drill_white_60, R.dimen.drill_ic_clock )

            // Logs the card jump before navigating, and passes contentId as a string extra to the
            // course detail route.
            pc.root.setOnClickListener(SafeClickListener2 {
                logClickCardJump()
                Router.getInstance().build("/taurus/NewCourseDetailActivity")
                    .withString("contentId", contentId.toString()).navigation()
            })
        }
    }

    /**
     * Binds a finished-plan card with cover, name, period text, an optional progress row, and a
     * tap that opens the plan detail page.
     */
    private fun initCompletedPlanCard(rc: TaurusLayoutBinding, info: DiaryDetailInfo, tvContentNote: TextView) {
        info.bizContent?.toJson()?.fromJson(DiaryCompletedPlanInfo::class.java)?.run {
            initCommonCard(this, tvContentNote)
            GlideImageLoader.loadDefault(rc.ivIcon, planCover)
            rc.tvPlanName.text = planName

            // This local info shadows the DiaryDetailInfo parameter for the rest of the block.
            // When dailyTime is 0, the shorter string takes only cycle and frequency. Any other
            // value is added as a third argument to the plan string.
            val info = if (this@run.dailyTime == 0)
                getString(R.string.drill_diary_period_info, cycle, frequency)
            else
                getString(R.string.drill_diary_plan_content, cycle, frequency, dailyTime)
            rc.tvPlanInfo.text = info

            // The progress row appears only when both counts are present; for example 3 and 10 are
            // fed to the progress string in that order. If either count is null the row is hidden.
            if (this@run.completeCourseCount != null && this@run.planCourseCount != null) {
                rc.llWorkoutInfo.visible()
                rc.tvCourseProgress.text = getString(R.string.drill_progress_in_group, completeCourseCount, planCourseCount)
            } else {
                rc.llWorkoutInfo.gone()
            }

            rc.root.setOnClickListener(SafeClickListener2 {
                logClickCardJump()
                // Logs the card jump, then opens the plan detail route with planId as a string
                // extra named id.
                Router.getInstance().build("/taurusMain/PlanDetailActivity")
                    .withString("id", planId.toString()).navigation()
            })
        }
    }

    /**
     * Restyles the rank layout as a creation card. Both rank side texts are hidden, the leader
     * text is large and in brand colour, and the title shows the creation time in the
     * year-month-day format. No click handler is set on this card.
     */
    private fun initGroupCreatedCard(xc: CardDiaryRankBinding, info: DiaryDetailInfo, tvContentNote: TextView) {
        info.bizContent?.toJson()?.fromJson(DiaryCreatedInfo::class.java)?.run {
            initCommonCard(this, tvContentNote )
            xc.icon.setImageResource(R.drawable.drill_ic_creat_team)
            xc.titleText.setTextColor(getColor(R.color.brandContentNormal))
            xc.ivTitle.gone()
            xc.tvRankPrefix.inVisible()
            xc.tvRankSuffix.inVisible()
            xc.tvRankValue.setTextColor(getColor(R.color.brandContentNormal))
            xc.tvRankValue.textSize = 32f
            xc.llDescribeLayout.backgroundTintList = ColorStateList.valueOf(getColor(R.color.brandStrokeNormal))
            xc.tvDescribePrefix.gone()
            xc.tvDescribeSuffix.gone()

            xc.titleText.text = timeFormatYMD.format(createTime)
            xc.tvRankValue.setText(R.string.drill_group_leader)
            xc.tvMinutes.text = getString(R.string.drill_has_creat_group)
        }
    }

    /**
     * Binds the group daily workout card. A badge tier is chosen from how many users are listed
     * against the group size, avatars are capped to two rows, and the adapter and badge receive
     * the same click data.
     */
    private fun initGroupRecordCard(dd: TagBindingBase, info: DiaryDetailInfo, tvContentNote: TextView) {
        info.bizContent?.toJson()?.fromJson(DiaryGroupRecordInfo::class.java)?.run {
            initCommonCard(this, tvContentNote)

            // Ratio of listed users to group size, which drives the tiers below. For example, 3
            // listed out of 10 gives 0.3.
            val activeValue =  groupUsers.size.toFloat() / groupUserCount
            dd.ivBg.setBackgroundResource(R.mipmap.drill_bg_group_diary_avatar_list)
            // Branch order matters. A full group of more than one member gets the gradient title
            // first, and a single listed user gets tier 1 even in a one-member group. Other ratios
            // below 0.2, 0.5, 0.65 and 1 pick tiers 2 to 5, so 0.3 lands in tier 3. A ratio of 1
            // or more that failed the first test matches no branch and keeps the layout defaults.
            if (groupUserCount == groupUsers.size && groupUserCount > 1) {
                dd.ivBadge.setBackgroundResource(R.drawable.drill_ic_grade5)
                dd.tvTitle.text = ResourcesUtil.getString(R.string.drill_tag_full)
                dd.ivBg.backgroundTintList = ColorStateList.valueOf(getColor(R.color.drill_gradient_2))
                // Called after the title text is set, because the gradient width is measured from
                // the current text.
                dd.tvTitle.setTextViewStyles()
            } else if (groupUsers.size == 1) {
                dd.tvTitle.text = ResourcesUtil.getString(R.string.drill_tag_1)
                dd.ivBadge.setBackgroundResource(R.color.drill_bg_tag_1)
                dd.tvTitle.setTextColor(ResourcesUtil.getColor(R.color.drill_white_75))
                dd.ivBg.backgroundTintList = ColorStateList.valueOf(getColor(R.color.drill_gradient_0))
            } else if (activeValue < 0.2) {
                dd.ivBadge.setBackgroundResource(R.color.drill_bg_tag_2)
                dd.tvTitle.text = ResourcesUtil.getString(R.string.drill_tag_2)
                dd.tvTitle.setTextColor(ResourcesUtil.getColor(R.color.drill_color_5EA4FF))
                dd.ivBg.backgroundTintList = ColorStateList.valueOf(getColor(R.color.drill_gradient_4))
            } else if (activeValue < 0.5) {
                dd.ivBadge.setBackgroundResource(R.color.drill_bg_tag_3)
                dd.tvTitle.text = ResourcesUtil.getString(R.string.drill_tag_3)
                dd.tvTitle.setTextColor(ResourcesUtil.getColor(R.color.drill_color_7869F0))
                dd.ivBg.backgroundTintList = ColorStateList.valueOf(getColor(R.color.drill_gradient_3))
            } else if (activeValue < 0.65) {
                dd.ivBadge.setBackgroundResource(R.color.drill_bg_tag_4)
                dd.tvTitle.text = ResourcesUtil.getString(R.string.drill_tag_4)
                dd.tvTitle.setTextColor(ResourcesUtil.getColor(R.color.drill_color_FFE767))
                dd.ivBg.backgroundTintList = ColorStateList.valueOf(getColor(R.color.drill_gradient_6))
            } else if (activeValue < 1) {
                dd.ivBadge.setBackgroundResource(R.color.drill_bg_tag_5)
                dd.tvTitle.text = ResourcesUtil.getString(R.string.drill_tag_5)
                dd.tvTitle.setTextColor(ResourcesUtil.getColor(R.color.drill_white))
                dd.ivBg.backgroundTintList = ColorStateList.valueOf(getColor(R.color.drill_gradient_5))
            }

            // Taken before the list is trimmed, so the count label, adapter and badge click all
            // get the full number of listed users.
            val count = this.groupUsers.size.toString()
            dd.tvCount.text = count
            // Avatars fit into the screen width minus getDp(80), each taking getDp(38), for at
            // most two rows. For example, if those give 240 and 114 on a 1080-wide screen, 840 /
            // 114 is 7 by integer division and maxNumber is 14.
            val parentWidth = DensityUtils.getScreenWidth(dd.tvTitle.context) - DimensionUtils.getDp(80)
            val itemWidth = DimensionUtils.getDp(38)
            // at most two rows of avatars
            val maxNumber = (parentWidth / itemWidth) * 2
            // subList keeps only the first maxNumber entries, and that shortened list replaces the
            // model's list before it reaches the adapter.
            if( this.groupUsers.size > maxNumber ) {
                this.groupUsers = this.groupUsers.subList(0, maxNumber)
            }

            // The adapter gets the cap, the binding, this ViewModel, the detail, the untrimmed
            // count and the trimmed list. The badge tap gets the binding, ViewModel, detail and
            // count through GroupRecordCardClick.
            dd.tagLayout.adapter =
                GroupAvatarAdapter(maxNumber, dd, this@DiaryDetailViewModel, info, count, this.groupUsers)
            dd.ivBadge.setOnClickListener(SafeClickListener2(GroupRecordCardClick(dd, this@DiaryDetailViewModel, info, count)))
        }
    }

    /**
     * Binds a joined-group card. The parsed model is handed to the binding so the layout fills its
     * own fields.
     */
    private fun initJoinGroupCard(tc: CardDiaryJoinGroupBinding, info: DiaryDetailInfo, tvContentNote: TextView) {
        info.bizContent?.toJson()?.fromJson(DiaryJoinGroupInfo::class.java)?.run {
            initCommonCard(this, tvContentNote)

            tc.info = this

            // Only the level badge is set in code. Each of the six listed codes maps to its own
            // badge image, and any other code leaves the badge as laid out.
            when (this.levelCode) {
                "LV_0001" -> tc.ivLevelBadge.setBackgroundResource(R.mipmap.badge_lv1)
                "LV_0002" -> tc.ivLevelBadge.setBackgroundResource(R.mipmap.badge_lv2)
                "LV_0003" -> tc.ivLevelBadge.setBackgroundResource(R.mipmap.badge_lv3)
                "LV_0004" -> tc.ivLevelBadge.setBackgroundResource(R.mipmap.badge_lv4)
                "LV_0005" -> tc.ivLevelBadge.setBackgroundResource(R.mipmap.badge_lv5)
                "LV_0006" -> tc.ivLevelBadge.setBackgroundResource(R.mipmap.badge_lv6)
                else -> {}
            }
        }
    }

    /**
     * Name, description and icon come straight from the parsed model. Only clickArea, not the
     * whole root, opens the medal through MedalCardClick.
     */
    private fun initMedalCard(vc: CardBinding, info: DiaryDetailInfo, tvContentNote: TextView) {
        info.bizContent?.toJson()?.fromJson(DiaryMedalInfo::class.java)?.run {
            initCommonCard(this, tvContentNote)

            vc.tvName.text = name
            vc.tvDesc.text = desc
            GlideImageLoader.loadDefault(vc.ivIcon, icon)

            vc.clickArea.setOnClickListener(SafeClickListener2(MedalCardClick(info)))
        }
    }

    /**
     * Fills the rank layout for the current ranking. The like animation's image folder starts at
     * one set and switches to another for ranks 1 to 3 when minutes are positive. That is why this
     * card receives the animation view and setupCardView sets no folder for this type.
     */
    private fun initRankDayCard(xc: CardDiaryRankBinding, info: DiaryDetailInfo, tvContentNote: TextView, favAnimation: SafeLottieAnimationView) {
        info.bizContent?.toJson()?.fromJson(DiaryRankInfo::class.java)?.run {
            initCommonCard(this, tvContentNote)
            xc.titleText.setTextColor(getColor(R.color.drill_white_75))

            xc.ivTitle.imageTintList = ColorStateList.valueOf(getColor(R.color.drill_white_80))
            xc.tvRankValue.setTextColor(getColor(R.color.drill_white_75))
            xc.ivRankTint.imageTintList = ColorStateList.valueOf(getColor(R.color.drill_white_90))

            favAnimation.setImageAssetsFolder("ani/diary/QuanTou/images")
            // Tracks whether the champion row is showing, which decides the card height at the
            // end.
            var isLastDesVisible = false

            // Rank 1 has no previous champion row. Any other rank shows the previous champion's
            // avatar with a radius of 4f and their name in the champion string.
            if ( this.rank == 1 ) {
                xc.llChampionLayout.gone()
            } else {
                isLastDesVisible = true
                xc.llChampionLayout.visible()
                GlideImageLoader.loadDefault(xc.ivChampionHeader, previousChampionAvatarUrl, radius = 4f)
                xc.tvChampionName.text = getString(R.string.drill_diary_champion_info,previousChampionName)
            }

            // Zero or negative minutes replace the ranking with the encouragement text in the
            // value slot. They also hide the title icon, describe box and rank side texts, and
            // force the short height even though the champion row may have been made visible
            // above.
            if( totalWorkoutMinutes <= 0 ) {
                isLastDesVisible = false
                xc.ivTitle.gone()
                xc.llDescribeLayout.gone()
                xc.tvRankPrefix.gone()
                xc.tvRankSuffix.gone()
                xc.tvRankValue.textSize = 32f

                xc.titleText.text = getString(R.string.drill_diary_encourage_title)
                xc.tvRankValue.text = encourage
            } else {
                // Ranks 1 to 3 get the celebratory asset folder, the rank icon and a brand-tinted
                // describe box. Lower ranks get a plain content-tinted box.
                if( this.rank <= 3 ) {
                    favAnimation.setImageAssetsFolder("ani/diary/SaHua/images")
                    xc.icon.setImageResource(R.drawable.drill_ic_rank)
                    xc.llDescribeLayout.backgroundTintList = ColorStateList.valueOf(getColor(R.color.brandStrokeNormal))
                } else {
                    xc.llDescribeLayout.backgroundTintList = ColorStateList.valueOf(getColor(R.color.contentNormal))
                }

                xc.tvDescribePrefix.setTextColor(getColor(R.color.drill_white_90))
                xc.tvDescribeSuffix.setTextColor(getColor(R.color.drill_white_90))

                xc.tvMinutes.setTextColor(getColor(R.color.drill_white_75))
                xc.tvRankPrefix.setTextColor(getColor(R.color.drill_white_90))
                xc.tvRankSuffix.setTextColor(getColor(R.color.drill_white_90))

                xc.titleText.text = getString(R.string.drill_diary_card_title)
                xc.tvMinutes.text = totalWorkoutMinutes.toString()
                xc.tvRankValue.text = rank.toString()
            }

            // Height example: rank 2 with 30 minutes gives 200dp, while rank 1, or any rank with 0
            // minutes, gives 163dp. The params are reassigned so the view picks up the new height.
            xc.root.layoutParams = xc.root.layoutParams.also {
                it.height = DimensionUtils.getDp(if( isLastDesVisible ) 200 else 163)
            }
            // Opens the current list with weekAhead 0 and no start time.
            xc.root.setOnClickListener(SafeClickListener2 {
                gotoRankList( it.context, info.groupId, 0 )
            })
        }
    }

    /**
     * Same flow as the daily card, with last-period wording and colours. The title shows the
     * ranking period as two month-day dates. The tap opens the list with weekAhead 1 and this
     * ranking's start time.
     */
    private fun initRankWeekCard(xc: CardDiaryRankBinding, info: DiaryDetailInfo, tvContentNote: TextView,favAnimation: SafeLottieAnimationView) {
        info.bizContent?.toJson()?.fromJson(DiaryRankInfo::class.java)?.run {
            initCommonCard(this, tvContentNote)
            var isLastDesVisible = false

            xc.titleText.setTextColor(getColor(R.color.drill_white_75))
            xc.tvRankValue.setTextColor(getColor(R.color.drill_white_75))
            xc.tvChampionName.setTextColor(getColor(R.color.drill_white_90))
            xc.ivRankTint.imageTintList = ColorStateList.valueOf(getColor(R.color.drill_white_90))

            // Rank and minutes are written here and again in the positive-minutes branch. With
            // zero minutes the value slot is overwritten by the encouragement text.
            this.rank.toString().run {
                xc.tvRankValue.text = this
            }

            totalWorkoutMinutes.toString().run {
                xc.tvMinutes.text = this
            }
            favAnimation.setImageAssetsFolder("ani/diary/QuanTou/images")

            // For rank 1 the height is set to 163dp at once, and the common assignment at the end
            // sets it again from isLastDesVisible.
            if ( this.rank == 1 ) {
                val parms = xc.root.layoutParams
                parms.height = DimensionUtils.getDp( 163 )
                xc.root.layoutParams = parms
                xc.llChampionLayout.gone()
            } else {
                isLastDesVisible = true
                xc.llChampionLayout.visible()
                GlideImageLoader.loadDefault(xc.ivChampionHeader, previousChampionAvatarUrl, radius = 4f)
                xc.tvChampionName.text = getString(R.string.drill_diary_champion_last_info, previousChampionName)
            }

            if( totalWorkoutMinutes <= 0 ) {
                isLastDesVisible = false
                xc.ivTitle.gone()
                xc.llDescribeLayout.gone()
                xc.tvRankPrefix.gone()
                xc.tvRankSuffix.gone()
                xc.tvRankValue.textSize = 32f

                xc.titleText.text = getString(R.string.drill_diary_encourage_title)
                xc.tvRankValue.text = encourage
            } else {
                // Top three ranks switch to the celebratory folder and a muted palette, with a
                // card-coloured describe box and the last-week rank icon. Other ranks keep
                // brighter white text on a content-tinted box.
                if( this.rank <= 3 ) {
                    favAnimation.setImageAssetsFolder("ani/diary/SaHua/images")

                    xc.titleText.setTextColor(getColor(R.color.contentNormal))
                    xc.ivTitle.imageTintList = ColorStateList.valueOf(getColor(R.color.contentNormal))

                    xc.tvRankPrefix.setTextColor(getColor(R.color.brandStrokeNormal))
                    xc.tvRankSuffix.setTextColor(getColor(R.color.brandStrokeNormal))

                    xc.tvRankValue.setTextColor(getColor(R.color.contentNormal))
                    xc.llDescribeLayout.backgroundTintList = ColorStateList.valueOf(getColor(R.color.drill_colorCard))

                    xc.tvDescribePrefix.setTextColor(getColor(R.color.drill_white_50))
                    xc.tvDescribeSuffix.setTextColor(getColor(R.color.drill_white_50))
                    xc.tvMinutes.setTextColor(getColor(R.color.drill_white_50))
                    xc.tvChampionName.setTextColor(getColor(R.color.drill_white_50))
                    xc.ivRankTint.imageTintList = ColorStateList.valueOf(getColor(R.color.drill_white_50))

                    xc.icon.setImageResource( R.drawable.drill_ic_rank_last_week )
                } else {

                    xc.ivTitle.imageTintList = ColorStateList.valueOf(getColor(R.color.drill_white_80))
                    xc.llDescribeLayout.backgroundTintList = ColorStateList.valueOf(getColor(R.color.contentNormal))

                    xc.tvMinutes.setTextColor(getColor(R.color.drill_white_75))
                    xc.tvDescribePrefix.setTextColor(getColor(R.color.drill_white_90))
                    xc.tvDescribeSuffix.setTextColor(getColor(R.color.drill_white_90))
                    xc.tvRankPrefix.setTextColor(getColor(R.color.drill_white_90))
                    xc.tvRankSuffix.setTextColor(getColor(R.color.drill_white_90))
                }

                // Both ends of the ranking period use the shared month-day format and fill the two
                // slots of the week title string.
                val dateStart = timeFormatMD.format( rankStartTime )
                val dateEnd = timeFormatMD.format( rankEndTime )

                xc.titleText.text = getString(R.string.drill_diary_card_week_title,dateStart,dateEnd)
                xc.tvMinutes.text = totalWorkoutMinutes.toString()
                xc.tvRankValue.text = rank.toString()
            }

            xc.root.layoutParams = xc.root.layoutParams.also {
                it.height = if( isLastDesVisible ) DimensionUtils.getDp(200) else DimensionUtils.getDp(163)
            }
            xc.root.setOnClickListener(SafeClickListener2 {
                gotoRankList( it.context, info.groupId, 1, rankStartTime )
            })
        }
    }

    /**
     * Shows the venue name as title, rank as the big value, and score after the score prefix text,
     * with the suffix hidden. This card sets no click handler.
     */
    private fun initStadiumCard(xc: CardDiaryRankBinding, info: DiaryDetailInfo, tvContentNote: TextView) {
        info.bizContent?.toJson()?.fromJson(DiaryStadiumInfo::class.java)?.run {
            initCommonCard(this, tvContentNote)
            xc.icon.setImageResource(R.mipmap.drill_ic_stadium)
            xc.titleText.setTextColor(getColor(R.color.drill_white_50))
            xc.ivTitle.gone()
            xc.tvRankPrefix.setTextColor(getColor(R.color.drill_white_50))
            xc.tvRankSuffix.setTextColor(getColor(R.color.drill_white_50))
            xc.tvRankValue.setTextColor(getColor(R.color.contentNormal))
            xc.llDescribeLayout.backgroundTintList = ColorStateList.valueOf(getColor(R.color.drill_colorCard))
            xc.tvDescribePrefix.setTextColor(getColor(R.color.drill_white_50))
            xc.tvDescribePrefix.text = getString(R.string.drill_diary_stadium_score)
            xc.tvDescribeSuffix.gone()
            xc.tvMinutes.setTextColor(getColor(R.color.drill_white_50))

            xc.titleText.text = this.singleName
            xc.tvRankValue.text = this.rank.toString()
            xc.tvMinutes.text = this.score.toString()
        }
    }


    /**
     * Binds a team reservation card. The model goes to the binding. Avatars and the sign-up count
     * appear only when latestJoinedList is non-null. Then the root click, time area and action
     * button are set, in that order.
     */
    private fun initTeamExerciseCard(zc: DiaryTeamItemBinding, info: DiaryDetailInfo, tvContentNote: TextView) {
        info.bizContent?.toJson()?.fromJson(DiaryTeamInfo::class.java)?.run {
            zc.info = this
            initCommonCard(this, tvContentNote)

            // Only the avatar URLs are kept, in list order, and placed overlapping with a spacing
            // of getDp(8).
            latestJoinedList?.map { it.avatarUrl }?.toMutableList()?.let{
                zc.avatarOverlap.addAvatar(it, DimensionUtils.getDp(8))
                zc.nameView.text = getString(R.string.drill_people_sign_up ,this.currentCount)
            }

            initCardClick(this,zc,info.groupId)

            initTime(this,zc)

            initBtn(this,zc,info.groupId)
        }
    }

    /**
     * Same sequence as the team card, but Kotlin resolves initCardClick, initTime and initBtn to
     * the multiplayer overloads further down. The joined list is passed to the avatar view as is,
     * and the count is turned into text first.
     */
    private fun initTeamMultiplayerCard(bd: DiaryTeamBaseBinding, info: DiaryDetailInfo, tvContentNote: TextView) {
        info.bizContent?.toJson()?.fromJson(DiaryTeamMultiplayer::class.java)?.run {
            bd.info = this
            initCommonCard(this, tvContentNote)

            latestJoinedList?.let{
                bd.avatarOverlap.addAvatar(it, DimensionUtils.getDp(8))
                bd.countView.text = getString(R.string.drill_people_sign_up, this.currentCount.toString())
            }

            initCardClick(this,bd,info.groupId)

            initTime(this,bd)

            initBtn(this,bd,info.groupId)
        }
    }

    /**
     * Shows either a running timer or the planned start for a team. When it falls back to showing
     * the start, the day label reads today, tomorrow or a month-day date, next to the time
     * formatted by timeFormatHM.
     */
    private fun initTime( info: DiaryTeamInfo,binding: DiaryTeamItemBinding ) {
        // A serverTime of 0 falls back to the device clock, so the started check then compares
        // against local time.
        val serverTime = if( info.serverTime != 0L) info.serverTime else System.currentTimeMillis()

        // Only a started team whose start time is not after the reference time gets the running
        // timer. Every other case hides the timer frame and shows the date and time views.
        if( info.isStart() && info.startTime <= serverTime ) {
            binding.frameContainer.visible()
            binding.timerView.apply {

                // The tick listener rewrites the text on each tick, so the shown value comes from
                // initTimeTick and not from the chronometer's own format.
                setOnChronometerTickListener {
                    initTimeTick(this,it)
                }
                base = info.startTime
                start()
            }

            binding.timerView.visible()
            binding.dateView.gone()
            binding.scoreView.gone()
        } else {
            if( DateFormatter.isToday( info.startTime ) ) {
                binding.frameContainer.gone()
                binding.timerView.gone()
                binding.dateView.visible()
                binding.scoreView.visible()
                binding.scoreView.text = timeFormatHM.format( info.startTime )
                binding.dateView.text = getString(R.string.diary_today)
            } else if ( DateFormatter.isTomorrow( info.startTime ) ) {
                binding.frameContainer.gone()
                binding.timerView.gone()
                binding.dateView.visible()
                binding.scoreView.visible()
                binding.scoreView.text = timeFormatHM.format( info.startTime )
                binding.dateView.text = getString(R.string.diary_tomorrow)
            } else {
                binding.frameContainer.gone()
                binding.timerView.gone()
                binding.dateView.visible()
                binding.scoreView.visible()
                binding.scoreView.text = timeFormatHM.format( info.startTime )
                binding.dateView.text = timeFormatMMDD.format( info.startTime )
            }
        }
    }

    /**
     * Formats whole seconds since the chronometer base as minutes and seconds, each padded to two
     * digits: 125 seconds gives 02 and 05. Minutes are not wrapped into hours, so 6000 seconds
     * gives 100 and 00. In the listener above, both parameters are the same timer view.
     */
    private fun initTimeTick( thisApply: Chronometer, chronometer: Chronometer ) {

        val delta = (System.currentTimeMillis() - chronometer.base) / 1000
        val ds = (delta % 60).toString().run {
            if(this.length == 1 ) "0$this" else this
        }
        val fs = (delta / 60).toString().run {
            if(this.length == 1 ) "0$this" else this
        }

        thisApply.apply {
            text = getString(R.string.drill_group_time_remain, fs,ds)
        }
    }
    /**
     * Same elapsed-time formatting for the multiplayer timer, started from roomStartTime.
     */
    private fun initTimeTickMultiplayer( thisApply: Chronometer, chronometer: Chronometer ) {

        val delta = (System.currentTimeMillis() - chronometer.base) / 1000
        val ds = (delta % 60).toString().run {
            if(this.length == 1 ) "0$this" else this
        }
        val fs = (delta / 60).toString().run {
            if(this.length == 1 ) "0$this" else this
        }

        thisApply.apply {
            text = getString(R.string.drill_group_time_remain, fs,ds)
        }
    }

    /**
     * Binds the personal daily record card: counts, calories, minutes and food copy from the
     * model. A button opens this diary's workout records, and an optional list of highlights
     * follows.
     */
    private fun initTrainRecordsCard(fd: CardDiaryTrainRecordsBinding, info: DiaryDetailInfo, tvContentNote: TextView) {
        info.bizContent?.toJson()?.fromJson(DiaryTodayRecordInfo::class.java)?.run {
            initCommonCard(this, tvContentNote )
            fd.tvWorkoutCount.text = workoutCount.toString()
            fd.tvCalories.text = calories.toString()
            fd.tvWorkoutMinutes.text = workoutMinutes.toString()
            fd.tvFoodQuantity.text = foodQuantity
            fd.tvFoodCopy.text = foodCopyWriting
            GlideImageLoader.loadDefault( fd.ivFood,foodIcon )

            fd.btnRecord.setOnClickListener(SafeClickListener2 {
                // The link carries the ViewModel's diaryId as written, through a string template.
                TaurusRouter.open( it.context, "sysato://flutter/group_member_workout_record?source=diary_detail&diaryId=${this@DiaryDetailViewModel.diaryId}")
            })

            // The highlight list and its container appear only when gloryMoments is non-null. The
            // list uses a vertical layout manager and a row layout from resources.
            if(gloryMoments.isNotNull()){
                val layoutManager = LinearLayoutManager(fd.rvGloryMoments.context)
                layoutManager.orientation = LinearLayoutManager.VERTICAL
                fd.rvGloryMoments.layoutManager = layoutManager
                fd.rvGloryMoments.adapter =
                    object : CommonAdapter<DiaryTodayRecordInfo.GloryMoment>(
                        fd.rvGloryMoments.context,
                        R.layout.drill_item_workout_glory_moment_view,
                        gloryMoments
                    ) {
                        // Inside convert, info is the row's highlight and shadows the outer
                        // detail. Each row sets its click handler, its text, and a new or old tag
                        // icon chosen by isHighLight.
                        override fun convert(
                            holder: ViewHolder,
                            info: DiaryTodayRecordInfo.GloryMoment,
                            position: Int
                        ) {
                            holder.setOnClickListener(R.id.root, SafeClickListener2(TrainRecordsClick(this@DiaryDetailViewModel)))
                            holder.setText(R.id.tv_des, info.content)

                            if( info.isHighLight()) {
                                holder.setImageResource( R.id.iv_tag, R.mipmap.drill_ic_glory_moment_new)
                            } else {
                                holder.setImageResource( R.id.iv_tag, R.mipmap.drill_ic_glory_moment_old)
                            }
                        }
                    }
                fd.llData.visible()
            } else {
                fd.llData.gone()
            }
        }
    }

    /**
     * Used for any unrecognized bizType, with no model parsed. It hides the note's parent when
     * that parent is a View, then wires the root and the secondary text to AppUpdateRootClick and
     * AppUpdateSecondaryTextClick.
     */
    private fun initUnknownCard(hd: TwoTextViewBinding, info: DiaryDetailInfo, tvContentNote: TextView) {
        val card = tvContentNote.parent as? View
        card?.gone()

        hd.root.setOnClickListener(SafeClickListener2(AppUpdateRootClick()))
        hd.secondaryText.setOnClickListener(SafeClickListener2(AppUpdateSecondaryTextClick()))
    }

    /**
     * Shows a dialog titled with the given message, or the default exchange text when it is null.
     * The positive button gets no listener here. The negative button hands teamId, shareUrl and
     * block to ExchangeConfirmListener.
     */
    fun replace(context: Context, message: String?, teamId: Long, shareUrl: String?, block: () -> Unit) {
        val title =  message ?: getString(R.string.drill_exchange_exist)
        CommonDialog.Builder(context)
            .setTitle(title)
            .setPositiveButton(R.string.app_ok)
            .setNegativeButton(R.string.drill_exchange_look, ExchangeConfirmListener(teamId, shareUrl, block))
            .show()
    }

    /**
     * Hides all four action views, so show helpers that call it end with exactly one visible.
     */
    private fun resetBtn(zc: DiaryTeamItemBinding) {
        zc.leftContainer.gone()
        zc.disableView.gone()
        zc.countView.gone()
        zc.titleText.gone()
    }

    /**
     * Paints the text with a horizontal three-colour gradient spanning its measured width, with
     * stops at 0, 0.49 and 1. CLAMP keeps the end colours beyond that width, and invalidate
     * redraws with the new shader.
     */
    private fun TextView.setTextViewStyles() {
        val textWidth = paint.measureText(text.toString())
        val s1 = Color.parseColor("#FF7B6D")
        val s2 = Color.parseColor("#8464FF")
        val s3 = Color.parseColor("#4789FF")
        val escape = LinearGradient(0f, 0f, textWidth, 0f, intArrayOf(s1, s2, s3), floatArrayOf(0f, 0.49f, 1f), Shader.TileMode.CLAMP)
        paint.shader = escape
        invalidate()
    }

    /**
     * The share title is built from the user name. The message fills both of the last two dialog
     * texts, and nothing more happens when create returns null.
     */
    private fun shareShowDialog(it: Context, shareType: String, teamId: Long, shareUrl: String, shareMessage: String, userName: String) {
        val shareTitle = getString(R.string.drill_share_publish_message, userName)
        ShareDialog.create(it, shareType, teamId.toString(), shareTitle, shareUrl, shareMessage, shareMessage)?.getBinding(ShareDialogSetup)
    }

    /**
     * Unlike showButton and showDisable, this does not reset the other action views first. It only
     * shows the title button and gives it the join action, with ShowAttendInviteFirstReload as the
     * success step.
     */
    private fun showAttendInvite(
        string: String,
        binding: DiaryTeamItemBinding,
        teamId: Long,
        contentId: String?
    ) {
        binding.titleText.apply {
            visible()
            text = string
            setCommonBtnStateAnim()
        }.setOnClickListener(SafeClickListener2 {
            attendInvite(it.context, teamId, contentId, ShowAttendInviteFirstReload(this@DiaryDetailViewModel))
        })
    }

    private fun showButton(string: String, binding: DiaryTeamItemBinding) {
        resetBtn(binding)
        binding.titleText.visible()
        binding.titleText.text = string
    }

    private fun showDisable(string: String, binding: DiaryTeamItemBinding) {
        resetBtn(binding)
        binding.disableView.visible()
        binding.disableView.text = string
    }

    /**
     * Also skips the reset. Its tap shares the team as type RESERVATION_V2, using the team id,
     * share card image and start time with the invite text.
     */
    private fun showInviteOther(string: String, binding: DiaryTeamItemBinding, info: DiaryTeamInfo) {
        binding.titleText.apply {
            visible()
            text = string
            setCommonBtnStateAnim()
        }.setOnClickListener(SafeClickListener2 {
            share( it.context, info.teamId, info.shareCardImg, info.startTime, "RESERVATION_V2", getString(R.string.drill_invite_message) )
        })
    }

    /**
     * Shows only the joined container after hiding the other action views.
     */
    private fun showJoined(binding: DiaryTeamItemBinding) {
        resetBtn(binding)
        binding.leftContainer.visible()
    }

    private fun showMember(binding: DiaryTeamItemBinding) {
        resetBtn(binding)
        binding.countView.visible()
    }

    /**
     * Sends the join request. JoinCheckCallback receives the success action together with this
     * ViewModel, the context, team id and content id for its own handling.
     */
    fun attendInvite(context: Context, teamId: Long, contentId: String? = null, onSuccess: () -> Unit) {
        TaurusRepository.getInstance().teamAttend(teamId, JoinCheckCallback(onSuccess, this, context, teamId, contentId))
    }

    /**
     * Toggles the like on the loaded diary. Nothing is sent unless the user passes both membership
     * checks and both the id and the cached detail are present.
     */
    fun commentDynamicLike() {
        // Frozen members are checked first, then non-members. Either case shows a toast and
        // returns before any request.
        if( UserManager.getInstance().personalInfo.isFrozenMember ) {
            ToastUtils.showToast(R.string.drill_diary_frozen_member_disable)
            return
        } else if( !UserManager.getInstance().personalInfo.isUserMember ) {
            ToastUtils.showToast(ToastUtils.ToastPosition.STRONG, R.string.drill_he_salebifitme)
            return
        }

        // A local copy lets the null-or-empty check smart-cast the mutable property for the calls
        // below.
        val diaryId = diaryId
        val info = detailInfoEvent.value
        if(diaryId.isNullOrEmpty() || info == null) return

        // The like action is taken from the cached detail before the request. On success
        // currentLiked is flipped on that same object and likeEvent fires, so observers read the
        // new state from detailInfoEvent's value.
        val likeEvent = info.likeEvent()
        TaurusRepository.getInstance().diaryLike(likeEvent, diaryId.toInt(), object : ApiCallback<Void?>(this) {
            override fun onSuccess(data: Void?) {
                info.currentLiked = !info.currentLiked
                this@DiaryDetailViewModel.likeEvent.setValue(true)
            }
        })
    }

    fun getDetailInfoEvent(): EventLiveData<DiaryDetailInfo> = detailInfoEvent

    /**
     * Loads the detail for the numeric diaryId. A non-null response replaces detailInfoEvent,
     * while a null response leaves the previous value in place.
     */
    fun getDiaryDetail() {
        val diaryId = this.diaryId ?: return

        TaurusRepository.getInstance().getDiaryDetail(
            diaryId.toLong(),
            object : ApiCallback<DiaryDetailInfo>() {
                override fun onSuccess(data: DiaryDetailInfo?) {
                    data ?: return
                    detailInfoEvent.value = data
                }
                override fun isShowDialog() = false
                override fun isShowToast() = false
                // Keeps the base error handling, then forwards the code and message so the screen
                // can react.
                override fun onError(
                    code: String?,
                    msg: String?
                ) {
                    super.onError(code, msg)
                    requestErrorEvent.value = Pair(code, msg)
                }
            }
        )
    }

    /**
     * Counts above 9999 become the literal text 1w+. Other values, including 0 when no detail is
     * given, are printed as the number, so 9999 stays 9999 and 12000 becomes 1w+.
     */
    fun getLikeCount(detailInfo: DiaryDetailInfo? = detailInfoEvent.value): String {
        return (detailInfo?.likeCount ?: 0L).run { if( this > 9999 ) "1w+" else this }.toString()
    }

    fun getLikeEvent(): EventLiveData<Boolean> {
        return likeEvent
    }

    fun getRequestErrorEvent(): EventLiveData<Pair<String?, String?>> {
        return requestErrorEvent
    }

    /**
     * Same capping rule as the like count, applied to commentCount.
     */
    fun getTotalCommentNumStr(detailInfo: DiaryDetailInfo? = detailInfoEvent.value): String {
        return (detailInfo?.commentCount ?: 0L).run { if( this > 9999 ) "1w+" else this }.toString()
    }

    /**
     * Each log method returns without reporting while no detail is loaded, and passes the detail
     * and its group flag to a filler object.
     */
    fun logClickCardJump() {
        detailInfoEvent.value?.run {
            BuriedPointTracker.Analytics.buriedPointV2(
                pageName,
                "click",
                CardJumpLogger(this, isGroupType)
            )
        }
    }

    /**
     * Also passes the tapped avatar's account id to the filler.
     */
    fun logClickLikeAvatar(accountId: String) {
        detailInfoEvent.value?.run {
            BuriedPointTracker.Analytics.buriedPointV2(
                pageName,
                "click",
                LikedAvatarLogger(this, isGroupType, accountId)
            )
        }
    }

    /**
     * add tells the filler whether the like is being added or removed, and this ViewModel is
     * handed along too.
     */
    fun logLike(add: Boolean) {
        detailInfoEvent.value?.run {
            BuriedPointTracker.Analytics.buriedPointV2(
                pageName,
                "click",
                LikeLogger(this, isGroupType, add, this@DiaryDetailViewModel)
            )
        }
    }

    /**
     * Reports the page view once. If called before the detail arrives, the flag stays set so a
     * later call can still report.
     */
    fun logPageView() {
        if( !pageViewPending ) return

        val info = detailInfoEvent.value ?: return
        pageViewPending = false
        BuriedPointTracker.Analytics.buriedPointV2(
            pageName,
            "page_view",
            LogPageViewMapFiller(info, info.isGroupType, this)
        )
    }

    /**
     * Inflates and binds the card for the cached detail's bizType, and configures the like
     * animation to match. Calling it again replaces the previous card because initCardView clears
     * the frame.
     */
    fun setupCardView(flContentCard: FrameLayout, tvContentNote: TextView, likeAnim: SafeLottieAnimationView) {
        val info = detailInfoEvent.value ?: return

        // Caching is turned off and one praise file is used for all types. Each branch only picks
        // the image folder, except the two rank branches, which pass the animation on so the rank
        // decides the folder.
        likeAnim.setCacheComposition(false)
        likeAnim.setLottieFileName("ani/diary/DiaryPraise.json")

        when( info.bizType ) {
            "GROUP_CHALLENGE_SUCCEED" -> {
                likeAnim.setImageAssetsFolder("ani/diary/GanBei/images")

                initChallengeCard( initCardView(flContentCard,R.layout.card_diary_rank),info,tvContentNote )
            }
            "GROUP_CREATED" -> {
                likeAnim.setImageAssetsFolder("ani/diary/GanBei/images")

                initGroupCreatedCard( initCardView(flContentCard, R.layout.card_diary_rank),info,tvContentNote )
            }
            "WORKOUT_TOGETHER" -> {
                likeAnim.setImageAssetsFolder("ani/diary/DianZan/images")
                initTeamExerciseCard( initCardView(flContentCard,R.layout.card_diary_team_exercise),info,tvContentNote )
            }
            "GROUP_DAILY_WORKOUT" -> {
                likeAnim.setImageAssetsFolder("ani/diary/DianZan/images")
                initGroupRecordCard( initCardView(flContentCard,R.layout.card_diary_train_record_folding),info,tvContentNote )
            }
            "JOINED_GROUP" -> {
                likeAnim.setImageAssetsFolder("ani/diary/HuiShou/images")

                initJoinGroupCard( initCardView(flContentCard,R.layout.card_diary_join_gourp),info,tvContentNote )
            }
            "COMPLETED_PLAN" -> {
                likeAnim.setImageAssetsFolder("ani/diary/QiangZhuang/images")
                initCompletedPlanCard( initCardView(flContentCard,R.layout.card_diary_finish_plan),info,tvContentNote )
            }
            "COMPLETED_COURSE" -> {
                likeAnim.setImageAssetsFolder("ani/diary/QiangZhuang/images")

                initCompletedCourseCard( initCardView(flContentCard,R.layout.card_diary_finish),info,tvContentNote )
            }
            "TEAM_MULTIPLAYER" -> {
                likeAnim.setImageAssetsFolder("ani/diary/DianZan/images")

                initTeamMultiplayerCard( initCardView(flContentCard,R.layout.card_diary_team_multiplayer),info,tvContentNote )
            }
            "PERSONAL_DAILY_WORKOUT" -> {
                likeAnim.setImageAssetsFolder("ani/diary/DianZan/images")
                initTrainRecordsCard( initCardView(flContentCard,R.layout.card_diary_train_records),info,tvContentNote )
            }
            "RECEIVED_MEDAL" -> {
                likeAnim.setImageAssetsFolder("ani/diary/DianZan/images")
                initMedalCard( initCardView(flContentCard,R.layout.card_diary_medal),info,tvContentNote )
            }
            "GROUP_CURRENT_RANK_NOTICED" -> {
                initRankDayCard( initCardView(flContentCard, R.layout.card_diary_rank),info,tvContentNote,likeAnim )
            }
            "GROUP_PREVIOUS_RANK_SETTLED" -> {
                initRankWeekCard( initCardView(flContentCard, R.layout.card_diary_rank),info,tvContentNote,likeAnim )
            }
            else -> {
                likeAnim.setImageAssetsFolder("ani/diary/DianZan/images")
                initUnknownCard( initCardView(flContentCard,R.layout.card_diary_unknown),info,tvContentNote )
            }
        }
    }

    /**
     * Builds the invite message from the start time and the given content. It then opens the share
     * dialog under the coach's name for coach accounts, or the account username for everyone else.
     */
    fun share(  context: Context,teamId: Long,overviewUrl: String,startTime: Long,type: String,content: String ) {
        val mUserInfo = UserManager.getInstance().personalInfo

        // The start time is formatted with the explicit pattern given here, not with the shared
        // format fields.
        val shareMessage = ResourceHelper.getString( R.string.drill_invite_message_detail,
            DateFormatter.format( startTime,"MM月dd日 HH:mm"),
            content
        )
        // Coaches need an extra request for their name. If the response data is null, the username
        // is used instead.
        if ( RoleUtils.isCoachRole(mUserInfo.roles) ) {
            TaurusRepository.getInstance().coachInfo(
                mUserInfo.accountId,
                object : ApiCallback<CoachInfo?>(this) {
                    override fun onSuccess(data: CoachInfo?) {
                        super.onSuccess(data)
                        shareShowDialog( context, type, teamId,  overviewUrl, shareMessage, data?.name ?: mUserInfo.username )
                    }
                })
        } else {
            shareShowDialog( context, type, teamId,  overviewUrl, shareMessage,  mUserInfo.username )
        }
    }

    /**
     * Multiplayer card root tap, handled by MultiplayerCardClick with the room model.
     */
    private fun initCardClick(multiplayer: DiaryTeamMultiplayer, binding: DiaryTeamBaseBinding, groupId: Long) {
        binding.root.setOnClickListener(SafeClickListener2(MultiplayerCardClick(multiplayer)))
    }

    private fun showJoined(binding: DiaryTeamBaseBinding) {
        resetBtn(binding)
        binding.leftContainer.visible()
    }

    /**
     * This binding shows memberView where the team binding uses countView.
     */
    private fun showMember(binding: DiaryTeamBaseBinding) {
        resetBtn(binding)
        binding.memberView.visible()
    }

    private fun showDisable(string: String, binding: DiaryTeamBaseBinding) {
        resetBtn(binding)
        binding.disableView.visible()
        binding.disableView.text = string
    }

    /**
     * Hides the four action views of the multiplayer binding, so each show helper below leaves one
     * visible.
     */
    private fun resetBtn(bd: DiaryTeamBaseBinding) {
        bd.leftContainer.gone()
        bd.disableView.gone()
        bd.memberView.gone()
        bd.titleText.gone()
    }

    private fun showButton(string: String, binding: DiaryTeamBaseBinding) {
        resetBtn(binding)
        binding.titleText.visible()
        binding.titleText.text = string
    }

    /**
     * Does not reset the other action views. Its tap joins without a content id, with
     * ShowAttendInviteSecondReload as the success step.
     */
    private fun showAttendInvite(string: String, binding: DiaryTeamBaseBinding, teamId: Long) {
        binding.titleText.apply {
            visible()
            text = string
            setCommonBtnStateAnim()
        }.setOnClickListener(SafeClickListener2 {
            attendInvite(it.context, teamId, onSuccess = ShowAttendInviteSecondReload(this@DiaryDetailViewModel))
        })
    }

    /**
     * Shares the room as type MULTI_PLAYER_THEME_ROOM, using expectStartTime and the multiplayer
     * invite text.
     */
    private fun showInviteOther(string: String, binding: DiaryTeamBaseBinding, multiplayer: DiaryTeamMultiplayer) {
        binding.titleText.apply {
            visible()
            text = string
            setCommonBtnStateAnim()
        }.setOnClickListener(SafeClickListener2 {
            share( it.context, multiplayer.teamId, multiplayer.shareCardImg, multiplayer.expectStartTime, "MULTI_PLAYER_THEME_ROOM", getString(R.string.drill_multiplayer_invite_message) )
        })
    }

    /**
     * Chooses the multiplayer action area from roomStatus, with no capacity check. INIT gives the
     * owner an invite, an attendee the joined view, and others a join button. CREATED shows
     * attended or go text. STARTED, END and CANCELLED show disabled text, and other statuses leave
     * the layout untouched.
     */
    private fun initBtn(multiplayer: DiaryTeamMultiplayer, binding: DiaryTeamBaseBinding, groupId: Long) {
        val isMine = multiplayer.isMine()
        val attended = multiplayer.attended

        when (multiplayer.roomStatus) {
            RoomStatus.INIT -> {
                if (isMine) {
                    showInviteOther(ResourceHelper.getString(R.string.drill_invite_others), binding, multiplayer)
                } else if (attended) {
                    showJoined(binding)
                } else {
                    showAttendInvite(ResourceHelper.getString(R.string.drill_join_reservation), binding, multiplayer.teamId)
                }
            }
            RoomStatus.CREATED -> {
                if (!isMine && attended) {
                    showButton(ResourceHelper.getString(R.string.drill_has_attend_new), binding)
                } else {
                    showButton(ResourceHelper.getString(R.string.drill_reservation_go_new), binding)
                }
            }
            RoomStatus.STARTED -> showDisable(ResourceHelper.getString(R.string.drill_room_started), binding)
            RoomStatus.END -> showDisable(ResourceHelper.getString(R.string.drill_reservation_ended), binding)
            RoomStatus.CANCELLED -> showDisable(ResourceHelper.getString(R.string.drill_reservation_dissolved), binding)
            else -> {}
        }
    }

    /**
     * Checks are ordered: a created room shows the fixed created label first, and a started room
     * runs the timer from roomStartTime. Otherwise expectStartTime is shown like the team card's
     * start, with a today, tomorrow or month-day label.
     */
    private fun initTime(multiplayer: DiaryTeamMultiplayer, binding: DiaryTeamBaseBinding) {
        if (multiplayer.isCreated()) {
            binding.frameContainer.visible()
            binding.timerView.gone()
            binding.dateView.gone()
            binding.scoreView.visible()
            binding.scoreView.text = getString(R.string.drill_room_created)
        } else if (multiplayer.isStart()) {
            binding.frameContainer.visible()
            binding.timerView.apply {
                setOnChronometerTickListener {
                    initTimeTickMultiplayer(this, it)
                }
                base = multiplayer.roomStartTime
                start()
            }
            binding.timerView.visible()
            binding.dateView.gone()
            binding.scoreView.gone()
        } else if (DateFormatter.isToday(multiplayer.expectStartTime)) {
            binding.frameContainer.gone()
            binding.timerView.gone()
            binding.dateView.visible()
            binding.scoreView.visible()
            binding.scoreView.text = timeFormatHM.format(multiplayer.expectStartTime)
            binding.dateView.text = getString(R.string.diary_today)
        } else if (DateFormatter.isTomorrow(multiplayer.expectStartTime)) {
            binding.frameContainer.gone()
            binding.timerView.gone()
            binding.dateView.visible()
            binding.scoreView.visible()
            binding.scoreView.text = timeFormatHM.format(multiplayer.expectStartTime)
            binding.dateView.text = getString(R.string.diary_tomorrow)
        } else {
            binding.frameContainer.gone()
            binding.timerView.gone()
            binding.dateView.visible()
            binding.scoreView.visible()
            binding.scoreView.text = timeFormatHM.format(multiplayer.expectStartTime)
            binding.dateView.text = timeFormatMMDD.format(multiplayer.expectStartTime)
        }
    }
}
