/*
 * Drives the course game controller screen. It reads the course detail from the launching intent
 * and hands it to the view model, then reacts to two event streams. Progress pushed through
 * GameProgressHelper updates the tips text and the controller view's play/pause state, and closes
 * the page when the game finishes or exits. Controller-state changes from the view model toggle
 * the reconnect overlay or raise an error dialog. Controller buttons, volume keys and the
 * back/exit button are forwarded to the view model, and clicks are logged through
 * BuriedPointTracker. The error dialogs share one weak reference on the view model, so only the
 * latest one is tracked.
 */
package com.sysato.taurus.ui.course

import android.os.Bundle
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysato.taurus.R
import com.sysato.taurus.data.GameProgressHelper
import com.sysato.taurus.entity.CourseGamePlayProgress
import com.sysato.taurus.entity.NewCourseDetailInfo
import com.sysato.taurus.ui.course.dialog.CourseGameSettingDialog
import com.sysato.taurus.ui.course.helper.ControllerState
import com.sysato.taurus.ui.course.viewModel.CourseGamePlayModel
import com.sysato.taurus.widget.ControllerView
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_common.dialog.DialogType
import com.sysato.taurus_common.router.TaurusRouter
import java.lang.ref.WeakReference
import unnamed.BuriedPointTracker
import unnamed.CommonDialog
import unnamed.CourseGamePlayBinding
import unnamed.DensityUtils
import unnamed.DeviceConnectHelper
import unnamed.DialogMenuProvider
import unnamed.GameResultNavigator
import unnamed.LogReportBridge
import com.lxj.xpopup.XPopup
import unnamed.SafeClickListener2
import unnamed.StatusBarUtils
import unnamed.WifiUtils
import unnamed.gone
import unnamed.visible

/**
 * 课程游戏控制页
 */
@Route(path = "/taurus/CourseGamePlayActivity")
class CourseGamePlayActivity : BaseActivity<CourseGamePlayBinding, CourseGamePlayModel>() {

    /**
     * Holds the prepare flag of the last synced progress. It starts true, so quitting before any
     * sync shows the preparing text in the quit dialog, which clickExistOrBack picks from this
     * flag.
     */
    var isPrepare: Boolean = true

    // 仅形成统计记录
    override fun pageName(): String {
        // Used as the page key for every BuriedPointTracker event sent from this page.
        return "game_controller"
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_course_game_play
    }

    override fun initVariableId(): Int {
        return 81
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 防止锁屏
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Runs on each creation of this page; the finish branch of the progress listener later
        // opens a result page through TaurusRouter.startGameResult.
        GameResultNavigator.closeGameResultPage()
    }

    override fun initData() {
        super.initData()
        // A missing extra, or one that is not a NewCourseDetailInfo, closes the page at once.
        // Everything below, and every later read of mNewCourseDetailInfo, relies on it being set.
        val info = intent.getSerializableExtra("KeyExtras") as? NewCourseDetailInfo
        if (info == null) {
            finish()
            return
        }

        viewModel.mNewCourseDetailInfo = info
        binding.courseDetail = info

        // The controller starts in status 7 with the same tips text the prepare branch sets; the
        // first progress sync moves it to status 8.
        binding.vControl.updateControllerStatus(7)
        binding.layoutTips.binding.tvTips.text = getString(2132018502)

        // 进度回调
        initSyncPlayProgress()

        viewModel.initExtractor()
    }

    override fun initStatusBarColor() {
        StatusBarUtils.setTranslucentForImageView(this, ContextCompat.getColor(this, 2131100809), null)
    }

    override fun initStatusMode() {
        StatusBarUtils.setLightMode(this)
    }

