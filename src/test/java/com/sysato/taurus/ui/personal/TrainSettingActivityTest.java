package com.sysato.taurus.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import com.sysato.taurus.R;
import com.sysato.taurus_common.datasource.entity.PersonalInfo;
import com.sysato.flutter.plugin.bridge.BridgeChannel;
import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodChannel;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.RankFilterOptions;
import unnamed.UserInfoManager;

/** The training settings summary shows the cached profile and its rows open the goal and injury screens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TrainSettingActivityTest {
    @Test
    public void summaryShowsTheProfileAndRowsOpenTheirScreens() {
        MMKV.initialize(RuntimeEnvironment.getApplication(), MMKVLogLevel.LevelError);
        // The profile cache tells the Flutter side of a change; the engine's channel is bound at start-up.
        BridgeChannel.getInstance().bindMethodChannel(new MethodChannel(new DartExecutor(), "bridge"));
        PersonalInfo info = new PersonalInfo();
        info.trainingExperience = "VETERAN";
        info.trainingAim = Collections.singletonList(RankFilterOptions.GOAL_KEYS[1]);
        info.weeklyTrainingDays = 3;
        info.dailyTrainingTime = 30;
        UserInfoManager.getInstance().setPersonalInfo(info);

        TrainSettingActivity activity = Robolectric.buildActivity(TrainSettingActivity.class).setup().get();
        assertEquals("有经验", ((TextView) activity.findViewById(R.id.train_experience_text)).getText().toString());
        assertEquals(RankFilterOptions.GOAL_NAMES[1], ((TextView) activity.findViewById(R.id.goal_text)).getText().toString());

        activity.findViewById(R.id.goal_row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(TrainGoalActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.injury_row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PersonalInjuryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
