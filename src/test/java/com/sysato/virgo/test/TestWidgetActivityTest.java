package com.sysato.virgo.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;

import com.sysato.taurus.StartProgram;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.AppContext;

/**
 * The test-widget menu, opened as the mirror's status bar opens it: each of its buttons starts the test screen it
 * names (alarm, fat scale and weather do nothing).
 */
@RunWith(RobolectricTestRunner.class)
public class TestWidgetActivityTest {
    @Test
    public void menuButtonsStartTheScreensTheyName() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        // What the mirror's status bar calls when tapped.
        TestWidgetActivity.start();
        Intent menuIntent = StartProgram.awaitNextStartedActivity(app);
        assertEquals(TestWidgetActivity.class.getName(), menuIntent.getComponent().getClassName());
        TestWidgetActivity menu = Robolectric.buildActivity(TestWidgetActivity.class, menuIntent).setup().get();

        Map<String, Class<?>> opens = new LinkedHashMap<>();
        opens.put("testAiFeedback", TestAiFeedbackActivity.class);
        opens.put("testBoilingComplete", TestBoilingCompleteActivity.class);
        opens.put("testAlarm", null);
        opens.put("testFatScale", null);
        opens.put("testHeartRateView", TestHeartRateActivity.class);
        opens.put("testWeatherBgView", null);
        opens.put("testNormal", TestNormatWidgetActivity.class);
        opens.put("testRankView", TestRealTimeRankActivity.class);
        opens.put("testRecommend", TestRecommendActivity.class);
        opens.put("testTrainingAchievementActivity", TestAchievementActivity.class);
        opens.put("testTrainingCoupleDanceHeadScoreActivity", TestTrainingCoupleDanceHeadScoreActivity.class);
        opens.put("testWebView", TestWebActivity.class);
        ViewGroup buttons = (ViewGroup) ((ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0);
        buttons = (ViewGroup) buttons.getChildAt(0);
        assertEquals(opens.size(), buttons.getChildCount());
        for (int i = 0; i < buttons.getChildCount(); i++) {
            Button button = (Button) buttons.getChildAt(i);
            String name = button.getText().toString();
            assertEquals(true, opens.containsKey(name));
            button.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started == null) {
                started = shadowOf(menu).getNextStartedActivity();
            }
            Class<?> expected = opens.get(name);
            if (expected == null) {
                assertNull(name, started);
                continue;
            }
            assertEquals(name, expected.getName(), started.getComponent().getClassName());
        }
    }
}
