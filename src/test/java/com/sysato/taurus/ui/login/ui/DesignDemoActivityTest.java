package com.sysato.taurus.ui.login.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.sysato.taurus.R;
import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The design demo: one tab per page, and the font page lists every text style. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DesignDemoActivityTest {
    @Test
    public void tabsNameThePagesAndTheFontPageListsTheStyles() {
        MMKV.initialize(RuntimeEnvironment.getApplication(), MMKVLogLevel.LevelError);
        DesignDemoActivity activity = Robolectric.buildActivity(DesignDemoActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(4, tabs.getTabCount());
        assertEquals("Components", tabs.getTabAt(0).getText().toString());
        assertEquals("Font", tabs.getTabAt(2).getText().toString());

        ViewPager2 pager = activity.findViewById(R.id.view_pager);
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment font = activity.getSupportFragmentManager().findFragmentByTag("f2");
        RecyclerView list = font.requireView().findViewById(R.id.rv_design);
        assertEquals(32, list.getAdapter().getItemCount());
    }
}
