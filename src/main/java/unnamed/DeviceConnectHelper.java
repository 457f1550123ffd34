/*
 * Keeps one shared record of the app's link to a device: the connected, connecting and
 * last-connected DeviceListInfo plus a connected flag, with each status change posted through
 * ConnectStatusHolder. Before connecting, callers run check methods that stop at the first missing
 * prerequisite (Wi-Fi, Bluetooth permission or switch, location permission, GPS) and show one
 * dialog for it. The callback stored in openCallback is fired later from onActivityResult,
 * onRequestPermissionsResult or the Wi-Fi dialog, keyed by request codes 1001, 1004, 1005 and
 * 1006. The startDeviceManager methods fetch the saved device list, tag each entry's local status
 * and open a list or setup screen with code 1003. An OK result for 1003 is fanned out to the
 * registered ConnectListeners, while training state parsed from device messages, update-notify
 * state and reconnect and user-info commands sit on the same instance.
 */
package unnamed;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Build;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.sysato.socket.bean.BaseRes;
import com.sysato.storageoptimize.utils.RequestPermissionHelper;
import com.sysato.taurus_base.utils.CoroutinesUtils;
import com.sysato.taurus_base.utils.ToastUtils;
import com.sysato.taurus_common.R;
import com.sysato.taurus_common.datasource.CommonRepository;
import com.sysato.taurus_common.datasource.entity.DeviceListInfo;
import com.sysato.taurus_common.datasource.entity.PersonalInfo;
import com.sysato.taurus_common.datasource.entity.TrainingInfo;
import com.sysato.taurus_common.datasource.entity.VirgoUpdateInfo;
import com.sysato.taurus_common.datasource.entity.WifiConnect;
import com.sysato.taurus.socket.ConnectStatus;
import com.sysato.taurus_common.socket.connect.ConnectConfig;
import com.tbruyelle.rxpermissions2.Permission;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description: 设备连接帮助类，管理调度当前连接的设备信息
 */
public class DeviceConnectHelper {

    /**
     * Gates isVirgoHasUpdateNotify, hasHrm, updateConnectedInfo and updateUserInfoIfNeed, so those
     * report false or do nothing while it is false, even when mConnectedDevice is still set.
     */
    private boolean connectedFlag = false; //是否已经连接，真正连接 App和设备的状态

    /**
     * Clears the connecting device in both cases because the attempt is over. It leaves
     * mConnectedDevice in place, which is what lets onAppWakeUp later try to reconnect to it.
     */
    public void setConnected(boolean isConnected) {
        this.connectedFlag = isConnected;
        this.mConnectingDevice = null;
        
        // Training state belongs to the device session, so a disconnect drops it; a later
        // connection starts with no current course.
        if(!isConnected){
            this.trainCntId = null;
            this.trainInfo = null;
        }

        ConnectStatusHolder.getInstance().post(connectedFlag ? ConnectStatus.CONNECTED : ConnectStatus.NO_CONNECT);
    }

    /**
     * The stored device is what handleJumpPage matches to tag a list entry CONNECTING; the
     * connected flag drops to false while the attempt runs.
     */
    public void setConnecting(DeviceListInfo device){
        this.connectedFlag = false;
        this.mConnectingDevice = device;

        ConnectStatusHolder.getInstance().post(ConnectStatus.CONNECTING);
    }

    /**
     * Only CONNECTED sets the flag to true; every other status sets it to false. Unlike
     * setConnected, this leaves the connecting device and training state untouched.
     */
    public void setConnectStatus(ConnectStatus status) {
        this.connectedFlag = status == ConnectStatus.CONNECTED;
        ConnectStatusHolder.getInstance().post(status);
    }

    public boolean isConnected() {
        return connectedFlag;
    }

    public String isConnectedStr(){
        return connectedFlag ? "connected" : "disconnected";
    }

    /**
     * Reads the last connected device, so it can stay true after a disconnect, whereas
     * isSupportDuetDance also requires a live connection.
     */
    public boolean isSupportAmbientLight() {
        return mLastConnectedDevice != null && "SYSATO Slim-Classic 3 Plus".equals(mLastConnectedDevice.model);
    }

    public boolean isSupportDuetDance() {
        return isConnected() && mConnectedDevice != null &&
                ("SYSATO Slim-Classic 3".equals(mConnectedDevice.model) ||
                "SYSATO Slim-Classic 3 Plus".equals(mConnectedDevice.model));
    }

    /**
     * Written only by setLastConnectedDevice; reset does not clear it, so it outlives the session.
     */
    private DeviceListInfo mLastConnectedDevice; //当前APP连接过的设备（已连接或断开连接）
    /**
     * Cleared only by setConnectedDevice(null) or reset; setConnected(false) keeps it.
     */
    private DeviceListInfo mConnectedDevice; //当前APP已连接的设备信息
    /**
     * Set by setConnecting and cleared by every setConnected call.
     */
    private DeviceListInfo mConnectingDevice;  //当前APP即将连接的设备信息

    public DeviceListInfo getConnectingDevice() {
        return mConnectingDevice;
    }

    public DeviceListInfo getConnectedDevice() {
        return mConnectedDevice;
    }

    public DeviceListInfo getLastConnectedDevice() {
        return mLastConnectedDevice;
    }

    /**
     * Listeners receive the cached device list when the list or setup screen returns OK. There is
     * no duplicate check, so a listener added twice is called twice, and none are removed after
     * being notified.
     */
    private final Vector<ConnectListener> connectListeners = new Vector<>();

