/*
 * Drives the home tab: it loads the user's profile and course index, then fills the banner,
 * recommendation, featured, newest, favorite and live sections. It also tracks the connection to a
 * saved device. Lazy creation fetches the user page; on success it loads courses, registers a
 * connectivity receiver and, for users with a Slim login, merges the cached and server device
 * lists before auto-connecting to the most recently used device over Wi-Fi. Connection changes
 * from this fragment, the status observer and the Wi-Fi receiver all funnel through setConnectFlag
 * and setImgDeviceFlag, which keep the body icon and the title-bar icon in step. Scrolling fades
 * the title bar in over the first 230dp.
 */
package com.sysato.taurus.ui.home;

import unnamed.MapBuilder;

import unnamed.SlimDeviceChecker;

import unnamed.DeviceCacheManager;

import unnamed.DeviceConnectHelper;

import unnamed.JsonParserHolder;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Observable;
import androidx.fragment.app.FragmentActivity;

import com.sysato.socket.bean.BaseRes;
import com.sysato.taurus.R;
import com.sysato.taurus.app.TBaseFragment;
import com.sysato.taurus.data.DataManager;
import unnamed.UserInfoManager;
import com.sysato.taurus.entity.CourseIndexData;
import com.sysato.taurus.entity.CourseInfo;
import com.sysato.taurus_common.datasource.entity.DeviceListInfo;
import com.sysato.taurus.entity.PersonalInfo;
import com.sysato.taurus.socket.ConnectStatus;
import unnamed.SocketConnectStatusListener;
import unnamed.ConnectStatusObserver;
import unnamed.ConnectInfoProvider;
import unnamed.DataSender;
import unnamed.ConnectStatusHolder;
import com.sysato.taurus.ui.device.DeviceSlimCheckActivity;
import com.sysato.taurus.widget.ColletAnimator;
import com.sysato.taurus_common.widget.ObservableScrollView;
import com.sysato.taurus.widget.SafeClickListener;
import com.sysato.taurus.widget.ToastTipsView;
import com.sysato.utils.Logger;
import unnamed.StringUtils;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import unnamed.ApiCallback;
import unnamed.CollectOperator;
import unnamed.CollectionUtils;
import unnamed.BaseApiObserver;
import unnamed.BleDeviceUtils;
import com.sysato.taurus_common.datasource.CommonRepository;
import unnamed.MqttSocketClientManager;
import unnamed.TcpClientManager;
import unnamed.DisplayUtils;
import unnamed.FavoriteHelper;
import unnamed.FragmentTabHomeBinding;
import unnamed.HomeUiHelper;
import unnamed.JsonUtils;
import unnamed.MessageEvent;
import unnamed.QuickStartHelper;
import unnamed.SocketCallback;
import unnamed.StatusBarUtils;
import unnamed.VirgoUpdateHelper;
import unnamed.WifiUtils;
import unnamed.Analytics;
import unnamed.ObjectUtils;

