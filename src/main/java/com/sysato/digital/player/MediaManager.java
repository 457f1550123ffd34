/*
 * Builds ExoPlayer media sources, data-source factories, the on-disk download cache and the
 * download manager for the player, and chooses between the platform HTTP stack and a shared OkHttp
 * client with pluggable DNS. A single instance is created by init from a Config2 and fetched
 * through getInstance; the static helpers for playlists and DNS depend on it, so init must run
 * first. A playlist is built from app media items, each split into one or more windows that are
 * clipped or repeated to fill the requested play time, and then concatenated. DNS choice, OkHttp
 * use and metrics come from MediaProperties, whose periodic refresh calls back here to reapply the
 * OkHttp client config and start or stop smart DNS checks.
 */
package com.sysato.digital.player;

import android.content.Context;
import android.net.Uri;

import com.sysato.digital.player.dns.OkHttpClientWrapper;
import com.sysato.digital.player.dns.SmartDnsDelegate;
import com.sysato.utils.NetworkUtil;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.extractor.flv.FlvExtractor;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.source.ClippingMediaSource;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSink;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import okhttp3.Dns;

import com.google.android.exoplayer2.util.Util;
import unnamed.AppContext;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory;
import com.google.android.exoplayer2.database.DatabaseProvider;
import unnamed.DnsConfig;
import com.google.android.exoplayer2.offline.DownloadCursor;
import com.google.android.exoplayer2.offline.DownloadIndex;
import unnamed.SysatoLog;
import unnamed.ConnectionInfoProvider;
import unnamed.ListenerRegistrar;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import unnamed.MediaPlaylist;
import unnamed.MediaSourceWrapper;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import unnamed.OkHttpDataSourceFactory;
import unnamed.PlayerLog;
import unnamed.RtmpDataSourceFactory;
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;
import unnamed.SystemPropertyUtils;
import unnamed.TransferStats;

/**
 * Media manager
 */
public final class MediaManager {

    /**
     * Config for the media manager
     */
    public static class Config2 {
        /**
         * When non-null this evictor wins over cacheSize; otherwise getCacheEvictor builds one
         * from cacheSize.
         */
        private CacheEvictor cacheEvictor;
        /**
         * Read only once, the first time the cache directory is needed; the download cache is kept
         * in its "downloads" subdirectory.
         */
        private String cacheDirPath;
        private long cacheSize;
        /**
         * Handed to the OkHttp client config at construction and again on every MediaProperties
         * refresh.
         */
        private DnsConfig dnsDelegate;
        private boolean useExtensionRenderers;
        private ConnectionInfoProvider connectionInfoProvider;

        public String getCacheDirPath() {
            return cacheDirPath;
        }

        public CacheEvictor getCacheEvictor() {
            return cacheEvictor;
        }

        public long getCacheSize() {
            return cacheSize;
        }

        public ConnectionInfoProvider getConnectionInfoProvider() {
            return connectionInfoProvider;
        }

        public DnsConfig getDnsDelegate() {
            return dnsDelegate;
        }

        public boolean isUseExtensionRenderers() {
            return useExtensionRenderers;
        }

        /**
         * Sets the directory used for caches.
         */
        public Config2 setCacheDir(String cacheDir) {
            this.cacheDirPath = cacheDir;
            return this;
        }

        /**
         * Sets the {@link CacheEvictor} implementation that will be used.
         */
        public Config2 setCacheEvictor(CacheEvictor cacheEvictor) {
            this.cacheEvictor = cacheEvictor;
            return this;
        }

        /**
         * Sets the maximum cache size that will be used.
         */
        public Config2 setCacheSize(long cacheSize) {
            this.cacheSize = cacheSize;
            return this;
        }

        /**
         * Sets the connection info provider
         */
        public Config2 setConnectionInfoProvider(ConnectionInfoProvider connectionInfoProvider) {
            this.connectionInfoProvider = connectionInfoProvider;
            return this;
        }

        /**
         * Sets dns delegate
         */
        public Config2 setDnsDelegate(DnsConfig dnsDelegate) {
            this.dnsDelegate = dnsDelegate;
            return this;
        }

