package com.sysato.taurus.ui.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.google.gson.JsonObject;
import com.sysato.taurus.R;
import com.sysato.taurus.StartProgram;
import com.sysato.taurus.ui.summary.CourseSummaryActivity;
import com.sysato.taurus.widget.ControllerView;
import com.sysato.taurus_common.datasource.CommonRepository;
import com.sysato.taurus_common.datasource.entity.PersonalInfo;
import com.sysato.virgo.app.VirgoApplication;
import com.sysato.virgo.settings.AudioManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import mirror.MirrorStandIn;
import server.DeviceRoutes;
import server.StandInServer;
import unnamed.ApiCallback;
import unnamed.BrightnessAction;
import unnamed.DeviceConnectHelper;
import unnamed.PrivacyAgreementManager;
import unnamed.UserManager;

/**
 * A member connected to the bound mirror starts a course from its detail page (the member path: this week's ranking,
 * no membership button): the mirror starts it and the play
 * screen follows the mirror's progress; pause, resume, volume and next reach the mirror, and its answers show on the
 * screen; the screen is recorded; exiting stops the training on the mirror, which completes it and uploads its record
 * and recording, and the app opens the record's summary, which shows the run, and the recording downloads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.weibo.ssosdk")
public class CoursePlayActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void memberStartsACourseOnTheMirrorControlsItAndEndsInItsSummary() throws Exception {
        MirrorStandIn mirror = MirrorStandIn.start();
        try {
            connectMember(mirror);

            // The detail page hands the course to the mirror, whose preview makes the start button ready.
            NewCourseDetailActivity detail = (NewCourseDetailActivity) StartProgram.launch(
                    "sysato://android?data=" + Uri.encode("sysato://page/course_detail?contentId=1"));
            await(() -> mirror.received.contains("course_details") && detail.getBinding().tvCalendarStart.isEnabled());
            assertEquals("preview", mirror.state);
            // A member is ranked this week (two trainees trained) and gets the start button, not the membership one.
            await(() -> NewCourseDetailActivityTest.texts(detail).contains(detail.getString(R.string.course_attention_title, "本周", 2)));
            assertFalse(detail.getBinding().tvBuyMember.isShown());
            detail.getBinding().tvCalendarStart.performClick();
            Intent next = StartProgram.awaitNextStartedActivity(app);
            assertNotNull(next);
            assertEquals("playing", mirror.state);
            CoursePlayActivity play = (CoursePlayActivity) Robolectric.buildActivity(CoursePlayActivity.class, next).setup().get();
            ControllerView controller = play.findViewById(R.id.v_control);
            // Playing: the pause button shows, with the course's first section and the mirror's time.
            await(() -> NewCourseDetailActivityTest.texts(play).containsAll(java.util.List.of("Core Strength 20", "Warm-up", " / 20:00")));
            assertEquals(1, controller.getPlayPauseStatus());

            // The controller is drawn as on the screen (it records its buttons' places on its first frame).
            controller.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                    Math.max(1, controller.getWidth()), Math.max(1, controller.getHeight()), android.graphics.Bitmap.Config.ARGB_8888)));
            // A set progress is drawn as the ring's arc: a quarter turn for a quarter.
            controller.setProgress(0.25f);
            java.util.List<Float> sweeps = new java.util.ArrayList<>();
            controller.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                    Math.max(1, controller.getWidth()), Math.max(1, controller.getHeight()), android.graphics.Bitmap.Config.ARGB_8888)) {
                @Override
                public void drawArc(float l, float t, float r, float b, float start, float sweep, boolean center, android.graphics.Paint paint) {
                    sweeps.add(sweep);
                }
            });
            assertTrue(sweeps.contains(90f));
            ControllerView.PlayControllerCallback control = callback(controller);
            control.onPause();
            await(() -> controller.getPlayPauseStatus() == 0);
            assertEquals("paused", mirror.state);
            control.onPlay();
            await(() -> controller.getPlayPauseStatus() == 1);
            assertEquals("playing", mirror.state);

            // Volume up: the mirror raises its system volume by its own step and answers the new level.
            int volume = AudioManager.getInstance().getVolume(AudioManager.TYPE_SYSTEM);
            control.onAddVolume();
            await(() -> mirror.received.contains("set_volume"));
            await(() -> AudioManager.getInstance().getVolume(AudioManager.TYPE_SYSTEM) > volume);

            // Recording the screen, confirmed (the tip pauses the course): the mirror records the training.
            shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
            play.getBinding().ivRecord.performClick();
            ShadowLooper.idleMainLooper();
            assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), play.getString(R.string.screen_dialog_ok)));
            await(() -> mirror.recording);

            // The settings sheet's brightness slider shows the mirror's brightness; sliding it sets the mirror's.
            play.getBinding().bottomTabView.getBinding().btnSetting.performClick();
            ShadowLooper.idleMainLooper();
            SeekBar brightness = play.getWindow().getDecorView().findViewById(R.id.seek_bar_brightness).findViewById(R.id.seekBar);
            await(() -> brightness.getMax() == 255 && brightness.getProgress() == BrightnessAction.getBrightness());
            // Its sliders carry their labels.
            assertTrue(NewCourseDetailActivityTest.texts(play).containsAll(java.util.List.of(play.getString(R.string.tr_brightness),
                    play.getString(R.string.preference_music_mix), play.getString(R.string.preference_mirror_volume))));
            slide(brightness, brightness.getWidth() / 2f);
            assertTrue(brightness.getProgress() < 200);
            await(() -> mirror.received.contains("brightness/set")
                    && Math.abs(brightness.getProgress() - BrightnessAction.getBrightness()) <= 1);

            // Next twice: the mirror skips to the third section, past its lowest completed standard.
            control.onNextPhase();
            await(() -> NewCourseDetailActivityTest.texts(play).contains("Plank series"));
            assertEquals(300_000, mirror.progress, 2_000);
            control.onNextPhase();
            await(() -> mirror.progress >= 900_000);

            // Exit, confirmed: the mirror stops and completes the training; the app opens its record's summary.
            shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
            play.findViewById(R.id.iv_exit).performClick();
            ShadowLooper.idleMainLooper();
            Dialog exit = ShadowDialog.getLatestDialog();
            assertTrue(click(exit.getWindow().getDecorView(), play.getString(R.string.pg_exit_live_course)));
            Intent summary = StartProgram.awaitNextStartedActivity(app);
            assertNotNull(summary);
            assertEquals("training_completed", mirror.state);
            assertEquals(CourseSummaryActivity.class.getName(), summary.getComponent().getClassName());
            assertEquals(mirror.recordId, summary.getStringExtra("id"));
            assertTrue(play.isFinishing());

            // The summary shows the record the mirror uploaded: its score, time trained and calories.
            Activity summaryPage = Robolectric.buildActivity(CourseSummaryActivity.class, summary).setup().get();
            String score = mirror.report.get("result").getAsString();
            await(() -> NewCourseDetailActivityTest.texts(summaryPage).contains(score));
            assertTrue(NewCourseDetailActivityTest.texts(summaryPage).containsAll(java.util.List.of(String.format("00:%02d",
                    mirror.report.get("effectiveDuration").getAsLong() / 60_000), mirror.report.get("calories").getAsString())));

            // The recording's download page (download_screen with the record): one recording of the course, ready; it
            // downloads.
            shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
            com.sysato.taurus_common.router.TaurusRouter.Companion.open(summaryPage, "sysato://page/download_screen?id=" + mirror.recordId);
            Intent downloadPage = StartProgram.awaitNextStartedActivity(app);
            Activity download = Robolectric.buildActivity(Class.forName(downloadPage.getComponent().getClassName()).asSubclass(Activity.class), downloadPage).setup().get();
            await(() -> NewCourseDetailActivityTest.texts(download).contains(download.getString(R.string.download_video)));
            assertTrue(NewCourseDetailActivityTest.texts(download).containsAll(java.util.List.of("Core Strength 20", "1",
                    download.getString(R.string.download_screen_count), download.getString(R.string.download_screen_duration),
                    download.getString(R.string.download_screen_size))));
            // The phone's network has internet (Robolectric's gives its active network no capabilities).
            android.net.ConnectivityManager connectivity = app.getSystemService(android.net.ConnectivityManager.class);
            android.net.NetworkCapabilities capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
            shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
            // The album it goes to (the system's media store, as ShareApiTest has it).
            Robolectric.buildContentProvider(com.sysato.taurus_common.websupport.api.ShareApiTest.MediaStoreProvider.class)
                    .create(android.provider.MediaStore.AUTHORITY);
            shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
            download.findViewById(R.id.tv_download).performClick();
            await(() -> NewCourseDetailActivityTest.texts(download).contains(download.getString(R.string.download_success_title)));
        } finally {
            mirror.stop();
        }
    }

    @Test
    @Config(application = Application.class)
    public void ownTrainingMessageSetsTheRunningCourseId() {
        DeviceConnectHelper.getInstance().setTrainingIfNeed(
                "{\"fg_pkg\":\"com.sysato.android.fsf\",\"cntid\":\"1\",\"state\":\"playing\",\"courseName\":\"Core Strength 20\"}");
        assertEquals("1", DeviceConnectHelper.getInstance().getTrainCntId());
    }

    /**
     * Signs a member in (their profile loaded as the app does after sign-in), binds the mirror stand-in to them and
     * connects the app to it from the device list. The mirror runs its latest version (no update to offer).
     */
    public static void connectMember(MirrorStandIn mirror) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        JsonObject user = StartProgram.signIn();
        WorkManager.initialize(app, new Configuration.Builder().build());
        VirgoApplication.instance.needInit();
        PrivacyAgreementManager.getInstance().setAgree();
        StandInServer server = StandInServer.start();
        server.makeMember(user.get("accountId").getAsString());
        DeviceRoutes.bindMirror(server, user);
        mirror.updateVersionName = null;
        CommonRepository.INSTANCE.getMyUserPageInfo(new ApiCallback<PersonalInfo>() {
            @Override
            public void onSuccess(PersonalInfo info) {
                UserManager.getInstance().setPersonalInfo(info);
            }
        });
        await(() -> UserManager.getInstance().getPersonalInfo().isUserMember());

        Activity devices = StartProgram.launch("sysato://android?data=" + Uri.encode("sysato://page/my_device_manage"));
        RecyclerView list = devices.findViewById(R.id.recyclerView);
        ShadowLooper.idleMainLooper();
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        ((ViewGroup) list.getChildAt(0)).getChildAt(7).performClick();
        await(() -> DeviceConnectHelper.getInstance().isConnected());
    }

    private static ControllerView.PlayControllerCallback callback(ControllerView view) throws Exception {
        java.lang.reflect.Field field = ControllerView.class.getDeclaredField("mPlayControllerCallback");
        field.setAccessible(true);
        return (ControllerView.PlayControllerCallback) field.get(view);
    }

    /** A finger put on the slider's thumb and moved to x. */
    private static void slide(SeekBar bar, float x) {
        long time = SystemClock.uptimeMillis();
        float thumb = bar.getThumb().getBounds().centerX() + bar.getPaddingLeft();
        bar.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, thumb, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(time, time + 300, MotionEvent.ACTION_MOVE, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(time, time + 600, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
    }

    /** Clicks the view showing this text. */
    private static boolean click(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 15000; !condition.getAsBoolean(); Thread.sleep(50)) {
            ShadowLooper.idleMainLooper();
            assertTrue("timed out", System.currentTimeMillis() < end);
        }
        ShadowLooper.idleMainLooper();
    }
}
