package com.sysato.digital.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.android.exoplayer2.source.ConcatenatingMediaSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import unnamed.AppContext;
import unnamed.MediaItem;
import unnamed.MediaPlaylist;
import unnamed.OkHttpDataSourceFactory;

/** A course playlist: items longer than their video repeat it, shorter ones clip it, and each item learns its windows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MediaManagerPlaylistTest {

    @Test
    public void buildsWindowsPerItem() {
        AppContext.init(RuntimeEnvironment.getApplication());
        MediaManager.init(new MediaManager.Config2()
                .setCacheDir(RuntimeEnvironment.getApplication().getCacheDir().getPath()));

        MediaItem repeated = new MediaItem("file:///sdcard/a.mp4").resourceDuration(4000).playDuration(10000);
        MediaItem clipped = new MediaItem("file:///sdcard/b.mp4").resourceDuration(8000).playDuration(5000);
        PlayController2.PrepareParams params =
                new PlayController2.PrepareParams.Builder(Arrays.asList(repeated, clipped)).build();

        MediaPlaylist playlist = params.playMediaSource;
        assertTrue(playlist.mediaSource instanceof ConcatenatingMediaSource);
        assertEquals(4, playlist.windows.size());
        assertEquals(4000, playlist.windows.get(0).positionUs);
        assertEquals(4000, playlist.windows.get(1).positionUs);
        assertEquals(2000, playlist.windows.get(2).positionUs);
        assertEquals(5000, playlist.windows.get(3).positionUs);
        assertEquals(0, repeated.firstWindowIndex);
        assertEquals(3, repeated.windowCount);
        assertEquals(3, clipped.firstWindowIndex);
        assertEquals(1, clipped.windowCount);
    }

    /** Course video over HTTP goes through the app's OkHttp client and reads the asked byte range. */
    @Test
    public void readsByteRangeOverOkHttp() throws Exception {
        AppContext.init(RuntimeEnvironment.getApplication());
        MediaManager.init(new MediaManager.Config2()
                .setCacheDir(RuntimeEnvironment.getApplication().getCacheDir().getPath()));
        byte[] body = "0123456789".getBytes(StandardCharsets.US_ASCII);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/v.mp4", exchange -> {
            String range = exchange.getRequestHeaders().getFirst("Range");
            String[] bounds = range.substring("bytes=".length()).split("-");
            int start = Integer.parseInt(bounds[0]);
            int end = Integer.parseInt(bounds[1]);
            exchange.sendResponseHeaders(206, end - start + 1);
            exchange.getResponseBody().write(body, start, end - start + 1);
            exchange.close();
        });
        server.start();
        try {
            HttpDataSource.Factory factory = MediaManager.getInstance().buildHttpDataSourceFactory();
            assertTrue(factory instanceof OkHttpDataSourceFactory);
            HttpDataSource source = factory.createDataSource();
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/v.mp4";
            assertEquals(4, source.open(new DataSpec.Builder().setUri(url).setPosition(3).setLength(4).build()));
            byte[] read = new byte[8];
            int n = source.read(read, 0, 8);
            source.close();
            assertEquals("3456", new String(read, 0, n, StandardCharsets.US_ASCII));
        } finally {
            server.stop(0);
        }
    }
}
