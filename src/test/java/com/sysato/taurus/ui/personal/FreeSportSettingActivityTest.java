package com.sysato.taurus.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.Uri;
import android.widget.CompoundButton;

import com.google.gson.JsonObject;
import com.sysato.taurus.R;
import com.sysato.taurus.StartProgram;
import com.sysato.taurus.widget.SwitchItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import server.StandInServer;
import unnamed.PrivacyAgreementManager;
import unnamed.UserConfigProvider;
import unnamed.UserSettingsStore;

/** The free-sport setting, opened from its deep link, switches the mode on and the stand-in keeps it. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.weibo.ssosdk")
public class FreeSportSettingActivityTest {

    private static boolean await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 8000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        return done.getAsBoolean();
    }

    @Test
    public void switchTurnsFreeSportOnAndIsSaved() throws Exception {
        StandInServer server = StandInServer.start();
        // The system offers free sport to this user.
        server.data.getAsJsonObject("home").getAsJsonObject("switchConfig").addProperty("systemWorkoutWithoutSlim", true);
        StartProgram.seedRoutes(RuntimeEnvironment.getApplication());
        JsonObject user = StartProgram.signIn();
        PrivacyAgreementManager.getInstance().setAgree();
        // The Mine tab loads the user's switch config, as it does when shown.
        UserConfigProvider.UserSwitchConfigStore.updateUserConfig();
        assertTrue(await(() -> UserConfigProvider.UserSwitchConfigStore.getUserConfig().getSystemWorkoutWithoutSlim()));
        Activity page = StartProgram.launch("sysato://android?data="
                + Uri.encode("sysato://page/mobile_workout"));
        assertTrue(String.valueOf(page), page instanceof FreeSportSettingActivity);

        SwitchItemView item = page.findViewById(R.id.switch_item);
        CompoundButton toggle = item.findViewById(R.id.switch_button);
        assertTrue(!toggle.isChecked());
        toggle.performClick();
        assertTrue(await(() -> UserSettingsStore.getInstance().getEnableFreeSportModel() && toggle.isChecked()));
        assertEquals(true, user.getAsJsonObject("settings").get("workoutWithoutSlim").getAsBoolean());
    }
}
