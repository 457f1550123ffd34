/*
 * A FrameLayout that hosts a TrainingRemoteTouchFragment inside itself, using its own generated id
 * as the fragment container. When the view is attached to a window it puts a new fragment into
 * that container, and when it is detached it removes the fragment again. Both transactions are
 * committed synchronously. Both steps are skipped whenever intercept() returns true.
 */
package com.sysato.virgo.ui.remotetouch

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.fragment.app.FragmentManager

import com.sysato.extension.asFragmentActivity
import com.sysato.virgo.training2.BaseTrainingViewModel

import unnamed.AppContainer
import unnamed.LogUtil

/**
 * 触摸遥控器View
 */
class TrainingRemoteTouchView : FrameLayout {
    private val fragmentManager: FragmentManager
        get() {
            // Resolved from the view's context on every access instead of being cached.
            return context.asFragmentActivity().supportFragmentManager
        }

    companion object {
        const val TAG = "TrainingRemoteTouchViewModel-View"
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // replace and findFragmentById both key on this id, so the view needs a unique id to act
        // as the fragment's container.
        id = generateViewId()
    }

    private fun intercept(): Boolean {
        // True in together mode, or when the strategy explicitly reports no body control. A null
        // strategy yields false, so the fragment is still hosted.
        val tvCast =
            BaseTrainingViewModel.mainInstance?.isTogether() == true || AppContainer.resolve().trainingStrategy().getStrategy()?.supportBodyControl() == false
        return tvCast
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (intercept()) return
        LogUtil.d(TAG, "[onAttachedToWindow]")
        //初始化fragment，作为子View的宿主
        fragmentManager.beginTransaction().apply {
            // replace rather than add keeps at most one fragment in this container if the view is
            // attached again.
            replace(id, TrainingRemoteTouchFragment())
        }.commitNowAllowingStateLoss()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Re-evaluated here rather than remembered from attach, so removal follows the conditions
        // at detach time.
        if (intercept()) return
        LogUtil.d(TAG, "[onDetachedFromWindow]")
        val fragment = fragmentManager.findFragmentById(id)
        // The fragment is null when nothing occupies the container, for example after an
        // intercepted attach.
        if (fragment != null) {
            //移除fragment
            fragmentManager.beginTransaction().apply {
                remove(fragment)
            }.commitNowAllowingStateLoss()
        }
    }
}
