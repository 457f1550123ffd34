package com.sysato.virgo.ui.remotetouch;

import static com.sysato.virgo.training2.TrainingCourseFlowTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.sysato.aitouch.TouchDispatcher;
import com.sysato.aitouch.dispatcher.PoseShowDispatcher;
import com.sysato.taurus.StartProgram;
import com.sysato.virgo.R;
import com.sysato.virgo.app.VirgoApplication;
import com.sysato.virgo.connection.Request;
import com.sysato.virgo.entity.TrainingFrom;
import com.sysato.virgo.training.PlaybackController;
import com.sysato.virgo.training.model.PlaybackData;
import com.sysato.virgo.training2.BaseTrainingViewModel;
import com.sysato.virgo.training2.TrainingActivity;
import com.sysato.virgo.training2.TrainingView;
import com.sysato.virgo.training2.TrainingViewModel;
import com.sysato.widget.ProgressBarAnimator;
import com.sysato.widget.bodyiew.widget.BodyData.BodyJoint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.ActionRegistry;
import unnamed.AppContext;
import unnamed.DataResultCallback;
import unnamed.PrivacyAgreementManager;
import unnamed.SkeletonUtils;
import unnamed.TouchUiState;
import unnamed.TrainingState;

/**
 * During a training the page's remote touch (body control, switched on by the phone's "body_control/set") pauses
 * the course when the left hand is raised and slid right, shows its exit and resume hints, and resumes the course
 * when the right hand is held up. The body frames go to the touch dispatcher as the AI delegate hands them on after
 * parsing the camera's joints (the joint format is not in the tree: AiBodyProto has no fields, JointProtoParser no body).
 */
@RunWith(RobolectricTestRunner.class)
public class TrainingRemoteTouchTest {

    /** A standing body (head at 0, pelvis at 100) with its hands where given. */
    private static List<BodyJoint> body(float lx, float ly, float rx, float ry) {
        List<BodyJoint> joints = new ArrayList<>();
        joints.add(new BodyJoint(0, 0, "head"));
        joints.add(new BodyJoint(0, 100, "pelvis"));
        joints.add(new BodyJoint(-20, 20, "lshoulder"));
        joints.add(new BodyJoint(20, 20, "rshoulder"));
        joints.add(new BodyJoint((lx - 20) / 2, ly < 50 ? 0 : 60, "lelbow"));
        joints.add(new BodyJoint((rx + 20) / 2, ry < 50 ? 0 : 60, "relbow"));
        joints.add(new BodyJoint(lx, ly, "lwrist"));
        joints.add(new BodyJoint(rx, ry, "rwrist"));
        joints.add(new BodyJoint(-15, 150, "lknee"));
        joints.add(new BodyJoint(15, 150, "rknee"));
        joints.add(new BodyJoint(-15, 200, "lankle"));
        joints.add(new BodyJoint(15, 200, "rankle"));
        return joints;
    }

    private static void frames(PoseShowDispatcher dispatcher, List<BodyJoint> body, int count) {
        for (int i = 0; i < count; i++) {
            dispatcher.onTouchEvent(SkeletonUtils.INSTANCE.convert2TouchEvent(body));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    @Test
    public void handGesturesPauseAndResumeTheTraining() throws Exception {
        // Frames come as the test moves the clock: the paused remote touch's breathing hint loops for as long as it shows.
        ShadowChoreographer.setPaused(true);
        Context context = RuntimeEnvironment.getApplication();
        AppContext.init(context);
        StartProgram.signIn();
        WorkManager.initialize(context, new Configuration.Builder().build());
        VirgoApplication.instance.needInit();
        PrivacyAgreementManager.getInstance().setAgree();
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);

        try (ActivityController<TrainingActivity> controller =
                     Robolectric.buildActivity(TrainingActivity.class, new Intent(context, TrainingActivity.class)).setup()) {
            // The phone switches body control on.
            Request request = new Request();
            request.ac = "body_control/set";
            request.content = "{\"toggle\":true}";
            ActionRegistry.getInstance().findAction(request.ac).doAction(null, request);
            assertTrue(await(() -> TouchDispatcher.INSTANCE.getRealTimeUiState().getValue().getEnable(), 50, 5_000));

            PlaybackData data = new PlaybackData(TrainingFrom.LAUNCHER);
            data.cntId = "5201";
            data.startDirectly = true;
            PlaybackController.INSTANCE.preview(data, new DataResultCallback<Void>() {
                @Override
                public void onSuccess(Void v) {
                }

                @Override
                public void onError(String code, String msg) {
                }
            });
            FrameLayout container = controller.get().findViewById(R.id.fl_content);
            assertTrue(await(() -> container.getChildAt(0) instanceof TrainingView
                    && BaseTrainingViewModel.mainInstance != null && BaseTrainingViewModel.mainInstance.isPlaying()
                    && "playing".equals(((TrainingViewModel) BaseTrainingViewModel.mainInstance).getPlayStateName()), 20, 20_000));
            TrainingState state = BaseTrainingViewModel.mainInstance.trainingState;

            // The training page holds the remote touch, ready while the course plays.
            Fragment[] touch = new Fragment[1];
            assertTrue(await(() -> {
                for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
                    if (fragment instanceof TrainingRemoteTouchFragment && fragment.isResumed()) {
                        touch[0] = fragment;
                    }
                }
                if (touch[0] == null) {
                    return false;
                }
                TouchUiState ui = new ViewModelProvider(touch[0]).get(TrainingRemoteTouchViewModel.class).getUiState().getValue();
                return ui.getEnable() && ui.getPlayStatus() == TrainingState.PLAY_STATUS_PLAYING;
            }, 50, 5_000));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

            Field field = TouchDispatcher.class.getDeclaredField("dispatcher");
            field.setAccessible(true);
            PoseShowDispatcher dispatcher = (PoseShowDispatcher) field.get(null);

            // Left hand raised and held, then slid right: the course pauses and the exit and resume hints show.
            frames(dispatcher, body(-60, -20, 50, 100), 24);
            for (float x = -45; x <= 0; x += 15) {
                frames(dispatcher, body(x, -20, 50, 100), 1);
            }
            View resumeTips = touch[0].requireView().findViewById(R.id.tv_resume_tips);
            View exitTips = touch[0].requireView().findViewById(R.id.tv_exit_tips);
            assertTrue(await(() -> state.playStatus.get() == TrainingState.PLAY_STATUS_PAUSED
                    && resumeTips.getVisibility() == View.VISIBLE && exitTips.getVisibility() == View.VISIBLE, 50, 5_000));

            // The right hand held up for two seconds resumes the course (frames stop once it plays: the course is short).
            int held = 0;
            while (state.playStatus.get() != TrainingState.PLAY_STATUS_PLAYING && held < 80) {
                frames(dispatcher, body(-50, 100, 60, -20), 1);
                held++;
            }
            assertEquals(TrainingState.PLAY_STATUS_PLAYING, state.playStatus.get());
            assertEquals(TrainingState.MODE_TRAINING, state.mode.get());
            assertTrue(held * 50 >= 2000);
        }
    }

    @Test
    @Config(application = Application.class)
    public void progressAnimatorCarriesTheProgressToItsTarget() {
        // The page's hand-up hints fill through this animator; each value reaches the listener.
        List<Float> values = new ArrayList<>();
        ProgressBarAnimator animator = new ProgressBarAnimator(values::add);
        animator.setProgress(1f, 1000L, 0L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(values.size() > 1);
        assertEquals(1f, values.get(values.size() - 1), 0f);
    }
}
