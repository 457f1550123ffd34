/*
 * Binds each day of a plan into a RecyclerView row that shows a day heading and one course card.
 * refreshData swaps the whole list and the plan entity, and onBindViewHolder reads both. The bind
 * step sets the visibility of the card's status views from the plan's join state and the course's
 * completion fields. The click listener later reads those same visibilities to choose where to
 * navigate. handleCourseTag fills the card's equipment icons and text labels.
 */
package com.sysato.taurus_main.plan.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.sysato.taurus_common.datasource.entity.PlanCourseDTOS
import com.sysato.taurus_common.router.TaurusRouter
import com.sysato.taurus_common.widget.ScaleAnimFrameLayout
import com.sysato.taurus_common.widget.TaurusTextView
import com.sysato.taurus_main.R
import com.sysato.taurus_main.datasource.entity.PlanDetailDayConvert
import com.sysato.taurus_main.datasource.entity.PlanDetailEntity
import com.sysato.taurus_main.plan.log.PlanLogger
import com.sysato.taurus_main.plan.model.PlanDetailViewModel
import com.sysato.taurus_main.widget.PlanCustomDetailCard
import unnamed.BR
import unnamed.CardHelper
import unnamed.DeviceConnectManager
import unnamed.ImageLoader
import unnamed.ResourceUtils
import unnamed.TagHelper
import unnamed.TimeUtils
import unnamed.gone
import unnamed.visible

/**
 * planDetailDayDatas is the list the adapter reads from, and refreshData changes it in place.
 * mPlanDetailEntity decides whether cards use the trial layout or the joined-plan layout.
 */
