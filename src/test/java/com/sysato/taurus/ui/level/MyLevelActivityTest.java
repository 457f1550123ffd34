package com.sysato.taurus.ui.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sysato.taurus.R;
import com.sysato.taurus.StartProgram;
import com.sysato.taurus.ui.course.NewCourseDetailActivityTest;
import com.sysato.taurus.ui.main.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.PersonalFragmentBinding;
import unnamed.PrivacyAgreementManager;
import unnamed.UserManager;

/**
 * From Mine, which loads the user's profile from the stand-in, the level entry opens the level page: it shows the
 * user's level from the stand-in (58 training minutes: LV2 Mover, 30 to 100) as the current card with its progress
 * (58/100, 42 to the next level), and the benefits of that level.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.weibo.ssosdk")
public class MyLevelActivityTest {

    @Test
    public void levelPageShowsTheUsersLevelAndProgress() throws Exception {
        StartProgram.signIn();
        PrivacyAgreementManager.getInstance().setAgree();
        MainActivity main = (MainActivity) StartProgram.launch(null);
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.tab_item_mine);
        NewCourseDetailActivityTest.await(() -> UserManager.getInstance().getPersonalInfo().accountId != null);
        // Mine's profile gives the level the level page computes.
        assertEquals(2, UserManager.getInstance().getPersonalInfo().getCurrentLevelInt());
        PersonalFragmentBinding mine = DataBindingUtil.getBinding(main.getSupportFragmentManager().findFragmentByTag("5").requireView());
        // The page's click listeners drop a click within a second of the clock's start (a device has been up longer).
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        mine.imageViewX.performClick();
        Intent started = StartProgram.awaitNextStartedActivity(RuntimeEnvironment.getApplication());
        assertEquals(MyLevelActivity.class.getName(), started.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(MyLevelActivity.class, started).setup().get();

        String progress = page.getString(R.string.level_current_energy, "58/100");
        NewCourseDetailActivityTest.await(() -> StartProgram.visibleTexts(page.getWindow().getDecorView()).contains(progress));
        List<String> texts = StartProgram.visibleTexts(page.getWindow().getDecorView());
        int current = texts.indexOf(progress);
        // The current card: its level and name, "now", the energy and what is left to the next level.
        assertEquals(List.of(page.getString(R.string.level_now), "LV2", "Mover"), texts.subList(current - 3, current));
        assertEquals(page.getString(R.string.next_level_protect, "42"), texts.get(current + 1));
        assertTrue(texts.toString(), texts.containsAll(List.of("Training records", "Level badge")));
        // "Become a member to unlock" is light on its own dark band, not on the level's picture behind it.
        TextView unlock = page.findViewById(R.id.tv_vip_overdue);
        assertTrue(texts.contains(unlock.getText().toString()));
        assertNotEquals(((ColorDrawable) unlock.getBackground()).getColor(), unlock.getCurrentTextColor());
        assertEquals(page.getString(R.string.look_at_all), ((TextView) page.findViewById(R.id.tv_renew_rights)).getText().toString());
        assertEquals(2, UserManager.getInstance().getPersonalInfo().getCurrentLevelInt());
    }
}
