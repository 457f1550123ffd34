/*
 * Shows a one-time guide overlay on the home screen of MainActivity and removes it when a touch
 * lands outside it. Whether it was shown is stored per account in MMKV, under a key built from the
 * account id. displayImmediateTrainGuideView waits 500 ms on a background coroutine, then adds the
 * view to the activity's content frame on the main thread and records it as shown.
 * checkNeedRemoveView takes touch coordinates and calls removeGuideView, which detaches the view
 * and clears the reference. mAllowDispatch is the shared flag that turns the touch check off once
 * the guide is gone or not needed.
 */
package com.sysato.taurus_main.utils

import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.sysato.taurus_base.base.data.LoginManager
import com.sysato.taurus_main.datasource.entity.HomeGuideViewLocationEntity
import com.sysato.taurus_main.home.MainActivity
import com.sysato.taurus_main.home.fragment.HomeFragment
import com.sysato.taurus_main.log.HomeLogger
import com.sysato.taurus_main.widget.HomeImmediateTrainGuideView
import com.tencent.mmkv.MMKV
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppManager

object HomeGuideViewHelper {

    /**
     * Once true, touches are no longer checked against the guide; it turns true whenever the guide
     * is removed or already shown.
     */
    @Volatile
    var mAllowDispatch: Boolean = false

    /**
     * Held weakly so this long-lived object does not keep the view alive; null or cleared means no
     * guide is attached as far as this helper knows.
     */
    var guideView: WeakReference<View>? = null

    /**
     * The pending delayed add; while it is active, further display calls return early, so repeated
     * calls within the 500 ms wait add at most one view.
     */
    var addViewJob: Job? = null

    /**
     * Only the presence of the stored string matters, never its value. If MMKV throws, the
     * exception is swallowed and the guide counts as not yet shown.
     */
    fun needDisplayGuideView(): Boolean {
        var needShow = true
        try {
            val userIdCache = MMKV.defaultMMKV()
                .decodeString("immediate_train_guide" + LoginManager.getInstance().accountId)
            if (userIdCache != null) needShow = false
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return needShow
    }

    /**
     * Marks the guide as shown if not already, then drops the reference so a later display call
     * creates a new view rather than taking the remove path.
     */
    private fun clearGuideView() {
        if (needDisplayGuideView()) {
            saveDisplayedGuideView()
        }
        guideView?.clear()
    }

    private fun saveDisplayedGuideView() {
        MMKV.defaultMMKV().encode("immediate_train_guide" + LoginManager.getInstance().accountId, "immediate_train_guide" + LoginManager.getInstance().accountId)
    }

    /**
     * Expects screen coordinates, since the bounds below are built in screen space.
     */
    fun checkNeedRemoveView(rawX: Float, rawY: Float) {
        // 引导view已移除时不再检测
        if (mAllowDispatch) return
        guideView?.get()?.let {
            val activity = AppManager.getAppManager().currentActivity()
            if (activity == null || activity.isDestroyed || activity.isFinishing) {
                return@let
            }
            try {
                if (activity is MainActivity) {
                    val bounds = Rect()
                    // getDrawingRect gives the size in the view's own coordinates; left and top
                    // are then replaced by the screen origin, and right and bottom are shifted by
                    // it. For example, a 300x100 view at screen (40, 200) with no scroll yields
                    // (40,200)-(340,300), so a touch at (50,150) is outside and removes the guide.
                    it.getDrawingRect(bounds)

                    val location = IntArray(2)
                    it.getLocationOnScreen(location)

                    bounds.left = location[0]
                    bounds.top = location[1]
                    bounds.right += location[0]
                    bounds.bottom += location[1]

                    if (!bounds.contains(rawX.toInt(), rawY.toInt())) {
                        removeGuideView()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun displayImmediateTrainGuideView(homeGuideViewLocationEntity: HomeGuideViewLocationEntity) {
        if (!needDisplayGuideView()) {
            mAllowDispatch = true
            return
        }
        if (addViewJob?.isActive == true) {
            return
        }
        // Cleared before launching so touches are checked again while the guide may be on screen.
        mAllowDispatch = false

        addViewJob?.cancel()
        addViewJob = GlobalScope.launch {
            try {
                // 延时加载
                delay(500L)
                withContext(Dispatchers.Main) {
                    val activity = AppManager.getAppManager().currentActivity()
                    if (activity == null || activity.isDestroyed || activity.isFinishing) {
                        return@withContext
                    }
                    if (activity is MainActivity) {
                        // If the home fragment is not current, the coroutine ends without adding
                        // anything, and mAllowDispatch stays false.
                        if (activity.currentFragment == null || activity.currentFragment !is HomeFragment) {
                            return@withContext
                        }
                        val contentView = activity.findViewById<FrameLayout>(android.R.id.content)
                        // If a guide is already referenced, this call removes it instead of adding
                        // a second one.
                        if (guideView?.get() == null) {
                            val homeImmediateTrainGuideView = HomeImmediateTrainGuideView(activity)
                            homeImmediateTrainGuideView.xOffset = homeGuideViewLocationEntity.offsetX

                            val params = ConstraintLayout.LayoutParams(
                                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                                ConstraintLayout.LayoutParams.WRAP_CONTENT
                            )
                            params.leftMargin = homeGuideViewLocationEntity.locationMarginLeft
                            params.rightMargin = homeGuideViewLocationEntity.locationMarginRight
                            params.topMargin = homeGuideViewLocationEntity.locationMarginY
                            params.height = homeGuideViewLocationEntity.viewHeight

                            contentView.addView(homeImmediateTrainGuideView, params)
                            // Recorded as shown as soon as it is added, so needDisplayGuideView
                            // returns false from then on.
                            saveDisplayedGuideView()
                            guideView = WeakReference(homeImmediateTrainGuideView)
                            HomeLogger.immediateGuideViewLog()
                        } else {
                            // 引导view已存在，直接移除
                            removeGuideView()
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * mAllowDispatch is set to true at the end even when there is no view or the activity is
     * unusable, so touch checks stop in every case.
     */
    fun removeGuideView() {
        guideView?.get()?.let {
            val activity = AppManager.getAppManager().currentActivity()
            if (activity == null || activity.isDestroyed || activity.isFinishing) {
                return@let
            }
            try {
                if (activity is MainActivity && it is HomeImmediateTrainGuideView) {
                    // Detaching and clearing run inside the callback given to removeCurrentView,
                    // so the reference is cleared only when that callback runs.
                    it.removeCurrentView {
                        val contentView =
                            activity.findViewById<FrameLayout>(android.R.id.content)
                        contentView.removeView(it)
                        clearGuideView()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        mAllowDispatch = true
    }

    /**
     * Turns the touch check on only while the current account has not yet seen the guide.
     */
    fun setCannotTouch() {
        mAllowDispatch = !needDisplayGuideView()
    }

}
