package com.sysato.taurus.ui.course

import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysato.taurus.R
import com.sysato.taurus.entity.CoursePlayProgress
import com.sysato.taurus.entity.NewCourseDetailInfo
import com.sysato.taurus.entity.PracticingRoomDetailEntity
import com.sysato.taurus.entity.courserCase
import com.sysato.taurus.ui.course.viewModel.CoursePlayViewModel
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.utils.ToastUtils
import me.jessyan.autosize.internal.CustomAdapt
import unnamed.ApiCallback
import unnamed.CoursePlayBinding
import unnamed.CommonDialog
import unnamed.DeviceConnectHelper
import unnamed.DialogMenuProvider
import unnamed.LocalSettings
import unnamed.LogReportBridge
import unnamed.SkinManager
import unnamed.StringUtils2
import unnamed.TaurusRepository
import unnamed.WifiUtils
import unnamed.gone
import unnamed.getSafe
import unnamed.visible

@Route(path = "/taurus/CoursePlayActivity")
class CoursePlayActivity : BaseActivity<CoursePlayBinding, CoursePlayViewModel>(), CustomAdapt {

    internal var mIsExitCourseGoPreview = false

    private var mIsOnBoardingCourse = false
    private var mIsHeathMeasure = false
    private var mHeathMeasureId: Long? = null
    private var mIsMeasureCourse = false
    private var mRecordId: String? = null
    private var mClassRoomType: String? = null
    private var recordInit = false


    private fun initControl(
        contentInfo: NewCourseDetailInfo?, courseId: String?, roomId: String?
    ) {

        // With no preloaded detail, at least one id is needed. With neither a course id nor a room
        // id, there is nothing to play, so the screen closes.
        if (contentInfo == null) {
            if (StringUtils2.isEmpty(courseId) && StringUtils2.isEmpty(roomId)) {
                finish()
                return
            }
            // A room id wins over a course id. The course id is only used when roomId is null.
            // toLong() throws if roomId is not numeric.
            roomId?.let {
                TaurusRepository.instance.practicingDetail(roomId.toLong(),
                    object : ApiCallback<PracticingRoomDetailEntity?>() {
                        override fun onSuccess(entity: PracticingRoomDetailEntity?) {
                            entity?.let {
                                // An ended room cannot be joined, so the screen closes after
                                // telling the user.
                                if (it.roomStatus == "END") {
                                    ToastUtils.showToast("当前房间已经结束")
                                    finish()
                                    return
                                }
                                // itemCourseList is rebuilt on each load from itemList with REST
                                // entries removed, so index 0 is the first real course item.
                                it.itemCourseList =
                                    ArrayList<PracticingRoomDetailEntity.ItemContentEntity>()
                                it.itemList.forEach { item ->
                                    if (item.type != "REST") {
                                        it.itemCourseList!!.add(item)
                                    }
                                }
                                binding.tvCourseName.text = it.roomName
                                it.transparentFields?.planId?.let { planId ->
                                    viewModel.planId = planId
                                }
                                it.transparentFields?.userPlanId?.let { userPlanId ->
                                    viewModel.userPlanId = userPlanId
                                }
                                /*理瘦拳、节奏拳使用房间的contentId获取二级课程*/
                                if (it.isFastBurning || it.isRhythm) {
                                    // Fast burning and rhythm rooms load their second-level course
                                    // from the room's own contentId rather than from the first
                                    // item.
                                    getCourseDetailIfNeed(it.contentId.toString(), it)
                                    return
                                }
                                val courseId =
                                    it.itemCourseList.getSafe(0)?.contentCardDTO?.contentId?.toString()
                                getCourseDetailIfNeed(courseId, it)
                            } ?: kotlin.run {
                                finish()
                            }
                        }

                        override fun onError(code: String?, msg: String?) {
                            super.onError(code, msg)
                            // These codes are matched case-insensitively and show the offline
                            // dialog instead of closing straight away. Any other error closes the
                            // screen.
                            if ("CONTENT_100005".equals(code, true) || "CONTENT_100006".equals(
                                    code, true
                                ) || "CONTENT_100001".equals(code, true)
                            ) {
                                showCourseOfflineDialog()
                            } else {
                                finish()
                            }
                        }
                    })
            } ?: kotlin.run {
                getCourseDetailIfNeed(courseId, null)
            }
        } else {
            initPlayControl(
                null,
                contentInfo,
                mIsMeasureCourse,
                mIsOnBoardingCourse,
                mIsExitCourseGoPreview,
                mIsHeathMeasure,
                mHeathMeasureId,
                mRecordId,
                mClassRoomType
            )
        }
    }





