/*
 * Holds a plan's schedule days for a list screen and the pieces that render them. Setting
 * userDetail passes it to the adapter, and initArrangement copies the schedule days into the
 * observable list and scrolls to today's entry. The item decoration adds space above the first row
 * and below the last. Row clicks reach the fragment through a weak reference, so nothing happens
 * on click until initArrangement has run. Two network helpers report their results through
 * callbacks: whether a CREATED team exists for a plan day, and whether a plan skip succeeded.
 */
package com.sysato.taurus.ui.main.plan.model

import android.app.Application
import android.graphics.Rect
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus.BR
import com.sysato.taurus.ui.main.datasource.entity.PlanScheduleDay
import com.sysato.taurus.ui.main.datasource.entity.RoomTeam
import com.sysato.taurus.ui.main.datasource.entity.UserPlanDetail
import com.sysato.taurus.ui.main.plan.adapter.PlanTrainingArrangementAdapter
import com.sysato.taurus.ui.main.plan.fragment.PlanTrainingArrangementFragment
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_common.datasource.entity.TeamStatus
import java.lang.ref.WeakReference
import me.tatarka.bindingcollectionadapter2.ItemBinding
import unnamed.ApiCallback
import unnamed.CourseApi
import unnamed.DimensionUtils
import unnamed.isToday

class PlanTrainingArrangementViewModel(application: Application) :
    BaseViewModel(application) {

    /**
     * The setter hands the value to progressAdapter before storing it, so the adapter and this
     * field always match. Set it before initArrangement, which returns early while it is null.
     */
    var userDetail: UserPlanDetail? = null
        set(value) {
            progressAdapter.userPlanDetail = value
            field = value
        }
    private var fragmentRef: WeakReference<PlanTrainingArrangementFragment>? = null

    val progressData = ObservableArrayList<PlanScheduleDay>()

    // BR.entity, R.layout.item_plan_arrangement
    val progressItemBinding: ItemBinding<PlanScheduleDay> =
        ItemBinding.of(BR.entity, R.layout.item_plan_arrangement)

    /**
     * Only the first row gets top space and only the last row gets bottom space. A single row gets
     * both.
     */
    val progressItemDecoration: RecyclerView.ItemDecoration =
        object : RecyclerView.ItemDecoration() {
            val margin10 = DimensionUtils.getDp(16)
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val adapter = parent.adapter
                if (adapter != null) {
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.top = margin10
                    }
                    if (parent.getChildAdapterPosition(view) == adapter.itemCount - 1) {
                        // This is read at layout time. For example, a listMarginBottom of 90 px
                        // gives 30 px, and the default 0 adds no space.
                        outRect.bottom = listMarginBottom / 3
                    }
                }
            }
        }

    /**
     * Set by the owning screen. It only affects the bottom offset of the last row.
     */
    var listMarginBottom: Int = 0
    /**
     * A click calls jumpTraining on the registered fragment. If no fragment is registered or it
     * has been collected, the click is dropped.
     */
    val progressAdapter =
        PlanTrainingArrangementAdapter {
            fragmentRef?.get()?.jumpTraining(it)
        }

    fun initArrangement(fragment: PlanTrainingArrangementFragment) {
        // The latest fragment passed in is kept. Later calls replace it, and the
        // reference is weak so the fragment can still be collected.
        fragmentRef = WeakReference(fragment)
        // Without a plan detail or schedule days, the list keeps its previous contents and only
        // the fragment reference changes.
        val userP = userDetail ?: return
        val progressList = userP.planScheduleDays ?: return
        // Clearing first means repeated calls replace the days instead of adding duplicates.
        progressData.clear()
        progressData.addAll(progressList)
        //当日的展现在看到位置
        progressList.forEachIndexed { index, planScheduleDay ->
            if (planScheduleDay.scheduleDate.isToday()) {
                (fragment.rvList.layoutManager as LinearLayoutManager).scrollToPosition(index)
            }
        }
    }

    /**
     * 获取 自己是否已进组
     */
    fun roomTeamList(userPlanId: String?, dayNum: Int, block: (Boolean) -> Unit) {
        CourseApi.roomTeamList(userPlanId, dayNum, object :
            ApiCallback<List<RoomTeam>>(this) {
            override fun onError(code: String?, message: String?) {
                super.onError(code, message)
                // On error the caller is told the user has not joined.
                block.invoke(false)
            }

            override fun onSuccess(data: List<RoomTeam>?) {
                super.onSuccess(data)
                // The result is true if any team in the response has teamStatus CREATED. A null or
                // empty list, or a team with a null teamDetail, does not set it.
                var hasJoined = false
                data?.forEach {
                    if (it.teamDetail?.teamStatus == TeamStatus.CREATED) {
                        hasJoined = true
                        // This only moves on to the next team. The flag is already true, so later
                        // teams cannot reset it.
                        return@forEach
                    }
                }
                block.invoke(hasJoined)
            }
        })
    }

    /**
     * No onError is overridden here, so the caller's block runs only on success.
     */
    fun skipPlan(planId: Long, onSuccess: () -> Unit) {
        CourseApi.skipPlan(planId, object : ApiCallback<Any>(this) {
            override fun onSuccess(data: Any?) {
                super.onSuccess(data)
                onSuccess.invoke()
            }
        })
    }
}
