/*
 * Hosts the main tab screen. initData connects the bottom navigation through NavigationFactory,
 * and every later tab switch goes through setCurrentTab, whether it comes from an intent, a router
 * event or a tip click. Network callbacks and router observers drive the mine-tab red dot, the
 * bottom tip, the weekly report popup and the AI coach banner. A connection observer forwards each
 * status and checks the body-control tip on the first CONNECTED status. The event listeners, the
 * connection observer and the wifi receiver registered here are released in onDestroy.
 */
package com.sysato.taurus.ui.main.home

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Resources
import android.os.Bundle
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysato.taurus.R
import com.sysato.taurus.ui.bpk.beginner.BpkBackgroundService
import com.sysato.taurus.ui.main.home.fragment.HomeFragment
import com.sysato.taurus.ui.main.home.model.MainModel
import com.sysato.taurus.ui.main.home.tab.NavigationFactory
import com.sysato.taurus.ui.main.utils.HomeGuideViewHelper
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.datasource.CommonRepository
import com.sysato.taurus_common.datasource.data.DeviceReconnectionHelper
import com.sysato.taurus_common.datasource.entity.AppUpdateInfo
import com.sysato.taurus_common.datasource.entity.DeviceListInfo
import com.sysato.taurus_common.datasource.entity.MainPageBottomTipData
import com.sysato.taurus_common.datasource.entity.MemberPopup
import com.sysato.taurus_common.datasource.entity.PersonalInfo
import com.sysato.taurus_common.dialog.BodyControlDialog
import com.sysato.taurus_common.dialog.DialogType
import com.sysato.taurus_common.dialog.member.MemberRedemptionDialog
import com.sysato.taurus.socket.ConnectStatus
import com.sysato.taurus_common.utils.AppSizeUtils
import com.sysato.taurus_common.widget.BottomTipView
import com.tencent.mmkv.MMKV
import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.AutoSizeCompat
import unnamed.ApiCallback
import unnamed.AppManager
import unnamed.ConnectStatusHolder
import unnamed.ConnectStatusObserver
import unnamed.CommonDialog
import unnamed.DeviceConnectHelper
import unnamed.DimensionUtils
import unnamed.EventListenerManager
import unnamed.FlutterBridgeCaller
import unnamed.FlutterNotifier
import unnamed.GlideImageLoader
import unnamed.HomeBinding
import unnamed.JsonParserHolder
import unnamed.UserSettingsStore
import unnamed.ListenerRemover
import unnamed.LocalSettings
import unnamed.LogReportBridge
import unnamed.HomeMetricLogger
import unnamed.MineGradeRedDotStore
import unnamed.MineTabRedDotStore
import unnamed.ObjectUtils
import unnamed.PageReporter
import unnamed.RouterFacade
import unnamed.RouterUrls
import unnamed.StatusBarUtils
import unnamed.StringUtils3
import unnamed.ThreadUtils3
import unnamed.PopupBuilder
import unnamed.UpdateDialog
import unnamed.UserConfigProvider
import unnamed.UserManager
import unnamed.VirgoUpdateHelper
import unnamed.VirgoUpdatePrefs
import unnamed.BuriedPointTracker
import unnamed.visible
import unnamed.gone
import unnamed.inVisible

@Route(path = "/taurusMain/MainActivity")
class MainActivity : BaseActivity<HomeBinding, MainModel>() {

    /**
     * Cleared on the first CONNECTED status, so virgoPrompts runs at most once per activity
     * instance.
     */
    private var isFirstConnect: Boolean = true

    /**
     * Time of the last back press that showed the exit toast; starting at 0 means the first press
     * only ever shows the toast.
     */
    private var mLastExitTime: Long = 0
    /**
     * Null until initData calls setupWithNavigation; every use goes through ?., so calls made
     * before that do nothing.
     */
    private var navigationFactory: NavigationFactory? = null
    /**
     * Set from the boolean keyTag extra in initData; it stays false when the intent or the extra
     * is absent.
     */
    var isOnBoarding = false
    /**
     * Removes the personal_trainer_chat_init listener added in onCreate; it is called in
     * onDestroy.
     */
    private var listenerRemover: ListenerRemover? = null
    /**
     * Removes the update_mine_data listener added in initLiveEventBus; it is called in onDestroy.
     */
    private var mineDataUpdateListener: ListenerRemover? = null

