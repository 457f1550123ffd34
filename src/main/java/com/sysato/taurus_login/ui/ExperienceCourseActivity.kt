/*
 * Shows the onboarding trial course and drives the single button that either connects the device
 * or starts that course on it. Loading runs from getCourse to getCourseDetail, then branches on
 * the connection state into checkVirgoVersion or the auto-connect chain (autoConnectDeviceIfNeed,
 * getDeviceInfo, startAutoConnect). Each path reports back through setBtnStatus, so the button
 * label, spinner and enabled flag are the shared state that tells the user where the flow stands.
 * Connection-status changes re-enter the same logic through mConnectObserver, and a hex "vn" value
 * from the device reply is compared with 1251 to choose between enabling start and opening
 * OnboardVirgoCheckDialog.
 */
package com.sysato.taurus_login.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysato.socket.bean.BaseRes
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_base.utils.CoroutinesUtils
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.datasource.CommonRepository
import com.sysato.taurus_common.datasource.entity.DeviceListInfo
import com.sysato.taurus_common.datasource.entity.VirgoUpdateInfo
import com.sysato.taurus.socket.ConnectStatus
import com.sysato.taurus_login.R
import com.sysato.taurus_login.datasource.entity.ExprienceCourseInfo
import org.json.JSONObject
import unnamed.AccountService
import unnamed.ActivityExperienceCourseBinding
import unnamed.AppManager
import unnamed.ActivityUtils
import unnamed.AnalyticsTracker
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.ApiCallback
import unnamed.BR
import unnamed.CollectionUtils
import unnamed.ConnectInfoHelper
import unnamed.ConnectStatusObserver
import unnamed.ConnectStatusHolder
import unnamed.DeviceConnectManager
import unnamed.ImageLoader
import unnamed.JsonConverter
import unnamed.JsonUtils
import unnamed.LambdaClickListener
import com.sysato.utils.Logger
import unnamed.SocketCallback
import unnamed.DataSender
import unnamed.StringUtils
import unnamed.TextUtils
import unnamed.TimeUtils
import unnamed.TitleTagManager
import unnamed.UpdateSettings
import unnamed.VirgoProgressHolder

/**
 * Registered with ARouter under this path, and passed to DeviceConnectManager.checkPermission as
 * its OnOpenListener so that permission handling can call back into onOpen.
 */
