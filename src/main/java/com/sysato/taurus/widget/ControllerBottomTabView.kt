/*
 * Inflates a bottom controller toolbar through data binding and exposes observable flags for the
 * layout to bind against. On construction it reads a boolean styleable attribute. When that
 * attribute is false, it sends a "get_device_info" request and sets the heart-rate band flags from
 * the JSON reply; otherwise it only hides the permissions flag. Callers choose a row with one of
 * the init*TabView methods, enable buttons with setTabStatus and can override the seek buttons
 * with setLearn. The guide-location getters read screen position and measured size, so they need a
 * laid-out view.
 */
package com.sysato.taurus.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import com.sysato.socket.bean.BaseRes
import com.sysato.taurus.R
import com.sysato.taurus.entity.ControlGuideLocationEntity
import com.sysato.taurus_base.utils.ToastUtils
import org.json.JSONObject
import unnamed.ControllerBottomTabBindingBase
import unnamed.DataSender
import unnamed.DensityUtils
import unnamed.PermissionPreference
import unnamed.SafeClickListener2
import unnamed.SocketResponseListener
import unnamed.UserManager
import unnamed.gone
import unnamed.visible
import kotlin.math.abs

/**
 * @description 工具栏底部 tab view 组件
 */
class ControllerBottomTabView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1,
) : ConstraintLayout(context!!, attrs, defStyleAttr) {
    //心率带是否支持 FSF
    var isHrSupportFsf = false
    /**
     * When true, refreshView also requires PermissionPreference.getLiveClarity() before the
     * settings red flag can be set.
     */
    var liveCourse = false
    //是否是学习模式
    var isLearModel = false
    //快退按钮位置
    var mRetreatQuicklyLocationEntity: ControlGuideLocationEntity? = null
    //快进按钮位置
    var mFastForwardLocationEntity: ControlGuideLocationEntity? = null
    /**
     * Set from the "hasHrb" reply field or from refreshHrmDeviceStatus; hasHrbMock is true only
     * when the band type equals "EMULATOR".
     */
    var hasHrbFiled = ObservableBoolean(false)
    var hasHrbMock = ObservableBoolean(false)
    /**
     * These five flags record the last status passed to setTabStatus, and the layout reads them
     * through binding.tabView.
     */
    var hrmField = ObservableBoolean(false)
    var quicklyField = ObservableBoolean(false)
    var forwardField = ObservableBoolean(false)
    var settingField = ObservableBoolean(false)
    var interactionField = ObservableBoolean(false)
    /**
     * Starts true and is recomputed by every refreshView call.
     */
    var settingRedField = ObservableBoolean(true)

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this view. It is
     * declared above init, so it is ready when init runs.
     */
    val binding: ControllerBottomTabBindingBase =
        DataBindingUtil.inflate<ControllerBottomTabBindingBase>(
            LayoutInflater.from(getContext()),
            R.layout.layout_controller_bottom_tab_view,
            this,
            true
        )

    init {
        // Gives the layout's binding variable access to this view's flags.
        binding.tabView = this
        val array =
            context!!.obtainStyledAttributes(
                attrs,
                R.styleable.ControllerBottomTabView,
                defStyleAttr,
                -1
            )
        // Reads index 0 of the styleable array, defaulting to false when the attribute is absent.
        val planRoomMode = array.getBoolean(
            0,
            false
        )
        if (!planRoomMode) {
            initHrmDeviceStatus()
        } else {
            // Hiding is queued with post rather than applied immediately.
            post {
                gone(binding.vPermissionsFlag)
            }
        }
        // The TypedArray must be recycled after the last read.
        array.recycle()
    }

    private fun initHrmDeviceStatus() {
        DataSender.startSendData(
            "get_device_info",
            null,
            object : SocketResponseListener {
                override fun onError(code: String?, message: String?) {
                    // Any error only shows the disconnect toast, so the band flags keep their
                    // previous values.
                    ToastUtils.showToast(R.string.hint_disconnect_service)
                }

                override fun onSucc(res: BaseRes?) {
                    try {
                        res?.run {
                            // A reply that is not successful leaves all flags untouched.
                            if (this.isSucc()) {
                                val data = JSONObject(this.content)
                                val hasHrb = data.optBoolean("hasHrb", false)
                                val type = data.optString("hrbType")
                                val v_abObj = data.optJSONObject("v_ab")
                                // A missing "v_ab" object or "hr" key yields 0. For example,
                                // {"v_ab":{"hr":2}} makes isHrSupportFsf true, while "hr":1 makes
                                // it false.
                                val hrVer = v_abObj?.optInt(
                                    "hr",
                                    0
                                ) ?: 0
                                //hr 版本不低于 2 时支持 FSF
                                isHrSupportFsf = (hrVer >= 2)
                                hasHrbFiled.set(hasHrb)
                                hasHrbMock.set("EMULATOR" == type)
                                // ObservableBoolean.set notifies only on a change, so notifyChange
                                // forces a rebind even when the value is the same.
                                hasHrbFiled.notifyChange()
                                hasHrbMock.notifyChange()
                            }
                        }
                    } catch (e: Exception) {
                        // Malformed JSON is printed and swallowed, which leaves the flags as they
                        // were.
                        e.printStackTrace()
                    }
                }
            }
        )
    }

    /**
     * Each parameter defaults to null and every listener is reinstalled, so a later call replaces
     * all earlier handlers. A null lambda leaves a click handler in place that does nothing.
     */
    fun setControllerBottomTabClickListener(
        listener: ((View) -> Unit)? = null,
        onClickForwardListener: ((View) -> Unit)? = null,
        onLongClickForwardListener: ((View) -> Unit)? = null,
        onClickRetreatListener: ((View) -> Unit)? = null,
        onLongClickRetreatListener: ((View) -> Unit)? = null,
        onClickInterAction: ((View) -> Unit)? = null,
        onClickTabSettingsListener: ((View) -> Unit)? = null
    ) {
        binding.btnHrmDevices.setOnClickListener(SafeClickListener2 {
            listener?.invoke(it)
        })
        binding.btnFastForward.setOnClickListener(SafeClickListener2 {
            onClickForwardListener?.invoke(it)
        })
        // Returning true consumes the long press, so no ordinary click follows it.
        binding.btnFastForward.setOnLongClickListener {
            onLongClickForwardListener?.invoke(it)
            true
        }
        binding.btnRetreatQuickly.setOnClickListener(SafeClickListener2 {
            onClickRetreatListener?.invoke(it)
        })
        binding.btnRetreatQuickly.setOnLongClickListener {
            onLongClickRetreatListener?.invoke(it)
            true
        }
        // The root view's click goes to onClickInterAction; setInteractionStatus enables or
        // disables that root.
        binding.root.setOnClickListener(SafeClickListener2 {
            onClickInterAction?.invoke(it)
        })
        binding.btnSetting.setOnClickListener(SafeClickListener2 {
            onClickTabSettingsListener?.invoke(it)
        })
    }

    /**
     * description 设置快进快退按钮的状态
     **/
    private fun setForwardAndQuicklyStatus(
        forwardStatus: Boolean = false,
        quicklyStatus: Boolean = false
    ) {
        forwardField.set(forwardStatus)
        quicklyField.set(quicklyStatus)
        // In learn mode both buttons stay disabled, but the fields still store the requested
        // status.
        binding.btnRetreatQuickly.isEnabled = if (isLearModel) false else quicklyStatus
        binding.btnFastForward.isEnabled = if (isLearModel) false else forwardStatus
        quicklyField.notifyChange()
        forwardField.notifyChange()
    }

    private fun setHrmAndSettingStatus(
        hrmStatus: Boolean = false,
        settingStatus: Boolean = false
    ) {
        hrmField.set(hrmStatus)
        settingField.set(settingStatus)
        binding.btnHrmDevices.isEnabled = hrmStatus
        binding.btnSetting.isEnabled = settingStatus
        hrmField.notifyChange()
        settingField.notifyChange()
    }

    private fun setInteractionStatus(interactionStatus: Boolean = false) {
        interactionField.set(interactionStatus)
        binding.root.isEnabled = interactionStatus
        interactionField.notifyChange()
    }

    fun setTabStatus(
        showMaskTab: Boolean = false,
        showSkinTab: Boolean = false,//快退
        showSpeedTab: Boolean = false,//快进
        showRecorderTab: Boolean = false,
        hideBottomItem: Boolean = false
    ) {
        // Arguments map as follows: showMaskTab enables the hrm button, showRecorderTab enables
        // settings, showSpeedTab enables forward, showSkinTab enables retreat, and hideBottomItem
        // enables the root. For example, setTabStatus(showSpeedTab = true) enables only fast
        // forward, unless learn mode is on.
        setHrmAndSettingStatus(showMaskTab, showRecorderTab)
        setForwardAndQuicklyStatus(showSpeedTab, showSkinTab)
        setInteractionStatus(hideBottomItem)
    }

    //为 true 时显示互动栏并隐藏常规栏，否则相反
    private fun switchTab(isLiveCourse: Boolean = false) {
        // Both branches end in refreshView, so each switch also recomputes the settings red flag.
        if (isLiveCourse) {
            visible(binding.llInteraction)
            gone(binding.llNormal)
        } else {
            gone(binding.llInteraction)
            visible(binding.llNormal)
        }
        refreshView()
    }

    val fastForwardLocationEntity: ControlGuideLocationEntity
        get() {
            // The entity is computed once and cached, so later calls return the same values even
            // if the button has moved.
            if (mFastForwardLocationEntity == null) {
                val location = IntArray(2)
                binding.btnFastForward.getLocationOnScreen(location)
                val backWidth = DensityUtils.dp2px(context, 44)
                val backHeight = DensityUtils.dp2px(context, 44)
                val forwardOutPadding = DensityUtils.dp2pxFloat(context, 16F)
                val forwardBottomDis = DensityUtils.dp2pxFloat(context, 142F)
                // Half the button width minus 8.47dp. For example, a 132px button at density 3
                // gives 66 - 25.41 = 40.59, which becomes 40.
                val backBtnCenterOffset0X =
                    (binding.btnFastForward.measuredWidth / 2) - (DensityUtils.dp2pxFloat(
                        context,
                        8.47F
                    ))
                mFastForwardLocationEntity = ControlGuideLocationEntity(
                    backWidth,
                    backHeight,
                    (location[1] - forwardOutPadding - forwardBottomDis).toInt(),
                    abs(backBtnCenterOffset0X).toInt(),
                    forwardBottomDis.toInt(),
                    "FAST_FORWARD_KEY"
                )
            }
            return mFastForwardLocationEntity!!
        }

    val retreatQuicklyLocationEntity: ControlGuideLocationEntity
        get() {
            if (mRetreatQuicklyLocationEntity == null) {
                val location = IntArray(2)
                binding.btnRetreatQuickly.getLocationOnScreen(location)
                val backWidth = DensityUtils.dp2px(context, 44)
                val backHeight = DensityUtils.dp2px(context, 44)
                val forwardOutPadding = DensityUtils.dp2pxFloat(context, 16F)
                val forwardBottomDis = DensityUtils.dp2pxFloat(context, 142F)
                val backBtnCenterOffset0X =
                    (binding.btnRetreatQuickly.measuredWidth / 2) - (DensityUtils.dp2pxFloat(
                        context,
                        8.47F
                    ))
                mRetreatQuicklyLocationEntity = ControlGuideLocationEntity(
                    backWidth,
                    backHeight,
                    (location[1] - forwardOutPadding - forwardBottomDis).toInt(),
                    -abs(backBtnCenterOffset0X).toInt(),
                    forwardBottomDis.toInt(),
                    "RETREAT_QUICKLY_KEY"
                )
            }
            return mRetreatQuicklyLocationEntity!!
        }

    val settingOffsetX: Int
        get() {
            // Not cached, so it is recomputed on each read. For example, view width 1080, button x
            // 960, button width 120 and 24dp = 72 give |1080 - 960 - 60 - 72| = 12.
            val ints = IntArray(2)
            binding.btnSetting.getLocationOnScreen(ints)
            return abs(
                measuredWidth - ints[0] -
                        binding.btnSetting.measuredWidth / 2f - DensityUtils.dp2px(context, 24)
            ).toInt()
        }

    fun initLiveTabView() {
        // Sets the title from a raw resource id, then shows the interaction row.
        binding.tvTitle.setText(2132018774)
        switchTab(true)
    }

    fun initNormalTabView() {
        switchTab(false)
    }

    fun initStadiumTabView() {
        binding.tvTitle.setText(2132018681)
        switchTab(true)
    }

    /**
     * Plan-room mode never shows the interaction row; the normal row appears only when showNormal
     * is true.
     */
    fun initPlanRoomTabView(showNormal: Boolean = false) {
        gone(binding.llInteraction)
        if (showNormal) {
            visible(binding.llNormal)
        } else {
            gone(binding.llNormal)
        }
        refreshView()
    }

    fun initTrainRoomTabView() {
        binding.tvTitle.setText(R.string.room_hot_key_title)
        switchTab(true)
    }

    /**
     * Updates the same two flags as the initial reply but leaves isHrSupportFsf unchanged.
     */
    fun refreshHrmDeviceStatus(state: Boolean, type: String?) {
        hasHrbMock.set("EMULATOR" == type)
        hasHrbFiled.set(state)
        hasHrbMock.notifyChange()
        hasHrbFiled.notifyChange()
    }

    fun refreshView() {
        // When the voice-control switch is off, status starts as true.
        var status = if (
            UserManager.getInstance().getPersonalInfo().systemPrivacyVoiceControlSwitch
        ) {
            //开启语音控制开关时，取语音助手按钮的点击记录
            PermissionPreference.getVoiceHelperClick()
        } else true
        //从直播课程中进入
        if (liveCourse) status = status && PermissionPreference.getLiveClarity()

        // The red flag needs every condition to hold. For example, voice off, liveCourse false and
        // getOnceClickPermission true give true.
        settingRedField.set(status && PermissionPreference.getOnceClickPermission())
        settingRedField.notifyChange()
    }

    /**
     * 学习模式下切换快进快退图标并禁用这两个按钮
     */
    fun setLearn(isLearModel: Boolean) {
        // The stored flag makes later setForwardAndQuicklyStatus calls keep both buttons disabled.
        // Turning learn mode off enables both buttons regardless of forwardField and quicklyField.
        this.isLearModel = isLearModel
        if (isLearModel) {
            binding.btnRetreatQuickly.setImageResource(R.drawable.ic_control_learn_mq)
            binding.btnFastForward.setImageResource(R.drawable.ic_control_learn_kj)
        } else {
            binding.btnRetreatQuickly.setImageResource(R.drawable.ic_tool_retreat_quickly)
            binding.btnFastForward.setImageResource(R.drawable.ic_tool_forward_quickly)
        }
        binding.btnRetreatQuickly.isEnabled = !this.isLearModel
        binding.btnFastForward.isEnabled = !this.isLearModel
    }
}
