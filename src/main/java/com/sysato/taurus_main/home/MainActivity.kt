package com.sysato.taurus_main.home

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.datasource.CommonRepository
import com.sysato.taurus_common.datasource.data.DeviceReconnectionHelper
import com.sysato.taurus_common.datasource.entity.AppUpdateInfo
import com.sysato.taurus_common.datasource.entity.MainPageBottomTipData
import com.sysato.taurus_common.datasource.entity.PersonalInfo
import com.sysato.taurus_common.datasource.entity.VirgoUpdateInfo
import com.sysato.taurus_common.dialog.BodyControlDialog
import com.sysato.taurus_common.dialog.DialogType
import unnamed.CommonDialog
import com.sysato.taurus.socket.ConnectStatus
import com.sysato.taurus_common.utils.AppSizeUtils
import com.sysato.taurus_common.widget.BottomTipView
import com.sysato.taurus_main.R
import com.sysato.taurus_main.home.fragment.HomeFragment
import com.sysato.taurus_main.home.model.MainModel
import com.sysato.taurus_main.home.tab.NavigationFactory
import com.sysato.taurus_main.utils.HomeGuideViewHelper
import com.tencent.mmkv.MMKV
import me.jessyan.autosize.AutoSize
import unnamed.ActivityMainBinding
import unnamed.AppManager
import unnamed.ActivityUtils
import unnamed.ApiCallback
import unnamed.AppUpdateDialog
import unnamed.AppUpdateManager
import unnamed.BR
import unnamed.ConnectStatusObserver
import unnamed.ConnectStatusHolder
import unnamed.DensityUtils
import unnamed.DeviceConnectManager
import unnamed.EventBus
import unnamed.FlutterBridge
import unnamed.FlutterRouter
import unnamed.LabConfigManager
import unnamed.LambdaClickListener
import unnamed.LocalKvStore
import unnamed.MetricLogger
import unnamed.MineLevelManager
import unnamed.MineRedDotManager
import unnamed.PageCacheManager
import unnamed.PageReporter
import unnamed.RouteHelper
import unnamed.StatusBarUtils
import unnamed.StringUtils
import unnamed.UserConfigManager
import unnamed.UserInfoManager
import unnamed.ViewUtils
import unnamed.WeeklyReportPopup

/**
 * Home screen hosting the bottom tab navigation, and owning the Wi-Fi receiver, the device
 * connection observer and the app update dialog for its lifetime.
 */
@Route(path = "/taurusMain/MainActivity")
class MainActivity : BaseActivity<ActivityMainBinding, MainModel>() {

    companion object {
        private const val POSITION = "position"

        private const val PAGE_TAG_HOME = "home"
        private const val PAGE_TAG_COURSE = "courseFilter"
        private const val PAGE_TAG_COMMUNITY = "community"
        private const val PAGE_TAG_CALENDAR = "calendar"
        private const val PAGE_TAG_MINE = "mine"
        private const val POSITION_TAG = "positionKey"
        /**
         * Window in milliseconds within which a second back press exits the app.
         */
        private const val EXIT_TIME_GAP = 2000L
    }

    var isOnBoarding: Boolean = false

    private var bottomTipView: BottomTipView? = null

    private var mLastExitTime: Long = 0

    private var isHandleAcrossMonth = false

    private var navigationFactory: NavigationFactory? = null

    private var mWifiReceiver: BroadcastReceiver? = null

    /**
     * Makes the body-control prompt run only on the first CONNECTED status seen by this activity
     * instance.
     */
    private var isFirstConnect = true

    private var mUpdateDialog: AppUpdateDialog? = null

    /**
     * Forwards every connection status on the event bus; only the first CONNECTED also triggers
     * virgoPrompts.
     */
    private val connectObserver = ConnectStatusObserver() {
        EventBus.get("virgo_connect_status").post(it)
        if (it == ConnectStatus.CONNECTED && isFirstConnect) {
            isFirstConnect = false
            virgoPrompts()
        }
    }

