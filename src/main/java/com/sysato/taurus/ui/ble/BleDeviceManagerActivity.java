/*
 * Screen for a device reached through DataSender, opened with a DeviceInfo in the "KeyExtras"
 * extra. On start it fetches device info to fill the binding and asks for update info, which
 * DeviceConnectHelper records. The view model's ActionFlags drive navigation: each observer acts
 * when its flag turns true, then resets it to false so the next set fires again. Volume and
 * brightness are fetched once, cached, and shown in reusable dialogs, and the heart-rate dialog
 * triggers a refresh of the monitor icon. Leaving returns the possibly renamed DeviceInfo to the
 * caller.
 */
package com.sysato.taurus.ui.ble;

import unnamed.JsonParserHolder;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.Observable;

import com.sysato.socket.bean.BaseRes;
import com.sysato.taurus.R;
import com.sysato.taurus.app.TBaseActivity;
import unnamed.DeviceConnectHelper;
import unnamed.DeviceCacheManager;
import com.sysato.taurus.entity.DeviceInfo;
import unnamed.DataSender;
import com.sysato.taurus.socket.bean.Brightness;
import com.sysato.taurus.socket.bean.Volume;
import com.sysato.taurus.ui.course.dialog.BrightnessControllerDialog;
import com.sysato.taurus.ui.course.dialog.HrmControllerDialog;
import com.sysato.taurus.ui.course.dialog.VolumeControllerDialog;
import com.sysato.taurus.widget.SafeClickListener;
import com.sysato.taurus.widget.ToastTipsView;
import com.sysato.taurus.widget.dialog.NotifyDialog;
import com.sysato.utils.Logger;
import unnamed.StringUtils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Analytics;
import unnamed.BleDeviceManagerBinding;
import unnamed.JsonUtils;
import unnamed.MapBuilder;
import unnamed.SocketCallback;
import unnamed.TcpClientManager;
import unnamed.TimeFormatUtils;
import unnamed.VirgoUpdateHelper;

public class BleDeviceManagerActivity extends TBaseActivity<BleDeviceManagerBinding, BleDeviceManagerViewModel> {
    /**
     * Device passed in under "KeyExtras"; its name is updated from device info replies and from
     * the rename screen, and it is returned to the caller on back.
     */
    private DeviceInfo mDeviceInfo;
    /**
     * Request code for the rename screen; onActivityResult only accepts results tagged with it.
     */
    private static final int REQUST_CODE = 1001;
    private HrmControllerDialog mHrmDialog;
    private VolumeControllerDialog mVolumeControlDialog;
    /**
     * Last fetched volume; once set, later taps reuse it without another get_volume request.
     */
    private Volume mNowVolume;
    /**
     * Last fetched brightness, cached the same way as mNowVolume.
     */
    private Brightness mNowBrightness;
    private BrightnessControllerDialog mBrightnessControlDialog;

    @Override
    public void initData() {
        mDeviceInfo = (DeviceInfo) getIntent().getSerializableExtra("KeyExtras");
        // Without a device the screen closes before anything is bound or requested.
        if (mDeviceInfo == null) {
            finish();
            return;
        }
        binding.setDeviceInfo(mDeviceInfo);
        getDeviceInfo();
        requestUpdate();
    }

