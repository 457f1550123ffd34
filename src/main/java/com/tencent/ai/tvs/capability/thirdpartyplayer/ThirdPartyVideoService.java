/*
 * Android bound service that hands out one ThirdPartyVideoBinder. onCreate builds the binder from
 * the application context, and onBind returns that same instance to every client. The other
 * lifecycle callbacks only log and defer to Service.
 */
package com.tencent.ai.tvs.capability.thirdpartyplayer;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.DebugLog;
import unnamed.ThirdPartyVideoBinder;

public class ThirdPartyVideoService extends Service {

    public ThirdPartyVideoBinder videoBinder;

    @Override
    public IBinder onBind(Intent intent) {
        DebugLog.i("DingDangVideoService", "onBind");
        return videoBinder;
    }

    @Override
    public void onCreate() {
        DebugLog.i("DingDangVideoService", "onCreate");
        super.onCreate();
        // The binder is created here because the system calls onCreate before onBind; onBind would
        // return null if this assignment were moved out.
        videoBinder = new ThirdPartyVideoBinder(getApplicationContext());
    }

    @Override
    public void onDestroy() {
        DebugLog.i("DingDangVideoService", "onDestroy");
        super.onDestroy();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        DebugLog.i("DingDangVideoService", "onUnbind");
        // Service's default returns false, so onRebind is not called when clients bind again.
        return super.onUnbind(intent);
    }

}
