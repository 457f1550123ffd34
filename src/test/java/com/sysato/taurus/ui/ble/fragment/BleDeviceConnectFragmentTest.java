package com.sysato.taurus.ui.ble.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.google.gson.JsonObject;
import com.sysato.taurus.R;
import com.sysato.taurus.StartProgram;
import com.sysato.taurus.ui.ble.BleSetupContentActivity;
import com.sysato.virgo.app.VirgoApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import mirror.MirrorAnnouncer;
import server.StandInServer;
import unnamed.DeviceConnectHelper;
import unnamed.MqttSocketClientManager;
import unnamed.PrivacyAgreementManager;

/**
 * A mirror that is announced but does not answer on its socket: connecting to it is retried as the app's retry budget
 * allows and ends in the connect page's failure state, whose retry button goes back to the scan. SDK 29 as in
 * BleScanFragmentTest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 29, instrumentedPackages = "com.weibo.ssosdk", shadows = BleScanFragmentTest.LocalNetworkNsd.class)
public class BleDeviceConnectFragmentTest {

    @Test
    public void aMirrorThatDoesNotAnswerEndsInTheFailureState() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartProgram.signIn();
        WorkManager.initialize(app, new Configuration.Builder().build());
        VirgoApplication.instance.needInit();
        PrivacyAgreementManager.getInstance().setAgree();
        JsonObject mirrorData = StandInServer.start().data.getAsJsonObject("device").getAsJsonObject("mirror");
        BleScanFragmentTest.phoneReady(app);
        // The mirror announces itself, but nothing listens on its socket.
        MirrorAnnouncer.announce(app, "Training Mirror", mirrorData.get("deviceId").getAsString());

        Activity list = StartProgram.launch("sysato://android?data=" + Uri.encode("sysato://page/my_device_manage"));
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        list.findViewById(R.id.name_text).performClick();
        Intent next = StartProgram.awaitNextStartedActivity(app);
        FragmentActivity setup = Robolectric.buildActivity(BleSetupContentActivity.class, next).setup().get();
        await(() -> current(setup) instanceof BleScanFragment
                && StartProgram.visibleTexts(current(setup).requireView()).contains("Training Mirror"));
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        current(setup).requireView().findViewById(R.id.btn_operator).performClick();

        // The connecting animation gives way to the failure animation and the retry button.
        await(() -> current(setup) instanceof BleDeviceConnectFragment
                && current(setup).requireView().findViewById(R.id.center_line).getVisibility() == View.GONE);
        View page = current(setup).requireView();
        assertEquals(View.GONE, page.findViewById(R.id.center_line).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.coin_image).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.diamond_image).getVisibility());
        // Without a session id from the announcement, two failed attempts use up the budget.
        assertEquals(2, MqttSocketClientManager.getInstance().getRetryTime(mirrorData.get("deviceId").getAsString()));
        assertFalse(DeviceConnectHelper.getInstance().isConnected());
        assertFalse(setup.isFinishing());

        // Retrying a mirror found on the network goes back to the scan.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        page.findViewById(R.id.diamond_image).performClick();
        await(() -> current(setup) instanceof BleScanFragment);
        assertTrue(current(setup) instanceof BleScanFragment);
    }

    private static Fragment current(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 30000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
    }
}
