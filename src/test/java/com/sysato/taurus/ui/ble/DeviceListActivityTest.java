package com.sysato.taurus.ui.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.google.gson.JsonObject;
import com.sysato.taurus.R;
import com.sysato.taurus.StartProgram;
import com.sysato.virgo.app.VirgoApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import mirror.MirrorStandIn;
import server.DeviceRoutes;
import server.StandInServer;
import unnamed.BindingCommand;
import unnamed.DeviceListItemViewModel;
import unnamed.FittingDeviceItemBinding;
import unnamed.PrivacyAgreementManager;

/**
 * my_device_manage asks the server stand-in for the user's devices and lists the bound mirror; unbinding it from its
 * details page removes it on the stand-in and from the list; set up again from "Add device", where two mirrors answer the
 * scan, the tapped one binds itself and is listed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.weibo.ssosdk")
public class DeviceListActivityTest {

    @Test
    public void deviceManageListsTheBoundMirrorAndUnbindingRemovesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        JsonObject user = StartProgram.signIn();
        PrivacyAgreementManager.getInstance().setAgree();
        DeviceRoutes.bindMirror(StandInServer.start(), user);

        Activity shown = StartProgram.launch("sysato://android?data=" + Uri.encode("sysato://page/my_device_manage"));
        assertTrue(shown instanceof DeviceListActivity);
        ShadowLooper.idleMainLooper();
        RecyclerView list = shown.findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(StartProgram.visibleTexts(list).contains("Training Mirror"));

        // The row opens the mirror's management page, whose device-info entry opens its details.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        ((ViewGroup) list.getChildAt(0)).getChildAt(0).performClick();
        Activity manage = start(app);
        assertTrue(StartProgram.visibleTexts(manage.getWindow().getDecorView()).contains("Training Mirror"));
        binding(manage, unnamed.DeviceStatusBinding.class).layoutDeviceInfo.performClick();
        Activity info = start(app);
        assertTrue(StartProgram.visibleTexts(info.getWindow().getDecorView()).contains("SN0001"));

        // Unbinding asks first; confirmed, the stand-in forgets the mirror and the list drops it.
        info.findViewById(R.id.tv_delete).performClick();
        ShadowLooper.idleMainLooper();
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.getWindow().getDecorView(), app.getString(R.string.dg_btn_ok));
        for (long end = System.currentTimeMillis() + 5000; !info.isFinishing() && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(info.isFinishing());
        assertTrue(manage.isFinishing());
        assertEquals(0, DeviceRoutes.devices(user).size());
        ShadowLooper.idleMainLooper();
        assertEquals(0, list.getAdapter().getItemCount());

        // Set up again from "Add device": two mirrors answer the Wi-Fi search and are listed by name; a tap on one's
        // row connects to it, which binds it to the user; the setup ends and the list shows it after its Refresh.
        WorkManager.initialize(app, new Configuration.Builder().build());
        VirgoApplication.instance.needInit();
        shadowOf(app.getSystemService(BluetoothManager.class).getAdapter()).setEnabled(true);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(app.getSystemService(LocationManager.class)).setLocationEnabled(true);
        WifiManager wifi = app.getSystemService(WifiManager.class);
        wifi.setWifiEnabled(true);
        WifiInfo joined = ShadowWifiInfo.newInstance();
        shadowOf(joined).setSupplicantState(SupplicantState.COMPLETED);
        shadowOf(wifi).setConnectionInfo(joined);
        MirrorStandIn mirror = MirrorStandIn.start();
        DatagramSocket mirrors = new DatagramSocket(9999, InetAddress.getLoopbackAddress());
        try {
            new Thread(() -> {
                try {
                    DatagramPacket search = new DatagramPacket(new byte[64], 64);
                    mirrors.receive(search);
                    for (String json : new String[]{"{\"deviceId\":\"mirror-0001\",\"deviceName\":\"Training Mirror\"}",
                            "{\"deviceId\":\"mirror-0002\",\"deviceName\":\"Hall Mirror\"}"}) {
                        byte[] answer = json.getBytes(StandardCharsets.UTF_8);
                        mirrors.send(new DatagramPacket(answer, answer.length, search.getSocketAddress()));
                    }
                } catch (java.io.IOException ignored) {
                }
            }).start();
            shown.findViewById(R.id.name_text).performClick();
            Activity setup = start(app);
            RecyclerView scanned = setup.findViewById(R.id.recycler_view);
            for (long end = System.currentTimeMillis() + 10000; scanned.getChildCount() < 2 && System.currentTimeMillis() < end; ) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(50);
            }
            assertTrue(StartProgram.visibleTexts(scanned).containsAll(java.util.Arrays.asList("Training Mirror", "Hall Mirror")));
            for (int i = 0; i < scanned.getChildCount(); i++) {
                if (StartProgram.visibleTexts(scanned.getChildAt(i)).contains("Training Mirror")) {
                    scanned.getChildAt(i).performClick();
                }
            }
            for (long end = System.currentTimeMillis() + 15000; !setup.isFinishing() && System.currentTimeMillis() < end; ) {
                shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
                Thread.sleep(50);
            }
            assertEquals(Activity.RESULT_OK, shadowOf(setup).getResultCode());
            shown.findViewById(R.id.left_text).performClick();
            for (long end = System.currentTimeMillis() + 5000; !StartProgram.visibleTexts(shown.findViewById(R.id.recyclerView)).contains("Training Mirror") && System.currentTimeMillis() < end; ) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(50);
            }
            assertTrue(StartProgram.visibleTexts(shown.findViewById(R.id.recyclerView)).contains("Training Mirror"));
        } finally {
            mirror.stop();
            mirrors.close();
        }
    }

    @Test
    @Config(application = Application.class)
    public void tappingTheAddScaleRowRunsTheAddScaleCommand() throws Exception {
        FittingDeviceItemBinding row = DataBindingUtil.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()),
                R.layout.item_device_info, null, false);
        DeviceListItemViewModel item = new DeviceListItemViewModel(null, null);
        List<String> ran = new ArrayList<>();
        item.addCommand = new BindingCommand(() -> ran.add("add"));
        item.fittingDetailCommand = new BindingCommand(() -> ran.add("detail"));
        item.weightSwitchEnabled.set(true);
        row.setViewModel(item);
        row.executePendingBindings();
        java.lang.reflect.Field addScaleRow = FittingDeviceItemBinding.class.getDeclaredField("bodyFatLayout");
        addScaleRow.setAccessible(true);
        View shown = (View) addScaleRow.get(row);
        assertEquals(View.VISIBLE, shown.getVisibility());
        shown.performClick();
        assertEquals(Collections.singletonList("add"), ran);
    }

    /** Clicks the view showing this text. */
    private static boolean click(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The page's data binding (the views of its layout have no ids of their own). */
    private static <T> T binding(Activity activity, Class<T> type) throws Exception {
        java.lang.reflect.Field field = com.sysato.taurus_base.base.BaseActivity.class.getDeclaredField("binding");
        field.setAccessible(true);
        return type.cast(field.get(activity));
    }

    private static Activity start(Application app) throws Exception {
        Intent next = StartProgram.awaitNextStartedActivity(app);
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }
}
