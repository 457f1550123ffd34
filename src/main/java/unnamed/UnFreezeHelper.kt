package unnamed

import com.lxj.xpopup.XPopup
import com.sysato.taurus_common.R
import com.sysato.taurus_common.dialog.member.UnFreezeMemberDialog

/**
 * Membership texts and actions that depend on whether the user's family membership is frozen: a
 * frozen member is offered unfreezing, anyone else buying.
 */
object UnFreezeHelper {

    private fun isFrozen(): Boolean = UserManager.getInstance().personalInfo?.isFrozenMember == true

    private fun text(frozenRes: Int, otherRes: Int): String =
        AppContext.getContext().getString(if (isFrozen()) frozenRes else otherRes)

    /**
     * Opens the unfreeze dialog on the current activity, with the frozen member's end date when
     * known; the callback hears of a successful unfreeze.
     */
    @JvmStatic
    @JvmOverloads
    fun unFreezeMember(callback: UnFreezeMemberDialog.UnFreezeCallback? = null) {
        val activity = AppManager.getAppManager().currentActivity() ?: return
        val endTime = UserManager.getInstance().personalInfo?.userMember?.getFrozenEndTime()
        XPopup.Builder(activity)
            .isDestroyOnDismiss(true)
            .asCustom(UnFreezeMemberDialog(activity, endTime, callback))
            .show()
    }

    /**
     * A frozen member goes to unfreezing, anyone else to buying a membership.
     */
    @JvmStatic
    fun gotoMember() {
        if (isFrozen()) {
            unFreezeMember()
        } else {
            val activity = AppManager.getAppManager().currentActivity() ?: return
            MemberBuyHelper.memberBuy(activity, null)
        }
    }

    @JvmStatic
    fun getMemberTxtTip(): String = text(R.string.un_freeze_member_unlock, R.string.btn_buy_member_unlock)

    @JvmStatic
    fun getPracticingMemberTxtTip(): String =
        text(R.string.practicing_un_freeze_member, R.string.practicing_need_buy_member)

    @JvmStatic
    fun getMemberTxtCardBtnTip(): String = text(R.string.un_freeze_member_now, R.string.unlock_the_member_btn)

    @JvmStatic
    val measureTxtTip: String
        get() = getMemberTxtTip()

    @JvmStatic
    fun frozenMemberTxt(): String = AppContext.getContext().getString(R.string.frozen_member)
}
