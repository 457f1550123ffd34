/*
 * Shows a one-time guide overlay on the home screen of MainActivity and removes it when the user
 * touches outside it. displayImmediateTrainGuideView waits 500 ms on a coroutine, then on the main
 * thread adds a HomeImmediateTrainGuideView to the activity's content frame and records in MMKV,
 * under a key built from the account id, that it was shown. needDisplayGuideView reads that key.
 * checkNeedRemoveView receives touch coordinates and calls removeGuideView for any tap outside the
 * view's screen bounds. mAllowDispatch is false while a guide may be pending or showing, and true
 * once it is removed or no longer needed.
 */
package com.sysato.taurus.ui.main.utils

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.sysato.taurus.ui.main.datasource.entity.HomeGuideViewLocationEntity
import com.sysato.taurus.ui.main.home.MainActivity
import com.sysato.taurus.ui.main.home.fragment.HomeFragmentNative
import com.sysato.taurus.ui.main.log.HomeLogger
import com.sysato.taurus.ui.main.widget.HomeImmediateTrainGuideView
import com.sysato.taurus_base.base.data.LoginManager
import com.tencent.mmkv.MMKV
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppManager
import unnamed.EmptyCoroutineScope

object HomeGuideViewHelper {

    /**
     * Held weakly so this singleton does not keep the view, and through it the activity, alive.
     */
    private var guideView: WeakReference<View>? = null
    var addViewJob: Job? = null
    @Volatile
    var mAllowDispatch = false

    private fun clearGuideView() {
        // Writes the shown flag only if it is not yet stored for this account.
        if (needDisplayGuideView()){
            saveDisplayedGuideView()
        }
        guideView?.clear()

    }

    private fun saveDisplayedGuideView() {
        // The stored value repeats the key; only its presence matters, since needDisplayGuideView
        // checks for null.
        MMKV.defaultMMKV().encode("immediate_train_guide${LoginManager.getInstance().getAccountId()}",
            "immediate_train_guide${LoginManager.getInstance().getAccountId()}")
    }

    fun  checkNeedRemoveView(x: Float, y: Float){
        // Hit testing runs only while dispatch is blocked, that is, while a guide is pending or
        // showing.
        if(!mAllowDispatch){
            val view =  guideView?.get()
            if (view != null){
                val topActivity =
                    AppManager.getAppManager().currentActivity() ?: return
                if (topActivity.isDestroyed || topActivity.isFinishing) return
                try {
                    if (topActivity is MainActivity){
                        //判断手指点击是否需要在此view范围内
                        val targetRect = Rect()
                        // getDrawingRect gives the view's size from its local origin. Left and top
                        // are then replaced with the screen position, and right and bottom are
                        // shifted by it. With no scroll, a 200x100 view at screen (50, 300)
                        // becomes (50, 300, 250, 400), so a tap at (60, 500) removes the guide.
                        view.getDrawingRect(targetRect)
                        //需设置view距离屏幕左上角的x,y偏移
                        val location = IntArray(2)
                        view.getLocationOnScreen(location)
                        targetRect.left = location[0]
                        targetRect.top = location[1]
                        targetRect.right += location[0]
                        targetRect.bottom += location[1]
                        if (!targetRect.contains(x.toInt(), y.toInt())){
                            removeGuideView()
                        }
                    }
                }catch (e: Exception){
                    e.printStackTrace()
                }
            }
        }
    }

    fun displayImmediateTrainGuideView(homeGuideViewLocationEntity: HomeGuideViewLocationEntity){
        // A job that is still active, for example during the 500 ms delay, blocks a second call,
        // so only one view is queued.
        if (needDisplayGuideView() && addViewJob?.isActive != true){
            mAllowDispatch = false
            addViewJob?.cancel()
            addViewJob = EmptyCoroutineScope.launch {
                try {
                    //延迟后切到主线程添加引导view
                    delay(500)
                    withContext(Dispatchers.Main){
                        val topActivity =
                            AppManager.getAppManager().currentActivity() ?: return@withContext
                        if (topActivity.isDestroyed || topActivity.isFinishing ) return@withContext
                        if (topActivity is MainActivity){
                            val mainActivity: MainActivity = topActivity
                            // Adds nothing unless the home fragment is the one showing.
                            if (mainActivity.getCurrentFragment() == null || mainActivity.getCurrentFragment() !is HomeFragmentNative) return@withContext
                            val containerView = topActivity.findViewById<FrameLayout>(android.R.id.content)
                            // If a guide is already attached, this call removes it instead of
                            // adding another.
                            if (guideView?.get() == null){
                                val view = HomeImmediateTrainGuideView(topActivity)
                                view.setXOffset(homeGuideViewLocationEntity.offsetX)
                                val lp = ConstraintLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                ).apply {
                                    leftMargin = homeGuideViewLocationEntity.locationMarginLeft
                                    rightMargin = homeGuideViewLocationEntity.locationMarginRight
                                    topMargin = homeGuideViewLocationEntity.locationMarginY
                                    // The entity's viewHeight replaces WRAP_CONTENT for the
                                    // height.
                                    height = homeGuideViewLocationEntity.viewHeight
                                }
                                containerView?.addView(view, lp)
                                // The flag is saved on show, so the guide appears at most once per
                                // account even if the user never dismisses it.
                                saveDisplayedGuideView()
                                guideView = WeakReference(view)
                                HomeLogger.immediateGuideViewLog()
                            }else{
                                removeGuideView()
                            }
                        }

                    }
                }catch (e: Exception){
                    e.printStackTrace()
                }
            }
        }else if (!needDisplayGuideView()){
            mAllowDispatch = true
        }
    }


    fun needDisplayGuideView(): Boolean{
        return try {
            MMKV.defaultMMKV().decodeString("immediate_train_guide${LoginManager.getInstance().getAccountId()}") == null
        }catch (e: Exception){
            e.printStackTrace()
            // A failed read is treated as not yet shown.
            true
        }
    }

    fun removeGuideView(){
        val view =  guideView?.get()
        if (view != null){
            val topActivity =
                AppManager.getAppManager().currentActivity()
            if (topActivity != null && !topActivity.isDestroyed && !topActivity.isFinishing) {
                try {
                    if (topActivity is MainActivity && view is HomeImmediateTrainGuideView){
                        // Detaching and recording happen inside the view's callback, so they only
                        // run when the view invokes it.
                        view.removeCurrentView {
                            val container = topActivity.findViewById<FrameLayout>(android.R.id.content)
                            container?.removeView(view)
                            clearGuideView()
                        }
                    }
                }catch (e: Exception){
                    e.printStackTrace()
                }
            }

        }
        // Set even when there is no view or the activity is gone, so touches are never left
        // blocked.
        mAllowDispatch = true
    }

    fun setCannotTouch() {
        // Blocks dispatch only while the guide still has to be shown.
        mAllowDispatch = !needDisplayGuideView()
    }
}
