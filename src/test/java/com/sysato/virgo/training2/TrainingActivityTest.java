package com.sysato.virgo.training2;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.sysato.taurus.StartProgram;
import com.sysato.virgo.R;
import com.sysato.virgo.entity.CourseInfo;
import com.sysato.virgo.entity.CourseRanking;
import com.sysato.virgo.entity.TrainingFrom;
import com.sysato.virgo.entity.Video;
import com.sysato.virgo.training.model.PlaybackData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

import com.sysato.virgo.app.VirgoApplication;

import unnamed.AppContext;
import unnamed.Navigator;
import unnamed.PrivacyAgreementManager;

/**
 * The training screen, started from its intent, shows the training page of a course entered
 * through the Navigator.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainingActivityTest {

    @Test
    public void enteredCourseShowsItsTrainingView() {
        Context context = RuntimeEnvironment.getApplication();
        AppContext.init(context);
        // A signed-in user trains.
        StartProgram.signIn();
        // No startup provider runs here; WorkManager is set up as its initializer would.
        WorkManager.initialize(context, new Configuration.Builder().build());
        // The user agrees to the privacy terms, as the login screen's agree button does.
        VirgoApplication.instance.needInit();
        PrivacyAgreementManager.getInstance().setAgree();
        CourseInfo course = new CourseInfo();
        course.id = "course-1";
        course.contentId = "content-1";
        course.name = "Course";
        course.segments = new ArrayList<>();
        course.video = new Video();
        PlaybackData playbackData = new PlaybackData(TrainingFrom.LAUNCHER);
        playbackData.action = "play";
        playbackData.command = "start";

        try (ActivityController<TrainingActivity> controller =
                     Robolectric.buildActivity(TrainingActivity.class, new Intent(context, TrainingActivity.class)).setup()) {
            // The course is entered as the playbacks do: its page is inflated for the running
            // training screen, which then shows it.
            Navigator.enterCourseTrain(playbackData, course, new CourseRanking(), () -> { });
            FrameLayout container = controller.get().findViewById(R.id.fl_content);
            long end = System.currentTimeMillis() + 20_000;
            while (!(container.getChildAt(0) instanceof TrainingView) && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.yield();
            }
            assertTrue(container.getChildAt(0) instanceof TrainingView);
        }
    }
}
