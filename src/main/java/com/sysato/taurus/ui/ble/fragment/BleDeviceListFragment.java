/*
 * Shows scanned devices in a horizontal gallery with one indicator dot per device, seeded from the
 * device passed in the arguments under "KeyExtras". addBleDevice merges a device whose
 * deviceIdHash is already listed. Otherwise it inserts previously known (isExist) devices by
 * lastConnectTime and hands new ones to the adapter's own add. The adapter's list is the shared
 * state, and the adapter object is also the lock for reading and changing it. Tapping a device
 * checks Wi-Fi, Wi-Fi connection and Bluetooth in turn, then opens BleDeviceConnectFragment with
 * that device.
 */
package com.sysato.taurus.ui.ble.fragment;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.R;
import com.sysato.taurus.app.TBaseFragment;
import com.sysato.taurus.entity.BleScanDevice;
import com.sysato.taurus.ui.ble.BleTipsDialog;
import com.sysato.taurus.widget.SafeClickListener;
import com.sysato.taurus.widget.ToastTipsView;
import com.sysato.taurus.widget.dialog.NotifyDialog;
import com.sysato.utils.Logger;

import github.hellocsl.layoutmanager.gallery.GalleryLayoutManager;

import unnamed.Analytics;
import unnamed.CollectionUtils;
import unnamed.DeviceListBinding;
import unnamed.DisplayUtils;
import unnamed.DeviceListAdapter;
import unnamed.BleDeviceUtils;
import unnamed.JsonParserHolder;
import unnamed.ObjectUtils;
import unnamed.MapBuilder;
import unnamed.SettingsNavigator;
import unnamed.WifiUtils;

public class BleDeviceListFragment extends TBaseFragment<DeviceListBinding, BleViewModel> {
    /**
     * Used both as the gallery's data source and as the monitor guarding its device list.
     */
    private DeviceListAdapter mGalleryAdapter = new DeviceListAdapter(null);
    private BleScanDevice mChoiceDevice;
    /**
     * Request code matched in onActivityResult to recognise the Bluetooth enable request.
     */
    private static final int REQUEST_ENABLE_BT = 5001;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Analytics.track("page_device_list");
        return R.layout.fragment_ble_device_list;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initData() {
        // Without a context, neither the gallery nor the count text is set up.
        if (getContext() != null) {
            initGallery();
            binding.tvDeviceCount.setText(String.format(getString(R.string.found_device_count), mGalleryAdapter.getDatas().size()));
        }
    }

