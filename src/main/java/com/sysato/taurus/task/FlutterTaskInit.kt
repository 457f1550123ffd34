/*
 * A background task that hands Flutter its native bridge objects and the host-side callbacks it
 * needs. run builds the handler list and a route-to-redirector map. It passes them to
 * FlutterModule.initialization with a current-activity provider and a fallback that opens routes
 * through TaurusRouter. Then it registers a page lifecycle reporter and an activity result
 * forwarder, in that order.
 */
package com.sysato.taurus.task

import android.app.Application
import android.content.Intent
import com.sysato.module.flutter.FlutterModule
import com.sysato.taurus.ui.flutter.bridge.LiveApi
import com.sysato.taurus.ui.flutter.channel.FlutterDeviceManager
import com.sysato.taurus.ui.flutter.channel.FlutterRouter
import com.sysato.taurus_common.router.TaurusRouter
import unnamed.ActivityResultListener
import unnamed.AppManager
import unnamed.BackgroundTask
import unnamed.FlutterCommunityBridge
import unnamed.FlutterScaleHandler
import unnamed.DeviceConnectHelper
import unnamed.FlutterAppInfo
import unnamed.FlutterDataSyncManager
import unnamed.FlutterDownloadBridge
import unnamed.FlutterHealthBridge
import unnamed.FlutterLogReporter
import unnamed.FlutterMediaBridge
import unnamed.FlutterNavigationBridge
import unnamed.FlutterNetworkBridge
import unnamed.FlutterPageTrackBridge
import unnamed.FlutterShareHandler
import unnamed.FlutterStorageBridge
import unnamed.FlutterSystemBridge
import unnamed.FlutterUserBridge
import unnamed.CalendarBridge
import unnamed.MembershipBridge
import unnamed.OfficialGroupFitnessBridge
import unnamed.WorkoutPlayerBridge
import unnamed.JoinRoomBridge
import unnamed.PreviewPlayModule
import unnamed.PageLifecycleListener
import unnamed.PermissionDialogHelper
import unnamed.PlanBridge
import unnamed.StadiumFlutterRedirector

class FlutterTaskInit(private val application: Application) : BackgroundTask() {

    /**
     * Passes each activity result that FlutterModule reports straight to the DeviceConnectHelper
     * singleton, with request code, result code and data unchanged.
     */
    class ActivityResultForwarder : ActivityResultListener {
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            DeviceConnectHelper.getInstance().onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun run() {
        // The list is typed Any, so these bridges share no common type here and FlutterModule
        // receives them as plain objects in the order they are added.
        val appInfo = mutableListOf<Any>().apply {
            add(FlutterUserBridge())
            add(FlutterAppInfo())
            add(FlutterStorageBridge())
            add(FlutterShareHandler())
            add(FlutterDeviceManager())
            add(FlutterSystemBridge())
            // 日志打印
            add(FlutterLogReporter())
            // 路由
            add(FlutterRouter())
            add(FlutterDataSyncManager())
            // 媒体库
            add(FlutterMediaBridge())
            add(FlutterNetworkBridge())
            // navigation
            add(FlutterNavigationBridge())
            // plan
            add(PlanBridge())
            /**
             * 直播相关
             */
            add(LiveApi())
            add(OfficialGroupFitnessBridge())
            add(WorkoutPlayerBridge())
            add(JoinRoomBridge())
            add(PreviewPlayModule())
            // calendar
            add(CalendarBridge())
            // membership
            add(MembershipBridge())
            add(FlutterHealthBridge())
            // 下载器
            add(FlutterDownloadBridge())
            // 权限提示
            add(PermissionDialogHelper())
            add(FlutterPageTrackBridge())
            add(FlutterCommunityBridge())
            add(FlutterScaleHandler())
        }
        // Maps a route key to a redirector object, and only "playground_detail" is registered.
        val flutterRedirectors = mutableMapOf("playground_detail" to StadiumFlutterRedirector())
        // The current activity is passed as a function reference, so it is looked up each time
        // FlutterModule calls it, not fixed at startup.
        FlutterModule.initialization(
            application,
            appInfo,
            AppManager.getAppManager()::currentActivity,
            flutterRedirectors
        ) { route, onNotFoundPath, intent, requestCode ->
            if (requestCode != null) {
                // A non-null request code opens the route for a result with that code. Otherwise
                // the route is opened plainly; both cases use whatever activity is current at that
                // moment.
                TaurusRouter.openForResult(
                    AppManager.getAppManager().currentActivity(),
                    route,
                    requestCode
                )
            } else {
                TaurusRouter.open(AppManager.getAppManager().currentActivity(), route)
            }
        }
        FlutterModule.setPageLogReporter(PageLifecycleListener())
        FlutterModule.addActivityResultListener(ActivityResultForwarder())
    }
}
