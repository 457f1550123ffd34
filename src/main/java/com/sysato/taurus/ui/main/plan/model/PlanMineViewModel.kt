/*
 * Backs a screen with three lists of the user's plans: joined plans (in progress and ended),
 * collected plans and self-built plans. Each list has its own request method, page counter,
 * observable list, RecyclerView adapter and events. Every request callback moves to the UI thread
 * through viewModelScope, then fills or clears its list and posts the events the view observes.
 * The caller sets the page counter before each request; this class only resets counters to 1 or
 * steps them back after a failure, and page 1 always means "clear and rebuild". The collected and
 * joined lists share mRequestSuccess, mRefreshFlag, the retry, load-error and load-end events, and
 * the exposure set mPageViewCard.
 */
package com.sysato.taurus.ui.main.plan.model

import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus.BR
import com.sysato.taurus.R
import unnamed.PlanSelfBuildItemBinding
import com.sysato.taurus.ui.main.datasource.entity.EndPlanDTOs
import com.sysato.taurus.ui.main.datasource.entity.PlanHighQualityEntity
import com.sysato.taurus.ui.main.datasource.entity.PlanMineCompletedDivider
import com.sysato.taurus.ui.main.datasource.entity.PlanMineEntity
import com.sysato.taurus.ui.main.datasource.entity.PlanMineNoneHanding
import com.sysato.taurus.ui.main.datasource.entity.PlanMineV2Entity
import com.sysato.taurus.ui.main.datasource.entity.PlanRecords
import com.sysato.taurus.ui.main.datasource.entity.PlanSelfBuildEntity
import com.sysato.taurus.ui.main.datasource.entity.ProgressingPlanDTO
import com.sysato.taurus.ui.main.plan.activity.PlanDetailActivity
import com.sysato.taurus.ui.main.plan.log.PlanLogger
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_base.utils.CoroutinesUtils
import com.sysato.taurus_base.utils.ResourcesUtil
import com.sysato.taurus_common.router.TaurusRouter
import com.sysato.taurus_common.websupport.H5Utils
import com.sysato.taurus_common.widget.ScaleAnimFrameLayout
import com.sysato.taurus_common.widget.TaurusButton
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding
import unnamed.ApiCallback
import unnamed.AppContext
import unnamed.AppManager
import unnamed.BindingCommand
import unnamed.BuriedPointTracker
import unnamed.CourseApi
import unnamed.EventLiveData
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import unnamed.PlanHighQualityCard
import unnamed.Router
import unnamed.SafeClickListener2
import unnamed.StringUtils3
import unnamed.getSafe
import unnamed.gone
import unnamed.loadDefault
import unnamed.visible
import unnamed.getSafeOrNull

/**
 * The collected-plan and joined-plan requests post to the same retry, load-error and load-end
 * events, so an observer of those events cannot tell which request fired them.
 */
class PlanMineViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Cleared when a collected or joined request fails and when a joined page comes back empty;
     * this class never sets it to true.
     */
    var mRefreshFlag = false

    /**
     * 分页游标：上一页最后一条计划的结束时间
     */
    private var mLastEndTime: Long? = null
    /**
     * Self-built counterpart of mRefreshFlag, cleared on a failed or empty self-built response.
     */
    var mSelfRefreshFlag = false

    /**
     * Becomes true on the first self-built response and stays true, so later page-1 failures post
     * a load error instead of the retry page.
     */
    var mSelfRequestSuccess: Boolean = false

    /**
     * Set by successful responses to both getMinePlan and getMineCollectPlan, so success on one
     * list also stops the retry page for the other.
     */
    var mRequestSuccess: Boolean = false

    /**
     * Sent with every request; getMineCollectPlan also compares the result size with it to decide
     * whether another page exists.
     */
    val mPageSize = 30
    /**
     * Page counters start at 1 and are not incremented here; on failure they step back but never
     * go below 1.
     */
    var mPageNumber = 1
    var mSelfPageNumber = 1
    var mColletPageNumber = 1

    /**
     * Adapter for mObservablySelfPlanList that fills each row's views by hand from the record.
     */
    var mSelfAdapter =
        object : BindingRecyclerViewAdapter<Any>() {
            // Casts without checks, so every item in mObservablySelfPlanList must be a PlanRecords
            // bound to plan_self_build_item; setSelfData adds only records.
            override fun onBindBinding(
                binding: ViewDataBinding,
                variableId: Int,
                layoutRes: Int,
                position: Int,
                item: Any?,
            ) {
                if (binding != null) {
                    binding as PlanSelfBuildItemBinding
                    item as PlanRecords
                    binding.tvName.text = item.name
                    // A "SAVED" plan shows the edit label and icon and hides the join count. Any
                    // other status shows the join count and a description built from cycle,
                    // frequency and daily time.
                    if (item.status == "SAVED") {
                        binding.tvEdit.visible()
                        binding.imgEdit.visible()
                        binding.tvTrainCount.gone()
                        binding.tvDesc.text = ResourcesUtil.getString(R.string.no_finish)
                    } else {
                        binding.tvEdit.gone()
                        binding.imgEdit.gone()
                        binding.tvTrainCount.visible()
                        binding.tvTrainCount.text = ResourcesUtil.getString(2132019304, item.currentUserJoinCount)
                        binding.tvDesc.text = ResourcesUtil.getString(2132019255, item.cycle, item.frequency, item.dailyTime)
                    }
                    // Uses the first image if there is one; with no images, a null URL is passed
                    // to loadDefault.
                    val imgInfo = item.images?.getSafeOrNull(0)
                    binding.imgCover.loadDefault(imgInfo?.url, radius = 8F)
                    // The listener is set again on every bind, so a recycled row always opens the
                    // record it currently shows.
                    binding.cardRoot.setOnClickListener(
                        SafeClickListener2 {
                            // Navigates from the foreground activity held by AppManager.
                            // Navigation is skipped if that activity is missing, destroyed or
                            // finishing, but the click is still tracked below.
                            val currentActivity = AppManager.getAppManager().currentActivity()
                            currentActivity?.let {
                                if (!it.isDestroyed && !it.isFinishing) {
                                    // Saved drafts open the course editor with the plan id; other
                                    // plans open PlanDetailActivity with both "id" and
                                    // "userPlanId".
                                    if (item.status == "SAVED") {
                                        TaurusRouter.open(it, "sysato://flutter/custom_plan_course_editor?planId=${item.id}")
                                    } else {
                                        val bundle = Bundle()
                                        bundle.putString("id", item.id)
                                        bundle.putString("userPlanId", item.userPlanId)
                                        startActivity(PlanDetailActivity::class.java, bundle)
                                    }
                                }
                            }
                            BuriedPointTracker.buriedPointV2("plan_self_create", "click") {
                                it["element_name"] = "plan_card"
                                it["plan_id"] = item.id
                            }
                        },
                    )
                }
            }
        }
    /**
     * Filled only by setSelfData; rows are drawn by mSelfAdapter.
     */
    val mObservablySelfPlanList = ObservableArrayList<Any>()
    val mSelfPlanItemBind = ItemBinding.of<Any>(BR.selfBuildPlan, R.layout.plan_self_build_item)

    /**
     * 首页请求失败且从未成功过时，显示重试页
     */
    val mSelfErrorRetryViewEvent: EventLiveData<Boolean> = EventLiveData()

    /**
     * 下拉刷新出错了
     */
    val mSelfRefreshLoadErrorEvent: EventLiveData<Boolean> = EventLiveData()

    /**
     * 下一页有无数据
     */
    val mSelfRefreshLoadEndEvent: EventLiveData<Boolean> = EventLiveData()

    /**
     * 我的自建计划加载数据
     */
    val mSelfPlanMineEvent: EventLiveData<PlanSelfBuildEntity> = EventLiveData()

    /**
     * Each card wraps its entity in an ObservableField and keeps a reference to this ViewModel and
     * to its index in the list.
     */
    var mObservableColletList: ObservableList<PlanHighQualityCard> = ObservableArrayList()
    var mItemColletPlanBinding: ItemBinding<PlanHighQualityCard> = ItemBinding.of(BR.viewModel, R.layout.plan_high_quality_item_card)
    /**
     * Logs a collect-page exposure the first time a planId is bound, then lets the library bind
     * the row.
     */
    var mColletAdapter: BindingRecyclerViewAdapter<PlanHighQualityCard> = object : BindingRecyclerViewAdapter<PlanHighQualityCard>() {
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
            // The key is the planId as a string. Cards without a planId all use the same null key,
            // so only the first of them is logged.
            if (!mPageViewCard.contains(mObservableColletList[position].mPlanObservableField.get()?.planId?.toString())) {
                mObservableColletList.getSafeOrNull(position)
                    ?.let {
                        it.mPlanObservableField.get()?.let { planEntity ->
                            PlanLogger.planCollectPageView(
                                planEntity.planId?.toString(),
                                planEntity.userPlanId?.toString(),
                                "$position",
                                planEntity.progressing(),
                                planEntity.type,
                            )
                            // The key is recorded only after logging, so scrolling back to a card
                            // does not log it again.
                            mPageViewCard.add(planEntity.planId?.toString())
                        }
                    }
            }
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * 收藏的计划
     */
    val mNonePlanEvent: EventLiveData<Boolean> = EventLiveData()

    /**
     * Mixed list for the joined-plan tab: in-progress cards or a placeholder, then a divider, then
     * ended cards. setData defines the order.
     */
    val mObservablyEndPlanList = ObservableArrayList<Any>()

    /**
     * 下一页有无数据
     */
    val mRefreshLoadEndEvent: EventLiveData<Boolean> = EventLiveData()

    /**
     * 下拉刷新出错了
     */
    val mRefreshLoadErrorEvent: EventLiveData<Boolean> = EventLiveData()

    /**
     * 我的计划加载数据
     */
    val mPlanMineEvent: EventLiveData<PlanMineEntity> = EventLiveData()

    /**
     * 首页请求失败且从未成功过时，显示重试页
     */
    val mErrorRetryViewEvent: EventLiveData<Boolean> = EventLiveData()
    /**
     * Chooses the layout and binding variable from each item's runtime class, which is how one
     * list can hold four kinds of rows.
     */
    val mItemEndPlanBinding = OnItemBindClass<Any>().apply {
        map(PlanMineNoneHanding::class.java, BR.noneHanding, R.layout.plan_mine_none_handing_item)
        map(ProgressingPlanDTO::class.java, BR.progressingPlan, R.layout.plan_mine_progressing_item)
        map(PlanMineCompletedDivider::class.java, BR.planMineCompletedDivider, R.layout.plan_mine_compeleted_divider_item)
        map(EndPlanDTOs::class.java, BR.endDTOs, R.layout.plan_mine_item_card)
    }

    /**
     * 已上报过曝光的卡片
     */
    val mPageViewCard = hashSetOf<String?>()

    /**
     * Binds the row first, then finds views in the bound item to add click handling and exposure
     * logging. Progressing and ended cards use userPlanId as their key in mPageViewCard.
     */
    var mAdapter: BindingRecyclerViewAdapter<Any> = object : BindingRecyclerViewAdapter<Any>() {
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
            super.onBindViewHolder(holder, position, payloads)
            val item = mObservablyEndPlanList[position]
            if (item is PlanMineNoneHanding) {
                // The "no plan in progress" placeholder gets a button that opens the full plan
                // list.
                val btn: TaurusButton = holder.itemView.findViewById(R.id.route_all_plan)
                btn.setOnClickListener(
                    SafeClickListener2 {
                        TaurusRouter.open(it.context, "sysato://flutter/plan_list_index")
                    },
                )
            } else if (item is ProgressingPlanDTO) {
                // Each in-progress plan is logged once per ViewModel, keyed by userPlanId.
                if (!mPageViewCard.contains(item.userPlanId?.toString())) {
                    PlanLogger.planMineDisplayProgressingCard(item.planId?.toString(), item.userPlanId?.toString())
                    mPageViewCard.add(item.userPlanId?.toString())
                }
                // Only the row at position 0 shows the "in progress" header. Both branches set it
                // because rows are recycled; with three in-progress plans, row 0 shows it and rows
                // 1 and 2 hide it.
                if (position == 0) {
                    val divider: View = holder.itemView.findViewById(R.id.plan_handing)
                    divider.visible()
                } else {
                    val divider: View = holder.itemView.findViewById(R.id.plan_handing)
                    divider.gone()
                }

                // Order of click routes: a campaign opens the smart plan, then an enabled H5
                // switch with a non-empty URL opens the web page, and otherwise the native detail
                // page opens.
                val frameLayout: ScaleAnimFrameLayout = holder.itemView.findViewById(R.id.plan_high_quality_img_card)
                frameLayout.setOnClickListener(
                    SafeClickListener2 {
                        val planId = item.planId
                        val userPlanId = item.userPlanId
                        PlanLogger.planMineClickProgressingCard(planId?.toString(), userPlanId?.toString())
                        if (item.campaign != null) {
                            //智能计划
                            TaurusRouter.jumpSmartPlan()
                        } else if (item.h5DetailSwitchOpen && !StringUtils3.isEmpty(item.h5DetailUrl)) {
                            val bundle = Bundle()
                            bundle.putSerializable("url", item.h5DetailUrl)
                            H5Utils.startWebActivity(bundle)
                        } else {
                            // The native detail page opens only when planId is non-null;
                            // userPlanId is added only when present.
                            planId?.let {
                                val build = Router.getInstance().build("/taurusMain/PlanDetailActivity")
                                build.withString("id", planId.toString())
                                userPlanId?.let { userId ->
                                    build.withString("userPlanId", userId.toString())
                                }
                                build.navigation()
                            }
                        }
                    },
                )
            } else if (item is EndPlanDTOs) {
                // Ended cards report position - 1 both in exposure and in clicks; a card at
                // adapter position 4 is logged as "3".
                if (!mPageViewCard.contains(item.userPlanId?.toString())) {
                    PlanLogger.planMineDisplayEndCard(
                        item.planId?.toString(),
                        item.userPlanId?.toString(),
                        "${position - 1}",
                        item.progressing(),
                    )
                    mPageViewCard.add(item.userPlanId?.toString())
                }
                val frameLayout: ScaleAnimFrameLayout = holder.itemView.findViewById(R.id.plan_high_quality_img_card)
                frameLayout.setOnClickListener(
                    SafeClickListener2 {
                        val planId = item.planId
                        val userPlanId = item.userPlanId
                        PlanLogger.planMineEndCardClick(
                            planId?.toString(),
                            userPlanId?.toString(),
                            "${position - 1}",
                            item.progressing(),
                        )
                        // For ended cards, a campaign opens the smart plan detail route with the
                        // campaign id instead of calling jumpSmartPlan.
                        if (item.campaign != null) {
                            TaurusRouter.open(it.context, "sysato://flutter/smart_plan_detail?id=${item.campaign?.id}")
                        } else if (item.h5DetailSwitchOpen && !StringUtils3.isEmpty(item.h5DetailUrl)) {
                            val bundle = Bundle()
                            bundle.putSerializable("url", item.h5DetailUrl)
                            H5Utils.startWebActivity(bundle)
                        } else {
                            // Unlike the in-progress branch, this opens the detail page even when
                            // planId is null, with whichever extras are present.
                            val build = Router.getInstance().build("/taurusMain/PlanDetailActivity")
                            planId?.let {
                                build.withString("id", planId.toString())
                            }
                            userPlanId?.let {
                                build.withString("userPlanId", userPlanId.toString())
                            }
                            build.navigation()
                        }
                    },
                )
            }
        }
    }
    /**
     * Data-binding command that opens the plan list using the application context, not an
     * activity.
     */
    val routeAllPlan: BindingCommand<*> = BindingCommand<Any> {
        TaurusRouter.open(AppContext.getContext(), "sysato://flutter/plan_list_index")
    }

    /**
     * On page 1 the list is rebuilt with in-progress plans first, or the placeholder if there are
     * none, then a divider and the ended plans. Later pages only append ended plans and ignore any
     * in-progress ones. For example, page 1 with 2 in progress and 3 ended gives 6 rows: P, P,
     * divider, E, E, E.
     */
    private fun setData(data: PlanMineEntity) {
        if (mPageNumber == 1) {
            mObservablyEndPlanList.clear()
            data.progressingPlanDTO?.let {
                mObservablyEndPlanList.addAll(it)
            } ?: run {
                mObservablyEndPlanList.add(PlanMineNoneHanding())
            }
        }
        data.endPlanDTOs?.let {
            if (it.isNotEmpty()) {
                if (mPageNumber == 1) {
                    // The divider is added only on page 1 and only when there is at least one
                    // ended plan, so it appears at most once.
                    mObservablyEndPlanList.add(PlanMineCompletedDivider())
                }
                it.forEach { endPlan ->
                    mObservablyEndPlanList.add(endPlan)
                }
            }
        }
        // A full rebind also refreshes the position-based parts set in onBindViewHolder, such as
        // the header on row 0 and the logged positions.
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Page 1 replaces the self-built list and later pages append to it; null records add nothing.
     */
    private fun setSelfData(data: PlanSelfBuildEntity) {
        if (mSelfPageNumber == 1) {
            mObservablySelfPlanList.clear()
        }
        data.records?.let {
            mObservablySelfPlanList.addAll(it)
        }
    }

    /**
     * Loads one page of collected plans at mColletPageNumber.
     */
    fun getMineCollectPlan(showDialog: Boolean = false) {
        CourseApi.getMineCollectPlan(mColletPageNumber, mPageSize, object : ApiCallback<List<PlanHighQualityEntity>?>(this) {
            override fun isShowDialog(): Boolean {
                return showDialog
            }

            override fun onError(errorCode: String?, errorMsg: String?) {
                // Lists and events are changed only on the UI thread.
                CoroutinesUtils.runOnUiThread(viewModelScope) {
                    super.onError(errorCode, errorMsg)
                    mRefreshFlag = false
                    // The retry page is shown only when page 1 fails and no request has ever
                    // succeeded. Otherwise the content stays on screen and the page number steps
                    // back, never below 1, so it points at the last page that loaded. For example,
                    // a failed page 3 leaves mColletPageNumber at 2.
                    if (mColletPageNumber == 1 && !mRequestSuccess) {
                        mErrorRetryViewEvent.value = true
                    } else {
                        mColletPageNumber--
                        if (mColletPageNumber <= 0) {
                            mColletPageNumber = 1
                        }
                        mRefreshLoadErrorEvent.value = true
                    }
                }
            }

            // A non-empty page clears the list if it is page 1, then appends cards. Each card's
            // index is the list size at the time it is added, so after a full first page of 30
            // cards, the first card of page 2 gets index 30.
            override fun onSuccess(result: List<PlanHighQualityEntity>?) {
                CoroutinesUtils.runOnUiThread(viewModelScope) {
                    mRequestSuccess = true
                    if (!result.isNullOrEmpty()) {
                        if (mColletPageNumber == 1) {
                            mObservableColletList.clear()
                        }
                        result.forEach {
                            val mGoalEntityObservableField = ObservableField<PlanHighQualityEntity>()
                            mGoalEntityObservableField.set(it)
                            mObservableColletList.add(
                                PlanHighQualityCard(
                                    mGoalEntityObservableField,
                                    this@PlanMineViewModel,
                                    mObservableColletList.size,
                                    "COLLECT",
                                ),
                            )
                        }
                        // True means another page may exist; a page of exactly 30 counts as full.
                        mRefreshLoadEndEvent.value = result.size >= mPageSize

                        mNonePlanEvent.value = false
                    } else {
                        mRefreshLoadEndEvent.value = false
                        if (mColletPageNumber == 1) {
                            mNonePlanEvent.value = true
                        }
                    }
                }
            }
        })
    }

    /**
     * Loads one page of joined plans. The end time of the last loaded record is passed as a
     * cursor, and page 1 starts with no cursor.
     */
    fun getMinePlan(showDialog: Boolean = false) {
        if (mPageNumber == 1) {
            mLastEndTime = null
        }
        CourseApi.getMinePlan(mPageNumber, mPageSize, mLastEndTime, object : ApiCallback<PlanMineV2Entity?>(this) {
            override fun isShowDialog(): Boolean {
                return showDialog
            }

            // Uses the same retry-or-step-back rule as the collected list, but with mPageNumber;
            // the shared mRequestSuccess may already be true from the other list.
            override fun onError(errorCode: String?, errorMsg: String?) {
                CoroutinesUtils.runOnUiThread(viewModelScope) {
                    super.onError(errorCode, errorMsg)
                    mRefreshFlag = false
                    if (mPageNumber == 1 && !mRequestSuccess) {
                        mErrorRetryViewEvent.value = true
                    } else {
                        mPageNumber--
                        if (mPageNumber <= 0) {
                            mPageNumber = 1
                        }
                        mRefreshLoadErrorEvent.value = true
                    }
                }
            }

            // An empty page posts a null plan event and "no more pages" and leaves the current
            // list as it is, even on page 1.
            override fun onSuccess(result: PlanMineV2Entity?) {
                CoroutinesUtils.runOnUiThread(viewModelScope) {
                    mRequestSuccess = true
                    if (result?.records.isNullOrEmpty()) {
                        mRefreshFlag = false
                        mPlanMineEvent.value = null
                        mRefreshLoadEndEvent.value = false
                        return@runOnUiThread
                    }
                    if (mPageNumber == 1) {
                        mObservablyEndPlanList.clear()
                    }
                    // Sorts the records: in-progress ones are copied field by field into
                    // ProgressingPlanDTO, and the rest are kept as ended plans, in response order.
                    val planRecord = PlanMineEntity()
                    result?.records?.forEach {
                        if (it.progressing()) {
                            if (planRecord.progressingPlanDTO == null) {
                                planRecord.progressingPlanDTO = arrayListOf()
                            }
                            val progressRecord = ProgressingPlanDTO(
                                it.accountId,
                                it.addCalendar,
                                it.completedCourseCount,
                                it.consultantAvatar,
                                it.consultantId,
                                it.consultantName,
                                it.courseCount,
                                it.cycle,
                                it.dailyTime,
                                it.endTime,
                                it.frequency,
                                it.userPlanId,
                                it.imageUrl,
                                it.name,
                                it.planId,
                                it.planType,
                                it.progressing,
                                it.status,
                                it.h5DetailSwitchOpen,
                                it.h5DetailUrl,
                                it.campaign,
                            )
                            planRecord.progressingPlanDTO?.add(progressRecord)
                        } else {
                            if (planRecord.endPlanDTOs == null) {
                                planRecord.endPlanDTOs = arrayListOf()
                            }
                            planRecord.endPlanDTOs?.add(it)
                        }
                        // Updated for every record of either kind, so the cursor ends at the last
                        // record's endTime; for records ending t1, t2, t3 it becomes t3. It can
                        // become null if that record has no endTime.
                        mLastEndTime = it.endTime
                    }
                    // setData runs only when nonePlanCheck() returns false, but the plan event is
                    // posted either way.
                    if (!planRecord.nonePlanCheck()) {
                        setData(planRecord)
                    }
                    mPlanMineEvent.value = planRecord
                }
            }
        })
    }

    /**
     * Loads one page of self-built plans by page number only, with no cursor.
     */
    fun getSelfBuildPlan(showDialog: Boolean = false) {
        CourseApi.requestSelfBuildPlan(mSelfPageNumber, mPageSize, object : ApiCallback<PlanSelfBuildEntity?>(this) {
            override fun isShowDialog(): Boolean {
                return showDialog
            }

            override fun onError(errorCode: String?, errorMsg: String?) {
                CoroutinesUtils.runOnUiThread(viewModelScope) {
                    super.onError(errorCode, errorMsg)
                    mSelfRefreshFlag = false
                    // Uses the self-built flags and events, so a failure here does not affect the
                    // other two lists.
                    if (mSelfPageNumber == 1 && !mSelfRequestSuccess) {
                        mSelfErrorRetryViewEvent.value = true
                    } else {
                        mSelfPageNumber--
                        if (mSelfPageNumber <= 0) {
                            mSelfPageNumber = 1
                        }
                        mSelfRefreshLoadErrorEvent.value = true
                    }
                }
            }

            override fun onSuccess(result: PlanSelfBuildEntity?) {
                CoroutinesUtils.runOnUiThread(viewModelScope) {
                    mSelfRequestSuccess = true
                    // A null response or a total of zero or less ends paging and leaves the list
                    // unchanged; no plan event is posted. This class never sets
                    // mSelfRefreshLoadEndEvent to true.
                    if (result == null || result.total <= 0) {
                        mSelfRefreshFlag = false
                        mSelfRefreshLoadEndEvent.value = false
                        return@runOnUiThread
                    }
                    setSelfData(result)
                    mSelfPlanMineEvent.value = result
                }
            }
        })
    }
}