    @Override
    public void initViewObservable() {
        binding.tipsView.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                FragmentActivity activity = getActivity();
                if (ObjectUtils.isNull(activity)) return;
                BleTipsDialog bleTipsDialog = new BleTipsDialog(activity);
                bleTipsDialog.create();
                bleTipsDialog.show();
            }
        });
    }

    /**
     * Returns false when a listed device has the same deviceIdHash. If the listed entry is BLE and
     * the incoming one is not, the listed entry is turned into a WIFI entry in place: it is marked
     * existing, takes the incoming wifiDevice, and takes nsdInfo only when that is non-null.
     */
    private boolean canAddDevice(BleScanDevice bleScanDevice) {
        boolean result = true;
        synchronized (mGalleryAdapter) {
            for (int i = 0; i < mGalleryAdapter.getDatas().size(); i++) {
                BleScanDevice device = mGalleryAdapter.getDatas().get(i);
                if (bleScanDevice.deviceIdHash == device.deviceIdHash) {
                    result = false;
                    if (device.isBle() && !bleScanDevice.isBle()) {
                        Logger.d(" canAddDevice is old device is ble" + bleScanDevice.getDeviceName());
                        device.isExist = true;
                        device.type = "WIFI";
                        device.wifiDevice = bleScanDevice.wifiDevice;
                        if (bleScanDevice.nsdInfo != null) {
                            device.nsdInfo = bleScanDevice.nsdInfo;
                        }
                    }
                    break;
                }
            }
        }
        return result;
    }

    // Insert before the first device connected less recently, otherwise at the end
    private int getAddDeviceIndex(BleScanDevice bleScanDevice) {
        int index = 0;
        synchronized (mGalleryAdapter) {
            if (!CollectionUtils.isEmpty(mGalleryAdapter.getDatas())) {
                boolean isFind = false;
                for (int i = 0; i < mGalleryAdapter.getDatas().size(); i++) {
                    BleScanDevice device = mGalleryAdapter.getDatas().get(i);
                    if (bleScanDevice.lastConnectTime > device.lastConnectTime) {
                        index = i;
                        isFind = true;
                        break;
                    }
                }
                if (!isFind) {
                    index = mGalleryAdapter.getDatas().size();
                }
            }
        }
        return index;
    }

    /**
     * Nesting the helpers' synchronized blocks on the same adapter is allowed because Java
     * monitors are reentrant, so the duplicate check and the insert happen as one step. Only
     * devices that were not duplicates change the count and get a dot, and only when a context and
     * count view exist.
     */
    void addBleDevice(BleScanDevice bleScanDevice) {
        synchronized (mGalleryAdapter) {
            Context context = getContext();
            if (canAddDevice(bleScanDevice)) {
                if (bleScanDevice.isExist) {
                    mGalleryAdapter.addDevice(bleScanDevice, getAddDeviceIndex(bleScanDevice), bleScanDevice.isExist);
                } else {
                    mGalleryAdapter.addDevice(bleScanDevice, bleScanDevice.isExist);
                }
                if (context != null && binding.tvDeviceCount != null) {
                    int count = mGalleryAdapter.getDatas().size();
                    binding.tvDeviceCount.setText(String.format(getString(R.string.found_device_count), count));
                    addDeviceIndexView(false);
                }
            }
        }
    }

    int getDeviceCount() {
        return mGalleryAdapter.getItemCount();
    }

    /**
     * Adds a 6 dp square dot (the left margin of 5 is in pixels). The dot row is hidden while the
     * list holds at most one device.
     */
    private void addDeviceIndexView(boolean isFirst) {
        Context context = getContext();
        if (context != null) {
            int height = DisplayUtils.dp2px(context, 6);
            View view = new View(context);
            if (isFirst) {
                view.setBackgroundResource(R.drawable.bg_device_index_oval_selected);
            } else {
                view.setBackgroundResource(R.drawable.bg_device_index_oval);
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(height, height);
            params.setMargins(5, 0, 0, 0);
            binding.indexContainer.addView(view, params);
            int count = mGalleryAdapter.getDatas().size();
            if (count <= 1) {
                binding.indexContainer.setVisibility(View.GONE);
            } else {
                binding.indexContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The device goes under "KeyExtras", the same key initGallery reads, so the connect fragment
     * receives it the same way.
     */
    private void goConnect(BleScanDevice device) {
        Analytics.log("点击发起连接, deviceInfo=" + JsonParserHolder.getParser().toJson(device));
        mChoiceDevice = device;
        Bundle bundle = new Bundle();
        bundle.putParcelable("KeyExtras", mChoiceDevice);
        openFragment(new BleDeviceConnectFragment(), bundle);
    }

    /**
     * Only the first failing check shows a dialog: Wi-Fi off, then Wi-Fi not connected, then
     * Bluetooth off. Connecting starts only when all three pass.
     */
    private void choiceDevice(final BleScanDevice device) {
        final Context context = getContext();
        if (!WifiUtils.isOpenWifi()) {
            showOpenWifiDialog(context, R.string.wifi_open_tips, new NotifyDialog.FinishCallBack() {
                @Override
                public void sure() {
                    WifiUtils.openWifi(getActivity(), 1006);
                }

                @Override
                public void cancel() {
                }
            });
        } else if (!WifiUtils.hasConnected()) {
            showOpenWifiDialog(context, R.string.wifi_connected_tips, new NotifyDialog.FinishCallBack() {
                @Override
                public void sure() {
                    SettingsNavigator.goWifiSetting(context);
                }

                @Override
                public void cancel() {
                }
            });
        } else if (!BleDeviceUtils.isOpenBluetooth(context)) {
            showOpenBleDialog(context);
        } else {
            // A BLE device whose network is already initialized needs confirmation in a dialog
            // before connecting, and cancelling does nothing.
            if (device.isBle() && !device.isUninitializedNetwork) {
                NotifyDialog uitTipsDialog = new NotifyDialog(context, R.string.device_inited_tips,
                        -1, R.string.resetting, R.string.cancel, false);
                uitTipsDialog.setFinishCallBack(new NotifyDialog.FinishCallBack() {
                    @Override
                    public void sure() {
                        goConnect(device);
                    }

                    @Override
                    public void cancel() {
                    }
                });
                uitTipsDialog.show();
                return;
            }
            goConnect(device);
        }
    }

    /**
     * Requires non-null arguments holding a BleScanDevice under "KeyExtras". After the seed device
     * is added, one dot per listed device is created, and only the first starts selected.
     */
    private void initGallery() {
        mGalleryAdapter.setContext(getContext());
        Bundle bundle = getArguments();
        BleScanDevice device = bundle.getParcelable("KeyExtras");
        if (device.isExist) {
            mGalleryAdapter.addDevice(device, getAddDeviceIndex(device), device.isExist);
        } else {
            mGalleryAdapter.addDevice(device, device.isExist);
        }
        for (int i = 0; i < mGalleryAdapter.getDatas().size(); i++) {
            if (i == 0)
                addDeviceIndexView(true);
            else addDeviceIndexView(false);
        }

        mGalleryAdapter.setClickListener(new DeviceListAdapter.OnDeviceClickListener() {
            @Override
            public void onDeviceClick(int deviceCount, BleScanDevice device) {
                // Analytics records the device as "old" when isExist is set, otherwise "new".
                String deviceType = device.isExist ? "old" : "new";
                Analytics.track("click_device_item", new MapBuilder<String, String>()
                        .put("type", deviceType)
                        .build());
                choiceDevice(device);
            }
        });

        final GalleryLayoutManager layoutManager = new GalleryLayoutManager(LinearLayout.HORIZONTAL);
        layoutManager.attach(binding.deviceRecyclerView);
        layoutManager.setItemTransformer(new CardTransformer());
        binding.deviceRecyclerView.setAdapter(mGalleryAdapter);
        // The selected position is read on every scroll-state change, but the dots are updated
        // only once scrolling settles to idle.
        binding.deviceRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                int currentPosition = layoutManager.getCurSelectedPosition();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    setDeviceIndex(currentPosition);
                }
            }
        });
    }

    private void showOpenBleDialog(final Context context) {
        NotifyDialog uitTipsDialog = new NotifyDialog(context, R.string.ble_open_tips,
                R.mipmap.dialog_bluetooth, R.string.go_setting, R.string.cancel, false);
        // Asks the system to enable Bluetooth. The result comes back through onActivityResult with
        // REQUEST_ENABLE_BT.
        uitTipsDialog.setFinishCallBack(new NotifyDialog.FinishCallBack() {
            @Override
            public void sure() {
                Activity activity = getActivity();
                if (ObjectUtils.isNotNull(activity)) {
                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    BleDeviceListFragment.this.startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
                }
            }

            @Override
            public void cancel() {
            }
        });
        uitTipsDialog.show();
    }

    /**
     * The caller's callback decides what confirming does, such as turning Wi-Fi on or opening
     * Wi-Fi settings.
     */
    private void showOpenWifiDialog(Context context, int msgResId, NotifyDialog.FinishCallBack finishCallBack) {
        NotifyDialog uitTipsDialog = new NotifyDialog(context, msgResId,
                R.mipmap.dialog_bluetooth, R.string.go_setting, R.string.cancel, false);
        uitTipsDialog.setFinishCallBack(finishCallBack);
        uitTipsDialog.show();
    }

    /**
     * Scales and fades cards by their distance from the centre. A fraction of 0 gives scale 1 and
     * alpha 1. A fraction of ±1 gives scale 0.7 and alpha 0.5. The integer pivot keeps scaling
     * centred on the card.
     */
    public class CardTransformer implements GalleryLayoutManager.ItemTransformer {
        @Override
        public void transformItem(GalleryLayoutManager layoutManager, View item, float fraction) {
            item.setPivotX(item.getWidth() / 2);
            item.setPivotY(item.getHeight() / 2);
            float scale = 1 - Math.abs(fraction) * 0.3f;
            item.setScaleX(scale);
            item.setScaleY(scale);
            item.setAlpha(1 - Math.abs(fraction) * 0.5f);
        }
    }

    /**
     * Dots match devices by child index. A position outside the dot count leaves every dot
     * unselected.
     */
    private void setDeviceIndex(int currentPosition) {
        int count = binding.indexContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            if (i == currentPosition) {
                binding.indexContainer.getChildAt(i).setBackgroundResource(R.drawable.bg_device_index_oval_selected);
            } else {
                binding.indexContainer.getChildAt(i).setBackgroundResource(R.drawable.bg_device_index_oval);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK for the Bluetooth request, including cancel, shows a
        // "not open" error toast.
        if (REQUEST_ENABLE_BT == requestCode && resultCode != Activity.RESULT_OK) {
            ToastTipsView.showToastError(R.string.bluetooth_not_open);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Empties the adapter's device list when the fragment is destroyed.
        mGalleryAdapter.clearDevice();
    }
}
