package com.sysato.taurus.ui.personal;

import static com.sysato.taurus.ui.personal.AuthOldPhoneNumActivityTest.await;
import static com.sysato.taurus.ui.personal.AuthOldPhoneNumActivityTest.idleASecond;
import static com.sysato.taurus.ui.personal.AuthOldPhoneNumActivityTest.start;
import static com.sysato.taurus.ui.personal.SettingActivityTest.controller;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import unnamed.EditBindingBase;
import unnamed.LengthLimitInputFilter;
import unnamed.PrivacyAgreementManager;

/**
 * The name page that the profile opens from Mine refuses a name with other characters than letters, digits and
 * underscores, and saves a valid one on the stand-in; the profile shows it on return.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.weibo.ssosdk")
public class PersonalEditActivityTest {

    @Test
    public void aNameWithASpaceIsRefusedAndAValidNameSavedAndShown() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartProgram.seedRoutes(app);
        JsonObject user = StartProgram.signIn();
        String oldName = user.get("username").getAsString();
        PrivacyAgreementManager.getInstance().setAgree();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.tab_item_mine);
        shadowOf(Looper.getMainLooper()).idle();
        View mine = main.getSupportFragmentManager().findFragmentByTag("5").requireView();
        await(() -> oldName.contentEquals(((TextView) mine.findViewById(R.id.user_name_text)).getText()));
        idleASecond();
        mine.findViewById(R.id.edit_profile_container).performClick();
        ActivityController<UserProfileInfoActivity> profile = controller(app, UserProfileInfoActivity.class);
        // The profile's entries: name, signature, gender, birthday, height, weight, heart rate.
        View nameEntry = ((ViewGroup) profile.get().findViewById(R.id.iv_head_picture_ripple).getParent()).getChildAt(2);
        assertTrue(StartProgram.visibleTexts(nameEntry).contains(oldName));
        nameEntry.performClick();

        PersonalEditActivity page = start(app, PersonalEditActivity.class);
        EditBindingBase binding = DataBindingUtil.getBinding(((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0));
        EditText name = binding.nickNameEdit;
        TextView save = binding.titleBar.mRightBtnTxt;
        assertEquals(oldName, name.getText().toString());
        // The title bar carries the entry's title and the word of its save button.
        assertTrue(StartProgram.visibleTexts(binding.titleBar).containsAll(Arrays.asList("Name", "Save")));
        name.setText("Jo Runner");
        save.performClick();
        idleASecond();
        assertFalse(page.isFinishing());
        assertEquals(oldName, user.get("username").getAsString());

        name.setText("Jo_Runner");
        save.performClick();
        await(page::isFinishing);
        assertEquals("Jo_Runner", user.get("username").getAsString());

        profile.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(StartProgram.visibleTexts(nameEntry).contains("Jo_Runner"));
    }

    @Test
    @Config(application = Application.class)
    public void aLongNameTakesThePartOfAPasteThatFitsItsOwnLength() {
        String longName = "abcdefghijklmnopqrst";
        LengthLimitInputFilter filter = new LengthLimitInputFilter();
        filter.setLimitCharCount(longName);
        EditText name = new EditText(RuntimeEnvironment.getApplication());
        name.setFilters(new InputFilter[]{filter});
        name.setText(longName);

        name.getText().replace(5, 15, "ABCDEFGHIJKLMNO");

        assertEquals("abcdeABCDEFGHIJpqrst", name.getText().toString());
    }
}