    override fun initViewObservable() {
        super.initViewObservable()

        // 退出
        binding.ivExit.setOnClickListener(SafeClickListener2 { _ -> clickExistOrBack() })

        // 设置
        binding.layoutTitle.binding.ivSetting.setOnClickListener(SafeClickListener2 {
            XPopup.Builder(this)
                .offsetY(DensityUtils.dp2px(this, 100))
                .asCustom(CourseGameSettingDialog(this))
                .show()
        })

        // CONNECTING and CONNECTED show and hide the reconnect overlay. NET_ERROR calls
        // dismissDialog and shows a freshly built network dialog with the retry count reset to
        // zero. PLAY_ERROR shows the play error dialog. Both error cases do nothing while
        // checkErrorTipDialogShowing returns true.
        viewModel.setControllerObserve(this) {
            when (it) {
                ControllerState.CONTROLLER_CONNECTING -> {
                    binding.viewConnectError.visible()
                    binding.tvReconnectVirgo.visible()
                }
                ControllerState.CONTROLLER_CONNECTED-> {
                    binding.viewConnectError.gone()
                    binding.tvReconnectVirgo.gone()
                }
                ControllerState.CONTROLLER_NET_ERROR -> {
                    dismissDialog()
                    if (!viewModel.checkErrorTipDialogShowing()) {
                        // getNetErrorDialog dismisses and replaces any dialog still tracked on the
                        // view model before this one is shown.
                        val dialog = getNetErrorDialog()
                        viewModel.mNowRetryTimes = 0
                        LogReportBridge.log("showNetErrorDialog start show")
                        dialog.show()
                    }
                }
                ControllerState.CONTROLLER_PLAY_ERROR -> {
                    if (!viewModel.checkErrorTipDialogShowing()) {
                        showUserPlayErrorDialog()
                    }
                }
                else -> {
                }
            }
        }
        binding.vControl.setPlayControllerCallback(
            object : ControllerView.PlayControllerCallback {

                override fun onPlay() {
                    viewModel.playGame()
                    BuriedPointTracker.buriedPointV2(pageName(), "click") {
                        it.put("element_name", "play_button")
                        it.put("content_id", viewModel.mNewCourseDetailInfo.contentInfo.contentId.toString())
                    }

                }

                override fun onPause() {
                    viewModel.pauseGame()
                    BuriedPointTracker.buriedPointV2(pageName(), "click") {
                        it.put("element_name", "pause_button")
                        it.put("content_id", viewModel.mNewCourseDetailInfo.contentInfo.contentId.toString())
                    }
                }

                override fun onUpPhase() {
                }

                override fun onNextPhase() {
                }

                override fun onLoadingStatus(isLoading: Boolean) {
                }

                // The on-screen volume buttons add haptic feedback and a click event; the hardware
                // volume keys in onKeyDown call the same view model methods without either.
                override fun onReduceVolume() {
                    viewModel.reduceVolume()
                    viewModel.hapticFeedback(binding.vControl)
                    BuriedPointTracker.buriedPointV2(pageName(), "click") {
                        it.put("element_name", "volume_down_button")
                        it.put("content_id", viewModel.mNewCourseDetailInfo.contentInfo.contentId.toString())
                    }
                }

                override fun onAddVolume() {
                    viewModel.addVolume()
                    viewModel.hapticFeedback(binding.vControl)
                    BuriedPointTracker.buriedPointV2(pageName(), "click") {
                        it.put("element_name", "volume_up_button")
                        it.put("content_id", viewModel.mNewCourseDetailInfo.contentInfo.contentId.toString())
                    }
                }
            })
    }

