/*
 * Shared base for binding adapters that list plan participants. It sends like and poke requests
 * through CourseApi and opens a participant's home page from the avatar. Subclasses supply the
 * three tracking hooks. The base calls the avatar and poke hooks itself, while the like hook is
 * left to subclasses to call from their success action. The constructor's view model is passed to
 * both API callbacks created here.
 */
package com.sysato.taurus.ui.main.plan.adapter

import com.sysato.taurus.R
import com.sysato.taurus.ui.main.datasource.entity.PlanPracticingListEntity
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.utils.VibratorManager
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import unnamed.ApiCallback
import unnamed.AppManager
import unnamed.CourseApi
import unnamed.RoleUtils

abstract class PlanUserBaseAdapter<T, VM : BaseViewModel>(val viewModel: VM): BindingRecyclerViewAdapter<T>(){
    /**
     * Starts null; a subclass may create it the first time it is needed and store it here for
     * reuse.
     */
    protected var vibratorManager: VibratorManager? = null

    protected fun onAvatarClicked(item: PlanPracticingListEntity){
        // Opening the home page needs a current activity; if there is none, only the tracking hook
        // runs.
        AppManager.getAppManager().currentActivity()?.let {
            RoleUtils.gotoPersonalHomePage(it, item.accountRoles, item.accountId)
        }
        clickAvatarPoint(item)
    }
    /**
     * liked is the target state, not the current one, and successOperation runs only when
     * PlanLikeCallback reports success.
     */
    protected fun toggleLike(liked: Boolean, item: PlanPracticingListEntity, successOperation: () -> Unit) {
        CourseApi
            .planLike(liked, item.accountId, item.userPlanId, item.planId, PlanLikeCallback(successOperation, viewModel))
    }

    protected fun pokeUser(item: PlanPracticingListEntity) {
        CourseApi
            .planPoke(item.planId, item.accountId, object : ApiCallback<Any>(viewModel) {
                override fun isShowDialog(): Boolean {
                    return true
                }

                override fun onError(code: String?, message: String?) {
                    super.onError(code, message)
                    // This error code gets the fixed plan_poke_outmax message; any other error
                    // shows the server's message.
                    if (code == "1131100010") {
                        ToastUtils.showToast(R.string.plan_poke_outmax)
                    } else {
                        ToastUtils.showToast(message)
                    }
                }

                override fun onSuccess(result: Any?) {
                    super.onSuccess(result)
                    ToastUtils.showToast(R.string.plan_poke_success)
                    // Tracking happens only on success, after the success toast.
                    clickPokePoint(item)
                }
            })
    }
    abstract fun clickLikePoint(item: PlanPracticingListEntity)
    abstract fun clickPokePoint(item: PlanPracticingListEntity)
    abstract fun clickAvatarPoint(item: PlanPracticingListEntity)
}
