package com.sysato.taurus.ui.appointment

import android.app.Application
import androidx.databinding.ObservableField
import com.sysato.taurus.entity.AppointmentDetailEntity
import com.sysato.taurus_base.base.BaseViewModel
import unnamed.BuriedPointTracker as BuriedPointManager

/**
 * Event logs of the appointment detail page; subclasses supply data, and every log call does
 * nothing while data holds null.
 */
abstract class AppointmentDetailLogViewModel(application: Application) : BaseViewModel(application) {
    abstract val data: ObservableField<AppointmentDetailEntity>

    /**
     * Also the activity's pageName, so page and element events share one page key.
     */
    var pageName = "team_detail"

    private fun log(action: String, elementName: String, extra: ((MutableMap<String, String?>) -> Unit)? = null) {
        data.get()?.let { entity ->
            BuriedPointManager.buriedPointV2(pageName, action) {
                it["element_name"] = elementName
                it["team_id"] = entity.trainingTeamId.toString()
                it["room_id"] = entity.roomDetail.roomId.toString()
                extra?.invoke(it)
            }
        }
    }

    fun logDisplay() = log("display", "enter_training_button")

    fun logClickStart() = log("click", "enter_training_button")

    fun logClickJoin() = log("click", "join_button")

    fun logClickCancel() = log("click", "cancel_join_button")

    fun logClickDelete() = log("click", "dissolve_button")

    fun logClickShare() = log("click", "invite_friends_button")

    fun logClickRules() = log("click", "room_rules_button")

    fun logClickAvatar(userDetail: AppointmentDetailEntity.UserDetail) = log("click", "user_card") {
        it["user_id"] = userDetail.accountId.toString()
        it["nickname"] = userDetail.accountName
    }

    /**
     * action is "display" or "click" on the prospectus card.
     */
    fun logCycleCard(action: String) = log(action, "prospectus_card")
}