    /**
     * Overwritten by every checkPermission, checkWifiPermission and startDeviceManager call. The
     * public check methods pass the current value back in, so only startDeviceManager actually
     * changes it.
     */
    private boolean mNeedConnectedSuccFinish;

    /**
     * 设备列表为空时，是否跳转到配网页面
     */
    private boolean jumpToSetup;

    /**
     * Created lazily by either getInstance overload and never replaced, so all state here lives
     * for the whole process.
     */
    private static DeviceConnectHelper sharedInstance;
    /**
     * Static and written by getInstance(String) and setCurrentPageName, so the most recent
     * caller's page name labels every later tracking event from any screen.
     */
    private static String pageName;

    private DeviceConnectHelper() {
    }

    /**
     * Synchronized on the class so concurrent first calls still create a single instance.
     */
    public static synchronized DeviceConnectHelper getInstance() {
        if (sharedInstance == null) {
            sharedInstance = new DeviceConnectHelper();
        }

        return sharedInstance;
    }

    /**
     * Records the page name on every call, even when the instance already exists.
     */
    public static synchronized DeviceConnectHelper getInstance(String pageName) {
        DeviceConnectHelper.pageName = pageName;
        if (sharedInstance == null) {
            sharedInstance = new DeviceConnectHelper();
        }

        return sharedInstance;
    }

    public void setCurrentPageName(String pageName){
        this.pageName = pageName;
    }

    /**
     * Null listeners are ignored. The lock on the instance also guards the notification loop in
     * onActivityResult.
     */
    public synchronized void addConnectListener(ConnectListener listener) {
        if (listener != null) {
            AppLog.i("addConnectListener " + listener.toString());
            connectListeners.add(listener);
        }
    }

    public synchronized void removeConnectListener(ConnectListener listener) {
        if (listener != null) {
            AppLog.i("removeConnectListener " + listener.toString());
            connectListeners.remove(listener);
        }
    }

    public synchronized void clearListener() {
        AppLog.i("clearListener start ");
        connectListeners.clear();
    }

    /**
     * Called from onActivityResult with the cached device list after the 1003 screen returns
     * RESULT_OK.
     */
    public interface ConnectListener {
        void onConnectDevice(List<DeviceListInfo> connectedList);
    }

    public interface OpenCallback {
        void onOpen();
    }

    /**
     * onCancel is invoked when the user taps cancel in any of the prompt dialogs that receive this
     * callback.
     */
    public interface CancelableOpenCallback extends OpenCallback {
        @Override
        void onOpen();

        void onCancel();
    }

    /**
     * Passed through to BleDeviceUtils.requestBlePermission from the Bluetooth permission dialog.
     */
    public interface PermissionCallback extends CancelableOpenCallback {
        @Override
        void onOpen();

        @Override
        void onCancel();

        void onPermissionDenied(boolean showRequest);
    }

    //弹框
    private WeakReference<CommonDialog> dialogRef = null;

    /**
     * Only the Bluetooth-enable dialog is tracked here. The reference is weak, so the long-lived
     * singleton does not keep the dialog reachable after it goes away.
     */
    public void closeBleDialog() {
        if (dialogRef != null) {
            CommonDialog dialog = dialogRef.get();
            if (dialog != null) {
                dialog.dismiss();
            }
            dialogRef = null;
        }
    }

    //设备是否有更新提醒
    private boolean virgoHasUpdateNotify = false;

    private VirgoUpdateInfo virgoUpdateInfo;

    public void setVirgoUpdateInfo(VirgoUpdateInfo info) {
        this.virgoUpdateInfo = info;
    }

    public VirgoUpdateInfo getVirgoUpdateInfo() {
        return virgoUpdateInfo;
    }

    /**
     * Every change posts a null event on the "virgo_update_event" channel so observers re-read the
     * flag through isVirgoHasUpdateNotify.
     */
    public void setVirgoHasUpdateNotify(boolean hasNotify) {
        this.virgoHasUpdateNotify = hasNotify;
        RouterFacade.get("virgo_update_event").post(null);
    }

    /**
     * Goes through setVirgoHasUpdateNotify, so clearing also posts the update event.
     */
    public void resetVirgoUpdate() {
        this.virgoUpdateInfo = null;
        setVirgoHasUpdateNotify(false);
    }

    public boolean isVirgoHasUpdateNotify() {
        return virgoHasUpdateNotify && connectedFlag;
    }

    /**
     * A null argument clears the connected device without posting anything or touching the last
     * device. A non-null one is posted on EventBus and copied to the last device.
     */
    public void setConnectedDevice(DeviceListInfo connectedDevice) {
        mConnectedDevice = connectedDevice;
        if (mConnectedDevice != null) {
            EventBus.getDefault().post(mConnectedDevice);
            setLastConnectedDevice(mConnectedDevice);
        }

    }

    /**
     * When a connected device exists, it becomes the last device and the argument is ignored.
     * Otherwise the argument is stored, after a version repair for entries that still have
     * currentVersion -1 and a non-empty versionAlias.
     */
    public void setLastConnectedDevice(DeviceListInfo connectedDevice) {
        if (mConnectedDevice != null) {
            mLastConnectedDevice = mConnectedDevice;
            return;
        }

        //补充设备，历史数据，没有currentVersion
        if(connectedDevice != null && connectedDevice.currentVersion == -1
                && !StringUtils2.isNullOrEmpty(connectedDevice.versionAlias)) {
            // Example: alias "ab(10)" becomes "ab10", then "10" after the two-character cut, and
            // parses as hex 16. A non-hex rest or an alias shorter than two characters throws, is
            // caught, and leaves currentVersion at -1.
            try{
                String alias = connectedDevice.versionAlias;
                // Parentheses are stripped anywhere in the string before the cut, so the two
                // dropped characters are counted after removal.
                if(alias.contains("(") || alias.contains(")")){
                    alias = alias.replace("(", "").replace(")", "");
                }

                alias = alias.substring(2); //去掉前两位前缀

                long version = Long.parseLong(alias, 16);
                connectedDevice.currentVersion = version;

            }catch (Exception e){
                e.printStackTrace();
            }

        }

        mLastConnectedDevice = connectedDevice;

    }

