/*
 * View model for a plan detail screen. It loads a plan's details, gives up or finishes a plan, and
 * sends member-button clicks either to unfreezing or to the VIP center. Each repository call gets
 * an inner ApiCallback subclass. Its results hop onto the UI thread through viewModelScope before
 * they touch the SingleLiveEvents or mReplacePlan. mPlanId and mUserPlanId must be set before
 * getPlanDetail. mPlanDetailEntity is read by needMember, goToVipCenter, finishPlan and the finish
 * broadcast, but nothing in this class assigns it.
 */
package com.sysato.taurus_main.plan.model

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_base.utils.CoroutinesUtils
import com.sysato.taurus_main.datasource.entity.PlanDetailEntity
import com.sysato.taurus_main.plan.log.PlanLogger
import unnamed.ApiCallback
import unnamed.EventBus
import unnamed.MemberHelper
import unnamed.MemberRouter
import unnamed.PlanRepository
import unnamed.SingleLiveEvent
import unnamed.UserInfoManager
import unnamed.ValueSupplier

class PlanDetailViewModel(application: Application) : BaseViewModel(application) {

    var mPlanId: Long? = null
    var mUserPlanId: Long? = null
    var mPlanDetailEntity: PlanDetailEntity? = null

    /**
     * Cleared to false on most callback outcomes, but not on a give-up success or a null detail
     * result; nothing in this class sets it to true.
     */
    var mReplacePlan: Boolean = false
    var mRefreshFromFlutter: Boolean = false

    /**
     * The lambda reads mShowAdviserDialog only when invoked, so it is safe that the field is
     * declared below it.
     */
    val adviserClick: ValueSupplier<*> = ValueSupplier {
        mShowAdviserDialog.value = true
    }

    val mShowAdviserDialog = SingleLiveEvent<Boolean>()

    val mPlanDetailEvent = SingleLiveEvent<PlanDetailEntity>()

    val mErrorRetryViewEvent = SingleLiveEvent<Boolean>()

    /**
     * A frozen member is sent to unfreeze first and never reaches the VIP center from this click.
     */
    var clickMemberBtn: ValueSupplier<*> = ValueSupplier {
        if (UserInfoManager.getInstance().personalInfo.isFrozenMember) {
            MemberHelper.unFreezeMember()
        } else {
            goToVipCenter()
        }
    }

    /**
     * 跳转到VIP中心
     */
    fun goToVipCenter() {
        PlanLogger.planDetailMemberEvent(mPlanDetailEntity?.planId?.toString())
        MemberRouter.jumpToBuMember()
    }

    /**
     * 判断是否需要开通会员
     * 未开通会员且计划未在进行中，或会员已冻结时，需要开通会员
     */
    fun needMember(): Boolean {
        // Example: a non-member whose entity has planProgressing() false gives true. If
        // mPlanDetailEntity is null, null == false is false, so the result is true only for a
        // frozen member.
        return (!UserInfoManager.getInstance().personalInfo.isUserMember && mPlanDetailEntity?.planProgressing() == false)
                || UserInfoManager.getInstance().personalInfo.isFrozenMember
    }

    /**
     * 获取计划详情
     * @param showDialog 是否显示加载动画
     */
    fun getPlanDetail(showDialog: Boolean = false) {
        PlanRepository.getPlanDetail(mPlanId, mUserPlanId, GetPlanDetailCallback(showDialog))
    }

    /**
     * 放弃计划
     */
    fun giveUpPlan() {
        PlanRepository.giveUpPlan(GiveUpPlanCallback())
    }

    /**
     * 完成计划
     */
    fun finishPlan() {
        // With no entity or a null userPlanId, no request is sent and no callback runs.
        mPlanDetailEntity?.userPlanId?.let {
            PlanRepository.finishPlan(it, FinishPlanCallback())
        }
    }

    inner class GetPlanDetailCallback(private val showDialog: Boolean) :
        ApiCallback<PlanDetailEntity>(this@PlanDetailViewModel) {
        override fun isShowDialog(): Boolean {
            return showDialog
        }

        override fun onError(errorCode: String?, errorMsg: String?) {
            // The flag is reset before the base error handling runs, and the retry view is
            // requested afterwards.
            CoroutinesUtils.runOnUiThread(viewModelScope) {
                mReplacePlan = false
                super.onError(errorCode, errorMsg)
                mErrorRetryViewEvent.value = true
            }
        }

        override fun onSuccess(entity: PlanDetailEntity?) {
            CoroutinesUtils.runOnUiThread(viewModelScope) {
                // A null entity emits nothing and leaves mReplacePlan unchanged.
                entity?.let {
                    mReplacePlan = false
                    mPlanDetailEvent.value = it
                }
            }
        }
    }

    inner class GiveUpPlanCallback : ApiCallback<Void>(this@PlanDetailViewModel) {
        override fun onError(errorCode: String?, errorMsg: String?) {
            CoroutinesUtils.runOnUiThread(viewModelScope) {
                mReplacePlan = false
                super.onError(errorCode, errorMsg)
            }
        }

        override fun onSuccess(result: Void?) {
            CoroutinesUtils.runOnUiThread(viewModelScope) {
                finish()
            }
        }
    }

    /**
     * Unlike the other callbacks, it is built without the view model argument, and its onError
     * calls dismissDialog itself.
     */
    inner class FinishPlanCallback : ApiCallback<Void>() {
        override fun onError(errorCode: String?, errorMsg: String?) {
            CoroutinesUtils.runOnUiThread(viewModelScope) {
                dismissDialog()
                mReplacePlan = false
                super.onError(errorCode, errorMsg)
            }
        }

        override fun onSuccess(result: Void?) {
            CoroutinesUtils.runOnUiThread(viewModelScope) {
                mReplacePlan = false
                // Listeners receive both ids as strings; either value is null if the entity or
                // that id is missing.
                EventBus.get("refresh_plan_event").post(HashMap<String, String?>().also {
                    it["planId"] = mPlanDetailEntity?.planId?.toString()
                    it["userPlanId"] = mPlanDetailEntity?.userPlanId?.toString()
                })
            }
        }
    }
}
