/*
 * Application base that stores itself in a static field at startup so other code can fetch it
 * through getInstance, then sets up shared services. MMKV storage, the distribution channel and
 * networking are initialised only in the main process. ARouter is initialised in every process,
 * with logging and debug mode turned on for dev channel builds.
 */
package com.sysato.taurus_base.base;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;

import java.util.Objects;

import unnamed.AppContext;
import unnamed.ChannelConfig;
import unnamed.ChannelHelper;
import unnamed.ChannelUtil;
import unnamed.SysatoLog;
import unnamed.NetworkConfig;
import unnamed.ProcessUtils;

public class BaseApplication extends Application {

    private static Application app;

    public static Application getInstance() {
        // Throws NullPointerException with this message if called before onCreate has stored the
        // instance.
        Objects.requireNonNull(app, "please inherit BaseApplication or call setApplication.");
        return app;
    }


    private void initARouter() {
        if (ChannelConfig.forDev()) {
            ARouter.openLog();   // 打印日志
            ARouter.openDebug(); // 开启调试模式
        }
        ARouter.init(this);
    }

    private void initChannel() {
        try {
            String channel = ChannelUtil.getChannel(this, "OfficalDirectDownload");
            ChannelHelper.setChannel(channel);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any setup step, so code run by the steps below can already call
        // getInstance.
        app = this;
        AppContext.init(this);


        if (ProcessUtils.isMainProcess(this)) {
            SysatoLog.i("mmkv 初始化...");
            if (ChannelConfig.forDev()) {
                MMKV.initialize(this, MMKVLogLevel.LevelDebug);
            } else {
                MMKV.initialize(this, MMKVLogLevel.LevelError);
            }
            initChannel();

            NetworkConfig.initNetwork(BaseApplication.this);
        }
        initARouter();

    }


    @Override
    public void onTerminate() {
        super.onTerminate();
        ARouter.getInstance().destroy();
    }
}