    /**
     * Clears connection, update, callback and training state but keeps the last and connecting
     * devices and the listener list. Unlike setConnected, it posts no status.
     */
    public synchronized void reset() {
        connectedFlag = false;
        virgoHasUpdateNotify = false;
        virgoUpdateInfo = null;
        mConnectedDevice = null;
        openCallback = null;
        trainCntId = null;
        trainInfo = null;
    }

    /**
     * Single slot: each check method replaces it, so only the most recent caller is notified of
     * later results.
     */
    private OpenCallback openCallback = null;

    public boolean isNeedConnectedSuccFinish() {
        return mNeedConnectedSuccFinish;
    }

    /**
     * 检测权限
     *
     * @param activity
     * @param openCallback
     * @return
     */
    public boolean checkPermission(Activity activity, OpenCallback openCallback) {
        // The plain callback is stored for later results, but null is passed as the cancelable
        // callback, so cancelling a dialog here notifies nobody. Wi-Fi is always checked.
        this.openCallback = openCallback;
        return checkPermission(activity, mNeedConnectedSuccFinish, null, true);
    }


    /**
     * The same object is stored for results and handed to the dialogs, so it also hears onCancel.
     * Wi-Fi checking is optional.
     */
    public boolean checkPermission(Activity activity, CancelableOpenCallback openCallback, boolean checkWifi) {
        this.openCallback = openCallback;
        return checkPermission(activity, mNeedConnectedSuccFinish, openCallback, checkWifi);
    }

    /**
     * Checks run in a fixed order: Wi-Fi, Bluetooth permission, Bluetooth switch, location
     * permission, GPS. The first failure shows one dialog, logs a display event and returns false,
     * and true is returned only when all pass. Example: with Wi-Fi and Bluetooth both off, only
     * the Wi-Fi dialog appears, and the outcome arrives later through openCallback.
     */
    private boolean checkPermission(Activity activity, boolean needConnectedSuccFinish, CancelableOpenCallback openCallback, boolean checkWifi) {
        this.mNeedConnectedSuccFinish = needConnectedSuccFinish;

        // A null activity returns false without showing a dialog.
        if (ObjectUtils.isNull(activity)) {
            return false;
        }

        if (checkWifi && !WifiUtils.isOpenWifi()) {
            showOpenWifiDialog(activity,openCallback);

            BuriedPointTracker.buriedPoint(pageName, "display", map -> {
                map.put("element_name", "popover");
                map.put("modal_name", "connect_wifi_request");
                return null;
            });

            return false;
        }

        if (!BleDeviceUtils.hasBluetoothPermission(activity)) {
            // This dialog receives a null callback, so cancelling it here is not reported to the
            // caller.
            showBlePermissionDialog((FragmentActivity) activity, null);

            return false;
        }

        if (!BleDeviceUtils.isOpenBluetooth(activity)) {
            showOpenBleDialog(activity, openCallback);

            BuriedPointTracker.buriedPoint(pageName, "display", map -> {
                map.put("element_name", "popover");
                map.put("modal_name", "enable_bluetooth_request");
                return null;
            });

            return false;
        }

        // GpsUtils.check covers the location permission, while needGpsOpen below covers the
        // location service. Both failures log the same modal name.
        if (!GpsUtils.check(activity)) {
            showLocationPermissionDialog(activity, openCallback);

            BuriedPointTracker.buriedPoint(pageName, "display", map -> {
                map.put("element_name", "popover");
                map.put("modal_name", "os_location_request");
                return null;
            });

            return false;
        }


        if (GpsUtils.needGpsOpen(activity)) {
            showOpenGpsDialog(activity, openCallback);

            BuriedPointTracker.buriedPoint(pageName, "display", map -> {
                map.put("element_name", "popover");
                map.put("modal_name", "os_location_request");
                return null;
            });

            return false;
        }
        return true;
    }

    /**
     * The order differs from checkPermission: the Bluetooth switch is checked before the
     * permission. When both hold, onOpen runs at once, and there is no return value, so the result
     * arrives only through the callback.
     */
    public void checkBlePermission(FragmentActivity activity,PermissionCallback openCallback) {
        this.openCallback = openCallback;

        if (!BleDeviceUtils.isOpenBluetooth(activity)) {
            showOpenBleDialog(activity, openCallback);

            BuriedPointTracker.buriedPoint(pageName, "display", map -> {
                map.put("element_name", "popover");
                map.put("modal_name", "enable_bluetooth_request");
                return null;
            });

            return;
        }

        if (!BleDeviceUtils.hasBluetoothPermission(activity)) {
            showBlePermissionDialog(activity, openCallback);

            return;
        }

        // A null callback is allowed; the checks and dialogs still run.
        if (openCallback != null) {
            openCallback.onOpen();
        }
    }

    /**
     * 检查WIFI权限
     *
     * @param activity
     * @param openCallback
     * @return
     */
    public boolean checkWifiPermission(Activity activity, OpenCallback openCallback) {
        // Only Wi-Fi is checked. The callback fires later from the 1006 result or from the
        // dialog's positive button.
        this.openCallback = openCallback;
        return checkWifiPermission(activity, mNeedConnectedSuccFinish);
    }

