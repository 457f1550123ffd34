/*
 * A white title bar whose mirror icon opens the device manager and shows the device state.
 * setFreeSport either puts the phone icon in place or hands off to setDeviceStatus(true).
 * setDeviceStatus picks the icon from its flag and, when the flag is true, from the connection
 * state.
 */
package com.sysato.taurus.ui.main.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.sysato.taurus.R
import unnamed.AppManager
import androidx.databinding.DataBindingUtil
import unnamed.DeviceConnectHelper
import unnamed.LambdaClickListener
import unnamed.MainHomeTitleViewBinding

class HomeTitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this
     * ConstraintLayout.
     */
    private val binding: MainHomeTitleViewBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.main_home_title_view, this, true)

    init {
        // The device manager opens on whatever activity AppManager reports as current when the
        // click happens.
        binding.ivMirror.setOnClickListener(LambdaClickListener {
            DeviceConnectHelper.getInstance().startDeviceManager(AppManager.getAppManager().currentActivity(), false)
        })

        setBackgroundColor(Color.WHITE)
    }

    /**
     * In free-sport mode training runs on the phone, so the phone icon replaces the mirror icon;
     * leaving the mode shows the mirror icon for the current connection state again.
     */
    fun setFreeSport(freeSport: Boolean) {
        if (freeSport) {
            binding.ivMirror.setBackgroundResource(R.drawable.icon_mine_phone)
        } else {
            setDeviceStatus(true)
        }
    }

    fun setDeviceStatus(firstOpen: Boolean) {
        // A false firstOpen shows the neutral mirror icon without checking the connection. A true
        // one reads isConnected only at call time, so the icon changes only when this is called
        // again.
        if (!firstOpen) {
            binding.ivMirror.setBackgroundResource(R.mipmap.icon_mine_mirror)
        } else {
            if(DeviceConnectHelper.getInstance().isConnected){
                binding.ivMirror.setBackgroundResource(R.mipmap.icon_mine_mirror_open)
            }else{
                binding.ivMirror.setBackgroundResource(R.mipmap.icon_mine_mirror_close)
            }
        }
    }
}
