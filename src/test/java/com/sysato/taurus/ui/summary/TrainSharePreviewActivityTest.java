package com.sysato.taurus.ui.summary;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.SummaryResponse;
import com.sysato.flutter.plugin.bridge.BridgeChannel;
import com.sysato.taurus_common.datasource.entity.PersonalInfo;
import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodChannel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.UserInfoManager;

/**
 * The training share card: the signed-in user's name and the course, and for a plain course (no game, AI mode off in the user's
 * settings) the effective duration instead of a score.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainSharePreviewActivityTest {

    @Test
    public void plainCourseShowsItsDurationNotAScore() {
        // Saving the user info stores it in MMKV and tells the Flutter side through the bridge channel.
        MMKV.initialize(RuntimeEnvironment.getApplication(), MMKVLogLevel.LevelError);
        BridgeChannel.getInstance().bindMethodChannel(new MethodChannel(new DartExecutor(), "bridge"));
        PersonalInfo me = new PersonalInfo();
        me.username = "Ann";
        UserInfoManager.getInstance().setPersonalInfo(me);
        SummaryResponse summary = new SummaryResponse();
        summary.courseName = "Core 20";
        summary.aiMode = true;
        summary.totalResult = 1234;
        summary.effectiveDuration = 25 * 60 * 1000L;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrainSharePreviewActivity.class)
                .putExtra("KeyExtras", summary);

        TrainSharePreviewActivity activity = Robolectric.buildActivity(TrainSharePreviewActivity.class, intent).setup().get();

        assertEquals("Ann", ((TextView) activity.findViewById(R.id.username_text)).getText().toString());
        assertEquals("Core 20", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.score_group).getVisibility());
        assertEquals("运动时长", ((TextView) activity.findViewById(R.id.main_data_label)).getText().toString());
    }
}
