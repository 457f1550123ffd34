package com.sysato.taurus.ui.ble.accessory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.SystemClock;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sysato.module.flutter.activity.FlutterContainerActivity;
import com.sysato.taurus.R;
import com.sysato.taurus.StartProgram;
import com.sysato.taurus.ui.main.home.MainActivity;
import com.sysato.taurus.ui.planindividuation.model.StepBodyModel;
import com.sysato.virgo.app.VirgoApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import server.DeviceRoutes;
import server.StandInServer;
import unnamed.BodyFatDeviceFinder;
import unnamed.PrivacyAgreementManager;
import unnamed.UserManager;

/**
 * The body-fat scale: the home fills the user's saved scales; sysato_scale then reads a locked weighing out of the
 * saved scale's advertisement (one from a scale that is not saved is ignored), uploads it to the server stand-in,
 * which keeps it, and opens the record; the assessment's body step then finds it.
 */
@RunWith(RobolectricTestRunner.class)
// The Weibo SDK loads its Android native library when MainModel registers the share SDKs; Robolectric instruments
// the package, which makes that System.loadLibrary call and its native methods no-ops on the JVM.
@Config(instrumentedPackages = "com.weibo.ssosdk")
public class UsingBodyFatScaleActTest {

    private static final String SAVED = "C0:FF:EE:00:00:01";

    @Test
    public void lockedWeighingFromTheSavedScaleIsUploadedAndOpened() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandInServer server = StandInServer.start();
        JsonObject user = StartProgram.signIn();
        user.addProperty("height", 175);
        user.addProperty("gender", "MALE");
        user.addProperty("birthday", System.currentTimeMillis() - 30L * 365 * 24 * 3600 * 1000);
        // No startup provider runs here; WorkManager is set up as its initializer would.
        WorkManager.initialize(app, new Configuration.Builder().build());
        // The user agrees to the privacy terms, as the login screen's agree button does, which starts the app's services.
        PrivacyAgreementManager.getInstance().setAgree();
        VirgoApplication.instance.needInit();
        server.data.getAsJsonObject("home").getAsJsonObject("switchConfig").addProperty("userWeightSwitch", true);
        JsonObject mirror = DeviceRoutes.bindMirror(server, user);
        JsonObject scale = new JsonObject();
        scale.add("deviceSn", mirror.get("deviceSN"));
        scale.addProperty("fittingKey", SAVED);
        scale.addProperty("fittingType", "SCALE");
        scale.addProperty("fittingAlias", "Scale");
        JsonArray fittings = new JsonArray();
        fittings.add(scale);
        mirror.add("fittings", fittings);

        BluetoothAdapter adapter = app.getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(adapter).setEnabled(true);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(app.getSystemService(LocationManager.class)).setLocationEnabled(true);

        // The home fills the saved scales.
        MainActivity main = (MainActivity) StartProgram.launch(null);
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.tab_item_home);
        await(() -> UserManager.getInstance().getFittingDeviceInfo() != null);
        assertEquals(SAVED, UserManager.getInstance().getFittingDeviceInfo().fittingKey);
        assertEquals(1, BodyFatDeviceFinder.INSTANCE.getAllBodyFatDevice().size());

        Activity shown = StartProgram.launch("sysato://android?data=" + Uri.encode("sysato://page/sysato_scale"));
        assertTrue(shown instanceof UsingBodyFatScaleAct);
        ShadowLooper.idleMainLooper();
        assertTrue(StartProgram.visibleTexts(shown.findViewById(R.id.tv_tips)).contains(app.getString(R.string.search_body_fat_scale_tips)));
        await(() -> !shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().isEmpty());
        advertise(adapter, "C0:FF:EE:00:00:09", 80.0, 480);
        advertise(adapter, SAVED, 72.5, 500);

        Intent opened = StartProgram.awaitNextStartedActivity(app);
        assertNotNull(opened);
        JsonArray weights = user.getAsJsonArray("weights");
        assertEquals(1, weights.size());
        JsonObject kept = weights.get(0).getAsJsonObject();
        assertEquals(SAVED, kept.get("fittingKey").getAsString());
        assertEquals(72.5, kept.get("weight").getAsDouble(), 0.001);
        assertTrue(kept.getAsJsonObject("metricItems").get("bodyFatPercentage").getAsDouble() > 0);
        // The code opens the record's page (a Flutter page, which the FlutterBoost stand-in names but does not draw).
        assertEquals(FlutterContainerActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("weight_record_detail", opened.getStringExtra("url"));
        assertEquals(kept.get("id").getAsString(), opened.getStringExtra("id"));
        assertTrue(shown.isFinishing());

        // The assessment's body step asks for the latest readings and finds this one.
        StepBodyModel body = new StepBodyModel(app);
        boolean[] loaded = {false};
        body.initFatBodyData(() -> {
            loaded[0] = true;
            return kotlin.Unit.INSTANCE;
        });
        await(() -> loaded[0]);
        assertEquals("72.5", body.getWeight());
        assertFalse("--".equals(body.getBodyFatPercentage()));
    }

    /** Plays a scale: a locked weighing in the stand-in's advertisement format, handed to the scan's callbacks. */
    private static void advertise(BluetoothAdapter adapter, String address, double kg, int ohms) {
        int weight = (int) Math.round(kg * 100);
        byte[] record = {2, 0x01, 0x06, 3, 0x03, (byte) 0xF0, (byte) 0xFF, 8, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF,
                (byte) weight, (byte) (weight >> 8), (byte) ohms, (byte) (ohms >> 8), 1};
        BluetoothDevice device = adapter.getRemoteDevice(address);
        shadowOf(device).setName("Scale");
        ScanResult result = new ScanResult(device, ScanRecord.parseFromBytes(record), -50, SystemClock.elapsedRealtimeNanos());
        for (ScanCallback callback : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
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
