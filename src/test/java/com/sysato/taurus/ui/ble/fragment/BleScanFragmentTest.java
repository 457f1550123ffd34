package com.sysato.taurus.ui.ble.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.google.gson.JsonObject;
import com.sysato.taurus.R;
import com.sysato.taurus.StartProgram;
import com.sysato.taurus.ui.ble.BleSetupContentActivity;
import com.sysato.taurus.ui.ble.DeviceListActivity;
import com.sysato.virgo.app.VirgoApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNsdManager;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import mirror.MirrorAnnouncer;
import mirror.MirrorStandIn;
import server.StandInServer;
import com.sysato.taurus_common.datasource.entity.DeviceListInfo;
import unnamed.DeviceConnectHelper;
import unnamed.PrivacyAgreementManager;

/**
 * Adding a mirror with none bound: the scan finds the mirror that announces itself over DNS-SD on this machine, lists
 * it by name, and connecting to it resolves its address, connects over the mirror's socket and closes the setup.
 * Runs on SDK 29, the app's API level: from SDK 31 on, NsdServiceInfo holds a Network (and from 35 an Instant), and
 * Gson, with which the scan logs the device it found, cannot reflect on the JDK classes behind them on this JVM.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 29, instrumentedPackages = "com.weibo.ssosdk", shadows = BleScanFragmentTest.LocalNetworkNsd.class)
public class BleScanFragmentTest {

    @Test
    public void scanListsTheAnnouncedMirrorAndConnectsToIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartProgram.signIn();
        WorkManager.initialize(app, new Configuration.Builder().build());
        VirgoApplication.instance.needInit();
        PrivacyAgreementManager.getInstance().setAgree();
        JsonObject mirrorData = StandInServer.start().data.getAsJsonObject("device").getAsJsonObject("mirror");
        phoneReady(app);
        MirrorStandIn mirror = MirrorStandIn.start();
        try {
            MirrorAnnouncer.announce(app, mirror.deviceName, mirrorData.get("deviceId").getAsString());

            // No device is bound yet: the list's add entry opens the setup's scan.
            Activity list = StartProgram.launch("sysato://android?data=" + Uri.encode("sysato://page/my_device_manage"));
            assertTrue(list instanceof DeviceListActivity);
            shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
            list.findViewById(R.id.name_text).performClick();
            Intent next = StartProgram.awaitNextStartedActivity(app);
            FragmentActivity setup = Robolectric.buildActivity(BleSetupContentActivity.class, next).setup().get();
            await(() -> current(setup) instanceof BleScanFragment
                    && StartProgram.visibleTexts(current(setup).requireView()).contains("Training Mirror"));
            BleScanFragment scan = (BleScanFragment) current(setup);

            shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
            scan.requireView().findViewById(R.id.btn_operator).performClick();
            await(() -> DeviceConnectHelper.getInstance().isConnected());
            assertEquals(List.of("request_connect"), mirror.received);
            DeviceListInfo connected = DeviceConnectHelper.getInstance().getConnectedDevice();
            assertEquals("Training Mirror", connected.deviceName);
            assertEquals("127.0.0.1", connected.deviceIp);
            assertEquals(mirrorData.get("deviceId").getAsString(), connected.deviceId);

            // The setup shows its success and closes with its result.
            for (long end = System.currentTimeMillis() + 5000; !setup.isFinishing() && System.currentTimeMillis() < end; ) {
                shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            }
            assertEquals(Activity.RESULT_OK, shadowOf(setup).getResultCode());
        } finally {
            mirror.stop();
        }
    }

    /** The phone's Bluetooth, location and Wi-Fi are on, it is on a Wi-Fi network and the scan is permitted. */
    static void phoneReady(Application app) {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSupplicantState(SupplicantState.COMPLETED);
        shadowOf(wifi).setConnectionInfo(info);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private static Fragment current(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 15000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * This machine's network service discovery, as one local network: a browse reports the services registered here
     * of its type (name and type, as a browse does), and a resolve answers with the registered host, port and TXT
     * attributes.
     */
    @Implements(NsdManager.class)
    public static class LocalNetworkNsd extends ShadowNsdManager {
        private static final List<NsdServiceInfo> services = new CopyOnWriteArrayList<>();
        private final Handler main = new Handler(Looper.getMainLooper());

        @Implementation
        @Override
        protected void registerService(NsdServiceInfo info, int protocol, NsdManager.RegistrationListener listener) {
            super.registerService(info, protocol, listener);
            services.add(info);
        }

        @Implementation
        @Override
        protected void discoverServices(String type, int protocol, NsdManager.DiscoveryListener listener) {
            super.discoverServices(type, protocol, listener);
            for (NsdServiceInfo service : services) {
                if (strip(service.getServiceType()).equals(strip(type))) {
                    NsdServiceInfo found = new NsdServiceInfo();
                    found.setServiceName(service.getServiceName());
                    found.setServiceType(service.getServiceType());
                    main.post(() -> listener.onServiceFound(found));
                }
            }
        }

        @Implementation
        @Override
        protected void resolveService(NsdServiceInfo info, NsdManager.ResolveListener listener) {
            for (NsdServiceInfo service : services) {
                if (service.getServiceName().equals(info.getServiceName())) {
                    main.post(() -> listener.onServiceResolved(service));
                    return;
                }
            }
            main.post(() -> listener.onResolveFailed(info, NsdManager.FAILURE_INTERNAL_ERROR));
        }

        @org.robolectric.annotation.Resetter
        public static void reset() {
            ShadowNsdManager.reset();
            services.clear();
        }

        private static String strip(String type) {
            return type.endsWith(".") ? type.substring(0, type.length() - 1) : type;
        }
    }
}