    /**
     * 监听wifi状态变化
     */
    private var mWifiReceiver: BroadcastReceiver? = null

    /**
     * 标识mine tab的小红点是处理了跨月
     */
    private var isHandleAcrossMonth = false

    companion object {

        /**
         * Two back presses closer together than this many milliseconds exit the app; see
         * onKeyDown.
         */
        private const val EXIT_TIME_GAP: Long = 2000
        /**
         * Values of the positionKey extra, which switchCurrenTab maps to tab indices.
         */
        private const val PAGE_TAG_HOME = "home"
        private const val PAGE_TAG_BPK = "bpk"
        private const val PAGE_TAG_COURSE = "courseFilter"
        private const val PAGE_TAG_COMMUNITY = "community"
        private const val PAGE_TAG_CALENDAR = "calendar"
        private const val PAGE_TAG_MINE = "mine"
        /**
         * POSITION_TAG names the string extra that selects a tab; POSITION is the saved-state key
         * for the current tab index.
         */
        private const val POSITION_TAG = "positionKey"
        private const val POSITION = "position"
        /**
         * Event names from EventListenerManager: the first hides the schedule frame, the second
         * refetches the mine-page data.
         */
        private const val FLUTTER_EVENT_KEY = "personal_trainer_chat_init"

        private const val FLUTTER_EVENT_MINE_DATA = "update_mine_data"
    }

    override fun initVariableId(): Int {
        return 81
    }

    /**
     * 判断会员是否可以体验免费弹窗
     */
    private fun checkMemberRedemption(){
        // Runs on every onResume with isShowToast and isShowDialog both false; the persisted show
        // flag limits MemberRedemptionDialog to a single appearance.
        CommonRepository.getMemberPopup(object : ApiCallback<MemberPopup>(){
            override fun onSuccess(result: MemberPopup?) {
                super.onSuccess(result)
                result?.let {
                    // The JSON is stored before needPopu is checked, so the cache is refreshed
                    // even when no popup follows.
                    LocalSettings.setMemberRedemption(
                        JsonParserHolder.getParser().toJson(it)
                    )
                    if(!it.needPopu()){
                        return
                    }else if(!LocalSettings.getShowMemberRedemption()){
                        MemberRedemptionDialog(this@MainActivity, it).show()
                        // Set right after show, so later resumes skip the dialog whatever the user
                        // does with it.
                        LocalSettings.setShowMemberRedemption(true)
                    }
                }
            }
            override fun isShowToast(): Boolean {
                return false
            }
            override fun isShowDialog(): Boolean {
                return false
            }
        })
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_main
    }

