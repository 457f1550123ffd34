package com.sysato.virgo.training2;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.collection.ArrayMap;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.sysato.virgo.R;
import com.sysato.virgo.entity.CourseInfo;
import com.sysato.virgo.entity.Video;
import com.sysato.virgo.training2.model.RxEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Map;

import com.sysato.networklib.entity.Session;
import com.sysato.taurus_base.base.data.LoginManager;
import com.sysato.taurus_base.base.data.LoginResponse;
import com.sysato.taurus_base.base.data.LoginResult;
import com.sysato.virgo.app.VirgoApplication;

import unnamed.AppContext;
import unnamed.PrivacyAgreementManager;
import unnamed.EventBus2;

/**
 * The training screen started with a course waiting as the sticky "train" event shows that
 * course's training page first.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainingActivityTest {

    @Test
    public void courseGivenInStickyEventShowsItsTrainingView() {
        Context context = RuntimeEnvironment.getApplication();
        AppContext.init(context);
        // A signed-in user trains.
        LoginResponse user = new LoginResponse();
        user.accountId = "10001";
        user.username = "tester";
        LoginResult login = new LoginResult();
        login.authentication = new Session("session-1", "token-1");
        login.userInfo = user;
        LoginManager.getInstance().saveAccountInfo(login);
        LoginManager.getInstance().saveSession(login);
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
        View page = LayoutInflater.from(context).inflate(R.layout.view_training, null);
        Map<String, Object> data = new ArrayMap<>();
        data.put("train", course);
        data.put("view", page);
        EventBus2.getDefault().postSticky(new RxEvent("play_start", "train", data));

        try (ActivityController<TrainingActivity> controller =
                     Robolectric.buildActivity(TrainingActivity.class, new Intent(context, TrainingActivity.class)).setup()) {
            FrameLayout container = controller.get().findViewById(R.id.fl_content);
            assertTrue(container.getChildAt(0) instanceof TrainingView);
        }
    }
}