class PlanCustomDetailDayAdapter(
    var planDetailDayDatas: MutableList<PlanDetailDayConvert> = ArrayList(),
    val mViewModel: PlanDetailViewModel,
    var mPlanDetailEntity: PlanDetailEntity
) :
    RecyclerView.Adapter<PlanCustomDetailDayAdapter.ViewHolder>() {

    override fun getItemCount(): Int = planDetailDayDatas.size

    /**
     * data must be a different list object from planDetailDayDatas; otherwise clearing first would
     * leave nothing to copy. The entity is replaced before notifyDataSetChanged, so every rebound
     * row sees the new join state.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun refreshData(data: List<PlanDetailDayConvert> = ArrayList(), planDetailEntity: PlanDetailEntity) {
        planDetailDayDatas.clear()
        planDetailDayDatas.addAll(data)
        mPlanDetailEntity = planDetailEntity
        notifyDataSetChanged()
    }

    /**
     * Because the view type equals the position, RecyclerView keeps a separate pool per position.
     * onCreateViewHolder therefore runs for each new position, and a holder is only reused for the
     * same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.plan_custom_detail_day_item,
                parent,
                false
            )
        // The view model is bound before the holder is built. The binding object is not kept, so
        // later changes go through the holder's views.
        binding.setVariable(BR.viewModel, mViewModel)
        return ViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val courseCount = planDetailDayDatas[position].courseCount
        val currentCourseCount = planDetailDayDatas[position].currentCourseCount

        // A day with at most one course shows only the day number. For example, courseCount 3 and
        // currentCourseCount 2 format as the day, then 2, then 3.
        if (courseCount == null || courseCount == 0 || courseCount == 1) {
            holder.planDay.text = String.format(holder.planDay.context.getString(R.string.plan_day_format), planDetailDayDatas[position].day)
        } else {
            currentCourseCount?.let {
                holder.planDay.text = String.format(
                    holder.planDay.context.getString(R.string.plan_day_format_with_course),
                    planDetailDayDatas[position].day,
                    it,
                    courseCount
                )
            }
        }

        val planCourseDTOS = planDetailDayDatas[position].planCourseDTOS
        planCourseDTOS?.let {
            // In the trial layout, both the completed and unplayed markers are hidden. Only the
            // trial badge can show, and its display is logged with a 1-based position.
            if (mPlanDetailEntity.unJoinPlan()) {
                // 试练逻辑
                holder.planDetailCard.mPlanStatusView.gone()
                holder.planDetailCard.mPlanUnPlay.gone()
                holder.planDetailCard.mPlanStatusExperienceView.visibility =
                    if (it.trial) View.VISIBLE else View.GONE
                if (it.trial) {
                    PlanLogger.planContentCardDisplay((position + 1), it.contentId)
                }
            } else {
                holder.planDetailCard.mPlanStatusExperienceView.gone()
                // 检查是否完成
                if (it.completed || it.finishTime != null) {
                    holder.planDetailCard.mPlanStatusView.visible()
                    holder.planDetailCard.mPlanStatusExperienceView.gone()
                } else {
                    holder.planDetailCard.mPlanStatusExperienceView.gone()
                    holder.planDetailCard.mPlanStatusView.gone()
                }
                // 检查是否完成
                if (it.completed) {
                    holder.planDetailCard.mPlanUnPlay.gone()
                } else {
                    holder.planDetailCard.mPlanUnPlay.visible()
                }
            }
            // The completion text is only written when finishTime is present, in year/month/day
            // form.
            it.finishTime?.let { time ->
                holder.planDetailCard.mPlanStatusCompleteTime.text =
                    String.format(
                        holder.planDetailCard.context.getString(R.string.plan_finish_at),
                        TimeUtils.format(time, "yyyy/MM/dd")
                    )
            }
            CardHelper.setUpCommonCardInfo(
                holder.planDetailCard.mPlanCardDes,
                it.period,
                it.coachShortName,
                it.intensity,
                0,
                0
            )


            holder.planDetailCard.mPlanContent.text = it.name
            ImageLoader.loadDefault(
                holder.planDetailCard.mPlanDetailImg,
                it.overview,
                0,
                R.mipmap.icon_img_error_place_holder
            )

            handleCourseTag(it, holder)

            // The listener runs at click time, so it reads the visibilities set during the most
            // recent bind rather than recomputing them from the course.
            holder.flPlanDetailCard.setOnClickListener { _ ->
                it.apply {
                    if (this.trial) {
                        PlanLogger.planContentCardClick(it.contentId)
                    }
                    when {
                        // Branch order matters. When both markers are visible, the summary page
                        // wins. If there is no trainingRecordId, the click does nothing.
                        holder.planDetailCard.mPlanStatusView.visibility == View.VISIBLE -> {
                            // 跳转总结页面
                            it.trainingRecordId?.let { trainingRecordId ->
                                ARouter.getInstance().build("/taurus/CourseSummaryActivity")
                                    .withString(
                                        "id",
                                        trainingRecordId.toString()
                                    ).navigation()
                            }
                        }
                        // Reached for joined, not-completed courses. The plan's userPlanId and the
                        // course's scheduleId go into the sheet URL.
                        holder.planDetailCard.mPlanUnPlay.visibility == View.VISIBLE -> {
                            TaurusRouter.open(
                                holder.itemView.context,
                                "sysato://flutter/plan_detail_sheet?transparent_bg=true&contentId=${contentId}&scheduleId=${scheduleId}&userPlanId=${mPlanDetailEntity.userPlanId}&sourcePage=fitness_plan_detail"
                            )
                        }
                        // Both markers are hidden only in the trial layout, since every
                        // joined-plan bind shows at least one of them.
                        holder.planDetailCard.mPlanStatusView.visibility == View.GONE &&
                                holder.planDetailCard.mPlanUnPlay.visibility == View.GONE -> {
                            TaurusRouter.open(
                                holder.itemView.context,
                                "sysato://flutter/course_detail_preview_sheet?transparent_bg=true&&contentId=${contentId}&sourcePage=fitness_plan_detail"
                            )
                        }
                    }
                }
            }

        }

    }

    /**
     * Label rows hold at most two text labels, filled by priority: important, then specialty, then
     * normal. Each group has its own text color and background.
     */
    fun handleCourseTag(
        it: PlanCourseDTOS,
        holder: ViewHolder
    ) {

        val planFlowLayout = holder.planDetailCard.mPlanFlowLayout
        val planFlowLayoutTxt = holder.planDetailCard.mPlanFlowLayoutTxt

        // Courses without free-sport support get the not-supported tag and no equipment icons or
        // labels; the text layout is cleared first, so this tag replaces anything already there.
        if (it.isNonsupportFreeSport) {
            planFlowLayoutTxt.removeAllViews()
            TagHelper.addFreeSortsNotSupport(planFlowLayoutTxt)
            planFlowLayout.removeAllViews()
            return
        } else {
            planFlowLayout.removeAllViews()

            // Blank or null icon entries are dropped before the cut, so up to three real icons are
            // shown.
            TagHelper.addEquipmentList(
                holder.planDetailCard.context,
                it.equipmentIcons.orEmpty().mapNotNull { icon ->
                    if (!icon.isNullOrEmpty()) icon else null
                }.take(3),
                planFlowLayout
            )
        }

        planFlowLayoutTxt.removeAllViews()

        val importantLabelList = mutableListOf<String>()

        // The ambient-light label needs both the course flag and a connected device that reports
        // support. It takes the first important slot.
        if(it.atmosphereLamp == true && DeviceConnectManager.getInstance().isSupportAmbientLight()){
            importantLabelList.add(ResourceUtils.getString(R.string.course_tag_ambient_light))
        }

        // The size is read before the addition, so with the light label present only one import
        // tag is taken. For example, light plus import tags A and B gives light and A.
        importantLabelList += it.importTags.orEmpty().mapNotNull { tag ->
            tag.tagName?.takeIf { it.isNotEmpty() }
        }.take(2 - importantLabelList.size)
        if (importantLabelList.isNotEmpty()) {
            TagHelper.addLabelList(
                holder.planDetailCard.context,
                importantLabelList,
                planFlowLayoutTxt,
                R.color.color_FFFFFF to R.drawable.main_shape_6797e4_r20
            )
        }
        val specialtyLabelList = mutableListOf<String>()
        // Specialty tags only fill slots left by important labels. For example, no light and no
        // import tags allow two specialty tags.
        if (importantLabelList.size < 2) {
            specialtyLabelList += it.specialtyTags.orEmpty().mapNotNull { tag ->
                tag.tagName?.takeIf { it.isNotEmpty() }
            }.take(2 - importantLabelList.size)
        }
        if (specialtyLabelList.isNotEmpty()) {
            TagHelper.addLabelList(
                holder.planDetailCard.context,
                specialtyLabelList,
                planFlowLayoutTxt,
                R.color.color_6797E4 to R.drawable.main_shape_special_r20
            )
        }
        val normalLabelList = mutableListOf<String>()
        // Normal tags fill whatever remains of the two slots, skipping empty names and the "无难度"
        // tag. For example, one specialty tag leaves room for one normal tag.
        if ((specialtyLabelList.size + importantLabelList.size) < 2) {
            normalLabelList += it.normalTags.orEmpty().mapNotNull { tag ->
                tag.tagName?.takeIf { it.isNotEmpty() && it != "无难度" }
            }.take(2 - (specialtyLabelList.size + importantLabelList.size))
        }
        if (normalLabelList.isNotEmpty()) {
            TagHelper.addLabelList(
                holder.planDetailCard.context,
                normalLabelList,
                planFlowLayoutTxt,
                R.color.color_777777 to R.drawable.main_shape_ffffffff_r20
            )
        }
    }

    /**
     * Looks up the day heading, the card and its clickable frame once, when the holder is created.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val planDay: TaurusTextView = itemView.findViewById(R.id.plan_day)
        val planDetailCard: PlanCustomDetailCard = itemView.findViewById(R.id.plan_custom_detail_card)
        val flPlanDetailCard: ScaleAnimFrameLayout = itemView.findViewById(R.id.fl_plan_custom_detail_card)
    }
}
