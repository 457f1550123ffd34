package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sysato.taurus_common.datasource.entity.DeviceListInfo;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

/**
 * Devices this phone has connected to, kept in MMKV: name, address, session and the client type
 * (connectType) of the last successful connection, newest first.
 */
public final class DeviceCacheManager {
    private static final String KEY_DEVICE_CACHE = "device_cache_list";
    private static volatile DeviceCacheManager instance;

    private final Gson gson = new Gson();

    private DeviceCacheManager() {
    }

    public static DeviceCacheManager getInstance() {
        if (instance == null) {
            synchronized (DeviceCacheManager.class) {
                if (instance == null) {
                    instance = new DeviceCacheManager();
                }
            }
        }
        return instance;
    }

    public synchronized List<DeviceListInfo> getCacheDeviceList() {
        String json = MMKV.defaultMMKV().decodeString(KEY_DEVICE_CACHE, "");
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        try {
            List<DeviceListInfo> list = gson.fromJson(json, new TypeToken<List<DeviceListInfo>>() {
            }.getType());
            return list == null ? new ArrayList<>() : list;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    public synchronized void saveCacheDeviceList(List<DeviceListInfo> list) {
        MMKV.defaultMMKV().encode(KEY_DEVICE_CACHE, gson.toJson(list));
    }

    /**
     * The same device when the ids match, or else when the serial numbers match; empty values
     * never match.
     */
    public boolean isSameDevice(String deviceId1, String deviceId2, String deviceSN1, String deviceSN2) {
        if (!TextUtils.isEmpty(deviceId1) && TextUtils.equals(deviceId1, deviceId2)) {
            return true;
        }
        return !TextUtils.isEmpty(deviceSN1) && TextUtils.equals(deviceSN1, deviceSN2);
    }

    private DeviceListInfo find(List<DeviceListInfo> list, String deviceId, String deviceSN) {
        for (DeviceListInfo info : list) {
            if (isSameDevice(info.deviceId, deviceId, info.deviceSN, deviceSN)) {
                return info;
            }
        }
        return null;
    }

    /**
     * Records a successful connection: the device moves to the front, a null name keeps the
     * cached one.
     */
    public synchronized void updateDeviceInfo(String deviceId, String deviceName, String deviceIp, String deviceSN,
                                              String sessionId, int clientType) {
        List<DeviceListInfo> list = getCacheDeviceList();
        DeviceListInfo info = find(list, deviceId, deviceSN);
        if (info == null) {
            info = new DeviceListInfo();
            info.deviceId = deviceId;
            info.deviceSN = deviceSN;
        } else {
            list.remove(info);
        }
        if (deviceName != null) {
            info.deviceName = deviceName;
        }
        info.deviceIp = deviceIp;
        info.sessionId = sessionId;
        info.connectType = clientType;
        info.lastConnectTime = System.currentTimeMillis();
        list.add(0, info);
        saveCacheDeviceList(list);
    }

    public synchronized void updateDeviceName(String deviceId, String deviceSN, String deviceName) {
        List<DeviceListInfo> list = getCacheDeviceList();
        DeviceListInfo info = find(list, deviceId, deviceSN);
        if (info != null) {
            info.deviceName = deviceName;
            saveCacheDeviceList(list);
        }
    }

    /**
     * The client type of the last successful connection to this device, 0 when none is known.
     */
    public synchronized int getLastConnectSuccType(String deviceId, String productKey) {
        DeviceListInfo info = find(getCacheDeviceList(), deviceId, null);
        return info == null ? 0 : info.connectType;
    }

    public synchronized void remove(String deviceId, String deviceSN) {
        List<DeviceListInfo> list = getCacheDeviceList();
        DeviceListInfo info = find(list, deviceId, deviceSN);
        if (info != null) {
            list.remove(info);
            saveCacheDeviceList(list);
        }
    }

    public synchronized void clearData() {
        MMKV.defaultMMKV().removeValueForKey(KEY_DEVICE_CACHE);
    }
}