    private fun initCourseControllerType() {
        // Room kinds (practice train, official group fitness, rhythm, magic, fast burning) share
        // one control layout: speed and skin tabs hidden and the bottom item hidden. The branch
        // order sets priority, so a course that is both a plan room and on-boarding takes the plan
        // room setup.
        if (viewModel.isPracticeTrainRoom || viewModel.isOfficialGroupFitness || viewModel.isRhythm || viewModel.isMagic || viewModel.isFastBurning) {
            binding.bottomTabView.setTabStatus(
                showMaskTab = true,
                showSkinTab = false,
                showSpeedTab = false,
                showRecorderTab = true,
                hideBottomItem = true
            )
            val textView = binding.tvCourseLabel
            // When no label case matches, the text is set to null and the view keeps its previous
            // visibility, because only the matching cases call visible().
            textView.text = when {
                viewModel.isPracticeTrainRoom -> {
                    textView.visible()
                    textView.setBackgroundResource(R.drawable.bg_title_blue)
                    textView.context.getString(R.string.controller_training)
                }

                viewModel.isOfficialGroupFitness || viewModel.isMagic -> {
                    textView.visible()
                    textView.setBackgroundResource(R.drawable.bg_title_yellow)
                    textView.context.getString(2132018821)
                }

                viewModel.isFastBurning -> {
                    textView.visible()
                    textView.setBackgroundResource(R.drawable.bg_title_green)
                    textView.context.getString(R.string.course_play_fast_burning)
                }

                viewModel.isRhythm -> {
                    textView.visible()
                    textView.setBackgroundResource(R.drawable.bg_title_green)
                    textView.context.getString(R.string.course_cat_rhythm)
                }

                else -> {
                    null
                }
            }
            // Every room kind in this branch uses controller type 11, whatever label was chosen
            // above.
            viewModel.mCurrentCourseTypeController = 11
        } else if (viewModel.isPlanTrainRoom) {
            binding.bottomTabView.setTabStatus(
                showMaskTab = true,
                showSkinTab = true,
                showSpeedTab = true,
                showRecorderTab = true,
                hideBottomItem = false
            )
            val tv = binding.tvCourseLabel
            tv.setBackgroundResource(R.drawable.bg_title_blue)
            tv.text = tv.context.getString(R.string.plan_training)
            tv.visible()
            val diagram2 = binding.bottomTabView.binding.llInteraction
            diagram2.gone()
            viewModel.mCurrentCourseTypeController = 1
        } else if (viewModel.mIsOnBoarding) {
            binding.tabSection.setSections(viewModel.mCourseDetailInfo?.sections)
            viewModel.mCurrentCourseTypeController = 1
            binding.bottomTabView.setTabStatus(
                showMaskTab = true,
                showSkinTab = true,
                showSpeedTab = true,
                showRecorderTab = true
            )
        } else if (viewModel.mIsHeathMeasure) {
            viewModel.mCurrentCourseTypeController = 10
            binding.bottomTabView.setTabStatus(
                showMaskTab = true,
                showSkinTab = false,
                showSpeedTab = false,
                showRecorderTab = true
            )
        } else {
            // courserCase takes one lambda per course variant, in a fixed order. Reordering these
            // lambdas changes which setup each variant gets.
            viewModel.mCourseDetailInfo.courserCase({
                binding.tabSection.setSections(it.sections)
                viewModel.mCurrentCourseTypeController = 1
                binding.bottomTabView.setTabStatus(
                    showMaskTab = !it.isVirgoSupportDoubleDance,
                    showSkinTab = !it.isAIBoxing,
                    showSpeedTab = !it.isAIBoxing,
                    showRecorderTab = true
                )
            }, {
                viewModel.mCurrentCourseTypeController = 3
                binding.bottomTabView.setTabStatus(
                    showMaskTab = true,
                    showRecorderTab = true
                )
            }, {
                viewModel.mCurrentCourseTypeController = 6
                binding.bottomTabView.setTabStatus(
                    showMaskTab = true,
                    showRecorderTab = true
                )
            }, {
                viewModel.mCurrentCourseTypeController = 1
                binding.bottomTabView.setTabStatus(
                    showMaskTab = true,
                    showRecorderTab = true
                )
            }, {
                // This variant has no timeline, so both time labels are hidden and the animation
                // view plays instead.
                viewModel.mCurrentCourseTypeController = 0
                binding.tvSumTime.visibility = View.GONE
                binding.tvCurrentTime.visibility = View.GONE
                binding.animationView.playAnimation()
                binding.bottomTabView.setTabStatus(
                    showMaskTab = true,
                    showRecorderTab = true,
                    hideBottomItem = true
                )
            }, {
                binding.tvSumTime.gone()
                binding.tvCurrentTime.gone()
                binding.tvCourseLabel.let { tv ->
                    tv.setBackgroundResource(R.drawable.bg_title_blue)
                    tv.text = tv.context.getString(2132019333)
                    tv.visible()
                    binding.animationView.playAnimation()
                    binding.bottomTabView.setTabStatus(
                        showMaskTab = true,
                        showRecorderTab = true,
                        hideBottomItem = true
                    )
                }
            }, {
                binding.bottomTabView.setTabStatus(
                    showMaskTab = true,
                    showSkinTab = true,
                    showSpeedTab = true,
                    showRecorderTab = true,
                    hideBottomItem = false
                )
                binding.controllerView.setCurrentControllerType(1)
                viewModel.mCurrentCourseTypeController = 1
            })
        }

        // Refresh and controller status run after every branch, so the tabs and controller reflect
        // the type chosen above. Any new branch must set mCurrentCourseTypeController before this
        // point.
        binding.bottomTabView.refreshView()
        binding.controllerView.updateControllerStatus(viewModel.mCurrentCourseTypeController)

    }