    /**
     * Queries update/get_info with {"check":true}. A successful non-empty reply goes to
     * VirgoUpdateHelper, and any other reply clears the update notify flag. Transport errors only
     * log, so the flag keeps its earlier value.
     */
    private void requestUpdate() {
        try {
            JSONObject checkJson = new JSONObject();
            checkJson.put("check", true);

            DataSender.startSendData("update/get_info", checkJson.toString(),30000L, new SocketCallback() {
                @Override
                public void onSucc(BaseRes baseRes) {
                    try {
                        Logger.i("getVirgoUpdateInfo onSucc " + baseRes.content);
                        if (baseRes.isSucc() && !StringUtils.isEmpty(baseRes.content)) {
                            VirgoUpdateHelper.dealVirgoUpdate(baseRes);
                        } else {
                            DeviceConnectHelper.getInstance().setVirgoHasUpdateNotify(false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onError(String errorCode, String errorMsg) {
                    Logger.i("getVirgoUpdateInfo onError " + errorCode);

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a loading dialog and fetches get_device_info. A failed reply shows an error and closes
     * the screen. A transport error also marks the device disconnected and drops the connection
     * before closing.
     */
    private void getDeviceInfo() {
        showDialog("");
        DataSender.startSendData("get_device_info", null, new SocketCallback() {
            @Override
            public void onSucc(BaseRes baseRes) {
                try {
                    // The loading dialog is dismissed first, so a JSON error still leaves no
                    // dialog, with any fields set before the error kept.
                    dismissDialog();
                    if (baseRes.isSucc()) {
                        JSONObject json = new JSONObject(baseRes.content);
                        // btName defaults to null, so the stored name changes only when the reply
                        // carries one. serial and versionName fall back to empty strings.
                        String btName = json.optString("btName", null);
                        String serial = json.optString("serial", "");
                        String versionName = json.optString("versionName", "");
                        boolean isBind = json.optBoolean("hasHrb", false);
                        String ssid = json.optString("ssid", null);
                        long time = json.optLong("time", 0);
                        if (btName != null) {
                            mDeviceInfo.deviceName = btName;
                            // The new name is also written to DeviceCacheManager under the device
                            // id, then rebound so the view shows it.
                            DeviceCacheManager.getInstance().updateDeviceName(mDeviceInfo.deviceId, null, mDeviceInfo.deviceName);
                            binding.setDeviceInfo(mDeviceInfo);
                        }
                        binding.systemTimeText.setText("系统时间 " + TimeFormatUtils.format(time, "yyyy年MM月dd日 HH:mm"));
                        binding.setSerial(serial);
                        binding.setVersionName(versionName);
                        if (!StringUtils.isEmpty(ssid)) {
                            // Quotes are stripped from the SSID: "\"Home\"" shows as Home. An
                            // empty or absent SSID leaves the Wi-Fi name untouched.
                            binding.setWifiName(ssid.replaceAll("\"", ""));
                        }
                        // hasHrb picks the online heart icon; it is false when the field is
                        // absent.
                        binding.heartRateImage.setImageResource(isBind ? R.mipmap.heart_online : R.mipmap.heart);
                    } else {
                        ToastTipsView.showToastError(getString(R.string.get_device_error));
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                ToastTipsView.showToastError(getString(R.string.get_device_error));
                DeviceConnectHelper.getInstance().setConnected(false);
                DataSender.disconnect();
                dismissDialog();
                finish();
            }
        });
    }

    /**
     * Fetches get_network_info and opens SlimNetworkInfoActivity with the raw content string under
     * "KeyExtras". An empty or failed reply shows the reply's errorMsg. Unlike getDeviceInfo, a
     * transport error only shows a toast and keeps the screen open.
     */
    private void goSlimWifiInfo() {
        showDialog("");
        DataSender.startSendData("get_network_info", null, new SocketCallback() {
            @Override
            public void onSucc(BaseRes baseRes) {
                dismissDialog();
                if (baseRes.isSucc() && !StringUtils.isEmpty(baseRes.content)) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("KeyExtras", baseRes.content);
                    startActivity(SlimNetworkInfoActivity.class,bundle);
                } else {
                    ToastTipsView.showToastError(baseRes.errorMsg);
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                ToastTipsView.showToastError(getString(R.string.get_device_error));
                dismissDialog();
            }
        });
    }

    /**
     * ObservableBoolean notifies only on a change, so each observer's reset from true to false
     * fires the callback once more; the get() check makes that second call a no-op.
     */
    @Override
    public void initViewObservable() {
        viewModel.flags.bindNameFlag.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (viewModel.flags.bindNameFlag.get()) {
                    // The rename screen runs for a result tagged REQUST_CODE, and onActivityResult
                    // picks up the new name.
                    Intent intent = new Intent(BleDeviceManagerActivity.this, BleUpateDeviceNameActivity.class);
                    intent.putExtra("KeyExtras", (Serializable) mDeviceInfo);
                    startActivityForResult(intent, REQUST_CODE);
                    viewModel.flags.bindNameFlag.set(false);
                }
            }
        });
        viewModel.flags.disconnectFlag.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (viewModel.flags.disconnectFlag.get()) {
                    // Asks for confirmation first: sure sends the disconnect, and cancel does
                    // nothing.
                    NotifyDialog dialog = new NotifyDialog(BleDeviceManagerActivity.this, R.string.ble_is_disconnect_device,R.mipmap.dialog_disconnect_device);
                    dialog.setFinishCallBack(new NotifyDialog.FinishCallBack() {
                        @Override
                        public void sure() {
                            disconnectSlim();
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                    dialog.show();
                    viewModel.flags.disconnectFlag.set(false);
                }
            }
        });
        viewModel.flags.changeWifiFlag.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (viewModel.flags.changeWifiFlag.get()) {
                    goSlimWifiInfo();
                    viewModel.flags.changeWifiFlag.set(false);
                }
            }
        });
        viewModel.flags.versionUpdateFlag.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (viewModel.flags.versionUpdateFlag.get()) {
                    // Opens the update screen only when update info exists and the notify flag is
                    // set; otherwise the tap just resets the flag.
                    if (DeviceConnectHelper.getInstance().isVirgoHasUpdateNotify()
                            && DeviceConnectHelper.getInstance().getVirgoUpdateInfo() != null) {
                        startActivity(VirgoDeviceUpdateActivity.class);
                    }
                    viewModel.flags.versionUpdateFlag.set(false);
                }
            }
        });

        binding.heartRateImage.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                Analytics.track("click_heart_rate_monitor",new MapBuilder<String, String>()
                        .put("page","page_device_manage")
                        .build());
                showHrmDialog();
            }
        });

