/*
 * Groups methods that are registered under the bridge name FlutterCommunity, each exposed by its
 * BridgeMethod value. The methods launch a WeChat mini program, post a plan feedback event, store
 * the last shown dynamic ID and open the dynamic input screen. They also prefetch a hook dialog
 * for a page name. Each call acts on app singletons such as AppManager, RouterFacade and
 * LocalSettings, and the bridge keeps no state of its own.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import com.sysato.taurus.ui.dynamic.FlutterDynamicInputActivity
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.base.wndialog.DialogHook
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory

@BridgeName("FlutterCommunity")
class FlutterCommunityBridge
{
    @BridgeMethod(value = "openWechatGroup")
    fun openWechatGroup(dynamicId: String)
    {
        var api = WXAPIFactory.createWXAPI(AppContext.getContext(), "YOUR_WECHAT_APP_ID", false)
        val req = WXLaunchMiniProgram.Req()
        req.userName = "YOUR_MINI_PROGRAM_ID" //填小程序原始id
        req.path = "pages/welcome/index"

        // Development channels request mini program type 2 (preview) and all others request type 0
        // (release), following the WeChat SDK constants.
        req.miniprogramType =
            if (ChannelConfig.forDev()) 2 else 0

        api.sendReq(req)
    }

    @BridgeMethod(value = "planFeedbackPublished")
    fun planFeedbackPublished()
    {
        // Posts a null payload on the named router event, so listeners learn only that feedback
        // was published.
        RouterFacade.get("event_plan_feedback_published").post(null)
    }

    @BridgeMethod("saveLastShowDynamicID")
    fun saveLastShowDynamicID(dynamicId: String)
    {
        LocalSettings.saveLastShowDynamicID(dynamicId)
    }

    @BridgeMethod(value = "showInputDialog", mainThread = true)
    fun showInputDialog()
    {
        // Starts the input activity from whatever activity AppManager reports as current at call
        // time.
        val activity = AppManager.getAppManager().currentActivity()
        FlutterDynamicInputActivity.startActivity(activity)
    }

    @BridgeMethod("triggerHookDialog")
    fun triggerHookDialog(pageName: String, extra: String?)
    {
        val activity = AppManager.getAppManager().currentActivity()
        // Only BaseActivity hosts supply their lifecycleScope. Any other activity, or none, makes
        // preGetDialog receive a null scope.
        if (activity is BaseActivity<*, *>)
        {
            DialogHook.preGetDialog(activity.lifecycleScope, pageName, extra)
        }
        else
        {
            DialogHook.preGetDialog(null, pageName, extra)
        }
    }

}
