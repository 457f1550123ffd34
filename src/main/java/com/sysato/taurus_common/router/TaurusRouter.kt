package com.sysato.taurus_common.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.alibaba.fastjson.JSON
import com.sysato.taurus.ui.SplashActivity
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.R
import com.sysato.taurus_common.datasource.entity.OnboardingInfo
import com.sysato.taurus_common.websupport.H5Utils
import com.sysato.urlcommand.command.UrlCommand
import com.tencent.mmkv.MMKV
import unnamed.AppContext
import unnamed.AppManager
import unnamed.Analytics
import unnamed.CommonDialog
import unnamed.CourseControllerLocator
import unnamed.CourseRedirectHelper
import unnamed.DialogMenuProvider
import unnamed.EventBus
import unnamed.MineTabRedDotStore
import unnamed.ObjectUtils
import unnamed.RouterInitializer
import unnamed.RouterManager
import unnamed.RouterUrls
import unnamed.StringUtils2
import unnamed.TopActivityHelper
import unnamed.LogoutHelper
import unnamed.WebUrlChecker

@Suppress("unused")
class TaurusRouter {

    companion object {

        /**
         * The branch order matters. A live course-detail URL is redirected even if it also
         * contains "mini_app". An http URL containing "mini_app" gets the dialog and the action
         * instead of H5Utils. The red-dot clearing runs before any branch, whichever one is taken.
         */
        private fun analysisRoute(
            context: Context,
            url: String?,
            action: (Context, String?) -> Unit
        ) {
            if (url?.startsWith("sysato://flutter/medal_wall") == true) {
                // Each flag is reset only when its key already exists, and only the tab flag also
                // posts the hide event.
                if (MineTabRedDotStore.hasIsShowMineEntranceRedDot()) {
                    MineTabRedDotStore.setIsShowMineEntranceRedDot(false
                    )
                }

                if (MineTabRedDotStore.hasIsShowMineTabRedDotKey()) {
                    MineTabRedDotStore.setIsShowMineTabRedDot(false)
                    EventBus.get("mine_tab_medal_red_dot_hide").post(null)
                }
            }

            if (url?.startsWith("sysato://page/course_detail") == true && url.contains("contentType=live")) {
                CourseRedirectHelper.redirectCourseContentId(url)
            } else if (isMiniApp(url)) {
                // The dialog is attached to the current top activity, not to the passed context.
                // The action runs only on the positive button, with the original context and URL.
                CommonDialog.CommonDialogBuilder(AppManager.getAppManager().currentActivity())
                    .setTitle(R.string.common_tips)
                    .setContent(R.string.content_jump_to_miniapp)
                    .setNegativeButton(R.string.cancel)
                    .setPositiveButton(R.string.ensure, object : DialogMenuProvider.OnMenuClickListener {
                        override fun onClick(dialog: CommonDialog) {
                            action(context, url)
                        }
                    })
                    .show()
            } else if (isHttp(url)) {
                // Web URLs skip the action entirely, so openForResult's requestCode is not used
                // and no router analytics event is logged for them.
                url?.let { H5Utils.startUrl(context, it, null) }
            } else {
                action(context, url)
            }
        }

        private fun processOpen(context: Context, url: String?) {
            Analytics.buriedPointV2("taurus_router", "taurus_router_open")
            // Only the Failure status logs the failed event, with a null URL recorded as an empty
            // string, and shows the toast. Every other status is silent.
            RouterInitializer.open(context, url) { commandStatus ->
                if (commandStatus === UrlCommand.CommandStatus.Failure) {
                    Analytics.buriedPointV2("taurus_router", "taurus_router_open_failed") {
                        it["url"] = url ?: ""
                    }
                    ToastUtils.showToast(R.string.comment_router_fail_msg)
                }
            }
        }

        /**
         * 唤醒应用
         * 如果已有Activity,就把当前页面置顶,如果没有,则打开启动页
         */
        fun awakeApp(url: String? = null, context: Context? = null) {
            // A non-empty activity stack means a UI already exists, so the current activity is
            // brought to the top instead of launching the splash page.
            if (AppManager.getAppManager().activityStack.isNullOrEmpty().not()) {
                TopActivityHelper.setTopActivity(AppManager.getAppManager().currentActivity())
            } else {
                //启动页
                try {
                    // The URL is stored in RouterUrls only when the user is logged in and
                    // onboarding is not pending; otherwise it is not stored here.
                    if (LogoutHelper.isUserLogin() && !existOnBoarding()) {
                        RouterUrls.setUrl(url)
                    }

                    context?.let {
                        val intent = Intent(it, SplashActivity::class.java)

                        // NEW_TASK is set because the context may not be an Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(intent)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * onBoarding数据存在且不完整时返回true
         */
        fun existOnBoarding(): Boolean {
            // Returns false when the key is missing or empty. A JSON parse exception propagates to
            // the caller, and awakeApp catches it.
            val value = MMKV.defaultMMKV().decodeString("OnboardingInfo")
            if (value.isNullOrEmpty()) return false
            val onboardingInfo = JSON.parseObject(value, OnboardingInfo::class.java)

            // True only when the parsed object is non-null and complete() returns false.
            return !(onboardingInfo == null || onboardingInfo.complete())
        }

        /**
         * True only when the main activity, resolved by its route path, is in AppManager's records
         * and the user is logged in.
         */
        fun loginWithMainActivity(): Boolean {
            val activityMain =
                AppManager.getAppManager().getActivity(RouterManager.getClassByRouterPath("/taurusMain/MainActivity"))
            return ObjectUtils.isNotNull(activityMain) && LogoutHelper.isUserLogin()
        }


        /**
         * This is a plain substring test, so "mini_app" anywhere in the URL, including the query,
         * counts.
         */
        private fun isMiniApp(url: String?): Boolean {
            return url?.contains("mini_app") == true
        }

        private fun isHttp(url: String?): Boolean {
            return WebUrlChecker.checkWebUrl(url)
        }

        fun open(context: Context, url: String?) {
            analysisRoute(context, url) { ctx, routeUrl -> processOpen(ctx, routeUrl) }
        }

        /**
         * Same failure handling as processOpen, but it routes through openForResult with the
         * captured activity and requestCode.
         */
        fun openForResult(activity: Activity, url: String?, requestCode: Int) {
            analysisRoute(activity, url) { _, routeUrl ->
                Analytics.buriedPointV2("taurus_router", "taurus_router_open")
                RouterInitializer.openForResult(activity, routeUrl, requestCode) { commandStatus ->
                    if (commandStatus === UrlCommand.CommandStatus.Failure) {
                        Analytics.buriedPointV2("taurus_router", "taurus_router_open_failed") {
                            it["url"] = routeUrl ?: ""
                        }
                        ToastUtils.showToast(R.string.comment_router_fail_msg)
                    }
                }
            }
        }

        /**
         * When defaultAthlete is true, the URL also gets defaultTab=PERFORMANCE.
         */
        fun goPersonalHomePage(activity: Activity, accountId: String, defaultAthlete: Boolean) {
            if (defaultAthlete) {
                open(activity, "sysato://flutter/normal_user?accountId=$accountId&defaultTab=PERFORMANCE")
            } else {
                open(activity, "sysato://flutter/normal_user?accountId=$accountId")
            }
        }


        /**
         * 打开燃脂复盘页
         */
        fun jumpBurningResult(weekName: String? = null) {
            // Opens with the application context. A null weekName is interpolated as the text
            // "null", giving roomId=null.
            val url = "sysato://flutter/burning_result?roomId=$weekName"
            open(AppContext.getContext(), url)
        }

        /**
         * 打开节奏复盘页
         */
        fun jumpRhythmResult(roomId: String? = null) {
            val url = "sysato://flutter/rhythm_result?roomId=$roomId"
            open(AppContext.getContext(), url)
        }

        /**
         * A null planId likewise becomes "planId=null" in the URL.
         */
        fun editorPlanInfo(context: Context, planId: Long?) {
            val url = "sysato://flutter/custom_plan_info_editor?planId=$planId"
            open(context, url)
        }

        /**
         * 跳转到“智能计划”
         *
         * @param date 计划日期，为null时不带日期
         */
        fun jumpSmartPlan(date: String? = null) {
            // A null date gives the bare smart_plan URL with no query.
            val url = date?.let { "sysato://flutter/smart_plan?date=$it" }
                ?: "sysato://flutter/smart_plan"
            open(AppContext.getContext(), url)
        }

        /**
         * 去开直播游戏战绩页
         *
         * @param context  activity
         * @param contentId 房间id
         * @param picUrl   封面url
         * @param title    标题
         * @param recordId 战绩id
         */
        fun startGameResult(
            context: Context, contentId: Long?, picUrl: String?, title: String?, recordId: String?
        ) {
            // The values are interpolated without encoding, and a null one appears as "null".
            var intro = "sysato://flutter/game_result?contentId=$contentId&picUrl=$picUrl&title=$title"
            // recordId is appended only when it is non-empty and parses to a positive long. For
            // example, "12" is appended and "0" is not, while a non-numeric string makes toLong
            // throw.
            if (!StringUtils2.isEmpty(recordId) && recordId?.toLong()!! > 0) {
                intro = "$intro&recordId=$recordId"
            }
            open(context, intro)
        }

        /**
         * 上课页仍存在时,带停止标记重新打开上课页并拦截路由
         */
        fun interceptRoute(): Boolean {
            // Returns true only when the current course controller class has a recorded activity
            // that is neither destroyed nor finishing.
            val realTimePlayCacheHelper = CourseControllerLocator.currentController()
            realTimePlayCacheHelper?.let { cls ->
                val activity: Activity? = AppManager.getAppManager().getActivity(cls)
                activity?.let {
                    if (!it.isDestroyed && !it.isFinishing) {
                        val intent = Intent(AppContext.getContext(), cls)
                        // The extra carries the string resource id itself, an Int, not the
                        // resolved text.
                        intent.putExtra("keyTag", R.string.play_course_stop)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        AppContext.getContext().startActivity(intent)
                        return true
                    }
                    return false
                }
                return false
            }
            return false
        }
    }
}
