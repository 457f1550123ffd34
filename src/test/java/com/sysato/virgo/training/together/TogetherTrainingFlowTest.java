package com.sysato.virgo.training.together;

import static com.sysato.virgo.training2.TrainingCourseFlowTest.await;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.widget.FrameLayout;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.sysato.taurus.StartProgram;
import com.sysato.virgo.R;
import com.sysato.virgo.app.VirgoApplication;
import com.sysato.virgo.entity.TrainingFrom;
import com.sysato.virgo.training.PlaybackController;
import com.sysato.virgo.training.model.PlaybackData;
import com.sysato.virgo.entity.ClassroomTypeEnum;
import com.sysato.virgo.training2.TrainingActivity;
import com.sysato.virgo.training2.BaseTrainingViewModel;
import com.sysato.virgo.training2.TrainingViewModel;
import com.dortenia.gpadc.ssddemo.AiController;
import com.sysato.emptyailibrary.algorithm.Mode;
import com.sysato.emptyailibrary.algorithm.Node;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;


import unnamed.ActionEngineInfo;
import unnamed.AiEngine;
import unnamed.AlgorithmState;
import unnamed.AppContext;
import unnamed.DataResultCallback;
import unnamed.PrivacyAgreementManager;

/**
 * The practicing room the user is in (a multiplayer room, as the phone starts it on the mirror) opens the together
 * training: the mirror joins the room, its course runs as the room's round once the room starts, and the round's
 * ranking lists the room's users with their scores from the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class TogetherTrainingFlowTest {

    @Test
    public void multiplayerRoomRunsItsRoundAndRanksTheRoom() {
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
            // The practicing room the user joined on the phone (the server stand-in's room 6001), a multiplayer room.
            data.room.setRoomId("6001");
            data.room.setRoomType(ClassroomTypeEnum.MULTIPLAYER);
            String[] error = new String[1];
            PlaybackController.INSTANCE.preview(data, new DataResultCallback<Void>() {
                @Override
                public void onSuccess(Void v) {
                }

                @Override
                public void onError(String code, String msg) {
                    error[0] = code + " " + msg;
                }
            });
            FrameLayout container = controller.get().findViewById(R.id.fl_content);
            await(() -> error[0] != null || container.getChildAt(0) instanceof TogetherTrainingView, 0, 20_000);
            assertTrue(String.valueOf(error[0]), container.getChildAt(0) instanceof TogetherTrainingView);
            TogetherTrainingView together = (TogetherTrainingView) container.getChildAt(0);
            // Frames run only as the test moves the clock (Robolectric would otherwise move it a frame per vsync that
            // the round's volume fade asks for, and the round's video would end inside one idle step).
            ShadowChoreographer.setPaused(true);
            TogetherTrainingViewModel model = (TogetherTrainingViewModel) BaseTrainingViewModel.mainInstance;
            // The room's owner starts the room: its channel's start message reaches the training.
            com.sysato.extension.AnyExKt.postByRx(new unnamed.RoomStartMessage("6001", "6001-item-1", System.currentTimeMillis(), System.currentTimeMillis()));
            // The room's course runs its round in the together view: three squats from the AI engine score the round.
            assertTrue(await(() -> model.getTimelineController().getTimelineState().getValue().getMode()
                    == com.sysato.virgo.training.together.model.Mode.TRAINING, 100, 20_000));
            assertTrue(await(() -> model.linkedModel instanceof TrainingViewModel
                    && ((TrainingViewModel) model.linkedModel).getSubSectionAiHandler() != null
                    && AiController.INSTANCE.getFocusAiDelegate() == ((TrainingViewModel) model.linkedModel).getSubSectionAiHandler()
                    && "playing".equals(((TrainingViewModel) model.linkedModel).getPlayStateName()), 0, 5_000));
            for (int squats = 1; squats <= 3; squats++) {
                AlgorithmState pose = new AlgorithmState(Mode.SINGLE);
                pose.nodes = new ArrayList<>(Collections.singletonList(Node.ACTION_ENGINE));
                pose.phaseTracker = new ActionEngineInfo();
                pose.phaseTracker.count = squats;
                assertTrue(AiEngine.getInstance().feed(pose));
            }
            // The round ends: its stop report reaches the stand-in under the room's record, with the round's score
            // (15 + 20 + 20); the room's ranking of the round lists the room's users by their scores, the user's own
            // between the two others' as the stand-in has them.
            List<String> expected = List.of("Coach Mia", "70", "55", "Lena Park", "40");
            assertTrue(await(() -> model.getTimelineController().getTimelineState().getValue().getMode()
                    == com.sysato.virgo.training.together.model.Mode.ROUND_RANKING, 100, 20_000));
            String record = "6001-" + user.get("accountId").getAsString() + "-1";
            // (The report goes up on the network's thread as the ranking starts: give it the time it takes.)
            await(() -> {
                com.google.gson.JsonObject records = user.getAsJsonObject("trainingRecords");
                return records != null && records.getAsJsonObject(record) != null && records.getAsJsonObject(record).has("report");
            }, 0, 10_000);
            com.google.gson.JsonObject report = user.getAsJsonObject("trainingRecords").getAsJsonObject(record).getAsJsonObject("report");
            assertTrue(String.valueOf(report), report != null && "6001".equals(report.get("roomId").getAsString())
                    && report.get("result").getAsLong() == 55);
            // (The ranking asks for the round's result after 3 s of real time: read the screen every 400 ms.)
            List<String> texts = StartProgram.visibleTexts(together);
            for (int i = 0; i < 50 && Collections.indexOfSubList(texts, expected) < 0; i++) {
                await(() -> false, 100, 400);
                texts = StartProgram.visibleTexts(together);
            }
            assertTrue(texts.toString(), Collections.indexOfSubList(texts, expected) >= 0);
        }
    }
}