    /**
     * 底部tab符合条件时展示提示信息
     */
    private fun getBottomTipData() {
        CommonRepository.getBottomTipData(object :
            ApiCallback<List<MainPageBottomTipData>>() {
            override fun isShowToast() = false

            override fun onSuccess(t: List<MainPageBottomTipData>?) {
                super.onSuccess(t)
                // Both weekly report keys are cleared on every successful response, so a stale
                // code never outlives a response that no longer carries it.
                MMKV.defaultMMKV().encode("mine_tab_redhot_weekly_report_hint", "")
                MMKV.defaultMMKV().encode("mine_tab_weekly_report_code", "")
                val tipData = t?.firstOrNull {
                    it.badgeInfo != null && MainPageBottomTipData.COMMUNITYTAB == it.badgeInfo?.appElementCode
                }
                // The community tip is shown only while the home fragment is current.
                if (tipData != null && navigationFactory?.getCurrentFragment() is HomeFragment) {
                    showBottomTip(tipData)
                }

                // Weekly report hints are handled only when no community tip matched, so at most
                // one kind of tip comes from one response.
                if (tipData == null && t != null) {
                    t.forEach {
                        if (MainPageBottomTipData.TRAINING_WEEKLY_REPORT == it.businessCode) {
                            if (!StringUtils.isEmpty(it.resources?.hintText)) {
                                MMKV.defaultMMKV().encode(
                                    "mine_tab_weekly_report_code",
                                    it.badgeInfo?.appElementCode
                                )
                                showWeeklyReport(it.resources?.hintText)
                            }
                            if (it.badgeInfo?.badgeType == "RED_DOT") {
                                ViewUtils.visible(binding.ivMineNotify)
                                MMKV.defaultMMKV().encode(
                                    "mine_tab_redhot_weekly_report_hint",
                                    it.badgeInfo?.appElementCode
                                )
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * 注册广播
     */
    private fun registerReceiver() {
        // Registration failures are only logged, leaving mWifiReceiver possibly set but
        // unregistered.
        try {
            val intentFilter = IntentFilter()
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            mWifiReceiver = DeviceReconnectionHelper.wifiReceiveListener()
            registerReceiver(mWifiReceiver, intentFilter)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun requestDeviceManager() {
        DeviceConnectManager.getInstance()
            .startDeviceManager(
                AppManager.getAppManager().currentActivity(),
                false
            )
    }

    /**
     * 获取未读数量
     */
    private fun requestUnReadMsg() {
        CommonRepository.getUnReadMsg(MessageCountCallback())
    }

    fun setCurrentTab(pos: Int, isReset: Boolean = false) {
        navigationFactory?.setCurrentTag(pos, isReset)
    }


    /**
     * 显示底部tab提示信息
     */
    private fun showBottomTip(bottomTipData: MainPageBottomTipData) {
        // A new tip view replaces the reference on each call, and onDestroy clears only the latest
        // one.
        bottomTipView = BottomTipView(this)
        val parent = findViewById<ViewGroup>(android.R.id.content)
        if (parent != null) {
            bottomTipView?.initView(bottomTipData, parent)
            bottomTipView?.setMOnClickTipListener {
                // Tab index 2 matches the community position used by switchCurrenTab.
                setCurrentTab(2) // 切换到社区tab
            }
            navigationFactory?.setBottomTipView(bottomTipView)
        }
    }

    private fun showUpdateDialog(updateEntity: AppUpdateInfo) {
        // Skips showing again when a dialog with equal update info is already visible; differing
        // info opens a new dialog.
        if (mUpdateDialog?.isShowing == true && mUpdateDialog?.isUpdateInfoEquals(updateEntity) == true) {
            return
        }
        // Avoids showing a dialog on an activity that ActivityUtils reports as null.
        if (ActivityUtils.isNull(this)) {
            return
        }
        mUpdateDialog?.dismiss()
        val dialog = AppUpdateDialog(this, updateEntity)
        mUpdateDialog = dialog
        dialog.create()
        dialog.show()
    }

    /**
     * 反注册广播
     */
    private fun unregisterReceiver() {
        try {
            // Nulling after unregistering makes repeated calls harmless.
            if (mWifiReceiver != null) {
                unregisterReceiver(mWifiReceiver)
                mWifiReceiver = null
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun virgoPrompts() {
        // Returns early when no activity is on the stack.
        AppManager.getAppManager().currentActivity() ?: return
        if (UserConfigManager.getUserConfig().systemBodyControlSwitch
            && VirgoUpdateInfo.isMinVirgoS53() // 固件大于等于S53
            && !LocalKvStore.getBooleanValue("key_body_control_tips") // 没有展示过体感操控提示
        ) {
            // When all three lab switches are on, only an informational dialog appears; otherwise
            // the body control dialog opens.
            if (LabConfigManager.getInstance().priVoiceControl && LabConfigManager.getInstance().bodyControl && LabConfigManager.getInstance().bodyControlInCourse) {
                CommonDialog.Builder(this).setDialogType(DialogType.TAURUS_SINGLE_DIALOG)
                    .setTitle(R.string.virgo_control)
                    .setContent(R.string.virgo_control_open_has_tip)
                    .setPositiveButton(
                        R.string.i_have_known,
                        BodyControlTipConfirmListener()
                    )
                    .show()
            } else {
                BodyControlDialog.create(this)
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            // Taps anywhere may dismiss the home guide overlay before normal dispatch.
            HomeGuideViewHelper.checkNeedRemoveView(ev.x, ev.y)
        }
        return super.dispatchTouchEvent(ev)
    }

    fun getCurrentFragment(): Fragment? = navigationFactory?.getCurrentFragment()

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_main
    }

    override fun initData() {
        super.initData()
        AppUpdateManager.setAutoCheckUpdate(true)
        isOnBoarding = intent.getBooleanExtra("keyTag", false)
        // WIFI状态改变，监听广播
        registerReceiver()
        ConnectStatusHolder.getInstance().addObserver(connectObserver)
        // Must run before switchCurrenTab, which needs navigationFactory to change tabs.
        navigationFactory = NavigationFactory.setupWithNavigation(
            supportFragmentManager,
            binding.bottomNavigation
        )

        // Lifecycle-bound observer, so tab changes posted after destruction are ignored.
        EventBus.get("change_main_tab_position", Int::class.java)
            .observe(this, { position -> setCurrentTab(position) })
        // 根据意图切换页面
        switchCurrenTab(intent)

        FlutterBridge.notifyFlutter()

        binding.blurView.setBlurredView(binding.blurredView)
        viewModel.requestImageAnalyseDialog(this)

        // 获取是否需要隐私确认弹框
        viewModel.getNeedAgree(this)

        //获取底部提示
        getBottomTipData()

        AppSizeUtils.init(this)

    }

    override fun initLiveEventBus() {
        super.initLiveEventBus()
        /**
         * 勋章红点隐藏
         */
        EventBus.get("mine_tab_medal_red_dot_hide")
            .observe(this) {
                ViewUtils.gone(binding.ivMineNotify)
            }

        /**
         * 等级红点隐藏
         */
        EventBus.get("mine_tab_grade_red_dot_hide")
            .observe(this) {
                ViewUtils.gone(binding.ivMineNotify)
            }

        /**
         * 红点展示或隐藏
         */
        EventBus.get("mine_tab_grade_red_dot", Boolean::class.java)
            .observe(this) {
                if (it) {
                    ViewUtils.visible(binding.ivMineNotify)
                } else {
                    ViewUtils.gone(binding.ivMineNotify)
                }
            }

        EventBus.get("personal_info_status", ((PersonalInfo::class.java)))
            .observe(this) {
                //勋章提示
                val isShowMineTabRedDot = MineRedDotManager.getIsShowMineTabRedDot()
                // A medal dot needs both a positive total and a positive new count.
                val isHappenMedal = it.medalStatisticDTO != null
                        && it.medalStatisticDTO.totalRcvCount > 0
                        && it.medalStatisticDTO.newRcvCount > 0

                /**
                 * 需要展示勋章红点时
                 */
                if (isShowMineTabRedDot && isHappenMedal) {
                    MineRedDotManager.setIsShowMineTabRedDot(true)
                    MineRedDotManager.setIsShowMineEntranceRedDot(true)
                    ViewUtils.visible(binding.ivMineNotify)
                }

                /**
                 * 等级升级展示红点
                 */
                MineLevelManager.handleGradeChange(it.userLevel)
                if (MineLevelManager.mineIsShow) {
                    ViewUtils.visible(binding.ivMineNotify)
                }

                /**
                 * 处理跨月的数据
                 */
                if (!isHandleAcrossMonth) {
                    MineLevelManager.handleAcrossMonth()
                    isHandleAcrossMonth = true
                }
            }
    }

    override fun initMetricLogger() {
        MetricLogger.resetLoggers()
        MetricLogger.initParams("h_m_l")
    }

    override fun initStatusBarColor() {
        StatusBarUtils.setTranslucentForImageViewInFragment(this, 0, null)
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.updateEvent
            .observe(
                this,
                { updateEntity ->
                    showUpdateDialog(
                        updateEntity
                    )
                })
    }

    override fun onBackPressed() {
        HomeGuideViewHelper.removeGuideView()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val userId = UserInfoManager.getInstance().personalInfo?.accountId
        val keyExtras = this.intent.getBooleanExtra("KeyExtras", false)

        // With a logged-in account the across-month handling runs now, and the personal info
        // observer then skips it.
        if (userId != null) {
            MineLevelManager.handleAcrossMonth()
            isHandleAcrossMonth = true
        }

        RouteHelper.openRouteIfNeed()

        if (keyExtras) {
            requestDeviceManager()
        }

        viewModel.getUserProfile()
        requestUnReadMsg()

    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        // Reapplies the global density adaptation before each view is inflated.
        AutoSize.autoConvertDensityOfGlobal(this)
        return super.onCreateView(name, context, attrs)
    }

    override fun onDestroy() {
        super.onDestroy()
        ConnectStatusHolder.getInstance().deleteObserver(connectObserver)
        unregisterReceiver()
        PageCacheManager.getInstance().clear()
        bottomTipView?.clear()

        mUpdateDialog?.dismiss()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The first press shows a toast; a second within 2000 ms, for example at 1500 ms,
            // finishes every activity on the stack.
            if (System.currentTimeMillis() - mLastExitTime >= EXIT_TIME_GAP) {
                ToastUtils.showToast("再按一次退出程序")
                mLastExitTime = System.currentTimeMillis()
            } else {
                finish()
                AppManager.getAppManager().finishAllActivity()
            }
            // Back is always consumed here, so onBackPressed is not reached through this key path.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        RouteHelper.openRouteIfNeed()
        // 根据意图切换页面
        switchCurrenTab(intent)
        val keyExtras = intent?.getBooleanExtra("KeyExtras", false)
        if (keyExtras == true) {
            requestDeviceManager()
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        val position = savedInstanceState.getInt(POSITION, -1)
        // -1 marks that no position was saved.
        if (position != -1) {
            navigationFactory?.setCurrentTag(position, false)
        }
        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        MetricLogger.setParams("h_m_l")

        viewModel.requestAppUpdateInfo(this)
    }

    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {
        navigationFactory?.getPosition()?.let { position ->
            outState.putInt(POSITION, position)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            PageReporter.recordRealFirstActivityStart()
            PageReporter.report(pageName() ?: this.javaClass.name)
        }
    }

    override fun pageName(): String? {
        val postion: Int? = navigationFactory?.getPosition()

        // The indices 0 to 3 here do not line up with the five positions used by switchCurrenTab;
        // position 4 falls back to the base name.
        return when (postion) {
            null -> null
            0 -> "tab_main"
            1 -> "tab_course"
            2 -> "tab_schedule"
            3 -> "tab_mine"
            else -> super.pageName()
        }
    }

    override fun isReportBuriedPoint() = false

    fun switchCurrenTab(intent: Intent?) {
        if (intent == null) return

        // Without a positionKey extra the tab stays unchanged and routeParams is ignored.
        val positionKey = intent.getStringExtra(POSITION_TAG)
        val routeParams = intent.getStringExtra("KeyExtrasData")
        if (positionKey != null) {
            try {
                val tag = when (positionKey) {
                    PAGE_TAG_HOME -> 0
                    PAGE_TAG_COURSE -> 1
                    PAGE_TAG_COMMUNITY -> {
                        // The Flutter community page is told which sub tab to open only when
                        // communityTabKey is present; needRefresh is passed as a string.
                        intent.getStringExtra("communityTabKey")?.let {
                            val params = mutableMapOf<String, Any>()
                            params["tabKey"] = it
                            intent.getStringExtra("needRefresh")?.let {
                                params["needRefresh"] = it
                            }
                            FlutterRouter.call(
                                "FlutterCommunity",
                                "jumpCommunityTab",
                                params
                            )
                        }
                        2
                    }
                    PAGE_TAG_CALENDAR -> 3
                    PAGE_TAG_MINE -> 4
                    else -> 0
                }
                // isReset is true so repeated intents can re-select the same tab.
                setCurrentTab(tag, true)
                // 带有路由参数时通知日历切换时间
                if (!routeParams.isNullOrEmpty()) {
                    FlutterRouter.call("scheduleModule", "changeTime")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun showWeeklyReport(mHintText: String?) {
        if (mHintText == null) {
            return
        }
        val popup = WeeklyReportPopup(this)
        popup.initView(null, mHintText, null, null, null)
        popup.mTitle?.setOnClickListener(LambdaClickListener {
            popup.dismiss()
            setCurrentTab(4, true)
        })
        popup.setPopupLeftRightMinMargin(DensityUtils.dp2px(this, 16))
        popup.setPreferredDirection(0)
        // Assumes the first child of the bottom navigation is a ViewGroup whose fifth child is the
        // mine tab item the popup anchors to.
        val currentTab = binding.bottomNavigation.getChildAt(0)
        val itemView = (currentTab as ViewGroup).getChildAt(4)
        popup.show(itemView)
    }
}
