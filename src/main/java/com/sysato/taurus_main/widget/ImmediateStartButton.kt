/*
 * Renders and handles the home screen's start button for one HomeContent item. setButtonUi picks
 * the text, colours, icon visibility and a flag stored in the startBtnContent tag, based on the
 * content's member, stadium, live and device state. setOnClick installs a listener that reads that
 * tag when the tap happens and routes it through handleStartBtnClick to one of several paths:
 * member handling, a detail page, device connection, an upgrade screen, or starting play. Both
 * sides use the same device-connection and force-upgrade checks, so the shown label and the click
 * route agree. The two public methods may be called in either order.
 */
package com.sysato.taurus_main.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.sysato.taurus_base.utils.ResourcesUtil
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.datasource.entity.CourseParam
import com.sysato.taurus_common.listen.CoursePlayManager
import com.sysato.taurus_common.router.TaurusRouter
import com.sysato.taurus_main.R
import com.sysato.taurus_main.datasource.entity.HomeContent
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.AppContext
import unnamed.AppManager
import unnamed.ClassroomChecker
import unnamed.DataBindingUtil
import unnamed.DeviceConnectManager
import unnamed.LabConfigManager
import unnamed.LambdaClickListener
import unnamed.MainHomeImmediateStartButtonViewBinding
import unnamed.MemberJumpManager
import unnamed.MemberManager
import unnamed.ObjectUtils
import unnamed.UserInfoManager

class ImmediateStartButton : LinearLayout {

