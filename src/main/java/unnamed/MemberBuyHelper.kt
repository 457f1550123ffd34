/*
 * Opens the member purchase flow. A frozen mini user is sent to unfreezing instead. Otherwise, a
 * stored redemption popup that parses and is due takes precedence over the regular buy dialog.
 */
package unnamed

import android.content.Context
import com.sysato.taurus_common.datasource.entity.MemberPopup
import com.sysato.taurus_common.dialog.member.MemberBuyDialog
import com.sysato.taurus_common.dialog.member.MemberRedemptionDialog

class MemberBuyHelper
{
    companion object
    {
        fun memberBuy(mContext:Context, scene:String?, from:String = "")
        {
            val mini = UserInfoManager.getInstance().getPersonalInfo().isMini()
            // Returns early, so no dialog is shown for a frozen mini member.
            if (mini && UserInfoManager.getInstance().getPersonalInfo().isFrozenMember())
            {
                UnFreezeHelper.unFreezeMember()
                return
            }
            var popup:MemberPopup? = null
            try
            {
                // A parse failure is printed and leaves popup null, which falls through to the buy
                // dialog.
                popup = GsonHolder.getParser().fromJson(LocalSettings.getMemberRedemption(), MemberPopup::class.java)
            }
            catch (e:Exception)
            {
                e.printStackTrace()
            }
            if (popup != null && popup.needPopu())
            {
                MemberRedemptionDialog(mContext, popup).show()
            }
            else
            {
                MemberBuyDialog(mContext, scene, from).show()
            }
        }
    }
}