    /**
     * 检查wifi权限
     *
     * @param activity
     * @param needConnectedSuccFinish 连接成功后，是否finish当前页面
     * @return true，wifi正常打开，false，需要打开wifi
     */
    private boolean checkWifiPermission(Activity activity, boolean needConnectedSuccFinish) {
        this.mNeedConnectedSuccFinish = needConnectedSuccFinish;

        if (ObjectUtils.isNull(activity)) {
            return false;
        }

        // The dialog receives a null callback, so cancelling it is not reported. Success still
        // reaches the stored openCallback.
        if (!WifiUtils.isOpenWifi()) {
            showOpenWifiDialog(activity,null);

            BuriedPointTracker.buriedPoint(pageName, "display", map -> {
                map.put("element_name", "popover");
                map.put("modal_name", "connect_wifi_request");
                return null;
            });

            return false;
        }

        return true;
    }

    /**
     * After this, results for 1001, 1004, 1005 and 1006 fire nothing until a check method stores a
     * new callback.
     */
    public void clearOpenCallBack() {
        this.openCallback = null;
    }

    /**
     * The positive button asks for location permission with code 1004, whose outcome returns
     * through onRequestPermissionsResult. Cancel calls onCancel when a callback was given.
     */
    private void showLocationPermissionDialog(Activity activity, CancelableOpenCallback cancelableOpenCallback) {
        CommonDialog.CommonDialogBuilder dialog = new CommonDialog.CommonDialogBuilder(activity)
                .setTitle(R.string.common_location_permission_request_tips)
                .setContent("为了能让Lumio APP查找并连接您的魔镜设备，需要您授权手机的定位权限。不授权上述权限，将影响APP和魔镜的连接功能。")
                .setNegativeButton(R.string.cancel, dialog1 -> {
                    if (cancelableOpenCallback != null) {
                        cancelableOpenCallback.onCancel();
                    }
                })
                .setPositiveButton(R.string.common_go_setting, dialog12 -> {
                    if (ObjectUtils.isNotNull(activity)) {
                        GpsUtils.checkAndRequest(activity, 1004);
                    }

                    BuriedPointTracker.buriedPoint(pageName, "click", map -> {
                        map.put("element_name", "os_enable_location_tracking");
                        map.put("modal_name", "os_location_request");
                        return null;
                    });
                });

        dialog.show();
    }

    /**
     * Opens the system location settings with code 1005. onActivityResult fires onOpen for 1005
     * whatever the result code is.
     */
    private void showOpenGpsDialog(Activity activity, CancelableOpenCallback cancelableOpenCallback) {
        CommonDialog.CommonDialogBuilder dialog = new CommonDialog.CommonDialogBuilder(activity)
                .setTitle(R.string.common_gps_request_tips)
                .setContent("为了能让Lumio APP查找并连接您的魔镜设备，需要您开启手机的GPS权限。不授权上述权限，将影响APP和魔镜的连接功能。")
                .setNegativeButton(R.string.cancel, dialog1 -> {
                    if (cancelableOpenCallback != null) {
                        cancelableOpenCallback.onCancel();
                    }
                })
                .setPositiveButton(R.string.common_go_setting, dialog12 -> {
                    if (ObjectUtils.isNotNull(activity)) {
                        activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1005);
                    }
                    BuriedPointTracker.buriedPoint(pageName, "click", map -> {
                        map.put("element_name", "os_enable_location_tracking");
                        map.put("modal_name", "os_location_request");
                        return null;
                    });
                });