        /**
         * Sets whether extension renderers are allowed.
         */
        public Config2 setUseExtensionRenderers(boolean useExtensionRenderers) {
            this.useExtensionRenderers = useExtensionRenderers;
            return this;
        }
    }

    /**
     * Only passed on to the online parameters, which decide per course type whether the OkHttp
     * client uses HTTP DNS.
     */
    public enum CourseType {
        DEFAULT,
        LIVE,
    }

    /**
     * Static DNS state shared by every getDnsDelegate call and by the instance's property
     * listener; the smart delegate is created once and is never replaced.
     */
    private static SmartDnsDelegate smartDnsDelegate;
    private static DnsConfig fallbackDnsDelegate;
    /**
     * Index 0 is the VOD host and index 1 the CP VOD host, as read by isVod and isCpVod; replaced
     * on each getDnsDelegate call.
     */
    private static List<String> hostNames;

    /**
     * Volatile so the double-checked locking in init publishes a fully built instance to other
     * threads.
     */
    private static volatile MediaManager instance;

    /**
     * Produces one MediaSource for the whole list plus a flat list of every window in play order,
     * and records on each item where its windows start in that flat list.
     */
    public static MediaPlaylist buildPlayMediaSource(List<unnamed.MediaItem> mediaItemList, boolean enableDownloadCache) {
        List<MediaSourceWrapper> windows = new ArrayList<>();
        MediaSource mediaSource;
        // Several items are always concatenated; a single item is concatenated only if it splits
        // into more than one window.
        if (mediaItemList.size() > 1) {
            ConcatenatingMediaSource concatenatedMediaSource = new ConcatenatingMediaSource();
            mediaSource = concatenatedMediaSource;
            int i = 0;
            for (unnamed.MediaItem item : mediaItemList) {
                List<MediaSourceWrapper> mediaSourceWrappers = buildWindows(item, enableDownloadCache);
                // Running window offset: items that yield 1, 3 and 2 windows get firstWindowIndex
                // 0, 1 and 4.
                item.firstWindowIndex = i;
                item.windowCount = mediaSourceWrappers.size();
                i += mediaSourceWrappers.size();
                windows.addAll(mediaSourceWrappers);
                for (MediaSourceWrapper mediaSourceWrapper : mediaSourceWrappers) {
                    concatenatedMediaSource.addMediaSource(mediaSourceWrapper.mediaSource);
                }
            }
        } else {
            // An empty list reaches get(0), which throws IndexOutOfBoundsException.
            unnamed.MediaItem item = mediaItemList.get(0);
            List<MediaSourceWrapper> mediaSourceWrappers = buildWindows(item, enableDownloadCache);
            item.firstWindowIndex = 0;
            item.windowCount = mediaSourceWrappers.size();
            windows.addAll(mediaSourceWrappers);
            if (mediaSourceWrappers.size() > 1) {
                ConcatenatingMediaSource concatenatedMediaSource = new ConcatenatingMediaSource();
                mediaSource = concatenatedMediaSource;
                for (MediaSourceWrapper mediaSourceWrapper : mediaSourceWrappers) {
                    concatenatedMediaSource.addMediaSource(mediaSourceWrapper.mediaSource);
                }
            } else {
                // A single window needs no wrapper, so its source is returned as is.
                mediaSource = mediaSourceWrappers.get(0).mediaSource;
            }
        }
        return new MediaPlaylist(
            mediaItemList,
            mediaSource,
            windows
        );
    }

