/*
 * Holds the rows of a paged plan list and loads them. getMinePlan asks PlanRepository for page
 * mPageNumber of mPageSize entries, and its callback moves onto the UI thread. There, setData
 * turns each response into a mixed list of row objects in mObservablyEndPlanList.
 * mItemEndPlanBinding maps each row class to a view type and layout. mAdapter attaches click
 * routing and logs each card's first display. Results reach observers through single-shot events:
 * the loaded entity, end of loading, a load error, or a retry view when nothing has ever loaded.
 */
package com.sysato.taurus_main.plan.model

import android.app.Application
import android.os.Bundle
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_base.utils.CoroutinesUtils
import com.sysato.taurus_common.websupport.H5Utils
import com.sysato.taurus_common.widget.ScaleAnimFrameLayout
import com.sysato.taurus_common.widget.TaurusButton
import com.sysato.taurus_main.R
import com.sysato.taurus_main.datasource.entity.EndPlanDTOs
import com.sysato.taurus_main.datasource.entity.PlanMineCompletedDivider
import com.sysato.taurus_main.datasource.entity.PlanMineEntity
import com.sysato.taurus_main.datasource.entity.PlanMineNoneHanding
import com.sysato.taurus_main.datasource.entity.ProgressingPlanDTO
import com.sysato.taurus_main.plan.log.PlanLogger
import unnamed.ApiCallback
import unnamed.BindingAdapter
import unnamed.HomeItemBinding
import unnamed.LambdaClickListener
import unnamed.PlanRepository
import unnamed.SingleLiveEvent
import unnamed.StringChecker
import unnamed.ValueSupplier
import unnamed.ViewTypes

/**
 * @description : ViewModel for the mine plan list, loaded page by page
 */
class PlanMineViewModel(application: Application) : BaseViewModel(application) {
    //是否请求成功
    var mRequestSuccess = false
    /**
     * Only cleared in this class, on a failed request or a null response body.
     */
    var mRefreshFlag = false
    val mPageSize = 30
    /**
     * One-based. Page 1 rebuilds the list from scratch, and later pages append to it. Nothing here
     * advances it, but onError steps it back by one.
     */
    var mPageNumber = 1
    /**
     * Rows come in a fixed order: one head row (the progressing plan or a placeholder), then a
     * divider, then the ended plans in response order.
     */
    val mObservablyEndPlanList: ObservableArrayList<Any> = ObservableArrayList()
    val mRefreshLoadEndEvent = SingleLiveEvent<Boolean?>()
    val mRefreshLoadErrorEvent = SingleLiveEvent<Boolean?>()
    val mPlanMineEvent = SingleLiveEvent<PlanMineEntity?>()

    val mErrorRetryViewEvent = SingleLiveEvent<Boolean?>()

    val mItemEndPlanBinding =
        HomeItemBinding<Any>().apply {
            map(
                PlanMineNoneHanding::class.java,
                ViewTypes.noneHanding, R.layout.plan_mine_none_handing_item
            )
            map(
                ProgressingPlanDTO::class.java,
                ViewTypes.progressing, R.layout.plan_mine_progressing_item
            )
            map(
                PlanMineCompletedDivider::class.java,
                ViewTypes.completedDivider, R.layout.plan_mine_compeleted_divider_item
            )
            map(
                EndPlanDTOs::class.java,
                ViewTypes.endPlan, R.layout.plan_mine_item_card
            )
        }
    /**
     * Holds the userPlanId strings already logged as displayed, so rebinding a scrolled card does
     * not log it again. A null userPlanId becomes a null entry, so among cards without one only
     * the first is logged.
     */
    val mPageViewCard = HashSet<String?>()

