/*
 * Loads pages of high-quality plans from PlanRepository and turns each entity into a
 * PlanHighQualityItemViewModel in an observable list for a RecyclerView. The page number and the
 * success flag are shared between request calls and decide what each response does. If the first
 * page has never loaded, an error shows the retry view; an error on a later page raises a
 * load-error event instead. Results go back to the screen only through the single-shot events. The
 * adapter logs a page view for each plan id the first time its card is bound.
 */
package com.sysato.taurus_main.plan.model

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_base.utils.CoroutinesUtils
import com.sysato.taurus_main.datasource.entity.PlanHighQualityEntity
import com.sysato.taurus_main.plan.log.PlanLogger
import unnamed.ApiCallback
import unnamed.PlanHighQualityItemViewModel
import unnamed.PlanRepository
import unnamed.SingleLiveEvent
import unnamed.iu2
import unnamed.ur

class PlanHighQualityViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Set on the first successful response and never cleared here, so a later page-1 error raises
     * the load-error event rather than the retry view.
     */
    var mRequestSuccess = false
    var mRefreshFlag = false
    val pageSize = 30
    var mPageNumber = 1

    val mRefreshLoadEndEvent = SingleLiveEvent<Boolean>()

    val mRefreshLoadErrorEvent = SingleLiveEvent<Boolean>()

    val mNonePlanEvent = SingleLiveEvent<Boolean>()

    var mObservableHighQualityPlanMineList: ObservableList<PlanHighQualityItemViewModel> =
        ObservableArrayList<PlanHighQualityItemViewModel>()

    var mItemHighQualityPlanMineBinding: iu2<PlanHighQualityItemViewModel> =
        iu2.of<PlanHighQualityItemViewModel>(com.sysato.taurus_main.BR.viewModel, com.sysato.taurus_main.R.layout.plan_high_quality_item_card)

    // Plan ids whose card page view has already been logged
    val mPageViewCard = hashSetOf<String?>()

    /**
     * 像服务器端请求高质训练营列表数据
     *
     * @param showDialog 请求动画
     */
    fun requestHighQualityPlan(showDialog: Boolean = false) {
        // The request uses whatever mPageNumber holds when it is called, with pageSize 30.
        PlanRepository.getHighQualityPlan(mPageNumber, pageSize, object :
            ApiCallback<List<PlanHighQualityEntity>>(this) {

            override fun isShowDialog(): Boolean {
                return showDialog
            }

            override fun onError(errorCode: String?, errorMsg: String?) {
                // Both callbacks switch to the UI thread through viewModelScope before setting
                // LiveData values, which must be set on the main thread.
                CoroutinesUtils.runOnUiThread(viewModelScope) {
                    super.onError(errorCode, errorMsg)
                    mRefreshFlag = false
                    if (mPageNumber == 1 && !mRequestSuccess) {
                        mErrorRetryViewEvent.value = true
                    } else {
                        // Steps the page back by one, with a floor of 1: page 3 becomes 2, and
                        // page 1 (after an earlier success) becomes 0 and is then reset to 1.
                        mPageNumber--
                        if (mPageNumber <= 0) {
                            mPageNumber = 1
                        }
                        mRefreshLoadErrorEvent.value = true
                    }
                }
            }

            override fun onSuccess(response: List<PlanHighQualityEntity>?) {
                CoroutinesUtils.runOnUiThread(viewModelScope) {
                    mRequestSuccess = true
                    // An empty or null page reports false on the load-end event, and only on page
                    // 1 does it also report that there are no plans.
                    if (response.isNullOrEmpty()) {
                        mRefreshLoadEndEvent.value = false
                        if (mPageNumber == 1) {
                            mNonePlanEvent.value = true
                        }
                    } else {
                        if (mPageNumber == 1) {
                            // Clearing only for page 1 makes a refresh replace the list, while
                            // later pages append.
                            mObservableHighQualityPlanMineList.clear()
                        }
                        for (entity in response) {
                            val planObservableField = ObservableField<PlanHighQualityEntity>()
                            planObservableField.set(entity)
                            // The index passed is the list size before the add, so it is the
                            // item's own position: after a page-1 clear the items get 0 to 29.
                            mObservableHighQualityPlanMineList.add(
                                PlanHighQualityItemViewModel(
                                    planObservableField,
                                    this@PlanHighQualityViewModel,
                                    mObservableHighQualityPlanMineList.size
                                )
                            )
                        }
                        // True only for a full page: 30 entities gives true, 12 gives false.
                        mRefreshLoadEndEvent.value = response.size >= pageSize
                    }
                }
            }

        })
    }

    val mErrorRetryViewEvent = SingleLiveEvent<Boolean>()

    var mAdapter: ur<PlanHighQualityItemViewModel> =
        object : ur<PlanHighQualityItemViewModel>() {
            override fun onBindViewHolder(
                holder: RecyclerView.ViewHolder,
                position: Int,
                payloads: List<Any>
            ) {
                // Because the set stores nullable strings, a card with no planId is logged once as
                // null and every later id-less card is skipped.
                if (!mPageViewCard.contains(mObservableHighQualityPlanMineList[position].mPlanObservableField.get()?.planId?.toString())) {
                    PlanLogger.planHighQualityCardPageView(
                        mObservableHighQualityPlanMineList[position].mPlanObservableField.get()?.planId?.toString(),
                        mObservableHighQualityPlanMineList[position].mPlanObservableField.get()?.userPlanId?.toString(),
                        position.toString(),
                        mObservableHighQualityPlanMineList[position].mPlanObservableField.get()
                            ?.progressing
                    )
                    mPageViewCard.add(
                        mObservableHighQualityPlanMineList[position].mPlanObservableField.get()?.planId?.toString()
                    )
                }
                // Logging happens before the base binding, which still runs for every bind.
                super.onBindViewHolder(holder, position, payloads)
            }
        }
}
