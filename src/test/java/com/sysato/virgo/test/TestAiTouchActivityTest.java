package com.sysato.virgo.test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.viewpager.widget.ViewPager;

import com.sysato.aitouch.TouchDispatcher;
import com.sysato.taurus.StartProgram;
import com.sysato.virgo.R;
import com.sysato.virgo.app.VirgoApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.AppContext;

/** The touch test screen's touch areas go away with the screen, even after its grid cells were bound again. */
@RunWith(RobolectricTestRunner.class)
public class TestAiTouchActivityTest {

    @Test
    public void touchAreasLeaveWithTheScreen() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        StartProgram.signIn();
        WorkManager.initialize(app, new Configuration.Builder().build());
        VirgoApplication.instance.needInit();
        ActivityController<TestAiTouchActivity> controller = Robolectric.buildActivity(TestAiTouchActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = (RecyclerView) ((ViewPager) controller.get().findViewById(R.id.view_pager)).getChildAt(0);
        assertTrue(grid.getChildCount() > 0);
        grid.getAdapter().notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TouchDispatcher.INSTANCE.getRealTimeUiState().getValue().getHasTouchArea());

        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(TouchDispatcher.INSTANCE.getRealTimeUiState().getValue().getHasTouchArea());
    }
}
