package com.sysato.taurus.ui.personal;

import static com.sysato.taurus.ui.personal.AuthOldPhoneNumActivityTest.await;
import static com.sysato.taurus.ui.personal.AuthOldPhoneNumActivityTest.idleASecond;
import static com.sysato.taurus.ui.personal.AuthOldPhoneNumActivityTest.start;
import static com.sysato.taurus.ui.personal.SettingActivityTest.entry;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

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
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.Arrays;

import server.DeviceRoutes;
import server.StandInServer;
import unnamed.CalendarNotifyBinding;
import unnamed.CourseSummaryDialogBinding;
import unnamed.PrivacyAgreementManager;
import unnamed.SportNotifySettingBinding;

/**
 * A member with a mirror opens the course reminders from Mine's settings (push notifications): the screen shows the
 * reminder time the stand-in keeps; choosing another hour on the time page saves it on the stand-in and shows it; the
 * mirror-reminder switch lists the user's mirrors, and the one chosen is kept there and shown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.weibo.ssosdk")
public class SportNotifySettingActivityTest {

    @Test
    public void reminderTimeChosenFromSettingsIsSavedAndShown() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartProgram.seedRoutes(app);
        JsonObject user = StartProgram.signIn();
        StandInServer server = StandInServer.start();
        server.makeMember(user.get("accountId").getAsString());
        DeviceRoutes.bindMirror(server, user);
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
        entry(settings.getWindow().getDecorView(), "Push notifications").performClick();
        PushNotificationActivity push = start(app, PushNotificationActivity.class);
        idleASecond();
        entry(push.getWindow().getDecorView(), "Course reminders").performClick();

        SportNotifySettingActivity reminders = start(app, SportNotifySettingActivity.class);
        SportNotifySettingBinding binding =
                DataBindingUtil.getBinding(((ViewGroup) reminders.findViewById(android.R.id.content)).getChildAt(0));
        await(() -> app.getString(R.string.train_notice_time, "20:00").contentEquals(binding.actionText.getText()));
        // The title bar and each switch carry their titles.
        assertTrue(StartProgram.visibleTexts(binding.getRoot()).containsAll(Arrays.asList("Course reminders",
                "Reminders on this phone", "Reminders on the mirror", "Repeat reminders on the mirror")));

        // The time page opens at 20:00; the user turns the hour wheel to 21 and confirms.
        idleASecond();
        binding.listLayout.performClick();
        CalendarNotifyActivity time = start(app, CalendarNotifyActivity.class);
        CalendarNotifyBinding timeBinding =
                DataBindingUtil.getBinding(((ViewGroup) time.findViewById(android.R.id.content)).getChildAt(0));
        // The time page is titled, and the confirm it listens on carries the word.
        assertTrue(StartProgram.visibleTexts(timeBinding.getRoot()).contains("Reminder time"));
        assertEquals(Arrays.asList("Confirm"), StartProgram.visibleTexts(timeBinding.tvConfirm));
        NumberPicker hours = (NumberPicker) ((ViewGroup) ((ViewGroup) timeBinding.pickerContainer.getChildAt(0))
                .getChildAt(1)).getChildAt(0);
        assertEquals(20, hours.getValue());
        // The wheel's own change (as a scroll ends it), which tells the picker's listener.
        Method turn = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        turn.setAccessible(true);
        turn.invoke(hours, 21, true);
        timeBinding.tvConfirm.performClick();

        await(() -> user.has("settings") && user.getAsJsonObject("settings").has("calendarRemindTime"));
        assertEquals("21:00", user.getAsJsonObject("settings").get("calendarRemindTime").getAsString());
        await(() -> app.getString(R.string.train_notice_time, "21:00").contentEquals(binding.actionText.getText()));

        // The mirror-reminder switch lists the user's mirrors; the one chosen is kept on the stand-in and shown.
        idleASecond();
        binding.sportPushSwitch.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CourseSummaryDialogBinding devices = DataBindingUtil.getBinding(((ViewGroup) ShadowDialog.getLatestDialog()
                .findViewById(com.google.android.material.R.id.design_bottom_sheet)).getChildAt(0));
        View mirror = devices.firstList.getChildAt(0);
        assertEquals("Training Mirror", StartProgram.visibleTexts(mirror).get(0));
        mirror.performClick();
        devices.titleView.mRightTxt.performClick();
        await(() -> user.getAsJsonObject("settings").has("deviceSN"));
        assertEquals("SN0001", user.getAsJsonObject("settings").get("deviceSN").getAsString());
        await(() -> "Training Mirror".contentEquals(binding.labelText6.getText()) && binding.sportPushSwitch.isChecked());
    }
}
