/*
 * Placeholder screen for an empty device list whose two add-device views lead to the BLE setup
 * activity. A click is ignored while a device connection is pending and a retry is flagged. When a
 * device is already connected, the user must confirm disconnecting it first. initData subscribes
 * to DeviceListInfo events on the event bus and finishes the host activity on a non-null one;
 * onDestroyView removes that subscription through DisposableHolder.
 */
package com.sysato.taurus.ui.ble.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.ble.BleSetupContentActivity;
import com.sysato.taurus.widget.SafeClickListener;
import com.sysato.taurus_base.base.BaseLazyFragment;
import com.sysato.taurus_common.datasource.entity.DeviceListInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.PlainViewModel;
import unnamed.CommonDialog;
import io.reactivex.functions.Consumer;
import unnamed.DeviceConnectHelper;
import unnamed.NoneDeviceBinding;
import unnamed.DisposableHolder;
import io.reactivex.disposables.Disposable;
import unnamed.EventBus;
import unnamed.MqttSocketClientManager;
import unnamed.ObjectUtils;

public class DeviceNoneListFragment extends BaseLazyFragment<NoneDeviceBinding, PlainViewModel> {

    /**
     * Handle of the DeviceListInfo subscription, kept so onDestroyView can pass it to
     * DisposableHolder.remove.
     */
    private Disposable mDeviceInfoUpdate;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_none_device;
    }

    @Override
    public int initVariableId() {
        return 81;
    }

    @Override
    public void initData() {
        initSubscription();
    }

    @Override
    public void initViewObservable() {
        // The area and the button both run the same handler through SafeClickListener.
        binding.addDeviceView.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                handleClickAddDevice();
            }
        });

        binding.addDeviceButton.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                handleClickAddDevice();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disposeAllSubscribe();
    }

    private void disposeAllSubscribe() {
        DisposableHolder.remove(mDeviceInfoUpdate);
    }

    private void handleClickAddDevice() {
        // Both conditions must hold to swallow the click: a device is mid-connection and the MQTT
        // manager is flagged as retrying.
        if (DeviceConnectHelper.getInstance().getConnectingDevice() != null && MqttSocketClientManager.getInstance().isRetryConnect()) {
            return;
        }

        // With a device connected, nothing happens until the user confirms the dialog, which then
        // runs disconnectSlim.
        if (DeviceConnectHelper.getInstance().isConnected()) {
            new CommonDialog.CommonDialogBuilder(getActivity())
                    .setContent(R.string.disconnect_device_for_reconnect)
                    .setPositiveButton(R.string.sure, dialog -> disconnectSlim())
                    .show();
        } else {
            // 重置重试操作，开始添加新的设备
            MqttSocketClientManager.getInstance().setRetryConnect(false);

            Intent intent = new Intent(getActivity(), BleSetupContentActivity.class);
            // disconnectSlim starts the same activity with the same request code 1003.
            startActivityForResult(intent, 1003);
        }
    }

    /**
     * 断开当前已连接的Slim
     */
    private void disconnectSlim() {
        // The progress dialog is shown and dismissed within this one synchronous call. Between
        // them the steps run in order: stop retries, disconnect the MQTT client, clear the stored
        // device, open setup.
        showDialog("");
        // 重置重试操作
        MqttSocketClientManager.getInstance().setRetryConnect(false);

        // 断开与当前设备的连接
        MqttSocketClientManager.getInstance().getClient().disconnect();
        DeviceConnectHelper.getInstance().setConnectedDevice(null);

        //跳转到添加设备界面
        Intent intent = new Intent(getActivity(), BleSetupContentActivity.class);
        startActivityForResult(intent, 1003);
        dismissDialog();
    }

    /**
     * 初始化订阅事件
     */
    private void initSubscription() {
        //注册添加设备成功事件
        DisposableHolder.add(mDeviceInfoUpdate = EventBus.getDefault().toObservable(DeviceListInfo.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DeviceListInfo>() {
                    @Override
                    public void accept(DeviceListInfo event) throws Exception {
                        // Any non-null DeviceListInfo counts as a successful add; its contents are
                        // not read.
                        if (event != null) {
                            // 连接新设备后，关闭当前页面
                            if (ObjectUtils.isNotNull(getActivity())) {
                                // Finishing the activity closes this screen together with its
                                // host; the null check covers events that arrive after the
                                // fragment is detached.
                                getActivity().finish();
                            }
                        }
                    }
                }));
    }
}
