package com.sysato.taurus.ui.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.exoplayer2.Player;
import com.sysato.taurus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLEncoder;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.StandInServer;
import unnamed.AppContext;

/**
 * The video player loads a video from the server, plays it, pauses on the pause area, plays again on the play button
 * and seeks where its progress bar is dragged.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPlaybackTest {
    @Test
    public void playsPausesAndPlaysAgain() throws Exception {
        StandInServer.start();
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        Intent intent = new Intent(app, VideoPlayActivity.class)
                .putExtra("url", URLEncoder.encode("https://vod1.vendor.example/vod/dynamic/morning-stretch.mp4", "UTF-8"));
        VideoPlayActivity activity = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
        View play = activity.findViewById(R.id.iv_play);
        View pause = activity.findViewById(R.id.v_pause);

        await(() -> activity.getPlayer().getPlaybackState() == Player.STATE_READY);
        assertEquals(Player.STATE_READY, activity.getPlayer().getPlaybackState());
        // Clicks count only a second after the clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        pause.performClick();
        await(() -> play.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, play.getVisibility());
        assertEquals(false, activity.getPlayer().getPlayWhenReady());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        play.performClick();
        await(() -> pause.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, pause.getVisibility());
        assertEquals(true, activity.getPlayer().getPlayWhenReady());

        // Dragging the progress bar to its middle seeks to the middle of the two-second video.
        SeekBar progress = activity.findViewById(R.id.sb_progress);
        SeekBar.OnSeekBarChangeListener drag = shadowOf(progress).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(progress);
        progress.setProgress(50);
        drag.onProgressChanged(progress, 50, true);
        drag.onStopTrackingTouch(progress);
        assertEquals(1000, activity.getPlayer().getCurrentPosition(), 200);
        assertEquals("00:01", ((TextView) activity.findViewById(R.id.tv_position)).getText().toString());
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }
}
