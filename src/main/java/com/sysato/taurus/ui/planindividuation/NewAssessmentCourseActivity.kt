/*
 * Runs the assessment landing screen. It takes a MeasureStatus from the launching intent or
 * fetches one, then sets the page layout and button text from that status, the user's membership,
 * the device connection and a config flag. showMeasureStatus routes the record, and setButtonText
 * and measureB choose the visible page and label; the main button leads to startMeasureCourse.
 * With a connected device and an INIT record, it calls measureStart, fetches the course detail,
 * then shows a forced-update dialog or enters course play. Without a connection it opens device
 * management, and connection-status events redraw the button. mRecord is the state every step
 * reads, and mFlagAgain marks a repeat visit.
 */
package com.sysato.taurus.ui.planindividuation

import android.content.Intent
import android.os.Bundle
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.entity.MeasureStartInfo
import com.sysato.taurus.entity.MeasureStatus
import com.sysato.taurus.entity.NewCourseDetailInfo
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_base.utils.ResourcesUtil
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.datasource.entity.CourseParam
import com.sysato.taurus_common.listen.CoursePlayManager
import com.sysato.taurus_common.router.TaurusRouter
import com.sysato.taurus.socket.ConnectStatus
import com.tencent.mmkv.MMKV
import unnamed.ApiCallback
import unnamed.BuriedPointTracker
import unnamed.CommonConfigManager
import unnamed.CommonDialog
import unnamed.DateFormatter
import unnamed.DeviceConnectHelper
import unnamed.UserSettingsStore
import unnamed.MemberBuyHelper
import unnamed.RouterFacade
import unnamed.Router
import unnamed.SafeClickListener2
import unnamed.StatusBarUtils
import unnamed.TaurusRepository
import unnamed.UnFreezeBinding
import unnamed.UnFreezeHelper
import unnamed.UserManager
import unnamed.VersionChecker
import unnamed.AppConfigHolder
import unnamed.AppManager
import unnamed.gone
import unnamed.inVisible
import unnamed.isNotNull
import unnamed.visible

class NewAssessmentCourseActivity : BaseActivity<UnFreezeBinding, BaseViewModel>() {

    /**
     * Current assessment record; null until it is read from the intent or fetched, and
     * showMeasureStatus replaces a null with an INIT record.
     */
    private var mRecord: MeasureStatus? = null
    private var mFlagAgain = false // 是否是第N次进入

    /**
     * Intent extra key whose value "1" marks a repeat entry.
     */
    private val RE_MEASURE = "again"

    override fun initVariableId(): Int = BR.unFreezeViewModel

    override fun pageName(): String = "assessment_landing"

    override fun initStatusBarColor() {
        StatusBarUtils.setTranslucentForImageView(this, 0, null)
    }

    override fun initStatusMode() {
        StatusBarUtils.setLightMode(this)
    }

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_new_assess_course

    override fun pageLogParams(): MutableMap<String, String> {
        val params = super.pageLogParams()
        // Logged as "0" on a repeat entry and "1" otherwise, matching the click events below.
        params["is_first"] = if (mFlagAgain) "0" else "1"
        return params
    }

    override fun initData() {
        val flag = intent.getStringExtra(RE_MEASURE)
        // Only the exact string "1" counts; a missing or different value leaves mFlagAgain false
        // and writes nothing to MMKV.
        if (flag.isNotNull() && "1" == flag) {
            mFlagAgain = true
            MMKV.defaultMMKV().encode("assessment_landing", true)
        }
        // Same key that startMeasureActivity fills, so a caller that already has the status skips
        // the network request.
        mRecord = intent.getSerializableExtra("KeyExtras") as? MeasureStatus
        if (mRecord == null) {
            getMeasureStatus()
        } else {
            showMeasureStatus()
        }
    }

