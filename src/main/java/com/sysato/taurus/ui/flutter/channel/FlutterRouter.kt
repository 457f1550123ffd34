/*
 * Handles routing calls from Flutter. It closes a page by unique id, registers route names, stores
 * default route arguments, and shows the voice-helper bottom sheet. That sheet loads a configured
 * web page. Tapping its right-hand title opens a second sheet for the voice guide service. Both
 * sheets are built for the activity AppManager reports as current and are offset 100 dp down. Each
 * sheet gets its own XPopupCallback, which hands the back key to the sheet itself.
 */
package com.sysato.taurus.ui.flutter.channel

import com.sysato.module.flutter.FlutterModule
import com.sysato.taurus.R
import com.sysato.taurus.ui.course.dialog.CommonBottomWebPopupView
import unnamed.AppConfigHolder
import unnamed.AppManager
import unnamed.DensityUtils
import unnamed.BridgeMethod as EventSubscribe
import unnamed.FlutterManager
import unnamed.BridgeName as Label
import com.lxj.xpopup.XPopup
import unnamed.RouteRequest
import unnamed.RouterRegistry
import unnamed.SafeClickListener2

@Label("FlutterRouter")
class FlutterRouter {

    @EventSubscribe("closePage")
    fun closePage(pageUniqueId: String) {
        val plugin = FlutterManager.instance().plugin
        val request = RouteRequest.Builder()
        request.setUniqueId(pageUniqueId)
        // Both callbacks are empty, so a page that fails to close produces no signal.
        plugin.popRoute(
            request,
            object : RouteRequest.Callback<Void> {
                override fun success(v: Void?) {
                }

                override fun error(throwable: Throwable) {
                }
            }
        )
    }

    @EventSubscribe("setRouteList")
    fun syncRouters(routers: List<String>) {
        RouterRegistry.registerRouters(routers)
    }

    @EventSubscribe("showVoiceHelper", mainThread = true)
    fun showVoiHelper(source: String) {

        val voiceGuideIntroduce = AppConfigHolder.instance.env.voiceGuideIntroduce
        val banner: Int? = R.mipmap.flutter_tab_banner
        val title: Int? = R.string.live_room_no_head
        val titleRight = R.string.common_report
        val titleColor: Int? = R.color.white
        // Arguments are, in order: page URL, right-title string, banner, title, title colour and
        // host activity.
        val popupView = CommonBottomWebPopupView( voiceGuideIntroduce, titleRight, banner, title, titleColor, AppManager.getAppManager().currentActivity())
        popupView.setTitleRightClickListenner(SafeClickListener2 {
            jumpToVoiceGuideServicePage(source)
        })
        // With destroy-on-dismiss, every call builds and shows a fresh view rather than reusing
        // one.
        XPopup.Builder(AppManager.getAppManager().currentActivity())
            .setPopupCallback(VoiceHelperPopupListener(popupView))
            .offsetY(DensityUtils.dp2px(AppManager.getAppManager().currentActivity(), 100))
            .isDestroyOnDismiss(true)
            .asCustom(popupView).show()

    }

    private fun jumpToVoiceGuideServicePage(routers: String) {
        val voiceGuideService = AppConfigHolder.instance.env.voiceGuideService
        val banner: Int? = R.mipmap.flutter_tab_banner
        val titleRight = R.string.voice_guide_service_title
        // Title and title colour are null here, so this sheet shows only the banner and right-hand
        // title.
        val popupView = CommonBottomWebPopupView( voiceGuideService, titleRight, banner, null, null, AppManager.getAppManager().currentActivity())
        XPopup.Builder(AppManager.getAppManager().currentActivity())
            .setPopupCallback(VoiceGuideServicePopupListener(popupView))
            .offsetY(DensityUtils.dp2px(AppManager.getAppManager().currentActivity(), 100))
            .isDestroyOnDismiss(true)
            .asCustom(popupView).show()
    }


    @EventSubscribe("setDefaultArguments")
    fun setDefaultArguments(map:Map<String,Map<String, String>>){
        // Passes the nested string map through to FlutterModule unchanged.
        FlutterModule.setRouterDefaultArguments(map)
    }



}