    var mAdapter: BindingAdapter<Any> = object : BindingAdapter<Any>() {
        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int,
            payloads: List<Any>
        ) {
            super.onBindViewHolder(holder, position, payloads)
            // Adapter positions index straight into the same list the binding renders.
            val item = mObservablyEndPlanList[position]
            if (item is PlanMineNoneHanding) {
                val routeAll =
                    holder.itemView.findViewById<TaurusButton>(R.id.route_all_plan)
                routeAll.setOnClickListener(
                    LambdaClickListener {
                            ARouter.getInstance()
                                .build("/taurusMain/PlanHighQualityActivity")
                                .navigation()
                        }
                )
            } else if (item is ProgressingPlanDTO) {
                if (!mPageViewCard.contains(item.userPlanId?.toString())) {
                    PlanLogger.planMineDisplayProgressingCard(
                        item.planId?.toString(),
                        item.userPlanId?.toString()
                    )
                    mPageViewCard.add(item.userPlanId?.toString())
                }
                val sur = holder.itemView.findViewById<ScaleAnimFrameLayout>(
                    R.id.plan_high_quality_img_card
                )
                sur.setOnClickListener(
                    LambdaClickListener {
                        val planId = item.planId
                        val userPlanId = item.userPlanId
                        PlanLogger.planMineClickProgressingCard(
                            planId?.toString(),
                            userPlanId?.toString()
                        )
                        // The web page wins when its switch is on and the URL is non-empty.
                        // Otherwise the native detail page opens only if planId exists, and with
                        // no planId the click does nothing.
                        if (item.h5DetailSwitchOpen &&
                            !StringChecker.isEmpty(item.h5DetailUrl)
                        ) {
                            val bundle = Bundle()
                            bundle.putSerializable("url", item.h5DetailUrl)
                            H5Utils.startWebActivity(bundle)
                        } else if (planId != null) {
                            val p = ARouter.getInstance()
                                .build("/taurusMain/PlanDetailActivity")
                                .withString("id", planId.toString())
                            if (userPlanId != null) {
                                p.withString("userPlanId", userPlanId.toString())
                            }
                            p.navigation()
                        }
                    }
                )
            } else if (item is EndPlanDTOs) {
                if (!mPageViewCard.contains(item.userPlanId?.toString())) {
                    // position - 1 counts from the divider. On page 1 the list is [head, divider,
                    // first ended plan, ...], so the first ended card at position 2 is reported as
                    // 1.
                    PlanLogger.planMineDisplayEndCard(
                        item.planId?.toString(),
                        item.userPlanId?.toString(),
                        ((position - 1).toString()),
                        item.progressing
                    )
                    mPageViewCard.add(item.userPlanId?.toString())
                }
                val sur = holder.itemView.findViewById<ScaleAnimFrameLayout>(
                    R.id.plan_high_quality_img_card
                )
                sur.setOnClickListener(
                    LambdaClickListener {
                        PlanLogger.planMineEndCardClick(
                            item.planId?.toString(),
                            item.userPlanId?.toString(),
                            ((position - 1).toString()),
                            item.progressing
                        )
                        val planId = item.planId
                        val userPlanId = item.userPlanId
                        if (item.h5DetailSwitchOpen &&
                            !StringChecker.isEmpty(
                                item.h5DetailUrl
                            )
                        ) {
                            val bundle = Bundle()
                            bundle.putSerializable("url", item.h5DetailUrl)
                            H5Utils.startWebActivity(bundle)
                        } else {
                            // Unlike the progressing card, this card still navigates when planId
                            // is null; it just omits the id extra.
                            val p = ARouter.getInstance()
                                .build("/taurusMain/PlanDetailActivity")
                            if (planId != null) {
                                p.withString("id", planId.toString())
                            }
                            if (userPlanId != null) {
                                p.withString("userPlanId", userPlanId.toString())
                            }
                            p.navigation()
                        }
                    }
                )
            }
        }
    }

    /**
     * Opens the same screen as the placeholder row's button.
     */
    val routeAllPlan: ValueSupplier<*> = ValueSupplier<Any> {
        ARouter.getInstance()
            .build("/taurusMain/PlanHighQualityActivity")
            .navigation()
    }

    /**
     * Example: on page 1 with no progressing plan and three ended plans, the list becomes
     * [placeholder, divider, e1, e2, e3]. Page 2 with two more appends them, for 7 rows. If page 1
     * has no ended plans, the list holds only the head row and no divider.
     */
    fun setData(entity: PlanMineEntity) {
        if (mPageNumber == 1) {
            mObservablyEndPlanList.clear()
            val progressingPlanDTO = entity.progressingPlanDTO
            if (progressingPlanDTO != null) {
                mObservablyEndPlanList.add(progressingPlanDTO)
            } else {
                mObservablyEndPlanList.add(PlanMineNoneHanding())
            }
        }
        val endPlans = entity.endPlanDTOs
        if (!endPlans.isNullOrEmpty()) {
            if (mPageNumber == 1) {
                mObservablyEndPlanList.add(PlanMineCompletedDivider())
            }
            for (endPlan in entity.endPlanDTOs) {
                mObservablyEndPlanList.add(endPlan)
            }
        }
    }

    /**
     * showDialog only reaches the callback through isShowDialog.
     */
    fun getMinePlan(showDialog: Boolean = false) {
        PlanRepository.getMinePlan(
            mPageNumber,
            mPageSize,
            object : ApiCallback<PlanMineEntity>(this) {
                override fun isShowDialog(): Boolean {
                    return showDialog
                }

                override fun onError(errorCode: String?, errorMsg: String?) {
                    // Both callbacks post to the UI thread, because they set LiveData values and
                    // mutate the list the adapter observes.
                    CoroutinesUtils.runOnUiThread(
                        viewModelScope
                    ) {
                        super.onError(errorCode, errorMsg)
                        mRefreshFlag = false
                        // The retry view appears only when the first page fails and no request has
                        // ever succeeded. Any other failure undoes the page step and signals a
                        // load error. Example: a failed page 3 returns mPageNumber to 2. A failed
                        // page 1 after an earlier success would drop it to 0, so it is clamped
                        // back to 1.
                        if (mPageNumber == 1 && !mRequestSuccess) {
                            mErrorRetryViewEvent.value = true
                        } else {
                            mPageNumber -= 1
                            if (mPageNumber <= 0) {
                                mPageNumber = 1
                            }
                            mRefreshLoadErrorEvent.value = true
                        }
                    }
                }

                override fun onSuccess(entity: PlanMineEntity?) {
                    CoroutinesUtils.runOnUiThread(
                        viewModelScope
                    ) {
                        // Set before the null check, so a response with a null body still counts
                        // as a success for the retry logic.
                        mRequestSuccess = true
                        if (entity != null) {
                            // When nonePlanCheck() is true the list is left as it was, but the
                            // entity is still emitted, so observers can react.
                            if (!entity.nonePlanCheck()) {
                                setData(entity)
                            }
                            mPlanMineEvent.value = entity
                        } else {
                            // A null body ends loading with false and leaves the list and page
                            // number unchanged.
                            mRefreshFlag = false
                            mRefreshLoadEndEvent.value = false
                        }
                    }
                }
            }
        )
    }
}