    private fun getMeasureStatus() {
        TaurusRepository.getInstance()
            .measureStatus(object : ApiCallback<MeasureStatus>(viewModel) {
                override fun onSuccess(data: MeasureStatus?) {
                    mRecord = data
                    showMeasureStatus()
                }

                // Without a status the screen cannot choose a layout, so a failed fetch closes it
                // after the base error handling.
                override fun onError(status: String?, msg: String?) {
                    super.onError(status, msg)
                    finish()
                }
            })
    }

    override fun initViewObservable() {
        binding.taurusButton.setOnClickListener(SafeClickListener2 {
            // While free sport mode is on, the button only shows a toast and no assessment can
            // start.
            if (UserSettingsStore.getInstance().enableFreeSportModel) {
                ToastUtils.showToast(R.string.common_feature_config_deny)
            } else {
                startMeasureCourse()
            }
        })
        binding.tvMember.setOnClickListener(SafeClickListener2 {
            // Frozen members go to the unfreeze flow, and everyone else reaching this link goes to
            // the purchase flow.
            if (UserManager.getInstance().personalInfo.isFrozenMember) {
                //已冻结会员
                UnFreezeHelper.gotoMember()
            } else {
                //非正式会员
                MemberBuyHelper.memberBuy(this@NewAssessmentCourseActivity, pageName())
            }
        })
        binding.back.setOnClickListener(SafeClickListener2 { finish() })
        // Any change in device connection redraws the button, so the label flips between connect
        // and start without reopening the screen.
        RouterFacade.get("virgo_connect_status", ConnectStatus::class.java).observe(this,{
            setButtonText()
        })
    }

    /**
     * Returns the config flag; when it is set, it also draws the B layout. For example, an INIT
     * record with no device shows pageA with the connect-device label, and the same record with a
     * device shows pageB with the start label. Any other status shows pageB with the second
     * indicator.
     */
    private fun measureB(): Boolean {
        var measureB = CommonConfigManager.getInstance().isMeasureB()
        if (measureB) {
            binding.ivCover.setImageResource(R.drawable.iv_un_freeze_b)
            val connect = DeviceConnectHelper.getInstance().isConnected
            when {
                mRecord?.status == "INIT" -> {
                    binding.pageB.vOne.inVisible()
                    binding.pageB.ivOne.visible()
                    binding.pageB.ivTwo.gone()
                    if (connect) {
                        binding.pageA.root.gone()
                        binding.pageB.root.visible()
                        binding.taurusButton.setText(R.string.new_measure_start_measure)
                    } else {
                        binding.pageA.root.visible()
                        binding.pageB.root.gone()
                        binding.taurusButton.setText(R.string.learn_connect_device)
                    }

                }
                else -> {
                    binding.pageA.root.gone()
                    binding.pageB.root.visible()
                    binding.pageB.vOne.visible()
                    binding.pageB.ivOne.gone()
                    binding.pageB.ivTwo.visible()
                    binding.taurusButton.setText(R.string.measure_2_free_course)
                }
            }
        }
        return measureB
    }
    private fun setButtonText() {
        // When this holds, the main button is hidden and the member link is shown instead. For
        // example, a non-mini user whose membership has expired sees UnFreezeHelper's tip text,
        // and so does any frozen member.
        if (!UserManager.getInstance().personalInfo.isMini && (!UserManager.getInstance().personalInfo.isMini && UserManager.getInstance().personalInfo.isExpiredMember || UserManager.getInstance().personalInfo.isFrozenMember)) {
            binding.tvMember.text = UnFreezeHelper.measureTxtTip
            binding.tvMember.visible()
            binding.taurusButton.gone()
        } else {
            binding.taurusButton.visible()
            binding.tvMember.gone()
            val connect = DeviceConnectHelper.getInstance().isConnected
            // In free sport mode the label is left as it is and only an INIT record gets the black
            // background; clicks are refused in initViewObservable.
            if (UserSettingsStore.getInstance().enableFreeSportModel) {
                if (mRecord?.status == "INIT") {
                    binding.taurusButton.background = ResourcesUtil.getDrawable(R.drawable.button_primary_black)
                }

            } else if (measureB()){
                return
            }else if (mRecord?.status == "INIT") {
                // INIT with a device gives re_measure on a repeat visit and start_assessment
                // otherwise; with no device it asks to connect first.
                binding.taurusButton.setText(
                    if (connect) {
                        if (mFlagAgain) {
                            R.string.re_measure
                        } else {
                            R.string.start_assessment
                        }
                    } else
                        R.string.learn_connect_device
                )
            } else {
                binding.taurusButton.setText(R.string.free_course)
            }
        }
    }
    private fun showMeasureStatus() {
        if (mRecord == null) {
            // A missing record becomes a local INIT record; -1 is used as its measure id.
            mRecord = MeasureStatus(-1, "INIT")
        }
        // The non-null assertion holds because the lines above fill in a null record.
        when (mRecord!!.status) {
            "INIT" -> {
                setButtonText()
            }
            "TRAINING_COMPLETED" -> {

                binding.pageB.tvFreezeTip.apply {
                    val needRestart = mRecord!!.needRestart
                    if (needRestart) {
                        // When a restart is needed, the record is changed to INIT locally, so
                        // setButtonText and startMeasureCourse treat it as a fresh measurement.
                        mRecord?.status = "INIT"
                        binding.pageB.countView.setCount(10)
                        // The freeze tip is shown only when a measure time exists; otherwise its
                        // visibility is left unchanged.
                        mRecord?.measureTime?.let {
                            text = getString(
                                R.string.assessment_freeze_tip,

                                DateFormatter.betweenNowMillis2Day(it.toLong())
                            )
                            visible()
                        }
                    } else {
                        gone()
                    }
                }
                setButtonText()
            }
            else -> {
                // 测试过了
                val flag = mFlagAgain
                // Any status other than INIT or TRAINING_COMPLETED lands here. A repeat visit
                // starts over with a local INIT record, while a first visit opens the report web
                // page and closes this screen.
                if (flag) {
                    mRecord = MeasureStatus(-1, "INIT")
                    setButtonText()
                } else {
                    // 跳转到测试报告页面
                    TaurusRouter.open(
                        this,
                        "sampleapp://page/common_web?fullscreen=1&url=" + AppConfigHolder.instance.env.measureReport,
                    )
                    finish()
                }
            }
        }
    }

