package com.sysato.taurus.ui.main.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.sysato.taurus.R
import unnamed.AppManager
import unnamed.DataBindingUtil
import unnamed.DeviceConnectManager
import unnamed.LambdaClickListener
import unnamed.MainHomeTitleViewBinding

class HomeTitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: MainHomeTitleViewBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.main_home_title_view, this, true)

    init {
        binding.ivMirror.setOnClickListener(LambdaClickListener {
            // Opens the device manager from whichever activity is on top, not this view's context.
            DeviceConnectManager.getInstance().startDeviceManager(AppManager.getAppManager().currentActivity(), false)
        })

        setBackgroundColor(Color.WHITE)
    }

    /**
     * When firstOpen is false the plain mirror icon shows, whatever the connection state.
     */
    fun setDeviceStatus(firstOpen: Boolean) {
        if (!firstOpen) {
            binding.ivMirror.setBackgroundResource(R.mipmap.icon_mine_mirror)
        } else {
            // Reads the connection state only now; the icon does not change by itself when the
            // connection changes.
            if(DeviceConnectManager.getInstance().isConnected){
                binding.ivMirror.setBackgroundResource(R.mipmap.icon_mine_mirror_open)
            }else{
                binding.ivMirror.setBackgroundResource(R.mipmap.icon_mine_mirror_close)
            }
        }
    }
}
