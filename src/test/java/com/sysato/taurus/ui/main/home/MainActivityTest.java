package com.sysato.taurus.ui.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.Menu;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sysato.taurus.R;
import com.sysato.taurus.StartProgram;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;
import unnamed.LogoutHelper;
import unnamed.PrivacyAgreementManager;

/**
 * MainActivity, started with a user signed in, shows its bottom navigation with the five tabs
 * (home, coach, course, schedule, mine), puts the tab selected at start into its content frame and shows the home tab
 * when it is chosen; the server stand-in answers every request of the start.
 */
@RunWith(RobolectricTestRunner.class)
// The Weibo SDK loads its Android native library when MainModel registers the share SDKs; Robolectric instruments
// the package, which makes that System.loadLibrary call and its native methods no-ops on the JVM.
@Config(instrumentedPackages = "com.weibo.ssosdk")
public class MainActivityTest {

    @Test
    public void signedInMainActivityShowsItsFiveTabs() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartProgram.seedRoutes(app);
        StartProgram.signIn();
        assertTrue(LogoutHelper.Companion.isUserLogin());
        // The user agrees to the privacy terms, as the login screen's agree button does.
        PrivacyAgreementManager.getInstance().setAgree();

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        BottomNavigationView navigation = activity.findViewById(R.id.bottom_navigation);
        Menu tabs = navigation.getMenu();
        assertEquals(5, tabs.size());
        int[] ids = {R.id.tab_item_home, R.id.tab_item_coach, R.id.tab_item_course, R.id.tab_item_schedule, R.id.tab_item_mine};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(ids[i], tabs.getItem(i).getItemId());
            assertTrue(tabs.getItem(i).getIcon() != null);
        }
        // NavigationFactory selects the coach tab at start; its fragment is the one added to flMain.
        assertEquals(R.id.tab_item_coach, navigation.getSelectedItemId());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.flMain) != null);

        // The home tab's fragment inflates its container, into which it puts the home page.
        navigation.setSelectedItemId(R.id.tab_item_home);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.findViewById(R.id.taurus_fl_main_container) != null);

        // Every request of the start is answered: the stand-in knew each path and no network error was shown.
        for (long end = System.currentTimeMillis() + 3000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("[]", StandInServer.start().unknown.toString());
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