    private fun startMeasureCourse() {
        // Any other status, including null, makes the click do nothing.
        when (mRecord?.status) {
            "INIT" -> startMeasure()
            "TRAINING_COMPLETED" -> {
                // A completed training goes on to the question screen with the current measure id,
                // and the click is logged.
                AssessmentQuestionActivity.startActivity(this, mRecord?.measureId)
                BuriedPointTracker.buriedPoint("assessment_landing", "click") {
                    it["element_name"] = "assessment_startapp"
                    it["is_first"] = if (mFlagAgain) "0" else "1"
                }
            }
        }
    }

    fun startMeasure() {
        if (DeviceConnectHelper.getInstance().isConnected) {
            TaurusRepository.getInstance()
                .measureStart(object : ApiCallback<MeasureStartInfo>(viewModel) {
                    override fun onSuccess(data: MeasureStartInfo?) {
                        data?.let { getCourseDetail(it) }
                    }

                    override fun onError(status: String?, msg: String?) {
                        super.onError(status, msg)
                        // For this one status code the server state is read again and the user is
                        // taken to the questions instead of seeing an error.
                        if ("1212100003" == status) {
                            refreshMeasureStatus()
                        } else {
                            ToastUtils.showToast("$msg($status)")
                        }
                    }

                    // Set to false here; error toasts for this call come from onError above.
                    override fun isShowToast(): Boolean {
                        return false
                    }
                })
        } else {
            // With no device, device management opens; its results come back through
            // onActivityResult, and connection events redraw the button.
            DeviceConnectHelper.getInstance().startDeviceManager(this, true)

        }
    }

