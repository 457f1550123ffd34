/*
 * Shows and dismisses one-time guide bubbles over the course player. One is a voice-control guide
 * (ControlGuideView), placed in the CoursePlayContainer of the current CoursePlayActivity or in a
 * FrameLayout the caller passes in. The other is an interaction or clarity bubble
 * (LiveInteractionView) anchored above a given view. All of them share one weak reference to the
 * bubble added last, so showing a new bubble first removes the previous one, and the removal and
 * outside-touch methods act on that same view. A keyed bubble's shown state is stored in MMKV
 * under its key joined with the account id; once stored, later calls with that key remove the
 * bubble instead of showing it.
 */
package com.sysato.taurus.ui.course.guide

import android.graphics.Rect
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.sysato.taurus.R
import com.sysato.taurus.entity.ControlGuideLocationEntity
import com.sysato.taurus.ui.course.CoursePlayActivity
import com.sysato.taurus.ui.course.dialog.AlterQualityDialog
import com.sysato.taurus.ui.course.dialog.CommonBottomWebPopupView
import com.sysato.taurus.widget.ControlGuideView
import com.sysato.taurus.widget.CoursePlayContainer
import com.sysato.taurus.widget.LiveInteractionView
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.base.data.LoginManager
import com.google.gson.Gson
import com.tencent.mmkv.MMKV

import java.lang.ref.WeakReference

import unnamed.AppConfigHolder
import unnamed.AppContext
import unnamed.AppManager
import unnamed.BuriedPointTracker
import unnamed.DensityUtils
import unnamed.DeviceConnectHelper
import unnamed.PermissionPreference
import com.lxj.xpopup.XPopup
import unnamed.RouterFacade
import unnamed.SafeClickListener2
import unnamed.UserManager
import unnamed.visible

object ControlGuideHelper {

    /**
     * Holds the bubble added last. It is overwritten on each show and never set back to null, so
     * get() can return a view that has already been detached from its parent.
     */
    private var viewRef: WeakReference<View>? = null

    /**
     * Opens the voice guide service page in a bottom web popup. It is reached only from the
     * right-title click of the popup built in showVoiceHelperDialog.
     */
    private fun jumpToVoiceGuideServicePage(activity: BaseActivity<*, *>) {
        val commonBottomWebPopupView = CommonBottomWebPopupView(
            url = AppConfigHolder.instance.env.voiceGuideService,
            titleSrc =  R.string.guide,
            closeButtonSrc = R.mipmap.icon_back_gray,
            rightTitleSrc = null,
            rightTitleColor = null,
            mAct = activity
        )
        // Shifts the popup by 100dp. The coordinate overload of removeControlGuideView shifts its
        // hit rectangle by the same amount.
        XPopup.Builder(activity)
            .offsetY(DensityUtils.dp2px(activity, 100))
            .asCustom(commonBottomWebPopupView)
            .show()
    }

    /**
     * Sends a "content_controller" event with the modal fixed to bubble_guide. The button_name
     * field is added only when openVoiceControl is non-null, and it holds the localized open or
     * closed label.
     */
    private fun logVoiceControl(action: String, elementName: String, openVoiceControl: Boolean? = null) {
        BuriedPointTracker.Analytics.buriedPointV2("content_controller", action) {
            it.put("modal_name", "bubble_guide")
            it.put("element_name" , elementName)
            openVoiceControl?.let { on ->
                it.put("button_name", if (on) AppContext.context.getString(R.string.voice_control_open) else AppContext.context.getString(
                    R.string.voice_control_closed))
            }
        }
    }