@Route(path = "/taurusLogin/ExperienceCourseActivity")
class ExperienceCourseActivity :
    BaseActivity<ActivityExperienceCourseBinding, BaseViewModel>(),
    DeviceConnectManager.OnOpenListener {

    /**
     * Set by getCourseDetail; its contentId goes into the start command, the analytics events and
     * the Bundle handed to the player screen.
     */
    var mExprienceCourseInfo: ExprienceCourseInfo? = null

    /**
     * Target device for auto-connect; when it is null, autoConnectDeviceIfNeed falls through to
     * getDeviceInfo, which fills it with the first saved device.
     */
    var mDeviceInfo: DeviceListInfo? = null

    /**
     * Holds at most one version dialog, because showCheckDialog dismisses any previous one before
     * creating the next.
     */
    private var mUpdateDialog: OnboardVirgoCheckDialog? = null

    /**
     * String id taken from the course detail reply and sent as "cid" by startCourse; it stays null
     * until getCourseDetail succeeds.
     */
    private var mCourseId: String? = null

    /**
     * Runs on each status change from ConnectStatusHolder and stops early when
     * ActivityUtils.isNull reports this activity, so no views are touched after teardown.
     */
    private val mConnectObserver = ConnectStatusObserver { status ->
        if (ActivityUtils.isNull(this@ExperienceCourseActivity)) return@ConnectStatusObserver
        setButtonText(status)
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_experience_course
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        // Automatic update checking is switched off while this screen runs; the version check here
        // goes through checkVirgoVersion instead.
        UpdateSettings.setAutoCheckUpdate(false)
        // Paired with deleteObserver in onDestroy; without that removal the holder would keep
        // calling into this screen after it is gone.
        ConnectStatusHolder.getInstance().addObserver(mConnectObserver)
        // 设置导航
        TitleTagManager.getInstance().titleTags?.let { tags ->
            if (tags.size >= 3) {
                // The indicator gets the first three tags only when at least three exist; with
                // fewer it is left as it is.
                binding.indicatorView.setData(tags[0], tags[1], tags[2], true, true, false)
            }
        }

        getCourse()
    }

    override fun initViewObservable() {
        binding.btnStart.setOnClickListener(LambdaClickListener { _ ->
            if (!binding.btnStart.isEnabled) return@LambdaClickListener
            // The same button has two jobs: start the course when connected, otherwise open the
            // device search, and each branch logs its own element_name.
            if (DeviceConnectManager.getInstance().isConnected) {
                startCourse()

                AnalyticsTracker.buriedPoint("onboarding_course_detail", "click") {
                    it.put(
                        "element_name",
                        "start_button"
                    )
                    it.put("content_id", mExprienceCourseInfo?.contentId)
                }
            } else {
                findDevice()

                AnalyticsTracker.buriedPoint("onboarding_course_detail", "click") {
                    it.put(
                        "element_name",
                        "connect_device"
                    )
                    // The device id and serial are only logged once a device has been picked up by
                    // getDeviceInfo or an earlier step.
                    if (mDeviceInfo != null) {
                        it.put("target_device_id", mDeviceInfo?.deviceId)
                        it.put("target_device_sn", mDeviceInfo?.deviceSN)
                    }
                }
            }
        })

        binding.btnRetry.setOnClickListener(LambdaClickListener {
            // Retry reloads from the course id, repeating both the detail fetch and the connection
            // branch.
            getCourse()
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so that results of screens started by DeviceConnectManager on this activity
        // reach it.
        DeviceConnectManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    private fun findDevice() {
        // The device manager only opens when checkPermission returns true; otherwise onOpen can
        // re-enter this method once the listener is notified.
        if (DeviceConnectManager.getInstance().checkPermission(this@ExperienceCourseActivity, this)) {
            DeviceConnectManager.getInstance().startDeviceManager(this@ExperienceCourseActivity, true)
        }
    }

    override fun onOpen() {
        findDevice()
    }

    private fun getCourse() {
        // The id from this call feeds getCourseDetail; any error swaps the content for the error
        // layout with the server message.
        AccountService.getExprienceCourseId(object :
            ApiCallback<Int>(viewModel) {
            override fun onError(errNo: String?, msg: String?) {
                super.onError(errNo, msg)
                showLayoutRoot(false, msg)
            }

            override fun onSuccess(data: Int?) {
                // The detail request and the device branch start together; the button state does
                // not wait for the course detail.
                getCourseDetail(data!!)
                if (DeviceConnectManager.getInstance().isConnected) {
                    setBtnStatus(false, "正在检测魔镜新版本中")
                    checkVirgoVersion()
                } else {
                    setBtnStatus(true, "连接魔镜")
                    // 未连接
                    autoConnectDeviceIfNeed()
                }
            }
        })
    }

    /**
     * Resolves a session id for the known device serial, then sends a direct connect request;
     * without a device or serial it loads the saved device list first.
     */
    fun autoConnectDeviceIfNeed() {
        mDeviceInfo?.let {
            if (!StringUtils.isEmpty(it.deviceSN)) {
                CommonRepository.getDeviceSid(it.deviceSN,
                    object : ApiCallback<String>(viewModel) {
                        override fun isShowDialog(): Boolean {
                            return false
                        }

                        override fun isShowToast(): Boolean {
                            return false
                        }

                        override fun onError(errNo: String?, msg: String?) {
                            super.onError(errNo, msg)
                            // 获取sid失败不做提示，启动自动重连
                            startAutoConnect()
                            setBtnStatus(true, "连接魔镜")
                        }

                        override fun onSuccess(data: String?) {
                            super.onSuccess(data)
                            // An empty sid stops here with the connect label and no retry
                            // scheduled.
                            if (StringUtils.isEmpty(data)) {
                                setBtnStatus(true, "连接魔镜")
                                return
                            }
                            val socketAttr = JsonUtils.toJSONString(
                                ConnectInfoHelper.getConnectInfo(
                                    false,
                                    "auto"
                                )
                            )
                            // The button is disabled with a spinner until the connect reply or its
                            // error comes back.
                            setBtnStatus(false, "连接魔镜中")
                            // The device id, IP and serial come from mDeviceInfo, the sid from the
                            // reply above, and the socket attributes mark this as an automatic
                            // connection.
                            DataSender.startSendConnect(mDeviceInfo!!.deviceId,
                                mDeviceInfo!!.deviceIp, data,
                                mDeviceInfo!!.deviceSN,
                                "request_connect",
                                socketAttr,
                                5 * 1000L,
                                "direct_connect",
                                object : SocketCallback{
                                    // A failed connect re-enables the button and schedules another
                                    // attempt ten seconds later.
                                    override fun onError(msg: String?, code: String?) {
                                        setBtnStatus(true, "连接魔镜")
                                        startAutoConnect()
                                    }

                                    override fun onSucc(res: BaseRes?) {
                                        res?.let {
                                            var vc: Long = -1
                                            val extraInfo = it.extraInfo
                                            if (extraInfo != null) {
                                                val vn = extraInfo["vn"]
                                                // The "vn" value is read as a prefixed hex string:
                                                // the first two characters are dropped and the rest
                                                // parsed as base 16, so "0x4e3" gives 1251. A
                                                // missing "vn" key or a non-hex remainder leaves
                                                // vc at -1.
                                                try {
                                                    val rvn = vn!!.substring(2)
                                                    vc = rvn.toInt(16).toLong()
                                                } catch (e: Exception) {
                                                    e.printStackTrace()
                                                }
                                                Logger.i("autoConnectDeviceIfNeed virgo vc = $vc")
                                            }
                                            // Versions at or above 1251 enable starting right
                                            // away, for example "0x500" parses to 1280; a lower or
                                            // unparsed value (-1) opens the check dialog with
                                            // request code 1 and no update data.
                                            if (vc >= 1251L){
                                                setBtnStatus(true, "马上开始")
                                                dismissCheckDialog()
                                            }else{
                                                showCheckDialog(1, null)
                                            }
                                        }?: setBtnStatus(true, "连接魔镜")
                                    }
                                })
                        }
                    }
                )
                return
            }
        }

        getDeviceInfo()
    }

    /**
     * Asks the connected device for its update info with check set to true and waits up to 30
     * seconds, as passed to startSendData, before the error callback fires.
     */
    fun checkVirgoVersion() {
        val input = JSONObject()
        input.put("check", true)
        DataSender.startSendData(
            "update/get_info",
            input.toString(),
            30 * 1000L,
            object : SocketCallback {
                override fun onError(msg: String?, code: String?) {
                    setBtnStatus(true, "连接魔镜")
                    // A socket error is treated as a lost connection, so the next click goes to
                    // device search instead of starting the course.
                    DeviceConnectManager.getInstance().setConnected(false)
                }

                override fun onSucc(result: BaseRes) {
                    try {
                        if (result.isSucc) {
                            // Progress is marked ready before the version is read, whatever the
                            // outcome of the comparison below.
                            VirgoProgressHolder.getInstance().setProgressReady(true)
                            //版本校验
                            var vc: Long = -1
                            val extraInfo = result.extraInfo
                            if (extraInfo != null) {
                                // Unlike the connect path there is no inner try here, so a missing
                                // or malformed "vn" drops into the outer catch and the button
                                // returns to the connect label.
                                val vn = extraInfo["vn"]
                                val rvn = vn!!.substring(2)
                                vc = rvn.toInt(16).toLong()
                                Logger.i("OnboardVirgoCheckDialog virgo vc = $vc")
                            }
                            // Same 1251 threshold as autoConnectDeviceIfNeed; a null extraInfo
                            // leaves vc at -1 and goes to the update branch.
                            if (vc >= 1251L) {
                                setBtnStatus(true, "马上开始")
                                dismissCheckDialog()
                            } else {
                                // With no update content the device is marked disconnected and the
                                // button shows the check-version label, so pressing it goes
                                // through findDevice again.
                                if (TextUtils.isEmpty(result.content)) {
                                    ToastUtils.showToast("没有最新的魔镜版本，请升级")
                                    DeviceConnectManager.getInstance().setConnected(false)
                                    setBtnStatus(true, "检测新版本魔镜")
                                    binding.progressLoading.visibility = View.GONE
                                    binding.btnStart.isEnabled = true
                                } else {
                                    val data = JsonConverter.getParser().fromJson(
                                        result.content,
                                        VirgoUpdateInfo::class.java
                                    )
                                    // When content parses to null, no dialog is shown and the
                                    // button keeps its disabled checking state.
                                    data?.run {
                                        // 显示升级弹窗
                                        showCheckDialog(2, this)
                                    }
                                }
                            }
                        } else {
                            setBtnStatus(true, "连接魔镜")
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                        setBtnStatus(true, "连接魔镜")
                    }
                }
            })

    }

    /**
     * Reads the saved device list without toast or dialog, keeps the first entry, and either polls
     * or connects right away depending on its use status.
     */
    private fun getDeviceInfo() {
        AccountService.getSavedDeviceListInfo(object :
            ApiCallback<List<DeviceListInfo>>() {
            override fun onError(errNo: String?, msg: String?) {
                super.onError(errNo, msg)
                setBtnStatus(true, "连接魔镜")
            }

            override fun isShowToast(): Boolean {
                return false
            }

            override fun isShowDialog(): Boolean {
                return false
            }

            override fun onSuccess(data: List<DeviceListInfo>?) {
                super.onSuccess(data)
                val deviceList = data
                if (deviceList == null || deviceList.isEmpty()) {
                    setBtnStatus(true, "连接魔镜")
                } else {
                    //存储设备信息
                    mDeviceInfo = deviceList[0]
                    // An "OFFLINE" device is not contacted now; polling retries after ten seconds
                    // while the screen is still current.
                    if ("OFFLINE" == mDeviceInfo?.deviceUseStatus) {
                        startAutoConnect()
                    } else {
                        autoConnectDeviceIfNeed()
                    }
                }
            }
        })
    }

    /**
     * Fills the course name, duration and cover, and keeps the course info and its id for
     * startCourse.
     */
    fun getCourseDetail(courseId: Int) {
        AccountService.getExprienceCourseInfo(courseId, object :
            ApiCallback<ExprienceCourseInfo>(viewModel) {
            override fun onError(errNo: String?, msg: String?) {
                super.onError(errNo, msg)
                showLayoutRoot(false, msg)
            }

            @SuppressLint("SetTextI18n")
            override fun onSuccess(result: ExprienceCourseInfo?) {
                showLayoutRoot(true, null)
                mExprienceCourseInfo = result
                binding.tvCourseName.text = result?.name

                // period is handed to millis2Minute as milliseconds and shown with a minutes
                // suffix.
                val millis2Minutes = TimeUtils.millis2Minute(result!!.period.toLong())
                binding.tvDuration.text = "$millis2Minutes" + "分钟"

                // Only the first overview image is loaded as the cover; an empty list leaves the
                // cover unchanged.
                if (!CollectionUtils.isEmpty(result.overviews)) {
                    ImageLoader.loadDefault(binding.ivCover, result.overviews[0])
                }
                mCourseId = result.id
            }
        })
    }

    private fun startCourse() {
        // The command starts playback directly at index 0; "cntid" is added only when the course
        // has a non-empty contentId.
        val input = JSONObject()
        input.put("cid", mCourseId)
        if (!TextUtils.isEmpty(mExprienceCourseInfo?.contentId))
            input.put("cntid", mExprienceCourseInfo?.contentId)
        input.put("assignIndex", 0)
        input.put("command", "start_directly")

        // The blocking dialog is dismissed in both callbacks, so it stays up until the device
        // answers.
        showDialog()
        DataSender.startSendData(
            "playback_control",
            input.toString(),
            object : SocketCallback {
                override fun onError(msg: String?, code: String?) {
                    ToastUtils.showToast(msg)
                    dismissDialog()
                    // A send error also marks the device disconnected, which sends the next button
                    // press through findDevice.
                    DeviceConnectManager.getInstance().setConnected(false)
                }

                override fun onSucc(result: BaseRes) {
                    dismissDialog()
                    if (!result.isSucc) {
                        ToastUtils.showToast(result.errorMsg)
                    } else {
                        // The player route gets the onboarding flag and the content id in the
                        // Bundle.
                        val bn = Bundle()
                        bn.putSerializable("onBoardingCourse", true)
                        bn.putSerializable("KeyExtrasData", mExprienceCourseInfo?.contentId)
                        ARouter.getInstance().build("/taurus/CoursePlayActivity").with(bn)
                            .navigation()
                    }
                }
            }
        )
    }

    /**
     * Enabled means no spinner and the touchable background; disabled shows the spinner and the
     * disabled background, and the click handler ignores taps.
     */
    fun setBtnStatus(isEnabled: Boolean, text: String) {
        binding.tvBtnStatus.text = text
        if (isEnabled) {
            binding.progressLoading.visibility = View.GONE
            binding.btnStart.setBackgroundResource(R.drawable.common_btn_main_r8_un_touch)
        } else {
            binding.progressLoading.visibility = View.VISIBLE
            binding.btnStart.setBackgroundResource(R.drawable.common_btn_main_r8_un_enabled)
        }
        binding.btnStart.isEnabled = isEnabled
    }

    /**
     * Connected status always triggers a fresh version check; when not connected only NO_CONNECT
     * resets the label, so other statuses leave the button as it was.
     */
    private fun setButtonText(connectStatus: ConnectStatus) {
        if (DeviceConnectManager.getInstance().isConnected) {
            setBtnStatus(false, "正在检测魔镜新版本中")
            checkVirgoVersion()
        } else {
            if (connectStatus == ConnectStatus.NO_CONNECT) {
                setBtnStatus(true, "连接魔镜")
            }
        }
    }

    fun dismissCheckDialog() {
        mUpdateDialog?.let {
            it.dismiss()
            mUpdateDialog = null
        }
    }

    /**
     * Request code 1 comes from the connect path with no data and 2 from checkVirgoVersion with
     * parsed update info; closing the dialog through its listener resets the button to the connect
     * label.
     */
    fun showCheckDialog(requestCode: Int, data: VirgoUpdateInfo ?) {
        dismissCheckDialog()
        mUpdateDialog = OnboardVirgoCheckDialog(this, requestCode, data)
        mUpdateDialog?.setListener {
            setBtnStatus(true, "连接魔镜")
        }
        mUpdateDialog?.show()
    }

    fun showLayoutRoot(isShow: Boolean, err: String?) {
        if (isShow) {
            binding.layoutRoot.visibility = View.VISIBLE
            binding.layoutError.visibility = View.GONE
        } else {
            binding.layoutRoot.visibility = View.GONE
            binding.layoutError.visibility = View.VISIBLE
            // An empty message keeps whatever error text the view already had.
            if (!StringUtils.isEmpty(err)) {
                binding.tvError.text = err
            }
        }
    }

    // 轮询判断是否已连接，未连接则发起连接，直到当前页面销毁或者连接成功
    fun startAutoConnect() {
        Logger.e("startAutoConnect  start")
        // Each pass waits ten seconds and ends once the device is connected or
        // ActivityUtils.isNull reports this activity; while another screen is in front it only
        // schedules the next pass instead of connecting.
        CoroutinesUtils.runOnUiThreadDelay(delayMillis = 10 * 1000L) {
            if (ActivityUtils.isNull(this@ExperienceCourseActivity)) {
                return@runOnUiThreadDelay
            }
            if (!DeviceConnectManager.getInstance().isConnected) {
                Logger.e("startAutoConnect  runOnUiThreadDelay")
                val current = AppManager.getAppManager().currentActivity()
                if (current is ExperienceCourseActivity) {
                    Logger.e("startAutoConnect  autoConnectDeviceIfNeed")
                    autoConnectDeviceIfNeed()
                } else {
                    startAutoConnect()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The observer is removed after super.onDestroy, so it no longer receives status changes
        // for this finished screen.
        ConnectStatusHolder.getInstance().deleteObserver(mConnectObserver)
    }

    /**
     * The empty override does not call super, so the back key does not run the base back handling
     * on this screen.
     */
    override fun onBackPressed() {

    }

    /**
     * Matches the page name used in the analytics events on the start button.
     */
    override fun pageName(): String = "onboarding_course_detail"
}