    /**
     * 应该拿到课程后再进
     * */
    fun getCourseDetail(info: MeasureStartInfo) {
        TaurusRepository.getInstance().getCourseDetail(
            info.contentId,
            object : ApiCallback<NewCourseDetailInfo>(viewModel) {
                override fun onSuccess(data: NewCourseDetailInfo?) {
                    super.onSuccess(data)
                    // A non-null value is the device version needed for measure mode; the dialog's
                    // confirm button passes it to goVirgoUpdate.
                    val forceVersion = data.isNeedForceUpdate()
                    if (forceVersion != null) {
                        CommonDialog.CommonDialogBuilder(this@NewAssessmentCourseActivity)
                            .setTitle(R.string.need_force_update)
                            .setNegativeButton(com.tencent.qcloud.tuicore.R.string.cancel)
                            .setPositiveButton(
                                R.string.confirm_update,
                                ForceUpdateClickListener(this@NewAssessmentCourseActivity, forceVersion)
                            )
                            .show()
                    } else {
                        // The course starts in measure mode with both the content id and the
                        // measure id from measureStart.
                        val courseParam = CourseParam(info.contentId)
                        courseParam.bizType = "MEASURE_MODE"
                        courseParam.measureId = info.measureId
                        CoursePlayManager.instance.intoCoursePlay(courseParam)
                    }
                }
            })
        // The click event is logged right after the request is sent, whatever its outcome; the
        // element name depends on the connection state at that moment.
        val element = if (DeviceConnectHelper.getInstance().isConnected) "assessment_startvirgo" else "assessment_link"
        BuriedPointTracker.buriedPoint("assessment_landing", "click") {
            it["element_name"] = element
            it["is_first"] = if (mFlagAgain) "0" else "1"
        }
    }

    /**
     * Scans the available classrooms for the measure-mode entry and returns whatever virgoVersion
     * the VersionChecker callback last assigned by the time the loop ends. It returns null when
     * the detail or the classroom list is null, or when the callback assigns nothing.
     */
    fun NewCourseDetailInfo?.isNeedForceUpdate(): Int? {
        var result: Int? = null
        if (this == null) {
            return result
        }
        val availableClassrooms = availableClassrooms
        if (availableClassrooms != null) {
            for (classrooms in availableClassrooms) {
                if ("MEASURE_MODE" == classrooms.bizType) {
                    VersionChecker.check(classrooms.availableClassroom) { availableClassroom ->
                       result = availableClassroom?.virgoVersion
                    }
                }
            }
        }
        return result
    }
    /**
     * Used after the measureStart error code above: it replaces mRecord with fresh server data and
     * opens the question screen with that measure id.
     */
    private fun refreshMeasureStatus() {
        TaurusRepository.getInstance().measureStatus(object : ApiCallback<MeasureStatus>(viewModel) {
            override fun onSuccess(data: MeasureStatus?) {
                mRecord = data
                AssessmentQuestionActivity.startActivity(this@NewAssessmentCourseActivity, mRecord?.measureId)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded so the device-connection flow started in startMeasure gets its activity
        // results.
        DeviceConnectHelper.getInstance().onActivityResult(requestCode, resultCode, data)

    }

    companion object {

        /**
         * Puts the status under the same extra key initData reads, then starts from whatever
         * activity is on top. If that activity is destroyed or finishing, nothing is started.
         */
        fun startMeasureActivity(status: MeasureStatus?, intent: Intent?) {
            intent?.putExtra("KeyExtras", status)

            val topActivity = AppManager.getAppManager().currentActivity()
            topActivity?.let { a ->
                if (a.isDestroyed || a.isFinishing) {
                    return@let
                }
                a.startActivity(intent)
            }
        }

    }
    /**
     * Opens the device update page through the router, passing the required version as a string
     * extra.
     */
    fun goVirgoUpdate(version: Int) {
        Router.getInstance().build("/taurus/VirgoDeviceUpdateActivity")
            .withString("requiredAppVersion", version.toString())
            .navigation()
    }

}
