/*
 * Sets up the app process at startup. It times the cold start, registers named host entries and
 * builds the shared API service. In the main process, and only after the user has accepted the
 * privacy agreement, needInit brings up logging, remote config, online services, the player, image
 * loading, the debug command receiver and activity lifecycle logging. needInit runs these steps in
 * a fixed order: logging starts first, so later steps can log. Static fields expose the context,
 * the main-process instance and the API service to the rest of the app.
 */
package com.sysato.virgo.app;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.sysato.android.fsf.client.FsfServiceClient;
import com.sysato.digital.mqtt.RtmEngine;
import com.sysato.digital.player.MediaManager;
import com.sysato.digital.player.offline.ScheduledPreCacheManager;
import com.sysato.networklib.config.HostConfig;
import com.sysato.remoteconfig.RemoteConfigService;
import com.sysato.taurus_base.base.BaseApplication;
import com.sysato.virgo.connection.Request;
import com.sysato.virgo.settings.AudioManager;
import com.sysato.virgo.training.train.TrainingRecordCache;
import com.sysato.virgo.utils.AppOnlineResourceManager;
import com.sysato.virgo.utils.NetworkExceptionHandler;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

import unnamed.DnsConfig;
import unnamed.ClientSession;
import unnamed.AppDirectories;
import unnamed.WifiConnectionManager;
import unnamed.RemoteConfigProxy;
import unnamed.OnlineService;
import unnamed.LogFilePrinter;
import unnamed.CallbackProvider;
import unnamed.DownloadUrlParser;
import unnamed.SocketConnection;
import unnamed.DeviceSystemInfo;
import unnamed.ActionRegistry;
import unnamed.MediaCacheEvictor;
import unnamed.ConnectionInfoProvider;
import unnamed.PlayerModule;
import unnamed.LegacyLogPrinter;
import unnamed.ConnectionManager;
import unnamed.DefaultFingerDelegate;
import unnamed.LogcatPrinter;
import unnamed.RequestHandler;
import unnamed.PrivacyAgreementManager;
import unnamed.DeviceIdHelper;
import unnamed.AliyunLogcatPrinter;
import unnamed.AppLog;
import unnamed.ProcessUtils;
import unnamed.LogUtil;
import unnamed.TimeRecorder;
import unnamed.ClientSocket;
import unnamed.NetworkManagerDnsConfig;
import unnamed.NetworkManager;
import unnamed.DelegatingLogger;
import unnamed.ConfigRequest;
import unnamed.AsyncSocketClient;
import unnamed.AppContext;
import unnamed.AppReportLogger;
import unnamed.VirgoApi;
import unnamed.UiKit;
import unnamed.AsyncTaskUtils;
import unnamed.FileHelper;
import unnamed.FsfLogger;
import unnamed.AppMode;
import unnamed.NumberParser;
import unnamed.BuildUtils;
import unnamed.AppConstants;
import unnamed.UserInfoRepository;
import unnamed.SystemPropertyUtils;
import unnamed.VirgoDebugHelper;

public class VirgoApplication extends BaseApplication {
    /**
     * Assigned only in the main process during onCreate, so it stays null in every other process
     * of the app.
     */
    public static VirgoApplication instance;
    /**
     * Built at the end of initHostEntries; getVirgoApiService returns null until onCreate has run
     * that in the main process.
     */
    private static VirgoApi virgoApiService;
    /**
     * Goes up in onActivityStarted and down in onActivityStopped, so it holds the number of
     * activities currently in the started state.
     */
    private final AtomicInteger startedActivityCount = new AtomicInteger(0);

    /**
     * Socket client handed to the ClientSession that mockActiveConnection registers as the active
     * connection.
     */
    protected ClientSocket connectionProtocol = new AsyncSocketClient(new SocketConnection());

