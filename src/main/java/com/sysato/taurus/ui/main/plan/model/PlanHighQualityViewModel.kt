/*
 * Loads pages of high-quality plans through CourseApi and exposes them as PlanHighQualityCard
 * items in an observable list that a binding RecyclerView adapter shows. requestHighQualityPlan
 * reads mPageNumber but never increments it: it only steps it back on a failed later page, so
 * callers set the page before each request. Both callbacks hop to the UI thread. Page 1 replaces
 * the list and later pages append to it, and EventLiveData events report more-data, load error,
 * empty and retry-page states. As each card binds, the adapter logs one page view per planId, kept
 * in mPageViewCard.
 */
package com.sysato.taurus.ui.main.plan.model

import android.app.Application

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView

import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.ui.main.datasource.entity.PlanHighQualityEntity
import com.sysato.taurus.ui.main.datasource.entity.PlanPGCList
import com.sysato.taurus.ui.main.plan.log.PlanLogger
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_base.utils.CoroutinesUtils

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding

import unnamed.ApiCallback
import unnamed.CourseApi
import unnamed.EventLiveData
import unnamed.PlanHighQualityCard

class PlanHighQualityViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Becomes true after the first successful response and is not reset here; once it is set, a
     * page-1 error no longer shows the retry page.
     */
    var mRequestSuccess = false
    var mTag: String? = null

    /**
     * Only cleared in onError in this class.
     */
    var mRefreshFlag = false

    private val pageSize = 30

    var mPageNumber = 1
    val mRefreshLoadEndEvent = EventLiveData<Boolean>()
    val mRefreshLoadErrorEvent = EventLiveData<Boolean>()
    val mNonePlanEvent = EventLiveData<Boolean>()

    /**
     * 会员计划载体
     * List<PlanHighQualityCard>
     */
    var mObservableHighQualityPlanMineList: ObservableList<PlanHighQualityCard> =
        ObservableArrayList()
    /**
     * Binds each card to the layout variable BR.viewModel in the card layout.
     */
    var mItemHighQualityPlanMineBinding: ItemBinding<PlanHighQualityCard> =
        ItemBinding.of(BR.viewModel, R.layout.plan_high_quality_item_card)
    /**
     * Holds the planId strings already logged. A null id is stored as null, so all cards without a
     * planId share a single log entry.
     */
    val mPageViewCard = HashSet<String?>()

    var mAdapter: BindingRecyclerViewAdapter<PlanHighQualityCard> =
        object : BindingRecyclerViewAdapter<PlanHighQualityCard>() {

            override fun onBindViewHolder(
                holder: RecyclerView.ViewHolder,
                position: Int,
                payloads: List<Any>
            ) {


                // Logging happens before super binds the row, on the first bind of each planId,
                // with the adapter position as the card's position; rebinding after a scroll logs
                // nothing more.
                if (!mPageViewCard.contains(mObservableHighQualityPlanMineList[position].mPlanObservableField.get()?.planId?.toString())) {
                    PlanLogger.planHighQualityCardPageView(
                        mObservableHighQualityPlanMineList[position].mPlanObservableField.get()?.planId?.toString(),
                        mObservableHighQualityPlanMineList[position].mPlanObservableField.get()?.userPlanId?.toString(),
                        position.toString(),
                        mObservableHighQualityPlanMineList[position].mPlanObservableField.get()
                            ?.progressing(),
                        mTag
                    )
                    mPageViewCard.add(mObservableHighQualityPlanMineList[position].mPlanObservableField.get()?.planId?.toString())
                }

                super.onBindViewHolder(holder, position, payloads)
            }
        }

    /**
     * 显示错误页面
     */
    val mErrorRetryViewEvent = EventLiveData<Boolean>()

    fun requestHighQualityPlan(planIds: String?, showDialog: Boolean = false) {

        // A single tag is wrapped in a one-element list, and null passes no tag list.
        val ids = if (planIds != null) {
            arrayListOf<String>().apply {
                add(planIds)
            }
        } else null

        CourseApi.getHighQualityPlan(pageNumber = mPageNumber,
            pageSize = pageSize,
            tags = ids,
            apiDisposableObserver = object : ApiCallback<PlanPGCList?>(this) {
                override fun isShowDialog() = showDialog
                override fun onError(errorCode: String?, errorMsg: String?) {

                    // Moves onto the UI thread before touching LiveData and the observable list.
                    CoroutinesUtils.runOnUiThread(viewModelScope) {
                        super.onError(errorCode, errorMsg)
                        mRefreshFlag = false
                        // Example: page 1 failing before any success shows the retry page. Page 3
                        // failing sets mPageNumber back to 2 and raises the load-error event, and
                        // the clamp keeps it at least 1.
                        if (mPageNumber == 1 && !mRequestSuccess) {
                            //如果是第一页，显示重试页面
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

                override fun onSuccess(t: PlanPGCList?) {
                    CoroutinesUtils.runOnUiThread(viewModelScope) {
                        mRequestSuccess = true
                        val records = t?.records
                        // A null body or empty records counts as no data rather than as an error.
                        if (t != null && !records.isNullOrEmpty()) {
                            if (mPageNumber == 1) {
                                // A first-page result replaces old items, so a refresh does not
                                // append duplicates.
                                mObservableHighQualityPlanMineList.clear()
                            }
                            for (planHighQualityCard in records) {
                                val planMineCardObserField =
                                    ObservableField<PlanHighQualityEntity>()
                                planMineCardObserField.set(planHighQualityCard)
                                // The index passed is the list size before this add, which is the
                                // card's position in the list.
                                mObservableHighQualityPlanMineList.add(
                                    PlanHighQualityCard(
                                        planMineCardObserField,
                                        this@PlanHighQualityViewModel,
                                        mObservableHighQualityPlanMineList.size
                                    )
                                )
                            }
                            // Posts true when the response's size reaches pageSize (30), for
                            // example 30 gives true and 12 gives false.
                            mRefreshLoadEndEvent.value = t.size >= pageSize
                        } else {
                            mRefreshLoadEndEvent.value = false
                            // An empty later page only posts false; an empty first page also
                            // raises the empty-page event.
                            if (mPageNumber == 1) {
                                //第一页无数据，显示空页面
                                mNonePlanEvent.value = true
                            }
                        }
                    }
                }
            })
    }
}
