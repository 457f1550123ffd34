package com.sysato.taurus.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.sysato.taurus.R;
import com.sysato.taurus.StartProgram;
import com.sysato.taurus.ui.main.home.MainActivity;
import com.sysato.taurus.ui.personal.UserProfileInfoActivity;
import com.sysato.taurus.ui.personal.info.UpdateHeigthActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import com.sysato.taurus_common.datasource.entity.PersonalInfo;

import unnamed.DensityUtils;
import unnamed.PrivacyAgreementManager;
import unnamed.UserManager;

/**
 * The Mine tab shows the signed-in user's name, level and member state from the server stand-in; a height set on the
 * profile's height page is saved on the stand-in and shows on the profile again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.weibo.ssosdk")
public class PersonalFragmentTest {

    @Test
    public void mineShowsTheUserAndAnEditedHeightIsSavedAndShown() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartProgram.seedRoutes(app);
        JsonObject user = StartProgram.signIn();
        // A weight without a height (the height is set below).
        user.addProperty("weight", 60);
        PrivacyAgreementManager.getInstance().setAgree();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.tab_item_mine);
        shadowOf(Looper.getMainLooper()).idle();

        View mine = main.getSupportFragmentManager().findFragmentByTag("5").requireView();
        ImageView level = mine.findViewById(R.id.level_icon);
        await(() -> mine.findViewById(R.id.not_member_container).getVisibility() == View.VISIBLE && level.getDrawable() != null);
        assertEquals(user.get("username").getAsString(), ((TextView) mine.findViewById(R.id.user_name_text)).getText().toString());
        assertEquals(View.GONE, mine.findViewById(R.id.member_container).getVisibility());
        // The points banner shows its copy from the Mine answer.
        assertTrue(StartProgram.visibleTexts(mine).contains("Train to earn points for the store"));
        // The four entries under the counts carry their labels.
        assertTrue(StartProgram.visibleTexts(mine).containsAll(Arrays.asList("Favorites", "Subscriptions", "My plans", "Trained courses")));
        // A group's entries stand one under another, the second as wide as the first (not squeezed to nothing).
        ViewGroup group = mine.findViewById(R.id.container);
        assertTrue(group.getChildAt(1).getWidth() > 0 && group.getChildAt(1).getWidth() == group.getChildAt(0).getWidth());

        // The page's click listeners drop a click within a second of the clock's start (a device has been up longer).
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        mine.findViewById(R.id.edit_profile_container).performClick();
        UserProfileInfoActivity profile = start(app, UserProfileInfoActivity.class);
        // Under its title bar, the profile's entries: picture, name, signature, gender, birthday, height, weight, heart rate.
        ViewGroup entries = (ViewGroup) profile.findViewById(R.id.iv_head_picture_ripple).getParent();
        assertTrue(StartProgram.visibleTexts(entries.getChildAt(7)).contains("60 kg"));
        View heightEntry = entries.getChildAt(6);
        heightEntry.performClick();
        UpdateHeigthActivity heightPage = start(app, UpdateHeigthActivity.class);
        View ruler = heightPage.findViewById(R.id.ruler_view);
        // Dragged right past its start the ruler stops at 80 cm; then 95 ticks of 1 cm to the left.
        drag(ruler, 0, 2000, 2000 - 95 * dp(ruler, 7));
        assertEquals("175", ((TextView) heightPage.findViewById(R.id.tv_height_value)).getText().toString());
        // The value shows its unit, and the button that saves it its word.
        assertTrue(StartProgram.visibleTexts(heightPage.getWindow().getDecorView()).containsAll(Arrays.asList("cm", "OK")));
        heightPage.findViewById(R.id.tv_ok).performClick();
        await(heightPage::isFinishing);
        assertEquals(175.0, user.get("height").getAsDouble(), 0.01);

        // Back on Mine, which reloads the profile from the stand-in when it shows again, the profile shows the height.
        profile.finish();
        PersonalInfo saved = UserManager.getInstance().getPersonalInfo();
        BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation);
        tabs.setSelectedItemId(R.id.tab_item_home);
        tabs.setSelectedItemId(R.id.tab_item_mine);
        await(() -> UserManager.getInstance().getPersonalInfo() != saved);
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        mine.findViewById(R.id.edit_profile_container).performClick();
        UserProfileInfoActivity again = start(app, UserProfileInfoActivity.class);
        ViewGroup entries2 = (ViewGroup) again.findViewById(R.id.iv_head_picture_ripple).getParent();
        assertTrue(StartProgram.visibleTexts(entries2.getChildAt(6)).contains("175 cm"));
    }

    /** The ruler's tick width (7 dp, as the ruler converts it). */
    private static int dp(View view, int dp) {
        return DensityUtils.dp2px(view.getContext(), dp);
    }

    /** A slow drag through the given x positions, resting at the last before lifting. */
    private static void drag(View view, int... xs) {
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, xs[0], 10, 0));
        for (int i = 1; i <= xs.length; i++) {
            int x = xs[Math.min(i, xs.length - 1)];
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + 1000L * i, MotionEvent.ACTION_MOVE, x, 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 1000L * (xs.length + 1), MotionEvent.ACTION_UP, xs[xs.length - 1], 10, 0));
    }

    private static <T extends Activity> T start(Application app, Class<T> type) throws InterruptedException {
        Intent intent = StartProgram.awaitNextStartedActivity(app);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5000; !condition.getAsBoolean(); Thread.sleep(50)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
        }
    }
}