    private fun initNetErrorDialog(): CommonDialog {
        LogReportBridge.log("initNetErrorDialog show")
        // The retry count only grows when Wi-Fi is on. With Wi-Fi off, the dialog instead asks the
        // user to reconnect to the TV.
        val isOpenWifi = WifiUtils.isOpenWifi
        if (isOpenWifi) {
            viewModel.mNetErrorCount++
        }

        val builder = CommonDialog.CommonDialogBuilder(this)
            .apply {
                if (isOpenWifi) {
                    setTitle(R.string.exit_train_title)
                    setContent(R.string.exit_train_info)
                } else {
                    setTitle(R.string.connect_tv_failed_exit_info)
                }
                setNegativeButton(
                    getString(R.string.exit), object : DialogMenuProvider.OnMenuClickListener {
                        override fun onClick(dialog: CommonDialog) {
                            LogReportBridge.log("initNetErrorDialog exit")
                            if (viewModel.mIsOnBoarding) {
                                exitOnbaroding()
                            } else {
                                // Leaving a normal course marks the device as disconnected before
                                // finishing. On-boarding exit takes its own path.
                                DeviceConnectHelper.getInstance().isConnected = false
                                finish()
                            }
                        }

                    })
            }.setPositiveButton(
                getString(if (isOpenWifi) R.string.known else R.string.connect_to_tv_to_practice),
                NetErrorDialogListener(isOpenWifi, this)
            )
        return builder.create()
    }


    private fun initRecorder(entity: NewCourseDetailInfo?) {
        // recordInit makes this run at most once per activity. Fast burning and rhythm rooms never
        // set it, so later calls for them keep returning without effect.
        if (recordInit) {
            return
        }
        if (!viewModel.isFastBurning && !viewModel.isRhythm) {
            recordInit = true
            val tvRecorder = binding.flRecorder
            // The recorder only shows when the content explicitly enables screen recording (null
            // counts as off), and never for plan, magic, practice or official group fitness rooms.
            if ((entity?.contentInfo?.showScreenRecording != true) || viewModel.isPlanTrainRoom || viewModel.isMagic || viewModel.isPracticeTrainRoom || viewModel.isOfficialGroupFitness) {
                tvRecorder.gone()
            } else {
                tvRecorder.visible()
                // The tip is shown once: the flag is cleared right after the first display.
                if (LocalSettings.getRecordTips()) {
                    showTips(tvRecorder)
                    LocalSettings.setRecordTips(false)
                }
            }
        }
    }

