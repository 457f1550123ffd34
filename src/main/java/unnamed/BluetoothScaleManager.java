/*
 * Singleton that scans over BLE for supported scales and hands matching devices to a shared
 * connection helper. init must run first, because the options, listeners and MAC filter all come
 * from it. Every search entry point ends in startSearch, which force-disconnects any existing
 * connection and waits 1.5 s before scanning. Each scan hit is filtered on one background thread
 * by MAC list, search state, device name and payload length. notifyDeviceFound then either posts
 * the device to the search listener on the main thread or registers it and may connect.
 * connectCallback feeds the connect result back: success stops further reporting, and failure
 * starts a new search.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.norveto.ppscale.business.ble.BleOptions;
import com.norveto.ppscale.business.device.PPUnitType;
import com.norveto.ppscale.business.state.PPBleSwitchState;
import com.norveto.ppscale.business.state.PPBleWorkState;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BluetoothScaleManager implements ScaleBleController, BleSearchResponse {

    /**
     * Null until init runs; it is passed to the connection helper and DeviceMatcher, and
     * connectDevice in startDeviceConnect writes the device type into it.
     */
    private BleOptions options;

    /**
     * Gates notifyDeviceFound; it is cleared when a connection succeeds and set back to true by
     * every raw hit in onDeviceFounded.
     */
    private volatile boolean searchActive = true;

    BleConnectionHelper.ConnectCallback connectCallback = new BleConnectionHelper.ConnectCallback() {
        @Override
        public void onConnected() {
            searchActive = false;
        }

        @Override
        public void onConnectFailed() {
            PPScaleLogger.error("connect fail retry search");
            // Retrying through searchAndConnect clears searchDeviceListener, so after a failed
            // connect, found devices take the automatic register-and-connect path instead of being
            // reported.
            searchAndConnect(false);
        }

        @Override
        public void onDisconnected() {

        }
    };

    private BluetoothStateListener workStateListener;
    /**
     * Volatile so the double-checked locking in getInstance never sees a partly built instance.
     */
    private static volatile BluetoothScaleManager instance;
    private BleConnectionHelper connectionHelper;
    private BleClient bluetoothClient;
    private SearchDeviceListener searchDeviceListener;

    private List<String> deviceMacFilter;
    private DeviceHelper deviceHelper;
    /**
     * One thread processes scan results one at a time, so parsing and filtering run off the
     * scanner's callback thread and never overlap.
     */
    private final ExecutorService callbackExecutor = Executors.newSingleThreadExecutor();

    private BluetoothScaleManager(Context context) {
        this.deviceHelper = DeviceHelper.getInstance();
        this.connectionHelper = BleConnectionHelperImpl.getInstance();
        initBluetooth(context);
    }

    /**
     * Recomputed for every scan result from the current MAC filter.
     */
    private boolean hasDeviceFilter = false;


    /**
     * Below API 21 the request uses a fixed pair of 1000 arguments and ignores the timeout; on
     * newer platforms the given timeout is used.
     */
    private SearchRequest buildSearchRequest(int searchTimeoutMillis) {
        SearchRequest request;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            request = new SearchRequest.Builder()
                    .searchBluetoothLeDevice(1_000, 1_000)
                    .build();
        } else {
            request = new SearchRequest.Builder()
                    .searchBluetoothLeDevice(searchTimeoutMillis)
                    .build();
        }
        return request;
    }

    /**
     * Retrieves the singleton instance of BluetoothScaleManager
     *
     * @param context Context used to create the Bluetooth client
     * @return Singleton instance of BluetoothScaleManager
     */
    public static BluetoothScaleManager getInstance(Context context) {
        if (instance == null) {
            synchronized (BluetoothScaleManager.class) {
                if (instance == null) {
                    instance = new BluetoothScaleManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Notifies the device found event
     *
     * @param deviceMac Data parsed from the advertisement
     * @param scaleDevice Discovered scale device information
     */
    private void notifyDeviceFound(String deviceMac, com.norveto.ppscale.vo.b scaleDevice) {
        if (searchActive) {
            if (searchDeviceListener != null) {
                // 回调到主线程
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    public void run() {
                        // Checked again because searchAndConnect can clear the listener between
                        // posting and running.
                        if (searchDeviceListener != null) {
                            searchDeviceListener.onSearchDevice(scaleDevice);
                        }
                    }
                });
            } else {
                // deviceMac is the string AdvertisementParser left in outData, which can differ
                // from the radio address.
                if (deviceMac.length() > 8) {
                    deviceHelper.onDeviceData(deviceMac, scaleDevice);
                    startDeviceConnect(scaleDevice);
                }

                if ((scaleDevice.n && deviceMacFilter != null && !deviceMacFilter.isEmpty() && customFilterEnabled)||DeviceMatcher.shouldConnect(scaleDevice,options)) {
                    startConnect(scaleDevice);
                }
            }
        }

    }

    /**
     * Only searchByMac sets this to true; every other search or connect entry point resets it to
     * false.
     */
    public boolean customFilterEnabled = false;

    private void setBluetoothClient(BleClient bluetoothClient) {
        this.bluetoothClient = bluetoothClient;
        connectionHelper.setBluetoothClient(bluetoothClient);
    }

    private void initBluetooth(Context context) {
        // The client is built on the application context, which lives as long as this singleton.
        setBluetoothClient(new BleClient(context.getApplicationContext()));
        bluetoothClient.registerBluetoothStateListener(new BluetoothSwitchListener() {
            @Override
            public void onBluetoothStateChanged(boolean openOrClosed) {
                if (workStateListener != null) {
                    // Any change of the Bluetooth switch marks the helper disconnected, but only
                    // when a work state listener was given in init.
                    connectionHelper.setConnected(false);
                    workStateListener.monitorBluetoothSwitchState(openOrClosed ? PPBleSwitchState.PPBleSwitchStateOn : PPBleSwitchState.PPBleSwitchStateOff);
                }
            }
        });
    }

    private void startConnect(com.norveto.ppscale.vo.b scaleDevice) {
        connectionHelper.setBleOptions(options);
        connectionHelper.connect(scaleDevice, connectCallback);
    }

    /**
     * True from onSearchStarted until the search stops or is canceled; onDeviceFounded drops hits
     * while it is false, and searchByMac starts no new scan while it is true.
     */
    private boolean searching = false;

    private void searchAndConnect(final boolean isRetry) {
        // Dropping the listener switches this search to the automatic connect path in
        // notifyDeviceFound.
        searchDeviceListener = null;

        // When Bluetooth is off, this only asks to switch it on and starts no scan, so the caller
        // must search again once it is on.
        if (ensureBluetoothOpened()) {
            startSearch(isRetry);
        }
    }


    /**
     * Does not connect by itself: it installs a DeviceConnector in DeviceHelper, and the
     * connector's connectDevice stores the device type in options and reports Connectable when
     * nothing is connected yet.
     */
    private void startDeviceConnect(final com.norveto.ppscale.vo.b scaleDevice) {
        DeviceConnector deviceConnector = new DeviceConnector() {
            @Override
            public void connectDevice(int deviceType) {
                if (scaleDevice != null) {
                    PPScaleLogger.debug("start connect device mac = " + scaleDevice.getDeviceMac() + " deviceType = " + deviceType);
                }
                options.setDeviceType(deviceType);
                if (workStateListener != null) {
                    if (!connectionHelper.isConnected()) {
                        workStateListener.monitorBluetoothWorkState(PPBleWorkState.PPBleWorkStateConnectable, scaleDevice);
                    } else {
                        PPScaleLogger.debug("device mac = " + scaleDevice.getDeviceMac() + " 已连接");
                    }
                }
            }

            @Override
            public void disConnect() {
                connectionHelper.disconnect();
            }

            @Override
            public void disConnectForced() {
                connectionHelper.disconnectForced();
            }

            @Override
            public void deleteHistoryData() {
                connectionHelper.deleteHistoryData();
            }

            @Override
            public void stopRetryConfig() {
            }
        };
        deviceHelper.setDeviceConnector(deviceConnector);
    }

    private void startSearch(final boolean isRetry) {
        // Runs first so that searching is already true when results arrive and the listener gets
        // the Searching state, even in the delayed branch.
        onSearchStarted();

        if (!connectionHelper.hasConnection()) {
            PPScaleLogger.error("ppScale_ Device is not connected About to search");
            deviceHelper.prepareSearch(isRetry);
            bluetoothClient.search(buildSearchRequest(searchTimeoutMillis), BluetoothScaleManager.this);
        } else {
            PPScaleLogger.error("ppScale_ Device is connected About to disconnect");
            // An existing connection is dropped first, and the scan starts 1500 ms later on the
            // main looper; exceptions from that delayed start are only printed.
            connectionHelper.disconnectForced();

            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        deviceHelper.prepareSearch(isRetry);
                        bluetoothClient.search(buildSearchRequest(searchTimeoutMillis), BluetoothScaleManager.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 1500);
        }
    }

    /**
     * Returns true only when a client exists and Bluetooth is already on.
     */
    private boolean ensureBluetoothOpened() {
        if (bluetoothClient != null) {
            if (!bluetoothClient.isBluetoothOpened()) {
                bluetoothClient.openBluetooth();
            } else {
               return true;
            }
        }
        return false;
    }

    @Override
    public void syncTime() {
        connectionHelper.sendSyncTime();
    }
    @Override
    public void resetDevice() {
        connectionHelper.sendReset();
    }
    @Override
    public void retrySearch() {
        searchAndConnect(false);
    }

    @Override
    public void searchAll() {
        // Unlike search, this keeps the current search listener and MAC filter.
        customFilterEnabled = false;
        if (ensureBluetoothOpened()) {
            startSearch(false);
        }
    }

    @Override
    public void stopSearch() {
        getBluetoothClient().stopSearch();
        connectionHelper.stopConnect();
    }

    @Override
    public void queryWifiConfig() {
        connectionHelper.sendQueryWifiConfig();
    }

    @Override
    public void queryDeviceInfo() {
        connectionHelper.sendQueryDeviceInfo();
    }

    @Override
    public void deleteHistoryData() {
        connectionHelper.deleteHistoryData();
    }

    @Override
    public void zeroScale() {
        connectionHelper.sendZero();
    }

    @Override
    public void sendUnit(PPUnitType unit) {
        connectionHelper.sendUnit(unit);
    }

    @Override
    public void changeUnit(PPUnitType unit) {
        connectionHelper.changeUnit(unit);
    }

    @Override
    public void syncUnit(PPUnitType unit) {
        connectionHelper.syncUnit(unit);
    }

    @Override
    public void startInputMonitor(String inputMonitor) {
        connectionHelper.startInputMonitor(inputMonitor);
    }

    @Override
    public void stopInputMonitor(String inputMonitor) {
        connectionHelper.stopInputMonitor(inputMonitor);
    }

    @Override
    public void deleteWifiConfig() {
        connectionHelper.sendDeleteWifiConfig();
    }

    @Override
    public void sendAccount(String account, String userId) {
        connectionHelper.sendAccount(account, userId);
    }

    @Override
    public boolean isConnected() {
        return connectionHelper.isConnected();
    }

    @Override
    public void setUserInfo(ScaleUserInfo pPUserInfo) {
        connectionHelper.setUserInfo(pPUserInfo);
    }

    @Override
    public void disconnect() {
        PPScaleLogger.debug("disConnect");
        connectionHelper.disconnect();
    }

    @Override
    public void fetchHistoryData() {
        connectionHelper.fetchHistoryData();
    }

    @Override
    public void search(boolean isRetry) {
        // Clears the custom filter flag but keeps any MAC list set by earlier calls.
        customFilterEnabled = false;
        searchAndConnect(isRetry);
    }

    @Override
    public void searchByMacs(List<String> deviceMacList) {
        // The list is kept as given; a null or empty list turns MAC filtering off.
        deviceMacFilter = deviceMacList;
        customFilterEnabled = false;
        searchAndConnect(false);
    }

    @Override
    public void connectDevice(com.norveto.ppscale.vo.b scaleDevice) {
        customFilterEnabled = false;
        // The same rule as in notifyDeviceFound, but customFilterEnabled was just cleared, so it
        // is not part of the check.
        if ((scaleDevice != null && scaleDevice.n && deviceMacFilter != null && !deviceMacFilter.isEmpty())||DeviceMatcher.shouldConnect(scaleDevice,options)) {
            startConnect(scaleDevice);
        }
    }

    @Override
    public void init(ScaleBleConfig.Params parameters) {
        // Replaces the MAC filter and options; the search listener is replaced only when a
        // provider is given, otherwise the previous one stays.
        deviceMacFilter = parameters.deviceMacList;
        options = parameters.bleOptions;
        SearchInfoProvider searchDeviceInfoInterface = parameters.searchInfoProvider;
        if (searchDeviceInfoInterface != null) {
            searchDeviceListener = searchDeviceInfoInterface.getSearchDeviceInfoInterface();
        }

        workStateListener = parameters.workStateListener;
        connectionHelper.setWorkStateListener(workStateListener);
        deviceHelper.init(parameters.searchInfoProvider, parameters.dataListener);
        connectionHelper.setDataListener(parameters.dataListener);
    }

    @Override
    public void searchByMac(String mac) {
        // Replaces the filter with this one address; if a scan is already running, its later
        // results are filtered by the new list.
        deviceMacFilter = new ArrayList<String>();
        deviceMacFilter.add(mac);
        customFilterEnabled = true;
        if (!searching) {
            searchAndConnect(false);
        }
    }

    @Override
    public BleClient getBluetoothClient() {
        return this.bluetoothClient;
    }

    @Override
    public void onDeviceFounded(final SearchResult searchResult) {
        // Set to true again by every hit, even after a successful connect, so reporting resumes
        // with the next scan result.
        searchActive = true;
        if (searchResult == null) {
            return;
        }


        callbackExecutor.execute(new Runnable() {
            @Override
            public void run() {
                PPScaleLogger.debug("bind searchResult deviceName 111 = " + searchResult.getName() + " deviceMac = " + searchResult.getAddress() + " byte = " + ByteUtils.byteToString(searchResult.scanRecord));
                // 按 MAC 地址过滤
                if (deviceMacFilter != null && !deviceMacFilter.isEmpty()) {
                    if(!deviceMacFilter.contains(searchResult.getAddress())) return;
                }
                // Late hits that arrive after the search stopped or was canceled are dropped.
                if (!searching) {
                    return;
                }
                String deviceName = searchResult.getName();
                // An empty name or the literal "NULL" falls back to the name text carried in the
                // advertisement.
                if (TextUtils.isEmpty(deviceName) || deviceName.equals("NULL")) {
                    UuidTextHolder parsedData = AdvertisedDataParser.parseAdertisedData(searchResult.scanRecord);
                    if (parsedData != null) {
                        deviceName = parsedData.getText();
                    }
                }
                if (TextUtils.isEmpty(deviceName)) {
                    return;
                }
                // A name passes when it is in the supported list or is one of the two literal
                // names below.
                List<String> deviceNameList = ScaleConstants.DeviceNames.supportedNames;
                if (!deviceNameList.contains(deviceName)) {
                    if (!"LFSmart Scale".equals(deviceName) && !"LFAdv".equals(deviceName)) {
                        return;
                    }
                }

                ScanRecordDecoder.Result decodeData = ScanRecordDecoder.decode(searchResult.scanRecord);

                int scanRecordLength = decodeData.payload.length;
                // Only decoded payloads of 8, 17, 19 or 20 bytes go on to parsing; any other
                // length is dropped.
                if (scanRecordLength != 19 && scanRecordLength != 17 && scanRecordLength != 8 && scanRecordLength != 20) {
                    return;
                }
                String deviceAdress = searchResult.getAddress();
                com.norveto.ppscale.vo.b scaleDevice = AdvertisementParser.parseDevice(decodeData.payload, deviceAdress, deviceName);
                // Read right after parseDevice on the single executor thread, so no other result
                // runs in between.
                String deviceMac = AdvertisementParser.outData;
                if (scaleDevice == null) {
                    return;
                }
                // A device counts as connectable when the advertisement says so or its name is not
                // in connectFlagNames, so names outside that list are always marked connectable.
                scaleDevice.n = decodeData.connectable || !ScaleConstants.DeviceNames.connectFlagNames.contains(deviceName);
                hasDeviceFilter = deviceMacFilter != null && !deviceMacFilter.isEmpty();
                PPScaleLogger.debug("outData = " + deviceMac);
                if (!hasDeviceFilter) {
                    PPScaleLogger.debug("bind searchResult  deviceName = " + deviceName + " deviceAdress = " + deviceAdress + " byte = " + ByteUtils.byteToString(searchResult.scanRecord));

                    // With no MAC filter, a non-empty custom name list from options narrows the
                    // results further.
                    if (options != null) {
                        List<String> bleName = options.getDeviceListCustorm();
                        if (bleName != null && !bleName.isEmpty()) {
                            if (!bleName.contains(deviceName)) {
                                return;
                            }
                        }
                    }
                } else {
                    if (!deviceMacFilter.contains(deviceAdress)) {
                        return;
                    }
                }
                notifyDeviceFound(deviceMac, scaleDevice);
            }
        });
    }

    @Override
    public void onSearchStarted() {
        searching = true;
        if (workStateListener != null) {
            workStateListener.monitorBluetoothWorkState(PPBleWorkState.PPBleWorkStateSearching, null);
        }
    }

    @Override
    public void onSearchStopped() {
        searching = false;
        if (workStateListener != null) {
            workStateListener.monitorBluetoothWorkState(PPBleWorkState.PPBleWorkSearchTimeOut, null);
        }
    }

    @Override
    public void onSearchCanceled() {
        searching = false;
        if (workStateListener != null) {
            workStateListener.monitorBluetoothWorkState(PPBleWorkState.PPBleStateSearchCanceled, null);
        }
    }

    /**
     * 5 * 60 * 1000 = 300000 ms (five minutes); it is public and mutable and read each time a
     * search request is built.
     */
    public static int searchTimeoutMillis = 5 * 60 * 1000;
}
