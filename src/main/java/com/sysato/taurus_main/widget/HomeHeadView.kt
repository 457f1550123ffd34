/*
 * Home-screen header that shows a HomeSchedule through device, progress, schedule-count and
 * membership widgets. The constructor inflates the layout into this view and sets click handlers
 * that open the device manager or Flutter routes and log events. The body-fat-scale handler reads
 * fittingDeviceInfo, which showBodyFatScale sets. setHomeSchedule drives most of the state: it
 * refreshes the device animation through setVirgoStatus and chooses between the daily and weekly
 * target animations. It also uses firstBind so the fade and count animations run only on the first
 * call. startConnectingAnim loops part of the device animation until setVirgoStatus cancels it.
 */
package com.sysato.taurus_main.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import unnamed.AppManager
import com.sysato.taurus_common.datasource.data.DeviceConnectHelper
import com.sysato.taurus_common.datasource.data.PersonalDataManager
import com.sysato.taurus_common.datasource.entity.FittingDeviceInfo
import com.sysato.taurus_common.utils.JumpHelper
import com.sysato.taurus_common.utils.MemberHelper
import com.sysato.taurus_common.utils.TargetAnimUtils
import com.sysato.taurus_common.utils.gone
import com.sysato.taurus_common.utils.visible
import com.sysato.taurus_common.widget.ClickListenerAdapter
import com.sysato.taurus_main.R
import com.sysato.taurus_main.databinding.MainHomeHeadViewBinding
import com.sysato.taurus_main.datasource.entity.HomeSchedule
import com.sysato.taurus_main.log.LogTracker
import unnamed.FlutterRouter

class HomeHeadView : ConstraintLayout {
    private val binding: MainHomeHeadViewBinding
    /**
     * Set only by showBodyFatScale and read when the body-fat-scale icon is clicked, to build that
     * route's fittingKey.
     */
    private var fittingDeviceInfo: FittingDeviceInfo? = null

