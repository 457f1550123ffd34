/*
 * Keeps two observable lists of device rows, deviceItems and routeDeviceItems, each with its own
 * item binding and adapter, and updates the localStatus and clickable flags on each row's
 * DeviceListInfo as connection events arrive. Each public single-argument update runs a per-list
 * helper on both lists in turn, and most of them then ask the adapters to redraw every row. Rows
 * are matched to an event's device through DeviceCacheManager.isSameDevice on id and serial,
 * except for disconnects, which match on serial alone. Connection state read from
 * DeviceConnectHelper decides which row counts as connected or connecting, and connectingDevice
 * keeps the last row marked connecting.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_common.datasource.entity.DeviceListInfo;
import com.sysato.taurus.socket.ConnectStatus;

import java.util.List;

import me.jessyan.autosize.AutoSize;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class DeviceListViewModel extends BaseViewModel {

    // 81 is the binding variable id of the item view model
    public ObservableList<DeviceListItemViewModel> deviceItems = new ObservableArrayList<>();
    /**
     * Each row inflates item_device_info and receives its DeviceListItemViewModel through the
     * viewModel binding variable.
     */
    public ItemBinding<DeviceListItemViewModel> deviceItemBinding = ItemBinding.of(BR.viewModel, R.layout.item_device_info);
    /**
     * The main list has its own adapter, so redrawing it leaves the route list untouched.
     */
    public BindingRecyclerViewAdapter<DeviceListItemViewModel> deviceItemAdapter = new DeviceItemAdapter();

    /**
     * The route list uses the same row layout and status rules as deviceItems. Every update is
     * applied to both lists.
     */
    public ObservableList<DeviceListItemViewModel> routeDeviceItems = new ObservableArrayList<>();
    public ItemBinding<DeviceListItemViewModel> routeDeviceItemBinding = ItemBinding.of(BR.viewModel, R.layout.item_device_info);
    public BindingRecyclerViewAdapter<DeviceListItemViewModel> routeDeviceItemAdapter = new DeviceItemAdapter();

    /**
     * Set by the two-argument refreshConnectingDevice. If both lists hold a matching row, the
     * route list's row wins because that list is processed second.
     */
    public DeviceListInfo connectingDevice;

    public MutableLiveData<Boolean> routeNoneListFragmentData = new MutableLiveData<>();
    private MutableLiveData<Boolean> connectStartData = new MutableLiveData<>();

    public DeviceListViewModel(Application application) {
        super(application);
    }


    /**
     * Marks the row matching connecting as CONNECTING in both lists and every other row as
     * NO_CONNECT. Clickable flags are left as they are. A null argument changes nothing and
     * triggers no redraw.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void refreshConnectingDevice(DeviceListInfo connecting) {
        if (connecting != null) {
            refreshConnectingDevice(connecting, deviceItems);
            refreshConnectingDevice(connecting, routeDeviceItems);
            deviceItemAdapter.notifyDataSetChanged();
            routeDeviceItemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * An empty serial, as judged by StringUtils2.isEmpty, is ignored. Otherwise the first matching
     * row in each list is put into its disconnected state.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void refreshDeviceDisconnected(String deviceSn) {
        if (!StringUtils2.isEmpty(deviceSn)) {
            refreshDeviceDisconnected(deviceSn, deviceItems);
            refreshDeviceDisconnected(deviceSn, routeDeviceItems);
            deviceItemAdapter.notifyDataSetChanged();
            routeDeviceItemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Drops the first matching row from each list. Removal goes through the ObservableList, which
     * reports the change to its callbacks, so no notifyDataSetChanged follows here.
     */
    public void removeItem(DeviceListInfo delete) {
        removeItem(delete, deviceItems);
        removeItem(delete, routeDeviceItems);
    }

    /**
     * Puts every row in both lists back to NO_CONNECT and clickable, then redraws both lists.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void resetAllNoConnect() {
        resetAllNoConnect(deviceItems);
        resetAllNoConnect(routeDeviceItems);
        deviceItemAdapter.notifyDataSetChanged();
        routeDeviceItemAdapter.notifyDataSetChanged();
    }

    /**
     * Each list is updated and redrawn by its own adapter. A list that fails the guard in the
     * helper is left unchanged.
     */
    public void setConnectedDevice(DeviceListInfo connected) {
        setConnectedDevice(deviceItemAdapter, deviceItems, connected);
        setConnectedDevice(routeDeviceItemAdapter, routeDeviceItems, connected);
    }

    /**
     * Runs only when connected is non-null, DeviceConnectHelper reports a live connection and the
     * list is not empty. Otherwise nothing changes and the adapter is not notified.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void setConnectedDevice(BindingRecyclerViewAdapter adapter, ObservableList<DeviceListItemViewModel> items, DeviceListInfo connected) {
        // Every row is first reset to clickable NO_CONNECT. The loop does not stop at a match, so
        // every row that isSameDevice accepts ends up CONNECTED.
        if (connected != null && DeviceConnectHelper.getInstance().isConnected() && items.size() > 0) {
            for (int pos = 0; pos < items.size(); pos ++) {
                DeviceListItemViewModel viewModel = items.get(pos);
                DeviceListInfo info = viewModel.deviceInfo.get();
                if (info != null) {
                    info.clickable = true;
                    info.localStatus = ConnectStatus.NO_CONNECT;
                    // Known fields of the connected device overwrite the row's copy. Empty strings
                    // count as unknown, so a connected deviceName of "" keeps the row's old name.
                    if (DeviceCacheManager.getInstance().isSameDevice(
                            connected.deviceId, info.deviceId, connected.deviceSN,info.deviceSN)) {
                        info.localStatus = ConnectStatus.CONNECTED;

                        if (!StringUtils2.isEmpty(connected.deviceSN)) {
                            info.deviceSN = connected.deviceSN;
                        }
                        if (!StringUtils2.isEmpty(connected.deviceId)) {
                            info.deviceId = connected.deviceId;
                        }
                        if (!StringUtils2.isEmpty(connected.deviceName)) {
                            info.deviceName = connected.deviceName;
                        }
                        if (!StringUtils2.isEmpty(connected.deviceIp)) {
                            info.deviceIp = connected.deviceIp;
                        }
                        if (!StringUtils2.isEmpty(connected.deviceWifi)) {
                            info.deviceWifi = connected.deviceWifi;
                        }

                        // A lastConnectTime of 0 is treated as absent, so the row keeps its
                        // previous time.
                        if (connected.lastConnectTime != 0) {
                            info.lastConnectTime = connected.lastConnectTime;
                        }
                    }
                }
            }
            // This redraws the whole list, because any row's status may have changed during the
            // reset above.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns the first CONNECTED row, searching deviceItems before routeDeviceItems, or null when
     * no row in either list is connected.
     */
    public DeviceListInfo existConnected() {
        for (DeviceListItemViewModel viewModel : deviceItems) {
            DeviceListInfo info = viewModel.deviceInfo.get();
            if (info != null && info.localStatus == ConnectStatus.CONNECTED) {
                return info;
            }
        }

        for (DeviceListItemViewModel viewModel : routeDeviceItems) {
            DeviceListInfo info = viewModel.deviceInfo.get();
            if (info != null && info.localStatus == ConnectStatus.CONNECTED) {
                return info;
            }
        }
        return null;
    }

    public MutableLiveData<Boolean> getConnectStartData() {
        return connectStartData;
    }

    public MutableLiveData<Boolean> getRouteNoneListFragmentData() {
        return routeNoneListFragmentData;
    }

    /**
     * Sets the status of one DeviceListInfo from the helper's current state, without touching
     * either list or adapter. deviceInfo must be non-null.
     */
    public void updateDeviceLocalStaus(DeviceListInfo deviceInfo) {
        DeviceListInfo connected = DeviceConnectHelper.getInstance().getConnectedDevice();
        DeviceListInfo connecting = DeviceConnectHelper.getInstance().getConnectingDevice();
        // Starts from NO_CONNECT, so a device matching neither the connected nor the connecting
        // device ends up plain and clickable.
        deviceInfo.localStatus = ConnectStatus.NO_CONNECT;

        if (connected != null && DeviceConnectHelper.getInstance().isConnected() && DeviceCacheManager.getInstance()
                .isSameDevice(connected.deviceId, deviceInfo.deviceId, connected.deviceSN, deviceInfo.deviceSN)) {
            deviceInfo.localStatus = ConnectStatus.CONNECTED;
        }

        deviceInfo.clickable = true;
        // The connecting check runs last, so a device that matches both ends as CONNECTING and
        // cannot be clicked.
        if (connecting != null && DeviceCacheManager.getInstance()
                .isSameDevice(connecting.deviceId, deviceInfo.deviceId, connecting.deviceSN, deviceInfo.deviceSN)) {
            deviceInfo.localStatus = ConnectStatus.CONNECTING;
            deviceInfo.clickable = false;
        }
    }


    /**
     * delete must be non-null whenever the list holds a row with info, because its fields are read
     * for every comparison.
     */
    public void removeItem(DeviceListInfo delete, ObservableList<DeviceListItemViewModel> items) {
        for (int pos = 0; pos < items.size(); pos ++) {
            DeviceListItemViewModel item = items.get(pos);
            DeviceListInfo info = item.deviceInfo.get();
            if (info != null && DeviceCacheManager.getInstance().isSameDevice(delete.deviceId, info.deviceId,
                    delete.deviceSN, info.deviceSN)) {
                // The loop breaks right after the removal, so the shifted indices are never
                // walked.
                items.remove(pos);
                break;
            }
        }
    }

    /**
     * Rows whose deviceInfo holds null are skipped. No adapter is notified here; the callers do
     * that.
     */
    public void resetAllNoConnect(ObservableList<DeviceListItemViewModel> items) {
        for (DeviceListItemViewModel item : items) {
            DeviceListInfo info = item.deviceInfo.get();
            if (info != null) {
                info.localStatus = ConnectStatus.NO_CONNECT;
                info.clickable = true;
            }
        }
    }

    /**
     * The connecting argument must be non-null; the public wrapper checks this before calling.
     */
    public void refreshConnectingDevice(DeviceListInfo connecting, ObservableList<DeviceListItemViewModel> items) {
        for (int pos = 0; pos < items.size(); pos ++) {
            DeviceListItemViewModel item = items.get(pos);
            DeviceListInfo info = item.deviceInfo.get();
            if (info != null) {
                if (DeviceCacheManager.getInstance().isSameDevice(
                        connecting.deviceId, info.deviceId, connecting.deviceSN, info.deviceSN)) {
                    info.localStatus = ConnectStatus.CONNECTING;
                    connectingDevice = info;
                } else {
                    info.localStatus = ConnectStatus.NO_CONNECT;
                }
            }
        }
    }

    /**
     * The match ignores case; an item with a null serial is skipped.
     */
    public void refreshDeviceDisconnected(String deviceSn, ObservableList<DeviceListItemViewModel> items) {
        for (int pos = 0; pos < items.size(); pos ++) {
            DeviceListItemViewModel item = items.get(pos);
            DeviceListInfo info = item.deviceInfo.get();
            // The first row whose serial matches ends the loop, so any later duplicate serial
            // keeps its state.
            if (info != null && info.deviceSN != null && info.deviceSN.equalsIgnoreCase(deviceSn)) {
                info.setDisconnected();
                break;
            }
        }
    }

    /**
     * Adds a density step to the library adapter's normal item binding.
     */
    public static class DeviceItemAdapter extends BindingRecyclerViewAdapter<DeviceListItemViewModel> {

        /**
         * After the library binds the row, AutoSize's global density conversion is applied again
         * for the current activity on every bind. Nothing is converted when AppManager reports no
         * current activity.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
            super.onBindViewHolder(holder, position, payloads);
            Activity ctx = AppManager.getAppManager().currentActivity();
            if (ObjectUtils.isNotNull(ctx)) {
                AutoSize.autoConvertDensityOfGlobal(ctx);
            }
        }
    }

}
