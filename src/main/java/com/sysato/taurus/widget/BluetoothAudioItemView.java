/*
 * Shows one Bluetooth audio device as a row with its name, a connection state and, for bonded
 * devices, a more button that opens an unbind popup. setDevice inflates the row, looks up the
 * views and stores the device, so it must come before any other state call. setConnectState,
 * startConnect, stopConnect and setStatus then switch between a spinner and a state label.
 * Choosing unbind in the popup sends the device as JSON through DataSender, with the callback
 * given to setUnbindRequestCallBack.
 */
package com.sysato.taurus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sysato.taurus.entity.AudioDevice;

import unnamed.DataSender;
import unnamed.DensityUtils;
import unnamed.JsonParserHolder;
import unnamed.SocketResponseListener;

import wseemann.media.R;

public class BluetoothAudioItemView extends RelativeLayout {

    private TextView mTvState;
    private View mVMore;
    private ProgressBar mProgressBar;
    private PopupWindow mUnbindPopupWindow;
    /**
     * Read when the more button is clicked, not when setConnectState attaches the listener, so a
     * callback set after setDevice still reaches the unbind request.
     */
    private SocketResponseListener mUnbindRequestCallBack;
    private Context mContext;
    private AudioDevice mDevice;

    public BluetoothAudioItemView(Context context) {
        super(context);
        mContext = context;
    }

    public BluetoothAudioItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public BluetoothAudioItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    private void showUnbindButton(View anchor, final AudioDevice audioDevice, final SocketResponseListener requestCallBack) {
        // The popup is built only once. Its click handler is set again on every call, so it sends
        // the device and callback of the latest call.
        if(mUnbindPopupWindow == null){
            final TextView unbindBtn = (TextView) LayoutInflater.from(mContext).inflate(R.layout.view_text_popupwindow,null);
            mUnbindPopupWindow = new PopupWindow(unbindBtn, DensityUtils.dp2px(mContext, 130), DensityUtils.dp2px(mContext, 46));
            mUnbindPopupWindow.setOutsideTouchable(true);
        }
        mUnbindPopupWindow.getContentView().setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                mUnbindPopupWindow.dismiss();
                DataSender.startSendData("unbind_audio_device", JsonParserHolder.getParser().toJson(audioDevice),requestCallBack);
            }
        });
        // Negative offsets move the 130×46 dp popup 112 dp left and 22 dp up from the anchor's
        // lower-left corner, so it sits over the more button.
        mUnbindPopupWindow.showAsDropDown(anchor,-DensityUtils.dp2px(mContext, 112),-DensityUtils.dp2px(mContext,22));
    }

    public void setDevice(final AudioDevice device) {
        mDevice = device;
        LayoutInflater.from(mContext).inflate(R.layout.item_bluetooth_audio, this, true);
        mProgressBar = findViewById(R.id.progress_circular);
        TextView tvName = findViewById(R.id.text_bluetooth_name);
        mVMore = findViewById(R.id.view_more);
        mTvState = findViewById(R.id.text_bluetooth_state);
        tvName.setText(mDevice.name);
        setConnectState(mDevice);
    }

    /**
     * Connecting is checked before connected, so a device reporting both shows the spinner. Bonded
     * and unbonded rows differ only in the more button and the disconnected case: a bonded device
     * shows the 未连接 text, while an unbonded one hides the label entirely.
     */
    public void setConnectState(final AudioDevice device){
        if(device.bonded) {
            mVMore.setVisibility(VISIBLE);
            mVMore.setOnClickListener(new SafeClickListener() {
                @Override
                protected void onSafeClick() {
                    showUnbindButton(mVMore, device, mUnbindRequestCallBack);
                }
            });
            if (device.connecting()) {
                mProgressBar.setVisibility(VISIBLE);
                mTvState.setVisibility(GONE);
            } else if (device.connected()) {
                mProgressBar.setVisibility(GONE);
                mTvState.setVisibility(VISIBLE);
                mTvState.setText("已连接");
                mTvState.setTextColor(mContext.getResources().getColor(2131099753));
                mTvState.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.online, 0, 0, 0);
            } else {
                mProgressBar.setVisibility(GONE);
                mTvState.setVisibility(VISIBLE);
                mTvState.setText("未连接");
                mTvState.setTextColor(mContext.getResources().getColor(2131099757));
                mTvState.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        } else {
            // INVISIBLE rather than GONE keeps the button's space, so the row layout does not
            // shift between bonded and unbonded devices.
            mVMore.setVisibility(INVISIBLE);
            if (device.connecting()) {
                mProgressBar.setVisibility(VISIBLE);
                mTvState.setVisibility(GONE);
            } else if (device.connected()) {
                mProgressBar.setVisibility(GONE);
                mTvState.setVisibility(VISIBLE);
                mTvState.setText("已连接");
                mTvState.setTextColor(mContext.getResources().getColor(2131099753));
                mTvState.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.online, 0, 0, 0);
            } else {
                mProgressBar.setVisibility(GONE);
                mTvState.setVisibility(GONE);
            }
        }
    }

    /**
     * Shows only the spinner and leaves the stored device untouched; stopConnect later redraws
     * from that device.
     */
    public void startConnect(){
        mTvState.setVisibility(GONE);
        mProgressBar.setVisibility(VISIBLE);
    }

    public void stopConnect(){
        // Re-renders from the device given to setDevice, not from any later state passed to
        // setStatus, since setStatus never updates mDevice.
        setConnectState(mDevice);
    }

    public void setStatus(AudioDevice audioDevice) {
        // Devices are matched by address. On a match the passed device's state is shown; otherwise
        // both spinner and label are hidden, so a row for another device goes blank.
        if(mDevice.address.equals(audioDevice.address)){
            setConnectState(audioDevice);
        } else {
            mTvState.setVisibility(GONE);
            mProgressBar.setVisibility(GONE);
        }
    }

    public void setUnbindRequestCallBack(SocketResponseListener unbindRequestCallBack) {
        mUnbindRequestCallBack = unbindRequestCallBack;
    }
}