    /**
     * Cuts or repeats one item's source so that its windows add up to the item's play duration in
     * milliseconds; all windows share the same underlying source.
     */
    private static List<MediaSourceWrapper> buildWindows(unnamed.MediaItem item, boolean enableDownloadCache) {
        List<MediaSourceWrapper> windows = new ArrayList<>();
        long playDuration = item.getPlayDurationMs();
        MediaSource mediaSource;
        long resDuration = item.getResourceDurationMs();
        long startPos = item.getStartPosition();
        // A negative start position is treated as the beginning of the resource.
        if (startPos < 0) {
            startPos = 0;
        }
        // Goes through the singleton, so init must already have run; no extension override is
        // given, so the type comes from the URI.
        mediaSource = MediaManager.getInstance().buildMediaSource(item.uri, null, enableDownloadCache);
        // No known resource length, or play time equal to it: one whole, unclipped window.
        if ((resDuration <= 0) || (playDuration == resDuration)) {
            windows.add(new MediaSourceWrapper(
                mediaSource,
                playDuration,
                item.isLoopFirstWindow()
            ));
        } else {
            if (playDuration < resDuration) {
                // Play time shorter than the resource: one window clipped from startPos;
                // ClippingMediaSource takes microseconds, hence the factor of 1000.
                windows.add(new MediaSourceWrapper(
                    new ClippingMediaSource(
                        mediaSource,
                        startPos * 1000,
                        (startPos + playDuration) * 1000
                    ),
                    playDuration,
                    item.isLoopFirstWindow()
                ));
            } else {
                // Play time longer than the resource: whole copies are repeated and the last one
                // is clipped to the remainder, e.g. resDuration 10000 and playDuration 25000 give
                // windows of 10000, 10000 and 5000.
                long duration = 0;
                boolean isFirstWindow = true;
                while (duration < playDuration) {
                    MediaSourceWrapper mediaSourceWrapper;
                    long windowDuration;
                    // Only the last, partial window is clipped, and it starts at startPos; it
                    // never loops.
                    if ((duration + resDuration) > playDuration) {
                        long remainDuration = playDuration - duration;
                        mediaSourceWrapper = new MediaSourceWrapper(
                            new ClippingMediaSource(
                                mediaSource,
                                startPos * 1000,
                                (startPos + remainDuration) * 1000
                            ),
                            remainDuration,
                            false
                        );
                        windowDuration = remainDuration;
                    } else {
                        // Full repeats play the unclipped source from its start; only the first
                        // window may carry the item's loop flag.
                        mediaSourceWrapper = new MediaSourceWrapper(
                            mediaSource,
                            resDuration,
                            isFirstWindow && item.isLoopFirstWindow()
                        );
                        windowDuration = resDuration;
                    }
                    duration += windowDuration;
                    windows.add(mediaSourceWrapper);
                    isFirstWindow = false;
                }
            }
        }
        return windows;
    }

    /**
     * Returns a {@link CacheDataSource.Factory} for the given {@link
     * DataSource.Factory} which writes to and reads from the given {@link
     * Cache}.
     *
     * @param upstreamFactory          A {@link DataSource.Factory} for upstream data requests.
     * @param cache                    The cache.
     * @return The cache data source factory.
     */
    protected static CacheDataSource.Factory createCacheDataSourceFactory(
        DataSource.Factory upstreamFactory, Cache cache, CacheKeyFactory cacheKeyFactory) {
        // A fragment size of Long.MAX_VALUE stops the sink from splitting a resource into several
        // cache files.
        CacheDataSink.Factory cacheWriteDataSinkFactory = new CacheDataSink.Factory()
                .setCache(cache)
                .setFragmentSize(Long.MAX_VALUE);
        // Cached data is read back through FileDataSource; FLAG_IGNORE_CACHE_ON_ERROR sends a
        // request upstream when reading the cache fails.
        return new CacheDataSource.Factory()
                .setCache(cache)
                .setUpstreamDataSourceFactory(upstreamFactory)
                .setCacheReadDataSourceFactory(new FileDataSource.Factory())
                .setCacheWriteDataSinkFactory(cacheWriteDataSinkFactory)
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
                .setCacheKeyFactory(cacheKeyFactory);
    }

