/*
 * Renders one scanned audio device as a list row showing its name, a selected marker, a connecting
 * spinner and either a generic or a heart-rate icon. The view starts empty. setDeviceAuto or
 * setDeviceHrb must be called first, because they inflate the row, cache the child views and store
 * the device whose address later calls compare against. After that, startConnect, stopConnect and
 * setStatus only change the visibility and icons of the cached children.
 */
package com.sysato.taurus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.AudioDevice;

public class AudioItemView extends RelativeLayout {

    private TextView mTvName;
    private ProgressBar mProgressBar;
    private View mImgHrm;
    private View mViewSelected;

    /**
     * setDevice inflates with the view's own context, whichever constructor built it.
     */
    public AudioItemView(Context context) {
        super(context);
    }

    public AudioItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AudioItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows the generic device image and hides the heart-rate one. Both lookups depend on
     * setDevice having just inflated the layout.
     */
    public void setDeviceAuto(AudioDevice device) {
        setDevice(device);
        findViewById(R.id.img_device_audi).setVisibility(View.VISIBLE);
        mImgHrm.setVisibility(View.GONE);
    }

    public void setDeviceHrb(AudioDevice device) {
        setDevice(device);
        findViewById(R.id.img_device_audi).setVisibility(View.GONE);
        mImgHrm.setVisibility(View.VISIBLE);
        // The heart icon uses its online variant only while the device reports connected.
        mImgHrm.setBackgroundResource(device.connected()? R.mipmap.heart_online : R.mipmap.heart);
    }

    private AudioDevice mDevice;

    /**
     * Keeps the device for later address checks and inflates item_scan_audio into this row. The
     * selected marker starts visible only for a device that is already connected.
     */
    private void setDevice(AudioDevice device) {
        mDevice = device;
        LayoutInflater.from(getContext()).inflate(R.layout.item_scan_audio, this, true);
        mViewSelected = findViewById(R.id.view_selected);
        mProgressBar = (ProgressBar)findViewById(R.id.progress_circular);
        mImgHrm = findViewById(R.id.img_device_hrb);
        mTvName = (TextView)findViewById(R.id.tv_name);
        mTvName.setText(device.name);
        mViewSelected.setVisibility(device.connected()? View.VISIBLE : View.GONE);
    }

    public void startConnect() {
        mViewSelected.setVisibility(View.GONE);
        // The heart icon is reset to offline while the spinner runs, so an earlier online state
        // does not show during a new attempt.
        mImgHrm.setBackgroundResource(R.mipmap.heart);
        mProgressBar.setVisibility(View.VISIBLE);
    }

    public void setStatus(AudioDevice device) {
        // This match uses case-sensitive equals, while isSame ignores case. When the update is for
        // another device, this row clears its marker and spinner but leaves the heart icon
        // unchanged.
        if (mDevice.address.equals(device.address)) {
            mViewSelected.setVisibility(device.connected()? View.VISIBLE : View.GONE);
            mProgressBar.setVisibility(device.connecting()? View.VISIBLE : View.GONE);
            mImgHrm.setBackgroundResource(device.connected()? R.mipmap.heart_online : R.mipmap.heart);
        } else {
            mViewSelected.setVisibility(View.GONE);
            mProgressBar.setVisibility(View.GONE);
        }
    }

    public boolean isSame(String address) {
        return mDevice.address.equalsIgnoreCase(address);
    }

    public void stopConnect() {
        mViewSelected.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.GONE);
    }
}
