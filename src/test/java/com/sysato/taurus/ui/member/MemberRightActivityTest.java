package com.sysato.taurus.ui.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.MemberDetail;
import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.DensityUtils;

/** The member rights page: the rights image spans the screen less 48dp at the given ratio; without member data the page closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MemberRightActivityTest {
    @Test
    public void rightsImageFollowsTheRatioAndNoDataCloses() {
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app, MMKVLogLevel.LevelError);
        MemberDetail detail = new MemberDetail();
        detail.memberRightsRatio = 2.0;
        Intent intent = new Intent(app, MemberRightActivity.class).putExtra("KeyExtras", detail);
        MemberRightActivity activity = Robolectric.buildActivity(MemberRightActivity.class, intent).setup().get();

        ViewGroup.LayoutParams params = activity.findViewById(R.id.A).getLayoutParams();
        int width = DensityUtils.getScreenSize(activity).x - DensityUtils.dp2px(activity, 48);
        assertEquals(width, params.width);
        assertEquals(width / 2, params.height);

        MemberRightActivity empty = Robolectric.buildActivity(MemberRightActivity.class).setup().get();
        assertTrue(empty.isFinishing());
    }
}