    /**
     * Returns a DnsConfig that decides on each call whether the smart delegate or the fallback
     * answers, so a later change to the smart-DNS setting takes effect without building a new
     * config.
     */
    public static DnsConfig getDnsDelegate(final Context context, List<String> _hostNames, final DnsConfig _fallbackDnsDelegate, ListenerRegistrar listenerRegistrar) {
        hostNames = _hostNames;
        // Only the first call's context, host names, fallback and registrar reach the smart
        // delegate; later calls update hostNames alone.
        if (smartDnsDelegate == null) {
            // The candidate-address lookup gives the VOD host and the CP VOD host their own
            // configured IPv4 lists, and every other host an empty list.
            smartDnsDelegate = new SmartDnsDelegate(context, _hostNames, _fallbackDnsDelegate, listenerRegistrar, hostName -> {
                if (isVod(hostName)) {
                    return MediaProperties.getVodCandidateAddress();
                }
                if (isCpVod(hostName)) {
                    return MediaProperties.getCpVodCandidateAddress();
                }
                return new ArrayList<>();
            });
        }
        // The first fallback passed in is kept for the life of the process.
        if (fallbackDnsDelegate == null) {
            fallbackDnsDelegate = _fallbackDnsDelegate;
        }
        return new DnsConfig() {
            @Override
            public Dns dns() {
                if (MediaManager.isSmartDnsOn()) {
                    return smartDnsDelegate.dns();
                }
                return fallbackDnsDelegate.dns();
            }

            @Override
            public String dnsType() {
                if (MediaManager.isSmartDnsOn()) {
                    return smartDnsDelegate.dnsType();
                }
                return fallbackDnsDelegate.dnsType();
            }
        };
    }

    public static boolean getDnsDelegateEnable() {
        return MediaProperties.getDnsDelegateEnable();
    }

    public static String getDnsStrategyName() {
        return MediaProperties.getDnsStrategy().name();
    }

    /**
     * @return returns the instance
     */
    public static MediaManager getInstance() {
        if (instance == null) {
            throw new RuntimeException("You must call MediaManager#init before");
        }
        return instance;
    }

    public static int getMaxFileCount(int defMaxFileCount) {
        return MediaProperties.getMaxFileCount(defMaxFileCount);
    }

    public static LoadControl getSystemPropertyOnlineParamLoadControl() {
        // A device property overrides the online value unless it is unset, read as -1; a non-zero
        // print property turns on the log below.
        int systemParamMaxBufferTime = SystemPropertyUtils.getSystemPropertyInt("persist.usr.global.media.player.maxbuffertime", -1);
        int systemParamPrintLog = SystemPropertyUtils.getSystemPropertyInt("persist.usr.global.media.player.print", 0);
        int paramMaxBufferTime = systemParamMaxBufferTime != -1 ?
                systemParamMaxBufferTime : OnlineParams.getInstance().getBufferMaxDurationMs();

        // The buffer ceiling starts at 50 s and can only grow, capped at 100 s: 80000 gives 80000,
        // 150000 gives 100000 and 30000 stays 50000.
        int maxBufferTime = 50000;
        if(paramMaxBufferTime > maxBufferTime) {
            maxBufferTime = Math.min(100 * 1000, paramMaxBufferTime);
        }
        if (systemParamPrintLog != 0) {
            PlayerLog.d("SysatoMediaManager", "systemParamMaxBufferTime: " + systemParamMaxBufferTime + ", paramMaxBufferTime: " + paramMaxBufferTime + ", maxBufferTime: " + maxBufferTime);
        }
        DefaultLoadControl.Builder builder = new DefaultLoadControl.Builder();
        // The minimum and maximum buffer are set equal, so loading continues until the buffer
        // reaches that level; playback starts after 2.5 s of buffered media and resumes after a
        // rebuffer once 5 s are buffered.
        builder.setBufferDurationsMs(maxBufferTime, maxBufferTime, 2500, 5000);
        return builder.build();
    }

    /**
     * Only the first call's config is used; later calls are ignored, even if they pass a different
     * config.
     */
    public static void init(Config2 config) {
        if (instance == null) {
            synchronized (MediaManager.class) {
                if (instance == null) {
                    instance = new MediaManager(config);
                }
            }
        }
    }

    /**
     * Needs hostNames set by getDnsDelegate with at least two entries.
     */
    public static boolean isCpVod(String hostName) {
        return hostName.equals(hostNames.get(1));
    }

    public static boolean isOkHttpClientEnable() {
        return MediaProperties.isOkHttpClientEnable();
    }

    public static boolean isOkHttpMetricsEnable() {
        return MediaProperties.isOkHttpMetricsEnable();
    }