    /**
     * Set in onCreate in every process, before the main-process check; getContext returns null
     * before that.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context appContext;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Secondary processes skip timing, so the cold-start record only begins in the main
        // process.
        if (!ProcessUtils.isMainProcess(base)) return;
        TimeRecorder.INSTANCE.beginTimeRecord("cold_start_time");
    }

    public static Context getContext() {
        return appContext;
    }

    /**
     * Each call registers a key with three base URLs; which slot is used at runtime is decided
     * inside NetworkManager and HostConfig. Host strings differ in scheme and trailing slash, so
     * keep each one as it stands when editing.
     */
    protected void initHostEntries() {
        NetworkManager.addHostEntry("VIRGO_IOT-VIRGO", new HostConfig.HostEntry(
                "https://up-iot-device.vendor.example/",
                "http://stable.up-iot-device.nt.qa.vendor.example/",
                "http://stable.up-iot-device.nt.dev.vendor.example/"
        ));

        NetworkManager.addHostEntry("VIRGO_IOT", new HostConfig.HostEntry(
                "https://up-iot.vendor.example/",
                "http://stable.up-iot.nt.qa.vendor.example/",
                "http://stable.up-iot.nt.dev.vendor.example/"
        ));

        NetworkManager.addHostEntry("VIRGO_CONTENT_ALIAS", new HostConfig.HostEntry(
                "https://content.vendor.example/",
                "http://content.qa.vendor.example/",
                "http://content.dev.vendor.example/"
        ));

        NetworkManager.addHostEntry("VIRGO_SHAKA", new HostConfig.HostEntry(
                "https://shaka.vendor.example/",
                "http://stable-up-shaka-nt.qa.vendor.example/",
                "http://stable.up-shaka.nt.dev.vendor.example/"
        ));

        NetworkManager.addHostEntry("VIRGO_BFS2", new HostConfig.HostEntry(
                "https://up2-app.vendor.example/",
                "http://stable-up2-app-nt.qa.vendor.example",
                "http://stable.bfs-app.nt.dev.vendor.example"
        ));

        NetworkManager.addHostEntry("VIRGO_BFS", new HostConfig.HostEntry(
                "https://bfs-app.vendor.example/",
                "http://bfs-app.qa.vendor.example/",
                "http://stable-bfs-app-nt.dev.vendor.example/"
        ));

        NetworkManager.addHostEntry("VIRGO_CAPELLA", new HostConfig.HostEntry(
                "https://rbd-capella-api.vendor.example/",
                "http://capella-gateway-api.qa.vendor.example/",
                "http://stable-rbd-capella-gateway-api-nt.dev.vendor.example/"
        ));

        NetworkManager.addHostEntry("VIRGO_OP", new HostConfig.HostEntry(
                "https://op-h5.vendor.example/",
                "http://stable-op-h5-nt.qa.vendor.example/",
                "http://stable-op-h5-nt.dev.vendor.example/"
        ));

        // The VOD and CP_VOD hosts are repeated as literals in getDnsDelegate, so changing a host
        // here needs the same change there.
        NetworkManager.addHostEntry("VIRGO_VOD", new HostConfig.HostEntry(
                "https://vod1.vendor.example/",
                "https://dev-vod.vendor.example/",
                "https://dev-vod.vendor.example/"
        ));

        NetworkManager.addHostEntry("VIRGO_CP_VOD", new HostConfig.HostEntry(
                "https://cp-vod.vendor.example/",
                "https://cp-vod.qa.vendor.example/",
                "https://cp-vod.dev.vendor.example/"
        ));

        NetworkManager.addHostEntry("VIRGO_LIVE_ALI", new HostConfig.HostEntry(
                "http://liveplay.vendor.example",
                "http://qa-liveplay.vendor.example",
                "http://qa-liveplay.vendor.example"
        ));

        NetworkManager.addHostEntry("VIRGO_LIVE_TENCENT", new HostConfig.HostEntry(
                "http://liveplay-tencent.vendor.example",
                "http://qa-liveplay-tencent.vendor.example",
                "http://qa-liveplay-tencent.vendor.example"
        ));

        NetworkManager.addHostEntry("VIRGO_RECORDING", new HostConfig.HostEntry(
                "https://recording-bff.vendor.example/",
                "http://stable-cp-recording-bff-nt.qa.vendor.example/",
                "http://stable-cp-recording-bff-nt.dev.vendor.example/"
        ));

        NetworkManager.addHostEntry(
                "VIRGO_KG",
                new HostConfig.HostEntry(
                        "https://api.kg.qq.com/",
                        "https://api.kg.qq.com/test/",
                        "https://api.kg.qq.com/test/"
                )
        );
        NetworkManager.addHostEntry("VIRGO_UC2", new HostConfig.HostEntry(
                "https://up2-app.vendor.example",
                "https://stable-up2-app-nt.qa.vendor.example",
                "https://stable-up2-app-nt.dev.vendor.example"
        ));

        NetworkManager.addHostEntry(
                "VIRGO_BFS",
                new HostConfig.HostEntry(
                        "https://up2-app.vendor.example",
                        "http://stable-up2-app-nt.qa.vendor.example",
                        "https://stable-up2-app-nt.dev.vendor.example"));

        NetworkManager.addHostEntry("VIRGO_EC", new HostConfig.HostEntry(
                "https://ec-app.vendor.example",
                "http://stable.ec-app.nt.qa.vendor.example",
                "http://stable.ec-app.nt.dev.vendor.example"
        ));

        NetworkManager.addHostEntry("VIRGO_ALDEBARAN", new HostConfig.HostEntry(
                "https://aldebaran.vendor.example",
                "http://stable.up-aldebaran.nt.qa.vendor.example",
                "http://stable.up-aldebaran.nt.dev.vendor.example"
        ));

        NetworkManager.addHostEntry(
                "VIRGO_BFF",
                new HostConfig.HostEntry(
                        "https://op-h5.vendor.example/",
                        "http://stable.op-h5.nt.qa.vendor.example/",
                        "http://stable.op-h5.nt.dev.vendor.example/"
                )
        );

        NetworkManager.addHostEntry(
                "VIRGO_CLASS_ROOM",
                new HostConfig.HostEntry(
                        "https://recording-bff.vendor.example",
                        "http://stable-cp-recording-bff-nt.qa.vendor.example",
                        "http://stable-cp-recording-bff-nt.dev.vendor.example"
                )
        );

        NetworkManager.addHostEntry(
                "VIRGO_OSS",
                new HostConfig.HostEntry(
                        "https://up2-app.vendor.example/",
                        "https://stable-up2-app-nt.qa.vendor.example/",
                        "https://stable-up2-app-nt.dev.vendor.example/"
                )
        );

        // Created only after every host entry above has been added.
        virgoApiService = NetworkManager.createApiService(VirgoApi.class);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        AppContext.init(this);
        AppContext.init(this);

        // 识别出主进程
        if (ProcessUtils.isMainProcess(this)) {
            instance = this;
        }

        // Non-main processes return here, so none of the setup below runs there, and instance
        // stays null.
        if (!ProcessUtils.isMainProcess(this)) {
            // 非主进程中不再进行初始化
            return;
        }
        // Host entries and the API service are set up even without privacy consent, so
        // getVirgoApiService is usable before needInit runs.
        initHostEntries();
        boolean userAgree = PrivacyAgreementManager.getInstance().isUserAgree();
        // Without consent needInit is skipped here. It is public and has to be run from elsewhere
        // once the user agrees.
        if (!userAgree) {
            return;
        }
        needInit();
    }