    /**
     * Inflated as a property initializer, so it already exists when the constructor body below
     * assigns its startButton variable.
     */
    val binding = DataBindingUtil.inflate<MainHomeImmediateStartButtonViewBinding>(LayoutInflater.from(context), R.layout.main_home_immediate_start_button_view, this, true)

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)

    /**
     * Stores this view in the binding's startButton variable, which setOnClick later uses to
     * attach its listener, and makes the whole row clickable.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding.startButton = this
        isClickable = true
    }

    /**
     * With the free sport model enabled, only content whose portableSportMode is true gets the
     * sff6554 shape, and a false or null value gets sd9d9d9. With it disabled, every item gets
     * sff6554.
     */
    private fun getStartCourseBtnColor(homeContent: HomeContent) =
        if (LabConfigManager.getInstance().enableFreeSportModel) {
            if (homeContent.portableSportMode == true) {
                R.drawable.main_shape_sff6554_r6
            } else {
                R.drawable.main_shape_sd9d9d9_r6
            }
        } else{
            R.drawable.main_shape_sff6554_r6
        }

    /**
     * Label priority is as follows: the free sport text first. Otherwise the connect text, unless
     * a device is both reported connected and non-null. Otherwise the update text when
     * isNeedForceUpgrade finds a forced upgrade, else the begin text. setButtonUi compares this
     * result with the update string to decide whether to show the icon.
     */
    private fun getStartCourseBtnText(homeContent: HomeContent) =
        if (LabConfigManager.getInstance().enableFreeSportModel) {
            ResourcesUtil.getString(R.string.tip_start_portable_model)
        } else {
            if (if (DeviceConnectManager.getInstance().isConnected) {
                    ObjectUtils.isNotNull(DeviceConnectManager.getInstance().connectedDevice)
                } else {
                    false
                }) {
                if (isNeedForceUpgrade(homeContent)) {
                    ResourcesUtil.getString(R.string.main_update_virgo_immediately)
                } else {
                    ResourcesUtil.getString(R.string.main_begin_immediately)
                }
            } else {
                ResourcesUtil.getString(R.string.main_connect_to_immediately)
            }
        }

    /**
     * The tag is read inside the lambda, so each tap uses the flag from the latest setButtonUi
     * call. startCoursePlay runs only when handleStartBtnClick reaches the connected, no-upgrade
     * case.
     */
    fun setOnClick(homeContent: HomeContent, startCoursePlay: (() -> Unit)? = null) {
        binding.startButton?.setOnClickListener(LambdaClickListener {
            handleStartBtnClick(binding.root.context, homeContent, binding.startBtnContent.tag, startCoursePlay)
        })
    }

    /**
     * 立即开始点击
     */
    private fun handleStartBtnClick(context: Context,
                                    homeContent: HomeContent,
                                    isForceUpgrade: Any?,
                                    checkLiveListener: (() -> Unit)?) {
        val isFrozenMember = UserInfoManager.getInstance().personalInfo.isFrozenMember

        // Member courses skip every other check, whatever the tag holds: a frozen member is sent
        // to unfreezing, and any other user to the member jump.
        if (homeContent.isMemberCourse) {
            if (isFrozenMember) {
                MemberManager.unFreezeMember()
            } else {
                MemberJumpManager.jumpToBuMember()
            }
            return
        }

        // Only the countdown and finished labels leave the tag false, and these open the stadium
        // page or the course detail page. Any other value, including a null tag when setButtonUi
        // was never called, takes the start path below.
        if (isForceUpgrade == false) {
            if (homeContent.isStadium) {
                TaurusRouter.open(context, "sysato://flutter/playground_detail?source=workout_now")
            } else {
                ARouter.getInstance().build("/taurus/NewCourseDetailActivity")
                    .withString("contentId", homeContent.contentId.toString())
                    .navigation()
            }
        } else {
            // In the free sport model, connection and upgrade are not checked: portable content
            // starts a free sport session with bizType TRAVEL_MODE, and other content only shows a
            // toast.
            if (LabConfigManager.getInstance().enableFreeSportModel) {
                if (homeContent.portableSportMode == true) {
                    val courseParam = CourseParam(homeContent.contentId)
                    courseParam.bizType = "TRAVEL_MODE"
                    CoursePlayManager.getInstance().intoFreeSport(courseParam)
                } else {
                    ToastUtils.showToast(ResourcesUtil.getString(R.string.tip_nonsupport_portable_sport))
                }
                return
            }
            // Without a connection, this tap only opens device management from the current
            // activity and starts nothing.
            if (!DeviceConnectManager.getInstance().isConnected) {
                DeviceConnectManager.getInstance()
                    .startDeviceManager(AppManager.getAppManager().currentActivity(), true)
                return
            }

            // A forced upgrade sends the user to the update screen, and checkLiveListener is not
            // called.
            if (isNeedForceUpgrade(homeContent)) {
                ARouter.getInstance().build("/taurus/VirgoDeviceUpdateActivity").navigation()
            } else {
                checkLiveListener?.invoke()
            }
        }
    }


    /**
     * Returns true if ClassroomChecker.check calls onForceUpgrade for any classroom whose bizType
     * is BEGIN_TRAINING. The flag is read right after the loop, so only a callback fired during
     * check counts. A null list or no matching entry gives false.
     */
    private fun isNeedForceUpgrade(homeContent: HomeContent): Boolean {
        var isForceUpgrade = false
        homeContent.availableClassrooms?.forEach { availableClassrooms ->
            if (availableClassrooms.bizType == "BEGIN_TRAINING") {
                ClassroomChecker.check(availableClassrooms.availableClassroom, onForceUpgrade = {
                    isForceUpgrade = true
                })
            }
        }
        return isForceUpgrade
    }

    /**
     * 设置按钮显示样式
     */
    private fun setButtonStyle(btnTxt: String? = null,
                               @ColorRes btnTxtColor: Int? = null,
                               @DrawableRes btnBgColor: Int? = null,
                               isIconShow: Boolean? = null,
                               isForceUpgrade: Boolean? = false) {
        // Null arguments fall back to an empty text, color_FFFFFF and the sff6554 shape, so
        // callers pass only what differs.
        binding.startButtonTv.text = btnTxt ?: ""
        binding.startButtonTv.setTextColor(ResourcesUtil.getColor(btnTxtColor ?: R.color.color_FFFFFF))
        binding.startBtnContent.setBackgroundResource(btnBgColor ?: R.drawable.main_shape_sff6554_r6)
        binding.startBtnContent.tag = isForceUpgrade //强制升级标志
        binding.startButtonIcon.visibility = if (isIconShow == true) View.VISIBLE else View.GONE
    }

    /**
     * 设置按钮样式
     */
    @SuppressLint("StringFormatInvalid")
    fun setButtonUi(homeContent: HomeContent) {
        // Branches are tried in order, so a member course takes the member style even if it is
        // also a stadium or live item. The positional false, true arguments hide the icon and set
        // the tag to true.
        when {
            homeContent.isMemberCourse -> {
                //会员课程
                setButtonStyle(MemberManager.getMemberTxtCardBtnTip(), R.color.color_260909, R.drawable.common_unlock_the_member, false, true)
            }
            homeContent.isStadium -> {
                //场馆
                if (homeContent.isStadiumAndBroadcast) {
                    //场馆直播中
                    setButtonStyle(getStartCourseBtnText(homeContent), null,
                        getStartCourseBtnColor(homeContent),
                        false, true)
                } else {
                    homeContent.stadium?.apply {
                        // The time difference is divided by 1000 and 60. For example, 9,000,000
                        // gives 150 minutes, which is over 60 and shows the hour text with 150 /
                        // 60. Exactly 60 stays in the minute branch, and zero or less shows
                        // about_to_start.
                        val minuteTime = (startTime - homeContent.serverTime) / 1000 / 60
                        if (minuteTime > 60) {
                            //大于一小时
                            setButtonStyle(btnTxt = String.format(ResourcesUtil.getString(R.string.main_how_long_live_hour), minuteTime / 60),
                                btnBgColor = R.drawable.main_shape_sd9d9d9_r6)
                        } else {
                            //小于一小时
                            setButtonStyle(btnTxt = if (minuteTime > 0) {
                                String.format(ResourcesUtil.getString(R.string.main_how_long_live_minute), minuteTime)
                            } else {
                                ResourcesUtil.getString(R.string.about_to_start)
                            },
                                btnBgColor = R.drawable.main_shape_sd9d9d9_r6)
                        }
                    }

                }
            }
            else -> {
                // A null immediateTraining falls through to the plain start styling.
                if (homeContent.immediateTraining?.immediateContentType == "LIVE") {
                    //立即开始(直播)
                    if (homeContent.isCanIntoLive) {
                        //可以进入直播
                        setButtonStyle(getStartCourseBtnText(homeContent), null,
                            getStartCourseBtnColor(homeContent),
                            getStartCourseBtnText(homeContent) == ResourcesUtil.getString(R.string.main_update_virgo_immediately),
                            true)
                        return
                    } else {
                        // Finished and countdown labels use the sd9d9d9 shape and leave the tag
                        // false, so a tap opens the course detail page.
                        if (homeContent.isLiveEnd) {
                            //直播已结束
                            setButtonStyle(ResourcesUtil.getString(R.string.finished), null, R.drawable.main_shape_sd9d9d9_r6)
                        } else {
                            //距离直播开始多少分钟
                            homeContent.liveInfo?.run {
                                (liveStartTime - homeContent.serverTime).let {
                                    // This uses the same minute split as the stadium countdown,
                                    // except that a zero or past start time shows 1 minute.
                                    val minuteTime = it / 1000 / 60
                                    setButtonStyle(if (minuteTime > 60) {
                                        String.format(AppContext.getContext().getString(R.string.main_how_long_live_hour), minuteTime / 60)
                                    } else {
                                        String.format(AppContext.getContext().getString(R.string.main_how_long_live_minute), if (minuteTime <= 0) 1 else minuteTime)
                                    }, null,
                                        R.drawable.main_shape_sd9d9d9_r6)
                                }

                            }
                        }

                    }
                } else {
                    //立即开始
                    setButtonStyle(getStartCourseBtnText(homeContent), null,
                        getStartCourseBtnColor(homeContent),
                        getStartCourseBtnText(homeContent) == ResourcesUtil.getString(R.string.main_update_virgo_immediately),
                        true)
                }
            }
        }
    }

}