    private fun initReportFailedDialog(): CommonDialog {
        val connectedDevice = DeviceConnectHelper.getInstance().connectedDevice
        // Devices reporting currentVersion 1360 or higher get the alternate title, subtitle and
        // button text. A missing device counts as below that version.
        val isTmDevice = connectedDevice != null && connectedDevice.currentVersion >= 1360L
        val builder = CommonDialog.CommonDialogBuilder(this).apply {
            if (isTmDevice) {
                setTitle(R.string.exit_report_failed_tm_title)
                setContent(R.string.exit_report_failed_tm_subtitle)
            } else {
                setTitle(R.string.exit_report_failed_normal_title)
            }
            setNegativeButton(
                getString(if (isTmDevice) 2132017610 else R.string.exit),
                ExitDialogListener(isTmDevice, this@CoursePlayActivity)
            ).setPositiveButton(
                getString(R.string.retry_stop_train_session),
                RetryStopTrainDialogListener(isTmDevice, this@CoursePlayActivity)
            )
        }
        return builder.create()
    }

    private fun initSkinView(contentInfo: NewCourseDetailInfo) {
        SkinManager.let { skin ->
            if (skin.isTmSkin) {
                var paint = Paint()
                // This converts 16sp to pixels, rounded. For example, scaledDensity 3.0 gives
                // 16*3+0.5 = 48.5, which becomes 48.5f.
                paint.textSize = (16 * resources.displayMetrics.scaledDensity + 0.5).toFloat()
                val width =
                    paint.measureText(contentInfo.contentInfo.name).toFloat()
                // The gradient spans exactly the measured width of the course name, so the start
                // and end colors meet the text edges. Both colors fall back to white when the skin
                // has no key.
                val shader: Shader = LinearGradient(
                    0f, 0f, width, 0f,
                    ContextCompat.getColor(
                        this, skin.getResId("key_color_course_name_start", R.color.white)
                    ),
                    ContextCompat.getColor(
                        this, skin.getResId("key_color_course_name_end", R.color.white)
                    ),
                    Shader.TileMode.CLAMP
                )
                binding.tvCourseName.paint.shader = shader
            }
        }
    }


    companion object {
        /**
         * 完成训练
         */
        private fun CoursePlayActivity.completeTrainProgress(progress: CoursePlayProgress) {
            completeTrain(progress)
        }

        /**
         * 重新加载课程
         */
        private fun CoursePlayActivity.reloadCourse(contentId: String?) {
            // The controller is put in status 7 before the detail is fetched again. No room entity
            // is passed, so the reload goes through the plain course path.
            binding.controllerView.updateControllerStatus(7)
            getCourseDetailIfNeed(contentId, null)
        }

        private fun CoursePlayActivity.showVoiceControlDialog(isDefault: Boolean) {
            CommonDialog.CommonDialogBuilder(this).setTitle(R.string.open_voice_function)
                .setPositiveButton(
                    R.string.accede_open,
                    object : DialogMenuProvider.OnMenuClickListener {
                        override fun onClick(dialog: CommonDialog) {
                            CourseControllerLogger.clickAllowVoiceControl()
                            viewModel.requestOpenVolumeControl()
                        }
                    }
                ).setNegativeButton(R.string.reject_open,
                    object : DialogMenuProvider.OnMenuClickListener {
                        override fun onClick(dialog: CommonDialog) {
                            CourseControllerLogger.clickDisAllowVoiceControl()
                        }
                    }).show()
            // The display event is logged after show(), whichever button is later chosen.
            CourseControllerLogger.displayVoiceControlDialog()
        }

        /**
         * key is not read. The bottom item is hidden for any value, including null.
         */
        private fun CoursePlayActivity.hideTabBottomItem(key: String?) {
            binding.bottomTabView.binding.bottomItem.visibility = View.GONE
        }


    }
}
