/*
 * Application entry point. onCreate first switches off JPush and JCore collection and wake
 * features, then calls super, marks the build as non-Google-Play and registers push handlers by
 * type key in every process. Only in the main process does it build the startup task queues, start
 * the MQTT business channel and initialize RtmEngine. Startup work is split between an ordered
 * TaskRunner and an IdleTaskQueue, and PrivacyAgreementManager decides whether privacy-sensitive
 * tasks run now or wait for user consent. MQTT callbacks pass business messages to the v3 TCP
 * server when one exists and publish messages and connection status on EventBus channels.
 */
package com.sysato.taurus.app;

import android.content.Context;

import cn.jiguang.api.JCoreInterface;
import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.data.JPushCollectControl;

import com.sysato.digital.mqtt.RtmEngine;
import com.sysato.taurus.push.command.AiCoachChatAction;
import com.sysato.taurus.task.FlutterTaskInit;
import com.sysato.taurus.ui.course.fragment.LiveInteractionFragment;
import com.sysato.taurus.ui.course.viewModel.LiveInteractionModel;
import com.sysato.taurus_common.mqtt.BizMessageChannel;
import com.sysato.taurus_common.mqtt.BizMessageChannelCallback;
import com.sysato.taurus_common.mqtt.entity.MessageEntity;

import unnamed.ApplicationInitTask;
import unnamed.AiSdkInitTask;
import unnamed.AnalyticsInitTask;
import unnamed.AutoSizeInitTask;
import unnamed.BuglyInitTask;
import unnamed.CalendarPushHandler;
import unnamed.ChannelConfig;
import unnamed.EventBus;
import unnamed.ExtraInitTask;
import unnamed.WebDoorInitTask;
import unnamed.SysatoLog;
import unnamed.ImageLoaderInitTask;
import unnamed.InitSourceTask;
import unnamed.LiveNotifyPushHandler;
import unnamed.LoginPageHookTask;
import unnamed.NativeRouterInitTask;
import unnamed.NetworkManager;
import unnamed.NotifyMessageHandler;
import unnamed.ApiServiceInitTask;
import unnamed.PrivacyAgreementManager;
import unnamed.ProcessUtils;
import unnamed.PushInitTask;
import unnamed.PushNotificationHandler;
import unnamed.PushRegistry;
import unnamed.RemoteConfigFetchTask;
import unnamed.RouterPushHandler;
import unnamed.IdleTaskQueue;
import unnamed.ShareInitTask;
import unnamed.StartupTracker;
import unnamed.StorageInitTask;
import unnamed.TaskRunner;
import unnamed.TaurusApiService;
import unnamed.TcpManager;
import unnamed.FsfTcpServer;
import unnamed.ThreadUtils;
import unnamed.X5InitTask;

public class TaurusApplication extends HiltApplicationBase {

    public static String channelName;
    /**
     * Not assigned in this class; getApiService returns whatever is stored here, which may be
     * null.
     */
    public static TaurusApiService apiService;

    //关闭极光的SDK部分业务逻辑
    private void disableJpush() {
        // Clears JCore collection authorization and switches off auto-wakeup, smart push,
        // app-terminate, dynamic loading and wake for this context.
        JCollectionAuth.setAuth(this, false);
        JCollectionAuth.enableAutoWakeup(this, false);
        JPushInterface.setSmartPushEnable(this, false);
        JCollectionAuth.enableAppTerminate(this, false);
        JCollectionAuth.enableDynamicLoad(this, false);
        JCoreInterface.setWakeEnable(this, false);

        // Each category disabled below is only recorded on the builder; none reaches the SDK until
        // setCollectControl is called at the end.
        JPushCollectControl.Builder controlBuilder = new JPushCollectControl.Builder();

        /**
         * 关闭IMEI采集
         */
        controlBuilder.imei(false);
        /**
         * 关闭MAC地址采集
         */
        controlBuilder.mac(false);

        /**
         * 关闭卡信息采集
         */
        controlBuilder.imsi(false);

        /**
         * 关闭基站信息采集
         */
        controlBuilder.bssid(false);

        /**
         * 关闭WIFI列表采集
         */
        controlBuilder.wifi(false);

        /**
         * 关闭基站列表采集
         */
        controlBuilder.cell(false);

        /**
         * 关闭WIFI SSID采集
         */
        controlBuilder.ssid(false);
        /**
         * 应用配置使其生效
         */
        JPushInterface.setCollectControl(this, controlBuilder.build());
    }