    public static VirgoApi getVirgoApiService() {
        return virgoApiService;
    }

    public void mockActiveConnection() {
        AppLog.e("dev", "mockActiveConnection start");
        final ClientSession cs = new ClientSession(UserInfoRepository.getInstance().getUserInfo(), connectionProtocol);
        cs.setLocalIp("0.0.0.0");
        ConnectionManager.getInstance().setActiveConnection(cs);
    }

    /**
     * Order matters: initLog comes first so AppLog calls below have a configured logger. Remote
     * config is set up before the online-only services. mockActiveConnection comes after player,
     * downloader and network setup.
     */
    public void needInit() {
        Log.e("dev", "needInit start");
        initLog();
        // Read once, so a later change of app mode does not start or stop the online-only services
        // chosen below.
        final boolean online = AppMode.INSTANCE.isOnline();
        DeviceIdHelper.setFingerDelegate(new DefaultFingerDelegate());
        // The same start line goes to the local AppLog and to AppReportLogger.
        final String startLog = generateStartLog();
        AppLog.i("VirgoApplication", startLog);
        initAsyncTask();
        AppReportLogger.log("VirgoApplication", startLog);
        initRemoteConfig();
        // WiFi management, OnlineService and the Fsf client start only in online mode.
        if (online) {
            WifiConnectionManager.getInstance().init();
            OnlineService.start(this);
            initFsfServiceClient();
        }
        registerCommandsDebugger();
        AudioManager.init();
        initPlayer();
        UiKit.init(this);
        asyncInit();
        initGlide();
        monitorActivityLifecycle();
        NetworkExceptionHandler.INSTANCE.start();
        TrainingRecordCache.INSTANCE.start();
        initDownloader();
        mockActiveConnection();
        RtmEngine.INSTANCE.init(this);
    }