        dialog.show();
    }

    /**
     * The positive button hands the request, and a possibly null callback, to
     * BleDeviceUtils.requestBlePermission.
     */
    private void showBlePermissionDialog(FragmentActivity activity, PermissionCallback cancelableOpenCallback) {
        CommonDialog.CommonDialogBuilder dialog = new CommonDialog.CommonDialogBuilder(activity)
                .setTitle(R.string.common_ble_permission_request_tips)
                .setContent("为了能让Lumio APP查找并连接您的魔镜设备，需要您授权手机的蓝牙权限。不授权上述权限，将影响APP和魔镜的连接功能。")
                .setNegativeButton(R.string.cancel, dialog1 -> {
                    if (cancelableOpenCallback != null) {
                        cancelableOpenCallback.onCancel();
                    }
                })
                .setPositiveButton(R.string.common_go_setting, dialog12 -> BleDeviceUtils.requestBlePermission(activity, cancelableOpenCallback));
        dialog.show();
    }

    /**
     * Any earlier tracked Bluetooth dialog is dismissed first, so at most one is tracked. create()
     * is used instead of showing from the builder so the dialog instance can be kept in dialogRef.
     */
    private void showOpenBleDialog(Activity activity, CancelableOpenCallback openCallback) {
        closeBleDialog();

        CommonDialog dialog = new CommonDialog.CommonDialogBuilder(activity)
                .setTitle(R.string.common_ble_open_tips)
                .setContent("为了能让Lumio APP查找并连接您的魔镜设备，需要您打开手机的蓝牙。不授权上述权限，将影响APP和魔镜的连接功能。")
                .setNegativeButton(R.string.cancel, dialog1 -> {
                    if (openCallback != null) {
                        openCallback.onCancel();
                    }
                })
                .setPositiveButton(R.string.common_go_setting, dialog12 -> {
                    if (ObjectUtils.isNotNull(activity)) {
                        // From API 31, BLUETOOTH_CONNECT is a runtime permission needed before
                        // asking to enable the adapter. On this path the activity must be a
                        // FragmentActivity, because of the cast.
                        if (Build.VERSION.SDK_INT >= 31) {
                            RequestPermissionHelper.INSTANCE.requestPermissionActivity((FragmentActivity) activity, null, new Function1<Permission, Unit>() {
                                @SuppressLint("MissingPermission")
                                @Override
                                public Unit invoke(Permission permission) {
                                    if (permission.granted) {
                                        Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                        // The result returns through onActivityResult with code
                                        // 1001, which calls onOpen only on RESULT_OK.
                                        activity.startActivityForResult(intent, 1001);
                                    } else {
                                        ToastUtils.showToast("请打开蓝牙");
                                    }
                                    return null;
                                }
                            }, Manifest.permission.BLUETOOTH_CONNECT);

                        } else {
                            activity.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 1001);
                        }
                    }

                    BuriedPointTracker.buriedPoint(pageName, "click", map -> {
                        map.put("element_name", "os_enable_bluetooth");
                        map.put("modal_name", "enable_bluetooth_request");
                        return null;
                    });
                })
                .create();

        dialog.show();

        dialogRef = new WeakReference<>(dialog);
    }

    /**
     * The positive button asks to turn Wi-Fi on with code 1006, then checks at once. If Wi-Fi is
     * already on, it calls the stored openCallback field rather than the parameter, so it fires
     * even when the parameter is null.
     */
    private void showOpenWifiDialog(Activity activity, CancelableOpenCallback openCallback) {
        CommonDialog.CommonDialogBuilder dialog = new CommonDialog.CommonDialogBuilder(activity)
                .setTitle(R.string.common_wifi_open_tips)
                .setContent("为了能让Lumio APP查找并连接您的魔镜设备，需要您打开手机的Wi-Fi。不授权上述权限，将影响APP和魔镜的连接功能。")
                .setNegativeButton(R.string.cancel, dialog1 -> {
                    if (openCallback != null) {
                        openCallback.onCancel();
                    }
                })
                .setPositiveButton(R.string.common_go_setting, dialog12 -> {
                    if (ObjectUtils.isNotNull(activity)) {
                        WifiUtils.openWifi(activity, 1006);

                        if (WifiUtils.isOpenWifi() && this.openCallback != null) {
                            this.openCallback.onOpen();
                        }
                    }

                    BuriedPointTracker.buriedPoint(pageName, "click", map -> {
                        map.put("element_name", "os_connect_wifi");
                        map.put("modal_name", "connect_wifi_request");
                        return null;
                    });
                });

        dialog.show();
    }

    /**
     * 拉取 已配置设备列表，网络加载框
     *
     * @param activity
     */
    private void requestDeviceListInfo(Activity activity) {
        LoadingDialog dialog = new LoadingDialog(activity);
        dialog.show();
        CommonRepository.INSTANCE.getSavedDeviceListInfo(new ApiCallback<List<DeviceListInfo>>() {
            @Override
            public void onError(String msg, String errCode) {
                super.onError(msg, errCode);
                if (ObjectUtils.isNotNull(activity)) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onSuccess(List<DeviceListInfo> data) {
                if (ObjectUtils.isNotNull(activity)) {
                    dialog.dismiss();
                    handleJumpPage(activity, data);
                }
            }
        });
    }

    /**
     * An empty list with jumpToSetup set routes limited sub-members to the device list and
     * everyone else to Bluetooth setup, both with code 1003. Otherwise each entry is tagged and
     * the list page opens with the entries under "KeyExtras".
     */
    private void handleJumpPage(Activity activity, List<DeviceListInfo> data) {

        PersonalInfo userInfo = UserManager.getInstance().getPersonalInfo();

        if (CollectionUtils.isEmpty(data) && jumpToSetup) {
            if (userInfo.userMember != null && userInfo.userMember.isLimitSubMember()) {
                //如果列表为空，且子账号, 跳转到列表
                Router.getInstance().build("/taurus/DeviceListActivity").navigation(activity, 1003);
            } else {
                //如果列表为空，跳转到蓝牙配网
                Router.getInstance().build("/taurus/BleSetupContentActivity").navigation(activity, 1003);
            }
            return;
        }

        //标记当前连接状态
        for (DeviceListInfo listInfo : data) {
            if (connectedFlag && null != mConnectedDevice &&
                    DeviceCacheManager.getInstance().isSameDevice(listInfo.deviceId, mConnectedDevice.deviceId,
                            listInfo.deviceSN, mConnectedDevice.deviceSN)) {
                listInfo.localStatus = ConnectStatus.CONNECTED;
            }else if(null != mConnectingDevice &&
                    DeviceCacheManager.getInstance().isSameDevice(listInfo.deviceId, mConnectingDevice.deviceId,
                            listInfo.deviceSN, mConnectingDevice.deviceSN)){
                listInfo.localStatus = ConnectStatus.CONNECTING;
            } else {
                listInfo.localStatus = ConnectStatus.NO_CONNECT;
            }
        }

        // The cast requires the fetched list to be an ArrayList of Parcelable entries.
        Router.getInstance().build("/taurus/DeviceListActivity")
                .withParcelableArrayList("KeyExtras", (ArrayList<? extends Parcelable>) data)
                .navigation(activity, 1003);
    }

    /**
     * 启动设备配网界面，用于没有任何设备情况 ，或者，需要切换设备
     */
    public void startDeviceManager(Activity activity, boolean needConnectedSuccFinish, boolean jumpToSetup) {

        // Both flags are stored before the null check, so even a null activity updates them for
        // the next check or list request.
        this.mNeedConnectedSuccFinish = needConnectedSuccFinish;
        this.jumpToSetup = jumpToSetup;

        if (ObjectUtils.isNull(activity)) {
            return;
        }

        // Training state is dropped before switching devices, so a new device does not inherit the
        // old course.
        trainCntId = null;
        trainInfo = null;

        requestDeviceListInfo(activity);

    }

    /**
     * 启动设备配网界面，用于没有任何设备情况 ，或者，需要切换设备
     */
    public void startDeviceManager(Activity activity, boolean needConnectedSuccFinish) {

        // Same flow as above, except an empty list never leads to the setup page.
        this.mNeedConnectedSuccFinish = needConnectedSuccFinish;
        this.jumpToSetup = false;

        if (ObjectUtils.isNull(activity)) {
            return;
        }

        trainCntId = null;
        trainInfo = null;

        requestDeviceListInfo(activity);

    }

    /**
     * 启动设备配网界面，用于没有任何设备情况 ，或者，需要切换设备
     */
    public synchronized void startDeviceManager(Activity activity, ConnectListener listener) {

        // A null listener aborts the whole call, so no list is requested.
        if (listener == null) {
            return;
        }

        jumpToSetup = false;

        trainCntId = null;
        trainInfo = null;

        // Added without the logging or duplicate handling of addConnectListener. It stays
        // registered until removed or cleared, and the finish-on-success flag is always true on
        // this path.
        connectListeners.add(listener);

        startDeviceManager(activity, true);
    }


    /**
     * 启动设备配网界面，用于没有任何设备情况 ，或者，需要切换设备
     */
    public void startDeviceManagerWithFlutter(Activity activity, boolean needConnectedSuccFinish) {
        // The overload below sets jumpToSetup again, so this line has no additional effect on the
        // flow.
        jumpToSetup = false; //默认不跳转
        startDeviceManagerWithFlutter(activity, needConnectedSuccFinish, null);
    }

    /**
     * 启动设备配网界面，用于没有任何设备情况 ，或者，需要切换设备
     *
     * @param activity
     * @param needConnectedSuccFinish 连接成功后，需要finish
     */
    public void startDeviceManagerWithFlutter(Activity activity, boolean needConnectedSuccFinish, String pkgName) {
        this.mNeedConnectedSuccFinish = needConnectedSuccFinish;
        jumpToSetup = false;

        if (ObjectUtils.isNull(activity)) {
            return;
        }

        trainCntId = null;
        trainInfo = null;

        // Set on every call, so an earlier forced-MQTT choice never carries over. A non-empty
        // pkgName turns it on, and an empty or null one turns it off.
        if (!StringUtils2.isEmpty(pkgName)) {
            MqttSocketClientManager.getInstance().setForceUseMqtt(true);
        } else {
            MqttSocketClientManager.getInstance().setForceUseMqtt(false);
        }

        requestDeviceListInfo(activity);

    }

    /**
     * True only for the list or setup screen (1003) returning RESULT_OK.
     */
    public boolean isSetupSucc(int requestCode,int resultCode){
        return (1003 == requestCode && Activity.RESULT_OK == resultCode);
    }

    /**
     * 处理开启蓝牙、定位、Wi-Fi及设备列表页面的返回结果
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public synchronized void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1001 fires onOpen only on RESULT_OK. 1005 fires it unconditionally. 1006 checks the live
        // Wi-Fi state instead of the result code. 1004 is handled in onRequestPermissionsResult
        // instead.
        if (1001 == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                if (openCallback != null) {
                    openCallback.onOpen();
                }
            } else {
                ToastUtils.showToast(R.string.common_ble_open_tips);
            }
        } else if (1005 == requestCode) {
            if (openCallback != null) {
                openCallback.onOpen();
            }
        } else if (1006 == requestCode) {
            if (WifiUtils.isOpenWifi()) {
                if (openCallback != null) {
                    openCallback.onOpen();
                }
            } else {
                ToastUtils.showToast(R.string.common_wifi_open_tips);
            }
        } else if (resultCode == Activity.RESULT_OK && 1003 == requestCode) {

            // Listeners are notified only when the cache is non-empty and the returned intent
            // carries a WifiConnect under "KeyExtras". The intent must be non-null on this path.
            List<DeviceListInfo> deviceList = DeviceCacheManager.getInstance().getCacheDeviceList();
            WifiConnect wifiConnect = (WifiConnect) data.getSerializableExtra("KeyExtras");

            if (!CollectionUtils.isEmpty(deviceList) && wifiConnect != null) {
                if (connectListeners.size() > 0) {
                    // Runs under the instance lock shared with add, remove and clear, so the list
                    // cannot change through those methods during the loop.
                    for (int i = 0; i < connectListeners.size(); i++) {
                        connectListeners.get(i).onConnectDevice(deviceList);
                    }
                }
            }
        }

    }

    /**
     * 判断app是否处于前台,是否需要重连
     */
    public void onAppWakeUp(Activity activity) {

        // The skip list is matched case-insensitively on the full class name of the resumed
        // activity.
        String className = activity.getClass().getName();
        //以下页面不需要自动重连
        boolean notNeedConnect = "com.sysato.taurus.ui.course.CoursePlayActivity".equalsIgnoreCase(className) ||
                "com.sysato.taurus.ui.ble.BleSetupContentActivity".equalsIgnoreCase(className) ||
                "com.sysato.taurus.ui.ble.DeviceListActivity".equalsIgnoreCase(className) ||
                "com.sysato.taurus.ui.ble.DeviceManageActivity".equalsIgnoreCase(className);

        AppLog.i("DeviceConnectHelper onAppWakeUp start " + activity.getClass().getName() + ",notNeedConnect= " + notNeedConnect);

        if (ObjectUtils.isNull(activity) || notNeedConnect) {
            return;
        }

        // A reconnect needs a remembered device with a non-empty Wi-Fi and name, no current
        // connection, free-sport mode off and Wi-Fi on; any failed condition just returns.
        if (mConnectedDevice != null && !StringUtils2.isEmpty(mConnectedDevice.deviceWifi)
                && !StringUtils2.isEmpty(mConnectedDevice.deviceName)) {
            if (DeviceConnectHelper.getInstance().isConnected()) {
                AppLog.i("DeviceConnectHelper onAppWakeUp hasConnected");
                return;
            }

            if(UserSettingsStore.getInstance().getEnableFreeSportModel()) {
                AppLog.i("DeviceConnectHelper onAppWakeUp 当前处于随时运动模式忽略链接");
                return;
            }

            if (WifiUtils.isOpenWifi()) {
                sendConnectCommand();
            }

        } else {
            AppLog.i("DeviceConnectHelper onAppWakeUp mConnectedDevice == null");
        }
    }

    /**
     * Requires mConnectedDevice to be non-null, which onAppWakeUp ensures. The response is only
     * logged, and connection status is not changed here.
     */
    private void sendConnectCommand() {

        BuriedPointTracker.INSTANCE.log("onAppWakeUp 开始发起自动重连...");
        //发送自动重连
        DataSender.startSendConnect(mConnectedDevice.deviceId, mConnectedDevice.deviceIp, null,
                mConnectedDevice.deviceSN,"request_connect", JsonParserHolder.getParser().toJson(ConnectInfoProvider.getConnectInfoAuto(false)), 4000L, "auto", new SocketResponseListener() {
                    @Override
                    public void onError(String msg, String errCode) {
                        BuriedPointTracker.INSTANCE.log("onAppWakeUp onError " + msg + ", errorCode=" + errCode);
                    }

                    @Override
                    public void onSucc(BaseRes response) {
                        BuriedPointTracker.INSTANCE.log("onAppWakeUp onSucc  " + JsonParserHolder.getParser().toJson(response));
                    }
                });
    }

    /**
     * Only code 1004 is handled. Permission state is re-read through GpsUtils.check, because no
     * grant results are passed in.
     */
    public synchronized void onRequestPermissionsResult(int requestCode, Activity activity) {
        if (1004 == requestCode) {
            if (GpsUtils.check(activity)) {
                if (openCallback != null) {
                    openCallback.onOpen();
                }
            } else {
                ToastUtils.showToast(R.string.common_location_permission_not_open);
            }
        }
    }

    /**
     * 当前训练的课程ID
     */
    private String trainCntId;
    private TrainingInfo trainInfo;

    /**
     * A null or empty message is ignored, and malformed JSON is caught with no change. Missing
     * keys read as empty strings through optString.
     */
    public void setTrainingIfNeed(String msg) {
        try {
            if (!StringUtils2.isEmpty(msg)) {
                JSONObject object = new JSONObject(msg);

                String state = object.optString("state");
                String name = object.optString("courseName");
                String pkgName = object.optString("fg_pkg");
                String cntId = object.optString("cntid");

                JSONObject room = object.optJSONObject("room");
                String roomId = null;
                String roomName = null;
                if (room != null) {
                    roomId = room.optString("id");
                    roomName = room.optString("name");
                }

                // An empty fg_pkg counts as this app. Example: fg_pkg "com.x.y" with no cntid
                // stores "com.x.y" as trainCntId and builds trainInfo with an empty course id and
                // isOtherApp true.
                boolean isOtherApp = !TextUtils.isEmpty(pkgName) && !"com.sysato.android.fsf".equalsIgnoreCase(pkgName);

                if (isOtherApp) {
                    trainCntId = pkgName; //其他应用时，使用pkgName标记
                } else {
                    // For this app, a missing cntid drops the message with no update. Otherwise
                    // the course id is stored as trainCntId.
                    if (StringUtils2.isEmpty(cntId)) {
                        return;
                    }
                    trainCntId = cntId;
                }

                // Built only after trainCntId is set. Missing room fields leave roomId and
                // roomName null.
                trainInfo = new TrainingInfo(name, cntId, state, false, isOtherApp, roomId, roomName);

                AppLog.i("setTrainingIfNeed mTrainCntId = " + trainCntId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getTrainCntId() {
        return trainCntId;
    }

    public TrainingInfo getTrainInfo() {
        return trainInfo;
    }

    public void clearTrainInfo(){
        this.trainInfo = null;
        this.trainCntId = null;
    }

    /**
     * Requires the connected flag as well, so a device kept after a disconnect reports false.
     */
    public boolean hasHrm() {
        return mConnectedDevice != null && connectedFlag && mConnectedDevice.hasHrm;
    }

    /**
     * 设备正在训练时，弹框确认是否换课
     *
     * @param listener
     * @return true, 弹出了换课确认框
     */
    public boolean isVirgoTraining(TrainingActionListener listener) {
        // Shows the dialog only when there is training info that reports training, a current
        // activity and a listener. It returns true right away, before the user answers, and the
        // choice reaches the listener later.
        Activity activity = AppManager.getAppManager().currentActivity();

        if (trainInfo != null && trainInfo.isNotNull() && ObjectUtils.isNotNull(activity) && trainInfo.isTrain() && listener != null) {
            // Marked before the dialog appears, so other readers of trainInfo can see that a
            // prompt is pending.
            trainInfo.setShowDialog(true);

            String tips = "正在训练中,确认替换?";

            // Falls back to the generic prompt when the course name is empty.
            if (!StringUtils2.isEmpty(trainInfo.getName())) {
                tips = "正在播放 " + trainInfo.getName() + " 确认替换?";
            }

            final String message = tips;

            CoroutinesUtils.Companion.runOnUiThread(null, () -> {
                CommonDialog.CommonDialogBuilder dialog = new CommonDialog.CommonDialogBuilder(activity)
                        .setContent(message)
                        .setPositiveButton("确认换课 ", dialog1 -> {
                            listener.startNewCourse();
                            trainInfo = null;
                        })
                        .setNegativeButton("继续播放", dialog12 -> {
                            // keepTraining receives trainInfo before the next line clears it.
                            // Either button clears trainInfo but leaves trainCntId.
                            listener.keepTraining(trainInfo);
                            trainInfo = null;
                        });

                dialog.show();
                return null;
            });

            return true;
        } else {
            return false;
        }
    }

    //  ------------------  update VirgoHrm Params connectType appType
    public void updateConnectedInfo(ConnectConfig config, String mac, long version,
                                    String appType, int connectType,String alias,boolean hasHrm) {
        // Does nothing unless connected with a device. deviceId, appType, connectType, hasHrm and
        // lastConnectTime are always overwritten. Name, IP, SN, session id and model change only
        // when the new value is non-empty, and the version only when it is non-zero.
        if (mConnectedDevice != null &&  connectedFlag) {
            mConnectedDevice.deviceId = config.deviceId;
            if (!StringUtils2.isEmpty(config.deviceName)) {
                mConnectedDevice.deviceName = config.deviceName;
            }

            if(!StringUtils2.isEmpty(config.deviceIp)){
                mConnectedDevice.deviceIp = config.deviceIp;
            }

            if(!StringUtils2.isEmpty(config.sn)){
                mConnectedDevice.deviceSN = config.sn;
            }

            if(version != 0){
                mConnectedDevice.currentVersion = version;
            }

            if(!StringUtils2.isEmpty(config.sessionId)){
                mConnectedDevice.sessionId = config.sessionId;
            }

            if(!StringUtils2.isEmpty(alias)){
                mConnectedDevice.model = alias;
            }

            mConnectedDevice.appType = appType;
            mConnectedDevice.connectType = connectType;
            mConnectedDevice.lastConnectTime = System.currentTimeMillis();

            mConnectedDevice.hasHrm = hasHrm;

            try{
                // The mac argument is parsed as a JSON object to read v_ab. Invalid JSON is caught
                // and leaves v_ab unchanged.
                JSONObject object = new JSONObject(mac);
                mConnectedDevice.v_ab = JsonParserHolder.getMapForJson(object.optString("v_ab"));
            }catch (Exception e){
                e.printStackTrace();
            }

            // Passing the same object again posts the updated device on EventBus and copies it to
            // the last device.
            setConnectedDevice(mConnectedDevice);
        }
    }

    public static String getDeviceModel(String deviceInfo) {
        // Invalid JSON or a missing integer "m" leaves mode at 0. That value, like 5 or anything
        // above 8, hits the default and returns an empty string.
        int mode = 0;
        try {
            JSONObject jsonObject = new JSONObject(deviceInfo);
            mode = jsonObject.getInt("m");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        switch (mode) {
            case 1:
                return "SYSATO Slim";
            case 2:
                return "SYSATO Slim-Classic";
            case 3:
                return "SYSATO Slim-Classic 2";
            case 4:
                return "SYSATO Slim-Lite";
            case 6:
                return "SYSATO Slim-Classic US";
            case 7:
                return "SYSATO Slim-Classic 3";
            case 8:
                return "SYSATO Slim-Classic 3 Plus";
            default:
                return "";
        }
    }

    public void updateUserInfoIfNeed(double height,double weight,String name,String imgUrl,long age,String gender){
        // Nothing is sent while disconnected. Non-positive height, weight and age and empty
        // strings are left out of the payload.
        if(connectedFlag){
            try{
                JSONObject object = new JSONObject();
                if(height > 0){
                   object.put("height",height);
                }
                if(weight > 0){
                    object.put("weight",weight);
                }
                if(!StringUtils2.isEmpty(name)){
                    object.put("userName",name);
                }
                if(!StringUtils2.isEmpty(imgUrl)){
                    object.put("avatarUrl",imgUrl);
                }
                if(!StringUtils2.isEmpty(gender)){
                    // The match is exact and case-sensitive: "MALE" gives 0, and any other
                    // non-empty value, including "male", gives 1.
                    int sex = "MALE".equals(gender) ? 0 : 1;
                    object.put("gender",sex);
                }
                if(age > 0){
                    Date date = new Date();
                    Date birth = new Date(age);
                    // Age counts a year only once the birthday has passed. For example, a birth in
                    // December 1990 gives 33 until the birthday in December 2024. The age argument
                    // is epoch milliseconds.
                    int years = date.getYear() - birth.getYear();
                    if (date.getMonth() < birth.getMonth()
                            || (date.getMonth() == birth.getMonth() && date.getDate() < birth.getDate())) {
                        years--;
                    }
                    object.put("age", years);
                }

                // Sent as one "update_user_info" message carrying only the fields added above. Any
                // exception while building or sending is caught and printed.
                DataSender.startSendData("update_user_info",object.toString(),null);

            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }

}