    public static TaurusApiService getApiService() {
        return apiService;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // The startup timestamp is recorded only when this callback runs on the UI thread.
        if (ThreadUtils.isUiThread()) {
            StartupTracker.INSTANCE.recordApplicationStart();
        }
    }

    @Override
    public void onCreate() {
        //禁用极光相关功能
        disableJpush();
        // The JPush switches are applied before super.onCreate, so they are already in place for
        // anything the base class starts.
        super.onCreate();
        // 标记为非 Google Play 渠道
        ChannelConfig.setGooglePlay(false);

        // Push registration runs in every process, before the main-process check, not only in the
        // main one.
        registerPush();

        // Task queues, MQTT and RtmEngine start only in the main process; other processes skip all
        // three.
        if (ProcessUtils.isMainProcess(this)) {
            initTask();
            initMqtt();
            RtmEngine.INSTANCE.init(this);
        }
    }

    private void initMqtt() {
        // 初始化 MQTT 业务消息通道
        BizMessageChannel.init(new BizMessageChannelCallback() {
            @Override
            public void onBizMessageArrived(String bizMark, String bizIdentifier, MessageEntity entity) {
                // TcpManager may hold no v3 server; in that case only the log and the EventBus
                // post below happen.
                FsfTcpServer tcpServerV3 = TcpManager.getInstance().getTcpServerV3();
                if (tcpServerV3 != null) {
                    tcpServerV3.handleBizMessage(bizMark, bizIdentifier, entity);
                }
                SysatoLog.d("mqtt消息", "mqtt消息" + entity.getPayload());
                // 接收消息转发
                EventBus.get("MQTT_MESSAGE", LiveInteractionModel.MqttMessageEvent.class)
                        .post(new LiveInteractionModel.MqttMessageEvent(bizMark, bizIdentifier, entity.getPayload()));
            }

            @Override
            public void onConnectSuccess() {
                SysatoLog.d("mqtt连接 连接成功");
                // The three connection callbacks share one channel and differ only in the status
                // string: CONNECT_SUCCESS, CONNECT_ERROR or CONNECTING, so subscribers must match
                // these literals.
                EventBus.get("MQTT_CONNECTION_STATUS_MESSAGE", LiveInteractionFragment.MqttConnectionStatusMessageEvent.class)
                        .post(new LiveInteractionFragment.MqttConnectionStatusMessageEvent("CONNECT_SUCCESS"));
            }

            @Override
            public void onConnectFailed(String bizMark) {
                SysatoLog.d("mqtt连接 连接失败");
                // The bizMark of the failed connection is neither logged nor posted; subscribers
                // only see CONNECT_ERROR.
                EventBus.get("MQTT_CONNECTION_STATUS_MESSAGE", LiveInteractionFragment.MqttConnectionStatusMessageEvent.class)
                        .post(new LiveInteractionFragment.MqttConnectionStatusMessageEvent("CONNECT_ERROR"));
            }

            @Override
            public void onConnecting() {
                SysatoLog.d("mqtt连接 连接中");
                EventBus.get("MQTT_CONNECTION_STATUS_MESSAGE", LiveInteractionFragment.MqttConnectionStatusMessageEvent.class)
                        .post(new LiveInteractionFragment.MqttConnectionStatusMessageEvent("CONNECTING"));
            }
        });
    }

