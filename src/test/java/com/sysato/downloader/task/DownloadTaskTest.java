package com.sysato.downloader.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.sysato.downloader.Downloads;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import unnamed.DownloadInfo;
import unnamed.DownloadListener;
import unnamed.RetryPolicy;
import unnamed.RetryStrategy;

/** A task's states: a served file or a complete local one succeeds it, checks fail it, pause stops it, the retry policy repeats it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloadTaskTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> events = new ArrayList<>();
    private HttpServer server;
    private String url;
    private final DownloadListener listener = new DownloadListener() {
        @Override
        public void onStart(DownloadInfo info) {
            events.add("start");
        }

        @Override
        public void onSuccess(DownloadInfo info) {
            events.add("success");
        }

        @Override
        public void onFail(DownloadInfo info) {
            events.add("fail");
        }

        @Override
        public void onPause(DownloadInfo info) {
            events.add("pause");
        }
    };

    /** Gives a strategy for the first count failures, then none. */
    private RetryPolicy retries(int count) {
        return new RetryPolicy() {
            private int left = count;

            @Override
            public RetryStrategy getRetryStrategy(DownloadInfo downloadInfo) {
                events.add("asked");
                return left-- > 0 ? new RetryStrategy(0) : null;
            }

            @Override
            public void onFail(DownloadInfo downloadInfo) {
            }
        };
    }

    private DownloadTask task(DownloadInfo info, RetryPolicy policy) {
        DownloadTask task = new DownloadTask(context, info, policy, null);
        task.registerListener(listener);
        return task;
    }

    private DownloadInfo info(String uri) {
        DownloadInfo info = new DownloadInfo();
        info.setUri(uri);
        info.setFilePath(new File(context.getCacheDir(), "course.bin").getAbsolutePath());
        return info;
    }

    @Before
    public void online() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/course.bin", exchange -> {
            byte[] body = "abc".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/course.bin";

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), capabilities);
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void servedFileIsTransferredAndVerified() throws Exception {
        DownloadInfo info = info(url);
        info.setMd5("900150983cd24fb0d6963f7d28e17f72");

        task(info, retries(0)).run();

        assertEquals(Downloads.State.SUCCESS.id, info.getStateId());
        assertEquals(Downloads.FileFrom.WEB.id, info.getFileFromId());
        assertEquals("abc", new String(Files.readAllBytes(new File(info.getFilePath()).toPath()), StandardCharsets.UTF_8));
        assertEquals(List.of("start", "success"), events);
    }

    @Test
    public void relativeRedirectIsFollowed() {
        server.createContext("/old/course.bin", exchange -> {
            exchange.getResponseHeaders().add("Location", "/course.bin");
            exchange.sendResponseHeaders(302, -1);
            exchange.close();
        });
        DownloadInfo info = info(url.replace("/course.bin", "/old/course.bin"));

        task(info, retries(0)).run();

        assertEquals(Downloads.State.SUCCESS.id, info.getStateId());
        assertEquals(url, info.getRealUri());
        assertEquals(List.of("start", "success"), events);
    }

    @Test
    public void servedFileWithAnotherMd5Fails() {
        DownloadInfo info = info(url);
        info.setMd5("00000000000000000000000000000000");

        task(info, retries(0)).run();

        assertEquals(Downloads.State.FAILED.id, info.getStateId());
        assertEquals(Downloads.Error.VERIFY_FAILED.id, info.getErrorId());
        assertEquals(List.of("start", "asked", "fail"), events);
    }

    @Test
    public void completeLocalFileSucceedsWithoutTransfer() throws Exception {
        DownloadInfo info = info(url);
        File file = new File(info.getFilePath());
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("abc".getBytes("UTF-8"));
        }
        info.setSize(3);
        info.setMd5("900150983CD24FB0D6963F7D28E17F72");

        task(info, retries(0)).run();

        assertEquals(Downloads.State.SUCCESS.id, info.getStateId());
        assertEquals(Downloads.FileFrom.LOCAL.id, info.getFileFromId());
        assertEquals(3, info.getProgress());
        assertTrue(info.getCompleteTime() > 0);
        assertEquals(List.of("start", "success"), events);
    }

    @Test
    public void missingUrlFailsAfterTheRetriesThePolicyGives() {
        DownloadInfo info = info("");

        task(info, retries(2)).run();

        assertEquals(Downloads.State.FAILED.id, info.getStateId());
        assertEquals(Downloads.Error.INVALID_URL.id, info.getErrorId());
        assertEquals(Downloads.Step.CHECK_URL.id, info.getStepId());
        assertEquals(List.of("start", "asked", "asked", "asked", "fail"), events);
    }

    @Test
    public void noNetworkIsAnException() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
        DownloadInfo info = info(url);

        task(info, retries(0)).run();

        assertEquals(Downloads.State.EXCEPTION.id, info.getStateId());
        assertEquals(Downloads.Error.NO_NETWORK.id, info.getErrorId());
        assertEquals(List.of("start", "asked", "fail"), events);
    }

    @Test
    public void pauseBeforeRunPausesAndRunThenDoesNothing() {
        DownloadInfo info = info(url);
        DownloadTask task = task(info, retries(0));

        task.pause();
        task.run();

        assertEquals(Downloads.State.PAUSE.id, info.getStateId());
        assertEquals(List.of("pause"), events);
    }
}