    /**
     * 请求tab小红点信息，后端返回有首页底部提示信息时，显示底部提示信息，
     * 当然如果后端返回周报小红点，显示小红点，当然这两个必须互斥
     */
    private fun getBottomTipData() {
        // Called once from initData. A community-tab tip, when present, suppresses the weekly
        // report path entirely, which keeps the bottom tip and the weekly hint mutually exclusive.
        CommonRepository.getBottomTipData(object : ApiCallback<List<MainPageBottomTipData>>() {
            override fun onSuccess(
                result: List<MainPageBottomTipData>?
            ) {
                super.onSuccess(result)
                // Both keys are reset first, so codes left from an earlier response never survive
                // this one.
                MMKV.defaultMMKV().encode("mine_tab_redhot_weekly_report_hint","")
                MMKV.defaultMMKV().encode("mine_tab_weekly_report_code","")
                var tipData :MainPageBottomTipData?=null
                result?.forEach {
                    // Keeps only the first item whose badge element code is the community tab
                    // code; later matches are ignored once tipData is set.
                    if (tipData==null&&it.badgeInfo!=null&&MainPageBottomTipData.COMMUNITYTAB==it.badgeInfo!!.appElementCode){
                        tipData=it
                    }
                }
                // The tip is shown only while HomeFragment is current; a community tip found on
                // another tab is dropped but still blocks the weekly report below.
                if (tipData!=null && navigationFactory?.currentFragment!=null && navigationFactory?.currentFragment is HomeFragment){
                    showBottomTip(tipData!!)
                }

                // Reached only without a community tip. Each item with the weekly report business
                // code can show the popup and the dot; with several such items, the last one's
                // codes remain in MMKV.
                if (tipData==null){
                    result?.forEach{
                        if (MainPageBottomTipData.TRAINING_WEEKLY_REPORT == it.businessCode) {
                            it.resources?.let{ resources ->
                                if (!StringUtils3.isEmpty(resources.hintText)){
                                    // The code is saved only when the hint text is non-empty; the
                                    // popup then anchors to the fifth bottom tab.
                                    MMKV.defaultMMKV().encode("mine_tab_weekly_report_code",it.badgeInfo?.appElementCode)
                                    showWeeklyReport(resources.hintText)
                                }
                            }
                            it.badgeInfo?.let { badgeInfo ->
                                if("RED_DOT" == badgeInfo.badgeType){
                                    binding.ivMineNotify.visible()
                                    MMKV.defaultMMKV().encode("mine_tab_redhot_weekly_report_hint",badgeInfo.appElementCode)
                                }
                            }
                        }
                    }
                }
            }

            override fun isShowToast(): Boolean {
                return false
            }
        })
    }

    private fun initAiCoachBanner(){
        // Loads the coach URL from the view model into ivAiCoach as a circle. Called from
        // onCreate, and again whenever ai_coach_push posts true.
        viewModel.initAiCoachBanner { coachUrl: String? ->
            GlideImageLoader.loadCircle(
                binding.ivAiCoach,
                coachUrl,
                R.mipmap.bpk_tabbar_icon_temp,
                R.mipmap.bpk_tabbar_icon_temp
            )
        }
    }

    /**
     * 获取CPU架构，打印日志并埋点上报
     */
    private fun logMobileCPU(){
        // os.arch is a standard JVM property and may be null; the same value goes to the log and
        // to the tab_main trigger point.
        val cpuArch = System.getProperty("os.arch")
        LogReportBridge.log("cpuArch: $cpuArch")
        BuriedPointTracker.buriedPoint("tab_main","trigger"){
            it.put("cpuArch",cpuArch)
        }
    }

    private fun requestDeviceManager() {
        // Runs only when the boolean KeyExtras extra is true (onCreate or onNewIntent); it passes
        // AppManager's current activity, not necessarily this one.
        DeviceConnectHelper.getInstance()
            .startDeviceManager(AppManager.getAppManager().currentActivity(), false)
    }

    /**
     * 查询未读消息
     */
    private fun requestUnReadMsg() {
        // MessageCountCallback posts mine_tab_grade_red_dot true when the unread counts sum above
        // zero, and the observer in initLiveEventBus then shows the mine-tab dot.
        CommonRepository.getUnReadMsg(MessageCountCallback())
    }


    /**
     * 当前显示的fragment处理
     */
    fun setCurrentTab(position: Int, needPath: Boolean = false) {
        // Does nothing before initData creates navigationFactory; needPath is passed straight to
        // setCurrentTag.
        navigationFactory?.setCurrentTag(position, needPath)
    }
    /**
     * Holds the most recent tip view; it is also handed to navigationFactory and cleared in
     * onDestroy.
     */
    private var bottomTipView: BottomTipView? = null

