package com.sysato.android.fsf.client;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import com.sysato.android.fsf.FsfService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.CallbackProvider;

/** The FSF client binds the device's FSF service (its stand-in here), and a call reaches it and its answer comes back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FsfServiceClientTest {
    @Test
    public void callsReachTheBoundServiceAndAnswersComeBack() {
        Application app = RuntimeEnvironment.getApplication();
        IBinder binder = Robolectric.buildService(FsfService.class).create().get().onBind(new Intent());
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName("com.sysato.android.fsf", "com.sysato.android.fsf.FsfService"), binder);

        FsfServiceClient.instance.init(app, new CallbackProvider() {
            @Override
            public int getAppState() {
                return 4;
            }

            @Override
            public void onPreKillApp() {
            }
        });
        FsfServiceClient.instance.bindFsfService();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Integer.valueOf(13), FsfServiceClient.instance.getVersion().getData());
        FsfServiceClient.instance.setProperty("volume", "7");
        assertEquals("7", FsfServiceClient.instance.getProperty("volume", null).getData());
    }
}
