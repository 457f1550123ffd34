/*
 * Builds a Bluetooth scale client. A Builder gathers the context, user model, options, callbacks
 * and MAC list, and build() checks the context, gets the controller from BluetoothScaleManager and
 * hands it the builder. Almost every instance method forwards straight to that controller. The two
 * parsing methods go to ScaleDataAnalyzer instead, and the static helpers for Bluetooth state and
 * logging need no instance at all. The overloads that take width write the static
 * BluetoothScaleManager.searchTimeoutMillis before starting, so that value carries over to later
 * searches.
 */
package unnamed;

import android.content.Context;

import com.norveto.ppscale.business.ble.BleOptions;
import com.norveto.ppscale.business.device.PPUnitType;
import com.norveto.ppscale.vo.PPUserModel;

import java.util.List;

public class BleScaleManager {

    /**
     * Kept so getBuilder returns the configuration last accepted; only setBuilder with a non-null
     * argument replaces it.
     */
    private Builder builder;

    /**
     * The controller that every delegating instance method calls, fetched from
     * BluetoothScaleManager using the builder's context.
     */
    private ScaleController client;

    /**
     * Reached only through Builder.build(). It throws NullPointerException when the builder or its
     * context is missing, before any controller is looked up, and then passes the same builder to
     * the controller.
     */
    private BleScaleManager(Builder builder) {

        if (builder == null || builder.context == null) {

            throw new NullPointerException("context is null");

        }

        this.builder = builder;

        this.client = BluetoothScaleManager.getInstance(builder.context);

        client.setBuilder(builder);

    }

    public static boolean isBluetoothOpened() {

        return BluetoothUtils.isBluetoothEnabled();

    }

    public static boolean openBluetooth() {

        return BluetoothUtils.openBluetooth();

    }

    /**
     * Flips the PPScaleLogger flag and MiioLogger together so both log sources follow one setting;
     * being static, it works before any manager is built.
     */
    public static void setDebug(final boolean isDebug) {

        PPScaleLogger.debug = isDebug;

        MiioLogger.setDebug(isDebug);

    }

    /**
     * Pure parse with no controller or connection involved: the advertisement bytes, signal
     * strength string and MAC address go straight to ScaleDataAnalyzer.analyzeBroadcast.
     */
    public BodyFatMeasurement analysiBroadcastData(byte[] scanRecord, String rssi, String macAddress) {

        return ScaleDataAnalyzer.analyzeBroadcast(scanRecord, rssi, macAddress);

    }

    public BodyFatMeasurement analyticalData(byte[] data, com.norveto.ppscale.vo.b device) {

        return ScaleDataAnalyzer.analyze(data, device);

    }

    public void changeKitchenScaleUnit(PPUnitType unit) {

        client.changeKitchenScaleUnit(unit);

    }

    public void configWifi(String ssid, String password) {

        client.configWifi(ssid, password);

    }

    public void connectAddress(String macAddress) {

        client.connectAddress(macAddress);

    }

    public void connectDevice(com.norveto.ppscale.vo.b device) {

        client.connectDevice(device);

    }

    public void connectWithMacAddressList(List<String> macList) {

        client.connectWithMacAddressList(macList);

    }

    public void deleteHistoryData() {

        client.deleteHistoryData();

    }

    public void disConnect() {

        client.disconnect();

    }

    public void enterBMDJModel() {

        client.enterBMDJModel();

    }

    public void exitBMDJModel() {

        client.exitBMDJModel();

    }

    public void fetchHistoryData() {

        client.fetchHistoryData();

    }

    public BleConnector getBleClient() {

        return client.getBleClient();

    }

    public Builder getBuilder() {

        return this.builder;

    }

    public boolean isConnected() {

        return client.isConnected();

    }

    public void monitorSurroundDevice() {

        client.monitorSurroundDevice();

    }

    /**
     * The static searchTimeoutMillis is written before the scan starts so the scan sees it.
     * Because it is static, the value stays for every later search on any instance, including
     * calls made without width.
     */
    public void monitorSurroundDevice(int width) {

        BluetoothScaleManager.searchTimeoutMillis = width;

        client.monitorSurroundDevice();

    }

    public void sendDeleteWifiConfig() {

        client.sendDeleteWifiConfig();

    }

    public void sendInquityWifiConfig() {

        client.sendInquityWifiConfig();

    }

    public void sendModifyServerDNS(String server) {

        client.sendModifyServerDNS(server);

    }

    public void sendModifyServerIp(String ip) {

        client.sendModifyServerIp(ip);

    }

    public void sendResetDevice() {

        client.sendResetDevice();

    }

    public void sendSwitchUnitAndHistoryData(PPUnitType unit) {

        client.sendSwitchUnitAndHistoryData(unit);

    }

    public void sendSyncTimeDataAdoreScale() {

        client.sendSyncTimeDataAdoreScale();

    }

    public void sendUnitDataScale(PPUnitType unit) {

        client.sendUnitDataScale(unit);

    }

    /**
     * Unlike the constructor, a null builder is silently ignored here, leaving both the stored
     * builder and the controller's configuration unchanged.
     */
    public void setBuilder(Builder builder) {

        if (builder != null) {

            this.builder = builder;

            client.setBuilder(builder);

        }

    }

    public void setSendResultCallBack(DeviceCallback callback) {

        client.setSendResultCallBack(callback);

    }

    /**
     * Uses filter false and leaves searchTimeoutMillis at whatever value was last written.
     */
    public void startSearchBluetoothScaleWithMacAddressList() {

        this.startSearchBluetoothScaleWithMacAddressList(false);

    }

    public void startSearchBluetoothScaleWithMacAddressList(int width) {

        startSearchBluetoothScaleWithMacAddressList(false, width);

    }

    public void startSearchBluetoothScaleWithMacAddressList(boolean filt) {

        client.startSearch(filt);

    }

    /**
     * Same order as monitorSurroundDevice(int): the timeout is stored first, then the search
     * starts with the given filter flag.
     */
    public void startSearchBluetoothScaleWithMacAddressList(boolean filter, int width) {

        BluetoothScaleManager.searchTimeoutMillis = width;

        client.startSearch(filter);

    }

    public void stopSearch() {

        client.stopSearch();

    }

    public void toZeroKitchenScale() {

        client.toZeroKitchenScale();

    }

    /**
     * Mutable configuration holder whose setters return this for chaining; context can only be
     * given through the constructor. Each build() call creates a new manager that receives this
     * same builder object.
     */
    public static class Builder {

        public Context context;

        public PPUserModel userModel;

        public BleOptions bleOptions;

        public DeviceCallbacks protocalFilter;

        public BluetoothStateListener bleStateInterface;

        public List<String> deviceList;

        public Builder(Context context) {

            this.context = context;

        }

        public BleScaleManager build() {

            return new BleScaleManager(this);

        }

        public Builder setBleOptions(BleOptions bleOptions) {

            this.bleOptions = bleOptions;

            return this;

        }

        public Builder setBleStateInterface(BluetoothStateListener bleStateInterface) {

            this.bleStateInterface = bleStateInterface;

            return this;

        }

        public Builder setDeviceList(List<String> macList) {

            this.deviceList = macList;

            return this;

        }

        public Builder setProtocalFilterImpl(DeviceCallbacks callBack) {

            this.protocalFilter = callBack;

            return this;

        }

        public Builder setUserModel(PPUserModel user) {

            this.userModel = user;

            return this;

        }

    }

}