    /**
     * On when the device DNS strategy is SMART, or when the online parameters switch it on,
     * whatever the device strategy.
     */
    public static boolean isSmartDnsOn() {
        return (MediaProperties.getDnsStrategy() == MediaProperties.DnsStrategy.SMART) ||
                OnlineParams.getInstance().isSmartDnsOn();
    }

    public static boolean isVod(String hostName) {
        return hostName.equals(hostNames.get(0));
    }

    private final String userAgent;
    private final CacheKeyFactory cacheKeyFactory;
    /**
     * Downloads keyed by request URI, filled from the download index when the manager is created.
     */
    private final HashMap<Uri, Download> downloads = new HashMap<>();
    private final Context context;
    private final Config2 config;
    private DatabaseProvider databaseProvider;
    private DownloadManager downloadManager;
    private Cache downloadCache;
    private File cacheDirectory;

    private final TransferStats transferStats;

    /**
     * The OkHttp config is applied before the listener is registered, so if this call first
     * initialises MediaProperties, that first update runs without calling back here.
     */
    private MediaManager(Config2 config) {
        this.config = config;
        this.context = AppContext.getContext();
        userAgent = Util.getUserAgent(context, "DigitalPlayer");
        this.cacheKeyFactory = CacheKeyFactory.DEFAULT;
        transferStats = new TransferStats();
        updateOkHttpClientConfig(config.getDnsDelegate());
        initMediaPropertiesUpdateListener();
    }

    /**
     * Lazily created from the configured path; a null path makes the File constructor throw
     * NullPointerException.
     */
    private File getCacheDirectory() {
        if (cacheDirectory == null) {
            cacheDirectory = new File(config.getCacheDirPath());
        }
        return cacheDirectory;
    }

    /**
     * A cacheSize of zero or less yields an evictor that never removes anything; a positive size
     * is a byte limit with least-recently-used eviction.
     */
    private CacheEvictor getCacheEvictor() {
        if (config.getCacheEvictor() != null) {
            return config.getCacheEvictor();
        }
        final long maxCacheSize = config.getCacheSize();
        return maxCacheSize <= 0 ? new NoOpCacheEvictor() : new LeastRecentlyUsedCacheEvictor(maxCacheSize);
    }

    private DatabaseProvider getDatabaseProvider() {
        if (databaseProvider == null) {
            databaseProvider = new StandaloneDatabaseProvider(context);
        }
        return databaseProvider;
    }

    /**
     * Synchronized so concurrent first calls create only one manager, one thread pool and one read
     * of the index.
     */
    private synchronized void initDownloadManager() {
        if (downloadManager == null) {
            // Downloads share the download cache and a database with playback, use the default
            // HTTP factory and run on a fixed pool of 6 threads.
            downloadManager = new DownloadManager(
                context,
                getDatabaseProvider(),
                getDownloadCache(),
                buildHttpDataSourceFactory(),
                Executors.newFixedThreadPool(6));
            loadDownloads(downloadManager.getDownloadIndex());
        }
    }

    /**
     * Replaces any listener already set, since MediaProperties keeps a single slot; it runs on
     * each refresh, which happens every five minutes.
     */
    private void initMediaPropertiesUpdateListener() {
        MediaProperties.setUpdateListener(() -> {
            updateOkHttpClientConfig(config.getDnsDelegate());
            // The smart delegate exists only after getDnsDelegate has been called, so until then a
            // refresh only updates the OkHttp config.
            if (smartDnsDelegate == null) {
                SysatoLog.d("SysatoMediaManager", "MediaPropertiesUpdateListener SmartDnsDelegate is null");
                return;
            }
            if (MediaManager.isSmartDnsOn()) {
                smartDnsDelegate.doCheck();
            } else {
                smartDnsDelegate.noCheck();
            }
        });
    }

    /**
     * A later entry with the same URI overwrites an earlier one; a failed query is logged and
     * leaves the map with whatever was read before the failure.
     */
    private void loadDownloads(DownloadIndex downloadIndex) {
        try (DownloadCursor loadedDownloads = downloadIndex.getDownloads()) {
            while (loadedDownloads.moveToNext()) {
                Download download = loadedDownloads.getDownload();
                downloads.put(download.request.uri, download);
            }
        } catch (IOException e) {
            PlayerLog.w("SysatoMediaManager", "Failed to query downloads", e);
        }
    }

