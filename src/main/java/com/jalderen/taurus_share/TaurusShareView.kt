/*
 * Shows a row of four share buttons inflated from layout_taurus_share_view. Each button maps to
 * one SharePlatform and forwards it to the listener set through setTaurusShareListener. Clicks
 * made before a listener is set are silently dropped. Every button has its own click debounce.
 */
package com.jalderen.taurus_share

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import kotlin.math.abs
import unnamed.TaurusShareViewBinding

class TaurusShareView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null,defStyleAttr: Int = -1
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: TaurusShareViewBinding

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(this.context), R.layout.layout_taurus_share_view, this, true
        )
        // The buttons map as follows: first is ALBUM, second WECHAT, third WECHAT_MOMENTS and
        // fourth WEIBO. Each button gets a separate SafeClickListener2, so the one-second window
        // applies per button and is not shared across them.
        binding.secondShareView.setOnClickListener(SafeClickListener2 {
            taurusShareListener?.onClick(SharePlatform.WECHAT)
        })
        binding.thirdShareView.setOnClickListener(SafeClickListener2 {
            taurusShareListener?.onClick(SharePlatform.WECHAT_MOMENTS)
        })
        binding.fourthShareView.setOnClickListener(SafeClickListener2 {
            taurusShareListener?.onClick(SharePlatform.WEIBO)
        })
        binding.firstShareView.setOnClickListener(SafeClickListener2 {
            taurusShareListener?.onClick(SharePlatform.ALBUM)
        })
    }

    /**
     * This property is declared after init, but the click lambdas read it only when a click
     * happens, so the later null initialisation causes no problem.
     */
    private var taurusShareListener: TaurusShareListener?=null

    fun setTaurusShareListener(taurusShareListener: TaurusShareListener) {
        this.taurusShareListener = taurusShareListener
    }

    /**
     * Runs the action only when more than SPACE_TIME ms have passed since the last accepted click.
     * For example, with clicks at 5000, 5600 and 6100 ms, the first runs, the second is dropped
     * (600 ms) and the third runs (1100 ms from 5000), because dropped clicks do not move
     * lastClickTime. The timestamp is set after the action, so an action that throws leaves it
     * unchanged.
     */
    class SafeClickListener2(private val onSafeClick: (View) -> Unit) : View.OnClickListener {
        private var lastClickTime: Long = 0L
        companion object{
            private const val SPACE_TIME: Long = 1000
        }
        override fun onClick(v: View) {
            val currentClickTime = SystemClock.elapsedRealtime()
            if (abs(currentClickTime - lastClickTime) > SPACE_TIME) {
                onSafeClick.invoke(v)
                lastClickTime = currentClickTime
            }
        }
    }

    /**
     * Implemented by the host screen to receive the platform chosen by each debounced button
     * click.
     */
    interface TaurusShareListener{
        fun onClick(sharePlatform: SharePlatform)
    }
}
