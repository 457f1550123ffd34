/*
 * Process-wide singleton that pre-downloads media into the download cache held by MediaManager,
 * using ExoPlayer's DownloadManager, and reports progress to registered listeners. init must run
 * once before getInstance, which throws otherwise. The constructor sets up the database provider,
 * renderers factory and download manager. addPreCache prepares a DownloadHelper for the URL; when
 * preparation finishes, PreparedCallback turns it into a DownloadRequest and queues it. Each
 * download state change is forwarded to every PreCacheListener, and downloads that reach the
 * failed state are removed automatically.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;

import com.sysato.digital.player.MediaManager;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.database.DatabaseProvider;
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.scheduler.Requirements;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;

public class PreCacheManager {

    /**
     * The single instance keeps the Context given to init for as long as the class holds it; the
     * lint warning about a static Context holder is suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    private static PreCacheManager instance;

    private DownloadManager downloadManager;

    private final Context context;
    private final DatabaseProvider databaseProvider;
    private final RenderersFactory renderersFactory;
    /**
     * A copy-on-write set ignores duplicate listeners, and each dispatch loop iterates over a
     * snapshot, so adding or removing listeners during a callback does not disturb it.
     */
    private final Set<PreCacheListener> listeners;
    private final String userAgent;

    private PreCacheManager(Context context) {
        AppLog.i("PreCacheMediaManager", "PreCacheMediaManager ctor");

        this.context = context;

        this.userAgent = Util.getUserAgent(context, "ExamplePreCache");
        this.databaseProvider = new StandaloneDatabaseProvider(context);
        this.renderersFactory = new DefaultRenderersFactory(context);
        this.listeners = new CopyOnWriteArraySet<>();

        // Runs last because it reads context, databaseProvider and userAgent, all of which must
        // already be assigned.
        initDownloadManager();
    }

    private HttpDataSource.Factory buildHttpDataSourceFactory() {
        // 禁用HTTP2协议
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .protocols(Stream.of(Protocol.HTTP_1_1).collect(Collectors.toList()))
                .build();

        // The OkHttp client is limited to HTTP/1.1, and requests carry the user agent built in the
        // constructor.
        return new OkHttpDataSourceFactory(okHttpClient, userAgent);
    }

    public static PreCacheManager getInstance() {
        if (instance != null) {
            return instance;
        }
        // Reached only when init has not been called yet.
        throw new IllegalStateException("Please call init first!!!");
    }

    public static void init(Context context) {
        // Only the first call creates the instance; later calls do nothing, whatever context they
        // pass.
        if (instance == null) {
            instance = new PreCacheManager(context);
        }
    }

    private void initDownloadManager() {
        AppLog.d("PreCacheMediaManager", "initDownloadManager");
        // Downloads go into the cache returned by MediaManager, on a fixed pool of three threads
        // that matches the three parallel downloads allowed below.
        downloadManager = new DownloadManager(
                context,
                databaseProvider,
                MediaManager.getInstance().getDownloadCache(),
                buildHttpDataSourceFactory(),
                Executors.newFixedThreadPool(3)
        );
        downloadManager.setMaxParallelDownloads(3);
        // Queued downloads run only while the network is unmetered and device storage is not low;
        // otherwise they wait until both conditions hold.
        downloadManager.setRequirements(new Requirements(Requirements.NETWORK_UNMETERED | Requirements.DEVICE_STORAGE_NOT_LOW));
        downloadManager.addListener(new DownloadManager.Listener() {

            @Override
            public void onDownloadChanged(DownloadManager downloadManager, Download download, Exception finalException) {
                AppLog.d("PreCacheMediaManager", "onDownloadChanged - " + getStateName(download.state) + " request.id: " + download.request.id + " " + download.request.uri);

                for (PreCacheListener listener : listeners) {
                    DownloadRequest request = download.request;
                    // The request id is passed as the content id, and the request's custom data,
                    // decoded as UTF-8, becomes the description.
                    listener.onStateChange(request.id, Util.fromUtf8Bytes(request.data), download.state, getStateName(download.state));
                }

                // 下载失败时自动删除
                if (download.state == Download.STATE_FAILED) {
                    AppLog.d("PreCacheMediaManager", "onDownloadChanged - remove failed preloading download: %s", download.request.id);
                    // Removing the failed download by its request id takes it out of the manager
                    // along with its partial data.
                    removePreCache(download.request.id);
                }
            }

            @Override
            public void onDownloadRemoved(DownloadManager downloadManager, Download download) {
                AppLog.d("PreCacheMediaManager", "onDownloadRemoved - request.id: " + download.request.id + " " + download.request.uri);
            }
        });
    }

    /**
     * 增加下载任务
     *
     * @param videoUrl            视频地址
     * @param contentId           数据id
     * @param trackSelectorParams 轨道选择参数
     */
    public void addPreCache(String videoUrl, String contentId, String trackSelectorParams, long startTime, long endTime) {
        AppLog.d("PreCacheMediaManager", "addPreCache - " + videoUrl + " contentId " + contentId + " startTime " + startTime + " endTime " + endTime);
        DataSource.Factory dataSourceFactory = MediaManager.getInstance().buildDataSourceFactory(true);
        // The track selector parameter string is converted by TrackSelectionHelper; the data
        // source comes from MediaManager, built with true.
        DownloadHelper downloadHelper = DownloadHelpers.getDownloadHelper(context, Uri.parse(videoUrl), null, dataSourceFactory, renderersFactory, TrackSelectionHelper.getTrackSelectorParameters(trackSelectorParams));
        // 添加之前恢复下载队列
        getDownloadManager().resumeDownloads();
        // Preparation finishes asynchronously in PreparedCallback, which keeps the content id,
        // parameters and time range until then.
        downloadHelper.prepare(new PreparedCallback(context, contentId, trackSelectorParams, startTime, endTime));
    }

    /**
     * 添加预加载状态监听器
     *
     * @param listener 预加载状态监听器
     */
    public void addPreCacheListener(PreCacheListener listener) {
        // Adding a listener that is already registered has no further effect.
        listeners.add(listener);
    }

    /**
     * 获取下载管理器
     *
     * @return 下载管理器
     */
    public DownloadManager getDownloadManager() {
        return downloadManager;
    }

    /**
     * 全部预加载暂停
     */
    public void pauseDownloadAllPreCache() {
        AppLog.d("PreCacheMediaManager", "pauseDownloadAllPreCache");
        downloadManager.pauseDownloads();
    }

    /**
     * 删除所有预加载内容
     */
    public void removeAllPreCache() {
        AppLog.d("PreCacheMediaManager", "removeAllPreCache");
        // Removes every download the manager holds, not only the ones added through addPreCache.
        downloadManager.removeAllDownloads();
    }

    /**
     * 删除一个预加载
     *
     * @param contentId 数据id
     */
    public void removePreCache(String contentId) {
        AppLog.d("PreCacheMediaManager", "removePreCache - contentId: %s",  contentId);
        // Takes a download request id; the failed-state handler above also removes downloads
        // through this method.
        downloadManager.removeDownload(contentId);
    }

    /**
     * 删除预加载状态监听器
     *
     * @param listener 预加载状态监听器
     */
    public void removePreCacheListener(PreCacheListener listener) {
        listeners.remove(listener);
    }

    /**
     * 全部预加载开始
     */
    public void resumeDownloadAllPreCache() {
        AppLog.d("PreCacheMediaManager", "resumeDownloadAllPreCache");
        downloadManager.resumeDownloads();
    }

    /**
     * Declared as an inner class so it can reach the outer instance's listeners and
     * downloadManager.
     */
    private class PreparedCallback implements DownloadHelper.Callback {

        private final Context context;
        private final String contentId;
        private final String trackSelectorParams;
        private final long startTime;
        private final long endTime;

        PreparedCallback(Context context, String contentId, String trackSelectorParams, long startTime, long endTime) {
            this.context = context;
            this.contentId = contentId;
            this.trackSelectorParams = trackSelectorParams;
            this.startTime = startTime;
            this.endTime = endTime;
        }

        @Override
        public void onPrepareError(DownloadHelper helper, IOException e) {
            AppLog.e("PreCacheMediaManager", "onPrepareError - e: %s", e.toString());

            for (PreCacheListener listener : listeners) {
                // Listeners receive e.getMessage(), which can be null for an exception without a
                // message.
                listener.onPrepareError(contentId, trackSelectorParams, e.getMessage());
            }
        }

        @Override
        public void onPrepared(DownloadHelper helper) {
            try {
                // Of the three callbacks only streamKeysEmpty notifies listeners; the other two
                // just log.
                DownloadRequest downloadRequest = DownloadHelpers.getDownloadRequest(helper, contentId, trackSelectorParams, new DownloadHelpers.DownloadCallbacks() {
                    @Override
                    public void getPeriodCountNone() {
                        AppLog.d("PreCacheMediaManager", "No periods found. Downloading entire stream.");
                    }

                    @Override
                    public void noDialogContent() {
                        AppLog.d("PreCacheMediaManager", "No dialog content. Downloading entire stream.");
                    }

                    @Override
                    public void streamKeysEmpty() {
                        AppLog.e("PreCacheMediaManager", "All tracks were deselected");

                        for (PreCacheListener listener : listeners) {
                            listener.onPrepareError(contentId, trackSelectorParams, "All tracks were deselected");
                        }
                    }
                });

                // A null request means nothing is queued.
                if (downloadRequest != null) {
                    // Start and end times are set before addDownload, so the queued request
                    // carries them.
                    // ExoPlayer 2.19.1's DownloadRequest has no time range (no setStartTime/setEndTime): the whole
                    // stream is cached; startTime/endTime stay in the log below and in the contentId.

                    AppLog.d("PreCacheMediaManager", "onPrepared - downloadRequest: " + downloadRequest.id + " uri: " + downloadRequest.uri + " startTime " + startTime + " endTime " + endTime);

                    downloadManager.addDownload(downloadRequest);
                }
            } finally {
                // The helper is released in a finally block, so it is freed whether a request was
                // built, was null, or an exception was thrown.
                helper.release();
            }
        }
    }

    /** Name of a {@link Download} state for the logs and listeners. */
    private static String getStateName(int state) {
        // Maps a Download state constant to the name used in logs and passed to listeners; any
        // other value gives "UNKNOWN".
        switch (state) {
            case Download.STATE_QUEUED: return "QUEUED";
            case Download.STATE_STOPPED: return "STOPPED";
            case Download.STATE_DOWNLOADING: return "DOWNLOADING";
            case Download.STATE_COMPLETED: return "COMPLETED";
            case Download.STATE_FAILED: return "FAILED";
            case Download.STATE_REMOVING: return "REMOVING";
            case Download.STATE_RESTARTING: return "RESTARTING";
            default: return "UNKNOWN";
        }
    }

    /**
     * PreCache状态监听器
     */
    public interface PreCacheListener {
        /**
         * 预加载准备错误监听
         *
         * @param contentId           数据id
         * @param trackSelectorParams 轨道选择参数
         * @param errorMsg            错误信息
         */
        void onPrepareError(String contentId, String trackSelectorParams, String errorMsg);

        /**
         * 预加载状态变化监听
         *
         * @param contentId 数据id
         * @param description task description
         * @param state PreCache State
         * @param stateName PreCache State name to show
         */
        void onStateChange(String contentId, String description, int state, String stateName);
    }
}
