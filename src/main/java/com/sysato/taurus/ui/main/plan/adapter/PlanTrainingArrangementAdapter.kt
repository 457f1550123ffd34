/*
 * Binds each day of a training plan's schedule into a list row, choosing the day's icon, status
 * text and colours, and builds one child row per course under it. onBindBinding resets the shared
 * row state through initCommonItem, rebuilds the course rows in initCourseList, and then styles
 * the day by whether the plan has started, whether the date is after today, and the day's status.
 * Course taps open a course detail or summary screen through Router. A rest day with a later
 * training day lets the user ask to pull training forward, which refreshes the plan through an
 * event. The userPlanDetail field must be set for logging, skipping and that option to work.
 */
package com.sysato.taurus.ui.main.plan.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.sysato.taurus.R
import com.sysato.taurus.ui.main.datasource.entity.PlanCourse
import com.sysato.taurus.ui.main.datasource.entity.PlanScheduleDay
import com.sysato.taurus.ui.main.datasource.entity.PlanStatus
import com.sysato.taurus.ui.main.datasource.entity.UserPlanDetail
import com.sysato.taurus.ui.main.plan.log.PlanLogger

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter

import unnamed.ApiCallback
import unnamed.ItemPlanArrangementCourseBinding
import unnamed.CardInfoFormatter
import unnamed.CommonDialog
import unnamed.CourseApi
import unnamed.DialogMenuProvider
import unnamed.EquipmentIconHelper
import unnamed.ResourceHelper
import unnamed.Router
import unnamed.RouterFacade
import unnamed.SafeClickListener2
import unnamed.ScheduleDayBinding
import unnamed.gone
import unnamed.getMs2Minute
import unnamed.isToday
import unnamed.isTodayAfter
import unnamed.isTodayBefore
import unnamed.visible

/**
 * jumpTraining receives the adapter position of today's row when its skip button is tapped; the
 * adapter itself only shows the button.
 */
