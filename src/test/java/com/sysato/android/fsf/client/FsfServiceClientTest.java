package com.sysato.android.fsf.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.sysato.android.fsf.FsfService;
import com.sysato.android.fsf.data.Account;
import com.sysato.virgo.app.VirgoApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import unnamed.BuildUtils;
import unnamed.ConfigBusinessEvent;
import unnamed.EventBus;
import unnamed.FsfResult;
import unnamed.PrivacyAgreementManager;

/**
 * On the device build (FOR_PHONE false), the application's init after the privacy consent binds the device's FSF
 * service (its stand-in here) through its FSF client; properties, the account and message channels then go through
 * the service and its answers come back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.weibo.ssosdk")
public class FsfServiceClientTest {
    @Test
    public void theDeviceBuildsInitBindsTheServiceAndCallsReachIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The device build's manifest says FOR_PHONE false.
        app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA)
                .metaData.putBoolean("FOR_PHONE", false);
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putBoolean("FOR_PHONE", false);
        assertFalse(BuildUtils.INSTANCE.getForPhone());
        IBinder binder = Robolectric.buildService(FsfService.class).create().get().onBind(null);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName("com.sysato.android.fsf", "com.sysato.android.fsf.FsfService"), binder);

        // The user agrees to the privacy terms, as the login screen's agree button does.
        WorkManager.initialize(app, new Configuration.Builder().build());
        PrivacyAgreementManager.getInstance().setAgree();
        VirgoApplication.instance.needInit();
        shadowOf(Looper.getMainLooper()).idle();

        FsfServiceClient client = FsfServiceClient.instance;
        assertEquals(Integer.valueOf(FsfService.VERSION), client.getVersion().getData());
        client.setProperty("volume", "7");
        assertEquals("7", client.getProperty("volume", null).getData());
        client.setAccount(new Account("10001", "session-1", "token-1", "User0001"));
        assertEquals("10001", client.getAccount().getData().getAccountId());
        // The registration holds while its subscription does (disposing it cancels the registration).
        List<FsfResult<Unit>> registered = new CopyOnWriteArrayList<>();
        client.registerMessageChannel("room-7-player").subscribe(registered::add);
        for (long end = System.currentTimeMillis() + 5000; registered.isEmpty() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
        }
        assertEquals(0, registered.get(0).getCode());
        assertEquals(Boolean.TRUE, client.isMessageChannelRegistered("room-7-player").blockingFirst().getData());

        // A message on the channel reaches FsfTcpServer (started by the init's OnlineService) and its interceptor chain.
        List<String> configs = new CopyOnWriteArrayList<>();
        EventBus.getDefault().toObservable(ConfigBusinessEvent.class).subscribe(event -> configs.add(event.getPayload()));
        assertTrue(FsfService.deliverChannelMessage("room-7-player",
                "{\"msgType\":\"MSG\",\"msgId\":\"c1\",\"tag\":\"CONFIG_BUSINESS\",\"payload\":\"{\\\"volume\\\":7}\"}"));
        for (long end = System.currentTimeMillis() + 5000; configs.isEmpty() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(Collections.singletonList("{\"volume\":7}"), configs);

        // Unbinding again finds no registered connection, which the platform answers with IllegalArgumentException;
        // the client must not pass it on to the caller.
        client.unbindFsfService();
        shadowOf(app).setUnbindServiceShouldThrowIllegalArgument(true);
        client.unbindFsfService();
    }
}
