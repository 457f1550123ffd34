package com.sysato.taurus.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;


import com.sysato.taurus.R;
import com.sysato.taurus.entity.PersonalInfo;
import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The profile flow's first page: next opens only with gender and birthday, and hands the profile on to the goal page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CompleteBirthActivityTest {
    @Test
    public void choosingGenderOpensNextWhichHandsTheProfileToTheGoalPage() {
        MMKV.initialize(RuntimeEnvironment.getApplication(), MMKVLogLevel.LevelError);
        PersonalInfo info = new PersonalInfo();
        info.birthday = 631152000000L;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompleteBirthActivity.class)
                .putExtra("KeyExtras", info);
        CompleteBirthActivity activity = Robolectric.buildActivity(CompleteBirthActivity.class, intent).setup().get();
        View next = activity.findViewById(R.id.btn_next);
        assertFalse(next.isEnabled());

        activity.findViewById(R.id.iv_female).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(next.isEnabled());

        next.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExerciseGoalActivity.class.getName(), started.getComponent().getClassName());
        PersonalInfo passed = (PersonalInfo) started.getSerializableExtra("KeyExtras");
        assertEquals("FEMALE", passed.gender);
        assertEquals(170, (int) passed.height);
        assertEquals(631152000000L, passed.birthday);
    }
}
