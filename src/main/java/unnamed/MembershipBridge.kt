/*
 * Bridge method run on the main thread. It reads pageName and scene from the optional parameter
 * map and passes both, with the current activity, to MemberBuyHelper.memberBuy.
 */
package unnamed

import android.app.Activity

@BridgeName("MembershipApi")
class MembershipBridge {

    companion object {
    }

    @BridgeMethod(mainThread = true, value = "displayMemberBuyDialog")
    fun displayMemberBuyDialog(param: Map<String, *>?) {
        val pageName = param?.get("pageName")?.toString()
        val scene = param?.get("scene")?.toString()
        val activity: Activity = AppManager.getAppManager().currentActivity()
        // A missing scene is passed as an empty string, while pageName can stay null.
        MemberBuyHelper.memberBuy(activity, pageName, scene ?: "")
    }
}
