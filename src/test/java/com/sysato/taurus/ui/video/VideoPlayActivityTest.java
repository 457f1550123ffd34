package com.sysato.taurus.ui.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.sysato.taurus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.time.Duration;

import server.StandInServer;
import unnamed.AppContext;

/** The video player, given a video address the server does not have, shows its error state: play button, toast. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayActivityTest {
    @Test
    public void aVideoThatFailsToLoadShowsTheErrorState() throws Exception {
        StandInServer.start();
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        Intent intent = new Intent(app, VideoPlayActivity.class)
                .putExtra("url", URLEncoder.encode("https://vod1.vendor.example/missing/video.mp4", "UTF-8"));
        VideoPlayActivity activity = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();

        View play = activity.findViewById(R.id.iv_play);
        String error = app.getString(R.string.can_not_load_video);
        for (long end = System.currentTimeMillis() + 10_000; !error.equals(toastText()) && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertEquals(View.VISIBLE, play.getVisibility());
        assertEquals(error, toastText());
    }

    private static String toastText() {
        if (ShadowToast.getLatestToast() == null) {
            return null;
        }
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.weak_toast_txt)).getText().toString();
    }
}