public class HomeFragment extends TBaseFragment<FragmentTabHomeBinding, HomeViewModel>
        implements ObservableScrollView.OnObservableScrollViewListener {

    /**
     * Scroll distance in pixels over which the title bar fades from clear to opaque white; set
     * from 230dp in onLazyCreate.
     */
    private int mHeight;
    /**
     * Last icon resource shown for the device flag, so the scroll handler can reapply it to the
     * title icon; -1 means none chosen yet.
     */
    private int mNowDeviceFlagRes = -1;
    /**
     * Created only in onLazyCreate when the activity exists and cleared in onDestroy, so it may be
     * null before and after.
     */
    private QuickStartHelper mQuickStart;
    private FavoriteHelper mFavoriteHelper = new FavoriteHelper();
    /**
     * False until the first lazy resume after lazy creation, so that resume does not repeat the
     * course load onCreateData already makes.
     */
    private boolean mNeedDoResume = false;

    /**
     * Status observer registered in onLazyCreate and removed in onDestroy.
     */
    private ConnectStatusObserver mConnectObserver = new ConnectStatusObserver(new SocketConnectStatusListener() {
        @Override
        public void onChange(ConnectStatus status) {
            // Updates that arrive after the fragment is detached are dropped, since the handler
            // touches the binding.
            if (ObjectUtils.isNull(getActivity())) {
                return;
            }
            Logger.i("HomeFragment ConnectStatus = " + status);
            // Only CONNECTED and NO_CONNECT change the icon; any other status leaves it as it was
            // but still refreshes the recommendation list.
            if (status == ConnectStatus.CONNECTED) {
                setImgDeviceFlag(R.mipmap.icon_ble_online_device);
            } else if (status == ConnectStatus.NO_CONNECT) {
                setImgDeviceFlag(R.mipmap.icon_ble_off_device);
            }

            HomeUiHelper.updateReconmend(binding.layoutRecommend);
        }
    });

    /**
     * Registered only after a successful user-page fetch; reacts to connectivity broadcasts by
     * going offline when Wi-Fi drops or retrying auto-connect when Wi-Fi returns.
     */
    private BroadcastReceiver mWifiReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            ConnectivityManager connManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            Logger.i("HomeFragment mWifiReceiver action=" + action);
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                // While force control is active the receiver leaves the connection state alone.
                if (connManager == null || DataSender.isForceControl()) {
                    return;
                }
                NetworkInfo wfiInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                boolean wfiCon = wfiInfo != null && wfiInfo.isConnected();
                Logger.i("HomeFragment mWifiReceiver wfiCon=" + wfiCon + ",resume=" + mNeedDoResume);
                if (!wfiCon) {
                    setConnectOffLine();
                } else {
                    List<DeviceListInfo> mDeviceInfoList = DeviceCacheManager.getInstance().getCacheDeviceList();
                    boolean isConnect = DeviceConnectHelper.getInstance().isConnected();
                    Logger.i("HomeFragment mWifiReceiver isConnect = " + isConnect);
                    // A reconnect is tried only when cached devices exist and no device is
                    // connected, which also guarantees autoConnectDevice receives a non-empty
                    // list.
                    if (!CollectionUtils.isEmpty(mDeviceInfoList) && !isConnect) {
                        autoConnectDevice(mDeviceInfoList);
                    }
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The try block absorbs the exception unregisterReceiver throws when the receiver was
        // never registered, which happens if the user-page fetch never succeeded.
        try {
            if (mQuickStart != null) {
                mQuickStart.clear();
                mQuickStart = null;
            }
            dismissDialog();
            ConnectStatusHolder.getInstance().deleteObserver(mConnectObserver);
            Context context = getContext();
            if (context != null) {
                context.unregisterReceiver(mWifiReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts the UI and shared state into the offline state after Wi-Fi is lost.
     */
    private void setConnectOffLine() {
        //wifi 断开连接
        if (!CollectionUtils.isEmpty(DeviceCacheManager.getInstance().getCacheDeviceList())) {
            setImgDeviceFlag(R.mipmap.icon_ble_off_device);
        }
        showWifiConnecting(false);
        // Drops the TCP socket and marks the shared status NO_CONNECT so other screens see the
        // loss too.
        TcpClientManager.getInstance().setSocket(null);
        setConnectFlag(ConnectStatus.NO_CONNECT);
    }

    /**
     * Sets the same icon on the body and title-bar flags and records it for the scroll handler.
     */
    private void setImgDeviceFlag(int drawabgleRes) {
        mNowDeviceFlagRes = drawabgleRes;
        binding.ivDeviceFlag.setImageResource(drawabgleRes);
        binding.ivTitleDeviceFlag.setImageResource(drawabgleRes);

        binding.ivDeviceFlag.postInvalidate();
    }

    /**
     * One-time setup after the fragment first becomes visible; the helpers and listeners set here
     * need an attached activity.
     */
    @Override
    protected void onLazyCreate() {
        super.onLazyCreate();
        FragmentActivity activity = getActivity();
        if (ObjectUtils.isNotNull(activity)) {
            mQuickStart = new QuickStartHelper(activity, viewModel);
            mQuickStart.setOnCourseOffline(new QuickStartHelper.OnCourseOfflineListener() {
                @Override
                public void offline() {
                    // A course going offline in quick start triggers a silent course reload
                    // without dialog or toast.
                    requestCourseData(false);
                }
            });

            ConnectStatusHolder.getInstance().addObserver(mConnectObserver);
            StatusBarUtils.setTranslucentForImageViewInFragment(activity, 0, null);
            StatusBarUtils.setDarkMode(activity);
            mHeight = DisplayUtils.dp2px(activity, 230);
            binding.scrollView.setOnObservableScrollViewListener(this);
            binding.lottieConnecting.setImageAssetsFolder("images/");

            mFavoriteHelper.setFavoriteCallBack(new FavoriteHelper.FavoriteCallBack() {
                @Override
                public void onFavoriteBack(boolean isCollect) {
                    // After any favorite add or cancel, the collections block is animated and the
                    // course index reloaded so the favorite flags match the server.
                    ColletAnimator.setCollctAnima(binding.collectionsContent);
                    requestCourseData(false);
                }
            });

            onCreateData();
        }

        // Resetting here means the lazy resume that follows creation skips the reload; later
        // resumes reload for a logged-in user.
        mNeedDoResume = false;
    }

    @Override
    protected void onLazyResume() {
        super.onLazyResume();

        if (mNeedDoResume) {
            // Courses are reloaded on resume only when a stored profile has a non-empty username.
            PersonalInfo info = PersonalInfo.from(UserInfoManager.getInstance().getPersonalInfo());
            if (info != null && !StringUtils.isEmpty(info.username)) {
                requestCourseData(false);
            }
        }
        mNeedDoResume = true;

    }

    /**
     * Fetches the user page without a loading dialog; everything else on the screen depends on its
     * success.
     */
    private void onCreateData() {
        DataManager.getInstance().getMyUserPageInfo(new ApiCallback<PersonalInfo>(viewModel) {
            @Override
            public void onSuccess(PersonalInfo model) {
                // The profile is stored before anything else, because later checks for a username
                // read it back from UserInfoManager.
                UserInfoManager.getInstance().setPersonalInfo(model.toCommon());
                SlimDeviceChecker.getInstance().updateSlim(model.loginSlim);
                // Device info is loaded only for accounts whose login carries a Slim; others get
                // courses only.
                if (model.loginSlim) {
                    EventBus.getDefault().post(new MessageEvent());
                    initDeviceInfo();
                }

                //更新数据
                requestCourseData(true);
                // Registering here means each successful call registers the Wi-Fi receiver again.
                registerReceiver();

            }

            @Override
            public boolean isShowDialog() {
                return false;
            }
        });
    }

    @Override
    public void initViewObservable() {
        // Both device icons open the device manager and log whether a device is currently
        // connected.
        binding.ivDeviceFlag.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                Analytics.track("click_main_device", new MapBuilder()
                        .put("connect_state", DeviceConnectHelper.getInstance().isConnected() ? "connected" : "disconnect")
                        .build());
                DeviceConnectHelper.getInstance().startDeviceManager(getActivity(), false);
            }
        });

        binding.ivTitleDeviceFlag.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                Analytics.track("click_main_device", new MapBuilder()
                        .put("connect_state", DeviceConnectHelper.getInstance().isConnected() ? "connected" : "disconnect")
                        .build());
                DeviceConnectHelper.getInstance().startDeviceManager(getActivity(), false);
            }
        });


        // External requests to refresh arrive through needsRefresh; a logged-in user reloads
        // courses, otherwise the whole user page is fetched again.
        viewModel.uiState.needsRefresh.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (viewModel.uiState.needsRefresh.get()) {
                    PersonalInfo info = PersonalInfo.from(UserInfoManager.getInstance().getPersonalInfo());
                    if (info != null && !StringUtils.isEmpty(info.username)) {
                        requestCourseData(false);
                    } else {
                        onCreateData();
                    }
                    // Resetting the flag fires this callback again, but get() then returns false
                    // so it does nothing.
                    viewModel.uiState.needsRefresh.set(false);
                }
            }
        });
        binding.layoutAddDevice.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                Analytics.track("click_add_device");
                // Without a stored username the tap retries the user-page fetch instead of opening
                // the device check.
                PersonalInfo info = PersonalInfo.from(UserInfoManager.getInstance().getPersonalInfo());
                if (info != null && !StringUtils.isEmpty(info.username)) {
                    checkUserDevice(info);
                } else {
                    onCreateData();
                }
            }
        });

        //转动loading 滚轮
        binding.lottieConnecting.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                ToastTipsView.showToastOK("Slim 正在连接中");
            }
        });
    }

    /**
     * Opens the device check screen only while the fragment is attached; the passed profile is not
     * read.
     */
    private void checkUserDevice(PersonalInfo userInfo) {
        if (ObjectUtils.isNull(getActivity())) {
            return;
        }
        startActivity(DeviceSlimCheckActivity.class);
    }

    /**
     * Listens only for connectivity changes; the receiver filters on the same action.
     */
    private void registerReceiver() {
        Context context = getContext();
        if (context != null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            context.registerReceiver(mWifiReceiver, filter);
        }
    }

    /**
     * Re-derives device-area visibility and the icon from shared state on every resume, since
     * connection may have changed elsewhere.
     */
    @Override
    public void onResume() {
        super.onResume();
        boolean isNoDevice = SlimDeviceChecker.getInstance().isNoDevice();
        binding.layoutAddDevice.setVisibility(isNoDevice ? View.VISIBLE : View.GONE);
        binding.layoutDeviceInfo.setVisibility(isNoDevice ? View.GONE : View.VISIBLE);

        // Without a Slim both the icon and spinner are hidden; with one, the spinner is hidden and
        // the icon is chosen below.
        if (!SlimDeviceChecker.getInstance().hasSlim()) {
            binding.ivDeviceFlag.setVisibility(View.GONE);
            binding.lottieConnecting.setVisibility(View.GONE);
        } else {
            binding.ivDeviceFlag.setVisibility(View.VISIBLE);
            binding.lottieConnecting.setVisibility(View.GONE);
            List<DeviceListInfo> mDeviceInfoList = DeviceCacheManager.getInstance().getCacheDeviceList();
            if (CollectionUtils.isEmpty(mDeviceInfoList)) {
                setImgDeviceFlag(R.mipmap.icon_ble_add_device);
            } else if (MqttSocketClientManager.getInstance().getClient().hasConnect() && DeviceConnectHelper.getInstance().isConnected()) {
                setImgDeviceFlag(R.mipmap.icon_ble_online_device);
            } else {
                setConnectFlag(ConnectStatus.NO_CONNECT);
                setImgDeviceFlag(R.mipmap.icon_ble_off_device);
            }
        }
    }

    /**
     * Picks the device list to connect to by comparing the cache with the server list; under force
     * control it only shows the offline icon.
     */
    private void initDeviceInfo() {
        if (!DataSender.isForceControl()) {
            CommonRepository.INSTANCE.getSavedDeviceListInfo(new ApiCallback<List<DeviceListInfo>>(viewModel) {
                @Override
                public void onSuccess(List<DeviceListInfo> list) {
                    List<DeviceListInfo> mDeviceInfoList = DeviceCacheManager.getInstance().getCacheDeviceList();
                    // Four cases. Both lists empty shows the add icon. Only the cache filled
                    // connects from the cache. Only the server list filled saves it to the cache
                    // and connects from it. Both filled merges the server list into the cache and
                    // connects from the cache. For example, an empty cache with two server devices
                    // saves both and connects to the more recent one.
                    if (CollectionUtils.isEmpty(mDeviceInfoList) && CollectionUtils.isEmpty(list)) {
                        setImgDeviceFlag(R.mipmap.icon_ble_add_device);
                    } else if (!CollectionUtils.isEmpty(mDeviceInfoList) && CollectionUtils.isEmpty(list)) {
                        setImgDeviceFlag(R.mipmap.icon_ble_off_device);
                        autoConnectDevice(mDeviceInfoList);
                    } else if (CollectionUtils.isEmpty(mDeviceInfoList) && !CollectionUtils.isEmpty(list)) {
                        DeviceCacheManager.getInstance().saveCacheDeviceList(list);
                        setImgDeviceFlag(R.mipmap.icon_ble_off_device);
                        autoConnectDevice(list);
                    } else if (!CollectionUtils.isEmpty(mDeviceInfoList) && !CollectionUtils.isEmpty(list)) {
                        setImgDeviceFlag(R.mipmap.icon_ble_off_device);
                        mergeDeviceList(mDeviceInfoList, list);
                        autoConnectDevice(mDeviceInfoList);
                    }
                }
            });
        } else {
            setImgDeviceFlag(R.mipmap.icon_ble_off_device);
            showWifiConnecting(false);
        }
    }

    // merges the server device list into the cached one, newer connection data wins
    private void mergeDeviceList(List<DeviceListInfo> curList, List<DeviceListInfo> serList) {
        // Matching is by deviceId; a server device with no match in the current list is appended
        // to it.
        for (DeviceListInfo serDevice : serList) {
            boolean isHas = false;
            for (DeviceListInfo curDevice : curList) {
                if (curDevice.deviceId.equals(serDevice.deviceId)) {
                    isHas = true;

                    // Server fields are copied only when the server has a strictly later
                    // lastConnectTime; an empty server name keeps the local name.
                    if (curDevice.lastConnectTime < serDevice.lastConnectTime) {
                        if (!StringUtils.isEmpty(serDevice.deviceName)) {
                            curDevice.deviceName = serDevice.deviceName;
                        }
                        curDevice.lastConnectTime = serDevice.lastConnectTime;
                        curDevice.deviceIp = serDevice.deviceIp;
                        curDevice.deviceWifi = serDevice.deviceWifi;
                    }
                }
            }

            if (!isHas) {
                curList.add(serDevice);
            }
        }
    }

    /**
     * Requires a non-empty list, which every caller checks first. It connects to the most recently
     * used device when Wi-Fi is on and that device has an IP.
     */
    private void autoConnectDevice(List<DeviceListInfo> deviceList) {
        if (DataSender.isForceControl()) {
            return;
        }
        // A visible spinner means an attempt is already running, so a second one is not started.
        if (binding.lottieConnecting.getVisibility() == View.VISIBLE) {
            return;
        }
        showWifiConnecting(true);

        // Sorts the passed list in place by lastConnectTime descending; times 100 and 300 put the
        // 300 device first.
        Collections.sort(deviceList, new Comparator<DeviceListInfo>() {
            @Override
            public int compare(DeviceListInfo o1, DeviceListInfo o2) {
                return Long.compare(o2.lastConnectTime, o1.lastConnectTime);
            }
        });

        DeviceListInfo deviceInfo = deviceList.get(0);
        // Only the first device is tried; with Wi-Fi off or no stored IP the spinner is hidden and
        // nothing else happens.
        if (WifiUtils.isOpenWifi()) {
            if (!StringUtils.isEmpty(deviceInfo.deviceIp)) {
                Logger.i("autoConnectDevice deviceIp=" + deviceInfo.deviceIp + ",name=" + deviceInfo.deviceName);
                // An MQTT client that is already connected is taken as connected to this device
                // without sending a request.
                if (MqttSocketClientManager.getInstance().getClient().hasConnect()) {
                    showWifiConnecting(false);
                    setDeviceConnected(deviceInfo);
                } else {
                    sendConnectCommand(deviceInfo);
                }
                return;
            }
        }

        showWifiConnecting(false);
    }

    /**
     * Records the device as connecting and sends a connect request carrying the device's id, IP,
     * session and serial with the current connect info as JSON.
     */
    private void sendConnectCommand(final DeviceListInfo deviceInfo) {
        Logger.i("sendConnectCommand start");
        // Stores the target IP in the default MMKV store under "virgo_ip" before sending.
        MMKV.defaultMMKV().encode("virgo_ip", deviceInfo.deviceIp);
        DeviceConnectHelper.getInstance().setConnecting(deviceInfo);

        DataSender.startSendConnect(deviceInfo.deviceId, deviceInfo.deviceIp, deviceInfo.sessionId, deviceInfo.deviceSN, "request_connect",
                JsonParserHolder.getParser().toJson(ConnectInfoProvider.getConnectInfo(false)), 3000L, null, new SocketCallback() {
                    @Override
                    public void onSucc(BaseRes res) {
                        Logger.i("sendConnectCommand onSucc");
                        // Only a successful response marks the device connected and checks for
                        // firmware updates; a failed response or an error sets NO_CONNECT and the
                        // offline icon. Every path hides the spinner.
                        if (res.isSucc()) {
                            setDeviceConnected(deviceInfo);
                            //处理固件升级推送
                            VirgoUpdateHelper.showUpdateVirgoNotify(res.content);
                            VirgoUpdateHelper.getVirgoUpdateInfo();
                        } else {
                            setConnectFlag(ConnectStatus.NO_CONNECT);
                            setImgDeviceFlag(R.mipmap.icon_ble_off_device);
                        }
                        showWifiConnecting(false);
                    }

                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        Logger.i("sendConnectCommand onError");
                        setConnectFlag(ConnectStatus.NO_CONNECT);
                        showWifiConnecting(false);
                        setImgDeviceFlag(R.mipmap.icon_ble_off_device);
                    }
                });
    }

    /**
     * Records the current Wi-Fi as the device's network and the device as the last connected one,
     * then binds it on the server.
     */
    private void setDeviceConnected(DeviceListInfo deviceInfo) {
        String ssid = WifiUtils.getNowWifiInfo().getSSID();
        // Removes every double quote from the SSID, so a quoted Home becomes Home before it is
        // stored and sent.
        ssid = ssid.replaceAll("\"", "");
        deviceInfo.deviceWifi = ssid;
        WifiUtils.saveLastConnectedWiFiSSID(ssid);
        BleDeviceUtils.saveLastConnectedDeviceName(deviceInfo.deviceName);
        // The connected status is set before the device is handed to DeviceConnectHelper, and the bind
        // request is sent last with the stripped SSID.
        setConnectFlag(ConnectStatus.CONNECTED);
        DeviceConnectHelper.getInstance().setConnectedDevice(deviceInfo);
        setImgDeviceFlag(R.mipmap.icon_ble_online_device);
        DataManager.getInstance().bindDeviceInfo(deviceInfo.deviceId, deviceInfo.deviceIp,
                deviceInfo.deviceWifi, new BaseApiObserver());
    }

    /**
     * The spinner and the device icon swap visibility, so exactly one of the two is shown.
     */
    private void showWifiConnecting(boolean isShow) {
        if (isShow) {
            binding.lottieConnecting.setVisibility(View.VISIBLE);
            binding.ivDeviceFlag.setVisibility(View.GONE);
        } else {
            binding.lottieConnecting.setVisibility(View.GONE);
            binding.ivDeviceFlag.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The isProgress flag controls both the loading dialog and error toasts; only the first load
     * from onCreateData passes true.
     */
    private void requestCourseData(boolean isProgress) {
        DataManager.getInstance().getCourseIndex(new ApiCallback<CourseIndexData>(viewModel) {
            @Override
            public void onSuccess(CourseIndexData data) {
                showHomeData(data);
            }

            @Override
            public boolean isShowDialog() {
                return isProgress;
            }

            @Override
            public boolean isShowToast() {
                return isProgress;
            }
        });
    }

    /**
     * Writes the status to the shared helper and refreshes the recommendation list, which depends
     * on connection state.
     */
    private void setConnectFlag(ConnectStatus connectStatus) {
        DeviceConnectHelper.getInstance().setConnectStatus(connectStatus);
        HomeUiHelper.updateReconmend(binding.layoutRecommend);
    }

    private void showHomeData(CourseIndexData data) {
        // A null index shows an error toast and leaves the existing sections unchanged.
        if (data != null) {
            Context context = getContext();
            HomeUiHelper.showBanner(context, binding.banner, data.hots);
            // The recommendation, newest and collection sections share one favorite toggle
            // handler.
            HomeUiHelper.addReconmend(context, binding.layoutRecommend, mQuickStart, data.recommends, mFavoriteNotify);
            HomeUiHelper.addFeaturedContent(context, binding.featuredHeader, binding.featuredContent, data.featuredContents, viewModel);
            HomeUiHelper.addCourseNews(context, binding.layoutCourseNews, data.latestCourses, mFavoriteNotify);
            HomeUiHelper.addCollections(context, binding.collectionsHeader, binding.collectionsContent, data.favorites, mFavoriteNotify);
            binding.collectionsContent.setLayoutTransition(null);
            HomeUiHelper.addLives(context, binding.livesHeader, binding.livesContent, data.liveCourses);
        } else {
            ToastTipsView.showToastError(R.string.load_course_null);
        }
    }


    /**
     * Request code for the fill-data screen; an OK result with it resumes quick start.
     */
    public final static int REQUEST_FILL_DATA = 3002;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_tab_home;
    }

    @Override
    public int initVariableId() {
        return 1;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (ObjectUtils.isNull(getActivity())) {
            return;
        }
        // Every result is passed to DeviceConnectHelper first, whatever its request code.
        DeviceConnectHelper.getInstance().onActivityResult(requestCode, resultCode, data);

        //填写数据页面返回
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_FILL_DATA) {
                if (mQuickStart != null) {
                    mQuickStart.quickStart();
                }
            }
        }

    }

    /**
     * Cancels the favorite if the course is already one, otherwise adds it; the helper's callback
     * then animates and reloads.
     */
    private CollectOperator mFavoriteNotify = new CollectOperator() {
        @Override
        public void operate(CourseInfo courseInfo, View view) {
            if (courseInfo.favorite) {
                mFavoriteHelper.cancelFavorite(courseInfo, view);
            } else {
                mFavoriteHelper.addFavorite(courseInfo, view);
            }
        }
    };

    @Override
    public void onObservableScrollViewListener(int l, int t, int oldl, int oldt) {
        // At the top the bar is fully transparent and the title, divider, spinner and device icon
        // are hidden.
        if (t <= 0) {
            binding.layoutTitleBar.setBackgroundColor(Color.argb((int) 0, 48, 63, 159));
            binding.titleDivider.setVisibility(View.GONE);
            binding.tvTitle.setVisibility(View.GONE);
            binding.titleConnecting.setVisibility(View.GONE);
            binding.ivTitleDeviceFlag.setVisibility(View.GONE);
        } else if (t < mHeight) {
            // Between 0 and mHeight only the alpha changes; with mHeight 690 a scroll of 345 gives
            // alpha 0.5 and background alpha 127. Visibility stays as the last branch left it.
            float scale = (float) t / mHeight;
            float alpha = scale;
            binding.tvTitle.setAlpha(alpha);
            binding.titleConnecting.setAlpha(alpha);
            binding.ivTitleDeviceFlag.setAlpha(alpha);
            binding.layoutTitleBar.setBackgroundColor(Color.argb((int) (255 * alpha), 255, 255, 255));
        } else {
            binding.titleDivider.setVisibility(View.VISIBLE);
            binding.tvTitle.setVisibility(View.VISIBLE);
            binding.layoutTitleBar.setBackgroundColor(Color.argb((int) 255, 255, 255, 255));
            // Past mHeight the title spinner and icon copy the body's visibility, so the title
            // shows the same connection state.
            binding.titleConnecting.setVisibility(binding.lottieConnecting.getVisibility());
            binding.ivTitleDeviceFlag.setVisibility(binding.ivDeviceFlag.getVisibility());

            // Resource ids are positive, so the check skips the -1 start value.
            if (mNowDeviceFlagRes > 0) {
                binding.ivTitleDeviceFlag.setImageResource(mNowDeviceFlagRes);
            }
        }
    }
}
