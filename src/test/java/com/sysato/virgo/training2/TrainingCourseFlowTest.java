package com.sysato.virgo.training2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.sysato.taurus.StartProgram;
import com.sysato.virgo.R;
import com.sysato.virgo.app.VirgoApplication;
import com.sysato.virgo.entity.TrainingFrom;
import com.sysato.virgo.training.PlaybackController;
import com.sysato.virgo.training.model.PlaybackData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.dortenia.gpadc.ssddemo.AiController;
import com.sysato.emptyailibrary.algorithm.Mode;
import com.sysato.emptyailibrary.algorithm.Node;

import unnamed.ActionEngineInfo;
import unnamed.AiEngine;
import unnamed.AlgorithmState;
import unnamed.AppContext;
import unnamed.DataResultCallback;
import unnamed.PlaybackStartHandler;
import unnamed.PrivacyAgreementManager;

/**
 * A course from the server stand-in, started on the mirror (which creates the course's room and joins it),
 * enters the training screen: its section and sub-section show, the AI engine's poses are counted and
 * scored, and at the course's end the record goes up to the stand-in and the complete view shows it; quit mid-way,
 * the course's record goes up as an exit.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainingCourseFlowTest {

    /** Idles the main looper, moving the clock on by step each turn, until done or millis of real time have passed. */
    public static boolean await(BooleanSupplier done, long step, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return done.getAsBoolean();
    }

    @Test
    public void standInCourseCountsPosesAndCompletes() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppContext.init(context);
        com.google.gson.JsonObject user = StartProgram.signIn();
        WorkManager.initialize(context, new Configuration.Builder().build());
        VirgoApplication.instance.needInit();
        PrivacyAgreementManager.getInstance().setAgree();
        // The mirror is on Wi-Fi with internet (Robolectric's network reports no capabilities of its own).
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);

        try (ActivityController<TrainingActivity> controller =
                     Robolectric.buildActivity(TrainingActivity.class, new Intent(context, TrainingActivity.class)).setup()) {
            PlaybackData data = new PlaybackData(TrainingFrom.LAUNCHER);
            data.cntId = "5201";
            data.startDirectly = true;
            String[] error = new String[1];
            DataResultCallback<Void> started = new DataResultCallback<Void>() {
                @Override
                public void onSuccess(Void v) {
                }

                @Override
                public void onError(String code, String msg) {
                    error[0] = code + " " + msg;
                }
            };
            PlaybackController.INSTANCE.preview(data, started);
            FrameLayout container = controller.get().findViewById(R.id.fl_content);
            await(() -> error[0] != null || container.getChildAt(0) instanceof TrainingView, 0, 20_000);
            assertTrue(String.valueOf(error[0]), container.getChildAt(0) instanceof TrainingView);
            TrainingView training = (TrainingView) container.getChildAt(0);
            // The course's section and its sub-section, as the stand-in gave them, show on the page.
            List<String> texts = StartProgram.visibleTexts(training);
            assertTrue(texts.toString(), texts.contains("Squats") && texts.contains("Squat"));
            // The sub-section's AI handler takes the AI engine's frames once the course's video plays.
            TrainingViewModel model = (TrainingViewModel) BaseTrainingViewModel.mainInstance;
            assertTrue(await(() -> model.getSubSectionAiHandler() != null
                    && AiController.INSTANCE.getFocusAiDelegate() == model.getSubSectionAiHandler()
                    && "playing".equals(model.getPlayStateName()), 0, 5_000));
            assertEquals("sub-1", model.getSubSectionAiHandler().getSubSection().id);
            // Three squats from the AI engine: the app counts them, and the sub-section's count shows 3.
            LottieAnimationView countView = training.findViewById(R.id.lottie_count);
            for (int squats = 1; squats <= 3; squats++) {
                AlgorithmState pose = new AlgorithmState(Mode.SINGLE);
                pose.nodes = new ArrayList<>(Collections.singletonList(Node.ACTION_ENGINE));
                pose.phaseTracker = new ActionEngineInfo();
                pose.phaseTracker.count = squats;
                assertTrue(AiEngine.getInstance().feed(pose));
            }
            assertTrue(await(() -> countView.getDrawable() instanceof LottieDrawable
                    && ((LottieDrawable) countView.getDrawable()).getTextDelegate() != null
                    && "3".equals(((LottieDrawable) countView.getDrawable()).getTextDelegate().getTextInternal("", "111")), 0, 3_000));
            // The course plays to its end: the training uploads its record to the stand-in, whose answer names the
            // room's course and gives back the score the app computed (15 + 20 + 20), and the complete view shows them.
            FrameLayout complete = training.findViewById(R.id.fl_training_complete_container);
            assertTrue(await(() -> complete.getChildAt(0) instanceof TrainingCompleteView, 250, 10_000));
            assertTrue(await(() -> StartProgram.visibleTexts(complete).containsAll(List.of("Core Basics", "55")), 200, 10_000));

            // The course again, quit mid-way from the phone after one squat (its stop command, forced as by default):
            // the training reports its end as an exit with the score so far, and the complete view shows it.
            PlaybackController.INSTANCE.preview(data, started);
            assertTrue(await(() -> BaseTrainingViewModel.mainInstance != model && BaseTrainingViewModel.mainInstance instanceof TrainingViewModel
                    && ((TrainingViewModel) BaseTrainingViewModel.mainInstance).getSubSectionAiHandler() != null
                    && AiController.INSTANCE.getFocusAiDelegate() == ((TrainingViewModel) BaseTrainingViewModel.mainInstance).getSubSectionAiHandler()
                    && "playing".equals(BaseTrainingViewModel.mainInstance.getPlayStateName()), 0, 20_000));
            AlgorithmState squat = new AlgorithmState(Mode.SINGLE);
            squat.nodes = new ArrayList<>(Collections.singletonList(Node.ACTION_ENGINE));
            squat.phaseTracker = new ActionEngineInfo();
            squat.phaseTracker.count = 1;
            assertTrue(AiEngine.getInstance().feed(squat));
            await(() -> false, 0, 500);
            String[] stopped = new String[1];
            new PlaybackStartHandler().doHandle(new PlaybackData("playback_control", "{\"command\":\"stop_train\"}", TrainingFrom.LAUNCHER),
                    new DataResultCallback<String>() {
                        @Override
                        public void onSuccess(String sync) {
                            stopped[0] = "stopped";
                        }

                        @Override
                        public void onError(String code, String msg) {
                            stopped[0] = code + " " + msg;
                        }
                    });
            TrainingView again = (TrainingView) container.getChildAt(0);
            FrameLayout quit = again.findViewById(R.id.fl_training_complete_container);
            assertTrue(await(() -> quit.getChildAt(0) instanceof TrainingCompleteView, 250, 10_000));
            assertEquals("stopped", stopped[0]);
            assertTrue(await(() -> StartProgram.visibleTexts(quit).containsAll(List.of("Core Basics", "15")), 200, 10_000));
            List<String> ends = new ArrayList<>();
            for (var record : user.getAsJsonObject("trainingRecords").entrySet()) {
                ends.add(record.getValue().getAsJsonObject().getAsJsonObject("report").get("endType").getAsString());
            }
            assertEquals(List.of("FINISH", "EXIT"), ends);
        }
    }
}