    private fun showBottomTip(data:MainPageBottomTipData){
        bottomTipView= BottomTipView(this)
        // Added to the window content frame so it overlays the tabs; a click selects index 2,
        // which pageName maps to tab_course.
        findViewById<ViewGroup>(android.R.id.content)?.let {
            bottomTipView?.initView(data,it)
            bottomTipView?.setMOnClickTipListener(object : BottomTipView.OnClickTipListener{
                override fun onClick() {
                    setCurrentTab(2)
                }
            })
            navigationFactory?.bottomTipView = bottomTipView
        }

    }
    private var mUpdateDialog: UpdateDialog? = null
    private fun showUpdateDialog(info: AppUpdateInfo?) {

        // 防止弹窗重复弹起
        if (mUpdateDialog?.isShowing == true) {
            if (mUpdateDialog?.isUpdateInfoEquals(info) == true) {
                return
            }
            mUpdateDialog?.dismiss()
        }
        if (ObjectUtils.isNull(this)) {
            return
        }
        mUpdateDialog = UpdateDialog(this, info)
        mUpdateDialog?.let {
            it.create()
            it.show()
        }

    }
    override fun initData() {
        super.initData()
        // 启动时自动检查更新
        VirgoUpdateHelper.setAutoCheckUpdate(true)
        // Stays false when the intent is null.
        isOnBoarding = intent?.getBooleanExtra("keyTag", false) ?: false
        //监听wifi变化
        registerReceiver()

        // Removed in onDestroy; its first CONNECTED status triggers virgoPrompts.
        ConnectStatusHolder.getInstance().addObserver(connectObserver)
        // Must come before switchCurrenTab and the tab-position observer, because setCurrentTab
        // does nothing while navigationFactory is null.
        navigationFactory = NavigationFactory.setupWithNavigation(supportFragmentManager, binding.bottomNavigation)
        // Any code can switch tabs by posting an index to change_main_tab_position.
        RouterFacade.get("change_main_tab_position", Int::class.java).observe(this) {
            setCurrentTab(it)
        }
        // Applies a positionKey extra from the launching intent; onNewIntent does the same for
        // later intents.
        switchCurrenTab(intent)
        FlutterNotifier.notifyFlutter()
        binding.blurView.setBlurredView(binding.blurTarget)
        viewModel.requestImageAnalyseDialog(this)
        viewModel.getNeedAgree(this)
        // Requested only here, so the bottom tip and the weekly report state are set once per
        // activity creation.
        getBottomTipData()
        AppSizeUtils.init(this)
    }

    override fun initLiveEventBus() {
        super.initLiveEventBus()
        RouterFacade.get("ai_coach_push", Boolean::class.java).observe(this) {
            // True reloads the banner. False hides the schedule frame and stores the banner's
            // latest unread chat id, which may be null when no banner was loaded.
            if (it) {
                initAiCoachBanner()
            } else {
                binding.flSchedule.inVisible()
                LocalSettings.setAiCoachUnreadChatId(viewModel.mAiCoachBanner?.latestUnreadChaId)
            }
        }


        // Both hide events clear the same single dot, so either one hides a dot that was shown for
        // any reason.
        RouterFacade.get("mine_tab_medal_red_dot_hide").observe(this) {
            binding.ivMineNotify.gone()
        }
        RouterFacade.get("mine_tab_grade_red_dot_hide").observe(this) {
            binding.ivMineNotify.gone()
        }
        RouterFacade.get("mine_tab_grade_red_dot", Boolean::class.java).observe(this) {
            if (it) {
                binding.ivMineNotify.visible()
            } else {
                binding.ivMineNotify.gone()
            }
        }

        // The mine-tab dot shows when the store already flags it and the user has a new medal to
        // claim.
        RouterFacade.get("personal_info_status", PersonalInfo::class.java).observe(this) { personalInfo: PersonalInfo ->

            // 根据用户的等级和勋章状态来判断需不需要展示小红点
            val showRedDot = MineTabRedDotStore.getIsShowMineTabRedDot()     //当前有没有红点
            // Example: totalRcvCount 3 and newRcvCount 1 give true; newRcvCount 0 or a missing
            // medalStatisticDTO give false.
            val rcv =
                personalInfo.medalStatisticDTO?.run {
                    //有无新勋章领取
                    totalRcvCount > 0 && newRcvCount > 0
                } ?: false

            // This branch only turns the dot on; hiding is left to the hide events.
            if (showRedDot && rcv) {
                MineTabRedDotStore.setIsShowMineTabRedDot(true)
                MineTabRedDotStore.setIsShowMineEntranceRedDot(true)
                binding.ivMineNotify.visible()
            }

            // 处理跨等级小红点
            personalInfo.let { info ->
                MineGradeRedDotStore.handleGradeChange(info.userLevel)

                // A grade change recorded by the store can show the dot even when the medal check
                // fails.
                if (MineGradeRedDotStore.mineIsShow) {
                    binding.ivMineNotify.visible()
                }
            }
            // 处理跨月
            if (!isHandleAcrossMonth) {
                MineGradeRedDotStore.handleAcrossMonth()
                isHandleAcrossMonth = true
            }
        }
        // The event name is checked again before getMyUserPageInfo refetches; the listener is
        // removed in onDestroy.
        mineDataUpdateListener = EventListenerManager.instance()
            .addEventListener(FLUTTER_EVENT_MINE_DATA) { event, _ ->
                if (FLUTTER_EVENT_MINE_DATA == event) {
                    viewModel.getMyUserPageInfo()
                }
            }
    }

