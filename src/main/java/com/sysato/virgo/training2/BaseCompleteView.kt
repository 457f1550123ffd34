/*
 * A base page view that forwards window attach, detach and pause to a CompleteViewController and
 * tracks whether the page is resumed. Pausing calls showRecommend with null and resuming calls it
 * with the stored recommendData, both with reason 1. requestRecommend returns early, logging why,
 * unless the courseRecommendInSlim setting is on, DeviceStatus.errorCode is 0 and supportRecommend
 * returns true.
 */
package com.sysato.virgo.training2

import android.content.Context
import android.util.AttributeSet
import com.sysato.virgo.recommend.RecommendData
import unnamed.CompleteViewController
import unnamed.CompleteViewControllerImpl
import unnamed.DeviceStatus
import unnamed.LogUtil
import unnamed.UserSettingManager

abstract class BaseCompleteView constructor(context: Context, attrs: AttributeSet?) : PageView(context, attrs) {

    private var recommendData: RecommendData? = null

    /**
     * Starts true so the view counts as resumed before its first onResume.
     */
    private var resumed = true // default resumed
    open var completeViewController: CompleteViewController = CompleteViewControllerImpl()

    override fun exit(reason: String?) {
        super.exit(reason)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        completeViewController.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        // The controller is told of the detach before the base class handles it.
        completeViewController.onDetachedFromWindow()
        super.onDetachedFromWindow()
    }

    override fun onPause() {
        super.onPause()
        completeViewController.onPause()
        resumed = false
        // Passing null on pause, while recommendData is kept, lets onResume pass the same data
        // again.
        showRecommend(null, 1)
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        showRecommend(recommendData, 1)
    }

    fun requestRecommend(contentId: String, recordId: String) {
        if (!UserSettingManager.getBoolean("courseRecommendInSlim")) {
            LogUtil.i(TAG, "[requestRecommend] ignore, recommend not enabled")
            return
        }

        if (DeviceStatus.errorCode != 0) {
            LogUtil.i(TAG, "[requestRecommend] ignore, camera error: ${DeviceStatus.errorCode}")
            return
        }

        if (!supportRecommend()) {
            LogUtil.i(TAG, "[requestRecommend] ignore, course not supported")
            return
        }
    }

    private fun showRecommend(recData: RecommendData?, reason: Int) {

    }

    constructor(context: Context) : this(context, null)

    companion object {
        private const val TAG = "BaseCompleteView"
    }

    /**
     * Subclasses return false to opt out; this check runs after the setting and camera checks in
     * requestRecommend.
     */
    open fun supportRecommend() = true

}
