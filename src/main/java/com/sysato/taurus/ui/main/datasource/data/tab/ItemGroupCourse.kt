/*
 * Shows a list of group courses inside an official-content tab. It can use the team list passed in
 * at construction or fetch a schedule from CourseApi, and handleData writes the result into
 * courseList. courseBinding picks a layout for each entry, and the adapter fills each card with a
 * timer, avatars, membership controls and click navigation. Display and click analytics events
 * carry the current filter value from the parent class. The init block runs after courseBinding
 * and adapter are set, because Kotlin runs initializers in declaration order.
 */
package com.sysato.taurus.ui.main.datasource.data.tab

import android.os.Bundle
import android.os.SystemClock
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.ui.main.datasource.entity.ContentFilter
import com.sysato.taurus.ui.main.datasource.entity.Date
import com.sysato.taurus.ui.main.datasource.entity.TrainingTeamIndex
import com.sysato.taurus.ui.main.home.model.HomeModel
import com.sysato.taurus.ui.official.OfficialFlutterContainerActivity
import com.sysato.taurus.ui.summary.RoomResultActivity
import com.sysato.taurus_common.router.TaurusRouter
import com.sysato.taurus_common.widget.ImageOverlapView
import java.util.Calendar
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import unnamed.AppContext
import unnamed.Analytics
import unnamed.CourseApi
import unnamed.DateUtils
import unnamed.ItemBindListener
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import unnamed.MemberBuyHelper
import unnamed.ApiCallback
import unnamed.SafeClickListener
import unnamed.TrainingTeamItemBinding
import unnamed.TrainingTeamReservationBinding
import unnamed.UserInfoManager
import unnamed.getSafe
import unnamed.gone
import unnamed.inVisible
import unnamed.visible
import unnamed.getSafeOrNull

