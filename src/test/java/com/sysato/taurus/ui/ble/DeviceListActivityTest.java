package com.sysato.taurus.ui.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sysato.taurus.R;
import com.sysato.taurus.StartProgram;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import server.DeviceRoutes;
import server.StandInServer;
import unnamed.PrivacyAgreementManager;

/** my_device_manage asks the server stand-in for the user's devices and lists the bound mirror. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.weibo.ssosdk")
public class DeviceListActivityTest {

    @Test
    public void deviceManageListsTheBoundMirror() throws Exception {
        JsonObject user = StartProgram.signIn();
        PrivacyAgreementManager.getInstance().setAgree();
        DeviceRoutes.bindMirror(StandInServer.start(), user);

        Activity shown = StartProgram.launch("sysato://android?data=" + Uri.encode("sysato://page/my_device_manage"));
        assertTrue(shown instanceof DeviceListActivity);
        ShadowLooper.idleMainLooper();
        RecyclerView list = shown.findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(StartProgram.visibleTexts(list).contains("Training Mirror"));
    }
}