    @SuppressLint("CheckResult")
    private void initFsfServiceClient() {
        if (BuildUtils.INSTANCE.getForPhone()) {
            return;
        }
        FsfServiceClient.instance.init(this, new CallbackProvider() {
            @Override
            public int getAppState() {
                // Returns 2 when VirgoStateManager reports "idling" and 4 for any other state,
                // including null.
                final String state = VirgoStateManager.getState();
                if ("idling".equals(state)) {
                    return 2;
                } else {
                    return 4;
                }
            }

            @Override
            public void onPreKillApp() {
                VirgoApplication.onPreKillApp();
            }
        }, 0L, null, new FsfLogger() {
            @Override
            public void log(String tag, String msg, Throwable error) {
                // The three-argument form is handed to the interface's default implementation.
                FsfLogger.DefaultImpls.log(this, tag, msg, error);
            }

            @Override
            public void log(String tag, int priority, String msg, Throwable error) {
                // Anything carrying an error is logged at error level whatever its priority.
                // Messages without an error are logged at info only when priority is 5 or higher;
                // lower ones are dropped.
                if (error != null) {
                    LogUtil.e(tag, msg, error);
                } else if (priority >= 5) {
                    LogUtil.i(tag, msg);
                }
            }
        }, (tag, throwable) -> {
            // Wraps the failure with the tag as message and the original throwable as cause, so
            // the posted report keeps both.
            final FsfCommException fsfCommException = new FsfCommException(tag, throwable);
            DelegatingLogger.postCaughtException(fsfCommException);
        }
        );
        // Binding happens after init, so the callbacks above are in place before the service
        // connects.
        FsfServiceClient.instance.bindFsfService();
    }

    @SuppressLint("VisibleForTests")
    private void initGlide() {
        GlideBuilder builder = new GlideBuilder();
        builder.setDefaultTransitionOptions(Drawable.class, DrawableTransitionOptions.withCrossFade());
        Glide.init(getApplicationContext(), builder);
    }

    /**
     * XLog writes into the app log directory and mirrors to logcat only in test builds. Printer
     * order follows insertion: the test-only printer, then LogcatPrinter, then a file printer on
     * security devices.
     */
    private void initLog() {
        final boolean security = DeviceSystemInfo.isSecurity();
        // Debug output is switched on for every build type.
        final AppLog.LogConfigBuilder builder = new AppLog.LogConfigBuilder(appContext).debug(true);
        final BuildUtils buildUtils = BuildUtils.INSTANCE;
        final boolean forTest = buildUtils.getForTest();
        builder.configXLog(AppLog.XLogConfig.create(this,
                AppDirectories.getVirgoAppLogDir().getAbsolutePath(),
                forTest)
                .outputLogcat(forTest)
        );

        List<LegacyLogPrinter> printers = new ArrayList<>();
        if (buildUtils.getForTest()) {
            printers.add(new AliyunLogcatPrinter());
        }
        printers.add(new LogcatPrinter());

        if (security) {
            // The first numeric argument is 1024 * 1000 = 1,024,000. The remaining two are passed
            // as given.
            printers.add(new LogFilePrinter(AppDirectories.getVirgoAppLogDir().getAbsolutePath(),
                    1024 * 1000L, 100, 3));
        }
        builder.printers(printers);
        AppLog.init(builder);
    }

    /**
     * Reads the block and slow thresholds from system properties off the calling thread. Tasks
     * started before this finishes see the previous thresholds.
     */
    private void initAsyncTask() {
        AsyncTaskUtils.executeRunnableAsync(() -> {
            // Both the property default and the parser fallback are 30000 here (10000 for the slow
            // threshold). A missing or unparsable property therefore leaves that value.
            AsyncTaskUtils.blockThreshold = NumberParser.parseLong(SystemPropertyUtils.getSystemProperty(this, "com.sysato.virgo.threshold.block",
                    String.valueOf(30000L)), 30000L);
            AsyncTaskUtils.slowThreshold = NumberParser.parseLong(SystemPropertyUtils.getSystemProperty(this, "com.sysato.virgo.threshold.slow",
                    String.valueOf(10000L)), 10000L);
        });
    }

