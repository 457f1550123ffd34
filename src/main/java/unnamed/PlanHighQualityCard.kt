/*
 * A list-item view model that holds one plan entity in an observable field and exposes a click
 * command. On click it reads the current entity, logs the click through one of two logger calls
 * chosen by the tag, then opens a screen picked from the entity's fields. If the field holds no
 * entity, the click does nothing.
 */
package unnamed

import android.os.Bundle

import androidx.databinding.ObservableField

import com.alibaba.android.arouter.facade.Postcard
import com.sysato.taurus.ui.main.datasource.entity.PlanHighQualityEntity
import com.sysato.taurus.ui.main.plan.log.PlanLogger
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_common.router.TaurusRouter
import com.sysato.taurus_common.websupport.H5Utils

class PlanHighQualityCard(
    var mPlanObservableField: ObservableField<PlanHighQualityEntity> = ObservableField(),
    viewModel: BaseViewModel, private val seqNum: Int, private val tag: String = ""
) : BaseItemViewModel<BaseViewModel>(viewModel) {
    val routePlanDetail: BindingCommand<*> = BindingCommand<Any?>(BindingAction {
        val item = mPlanObservableField.get()
        if (item != null) {
            // Only the exact tag "COLLECT" uses the collect logger, which also receives the plan
            // type; any other tag, including the default empty one, takes the other branch.
            if (tag == "COLLECT") {
                PlanLogger.clickCollect(
                    item.planId?.toString(),
                    item.userPlanId?.toString(),
                    seqNum.toString(),
                    item.progressing(),
                    item.type
                )
            } else {
                PlanLogger.planHighQualityCardClick(
                    item.planId?.toString(),
                    item.userPlanId?.toString(),
                    seqNum.toString(),
                    item.progressing()
                )
            }
            // Copied into locals so the null checks below smart-cast them for the conversions.
            val planId = item.planId
            val userPlanId = item.userPlanId
            // Campaign plans open the smart plan, training camps open a web page, others open the plan detail screen
            if (item.campaign != null) {
                TaurusRouter.jumpSmartPlan()
            } else if (item.isTrainingCamp()) {
                val bundle = Bundle()
                bundle.putSerializable("url", item.accessUrl)
                H5Utils.startWebActivity(bundle)
            } else {
                val postcard: Postcard = Router.getInstance().build("/taurusMain/PlanDetailActivity")
                // Each id extra is added only when its value is non-null, so the detail screen may
                // receive one, both or neither.
                if (planId != null) {
                    postcard.withString("id", planId.toLong().toString())
                }
                if (userPlanId != null) {
                    postcard.withString("userPlanId", userPlanId.toLong().toString())
                }
                postcard.navigation()
            }
        }
    })

}
