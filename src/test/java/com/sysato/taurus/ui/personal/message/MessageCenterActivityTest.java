package com.sysato.taurus.ui.personal.message;

import static com.sysato.taurus.ui.personal.AuthOldPhoneNumActivityTest.await;
import static com.sysato.taurus.ui.personal.AuthOldPhoneNumActivityTest.idleASecond;
import static com.sysato.taurus.ui.personal.AuthOldPhoneNumActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus_common.widget.refresh.TaurusRefreshLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.sysato.taurus.R;
import com.sysato.taurus.StartProgram;
import com.sysato.taurus.ui.main.home.MainActivity;
import com.sysato.taurus_common.widget.badge.TaurusBadgeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import unnamed.PrivacyAgreementManager;

/**
 * Mine's message entry shows the unread count from the stand-in and opens the message centre, which lists the
 * stand-in's notifications; opening one shows its detail and marks it read, so the count drops.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.weibo.ssosdk")
public class MessageCenterActivityTest {

    @Test
    public void aNotificationOpensItsDetailAndTheUnreadCountDrops() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartProgram.seedRoutes(app);
        StartProgram.signIn();
        PrivacyAgreementManager.getInstance().setAgree();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ((BottomNavigationView) main.get().findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.tab_item_mine);
        shadowOf(Looper.getMainLooper()).idle();
        View messages = main.get().getSupportFragmentManager().findFragmentByTag("5").requireView().findViewById(R.id.message_container);
        await(() -> badge(messages) == 4);

        idleASecond();
        messages.performClick();
        // Recreated, as on a rotation, the centre shows its restored pages and adds no second one.
        MessageCenterActivity center = Robolectric.buildActivity(MessageCenterActivity.class, StartProgram.awaitNextStartedActivity(app)).setup().recreate().get();
        assertEquals(1, center.getSupportFragmentManager().getFragments().stream().filter(f -> "0".equals(f.getTag())).count());
        TabLayout tabs = find(center.getWindow().getDecorView(), TabLayout.class);
        assertEquals("Interactions(1)", tabs.getTabAt(0).getText().toString());
        assertEquals("Notifications(3)", tabs.getTabAt(1).getText().toString());
        View interactive = center.getSupportFragmentManager().findFragmentByTag("0").requireView();
        await(() -> shows(interactive, "Coach Anna liked your post"));
        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        View system = center.getSupportFragmentManager().findFragmentByTag("1").requireView();
        await(() -> shows(system, "Welcome to your mirror"));
        assertTrue(shows(system, "Three new courses this week"));
        assertFalse(shows(system, "Coach Anna liked your post"));

        RecyclerView list = system.findViewById(R.id.recyclerView);
        // The list is the content of its refresh layout, which pulls it to refresh.
        assertTrue(list.getParent() instanceof TaurusRefreshLayout);
        idleASecond();
        list.getChildAt(0).performClick();
        MessageDetailActivity detail = start(app, MessageDetailActivity.class);
        TextView content = detail.findViewById(R.id.message_content);
        await(() -> content.getText().toString().contains("Your first week plan is ready."));

        // Back on Mine, which counts the unread messages again when it resumes.
        detail.finish();
        center.finish();
        main.pause().resume();
        await(() -> badge(messages) == 3);
    }

    private static boolean shows(View view, String text) {
        return StartProgram.visibleTexts(view).stream().anyMatch(shown -> shown.contains(text));
    }

    private static int badge(View target) {
        TaurusBadgeView badge = find((View) target.getParent(), TaurusBadgeView.class);
        return badge == null ? 0 : badge.getBadgeNumber();
    }

    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
