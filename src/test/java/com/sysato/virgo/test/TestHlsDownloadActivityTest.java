package com.sysato.virgo.test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;
import com.google.android.exoplayer2.offline.DefaultDownloadIndex;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.sysato.digital.player.MediaManager;
import com.sysato.virgo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.AppContext;

/** The HLS download screen lists the downloads the player's download manager keeps. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TestHlsDownloadActivityTest {

    @Test
    public void listsStoredDownloads() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        MediaManager.init(new MediaManager.Config2().setCacheDir(app.getCacheDir().getPath()));
        DownloadRequest request = new DownloadRequest.Builder("42", Uri.parse("https://vod.example/a/video.m3u8"))
                .setData("lesson".getBytes()).build();
        new DefaultDownloadIndex(new StandaloneDatabaseProvider(app)).putDownload(
                new Download(request, Download.STATE_COMPLETED, 0, 0, 1024, Download.STOP_REASON_NONE, Download.FAILURE_REASON_NONE));

        TestHlsDownloadActivity activity = Robolectric.buildActivity(TestHlsDownloadActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_download_list);
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(1, list.getAdapter().getItemCount());
    }
}