    /**
     * Called from the Fsf client's pre-kill callback. It only logs.
     */
    public static void onPreKillApp() {
        AppLog.d("VirgoApplication", "onPreKillApp");
    }

    /**
     * Commands are registered in every build. The broadcast receiver that replays them is added
     * only in test builds.
     */
    private void registerCommandsDebugger() {
        ActionRegistry.getInstance().registerCommands();
        if (!BuildUtils.INSTANCE.getForTest()) {
            return;
        }

        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    // Index 0 is used when no "index" extra is present. A non-numeric or
                    // non-string extra makes parseInt throw, and that is caught below.
                    int index = 0;
                    if (intent.hasExtra("index")) {
                        final Bundle extras = intent.getExtras();
                        index = Integer.parseInt(extras.getString("index"));
                    }

                    final File file = new File("/sdcard/virgo/commands.txt");
                    final List<String> lines = FileHelper.readLines(file);
                    final JSONObject jsonObject = new JSONObject(lines.get(Math.min(index, lines.size() - 1)));
                    // Each line must be JSON holding an action name under "ac" and a payload under
                    // "content".
                    final String action = jsonObject.getString("ac");
                    final RequestHandler actionHandler = ActionRegistry.getInstance().findAction(action);
                    final Request request = new Request();
                    request.content = jsonObject.getString("content");
                    request.number = 0L;
                    // An unknown action gives a null handler and the call throws. Like every
                    // failure here, it is printed and swallowed.
                    actionHandler.doAction(null, request);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        }, new IntentFilter("com.sysato.virgo.command"));
    }

    /**
     * Media is cached under "media" in external cache, capped at 5 * 1024^3 = 5,368,709,120 bytes,
     * with a file-count cap from MediaManager.getMaxFileCount(8000).
     */
    private void initPlayer() {
        MediaManager.init(new MediaManager.Config2()
                .setCacheDir(new File(getExternalCacheDir(), "media").getAbsolutePath())
                .setCacheEvictor(new MediaCacheEvictor(5L * 1024 * 1024 * 1024, MediaManager.getMaxFileCount(8000)))
                .setDnsDelegate(getDnsDelegate())
                .setConnectionInfoProvider(getConnectionInfoProvider())
        );
        // PlayerModule and the pre-cache manager are initialised only after MediaManager has its
        // config.
        PlayerModule.init(this);
        ScheduledPreCacheManager.INSTANCE.init(this);
    }

    /**
     * Both lookups forward to WifiConnectionManager: the 5G scan result through its instance and
     * the WiFi info through its static method.
     */
    private ConnectionInfoProvider getConnectionInfoProvider() {
        return new ConnectionInfoProvider() {
            @Override
            public ScanResult get5gSuffixScanResult(String s) {
                return WifiConnectionManager.getInstance().get5gSuffixScanResult(s);
            }

            @Override
            public WifiInfo getWifiInfo() {
                return WifiConnectionManager.getWifiInfo();
            }
        };
    }

    /**
     * Builds the player's DNS delegate for the two VOD hosts, using the production hosts when
     * isProd is true and the dev/QA hosts otherwise. It uses the static context, so it needs
     * onCreate to have run.
     */
    private DnsConfig getDnsDelegate() {
        DnsConfig delegate = null;
        try {
            delegate = MediaManager.getDnsDelegate(getContext().getApplicationContext(),
                    VirgoDebugHelper.isProd() ? Arrays.asList(new URL("https://vod1.vendor.example/").getHost(),
                            new URL("https://cp-vod.vendor.example/").getHost()) :
                            Arrays.asList(new URL("https://dev-vod.vendor.example/").getHost(),
                                    new URL("https://cp-vod.qa.vendor.example/").getHost()),
                    new NetworkManagerDnsConfig(),
                    d -> WifiConnectionManager.getInstance().addListener((info, state) -> d.onReachableChanged(WifiConnectionManager.getInstance().isReachable()), true));
        } catch (MalformedURLException e) {
            // On failure it falls back to a plain NetworkManagerDnsConfig without the host list or
            // reachability listener.
            AppLog.e("VirgoApplication", "getDnsDelegate: " + e);
            delegate = new NetworkManagerDnsConfig();
        }
        return delegate;
    }

    /**
     * Downloads use the app's URL parser and the same DNS as NetworkManager.
     */
    private void initDownloader() {
        com.sysato.downloader.DownloadConfig.getInstance().setUrlParser(new DownloadUrlParser());
        com.sysato.downloader.DownloadConfig.getInstance().set(NetworkManager.getDns());
    }

    /**
     * Debug logging follows online mode, and the auto-fetch interval is 1800. The proxy then
     * forwards every typed getter to RemoteConfigService with the caller's default.
     */
    private void initRemoteConfig() {
        RemoteConfigService.init(this,
                new ConfigRequest.Builder(AppConstants.REMOTE_CONFIG_APP_ID).setDebugLog(AppMode.INSTANCE.isOnline())
                        .setAutoFetchInterval(1800L).build());
        RemoteConfigProxy.setRemoteConfig(new RemoteConfigProxy.RemoteConfigProvider() {
            @Override
            public boolean getBoolean(String key, boolean defaultValue) {
                return RemoteConfigService.getBoolean(key, defaultValue);
            }

            @Override
            public double getDouble(String key, double defaultValue) {
                return RemoteConfigService.getDouble(key, defaultValue);
            }

            @Override
            public int getInt(String key, int defaultValue) {
                return RemoteConfigService.getInt(key, defaultValue);
            }

            @Override
            public long getLong(String key, long defaultValue) {
                return RemoteConfigService.getLong(key, defaultValue);
            }

            @Override
            public String getString(String key, String defaultValue) {
                return RemoteConfigService.getString(key, defaultValue);
            }
        });
    }

    /**
     * Every lifecycle callback is logged to both DelegatingLogger and LogUtil with the activity's
     * class name. Start and stop also adjust startedActivityCount.
     */
    private void monitorActivityLifecycle() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {

            private void logLifecycle(Activity activity, String state) {
                DelegatingLogger.log("VirgoApplication", state + ": " + activity.getClass().getName(), null);
                LogUtil.i("VirgoApplication", state + ": " + activity.getClass().getName());
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                logLifecycle(activity, "created");
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedActivityCount.incrementAndGet();
                logLifecycle(activity, "started");
            }

            @Override
            public void onActivityResumed(Activity activity) {
                logLifecycle(activity, "resumed");
            }

            @Override
            public void onActivityPaused(Activity activity) {
                logLifecycle(activity, "paused");
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivityCount.decrementAndGet();
                logLifecycle(activity, "stopped");
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                logLifecycle(activity, "saveInstanceState");
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                logLifecycle(activity, "destroyed");
            }
        });
    }

    /**
     * Starts the online resource manager on a background task, so needInit does not wait for it.
     */
    private void asyncInit() {
        AsyncTaskUtils.executeRunnableAsync(() -> {
            AppOnlineResourceManager.INSTANCE.start();
        });
    }

    /**
     * The serial is read only when READ_PHONE_STATE is granted, otherwise "null" is printed. The
     * time is elapsedRealtime in milliseconds, and the security status follows a literal "d".
     */
    private String generateStartLog() {
        final boolean hasPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED;
        final String sn = hasPermission ? DeviceSystemInfo.getSerial() : null;

        return String.format(Locale.ENGLISH,
                "application started, app: %s, rom: %s, wn: %s, sn: %s, d%s, time: %s",
                DeviceSystemInfo.getAppDisplayInfo(), DeviceSystemInfo.getRomDisplayInfo(),
                WifiConnectionManager.getInstance().getLastConnectedWiFiSSID(), sn, DeviceSystemInfo.getSecurityStatus(),
                SystemClock.elapsedRealtime());
    }

    /**
     * Carries the Fsf tag as message and the communication failure as cause, for
     * DelegatingLogger.postCaughtException.
     */
    private static final class FsfCommException extends Exception {
        public FsfCommException(String tag, Throwable throwable) {
            super(tag, throwable);
        }
    }
}