    private val connectObserver =
        ConnectStatusObserver { status ->
            RouterFacade.get("virgo_connect_status").post(status)
            // Every status is forwarded to virgo_connect_status; only the first status identical
            // to CONNECTED leads to virgoPrompts.
            if (status === ConnectStatus.CONNECTED) {
                if (isFirstConnect) {
                    isFirstConnect = false
                    virgoPrompts()
                }
            }
        }

    /**
     * 连接设备后的体感控制提示
     */
    private fun virgoPrompts() {
        // The tip needs a current activity, a connected device, both the system switch and the
        // device launcher flag on, and key_body_control_tips still false.
        if (AppManager.getAppManager().currentActivity() != null) {
            val connectedDevice: DeviceListInfo? =
                DeviceConnectHelper.getInstance().getConnectedDevice()
            if (connectedDevice == null) {
                return
            }
            if (UserConfigProvider.userConfig.systemBodyControlSwitch
                && connectedDevice.isEnableLauncher()
            ) {
                if (!LocalSettings.getBooleanValue(
                        "key_body_control_tips"
                    )
                ) {
                    // With all three voice and body control settings on, a single-button dialog is
                    // shown whose OK sets the flag; otherwise BodyControlDialog is created, and
                    // that path does not set the flag here.
                    if (UserSettingsStore.getInstance().getPriVoiceControl() && UserSettingsStore.getInstance().getBodyControl() && UserSettingsStore.getInstance()
                            .getBodyControlInCourse()
                    ) {
                        CommonDialog.CommonDialogBuilder(this)
                            .setDialogType(DialogType.TAURUS_SINGLE_DIALOG)
                            .setTitle(R.string.virgo_body_control_title)
                            .setContent(R.string.virgo_body_control_content)
                            .setPositiveButton(
                                R.string.tw_ok,
                                BodyControlTipConfirmListener()
                            )
                            .show()
                    } else {
                        BodyControlDialog.create(this)
                    }
                }
            }
        }
    }

    override fun initMetricLogger() {
        // 重置metric上报的loggers
        HomeMetricLogger.resetLoggers()
        HomeMetricLogger.initParams("h_m_l")
    }