    /**
     * When OkHttp is off, the client config keeps whatever was last set.
     */
    private void updateOkHttpClientConfig(DnsConfig dnsDelegate) {
        if (MediaProperties.isOkHttpClientEnable()) {
            OkHttpClientWrapper.INSTANCE.setConfig(
                    new OkHttpClientWrapper.ClientConfig(
                            MediaProperties.getDnsDelegateEnable(),
                            MediaProperties.isOkHttpMetricsEnable(),
                            dnsDelegate,
                            MediaProperties.getDnsStrategy().name()
                    )
            );
        }
    }

    public DataSource.Factory buildDataSourceFactory() {
        return buildDataSourceFactory(true);
    }

    public HttpDataSource.Factory buildHttpDataSourceFactory() {
        return buildHttpDataSourceFactory(CourseType.DEFAULT);
    }

    public MediaSource buildMediaSource(Uri uri, String extensionOverride, boolean enableDownloadCache) {
        return buildMediaSource(uri, null, extensionOverride, enableDownloadCache);
    }

    public CacheKeyFactory getCacheKeyFactory() {
        return cacheKeyFactory;
    }

    public ConnectionInfoProvider getConnectionInfoProvider() {
        // Returns null instead of throwing when the manager has no config.
        return config == null ? null : config.getConnectionInfoProvider();
    }

    /**
     * Synchronized and lazy so a single SimpleCache owns the downloads directory, which
     * SimpleCache requires of its folder.
     */
    public synchronized Cache getDownloadCache() {
        if (downloadCache == null) {
            File downloadContentDirectory = new File(getCacheDirectory(), "downloads");
            downloadCache = new SimpleCache(downloadContentDirectory, getCacheEvictor(), getDatabaseProvider());
        }
        return downloadCache;
    }

    public DownloadManager getDownloadManager() {
        initDownloadManager();
        return downloadManager;
    }

    /**
     * Creating the manager first makes sure the map has been loaded from the index.
     */
    public DownloadRequest getDownloadRequest(Uri uri) {
        initDownloadManager();
        Download download = downloads.get(uri);
        // Failed downloads are treated as absent; any other state, including in progress, returns
        // the stored request.
        return download != null && download.state != Download.STATE_FAILED ? download.request : null;
    }

    /**
     * Reads the OkHttp wrapper's host-to-IP map; a missing host gives null, and any exception is
     * also turned into null.
     */
    public String getHostIp(String hostName) {
        try {
            OkHttpClientWrapper okHttpClientWrapper = OkHttpClientWrapper.INSTANCE;
            return (String) okHttpClientWrapper.getHost2ip().get(hostName);
        } catch (Exception e) {
            return null;
        }
    }

    public TransferStats getTransferStats() {
        return transferStats;
    }

    public boolean useExtensionRenderers() {
        return config.isUseExtensionRenderers();
    }

    public DataSource.Factory buildDataSourceFactory(boolean enableDownloadCache) {
        return buildDataSourceFactory(enableDownloadCache, CourseType.DEFAULT);
    }

    /**
     * With OkHttp on, the client is the wrapper's default one when HTTP DNS for VOD is enabled;
     * otherwise the online parameters choose per course type whether to use an HTTP DNS client.
     * With OkHttp off the platform HTTP stack is used.
     */
    public HttpDataSource.Factory buildHttpDataSourceFactory(CourseType courseType) {
        if (MediaProperties.isOkHttpClientEnable()) {
            OkHttpClientWrapper okHttpClientWrapper = OkHttpClientWrapper.INSTANCE;
            if (okHttpClientWrapper.httpDnsVodEnabled()) {
                return new OkHttpDataSourceFactory.Builder(okHttpClientWrapper.getOkHttpClient())
                        .setUserAgent(userAgent);
            } else {
                return new OkHttpDataSourceFactory.Builder(okHttpClientWrapper.
                        getOkHttpClient(OnlineParams.getInstance().isHttpDnsEnableByOnline(courseType)))
                        .setUserAgent(userAgent);
            }
        }

        return new DefaultHttpDataSource.Factory()
                .setUserAgent(userAgent);
    }