        binding.volumeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.track("click_volume_device",new MapBuilder<String, String>()
                        .put("page","page_device_manage")
                        .build());
                beforeShowVolumeDialog();
            }
        });

        binding.brightnessView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                beforeShowBrightnessDialog();
            }
        });

    }

    /**
     * Sends disconnect and tears down the link the same way whether the device answers or fails.
     */
    private void disconnectSlim() {
        DataSender.startSendData("disconnect", null, new SocketCallback() {
            @Override
            public void onSucc(BaseRes baseRes) {
                setDisconnectFlag();
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                setDisconnectFlag();
            }
        });
    }

    /**
     * Marks the device disconnected, drops pending requests, closes the connection, clears the
     * shared socket, then closes this screen.
     */
    private void setDisconnectFlag() {
        DeviceConnectHelper.getInstance().setConnected(false);
        DataSender.clearAllRequestTask();
        DataSender.disconnect();
        TcpClientManager.getInstance().setSocket(null);
        finish();
    }

    /**
     * 刷新设备信息
     */
    private void refreshDeviceInfo() {
        // Only hasHrb is read from the reply, to refresh the heart icon. An error marks the device
        // disconnected and closes the screen without calling DataSender.disconnect.
        DataSender.startSendData("get_device_info", null, new SocketCallback() {
            @Override
            public void onSucc(BaseRes baseRes) {
                try {
                    if (baseRes.isSucc()) {
                        JSONObject json = new JSONObject(baseRes.content);
                        boolean isBind = json.optBoolean("hasHrb", false);
                        binding.heartRateImage.setImageResource(isBind ? R.mipmap.heart_online : R.mipmap.heart);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                ToastTipsView.showToastError(getString(R.string.get_device_error));
                DeviceConnectHelper.getInstance().setConnected(false);
                finish();
            }
        });
    }

    private void showHrmDialog() {
        // The callback passed to create calls refreshDeviceInfo, so the heart icon reflects the
        // current hasHrb state, and returns null as its result.
        HrmControllerDialog.Companion.create(this, null, false, () -> {
            refreshDeviceInfo();
            return null;
        }, false, false, "", "");
    }

    /**
     * Fetches the volume only when none is cached; a parsed Volume is stored in mNowVolume so
     * later taps open the dialog directly. A failed or empty reply shows an error toast and no
     * dialog.
     */
    private void beforeShowVolumeDialog() {
        if (mNowVolume == null) {
            DataSender.startSendData("get_volume", null, new SocketCallback() {
                @Override
                public void onSucc(BaseRes baseRes) {
                    if (baseRes.isSucc() && !StringUtils.isEmpty(baseRes.content)) {
                        mNowVolume = JsonParserHolder.getParser().fromJson(baseRes.content, Volume.class);
                        showVolumeDialog();
                    } else {
                        ToastTipsView.showToastError(getString(R.string.get_volume_fail));
                    }
                }

                @Override
                public void onError(String errorCode, String errorMsg) {
                    ToastTipsView.showToastError(getString(R.string.get_volume_fail));
                }
            });
        } else {
            showVolumeDialog();
        }
    }

    /**
     * The dialog is built and created once and then reused; each show pushes the cached volume
     * first.
     */
    private void showVolumeDialog() {
        if (mVolumeControlDialog == null) {
            mVolumeControlDialog = new VolumeControllerDialog(this, null, null);
            mVolumeControlDialog.create();
            mVolumeControlDialog.updateVolume(mNowVolume);
        } else {
            mVolumeControlDialog.updateVolume(mNowVolume);
        }
        mVolumeControlDialog.show();
    }

    /**
     * Same flow as the volume dialog, using brightness/get and caching in mNowBrightness.
     */
    private void beforeShowBrightnessDialog() {
        if (mNowBrightness == null) {
            DataSender.startSendData("brightness/get", null, new SocketCallback() {
                @Override
                public void onSucc(BaseRes baseRes) {
                    if (baseRes.isSucc() && !StringUtils.isEmpty(baseRes.content)) {
                        mNowBrightness = JsonParserHolder.getParser().fromJson(baseRes.content, Brightness.class);
                        showBrightnessDialog();
                    } else {
                        ToastTipsView.showToastError(getString(R.string.get_brightness_fail));
                    }
                }

                @Override
                public void onError(String errorCode, String errorMsg) {
                    ToastTipsView.showToastError(getString(R.string.get_brightness_fail));
                }
            });
        } else {
            showBrightnessDialog();
        }
    }

    /**
     * The first show passes the brightness through the constructor, and later shows call
     * updateBrightness.
     */
    private void showBrightnessDialog() {
        if (mBrightnessControlDialog == null) {
            mBrightnessControlDialog = new BrightnessControllerDialog(this, mNowBrightness, null, null);
            mBrightnessControlDialog.create();
        } else {
            mBrightnessControlDialog.updateBrightness(mNowBrightness);
        }
        mBrightnessControlDialog.show();
    }

    /**
     * Closes any showing volume, heart-rate or brightness dialog and drops its reference, so the
     * next tap builds a new one. It then returns mDeviceInfo with RESULT_OK and finishes.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (mVolumeControlDialog != null && mVolumeControlDialog.isShowing()) {
            mVolumeControlDialog.dismiss();
            mVolumeControlDialog = null;
        }
        if (mHrmDialog != null && mHrmDialog.isShow()) {
            mHrmDialog.dismiss();
            mHrmDialog = null;
        }
        if (mBrightnessControlDialog != null && mBrightnessControlDialog.isShowing()) {
            mBrightnessControlDialog.dismiss();
            mBrightnessControlDialog = null;
        }
        dismissDialog();
        Intent i = new Intent();
        i.putExtra("KeyExtras", (Serializable) mDeviceInfo);
        setResult(RESULT_OK, i);
        finish();
    }

    /**
     * For the back key, the DeviceInfo result is set on key down, before the default handling goes
     * on to onBackPressed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent i = new Intent();
            i.putExtra("KeyExtras", (Serializable) mDeviceInfo);
            setResult(RESULT_OK, i);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Records the page view analytics event whenever the layout is chosen.
     */
    @Override
    public int initContentView(Bundle savedInstanceState) {
        Analytics.track("page_device_info");
        return R.layout.activity_ble_device_manager;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, cancels and null data are ignored. A missing name extra sets
        // deviceName to null.
        if (requestCode == REQUST_CODE && resultCode == RESULT_OK && data != null) {
            String deviceName = data.getStringExtra("KeyExtras");
            mDeviceInfo.deviceName = deviceName;
            binding.setDeviceInfo(mDeviceInfo);
        }
    }

}