    override fun initStatusBarColor() {
        StatusBarUtils.setTranslucentForImageViewInFragment(
            this,
            0,
            null
        )
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Every update info emitted, including those requested in onResume, passes through the
        // duplicate check in showUpdateDialog.
        viewModel.updateEvent.observe(this) { info -> showUpdateDialog(info) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val accountId = UserManager.getInstance().getPersonalInfo()?.accountId
        val keyExtra = intent.getBooleanExtra("KeyExtras", false)
        // With a cached account id, across-month handling runs now, and the flag stops the
        // personal_info_status observer from repeating it.
        if (accountId != null) {
            //初始化小红点展示策略
            MineGradeRedDotStore.handleAcrossMonth()
            isHandleAcrossMonth = true
        }
        //按需打开路由
        RouterUrls.openRouteIfNeed()

        // KeyExtras is read as a boolean here, unlike the string KeyExtrasData read in
        // switchCurrenTab.
        if (keyExtra) {
            requestDeviceManager()
        }
        viewModel.getUserProfile()
        requestUnReadMsg()
        logMobileCPU()
        listenerRemover =
            EventListenerManager.instance().addEventListener(FLUTTER_EVENT_KEY) { event, params ->
                if (FLUTTER_EVENT_KEY == event) {
                    binding.flSchedule.inVisible()
                }
            }

       initAiCoachBanner()
        BpkBackgroundService.loadBpkConfigAsync()
        // The callback fills UserConfigProvider, which virgoPrompts reads for
        // systemBodyControlSwitch.
        CommonRepository.getUserSwitchConfig(UserSwitchConfigCallback())
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        // Global density is adapted before each view is created through this inflation hook.
        AutoSize.autoConvertDensityOfGlobal(this)
        return super.onCreateView(name, context, attrs)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        val position = savedInstanceState.getInt(POSITION, -1)
        // -1 means no position was saved; the tab is selected before super restores the rest of
        // the state.
        if (position != -1) {
            navigationFactory?.setCurrentTag(position, false)
        }
        super.onRestoreInstanceState(savedInstanceState)
    }


    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Only ACTION_DOWN coordinates go to HomeGuideViewHelper; the event is still dispatched
        // normally.
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            HomeGuideViewHelper.checkNeedRemoveView(ev.x, ev.y)
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onBackPressed() {
        HomeGuideViewHelper.removeGuideView()
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()

        // Each resume reapplies the metric params and requests update info and the member popup
        // again.
        HomeMetricLogger.setParams("h_m_l")
        viewModel.requestAppUpdateInfo(this)
        checkMemberRedemption()

    }

    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {

        // Only the tab index is written, and only when navigationFactory and its position are
        // non-null.
        navigationFactory?.position?.let { outState.putInt(POSITION, it) }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Each focus gain records the first start and reports the current tab's page name, falling
        // back to the class name.
        if (hasFocus) {
            PageReporter.recordRealFirstActivityStart()
            PageReporter.report(pageName() ?: MainActivity::class.java.name)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a press at t shows the toast and stores t; a press at t+1500 is under 2000,
            // so everything finishes; a press at t+2500 shows the toast again and restarts the
            // window.
            if (System.currentTimeMillis() - mLastExitTime >= EXIT_TIME_GAP) {
                ToastUtils.showToast("再按一次退出程序")
                mLastExitTime = System.currentTimeMillis()
            } else {
                finish()
                AppManager.getAppManager().finishAllActivity()
            }
            // Returning true consumes the back key in both branches.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        // Releases what onCreate, initLiveEventBus and initData registered, clears update prefs
        // and the bottom tip, and dismisses any open update dialog.
        super.onDestroy()
        listenerRemover?.remove()
        mineDataUpdateListener?.remove()
        ConnectStatusHolder.getInstance().deleteObserver(connectObserver)
        unregisterReceiver()
        VirgoUpdatePrefs.getInstance().clear()
        bottomTipView?.clear()
        mUpdateDialog?.dismiss()
    }

    /**
     * 处理通知消息推送
     *
     * @param intent 推送消息
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        RouterUrls.openRouteIfNeed()
        switchCurrenTab(intent)
        // A null intent gives a null bool, so nothing happens; only true starts the device
        // manager.
        val bool = intent?.getBooleanExtra("KeyExtras", false)
        if (bool != null) {
            if (bool) {
                requestDeviceManager()
            }
        }
    }

    fun showWeeklyReport(content:String?) {
        // Null content shows nothing. The popup anchors to the fifth child of the navigation's
        // first child, and a click selects index 4 with needPath true; any exception is only
        // printed.
        if (content != null) {
            try {
                if (ObjectUtils.isNull(this)) {
                    return
                }
                val rf = PopupBuilder(this).setPopupType(2)
                    .setTitle(content)
                    .setOffsetX(DimensionUtils.getDp(8))
                    .setOffsetY(0)
                    .setOnClickListener { setCurrentTab(4, true) }
                rf.show((binding.bottomNavigation.getChildAt(0) as ViewGroup).getChildAt(4))
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }

    /**
     * 切换tab
     *
     * @param intent Intent
     */
    fun switchCurrenTab(intent: Intent?) {
        if (intent == null) {
            return
        }
        // Nothing happens without a positionKey extra, and KeyExtrasData is used only when a
        // positionKey is present.
        val positionValue = intent.getStringExtra(POSITION_TAG)
        val keyExtras = intent.getStringExtra("KeyExtrasData")
        if (positionValue != null) {
            try {
                var position: Int
                // Unknown values fall back to index 0. Example: community with a communityTabKey
                // makes the community module jump to that tab, adding needRefresh when present,
                // and then index 3 is selected.
                when (positionValue) {
                    PAGE_TAG_HOME -> {
                        position = 0
                    }
                    PAGE_TAG_COMMUNITY -> {
                        val tabKey = intent.getStringExtra("communityTabKey")
                        val needRefresh = intent.getStringExtra("needRefresh")
                        if (tabKey != null) {
                            val paramsMap = mutableMapOf<String, Any>("tabKey" to tabKey)
                            if (needRefresh!=null) {
                                paramsMap["needRefresh"] = needRefresh
                            }


                            FlutterBridgeCaller.call("FlutterCommunity","jumpCommunityTab", paramsMap)

                        }
                        position = 3
                    }
                    PAGE_TAG_CALENDAR -> {
                        position = 4
                    }
                    PAGE_TAG_BPK -> {
                        position = 1
                    }
                    PAGE_TAG_MINE -> {
                        position = 5
                    }
                    PAGE_TAG_COURSE -> {
                        position = 2
                    }
                    else -> {
                        position = 0
                    }
                }
                setCurrentTab(position, true)
                // Any non-empty KeyExtrasData also asks the schedule module to change time, after
                // the tab switch.
                if(!keyExtras.isNullOrEmpty()){
                   FlutterBridgeCaller.call("scheduleModule","changeTime")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    override fun getResources(): Resources {
        // Only on the UI thread and while index 4 is current is global density adapted again, on
        // every resource access.
        if (ThreadUtils3.isUiThread()) {
            if (navigationFactory?.position == 4) {
                AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources())
            }
        }
        return super.getResources()
    }

    /**
     * 获取当前展示的fragment
     */
    fun getCurrentFragment(): Fragment? {
        return navigationFactory?.currentFragment
    }

    override fun pageName(): String {
        // Indices 0 to 4 have fixed names; any other index, or a missing factory or position,
        // falls back to super.pageName.
        return navigationFactory?.position?.let {
            when (it) {
                0 -> {
                    "tab_main"
                }
                1 -> {
                    "tab_coach"
                }
                2 -> {
                    "tab_course"
                }
                3 -> {
                    "tab_schedule"
                }
                4 -> {
                    "tab_mine"
                }
                else -> {
                    super.pageName()
                }
            }
        } ?: super.pageName()
    }

    override fun isReportBuriedPoint(): Boolean {

        return false
    }

    /**
     * 监听wifi状态变化
     */
    private fun registerReceiver() {
        try {
            val filter = IntentFilter()
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
            mWifiReceiver = DeviceReconnectionHelper.wifiReceiveListener()
            registerReceiver(mWifiReceiver, filter)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun unregisterReceiver() {
        try {
            // The field is set to null after unregistering, so a second call does nothing.
            mWifiReceiver?.let {
                unregisterReceiver(it)
                mWifiReceiver = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