    /**
     * 首次显示语音控制引导气泡
     */
    fun displayControlGuideView(
        controlGuideLocationEntity: ControlGuideLocationEntity,
        arrowDirection: Int,
        isOpenVoiceControl: Boolean
    ){
        // The ?.run {...} != false check is true both when no device is connected (null) and when
        // its currentVersion is below 1300. The bubble is therefore shown only for a connected
        // device at or above that version, and only while the user's privacy voice-control switch
        // is on.
        if (DeviceConnectHelper.getInstance().connectedDevice
                ?.run { currentVersion < 1300 } != false || !UserManager.instance.personalInfo.systemPrivacyVoiceControlSwitch) {
            return
        }
        // This key was already recorded as shown, so any bubble still on screen is removed and
        // nothing new is added.
        if (!needDisplayControlGuideView(controlGuideLocationEntity)) {
            removeControlGuideView()
            return
        }

        val activity = AppManager.getAppManager().currentActivity()
        if (activity == null || activity.isDestroyed || activity.isFinishing) {
            return
        }

        try {
            if (activity is CoursePlayActivity) {
                // The bubble is inserted at the share button's child index, so the share button
                // stays after it in drawing order. If btnShare is not a child, indexOfChild gives
                // -1 and addView appends the bubble at the end.
                val containerView = activity.findViewById<CoursePlayContainer>(R.id.parentLayout)
                // Removes the previous bubble so that at most one bubble from this helper sits in
                // the container.
                viewRef?.get()?.let {
                    containerView.removeView(it)
                }
                val btnShareView = containerView.findViewById<View>(R.id.btnShare)
                val index = containerView.indexOfChild(btnShareView)
                val controlGuideView = ControlGuideView(activity)
                controlGuideView.setCurrentArrowDirection(arrowDirection)
                controlGuideView.setXOffset(controlGuideLocationEntity.offsetX)
                controlGuideView.setIsOpenVoiceControl(isOpenVoiceControl, controlGuideLocationEntity.controlGuideViewKey)
                controlGuideView.setClickVoiceControlTipCallback(CoursePlayTipCallback())
                // The bubble is full width, inset by the entity's left and right margins, and
                // placed at locationMarginY below the container's top.
                val lp = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    leftMargin = controlGuideLocationEntity.locationMarginLeft
                    rightMargin = controlGuideLocationEntity.locationMarginRight
                    topMargin = controlGuideLocationEntity.locationMarginY
                    topToTop = R.id.parentLayout
                }
                containerView.addView(controlGuideView, index, lp)
                // The key is saved only after addView succeeds. If an exception is thrown earlier,
                // nothing is stored and the bubble may be shown again on a later call.
                saveDisplayedControlGuideView(controlGuideLocationEntity)
                viewRef = WeakReference(controlGuideView)
                logVoiceControl("display", "popover", isOpenVoiceControl)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 显示演练互动 || 直播互动，播放器上方气泡
     * @param vId 依赖的ViewId
     * @param tId 文案Id
     * @param key 用于保存气泡该气泡需要显示的状态的标识Key
     * @param gravity 指定气泡的水平位置：居中或靠右
     */
    fun displayLiveInteractionGuideView(vId: Int, tId: Int, key: String? = null, gravity: Int? = Gravity.CENTER, isArrow: Boolean = false, offsetX: Int = 0) {
        // The key is an empty string when none is given.
        val controlGuideLocationEntity = ControlGuideLocationEntity(
            controlGuideViewKey = key ?: ""
        )
        // A null or empty key skips the shown check entirely. Unkeyed bubbles are therefore shown
        // on every call and are never saved.
        if (!TextUtils.isEmpty(key) && !needDisplayControlGuideView(controlGuideLocationEntity)) {
            removeControlGuideView()
            return
        }

        val activity = AppManager.getAppManager().currentActivity()
        if (activity == null || activity.isDestroyed || activity.isFinishing) {
            return
        }

        try {
            if (activity is CoursePlayActivity) {
                val containerView = activity.findViewById<CoursePlayContainer>(R.id.parentLayout)
                viewRef?.get()?.let {
                    containerView.removeView(it)
                }
                val btnShareView = containerView.findViewById<View>(R.id.btnShare)
                val index = containerView.indexOfChild(btnShareView)
                val controlGuideView = LiveInteractionView(activity)
                if (isArrow) {
                    controlGuideView.binding.vArrow.visible()
                }
                controlGuideView.binding.tvContent.setText(tId)
                // Interaction bubbles always use arrow direction 1, whatever the gravity.
                controlGuideView.setCurrentArrowDirection(1)
                val lp = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ).apply {
                    // A gravity other than CENTER or END, including null, adds no horizontal
                    // constraint here. The view is then placed only by its bottom anchor.
                    when(gravity) {
                        Gravity.CENTER -> {
                            startToStart = R.id.parentLayout
                            endToEnd = R.id.parentLayout
                        }
                        Gravity.END -> {
                            // 靠右时箭头按宽度一半减去偏移量定位
                            controlGuideView.post {
                                controlGuideView.setXOffset(controlGuideView.width / 2 - offsetX)
                            }
                            marginEnd = DensityUtils.dp2px(controlGuideView.context, 24)
                            endToEnd = R.id.parentLayout
                        }
                    }
                    // Anchors the bubble's bottom to the top of view vId, with an 8dp gap.
                    bottomToTop = vId
                    bottomMargin = DensityUtils.dp2px(controlGuideView.context, 8)
                }
                containerView.addView(controlGuideView, index, lp)
                if (!TextUtils.isEmpty(key)) {
                    // The key is kept as the tag so that isDisplayingInteraction can recognise
                    // which bubble is showing.
                    controlGuideView.tag = key
                    saveDisplayedControlGuideView(controlGuideLocationEntity)
                }
                viewRef = WeakReference(controlGuideView)
                // Any click on the bubble dismisses it. Only an unkeyed bubble aligned to the END
                // opens the quality dialog before it is removed.
                controlGuideView.binding.root.setOnClickListener(SafeClickListener2 {
                    //无Key且靠右显示时，点击打开清晰度切换弹窗
                    if(TextUtils.isEmpty(key)) {
                        if (gravity == Gravity.END) {
                            AlterQualityDialog.create(controlGuideView.context).show()
                        }
                    }
                    removeControlGuideView()
                })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * True only when the bubble added last is still attached, is a LiveInteractionView, and was
     * shown with the key "STADIUM_INTERACTION_KEY".
     */
    fun isDisplayingInteraction(): Boolean {
        return viewRef?.get()?.let {
            it.parent != null && it is LiveInteractionView && it.tag == "STADIUM_INTERACTION_KEY"
        } == true
    }

    /**
     * Callback for bubbles in the CoursePlayContainer. It dismisses through the no-argument
     * removal, which finds that container through the current activity.
     */
    internal class CoursePlayTipCallback : ControlGuideView.VoiceControlTipCallback {
        override fun onClickMoreSkill() {
            showVoiceHelperDialog()
            removeControlGuideView()
            logVoiceControl("click", "more_skills_button")
        }

        override fun onClickOpenVoiceControl() {
            removeControlGuideView()
            logVoiceControl("click", "turn_on_now_button")
            // Posts true on the router channel "open_volume_control".
            RouterFacade.get("open_volume_control").post(true)
        }
    }

    /**
     * True while the "LIVE_CLARITY_KEY" bubble has not been recorded as shown for the current
     * account. This check reads the store and never writes to it.
     */
    fun isLiveClarityPop(): Boolean {
        val controlGuideLocationEntity = ControlGuideLocationEntity(
            controlGuideViewKey = "LIVE_CLARITY_KEY"
        )
        return needDisplayControlGuideView(controlGuideLocationEntity)
    }

    /**
     * 用于语音控制引导气泡界面的消失监听
     */
    fun checkNeedRemoveView(x: Float, y: Float) {
        // Meant to be called with the screen coordinates of a touch. It acts only when the current
        // activity is a CoursePlayActivity.
        val activity = AppManager.getAppManager().currentActivity()
        if (activity == null || activity.isDestroyed || activity.isFinishing) {
            return
        }

        try {
            if (activity is CoursePlayActivity) {
                viewRef?.get()?.let {
                    // getDrawingRect gives local bounds, whose right and bottom are the view's
                    // width and height when it is not scrolled. Adding the on-screen location
                    // turns them into screen coordinates. For example, location (20,500) and size
                    // 300x120 give (20,500,320,620), so a touch at (10,550) falls outside and
                    // removes the bubble.
                    val rect = Rect()
                    it.getDrawingRect(rect)
                    val location = IntArray(2)
                    it.getLocationOnScreen(location)
                    rect.left = location[0]
                    rect.top = location[1]
                    rect.right = rect.right + location[0]
                    rect.bottom = rect.bottom + location[1]
                    if (!rect.contains(x.toInt(), y.toInt())) {
                        removeControlGuideView()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 显示语音控制引导气泡界面
     */
    fun displayControlGuideView(
        container: FrameLayout,
        controlGuideLocationEntity: ControlGuideLocationEntity,
        arrowDirection: Int,
        isOpenVoiceControl: Boolean
    ) {
        // Applies the same connected-device and privacy-switch check as the CoursePlayActivity
        // overload.
        if (DeviceConnectHelper.getInstance().connectedDevice
                ?.run { currentVersion < 1300 } != false || !UserManager.instance.personalInfo.systemPrivacyVoiceControlSwitch) {
            return
        }
        if (!needDisplayControlGuideView(controlGuideLocationEntity)) {
            // Negative coordinates make the removal unconditional, taking the bubble out of
            // whatever parent holds it.
            removeControlGuideView(-1f, -1f, null)
            return
        }
        // The activity serves only as the new view's context. There is no CoursePlayActivity
        // check, so this overload works in any live current activity.
        val activity = AppManager.getAppManager().currentActivity()
        if (activity == null || activity.isDestroyed || activity.isFinishing) {
            return
        }
        try {
            viewRef?.get()?.let {
                container.removeView(it)
            }

            val controlGuideView = ControlGuideView(activity)
            controlGuideView.setCurrentArrowDirection(arrowDirection)
            controlGuideView.setXOffset(controlGuideLocationEntity.offsetX)
            controlGuideView.setIsOpenVoiceControl(isOpenVoiceControl, controlGuideLocationEntity.controlGuideViewKey)
            controlGuideView.setClickVoiceControlTipCallback(FrameLayoutTipCallback())
            val lp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                leftMargin = controlGuideLocationEntity.locationMarginLeft
                rightMargin = controlGuideLocationEntity.locationMarginRight
                topMargin = controlGuideLocationEntity.locationMarginY
            }
            // The view is appended at the end of the FrameLayout; there is no share-button index
            // here, unlike the container variant.
            container.addView(controlGuideView, lp)
            saveDisplayedControlGuideView(controlGuideLocationEntity)
            viewRef = WeakReference(controlGuideView)
            logVoiceControl("display", "popover", isOpenVoiceControl)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 移除语音控制引导气泡界面
     */
    fun removeControlGuideView() {
        // Acts only when the current activity is a CoursePlayActivity. Bubbles hosted in another
        // FrameLayout must be removed with the coordinate overload.
        val activity = AppManager.getAppManager().currentActivity()
        if (activity == null || activity.isDestroyed || activity.isFinishing) {
            return
        }
        try {
            if (activity is CoursePlayActivity) {
                val container = activity.findViewById<CoursePlayContainer>(R.id.parentLayout)
                viewRef?.get()?.let {
                    container.removeView(it)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 移除语音控制引导气泡界面
     */
    fun removeControlGuideView(x: Float, y: Float, layout:FrameLayout?) {
        // When x and y are both negative, the bubble is removed from its current parent. Otherwise
        // it is removed only from the given layout, and only when the point lies outside the
        // shifted rectangle. A null layout removes nothing in that branch. A bubble with no parent
        // makes the cast fail, and the exception is caught and printed.
        try {
            viewRef?.get()?.let {controlGuideView ->
                if (x < 0 && y < 0) {
                    (controlGuideView.parent as ViewGroup).removeView(controlGuideView)
                } else {
                    val rect = Rect()
                    controlGuideView.getDrawingRect(rect)
                    val location = IntArray(2)
                    controlGuideView.getLocationOnScreen(location)
                    rect.left = location[0]
                    // The hit rectangle is shifted up by 100dp, the same offset used by
                    // XPopup.offsetY for the popups.
                    rect.top =  location[1] - DensityUtils.dp2px(AppManager.getAppManager().currentActivity(),100)
                    // The bottom edge is shifted by the same 100dp as the top, so the rectangle
                    // keeps the view's height. For example, location (0,600), height 150 and 100dp
                    // = 300px give top 300 and bottom 450.
                    rect.right = rect.right + location[0]
                    rect.bottom = rect.bottom + location[1] - DensityUtils.dp2px(AppManager.getAppManager().currentActivity(),100)
                    if (rect.contains(x.toInt(), y.toInt()).not()) {
                        layout?.removeView(controlGuideView)
                    }
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Callback for bubbles in a caller-supplied FrameLayout. It dismisses through the coordinate
     * overload, so it does not need a CoursePlayActivity.
     */
    internal class FrameLayoutTipCallback : ControlGuideView.VoiceControlTipCallback {
        override fun onClickMoreSkill() {
            showVoiceHelperDialog()
            removeControlGuideView(-1f, -1f,null)
            logVoiceControl("click", "more_skills_button")
        }

        override fun onClickOpenVoiceControl() {
            logVoiceControl("click", "turn_on_now_button")
            RouterFacade.get("open_volume_control").post(true)
            removeControlGuideView(-1f, -1f,null)
        }
    }

    /**
     * Returns true when nothing is stored under key plus account id, so the bubble may be shown,
     * and false once an entity has been saved there. Any MMKV or Gson exception is printed and
     * treated as "show".
     */
    private fun needDisplayControlGuideView(controlGuideLocationEntity: ControlGuideLocationEntity): Boolean {
        return try {
            MMKV.defaultMMKV().decodeString(
                controlGuideLocationEntity.controlGuideViewKey + LoginManager.instance.getAccountId()
            )?.let {
                Gson().fromJson(it, ControlGuideLocationEntity::class.java)
            } == null
        } catch (e: Exception) {
            e.printStackTrace()
            true
        }
    }

    /**
     * Stores the entity as JSON under the same composite key. needDisplayControlGuideView checks
     * only whether a stored value parses to non-null; it reads no fields from it.
     */
    private fun saveDisplayedControlGuideView(controlGuideLocationEntity: ControlGuideLocationEntity) {
        MMKV.defaultMMKV().encode(
            controlGuideLocationEntity.controlGuideViewKey + LoginManager.instance.getAccountId(),
            Gson().toJson(controlGuideLocationEntity)
        )
    }


    /**
     * Shows the voice helper web popup on the current activity, cast to BaseActivity as the popup
     * host. Its right title opens the voice guide service page.
     */
    internal fun showVoiceHelperDialog() {
        val activity = AppManager.getAppManager().currentActivity()
        val commonBottomWebPopupView = CommonBottomWebPopupView(
            url = AppConfigHolder.instance.env.voiceGuideIntroduce,
            titleSrc =  R.string.common_voice_helper,
            closeButtonSrc = R.mipmap.icon_back_gray,
            rightTitleSrc = R.string.common_voice_help_guide,
            rightTitleColor = R.color.color_007BFF,
            mAct = activity as BaseActivity<*, *>
        )
        commonBottomWebPopupView.setTitleRightClickListenner(SafeClickListener2 {
            jumpToVoiceGuideServicePage(activity)
        })
        XPopup.Builder(activity)
            .offsetY(DensityUtils.dp2px(activity, 100))
            .asCustom(commonBottomWebPopupView).show()
        // Records through PermissionPreference that the voice helper was opened. This runs once
        // the popup has been asked to show.
        PermissionPreference.setVoiceHelperClick(true)
    }
}
