package com.sysato.taurus.ui.personal.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.sysato.flutter.plugin.bridge.BridgeChannel;
import com.sysato.taurus.R;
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
import org.robolectric.annotation.Config;

import unnamed.UserManager;

/** The training-experience page: the saved level is preselected; with none, saving opens only once a level is picked. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UpdateExperienceActivityTest {
    private static final int SELECTED = Color.parseColor("#374D9D");

    private static int color(UpdateExperienceActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getCurrentTextColor();
    }

    @Test
    public void savedLevelIsPreselectedAndPickingOneEnablesSaving() {
        MMKV.initialize(RuntimeEnvironment.getApplication(), MMKVLogLevel.LevelError);
        BridgeChannel.getInstance().bindMethodChannel(new MethodChannel(new DartExecutor(), "bridge"));
        UserManager.getInstance().clearPersonalInfo();
        UpdateExperienceActivity fresh = Robolectric.buildActivity(UpdateExperienceActivity.class).setup().get();
        View next = fresh.findViewById(R.id.btn_next);
        assertFalse(next.isEnabled());
        fresh.findViewById(R.id.layout_veteran).performClick();
        assertTrue(next.isEnabled());
        assertEquals(SELECTED, color(fresh, R.id.tv_veteran));

        PersonalInfo info = new PersonalInfo();
        info.trainingExperience = "EXPERT";
        UserManager.getInstance().setPersonalInfo(info);
        UpdateExperienceActivity saved = Robolectric.buildActivity(UpdateExperienceActivity.class).setup().get();
        assertTrue(saved.findViewById(R.id.btn_next).isEnabled());
        assertEquals(SELECTED, color(saved, R.id.tv_expert));
        assertFalse(SELECTED == color(saved, R.id.tv_novice));
    }
}
