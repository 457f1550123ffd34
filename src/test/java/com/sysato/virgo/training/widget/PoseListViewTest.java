package com.sysato.virgo.training.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View.MeasureSpec;

import com.sysato.virgo.entity.LearnPoseEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Collections;

/** The pose strip can be laid out before its poses arrive, and a single pose still reports its expand and fold. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PoseListViewTest {

    @Test
    public void measuresEmptyBeforePosesAreAdded() {
        PoseListView strip = new PoseListView(RuntimeEnvironment.getApplication());
        strip.measure(MeasureSpec.makeMeasureSpec(500, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(500, MeasureSpec.AT_MOST));
        assertEquals(0, strip.getMeasuredWidth());
        assertEquals(0, strip.getMeasuredHeight());
    }

    @Test
    public void singlePoseExpandsAndFoldsToTheListener() {
        PoseListView strip = new PoseListView(RuntimeEnvironment.getApplication());
        strip.addPose(Collections.singletonList(new LearnPoseEntity("pose", "", SinglePoseView.PoseState.POSE_NORMAL, "", Collections.emptyList())));
        StringBuilder ends = new StringBuilder();
        PoseListView.ExpandFoldListener listener = new PoseListView.ExpandFoldListener() {
            @Override
            public void onExpandEnd() {
                ends.append("expand ");
            }

            @Override
            public void onFoldEnd() {
                ends.append("fold");
            }
        };
        strip.startExpand(listener);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        strip.startFold(listener);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("expand fold", ends.toString());
    }
}
