package com.sysato.virgo.training.interaction.timeline;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.sysato.taurus.StartProgram;
import com.sysato.virgo.app.VirgoApplication;
import com.sysato.virgo.entity.CourseInfo;
import com.sysato.virgo.entity.VerseConfig;
import com.sysato.virgo.entity.VerseInteraction;
import com.sysato.virgo.training.interaction.StateEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;

import kotlinx.coroutines.flow.MutableStateFlow;
import unnamed.AppContext;
import unnamed.TimelineState;

/** A player preloaded for an edge verse is released when a later preload replaces it. */
@RunWith(RobolectricTestRunner.class)
public class TimelineControllerTest {

    @Test
    public void replacedPreloadPlayerIsReleased() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        StartProgram.signIn();
        WorkManager.initialize(app, new Configuration.Builder().build());
        VirgoApplication.instance.needInit();
        VerseConfig current = new VerseConfig("v1", VerseInteraction.AUTO, Collections.singletonList("v2"));
        VerseConfig edge = new VerseConfig("v2", VerseInteraction.HAND_UP, null);
        CourseInfo course = new CourseInfo();
        course.verseConfigList = Arrays.asList(current, edge);
        TimelineController controller = new TimelineController(course, course);
        Field field = TimelineController.class.getDeclaredField("stateFlow");
        field.setAccessible(true);
        ((MutableStateFlow<TimelineState>) field.get(controller))
                .setValue(new TimelineState(StateEnum.TRAINING, 0, null, current, null));

        controller.preLoadNext();
        shadowOf(Looper.getMainLooper()).idle();
        ExoPlayer first = controller.getPreLoadPlayer();
        boolean[] released = {false};
        first.addAnalyticsListener(new AnalyticsListener() {
            @Override
            public void onPlayerReleased(EventTime eventTime) {
                released[0] = true;
            }
        });
        controller.preLoadNext();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(released[0]);
        controller.stop();
    }
}
