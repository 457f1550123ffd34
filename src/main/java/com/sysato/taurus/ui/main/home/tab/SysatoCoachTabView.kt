/*
 * Shows the coach item's beginner animation, a looping Lottie view centered in a FrameLayout. It
 * is shown and played only when the user is a beginner and the item is not checked; otherwise it
 * is hidden and cancelled. The beginner flag is read from BpkBackgroundService on each setChecked
 * and updated by config callbacks while the view is attached, and each callback is passed on to
 * one optional listener.
 */
package com.sysato.taurus.ui.main.home.tab

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.FrameLayout
import android.widget.ImageView
import com.airbnb.lottie.LottieDrawable
import com.sysato.taurus.ui.bpk.beginner.BpkBackgroundService
import com.sysato.taurus.widget.SafeLottieAnimationView
import unnamed.BpkConfigChangedListener
import unnamed.BpkConfigInfo

/**
 * Implementing Checkable lets the item view forward its checked state; toggle goes through the
 * isChecked setter, so it refreshes the same way.
 */
@SuppressLint("RestrictedApi")
class SysatoCoachTabView @JvmOverloads constructor(
    context: Context
) : FrameLayout(context), Checkable, BpkConfigChangedListener  {

    private var lottieView: SafeLottieAnimationView? = null
    /**
     * Holds one listener; a later set replaces it.
     */
    private var bpkConfigListener: BpkConfigChangedListener? = null
    private var isBeginner: Boolean = false
    private var iconSize: Int = 0
    private var checked: Boolean = false

    init {
        init(context)
    }

    private fun init(context: Context) {
        SafeLottieAnimationView(context).also {
            it.setAnimation("ani/tab/bottom_tab_coach_beginner.json")
            val layoutParams = LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER
            }
            it.layoutParams = layoutParams
            it.scaleType = ImageView.ScaleType.CENTER_CROP
            // Loops until updateView or detaching cancels it.
            it.repeatCount = LottieDrawable.INFINITE
            addView(it, layoutParams)
            this.lottieView = it
        }
    }

    private fun updateView() {
        if (isShowBeginner()) {
            lottieView?.let {
                // Visibility is set on this container, not on the Lottie view.
                visibility = VISIBLE
                it.playAnimation()
            }
        } else {
            lottieView?.let {
                visibility = GONE
                it.cancelAnimation()
            }
        }
    }

    override fun isChecked(): Boolean {
        return checked
    }

    override fun setChecked(checked: Boolean) {
        this.checked = checked
        // The flag is re-read from the service, and updateView also runs at once, ahead of the run
        // that setBeginnerMode posts.
        setBeginnerMode(BpkBackgroundService.isBeginner())
        updateView()
    }

    override fun toggle() {
        isChecked = !checked
    }

    fun isShowBeginner(): Boolean {
        return isBeginner && !checked
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registered here and removed on detach, so callbacks arrive only while attached.
        BpkBackgroundService.addOnBpkConfigChangedListener(this)
    }

    override fun onBpkConfigChanged(configInfo: BpkConfigInfo) {
        Log.d("COACH-TAB", "SysatoCoachTabView onBpkConfigChanged isBeginner: ${configInfo.isBeginner}")
        // The flag is set before the listener runs, so isShowBeginner already returns the new
        // value even though the view update is posted.
        setBeginnerMode(configInfo.isBeginner)
        bpkConfigListener?.onBpkConfigChanged(configInfo)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lottieView?.cancelAnimation()
        BpkBackgroundService.removeOnBpkConfigChangedListener(this)
    }

    fun setBeginnerMode(beginner: Boolean) {
        isBeginner = beginner
        // Posting defers the visibility and animation change to the view's message queue.
        post { updateView() }
    }

    fun setIconSize(iconSize: Int) {
        this.iconSize = iconSize
        Log.d("COACH-TAB", "SysatoCoachTabView setIconSize $iconSize")
        lottieView?.let {
            val layoutParams = it.layoutParams
            // Only FrameLayout params, as set in init, are resized; reassigning them makes the
            // view lay out again.
            if (layoutParams is LayoutParams) {
                layoutParams.width = iconSize
                layoutParams.height = iconSize
                it.layoutParams = layoutParams
            }
        }
    }

    fun setOnBpkConfigChangedListener(listener: BpkConfigChangedListener) {
        this.bpkConfigListener = listener
    }
}