    constructor(context: Context) : this(context, null)
    /**
     * Passes defStyleAttr -1 to the three-argument constructor, which does all the setup.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // binding must be assigned here, before the click handlers below capture it.
        binding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.main_home_head_view, this, true)
        binding.deviceView.setOnClickListener(ClickListenerAdapter {
            DeviceConnectHelper.getInstance()
                .startDeviceManager(AppManager.getAppManager().currentActivity(), false)
            LogTracker.addDevice()
        })
        binding.lottieVirgo.setOnClickListener(ClickListenerAdapter {
            DeviceConnectHelper.getInstance()
                .startDeviceManager(AppManager.getAppManager().currentActivity(), false)
            // A schedule that reports no device gives "no device". Before the first
            // setHomeSchedule, homeSchedule is null, and null == false is false, so that case
            // falls through to the connection check.
            val connectedDeviceDesc =
                if (binding.homeSchedule?.isHaveDevice() == false) "no device"
                else if (DeviceConnectHelper.getInstance().isConnected) "connected"
                else "disconnected"
            LogTracker.connectedDevice(connectedDeviceDesc)
        })
        binding.tvAddSchedule.setOnClickListener(ClickListenerAdapter {
            FlutterRouter.open(context, "demoapp://flutter/schedule_add_dialog?transparent_bg=true")
            // Logs the schedule that is currently bound, which is null if setHomeSchedule has not
            // run yet.
            LogTracker.addSchedule(binding.homeSchedule)
        })

        binding.ivBodyFatScale.setOnClickListener(ClickListenerAdapter {
            // The route opens only when there is a current activity; otherwise the click does
            // nothing.
            AppManager.getAppManager().currentActivity()?.let {
                FlutterRouter.open(it, "demoapp://flutter/my_body_fat_scale?sourcePage=tab_main&fittingKey=${fittingDeviceInfo?.fittingKey}")
            }

        })
    }

    /**
     * Stays true until the first setHomeSchedule call ends; it gates the one-time fade and count
     * animations.
     */
    private var firstBind: Boolean = true
    fun setHomeSchedule(homeSchedule: HomeSchedule) {
        // Assigned first so the click handlers above read this schedule.
        binding.homeSchedule = homeSchedule
        setVirgoStatus(homeSchedule.isHaveDevice())
        val personalInfo = PersonalDataManager.getInstance().personalInfo
        val notMember = personalInfo.isNotMember
        val frozenMember = personalInfo.isFrozenMember
        // Frozen members see a lock icon in place of the target text and both progress animations.
        if (frozenMember) {
            binding.tvCompleteTarget.gone()
            binding.animationView.gone()
            binding.animationWord.gone()
            binding.frozenMemberLockIconBg.visible()
        } else {
            binding.tvCompleteTarget.visible()
            binding.frozenMemberLockIconBg.gone()
            if (homeSchedule.isWeekComplete()) {
                binding.animationView.gone()
                binding.animationWord.visible()
                // After it plays, the weekly day count is recorded. When the check fails, the word
                // animation jumps straight to its last frame instead of playing.
                if (TargetAnimUtils.isWeekTargetAnim(homeSchedule.getWeeklyTrainingDays())) {
                    binding.animationWord.playAnimation()
                    TargetAnimUtils.setWeekTarget(homeSchedule.getWeeklyTrainingDays())
                } else {
                    binding.animationWord.progress = 1f
                }
            } else {
                binding.animationView.visibility = View.VISIBLE
                binding.animationWord.visibility = View.GONE
                if (TargetAnimUtils.isDayTargetAnim(homeSchedule.getCompleteness())) {
                    // maxProgress stops playback at today's completeness fraction. The else branch
                    // shows that same fraction as a static frame.
                    binding.animationView.maxProgress = homeSchedule.completeProgress()
                    binding.animationView.playAnimation()
                    TargetAnimUtils.setDayTarget(homeSchedule.getCompleteness())
                } else {
                    binding.animationView.progress = homeSchedule.completeProgress()
                }
            }
        }

        // Counts the workout calendar entries, or 0 when the list is null. For example, three
        // entries show "3".
        val completeNum = if (homeSchedule.getWorkoutCalendarVOList() == null) 0 else homeSchedule.getWorkoutCalendarVOList()?.size ?: 0
        binding.tvTodayCompleteNum.text = completeNum.toString()
        // On the first bind, a hidden entry only fades to alpha 0 over 500 ms and keeps its
        // visibility. Later binds restore alpha 1 and switch between GONE and VISIBLE instead.
        if (firstBind && homeSchedule.isHideAddSchedule()) {
            binding.tvAddSchedule.animate().alpha(0f).setDuration(500).start()
        } else {
            binding.tvAddSchedule.animate().alpha(1f)
            binding.tvAddSchedule.visibility = if (homeSchedule.isHideAddSchedule()) View.GONE else View.VISIBLE
        }

        if (firstBind) {
            // The 1000 ms counter animation runs only on the first bind.
            binding.tvTodayCompleteNum.duration = 1000
            binding.tvTodayCompleteNum.dance()
        }

        // Cleared before the membership check, so every later call takes the non-first branches
        // above.
        firstBind = false
        //未完成且非会员或冻结会员时，隐藏添加日程入口，显示会员入口
        if (completeNum <= 0 && (notMember || frozenMember)) {
            // Overrides the add-schedule visibility chosen above, including the first-bind fade.
            binding.tvAddSchedule.gone()
            binding.tvMember.visible()
            binding.tvMember.text = MemberHelper.getMemberTxtTip()
            // Each matching bind sets a new listener, and the frozenMember value captured here
            // chooses between unfreezing and buying a membership.
            binding.tvMember.setOnClickListener(ClickListenerAdapter {
                if (frozenMember) {
                    MemberHelper.unFreezeMember()
                } else {
                    JumpHelper.jumpToBuMember()
                }
            })
        } else {
            // The member entry is hidden, and tvAddSchedule keeps the state set earlier.
            binding.tvMember.gone()
        }
    }

    /**
     * Shows a fixed frame: 1 when no device is bound, 0.5 when one is bound and connected, 0 when
     * bound but disconnected. Cancelling the animation and resetting maxProgress to 1 stops the
     * startConnectingAnim loop so the chosen frame sticks.
     */
    fun setVirgoStatus(isBind: Boolean) {
        binding.lottieVirgo.cancelAnimation()
        binding.lottieVirgo.maxProgress = 1f
        if (!isBind) {
            binding.lottieVirgo.progress = 1f
        } else {
            if (DeviceConnectHelper.getInstance().isConnected) {
                binding.lottieVirgo.progress = 0.5f
            } else {
                binding.lottieVirgo.progress = 0f
            }
        }
    }

    fun startConnectingAnim() {
        // Repeats the first half of the animation without end until setVirgoStatus cancels it.
        binding.lottieVirgo.maxProgress = 0.5f
        binding.lottieVirgo.repeatCount = ValueAnimator.INFINITE
        binding.lottieVirgo.playAnimation()
    }

    fun jumpSchedule(onClickListener: OnClickListener) {
        // Passes tvCompleteTarget to the caller's listener as the clicked view. A later call
        // replaces the earlier listener.
        binding.tvCompleteTarget.setOnClickListener(ClickListenerAdapter {
            onClickListener.onClick(binding.tvCompleteTarget)
        })
    }

    fun showBodyFatScale(deviceInfo: FittingDeviceInfo?) {
        // Stored for the icon's click route; a null deviceInfo hides the icon.
        fittingDeviceInfo = deviceInfo
        binding.ivBodyFatScale.visibility = if (deviceInfo != null) View.VISIBLE else View.GONE
    }
}
