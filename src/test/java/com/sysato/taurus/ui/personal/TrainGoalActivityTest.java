package com.sysato.taurus.ui.personal;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.GridView;

import com.sysato.flutter.plugin.bridge.BridgeChannel;
import com.sysato.taurus.R;
import com.sysato.taurus_common.datasource.entity.PersonalInfo;
import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodChannel;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.RankFilterOptions;
import unnamed.UserInfoManager;

/** Training goals: at most two stay chosen (a third drops the oldest) and finish opens only for a changed choice. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TrainGoalActivityTest {
    @Test
    public void aThirdGoalDropsTheOldestAndFinishFollowsTheChange() {
        MMKV.initialize(RuntimeEnvironment.getApplication(), MMKVLogLevel.LevelError);
        BridgeChannel.getInstance().bindMethodChannel(new MethodChannel(new DartExecutor(), "bridge"));
        PersonalInfo info = new PersonalInfo();
        info.trainingAim = Arrays.asList(RankFilterOptions.GOAL_KEYS[0], RankFilterOptions.GOAL_KEYS[1]);
        UserInfoManager.getInstance().setPersonalInfo(info);

        TrainGoalActivity activity = Robolectric.buildActivity(TrainGoalActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.goal_grid);
        View finish = activity.findViewById(R.id.header_btn_sumbit);
        assertFalse(finish.isEnabled());

        grid.performItemClick(null, 2, 2);
        boolean[] chosen = ((com.sysato.taurus.ui.login.GoalAdapter) grid.getAdapter()).getIsSelect();
        assertFalse(chosen[0]);
        assertTrue(chosen[1] && chosen[2]);
        assertTrue(finish.isEnabled());

        grid.performItemClick(null, 2, 2);
        grid.performItemClick(null, 0, 0);
        assertTrue(chosen[0] && chosen[1] && !chosen[2]);
        assertFalse(finish.isEnabled());
    }
}