    public MediaSource buildMediaSource(Uri uri, String mediaId, String extensionOverride,
                              boolean enableDownloadCache) {
        return buildMediaSource(uri, mediaId, extensionOverride, enableDownloadCache, CourseType.DEFAULT);
    }

    public DataSource.Factory buildDataSourceFactory(
            boolean enableDownloadCache,
            CourseType courseType) {
        // The HTTP source is built for the given course type.
        DefaultDataSource.Factory baseDataSourceFactory = new DefaultDataSource.Factory(context, buildHttpDataSourceFactory(courseType));
        // Every transfer, including cache misses sent upstream, is counted in the shared transfer
        // stats.
        baseDataSourceFactory.setTransferListener(transferStats);
        // With the cache on, reads come from and writes go to the shared download cache, keyed by
        // the instance's cache key factory.
        return enableDownloadCache ? createCacheDataSourceFactory(baseDataSourceFactory, getDownloadCache(), cacheKeyFactory) : baseDataSourceFactory;
    }

    public MediaSource buildMediaSource(Uri uri, String mediaId, String extensionOverride,
                              boolean enableDownloadCache, CourseType courseType) {
        return buildMediaSource(uri, mediaId, extensionOverride, enableDownloadCache, courseType, null);
    }

    /**
     * Chooses the ExoPlayer source type from the URI and wires in the data source, cache and retry
     * policy; every overload ends here.
     */
    public MediaSource buildMediaSource(Uri uri, String mediaId, String extensionOverride,
                              boolean enableDownloadCache, CourseType courseType,
                              Map<String, String> drmPropertyMap) {
        // Raw app resources are local, so they are never cached.
        if (RawResourceDataSource.RAW_RESOURCE_SCHEME.equals(uri.getScheme())) {
            enableDownloadCache = false;
        }
        // Stops retrying while the network is unavailable
        DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy() {
            @Override
            public long getRetryDelayMsFor(LoadErrorHandlingPolicy.LoadErrorInfo errorInfo) {
                // Returning C.TIME_UNSET makes the load error final, so loading stops instead of
                // retrying.
                if (!NetworkUtil.isNetworkAvailable(AppContext.getContext())) {
                    return C.TIME_UNSET;
                }
                return super.getRetryDelayMsFor(errorInfo);
            }
        };

        // RTMP bypasses type inference, the cache and the course type: the stream is read as FLV,
        // and " live=1" is appended to the URI text passed to the RTMP source.
        if (uri.toString().startsWith("rtmp:")) {
            return new ProgressiveMediaSource.Factory(new RtmpDataSourceFactory(transferStats), FlvExtractor.FACTORY)
                    .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
                    .createMediaSource(MediaItem.fromUri(Uri.parse(uri + " live=1")));
        }
        MediaItem mediaItem = MediaItem.fromUri(uri);
        // The type comes from the override if given, otherwise from the URI's path or extension.
        int type = Util.inferContentType(uri, extensionOverride);
        switch (type) {
            case C.TYPE_DASH:
                return new DashMediaSource.Factory(buildDataSourceFactory(enableDownloadCache, courseType))
                        .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
                        .createMediaSource(mediaItem);
            case C.TYPE_SS:
                return new SsMediaSource.Factory(buildDataSourceFactory(enableDownloadCache, courseType))
                        .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
                        .createMediaSource(mediaItem);
            case C.TYPE_HLS:
                return new HlsMediaSource.Factory(buildDataSourceFactory(enableDownloadCache, courseType))
                        .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
                        .createMediaSource(mediaItem);
            case C.TYPE_OTHER:
                return new ProgressiveMediaSource.Factory(buildDataSourceFactory(enableDownloadCache, courseType))
                        .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
                        .createMediaSource(mediaItem);
            // Any other type, such as RTSP, is rejected with IllegalStateException.
            default: {
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }
    }

    /**
     * This short form always enables the download cache.
     */
    public MediaSource buildMediaSource(Uri uri, String extensionOverride) {
        return buildMediaSource(uri, null, extensionOverride, true);
    }
}
