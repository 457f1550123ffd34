package com.sysato.taurus.ui.personal.info;

import static com.sysato.taurus.ui.personal.AuthOldPhoneNumActivityTest.await;
import static com.sysato.taurus.ui.personal.AuthOldPhoneNumActivityTest.idleASecond;
import static com.sysato.taurus.ui.personal.AuthOldPhoneNumActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.sysato.taurus.R;
import com.sysato.taurus.StartProgram;
import com.sysato.taurus.ui.main.home.MainActivity;
import com.sysato.taurus.ui.personal.UserProfileInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.ActivityUpdateBirthBinding;
import unnamed.PrivacyAgreementManager;

/**
 * The birthday page that Mine's profile opens offers no date after today; a chosen date is saved on the stand-in
 * and the profile shows it on return.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.weibo.ssosdk")
public class UpdateBirthActivityTest {

    @Test
    public void aFutureDateIsNotOfferedAndAChosenBirthdayIsSavedAndShown() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartProgram.seedRoutes(app);
        JsonObject user = StartProgram.signIn();
        PrivacyAgreementManager.getInstance().setAgree();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.tab_item_mine);
        shadowOf(Looper.getMainLooper()).idle();
        View mine = main.getSupportFragmentManager().findFragmentByTag("5").requireView();
        await(() -> user.get("username").getAsString().contentEquals(((TextView) mine.findViewById(R.id.user_name_text)).getText()));
        idleASecond();
        mine.findViewById(R.id.edit_profile_container).performClick();
        Intent opened = StartProgram.awaitNextStartedActivity(app);
        assertEquals(UserProfileInfoActivity.class.getName(), opened.getComponent().getClassName());
        ActivityController<UserProfileInfoActivity> profile = Robolectric.buildActivity(UserProfileInfoActivity.class, opened).setup();
        // The profile's entries: name, signature, gender, birthday, height, weight, heart rate.
        View birthdayEntry = ((ViewGroup) profile.get().findViewById(R.id.iv_head_picture_ripple).getParent()).getChildAt(5);
        birthdayEntry.performClick();

        UpdateBirthActivity page = start(app, UpdateBirthActivity.class);
        DatePicker picker = find(page.getWindow().getDecorView());
        // No date after today is offered.
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        assertEquals(day.format(new Date()), day.format(new Date(picker.getMaxDate())));

        picker.updateDate(1994, 4, 17);
        idleASecond();
        ActivityUpdateBirthBinding binding =
                DataBindingUtil.getBinding(((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0));
        binding.tvOk.performClick();
        await(page::isFinishing);
        assertEquals("1994-05-17", day.format(new Date(user.get("birthday").getAsLong())));

        profile.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(StartProgram.visibleTexts(birthdayEntry).contains("1994年05月17日"));
    }

    private static DatePicker find(View view) {
        if (view instanceof DatePicker) {
            return (DatePicker) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                DatePicker found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
