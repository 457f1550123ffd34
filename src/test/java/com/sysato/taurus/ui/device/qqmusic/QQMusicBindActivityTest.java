package com.sysato.taurus.ui.device.qqmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.google.gson.JsonObject;
import com.sysato.socket.bean.BaseRes;
import com.sysato.taurus.R;
import com.sysato.taurus.StartProgram;
import com.sysato.taurus_common.datasource.entity.DeviceListInfo;
import com.sysato.virgo.app.VirgoApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import mirror.MirrorStandIn;
import server.DeviceRoutes;
import server.StandInServer;
import unnamed.ConnectInfoProvider;
import unnamed.DataSender;
import unnamed.DeviceConnectHelper;
import unnamed.JsonParserHolder;
import unnamed.PrivacyAgreementManager;
import unnamed.SocketResponseListener;

/**
 * Job 28: the QQ Music bind screen, opened for the connected mirror, finds it among the user's saved devices and starts
 * the QQ Music authorisation through the TVS agent (stand-in); QQ Music's answer comes back through the result screen.
 * A refusal shows the failure dialog; pressing the button again and being authorised marks the mirror's record done.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.weibo.ssosdk")
public class QQMusicBindActivityTest {

    @Test
    public void authorisesTheMirrorAndShowsARefusal() throws Exception {
        JsonObject user = StartProgram.signIn();
        WorkManager.initialize(RuntimeEnvironment.getApplication(), new Configuration.Builder().build());
        VirgoApplication.instance.needInit();
        PrivacyAgreementManager.getInstance().setAgree();
        JsonObject bound = DeviceRoutes.bindMirror(StandInServer.start(), user);
        String sn = bound.get("deviceSN").getAsString();
        MirrorStandIn mirror = MirrorStandIn.start();
        try {
            DataSender.startSendConnect(bound.get("deviceId").getAsString(), bound.get("deviceIp").getAsString(), null,
                    sn, "request_connect",
                    JsonParserHolder.getParser().toJson(ConnectInfoProvider.getConnectInfo(false)), "direct_connect",
                    new SocketResponseListener() {
                        @Override
                        public void onError(String msg, String code) {
                        }

                        @Override
                        public void onSucc(BaseRes res) {
                        }
                    });
            await(() -> DeviceConnectHelper.getInstance().isConnected());
            // The device list records the mirror it connected to, as it does when its connect succeeds.
            DeviceListInfo connected = new DeviceListInfo();
            connected.deviceId = bound.get("deviceId").getAsString();
            connected.deviceIp = bound.get("deviceIp").getAsString();
            connected.deviceName = bound.get("deviceName").getAsString();
            connected.deviceSN = sn;
            DeviceConnectHelper.getInstance().setConnectedDevice(connected);

            Intent open = new Intent(RuntimeEnvironment.getApplication(), QQMusicBindActivity.class)
                    .putExtra("dsn", "DSN-0001").putExtra("sn", sn).putExtra("name", "Training%20Mirror");
            ActivityController<QQMusicBindActivity> controller = Robolectric.buildActivity(QQMusicBindActivity.class, open).setup();
            QQMusicBindActivity page = controller.get();
            QQMusicAuthRes record = QQMusicAuthManager.getInstance().getMusicAuthRes();
            await(() -> "DSN-0001".equals(record.dsn));
            assertEquals(sn, record.deviceSn);
            assertTrue(StartProgram.visibleTexts(page.getWindow().getDecorView())
                    .contains(page.getString(R.string.sync_qq_music_device_tips2, "Training Mirror")));

            // QQ Music refuses: its redirect opens the result screen, and the bind screen shows the failure.
            answer("cmd=verify&ret=-1");
            String refused = page.getString(R.string.sync_qq_music_auth_exception);
            await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && StartProgram.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(refused));
            Dialog failure = ShadowDialog.getLatestDialog();
            assertNotNull(failure);
            assertTrue(StartProgram.visibleTexts(failure.getWindow().getDecorView()).contains(refused));
            assertFalse(record.isSucc());
            failure.dismiss();

            // A while later the user presses the button again (it lets one press through a second).
            ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);

            page.findViewById(R.id.auth_button).performClick();
            ShadowLooper.idleMainLooper();
            answer("cmd=verify&ret=0");
            await(record::isSucc);
            assertTrue(record.isSucc());
            assertEquals(QQMusicAuthRes.PROVIDER_QQ, record.serviceProvider);

            // Reopened for another device: the screen now works on that device, which is not the connected one.
            controller.newIntent(new Intent(RuntimeEnvironment.getApplication(), QQMusicBindActivity.class)
                    .putExtra("dsn", "DSN-0002").putExtra("sn", "OTHER-SN").putExtra("name", "Other"));
            String mismatch = page.getString(R.string.sync_qq_music_device_tips3);
            await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && StartProgram.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(mismatch));
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            assertTrue(StartProgram.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(mismatch));
        } finally {
            mirror.stop();
        }
    }

    private static void answer(String query) {
        Robolectric.buildActivity(QQMusicAuthResultActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("taurus://qqmusic/auth?" + query))).setup();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
    }
}
