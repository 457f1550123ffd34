package com.sysato.taurus.ui.login.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.R;
import com.sysato.taurus_common.dialog.member.MemberRedemptionDialogTest;
import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.AppContext;

/** The quick route page: parameter rows are added, filled, marked and deleted, and the kept rows join the route. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DevTestRouteActivityTest {
    @Test
    public void keptParameterRowsJoinTheRoute() {
        MMKV.initialize(RuntimeEnvironment.getApplication(), MMKVLogLevel.LevelError);
        DevTestRouteActivity activity = Robolectric.buildActivity(DevTestRouteActivity.class).setup().get();
        RecyclerView rows = activity.findViewById(R.id.rv_route);
        activity.findViewById(R.id.confirm_button).performClick();
        activity.findViewById(R.id.confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        assertEquals(2, rows.getChildCount());

        View first = rows.getChildAt(0);
        ((EditText) first.findViewById(R.id.first_input)).setText("contentId");
        ((EditText) first.findViewById(R.id.second_input)).setText("42");
        View second = rows.getChildAt(1);
        ((EditText) second.findViewById(R.id.first_input)).setText("dropped");
        second.findViewById(R.id.image).performClick();
        activity.findViewById(R.id.cancel_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("appscheme://page/course_detail?contentId=42",
                activity.getViewModel().getRoutePath("appscheme://page/course_detail", false));
    }

    @Test
    public void requestCodeBeyondTheIntRangeShowsTheFailurePrompt() {
        MMKV.initialize(RuntimeEnvironment.getApplication(), MMKVLogLevel.LevelError);
        AppContext.init(RuntimeEnvironment.getApplication());
        DevTestRouteActivity activity = Robolectric.buildActivity(DevTestRouteActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.second_input)).setText("appscheme://page/course_detail");
        ((EditText) activity.findViewById(R.id.first_input)).setText("3000000000");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        activity.findViewById(R.id.submit_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(MemberRedemptionDialogTest.toastTexts(0).contains(activity.getString(R.string.command_fail)));
    }
}