class PlanTrainingArrangementAdapter(private val jumpTraining: (position: Int) -> Unit) :
    BindingRecyclerViewAdapter<PlanScheduleDay>() {

    /**
     * Whole plan the rows belong to, set from outside. While it is null every PlanLogger call is
     * skipped, the advance title stays hidden, the skip button never shows and the userPlanId
     * extra is null.
     */
    var userPlanDetail: UserPlanDetail? = null

    /**
     * Fills the completed-count string with the day's completed course count and its total course
     * count.
     */
    private fun getCompleteCourseStr(day: PlanScheduleDay) =
        ResourceHelper.getString(
            R.string.plan_finish_course_count, day.completedCourseCount,
            day.courseCount
        )


    /**
     * Fills the course summary string with the course count and the day's content duration, which
     * getMs2Minute() turns into minutes.
     */
    private fun getCourseStr(day: PlanScheduleDay) =
        ResourceHelper.getString(
            R.string.plan_training_course, day.courseCount, day.contentDisplayMillis.getMs2Minute()
        )

    /**
     * Splits milliseconds into whole minutes and leftover seconds, so 125000 ms becomes 125 s and
     * is passed as 2 and 5. A null duration gives an empty string.
     */
    private fun getCourseTime(trainingMillis: Long?): CharSequence {
        trainingMillis?.let {
            val timeSec = it / 1000L
            return ResourceHelper.getString(
                R.string.plan_course_time,
                timeSec / 60L,
                timeSec % 60L
            )
        }
        return ""
    }

    private fun getCourseCalorie(calories: Int) =
        ResourceHelper.getString(R.string.card_calories, calories)

    /**
     * A non-null scheduleId marks a tap that opens the detail tied to a schedule entry, as from
     * makeUpTraining or today's rows. It is logged as a make-up card tap, while a null scheduleId
     * is logged as a plain card tap. A null contentId is logged as an empty string.
     */
    private fun gotoCourseDetail(contentId: String?, scheduleId: String?) {
        if (scheduleId != null) {
            userPlanDetail?.apply {
                PlanLogger.clickArrangementMakeUpCard(this, contentId ?: "")
            }
        } else {
            userPlanDetail?.apply {
                PlanLogger.clickArrangementCard(this, contentId ?: "")
            }
        }

        Router.getInstance().build("/taurus/NewCourseDetailActivity")
            .withString("contentId", contentId)
            .apply {
                // Only the scheduled path adds scheduleId and userPlanId, so the detail screen
                // gets contentId alone when scheduleId is null.
                if (scheduleId != null) {
                    withString("scheduleId", scheduleId)
                    withString("userPlanId", userPlanDetail?.userPlanId)
                }
            }
            .navigation()
    }

    /**
     * Opens the summary screen with the training record id of a completed course.
     */
    private fun gotoSummary(id: String?) {
        Router.getInstance().build("/taurus/CourseSummaryActivity")
            .withString("id", id)
            .navigation()
    }

    private fun initAdvanceTraining(
        binding: ScheduleDayBinding,
        day: PlanScheduleDay
    ) {
        // Finds the first plan day whose date passes isTodayAfter() and that is not a rest day.
        // Without one there is nothing to move forward, so the title stays hidden.
        val nextDay = userPlanDetail?.planScheduleDays?.firstOrNull {
            it.scheduleDate.isTodayAfter() && !it.restDay
        }
        val titleText = binding.titleText
        // The advance title shows only on today's row, only when today is a rest day and only when
        // such a later training day exists. Every other row hides it, so a recycled view cannot
        // keep it.
        if (day.scheduleDate.isToday() && day.restDay && nextDay != null) {
            titleText.visible()
            titleText.setOnClickListener(SafeClickListener2 {
                showAdvanceDialog(titleText.context)

                val planId = userPlanDetail?.planId
                val type = userPlanDetail?.type?.name
                PlanLogger.restDaySwitchClick(planId, type, userPlanDetail?.userPlanId)
            })
        } else {
            titleText.gone()
        }
    }

    /**
     * 初始化除当天的视图
     */
    private fun initCommonItem(
        binding: ScheduleDayBinding,
        day: PlanScheduleDay,
        position: Int
    ) {
        binding.subtitleText.run {
            // Day labels count from one, so position 0 is shown as day 1.
            text = ResourceHelper.getString(R.string.plan_training_day, (position + 1))
            if (day.scheduleDate.isTodayBefore()) {
                setTextColor(ResourceHelper.getColor(R.color.taurus_report_week_saturday))
            } else {
                setTextColor(ResourceHelper.getColor(R.color.taurus_card_week_name))
            }
        }
        // Resets the skip button and image tint on every bind, because recycled rows may carry
        // them from an earlier day. Later steps in onBindBinding set them again only where needed.
        binding.tvSkip.gone()
        binding.image.imageTintList = null
        initAdvanceTraining(binding, day)
    }

    /**
     * 初始化一天当中课程
     */
    private fun initCourseList(
        binding: ScheduleDayBinding,
        day: PlanScheduleDay,
        position: Int
    ) {
        val layoutInflater = LayoutInflater.from(binding.llCourseList.context)
        // Old course rows are cleared before the rest-day and empty checks, so a recycled row for
        // a rest day or a day without courses shows no stale courses.
        binding.llCourseList.removeAllViews()
        if (day.restDay) return
        val courseList = day.courses
        if (courseList.isNullOrEmpty()) return
        for (course in courseList) {
            // Inflating with attachToRoot true adds each course row to llCourseList in list order.
            val itemBinding = DataBindingUtil.inflate<ItemPlanArrangementCourseBinding>(
                layoutInflater,
                R.layout.base_item2,
                binding.llCourseList,
                true
            )
            itemBinding.nameText.text = course.name
            // A completed course always opens its summary, whatever the day's date or plan state.
            // The branches below apply only to courses not yet done.
            if (course.isComplete()) {//课程已经完成区分对待
                itemBinding.ivComplete.visible()
                itemBinding.llDes.visible()
                itemBinding.timeText.text = getCourseTime(course.trainingMillis)
                itemBinding.calorieText.text = getCourseCalorie(course.calories)
                itemBinding.nameText.setTextColor(ResourceHelper.getColor(R.color.taurus_card_name_finished))
                itemBinding.timeText.setTextColor(ResourceHelper.getColor(R.color.taurus_card_name_finished))
                itemBinding.calorieText.setTextColor(ResourceHelper.getColor(R.color.taurus_card_name_finished))

                itemBinding.root.setOnClickListener(SafeClickListener2 {
                    userPlanDetail?.apply {
                        PlanLogger.clickArrangementCard(this, course.contentId ?: "")
                    }
                    gotoSummary(course.trainingId)
                })

            } else {
                itemBinding.ivArrow.visible()
                itemBinding.llLabel.visible()
                CardInfoFormatter.setUpCommonCardInfo(
                    itemBinding.tvLabels, course.period,
                    course.coachShortName, course.intensity
                )
                // Equipment icons are added only when the course has a list of them.
                course.equipmentIcons?.let {
                    EquipmentIconHelper.addEquipmentList(
                        binding.llCourseList.context,
                        it,
                        itemBinding.llEquipment
                    )
                }

                when {
                    !day.planStarted -> {
                        itemBinding.root.setOnClickListener(SafeClickListener2 {
                            gotoCourseDetail(course.contentId, null)
                        })
                    }
                    // Courses on a future day are greyed out and get no click listener, so tapping
                    // them does nothing.
                    day.scheduleDate.isTodayAfter() -> {
                        itemBinding.nameText.setTextColor(ResourceHelper.getColor(R.color.taurus_card_name_finished))
                        itemBinding.tvLabels.setTextColor(ResourceHelper.getColor(R.color.taurus_card_name_finished))
                        itemBinding.ivArrow.imageTintList =
                            ColorStateList.valueOf(ResourceHelper.getColor(R.color.taurus_card_name_finished))
                    }
                    day.scheduleDate.isTodayBefore() -> {
                        itemBinding.nameText.setTextColor(ResourceHelper.getColor(R.color.taurus_card_name_finished))
                        itemBinding.tvLabels.setTextColor(ResourceHelper.getColor(R.color.taurus_card_name_finished))
                        makeUpTraining(day, itemBinding, course)
                    }
                    day.isSkip() -> {
                        makeUpTraining(day, itemBinding, course)
                    }
                    else -> {
                        itemBinding.root.setOnClickListener(SafeClickListener2 {
                            gotoCourseDetail(
                                course.contentId,
                                course.planScheduleId
                            )
                        })
                    }
                }
            }
        }
    }

    /**
     * Past or skipped days offer a make-up only while the plan has not ended. Then the training
     * label shows and the tap carries planScheduleId. After the plan ends the tap opens the plain
     * detail without a schedule id.
     */
    private fun makeUpTraining(
        day: PlanScheduleDay,
        itemBinding: ItemPlanArrangementCourseBinding,
        course: PlanCourse
    ) {
        if (!day.planEnded) {//是否过期
            itemBinding.tvTraining.visible()
            itemBinding.root.setOnClickListener(SafeClickListener2 {
                gotoCourseDetail(
                    course.contentId,
                    course.planScheduleId
                )
            })
        } else {
            itemBinding.root.setOnClickListener(SafeClickListener2 {
                gotoCourseDetail(course.contentId, null)
            })
        }
    }

    /**
     * 用于处理未开始跳过课程
     */
    private fun skipCourse(binding: ScheduleDayBinding, day: PlanScheduleDay, position: Int) {
        // Shown only when all three conditions hold. A null userPlanDetail makes the comparison
        // with false fail, so the button stays hidden.
        if (!day.planEnded && !day.planOnlyOne && userPlanDetail?.trainingCampPlan() == false) {
            //1.结束日期之后不支持跳过
            //2.当前计划只有一天，不支持跳过
            //3.特训营跳过
            binding.tvSkip.run {
                // Even when skipping is allowed, only today's row shows the button. It stays gone
                // from the reset in initCommonItem on other days.
                if (day.scheduleDate.isToday()) {
                    visible()
                    setOnClickListener(SafeClickListener2 {
                        jumpTraining.invoke(position)
                    })
                }
            }
        }
    }

    override fun onBindBinding(
        binding: ViewDataBinding,
        variableId: Int,
        layoutRes: Int,
        position: Int,
        item: PlanScheduleDay
    ) {
        // The base class binds the item variable first, and the manual view setup below then
        // overrides what that layout binding set.
        super.onBindBinding(binding, variableId, layoutRes, position, item)
        binding as ScheduleDayBinding
        //1.初始化当天之外的视图
        initCommonItem(binding, item, position)
        //2.初始化课程列表
        initCourseList(binding, item, position)
        // A plan that has not started uses the same light styling for every date. Date and status
        // are only looked at once the plan has started.
        if (!item.planStarted) {
            if (item.restDay) {
                binding.image.setImageResource(R.drawable.ic_schedule_rest)
                binding.unitText.text = ResourceHelper.getString(R.string.training_rest)
            } else {
                binding.image.setImageResource(R.drawable.ic_plan_card_expired)
                //显示计划
                binding.unitText.text = getCourseStr(item)
            }
            binding.image.imageTintList = ColorStateList.valueOf(
                ResourceHelper.getColor(R.color.taurus_report_week_saturday)
            )
            binding.unitText.setTextColor(ResourceHelper.getColor(R.color.taurus_card_week_name_light))
            binding.subtitleText.setTextColor(ResourceHelper.getColor(R.color.taurus_report_week_saturday))
        } else {
            // Future days are fully greyed, including the icon tint. Today and past days keep the
            // null tint set by initCommonItem.
            if (item.scheduleDate.isTodayAfter()) {
                // 今天往后
                if (item.restDay) {
                    binding.image.setImageResource(R.drawable.ic_schedule_rest)
                    binding.unitText.text = ResourceHelper.getString(R.string.training_rest)
                } else {
                    binding.image.setImageResource(R.drawable.ic_plan_card_expired)
                    //显示计划
                    binding.unitText.text = getCourseStr(item)
                }
                binding.image.imageTintList = ColorStateList.valueOf(
                    ResourceHelper.getColor(R.color.taurus_card_name_finished)
                )
                binding.unitText.setTextColor(ResourceHelper.getColor(R.color.taurus_card_name_finished))
                binding.subtitleText.setTextColor(ResourceHelper.getColor(R.color.taurus_card_name_finished))
            } else {
                // Status is matched in order: PENDING, then COMPLETED, then isSkip(), with the
                // completed-count text as the fallback. Skipping can only be offered from the
                // PENDING training-day branch and from the fallback when the date is not in the
                // past.
                when {
                    item.status == PlanStatus.PENDING -> {
                        binding.image.setImageResource(R.drawable.ic_schedule_unfinished)
                        binding.unitText.setTextColor(ResourceHelper.getColor(R.color.taurus_card_week_name))
                        if (item.restDay) {
                            binding.unitText.text = ResourceHelper.getString(R.string.training_rest)
                        } else {
                            //显示计划
                            binding.unitText.text = getCourseStr(item)
                            // 跳过
                            skipCourse(binding, item, position)
                        }
                    }
                    item.status == PlanStatus.COMPLETED -> {
                        binding.image.setImageResource(R.drawable.ic_schedule_finished)
                        if (item.restDay) {
                            binding.unitText.setTextColor(ResourceHelper.getColor(R.color.taurus_card_name_finished))
                            binding.unitText.text = ResourceHelper.getString(R.string.training_rest)
                        } else {
                            binding.unitText.setTextColor(ResourceHelper.getColor(R.color.taurus_card_week_name))
                            binding.unitText.text = ResourceHelper.getString(R.string.training_finished)
                        }

                    }
                    item.isSkip() -> {
                        binding.image.setImageResource(R.drawable.ic_schedule_finished)
                        binding.unitText.setTextColor(ResourceHelper.getColor(R.color.taurus_card_week_name))
                        binding.unitText.text = ResourceHelper.getString(R.string.training_skip)
                    }
                    else -> {
                        binding.unitText.setTextColor(ResourceHelper.getColor(R.color.taurus_card_week_name))
                        //显示计划
                        binding.unitText.text = getCompleteCourseStr(item)
                        // In the fallback a past day gets the finished icon, and today gets the
                        // unfinished icon and may show the skip button.
                        if (item.scheduleDate.isTodayBefore()) {
                            binding.image.setImageResource(R.drawable.ic_schedule_finished)
                        } else {
                            binding.image.setImageResource(R.drawable.ic_schedule_unfinished)
                            skipCourse(binding, item, position)
                        }
                    }
                }
            }
        }
    }

    /**
     * 跨天提前
     */
    private fun requestAdvance() {
        // Sends the user plan id to the advance request. The row is not changed here; the list
        // updates only if the callback's refresh event is handled elsewhere.
        CourseApi.scheduleAdvance(
            userPlanDetail?.userPlanId,
            AdvanceRequestCallback()
        )
    }

    /**
     * Nested without inner, so it holds no reference to the adapter. Its only effect on success is
     * posting a null payload to the refresh_plan_event channel.
     */
    class AdvanceRequestCallback : ApiCallback<Void?>() {
        override fun onSuccess(v: Void?) {
            super.onSuccess(v)
            RouterFacade.get("refresh_plan_event").post(null)
        }
    }

    /**
     * Logs the dialog display once show() returns. Cancel only logs the dismissal, while confirm
     * starts the advance request and then logs the confirmation.
     */
    private fun showAdvanceDialog(context: Context) {
        CommonDialog.CommonDialogBuilder(context).setTitle(R.string.plan_review_title)
            .setContent(R.string.plan_review_content)
            .setNegativeButton(R.string.dialog_cancel, DialogMenuProvider.OnMenuClickListener {
                val planId = userPlanDetail?.planId
                val type = userPlanDetail?.type?.name
                PlanLogger.dismissRestDaySwitchClick(planId, type, userPlanDetail?.userPlanId)
            })
            .setPositiveButton(R.string.plan_review_confirm, DialogMenuProvider.OnMenuClickListener {
                requestAdvance()
                val planId = userPlanDetail?.planId
                val type = userPlanDetail?.type?.name
                PlanLogger.confirmRestDaySwitchClick(planId, type, userPlanDetail?.userPlanId)
            }).show()
        val planId = userPlanDetail?.planId
        val type = userPlanDetail?.type?.name
        PlanLogger.restDaySwitchDisplay(planId, type, userPlanDetail?.userPlanId)
    }

}
