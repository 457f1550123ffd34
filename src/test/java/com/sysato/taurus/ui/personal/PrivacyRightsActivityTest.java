package com.sysato.taurus.ui.personal;

import static com.sysato.taurus.ui.personal.AuthOldPhoneNumActivityTest.await;
import static com.sysato.taurus.ui.personal.AuthOldPhoneNumActivityTest.idleASecond;
import static com.sysato.taurus.ui.personal.AuthOldPhoneNumActivityTest.start;
import static com.sysato.taurus.ui.personal.SettingActivityTest.entry;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.sysato.taurus.R;
import com.sysato.taurus.StartProgram;
import com.sysato.taurus.ui.main.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActivityPrivacyRightsBinding;
import unnamed.PrivacyAgreementManager;

/**
 * The privacy settings that Mine's "Account and services" opens: turning heart-rate analysis on and "Show my name in
 * rankings" off is saved on the stand-in and the page, opened again, shows both so.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.weibo.ssosdk")
public class PrivacyRightsActivityTest {

    @Test
    public void heartRateSharingTurnedOnIsSavedAndShown() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartProgram.seedRoutes(app);
        JsonObject user = StartProgram.signIn();
        PrivacyAgreementManager.getInstance().setAgree();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.tab_item_mine);
        shadowOf(Looper.getMainLooper()).idle();
        View mine = main.getSupportFragmentManager().findFragmentByTag("5").requireView();
        await(() -> entry(mine, "Account and services") != null);
        idleASecond();
        entry(mine, "Account and services").performClick();
        SettingActivity settings = start(app, SettingActivity.class);
        idleASecond();
        entry(settings.getWindow().getDecorView(), "Privacy settings").performClick();

        PrivacyRightsActivity privacy = start(app, PrivacyRightsActivity.class);
        ActivityPrivacyRightsBinding binding =
                DataBindingUtil.getBinding(((ViewGroup) privacy.findViewById(android.R.id.content)).getChildAt(0));
        CompoundButton heartRate = binding.fifthSwitch.getBinding().switchButton;
        assertFalse(heartRate.isChecked());
        heartRate.performClick();
        await(() -> user.has("settings") && user.getAsJsonObject("settings").has("shareHeartRate"));
        assertTrue(user.getAsJsonObject("settings").get("shareHeartRate").getAsBoolean());
        // "Show my name in rankings", on, turned off: the stand-in keeps the user anonymous.
        CompoundButton rankInfo = binding.eighthSwitch.getBinding().switchButton;
        assertTrue(rankInfo.isChecked());
        rankInfo.performClick();
        await(() -> user.getAsJsonObject("settings").has("anonymousMode"));
        assertTrue(user.getAsJsonObject("settings").get("anonymousMode").getAsBoolean());

        // Opened again, the page shows heart-rate analysis on and the rankings switch off, with no error toast.
        privacy.finish();
        idleASecond();
        entry(settings.getWindow().getDecorView(), "Privacy settings").performClick();
        PrivacyRightsActivity again = start(app, PrivacyRightsActivity.class);
        ActivityPrivacyRightsBinding againBinding =
                DataBindingUtil.getBinding(((ViewGroup) again.findViewById(android.R.id.content)).getChildAt(0));
        assertTrue(againBinding.fifthSwitch.getBinding().switchButton.isChecked());
        assertFalse(againBinding.eighthSwitch.getBinding().switchButton.isChecked());
        assertNull(ShadowToast.getLatestToast());
    }
}
