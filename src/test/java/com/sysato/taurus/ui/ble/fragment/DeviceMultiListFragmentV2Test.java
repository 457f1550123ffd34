package com.sysato.taurus.ui.ble.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.google.gson.JsonObject;
import com.sysato.taurus.R;
import com.sysato.taurus.StartProgram;
import com.sysato.taurus.widget.dialog.ConfirmDialog;
import com.sysato.taurus_base.base.BaseActivity;
import com.sysato.virgo.app.VirgoApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import mirror.MirrorStandIn;
import server.DeviceRoutes;
import server.StandInServer;
import unnamed.DeviceConnectHelper;
import unnamed.DeviceStatusBinding;
import unnamed.MqttSocketClientManager;
import unnamed.PrivacyAgreementManager;

/**
 * The device list, back from a first mirror's setup, lists that mirror; from it the app connects to the bound mirror
 * over its socket and shows it in use; when the mirror goes away it shows it free again, and a new attempt is retried
 * as the app's retry budget allows, then fails. The row's details page labels the mirror's reminder switch.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.weibo.ssosdk")
public class DeviceMultiListFragmentV2Test {

    @Test
    public void connectsToTheMirrorAndShowsItGoneAndRetries() throws Exception {
        JsonObject user = StartProgram.signIn();
        // No startup provider runs here; WorkManager is set up as its initializer would.
        WorkManager.initialize(RuntimeEnvironment.getApplication(), new Configuration.Builder().build());
        // The user agrees to the privacy terms, as the login screen's agree button does.
        VirgoApplication.instance.needInit();
        PrivacyAgreementManager.getInstance().setAgree();
        MirrorStandIn mirror = MirrorStandIn.start();
        try {
            Activity shown = StartProgram.launch("sysato://android?data=" + Uri.encode("sysato://page/my_device_manage"));
            ShadowLooper.idleMainLooper();
            RecyclerView list = shown.findViewById(R.id.recyclerView);
            // A first mirror is set up from the empty list; back on it (resumed), the list shows it without Refresh.
            JsonObject bound = DeviceRoutes.bindMirror(StandInServer.start(), user);
            FragmentManager pages = ((FragmentActivity) shown).getSupportFragmentManager();
            pages.beginTransaction().setMaxLifecycle(pages.findFragmentById(R.id.container), Lifecycle.State.STARTED).commitNow();
            pages.beginTransaction().setMaxLifecycle(pages.findFragmentById(R.id.container), Lifecycle.State.RESUMED).commitNow();
            await(() -> list.getChildCount() > 0);
            assertEquals(List.of("Training Mirror", "空闲"), StartProgram.visibleTexts(list.getChildAt(0)).subList(0, 2));

            clickConnect(list);
            await(() -> DeviceConnectHelper.getInstance().isConnected());
            assertEquals(List.of("request_connect"), mirror.received);
            assertEquals("使用中", StartProgram.visibleTexts(list.getChildAt(0)).get(1));

            mirror.stop();
            await(() -> !DeviceConnectHelper.getInstance().isConnected());
            assertEquals("空闲", StartProgram.visibleTexts(list.getChildAt(0)).get(1));

            clickConnect(list);
            await(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
            Dialog failed = ShadowDialog.getLatestDialog();
            assertTrue(failed.isShowing());
            // Each failed attempt counts; a mirror with a serial number is tried until four have failed.
            assertEquals(4, MqttSocketClientManager.getInstance().getRetryTime(bound.get("deviceId").getAsString()));
            assertTrue(!DeviceConnectHelper.getInstance().isConnected());

            // The row opens the mirror's management page, whose device-info entry shows the reminder switch's label.
            shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
            ((ViewGroup) list.getChildAt(0)).getChildAt(0).performClick();
            Activity manage = next();
            java.lang.reflect.Field binding = BaseActivity.class.getDeclaredField("binding");
            binding.setAccessible(true);
            ((DeviceStatusBinding) binding.get(manage)).layoutDeviceInfo.performClick();
            Activity info = next();
            await(() -> StartProgram.visibleTexts(info.getWindow().getDecorView()).contains(info.getString(R.string.sport_notify_mirror)));
            assertTrue(StartProgram.visibleTexts(info.getWindow().getDecorView()).contains(info.getString(R.string.sport_notify_mirror)));
        } finally {
            mirror.stop();
        }
    }

    /** The row's connect button (its click handler drops clicks within a second of the clock's start). */
    private static void clickConnect(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        ((ViewGroup) list.getChildAt(0)).getChildAt(7).performClick();
    }

    private static Activity next() throws Exception {
        Intent next = StartProgram.awaitNextStartedActivity(RuntimeEnvironment.getApplication());
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 15000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
    }
}
