/*
 * Backs a plan detail screen: it loads the plan from a preview endpoint or a regular endpoint,
 * depending on previewField, and publishes the result through mPlanDetailEvent and followField. It
 * also runs the follow, favorite, publish, delete, finish, give-up and membership actions. mPlanId
 * and mUserPlanId drive loading. Most actions read mPlanDetailEntity, which nothing in this class
 * assigns, and many requests are skipped while it is null. Request callbacks switch to the UI
 * thread with runOnUiThread before touching LiveData or dialogs. Successful changes are broadcast
 * through EventBus and PlanBridge so other plan lists can refresh.
 */
package com.sysato.taurus.ui.main.plan.model

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.sysato.flutter.plugin.bridge.BridgeApiRegistry
import com.sysato.taurus.R
import com.sysato.taurus.ui.main.datasource.entity.PlanDetailEntity
import com.sysato.taurus.ui.main.datasource.entity.UserPlanDetail
import com.sysato.taurus.ui.main.plan.log.PlanLogger
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_base.utils.CoroutinesUtils
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.datasource.CommonRepository
import com.sysato.taurus_common.datasource.entity.PlanType
import com.sysato.taurus_common.dialog.DialogType
import com.sysato.taurus_common.router.TaurusRouter
import unnamed.ApiCallback
import unnamed.AppContext
import unnamed.AppManager
import unnamed.BindingCommand
import unnamed.BuriedPointTracker
import unnamed.CommonDialog
import unnamed.CourseApi
import unnamed.DialogMenuProvider
import unnamed.EventBus
import unnamed.EventLiveData
import unnamed.MemberNavigation
import unnamed.PlanBridge
import unnamed.ResourceHelper
import unnamed.Router
import unnamed.UnFreezeHelper
import unnamed.UserManager

class PlanDetailViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Plan id sent to every load request, to publishing, and to the participator list route.
     */
    var mPlanId: Long? = null

    /**
     * Used only by the non-preview detail request, alongside mPlanId.
     */
    var mUserPlanId: Long? = null

    /**
     * Not filled by getPlanDetail; that method only publishes its result, so this field must be
     * set from outside before follow, favorite, delete, finish or logging have anything to work
     * on.
     */
    var mPlanDetailEntity: UserPlanDetail? = null

    var scheduleId: Long? = null

    var mPlanDetailOnboardingEntity: PlanDetailEntity? = null

    var planDetail = ObservableField<UserPlanDetail>()

    /**
     * Only emits an event; the view observing mShowAdviserDialog decides what to show.
     */
    val adviserClick : BindingCommand<Any> = BindingCommand<Any>{
        mShowAdviserDialog.value = true
    }

    var mRefreshFromFlutter: Boolean = false

    val mShowAdviserDialog = EventLiveData<Boolean>()

    val mPlanDetailEvent = EventLiveData<UserPlanDetail>()

    val mPlanDetailOnboardingEvent = EventLiveData<PlanDetailEntity?>()

    val mErrorRetryViewEvent = EventLiveData<Boolean>()

    /**
     * When true, getPlanDetail uses the preview endpoint and showShareIcon returns false;
     * createPlan sets it back to false after publishing.
     */
    var previewField : ObservableBoolean = ObservableBoolean(false)

    /**
     * Set to each loaded plan; followRequest calls notifyChange on it because it changes a
     * property inside the same object, and a plain set with that same object would not update
     * bindings.
     */
    val followField = ObservableField<UserPlanDetail?>()

    /**
     * Logged at the moment of the click, before the favorite request answers, so a failed request
     * is still recorded under eleName.
     */
    private fun favoriteLog(eleName: String) {
        BuriedPointTracker.buriedPointV2(
            "ugc_pgc_fitness_plan_detail_preview",
            "click"
        ) {
            it["element_name"] = eleName
            it["plan_id"] = mPlanDetailEntity?.planId?.toString()
        }
    }

    /**
     * The same call serves both follow and unfollow; the entity's getFollowEvent supplies which
     * one. On success, the status string returned by the server replaces snsFollowStatus.
     */
    private fun followRequest() {
        mPlanDetailEntity?.run {
            CommonRepository.followSubmit(
                this.getFollowEvent(),
                this.author,
                object : ApiCallback<String>(this@PlanDetailViewModel) {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        this@run.snsFollowStatus = data
                        followField.notifyChange()
                    }
                })
        }
    }

    /**
     * isShowLoading only affects the non-preview branch, through isShowDialog; the preview request
     * keeps the callback's default loading behavior.
     */
    fun getPlanDetail(isShowLoading: Boolean = false) {
        if (previewField.get()) {
            CourseApi
                .getPlanPreview(mPlanId, object : ApiCallback<UserPlanDetail>(this) {
                    override fun onError(errorCode: String?, errorMsg: String?) {
                        // The base error handling, the LiveData write and the dialog all run on
                        // the UI thread through this wrapper.
                        CoroutinesUtils.runOnUiThread(viewModelScope) {
                            super.onError(errorCode, errorMsg)
                            // Only this exact error code gets the blocking dialog; every other
                            // error asks the view to show its retry state instead.
                            if (errorCode == "1125100006") {
                                // With no current activity, neither the dialog nor the retry event
                                // is produced for this code.
                                AppManager.getAppManager().currentActivity()?.run {
                                    CommonDialog.CommonDialogBuilder(this)
                                        .setDialogType(DialogType.TAURUS_SINGLE_DIALOG)
                                        .setTitle(errorMsg ?: "计划已下线")
                                        .setPositiveButton(
                                            R.string.i_know,
                                            object : DialogMenuProvider.OnMenuClickListener {
                                                override fun onClick(dialog: CommonDialog) {
                                                    this@PlanDetailViewModel.finish()
                                                }

                                            }
                                        )
                                        .create().also {
                                            // Not cancelable, so the positive button is the only
                                            // way out, and it finishes the screen.
                                            it.setCancelable(false)
                                        }
                                        .show()
                                }
                            } else {
                                mErrorRetryViewEvent.value = true
                            }
                        }
                    }

                    override fun onSuccess(data: UserPlanDetail?) {
                        super.onSuccess(data)
                        CoroutinesUtils.runOnUiThread(viewModelScope) {
                            // A null payload is ignored, so neither observers nor followField
                            // change.
                            data?.let {
                                mPlanDetailEvent.value = it
                                followField.set(it)
                            }
                        }
                    }
                })
        } else {
            CourseApi.getPlanDetailV2(
                mPlanId,
                mUserPlanId,
                object : ApiCallback<UserPlanDetail>(this@PlanDetailViewModel) {
                    override fun isShowDialog(): Boolean {
                        return isShowLoading
                    }

                    override fun onError(errorCode: String?, errorMsg: String?) {
                        CoroutinesUtils.runOnUiThread(viewModelScope) {
                            super.onError(errorCode, errorMsg)
                            if (errorCode == "1125100006") {
                                AppManager.getAppManager().currentActivity()?.run {
                                    CommonDialog.CommonDialogBuilder(this)
                                        .setDialogType(DialogType.TAURUS_SINGLE_DIALOG)
                                        .setTitle(errorMsg ?: "计划已下线")
                                        .setPositiveButton(
                                            R.string.i_know,
                                            object : DialogMenuProvider.OnMenuClickListener {
                                                override fun onClick(dialog: CommonDialog) {
                                                    this@PlanDetailViewModel.finish()
                                                }

                                            }
                                        )
                                        .create().also {
                                            it.setCancelable(false)
                                        }
                                        .show()
                                }
                            } else {
                                mErrorRetryViewEvent.value = true
                            }
                        }
                    }

                    // Unlike the preview branch, super.onSuccess is not called here before the
                    // result is published.
                    override fun onSuccess(data: UserPlanDetail?) {
                        CoroutinesUtils.runOnUiThread(viewModelScope) {
                            data?.let {
                                mPlanDetailEvent.value = it
                                followField.set(it)
                            }
                        }
                    }
                })

        }
    }


    /**
     * Does nothing but log when mPlanDetailEntity is null. A plan that is not yet followed is
     * followed directly; an already-followed one first shows a one-item bottom menu to confirm
     * unfollowing.
     */
    fun clickFollowBtn() {
        mPlanDetailEntity?.let {
            if (it.isNotFocus()) {
                followRequest()
            } else {
                AppManager.getAppManager().currentActivity()?.run {
                    // The menu is shown only when the current activity is a FragmentActivity;
                    // otherwise the click does nothing.
                    if (this is FragmentActivity) {
                        val ls =
                            mutableListOf(
                                Pair(
                                    ResourceHelper.getString(R.string.unfollow),
                                    R.drawable.ic_warning
                                )
                            )
                        CommonDialog.CommonDialogBuilder(this)
                            .setDialogType(DialogType.BOTTOM_COMMENT_MENU)
                            .setBottomMenu(ls)
                            .setOnItemSelectListener(object :
                                DialogMenuProvider.OnMenuItemSelectListener {
                                override fun onItemSelect(
                                    position: Int,
                                    dialog: CommonDialog
                                ) {
                                    // Position 0 is the only item in ls, the unfollow entry, so
                                    // any selection of it sends the request; the dialog closes
                                    // either way.
                                    if (position == 0) {
                                        followRequest()
                                    }
                                    dialog.dismiss()
                                }
                            })
                            .setCancelable(true)
                            .show()
                    }
                }
            }
        }
        // Runs on every click, so the status logged is whatever the entity holds at click time,
        // before any follow response.
        BuriedPointTracker.buriedPointV2(
            "ugc_pgc_fitness_plan_detail_preview",
            "click"
        ) {
            it["element_name"] = "relationship_button"
            it["relationship_status"] = mPlanDetailEntity?.getFollowStatusStringEn()
        }
    }

    /**
     * Requires a loaded entity, although the request itself sends mPlanId.
     */
    fun createPlan() {
        mPlanDetailEntity?.let {
            CourseApi.ugcOnlinePlan(
                this.mPlanId,
                object : ApiCallback<Void>(this@PlanDetailViewModel) {
                    override fun onSuccess(data: Void?) {
                        super.onSuccess(data)
                        // Preview must be cleared before getPlanDetail runs, so that the reload
                        // goes through the regular detail endpoint rather than the preview one.
                        previewField.set(false)
                        getPlanDetail()
                        ToastUtils.showStrongWhiteHookImg(R.string.plan_online_title)
                        // 计划上传
                        BridgeApiRegistry.globalInstance.get(PlanBridge::class.java)?.customPlanOnline(mPlanId)
                        EventBus.get("event_plan_change").post(null)
                        BridgeApiRegistry.globalInstance.get(PlanBridge::class.java)?.planListNeedRefresh()
                    }
                })
        }
    }

    /**
     * The request needs a non-null planId, but the delete log below sits outside the let and is
     * written even when no request is made.
     */
    fun deletePlan() {
        mPlanDetailEntity?.planId?.let {
            CourseApi.deletePlan(it,
            object : ApiCallback<Void>() {
                override fun onSuccess(data: Void?) {
                    super.onSuccess(data)
                    finish()
                    EventBus.get("event_plan_change").post(null)
                    BridgeApiRegistry.globalInstance.get(PlanBridge::class.java)?.planListNeedRefresh()
                }
            })
        }

        // Type is logged by its enum name, or null when the entity or its type is missing.
        PlanLogger.planDetailConfirmDelete(mPlanDetailEntity?.planId?.toString(), mPlanDetailEntity?.userPlanId, mPlanDetailEntity?.consultantId, mPlanDetailEntity?.type?.name)
    }

    fun editorPlanDetail() {
        // Opens the editor with whatever planId is present, null included, and logs the edit right
        // away.
        TaurusRouter.editorPlanInfo(AppContext.getContext(), mPlanDetailEntity?.planId)
        PlanLogger.planDetailConfirmEdit(mPlanDetailEntity?.planId?.toString(), mPlanDetailEntity?.userPlanId, mPlanDetailEntity?.consultantId, mPlanDetailEntity?.type?.name)
    }

    fun finishPlan() {
        mPlanDetailEntity?.userPlanId?.let {
            // userPlanId is held as a string and converted to Long for the request.
            CourseApi.finishPlan(it.toLong() , object : ApiCallback<Void>(this) {
                override fun onError(errorCode: String?, errorMsg: String?) {
                    CoroutinesUtils.runOnUiThread(viewModelScope) {
                        // The loading dialog is dismissed before the base error handling runs.
                        dismissDialog()
                        super.onError(errorCode, errorMsg)
                    }
                }

                override fun onSuccess(data: Void?) {
                    CoroutinesUtils.runOnUiThread(viewModelScope) {
                        // Observers of refresh_plan_event receive both ids as strings in this map;
                        // the screen itself is not closed here.
                        val map = HashMap<String, String?>()
                        map["planId"] = mPlanDetailEntity?.planId?.toString()
                        map["userPlanId"] = mPlanDetailEntity?.userPlanId
                        EventBus.get("refresh_plan_event").post(map)
                    }
                }
            })
        }
    }

    fun giveUpPlan() {
        // No plan id is passed; the request relies on whatever CourseApi resolves on its own. The
        // screen closes only on success.
        CourseApi.giveUpPlan(object : ApiCallback<Void?>(this) {
            override fun onError(errorCode: String?, errorMsg: String?) {
                CoroutinesUtils.runOnUiThread(viewModelScope) {
                    super.onError(errorCode, errorMsg)
                }
            }

            override fun onSuccess(data: Void?) {
                CoroutinesUtils.runOnUiThread(viewModelScope) {
                    finish()
                }
            }
        })
    }

    fun goToVipCenter() {
        PlanLogger.planDetailMemberEvent(mPlanDetailEntity?.planId?.toString())
        MemberNavigation.jumpToBuMember()
    }

    /**
     * A frozen member is sent to unfreezing first; everyone else goes to the member center, which
     * also logs the click.
     */
    var clickMemberBtn: BindingCommand<Any> = BindingCommand<Any> {
        if (UserManager.getInstance().personalInfo.isFrozenMember) {
            UnFreezeHelper.unFreezeMember()
        } else {
            goToVipCenter()
        }
    }

    /**
     * The click log needs the entity, but navigation always happens; a null mPlanId is sent as the
     * text "null".
     */
    fun gotoParticipatorList() {
        mPlanDetailEntity?.let {
            PlanParticipatorListLogModel.clickGotoParticipator(it)
        }
        Router.getInstance()
            .build("/taurusMain/PlanParticipatorListActivity")
            .withString("id", mPlanId.toString())
            .navigation()
    }

    /**
     * Whether the current user has to obtain (or unfreeze) a membership to use this plan.
     */
    fun needMember(): Boolean {
        // Checks run in order and the first match wins. A mini member never needs membership. A
        // mini2 member needs it only when isMini2Available() returns false. For example, a
        // non-member on a plan whose planProgressing() is false gets true. If mPlanDetailEntity is
        // null, each comparison with false fails, so the result falls to isFrozenMember.
        return when {
            UserManager.getInstance().personalInfo.isMemberMini -> {
                false
            }
            UserManager.getInstance().personalInfo.isMemberMini2 -> {
                mPlanDetailEntity?.isMini2Available() == false
            }
            !UserManager.getInstance().personalInfo.isUserMember && mPlanDetailEntity?.planProgressing() == false -> {
                true
            }
            else -> {
                UserManager.getInstance().personalInfo.isFrozenMember
            }
        }
    }

    /**
     * The branch follows the local isFavorite flag. That flag and the block result only change
     * after the server confirms, and favoriteLog runs immediately in either case.
     */
    fun planFavorite(block: (Boolean) -> Unit) {
        mPlanDetailEntity?.let { planDetail ->
            if (planDetail.isFavorite) {
                CourseApi.planFavoriteRemove(planDetail.planId, object : ApiCallback<Void?>(){
                    override fun onSuccess(data: Void?) {
                        super.onSuccess(data)
                        planDetail.isFavorite = false
                        block.invoke(false)
                        ToastUtils.showToast(R.string.plan_unfollow)
                        // The posted boolean is the new favorite state, so listeners can tell an
                        // add from a removal.
                        EventBus.get("refresh_collect_plan_event").post(false)
                    }
                })

                favoriteLog("unfavorite_plan_button")
            } else {
                CourseApi.planFavoriteAdd(planDetail.planId, object : ApiCallback<Void?>(){
                    override fun onSuccess(data: Void?) {
                        super.onSuccess(data)
                        planDetail.isFavorite = true
                        block.invoke(true)
                        ToastUtils.showToast(R.string.str_plan_collect_success)
                        EventBus.get("refresh_collect_plan_event").post(true)
                    }
                })

                favoriteLog("favorite_plan_button")
            }
        }
    }

    /**
     * For example, a non-preview plan whose type is null still shows the icon, because null
     * differs from TRAINING_CAMP.
     */
    fun showShareIcon(): Boolean {
        return !previewField.get() && mPlanDetailEntity?.type != PlanType.TRAINING_CAMP
    }


    var goUserPage : BindingCommand<Any> = BindingCommand<Any>{
        AppManager.getAppManager().currentActivity()?.run {
            // The author is interpolated as-is into the flutter route, and a null author becomes
            // the text "null" in accountId.
            TaurusRouter.open(this, "sysato://flutter/normal_user?accountId=${mPlanDetailEntity?.author}")
        }
    }
}