    private void initTask() {
        // Eight tasks always go to the primary runner; the consent branch below may append four
        // more before it starts.
        TaskRunner.init(this);
        TaskRunner taskRunner = TaskRunner.createInstance();
        taskRunner
                .addTask(new ApiServiceInitTask())
                .addTask(new NativeRouterInitTask())
                .addTask(new ApplicationInitTask(this))
                .addTask(new StorageInitTask(this))
                .addTask(new ImageLoaderInitTask(this))
                .addTask(new AnalyticsInitTask(this))
                .addTask(new AutoSizeInitTask())
                .addTask(new InitSourceTask());

        // These eight tasks are created up front and routed by the consent check below: they are
        // either all deferred together or split between the two queues.
        ShareInitTask shareInitTask = new ShareInitTask(this);
        PushInitTask pushTask = new PushInitTask(this);
        BuglyInitTask bugyTask = new BuglyInitTask(this);
        FlutterTaskInit flutterInit = new FlutterTaskInit(this);
        LoginPageHookTask loginHookTask = new LoginPageHookTask();
        RemoteConfigFetchTask remoteConfig = new RemoteConfigFetchTask(this);
        X5InitTask x5InitTask = new X5InitTask(this);
        AiSdkInitTask aiSdkInitTask = new AiSdkInitTask(this);
        // The secondary queue always holds the extra and web-door tasks; with consent it gains
        // four more.
        IdleTaskQueue secondaryTaskRunner = new IdleTaskQueue();
        secondaryTaskRunner
                .addTask(new ExtraInitTask())
                .addTask(new WebDoorInitTask(this));

        // Without consent, JCore collection is switched off again, all eight tasks are handed to
        // PrivacyAgreementManager to run later, and NetworkManager is not marked as permitted.
        if (!PrivacyAgreementManager.getInstance().isUserAgree()) {
            JCollectionAuth.setAuth(this, false);

            PrivacyAgreementManager.getInstance().addLaterTask(flutterInit);
            PrivacyAgreementManager.getInstance().addLaterTask(shareInitTask);
            PrivacyAgreementManager.getInstance().addLaterTask(pushTask);
            PrivacyAgreementManager.getInstance().addLaterTask(bugyTask);
            PrivacyAgreementManager.getInstance().addLaterTask(loginHookTask);
            PrivacyAgreementManager.getInstance().addLaterTask(remoteConfig);
            PrivacyAgreementManager.getInstance().addLaterTask(x5InitTask);
            PrivacyAgreementManager.getInstance().addLaterTask(aiSdkInitTask);
        } else {
            // With consent, Flutter, remote config, push and Bugly join the primary runner; the
            // login hook, share, X5 and AI SDK tasks join the idle queue; and network permission
            // is flagged as accepted.
            taskRunner.addTask(flutterInit);
            taskRunner.addTask(remoteConfig);
            taskRunner.addTask(pushTask);
            secondaryTaskRunner.addTask(loginHookTask);
            taskRunner.addTask(bugyTask);
            secondaryTaskRunner.addTask(shareInitTask);
            secondaryTaskRunner.addTask(x5InitTask);
            secondaryTaskRunner.addTask(aiSdkInitTask);
            NetworkManager.setPermissionAccepted(true);
        }
        // Both queues are started only after the branch above has appended its tasks.
        taskRunner.start();
        secondaryTaskRunner.start();
    }


    private void registerPush() {
        // Six literal type keys are mapped to handlers; a push type not listed here gets no
        // handler from this method.
        PushRegistry.getInstance().register("mcs", new PushNotificationHandler());
        PushRegistry.getInstance().register("live_notify", new LiveNotifyPushHandler());
        PushRegistry.getInstance().register("jump", new NotifyMessageHandler());
        PushRegistry.getInstance().register("calendar", new CalendarPushHandler());
        PushRegistry.getInstance().register("router", new RouterPushHandler());
        PushRegistry.getInstance().register("aicoach_chat", new AiCoachChatAction());
    }
}