class ItemGroupCourse(
    val courseList: ObservableArrayList<Any>,
    private val teamList: List<TrainingTeamIndex>,
    homeModel: HomeModel?,
    categories: List<ContentFilter.Filter.FieldValue>?,
    selectDateListener: ((ContentFilter.Filter.FieldValue) -> Unit)? = null
) : ItemOfficialTab(homeModel,categories,selectDateListener) {

    /**
     * Picks a layout from the entry's class: the String placeholder from handleData gets the empty
     * layout, and a TrainingTeamIndex picks its layout from its created and started flags.
     */
    val courseBinding = OnItemBindClass<Any>().apply {
        map(String::class.java, BR.viewModel, R.layout.official_tab_item_course_empty)
        map(TrainingTeamIndex::class.java, ItemBindListener { itemBinding, _, item ->
            if (!item.created && !item.started) {
                itemBinding.set(BR.viewModel, R.layout.training_team_reservation)
            } else {
                itemBinding.set(BR.viewModel, R.layout.item_group_class_started_view)
            }
        })
    }

    val adapter = object : BindingRecyclerViewAdapter<Any>() {
        override fun onBindBinding(
            binding: ViewDataBinding,
            variableId: Int,
            layoutRes: Int,
            position: Int,
            item: Any?
        ) {
            super.onBindBinding(binding, variableId, layoutRes, position, item)
            // The branch is chosen by the generated binding class, which follows the layout that
            // courseBinding picked. A binding that matches neither branch still fires the display
            // event below.
            if (binding is TrainingTeamItemBinding && item is TrainingTeamIndex) {
                // An item with no contentSchedule returns here, so no listeners are set and no
                // display event is logged for it.
                val contentSchedule = item.contentSchedule ?: return
                item.setLabel(binding.tvLabel)
                item.display?.let {
                    binding.ivOverlap.addAvatarNum(it.avatars, 0, 0, it.joinedUserCount, ImageOverlapView.ThemeType.BLACK)
                }
                binding.timer.run {
                    typeface = ResourcesCompat.getFont(context, R.font.itc_avant_garde_gothic_pro_lt)
                    if (item.started) {
                        // The elapsed time comes from the server clock, not the device clock. For
                        // example, if serverTime is 300000 ms after expectStartTime, base is now
                        // minus 300000 ms and the timer starts at 05:00.
                        base = SystemClock.elapsedRealtime() - (item.serverTime - contentSchedule.expectStartTime)
                        start()
                    } else {
                        // A course that has not started shows its expected start time as fixed
                        // HH:mm text, and the timer is not started.
                        text = DateUtils.format(contentSchedule.expectStartTime, "HH:mm")
                    }
                }
                binding.tvMember.setOnClickListener(SafeClickListener {
                    //去会员支付
                    MemberBuyHelper.memberBuy(binding.tvMember.context, "tab_main", "group")
                })
                binding.root.setOnClickListener(SafeClickListener {
                    val bundle = Bundle()
                    bundle.putString("id", contentSchedule.teamId)
                    homeModel?.startActivity(OfficialFlutterContainerActivity::class.java, bundle)
                    clickOfficialCard(contentSchedule.teamId,contentSchedule.scheduleStatus?.name)
                })
                // Mini users see the membership purchase entry instead of the action text, and
                // other users see the reverse.
                if(UserInfoManager.getInstance().personalInfo.isMini){
                    binding.tvMember.visible()
                    binding.btnText.gone()
                } else {
                    binding.tvMember.gone()
                    binding.btnText.visible()
                }
            } else if (binding is TrainingTeamReservationBinding && item is TrainingTeamIndex) {
                val contentSchedule = item.contentSchedule ?: return
                item.setLabel(binding.tvLabel)
                if (UserInfoManager.getInstance().personalInfo.isMini) {
                    binding.tvMember.visible()
                    // Here the reservation button is hidden but keeps its layout space, while the
                    // non-mini branch removes tvMember entirely.
                    binding.btnReservation.inVisible()
                } else {
                    binding.tvMember.gone()
                    binding.btnReservation.visible()
                }
                item.display?.let {
                    binding.ivOverlap.addAvatarNum(it.avatars, 0, 0, it.joinedUserCount)
                }
                binding.root.setOnClickListener(SafeClickListener {
                    val bundle = Bundle()
                    bundle.putString("id", contentSchedule.teamId)
                    // An ended item whose room has an effective record opens the result screen. If
                    // roomId is null, nothing opens, but the click event is still logged.
                    if (item.room?.hasEffectiveRecord == true && item.end){
                        contentSchedule.roomId?.let {roomId ->
                            RoomResultActivity.startActivity(it.context,roomId)
                        }
                    } else {
                        homeModel?.startActivity(OfficialFlutterContainerActivity::class.java, bundle)
                    }
                    clickOfficialCard(contentSchedule.teamId,contentSchedule.scheduleStatus?.name)
                })
                binding.tvMember.setOnClickListener(SafeClickListener {
                    //去会员支付
                    MemberBuyHelper.memberBuy(binding.tvMember.context, "tab_main", "group")
                })
            }
            // This runs on every bind, so a card that is bound again logs another display event.
            Analytics.buriedPointV2("tab_main", "display") {
                it.put("element_name", "group_lesson_card")
                it.put("requestParams", currentValue?.value)
                if (item is TrainingTeamIndex){
                    it.put("appointment_id", item.contentSchedule?.teamId)
                    it.put("appointment_sate", item.contentSchedule?.scheduleStatus?.name)
                }
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any?>) {
            super.onBindViewHolder(holder, position, payloads)
            // Marking each holder as not recyclable after binding means its view is not put back
            // in the pool for reuse by another position.
            holder.setIsRecyclable(false)
        }
    }

    init {
        selectInitialValue()
    }

    /**
     * Uses the same keys as the display event, so click and display records for a card can be
     * matched.
     */
    private fun clickOfficialCard(appointmentId: String?,scheduleStatus: String?){
        Analytics.buriedPointV2("tab_main", "click") {
            it.put("element_name", "group_lesson_card")
            it.put("requestParams", currentValue?.value)
            it.put("appointment_id", appointmentId)
            it.put("appointment_sate", scheduleStatus)
        }
    }

    /**
     * The list is cleared first, so new data replaces the old entries instead of being appended. A
     * null or empty result leaves exactly one "" entry, which shows the empty layout.
     */
    private fun handleData(list: List<TrainingTeamIndex>?) {
        courseList.clear()
        if (list == null || list.isEmpty()) {
            courseList.add("")
        } else {
            courseList.addAll(list)
        }
    }

    private fun requestSchedule(value: ContentFilter.Filter.FieldValue) {
        val calendar = Calendar.getInstance()
        // The Date is built from today's calendar fields, and the zero-based Calendar.MONTH is
        // passed unchanged.
        val date = Date(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.DAY_OF_WEEK))
        val timePair = date.timePair()
        val startTime = timePair.first
        // Adds 86,400,000 ms, one day, to the end of the pair returned by timePair, widening the
        // query window by a day.
        val endTime = timePair.second + 24 * 3600 * 1000
        // Requests only the OFFICIAL_GROUP_FITNESS type for the selected category, and a
        // successful response replaces courseList through handleData.
        CourseApi.contentSchedule(
            categoryId = value.value,
            typeList = mutableListOf("OFFICIAL_GROUP_FITNESS"),
            fromStartTime = startTime,
            toStartTime = endTime,
            apiDisposableObserver = object : ApiCallback<List<TrainingTeamIndex>?>() {
                override fun onSuccess(data: List<TrainingTeamIndex>?) {
                    super.onSuccess(data)

                    handleData(data)
                }
            })
    }

    /**
     * Returns the second team's id when there are two or more teams, the first team's id when
     * there is exactly one, and null when there are none. For example, a list of size 3 gives
     * index 1.
     */
    fun pinnedTeamId(): String? {
        return if (teamList.size > 1) {
            teamList.getSafeOrNull(1)?.contentSchedule?.teamId
        } else {
            if (teamList.size > 0) {
                teamList.getSafeOrNull(0)?.contentSchedule?.teamId
            } else {
                null
            }
        }
    }

    override fun refreshData(fieldValue: ContentFilter.Filter.FieldValue) {
        // The "all" filter reuses the constructor's teamList without a network call, and any other
        // value queries the schedule.
        if (fieldValue.value == "all") {
            handleData(teamList)
        } else {
            requestSchedule(fieldValue)
        }
    }

    /**
     * Opens the group-class index route with this tab's name, the current filter value and the
     * pinned team id, then logs a see-all click.
     */
    override fun skipOfficial() {
        TaurusRouter.open(
            AppContext.getContext(),
            "sysato://flutter/official_group_class_index?position=${tab()}&categoryId=${currentValue?.value}&id=${pinnedTeamId()}"
        )
        Analytics.buriedPointV2("tab_main", "click") {
            it.put("element_name", "see_all")
            it.put("belong_subtab", "group_lesson")
        }
    }

    /**
     * This value fills the position parameter of the route opened by skipOfficial.
     */
    override fun tab(): String {
        return "group"
    }

}
