package com.sysato.taurus.ui.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.Uri;
import android.widget.TextView;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.google.gson.JsonObject;
import com.sysato.socket.bean.BaseRes;
import com.sysato.taurus.R;
import com.sysato.taurus.StartProgram;
import com.sysato.taurus.entity.VirgoUpdateInfo;
import com.sysato.virgo.app.VirgoApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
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
import unnamed.VirgoUpdateHelper;

/**
 * The mirror update page asks the connected mirror for its update and shows the offered version and notes; installing
 * it tells the mirror, which installs and restarts, and the page closes with the mirror disconnected.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.weibo.ssosdk")
public class VirgoDeviceUpdateActivityTest {

    @Test
    public void showsTheMirrorsUpdateAndInstallsIt() throws Exception {
        JsonObject user = StartProgram.signIn();
        // No startup provider runs here; WorkManager is set up as its initializer would.
        WorkManager.initialize(RuntimeEnvironment.getApplication(), new Configuration.Builder().build());
        // The user agrees to the privacy terms, as the login screen's agree button does.
        VirgoApplication.instance.needInit();
        PrivacyAgreementManager.getInstance().setAgree();
        JsonObject bound = DeviceRoutes.bindMirror(StandInServer.start(), user);
        MirrorStandIn mirror = MirrorStandIn.start();
        try {
            // The app connects to its bound mirror as the device list does.
            DataSender.startSendConnect(bound.get("deviceId").getAsString(), bound.get("deviceIp").getAsString(), null,
                    bound.get("deviceSN").getAsString(), "request_connect",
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

            Activity page = StartProgram.launch("sysato://android?data=" + Uri.encode("sysato://page/virgo_upgrade_page"));
            assertTrue(page instanceof VirgoDeviceUpdateActivity);
            java.lang.reflect.Field field = VirgoDeviceUpdateActivity.class.getDeclaredField("binding");
            field.setAccessible(true);
            unnamed.ActionButtonsBinding binding = (unnamed.ActionButtonsBinding) field.get(page);
            await(() -> "Smoother video and new light effects.".contentEquals(binding.infoText2.getText()));
            List<String> texts = StartProgram.visibleTexts(page.getWindow().getDecorView());
            assertTrue(texts.contains(page.getString(R.string.upgrade_version_tip, "2.4.0")));
            assertTrue(texts.contains("Smoother video and new light effects."));

            binding.primaryButton.performClick();
            await(page::isFinishing);
            assertTrue(page.isFinishing());
            assertEquals("2.4.0(50)", mirror.versionName);
            assertFalse(DeviceConnectHelper.getInstance().isConnected());

            // A mirror on 1.100.0 (after 1.35.0) that updates itself counts as auto-updating, so no update prompt.
            BaseRes setting = new BaseRes(BaseRes.STATUS_OK);
            setting.content = "{\"upgrade\":{\"silent\":true},\"versionName\":\"1.100.0(60)\"}";
            VirgoUpdateHelper.getVirgoUpdateSetting(setting);
            assertTrue(VirgoUpdateHelper.checkIfVirgoAutoUpdateEnabled());
            // Auto update off again, as before, for the tests that follow.
            setting.content = "{\"upgrade\":{\"silent\":false}}";
            VirgoUpdateHelper.getVirgoUpdateSetting(setting);

            // A downloaded forced update shows its one way on, the update-now button.
            VirgoUpdateInfo forced = new VirgoUpdateInfo();
            forced.versionName = "2.4.0(50)";
            forced.forceUpdate = true;
            ForceUpdateDialog dialog = new ForceUpdateDialog(Robolectric.buildActivity(Activity.class).setup().get(), forced);
            dialog.show();
            ShadowLooper.idleMainLooper();
            assertTrue(StartProgram.visibleTexts(dialog.getWindow().getDecorView()).contains(page.getString(R.string.update_now)));
        } finally {
            mirror.stop();
        }
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
    }
}