    // 回调进度
    private fun initSyncPlayProgress() {
        // Cleared again in onDestroy by passing null, so later syncs no longer reach this page's
        // binding.
        GameProgressHelper.setOnSyncPlayProgress(object : GameProgressHelper.SyncProgressListener {
            override fun syncProgress(cp: CourseGamePlayProgress) {
                // Stamped on every sync, using elapsedRealtime, which counts from boot and is
                // unaffected by wall-clock changes.
                viewModel.mLastVirgoSyncTime = SystemClock.elapsedRealtime()
                // Runs only while isFirstSyncFromVirgo is set and then clears it, so later syncs
                // skip this block.
                if (viewModel.isFirstSyncFromVirgo) {
                    binding.vControl.updateControllerStatus(8)
                    viewModel.startVirgoCheck()
                    viewModel.isFirstSyncFromVirgo = false
                }
                // Updated before the branches, so the quit dialog text follows the latest sync
                // even when that sync finishes or exits the game.
                isPrepare = cp.prepare()
                // Branch order matters: prepare is checked first, so a progress that reports both
                // prepare and finish is treated as preparing.
                if (cp.prepare()) {// 游戏正在准备中...
                    binding.layoutTips.binding.tvTips.text = getString(2132018502)
                } else if (cp.ongoing()) {// 已经开启
                    binding.layoutTips.binding.tvTips.text = getString(2132018501)
                    // playState is compared with PlayState ordinals: IDLE maps to status 2, PLAY
                    // to 1 and PAUSE to 0. For example, a state equal to PLAY.ordinal sets status
                    // 1. A null or unmatched value leaves the view unchanged.
                    val state = cp.playState
                    if (state != null) {
                        if (CourseGamePlayProgress.PlayState.IDLE.ordinal == state) {
                            binding.vControl.setPlayPauseStatus(2)
                        } else if (CourseGamePlayProgress.PlayState.PLAY.ordinal == state) {
                            binding.vControl.setPlayPauseStatus(1)
                        } else if (CourseGamePlayProgress.PlayState.PAUSE.ordinal == state) {
                            binding.vControl.setPlayPauseStatus(0)
                        }
                    }
                    binding.vControl.postInvalidate()
                } else if (cp.finish()) {// 游戏完成
                    // Opens the result page with the content id, picture url, course name and
                    // record id, then closes this page.
                    TaurusRouter.startGameResult(
                        this@CourseGamePlayActivity,
                        viewModel.mNewCourseDetailInfo.contentInfo.contentId, cp.picUrl,
                        viewModel.mNewCourseDetailInfo.contentInfo.name, cp.recordId
                    )
                    finish()
                } else if (cp.exit()) {// 用户退出
                    finish()
                }
            }
        })
    }

    // 点击回退
    private fun clickExistOrBack() {
        // The negative button stops the app and closes the page. The positive button's listener
        // does nothing. The click event is logged when the dialog is shown, not when the user
        // confirms.
        CommonDialog.CommonDialogBuilder(this)
            .setTitle(2132017576)
            .setContent(if (isPrepare) 2132018798 else 2132019441)
            .setNegativeButton(
                2132019440,
                object : DialogMenuProvider.OnMenuClickListener {

                    override fun onClick(dialog: CommonDialog) {
                        viewModel.stopApp()
                        finish()
                    }
                })
            .setPositiveButton(2132017941, object : DialogMenuProvider.OnMenuClickListener {
                override fun onClick(dialog: CommonDialog) {

                }
            })
            .show()
        BuriedPointTracker.buriedPointV2(pageName(), "click") {
            it.put("element_name", "quit_button")
            it.put("content_id", viewModel.mNewCourseDetailInfo.contentInfo.contentId.toString())
        }
    }

    // 获取一个ErrorDialog
    private fun getNetErrorDialog(): CommonDialog {
        // The first call only builds and tracks a dialog. Later calls dismiss the tracked dialog
        // if it is still alive, clear the reference and build a new one, so the Wi-Fi state is
        // read again each time.
        if (viewModel.mErrorTipWeakDialog == null) {
            val dialog = initNetErrorDialog()
            viewModel.mErrorTipWeakDialog = WeakReference(dialog)
            return dialog
        }
        val dismissable = viewModel.mErrorTipWeakDialog?.get()
        dismissable?.dismiss()
        viewModel.mErrorTipWeakDialog?.clear()

        val dialog = initNetErrorDialog()
        viewModel.mErrorTipWeakDialog = WeakReference(dialog)

        return dialog
    }

