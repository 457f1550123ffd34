package com.sysato.remoteconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sysato.taurus.StartProgram;
import com.sysato.virgo.app.VirgoApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import server.StandInServer;
import unnamed.FetchCallback;
import unnamed.PrivacyAgreementManager;
import unnamed.RemoteConfigProxy;

/** Job 39: the app's switches come from the server's remote config, a refresh broadcast fetches again, a failed fetch keeps them. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigFetchTest {

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    @Test
    public void configComesFromTheServerAndRefreshes() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        StandInServer server = StandInServer.start();
        JsonArray configs = server.data.getAsJsonObject("web").getAsJsonObject("remoteConfig").getAsJsonArray("com.sysato.taurus");
        configs.get(0).getAsJsonObject().addProperty("value", "false");
        StartProgram.signIn();
        WorkManager.initialize(context, new Configuration.Builder().build());
        // The user agrees to the privacy terms: the consent init starts remote config and its first fetch.
        VirgoApplication.instance.needInit();
        PrivacyAgreementManager.getInstance().setAgree();
        // The cache writes the fetched keys one by one: wait until all the server's keys are there.
        await(() -> RemoteConfigService.INSTANCE.getAll().keySet().containsAll(
                java.util.List.of("ab_virgo_channel_mqtt", "comm__socket_connect_enable_ping", "comm__socket_connect_ping_count")));
        assertFalse(RemoteConfigProxy.INSTANCE.getBoolean("ab_virgo_channel_mqtt", true));
        assertEquals(3, RemoteConfigProxy.INSTANCE.getInt("comm__socket_connect_ping_count", 0));

        // The server changes a switch; the refresh broadcast fetches it.
        configs.get(0).getAsJsonObject().addProperty("value", "true");
        Intent refresh = new Intent("com.sysato.remoteconfig.action.REFRESH_REMOTE_CONFIG").putExtra("appKey", "com.sysato.taurus");
        context.sendBroadcast(refresh);
        await(() -> RemoteConfigProxy.INSTANCE.getBoolean("ab_virgo_channel_mqtt", false));
        assertTrue(RemoteConfigProxy.INSTANCE.getBoolean("ab_virgo_channel_mqtt", false));

        // The server has no config any more: the fetch fails and the cached values stay.
        JsonObject byApp = server.data.getAsJsonObject("web").getAsJsonObject("remoteConfig");
        byApp.remove("com.sysato.taurus");
        boolean[] failed = new boolean[1];
        RemoteConfigService.INSTANCE.fetchAndActivate(new FetchCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailed(String errorMsg) {
                failed[0] = true;
            }
        }, false);
        await(() -> failed[0]);
        assertTrue(failed[0]);
        assertTrue(RemoteConfigProxy.INSTANCE.getBoolean("ab_virgo_channel_mqtt", false));
    }
}