    // 初始化一个ErrorDialog
    private fun initNetErrorDialog(): CommonDialog {
        LogReportBridge.log("initNetErrorDialog show")
        // Read once when the dialog is built; the title, the positive button text and its action
        // all depend on this value.
        val flag = WifiUtils.isOpenWifi()
        val builder = CommonDialog.CommonDialogBuilder(this)
        if (flag) {
            builder.setTitle(R.string.virgo_conenct_error_tips)
        } else {
            builder.setTitle(2132019141)
        }
        return builder.setNegativeButton(
            getString(2132017695),
            object : DialogMenuProvider.OnMenuClickListener {
                override fun onClick(dialog: CommonDialog) {
                    LogReportBridge.log("initNetErrorDialog exit")
                    // Marks the device as disconnected before closing the page.
                    DeviceConnectHelper.getInstance().setConnected(false);
                    finish()
                }
            }
        )
            .setPositiveButton(
            getString(if (flag) 2132018714 else R.string.permission_setting_btn),
            object : DialogMenuProvider.OnMenuClickListener {
                override fun onClick(dialog: CommonDialog) {
                    LogReportBridge.log("initNetErrorDialog waiting")
                    dialog.dismiss()
                    if (flag) {
                        // Shows the same reconnect overlay as the CONNECTING state, then starts an
                        // automatic reconnect. With Wi-Fi off, the button instead asks to open
                        // Wi-Fi with request code 1006.
                        binding.viewConnectError.setVisibility(View.VISIBLE)
                        binding.tvReconnectVirgo.setVisibility(View.VISIBLE)
                        viewModel.retryAutoConnect()
                    } else {
                        WifiUtils.openWifi(this@CourseGamePlayActivity, 1006)
                    }
                }
            }).create()
    }

    // 展示错误的Dialog
    private fun showUserPlayErrorDialog() {
        // Cleared before any dialog is shown, including when an existing one is kept.
        viewModel.mIsRunVirgoCheck = false
        // A dialog that is still showing is kept instead of building a second one, so the
        // play error dialog never stacks on top of another error dialog.
        if (viewModel.mErrorTipWeakDialog != null && viewModel.mErrorTipWeakDialog?.get()?.isShowing == true) {
            viewModel.mErrorTipWeakDialog?.get()?.let {
                if (!it.isShowing) {
                    it.show()
                }
            }
            return
        }
        // Single-button dialog whose only action closes the page. It becomes the tracked dialog,
        // so a later getNetErrorDialog call dismisses it.
        val dialog = CommonDialog.CommonDialogBuilder(this)
            .setTitle(2132018500)
            .setDialogType(DialogType.TAURUS_SINGLE_DIALOG)
            .setPositiveButton(listener = object : DialogMenuProvider.OnMenuClickListener {
                override fun onClick(dialog: CommonDialog) {
                    finish()
                }
            })
            .create()
        viewModel.mErrorTipWeakDialog = WeakReference(dialog)
        dialog.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the progress listener registered in initSyncPlayProgress.
        GameProgressHelper.setOnSyncPlayProgress(null)
    }

    override fun onStop() {
        super.onStop()
        // mIsScreenOn is true from onResume until onStop.
        viewModel.mIsScreenOn = false
    }

    override fun onResume() {
        super.onResume()
        viewModel.mIsScreenOn = true
    }

    /**
     * Returning true consumes the volume keys, so the system volume is not changed and the game
     * volume is adjusted instead; other keys fall through to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // 降低音量
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            viewModel.reduceVolume()
            return true
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            viewModel.addVolume()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onBackPressed() {
        // Back is routed to the quit dialog and super is not called, so pressing back alone never
        // closes the page.
        clickExistOrBack()
    }
}
