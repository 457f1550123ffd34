/*
 * Collects playback telemetry from an ExoPlayer session and sends each event as a string map to
 * AppReportLogger, tagged with a random session id and a rising sequence number. Callers feed it
 * lifecycle callbacks. onPrepare stores the PrepareParams, URI, scheme and CDN provider, and every
 * later report carries them. Rebuffer, dropped-frame and format callbacks update running counters,
 * which are kept twice: once for the whole session and once for the current bitrate segment, which
 * onSwitch reports and then resets. After the first frame, a main-looper Handler can post a
 * rebuffer slice report every 60 seconds; completion or release stops it and sends the final
 * summaries. Several methods dereference prepareParams, so onPrepare must run before them.
 */
package com.sysato.digital.player;

import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Size;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import java.io.IOException;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import unnamed.AppLog;
import unnamed.AppReportLogger;
import com.google.android.exoplayer2.audio.AudioAttributes;
import unnamed.ConnectionInfoProvider;
import unnamed.TransferStats;

public class PlayerMonitor {

    /**
     * Created once per monitor and stamped as "sid" on every report, so all events of one playback
     * can be grouped. The audio session id parameter of onAudioSessionId shadows this field inside
     * that method only.
     */
    private final String sessionId;
    /**
     * Incremented inside monitor before each report, so the first event sent carries "1".
     */
    private final AtomicInteger sequenceNumber;

    /**
     * Bound to the main looper, so both runnables below run on the main thread.
     */
    private final Handler mainHandler;

    // 媒体卡顿监控
    private final TransferStats transferStats;
    /**
     * Stays "none" until onPrepare or onSwitch sets the provider, or "unknown" when none is given.
     */
    private String cdnProvider = "none"; // cdn信息


    /**
     * Set in onPrepare and used by onFirstFrame. If onFirstFrame runs first, this is still 0 and
     * the reported time is the raw elapsed realtime.
     */
    private long startTime;
    private String scheme = "none"; // 视频播放源scheme
    private String resolution = "none"; // 清晰度
    private String videoCodec;
    private Uri uri;
    /**
     * Set by onFatalError and never cleared, so every later onEbvs call is suppressed.
     */
    private boolean fatalError;

    /**
     * These two fields mirror the last onPlayerStateChanged call. The slice report reads them, and
     * state 2 (buffering) decides whether a stall carries over into the next slice.
     */
    private boolean playWhenReady;
    private int playbackState;

    private String contentId;
    private String courseId;
    private String classType;
    private String roomId;
    private String useType;

    /**
     * Construction time, used as the base for "wcti", "ebvsti" and the duration of the
     * session-wide summary.
     */
    private final long startRealtime;

    private boolean playbackCompleted;

    /**
     * Sends one slice report and then schedules itself again 60 s later. Removing pending copies
     * before posting keeps at most one queued. Only onPlaybackComplete and onRelease stop the
     * loop.
     */
    private final Runnable reportRebufferRunnable = new Runnable() {
        @Override
        public void run() {
            reportRebufferSlice();

            mainHandler.removeCallbacks(this);
            mainHandler.postDelayed(this, 60000);
        }
    };

    /**
     * Rebuffers begun in the current slice. When a slice ends, it is reset to 1 if the player is
     * still buffering, so a stall that spans two slices is counted in both.
     */
    private int rebufferSliceCount;

    private int rebufferCount;
    private long rebufferTotalTime;
    /**
     * Holds eventTime.realtimeMs of the latest rebuffer begin; onReBufferEnd subtracts it to get
     * the stall length.
     */
    private long rebufferStartTime;

    /**
     * droppedFrameCount counts dropped-frame callbacks, while droppedFramesTotal sums the frames
     * those callbacks report.
     */
    private long droppedFrameCount;
    private long droppedFramesTotal;

    private Size videoSize;
    /**
     * The first video format only sets the baseline size. Each later size that differs adds one,
     * so 1280x720 followed by 1920x1080 gives 1.
     */
    private int resolutionChangeCount;
    private PlayController2.PrepareParams prepareParams;

    //------------------------------ 根据时间分区的监控 -----------------------
    private long qoeRebufferCount;
    /**
     * Number of third rebuffers that fell within 10 minutes of the rebuffer two before them;
     * qoeCheckFrequent increments it and each slice report clears it.
     */
    private long qoeFrequentRebufferCount;
    private long qoeRebufferTimeSegment;
    /**
     * Running sum, across all slices, of each slice's long-stall plus frequent-stall count.
     */
    private long qoeRebufferTime;
    /**
     * Holds the start times of the two most recent rebuffers between qoeCheckFrequent calls. It is
     * never cleared, so the times carry across bitrate segments.
     */
    private final Queue<Long> recentRebufferTimes;
    /**
     * Posted 5 s after each rebuffer begins and removed when it ends, so it fires only for stalls
     * of at least 5 s. A 3 s stall is removed before it fires; a 7 s stall is counted once.
     */
    private final Runnable qoeRebufferCountRunnable = new Runnable() {
        @Override
        public void run() {
            qoeRebufferCount++;
        }
    };
    //------------------------------ 根据时间分区的监控 -----------------------

    //------------------------------ 根据码率切换分区的监控 -----------------------
    private int rebufferCountSegment;
    /**
     * Segment counters mirror the session ones from segmentStartTime on. onSwitch reports them and
     * then zeroes them.
     */
    private long rebufferTimeSegment;
    private long droppedFramesTotalSegment;
    private long droppedFrameCountSegment;
    private long segmentStartTime;
    /**
     * Reset by onPrepare and incremented by each onSwitch after its report. It becomes the suffix
     * of the segment summary event name and is reported as "pbrsc".
     */
    private int bitrateSwitchCount;
    //------------------------------ 根据码率切换分区的监控 -----------------------


    private long lastTransferredBytes;
    private long lastTransferTime;

    public PlayerMonitor() {
        // Byte counts for the slice bitrate come from the TransferStats instance held by the
        // MediaManager singleton.
        transferStats = MediaManager.getInstance().getTransferStats();
        mainHandler = new Handler(Looper.getMainLooper());
        sessionId = UUID.randomUUID().toString();
        sequenceNumber = new AtomicInteger();
        recentRebufferTimes = new ConcurrentLinkedQueue<>();

        startRealtime = SystemClock.elapsedRealtime();
        // The first bitrate segment starts at construction, not at onPrepare.
        segmentStartTime = startRealtime;
    }

    /**
     * Builds the map shared by the prepare and switch events: "phti" fixed at "0", "url" or
     * "unknown", then the caller's extras. The extras go in last, so an extras key named url or
     * phti replaces the built value. Needs prepareParams to be set.
     */
    private Map<String, String> buildMonitorParamsForOnPrepare(Uri uri) {
        Map<String, String> params = new androidx.collection.ArrayMap<>(prepareParams.extras.size() + 3);
        params.put("phti", "0");
        if (uri == null) {
            params.put("url", "unknown");
        } else {
            params.put("url", uri.toString());
        }

        // 输入参数
        params.putAll(prepareParams.extras);
        return params;
    }

    /**
     * Walks the cause chain and joins simple class names and messages. For example, an IOException
     * "a" caused by a SocketTimeoutException "b" becomes
     * "IOException:a|SocketTimeoutException:b|". A null message is written as "null".
     */
    private static String getDetailedMessage(Throwable t) {
        StringBuilder sb = new StringBuilder();
        while (t != null) {
            sb.append(t.getClass().getSimpleName()).append(":").append(t.getMessage()).append("|");
            t = t.getCause();
        }

        return sb.toString();
    }

    /**
     * Same as the full overload, with the code fixed at 0 for errors that carry no numeric code.
     */
    private void internalError(int type, String error,  String msg, long phti, boolean fatal) {
        internalError(type, error, 0, msg, phti, fatal);
    }

    /**
     * Appends the session id to the format string, so the caller's args still match its
     * placeholders.
     */
    private void log(String format, Object... args) {
        AppLog.info("PlayerMonitor", format + ", sid: " + sessionId, args);
    }

    // 仅对flv/rtmp源记录host解析出的地址
    private void metricsHostAddress(Map<String, String> params) {
        String mediaSourceType = prepareParams.getMediaSourceType();
        if(mediaSourceType != "flv" && mediaSourceType != "rtmp"){
            return;
        }

        // Without a URI there is no host to resolve, and without a map there is nowhere to write.
        if (uri == null || params == null) {
            return;
        }

        String host = uri.getHost();
        // The address comes from MediaManager's lookup for this host. When it returns null, no
        // keys are added.
        String addr = MediaManager.getInstance().getHostIp(host);
        if (addr == null) {
            return;
        }
        params.put("addr", addr);

        // "url" is added only when the caller did not already set one.
        if (!params.containsKey("url")) {
            if (uri != null) {
                params.put("url", uri.toString());
            }
        }
    }

    /**
     * Copies the caller's map and adds the fields common to every event. "sid", "res", "cdn_pv",
     * "mstyp", "scheme", "sno" and "wcti" overwrite any same-named caller key, while the id fields
     * below are added only when the caller left them out. "media_offline" from the extras always
     * overwrites.
     */
    private void monitor(String dataId, Map<String, String> params) {
        Map<String, String> firedParams = new androidx.collection.ArrayMap<>(params.size() + 4);
        firedParams.putAll(params);
        firedParams.put("sid", sessionId);

        firedParams.put("res", resolution);

        // cdn信息
        firedParams.put("cdn_pv", this.cdnProvider);

        if (prepareParams != null) {
            firedParams.put("mstyp", prepareParams.getMediaSourceType());
        }

        firedParams.put("scheme", scheme);
        firedParams.put("sno", String.valueOf(sequenceNumber.incrementAndGet()));
        // Milliseconds since this monitor was constructed, not since onPrepare.
        firedParams.put("wcti", String.valueOf(SystemClock.elapsedRealtime() - startRealtime));

        // video codec
        if (videoCodec != null) {
            firedParams.put("video_codec", videoCodec);
        }

        // add content_id
        if (!firedParams.containsKey("content_id")) {
            if (contentId != null) {
                firedParams.put("content_id", contentId);
            }
        }


        if (!firedParams.containsKey("course_id")) {
            if (courseId != null) {
                firedParams.put("course_id", courseId);
            }
        }

        if (!firedParams.containsKey("room_id")) {
            if (roomId != null) {
                firedParams.put("room_id", roomId);
            }
        }

        if (!firedParams.containsKey("class_type")) {
            if (classType != null) {
                firedParams.put("class_type", classType);
            }
        }

        if (!firedParams.containsKey("use_type")) {
            if (useType != null) {
                firedParams.put("use_type", useType);
            }
        }
        // Copied from the extras whenever present, overwriting any caller value for this key.
        if(prepareParams != null && prepareParams.extras != null && prepareParams.extras.containsKey("media_offline")) {
            firedParams.put("media_offline", prepareParams.extras.get("media_offline"));
        }
        AppReportLogger.monitor(dataId, firedParams);
    }

    // 10分钟内连续3次卡顿记为一次频繁卡顿
    private void qoeCheckFrequent(Long rebufferStartTime) {
        // Keeps up to two earlier start times. On each third one, the oldest is removed and
        // compared against the newest. Starts at 0 s, 200 s and 500 s: 500,000 ms ≤ 600,000 ms, so
        // it counts. A fourth start at 900 s is then compared with 200 s: 700,000 ms is over the
        // limit, so it does not count.
        recentRebufferTimes.add(rebufferStartTime);
        if (recentRebufferTimes.size() == 3) {
            long start = recentRebufferTimes.poll();
            if (rebufferStartTime - start <= 10 * 60 * 1000) {
                qoeFrequentRebufferCount++;
            }
        }
    }

    /**
     * Session-wide summary. The frequency is rebuffers per second of wall time since construction,
     * and the percent is the fraction of that time spent stalled. With 3 rebuffers and 6000 ms
     * stalled over 120,000 ms, "prbf" is 0.0250 and "prbp" is 0.0500.
     */
    private void reportRebufferMetrics() {
        log("reportRebufferMetrics");

        long duration = SystemClock.elapsedRealtime() - startRealtime;
        float rebufferFrequency = 0;
        float rebufferPercent = 0;
        if (duration > 0) {
            rebufferFrequency = (rebufferCount * 1000.0f) / duration;
            rebufferPercent = (rebufferTotalTime * 1.0f) / duration;
        }

        Map<String, String> params = new androidx.collection.ArrayMap<>();
        // When there is no URI, "url" is stored with a null value rather than left out.
        params.put("url", uri == null ? null : uri.toString());
        params.put("prbc", String.valueOf(rebufferCount));
        params.put("qoe_prbt", String.valueOf(qoeRebufferTime));
        params.put("prbti", String.valueOf(rebufferTotalTime));
        params.put("tdf", String.valueOf(droppedFramesTotal));
        params.put("dfc", String.valueOf(droppedFrameCount));
        // A fixed locale keeps the four-decimal format the same on every device locale.
        params.put("prbf", String.format(Locale.CHINA, "%.4f", rebufferFrequency));
        params.put("prbp", String.format(Locale.CHINA, "%.4f", rebufferPercent));
        params.put("pvscc", String.valueOf(resolutionChangeCount));

        if (prepareParams != null) {
            // The extras are copied after the metrics, so an extras key with the same name
            // replaces a metric.
            params.putAll(prepareParams.extras);
        }

        ConnectionInfoProvider cip = MediaManager.getInstance().getConnectionInfoProvider();
        if (cip != null) {
            WifiInfo wifiInfo = cip.getWifiInfo();

            // A do-while(false) block, so each break skips the rest of the Wi-Fi fields. An SSID
            // of two characters or fewer adds nothing.
            do {
                if (wifiInfo == null) {
                    break;
                }

                String ssid = wifiInfo.getSSID();
                if (ssid == null || ssid.length() <= 2) {
                    break;
                }

                // hardcode
                int frequency = wifiInfo.getFrequency();
                params.put("wifi_frequency", String.valueOf(frequency));
                // 2412–2484 MHz is the 2.4 GHz Wi-Fi channel range. Only in that band does it also
                // report whether a scan result exists for the SSID with a 5G suffix. A frequency
                // outside both ranges sends only "wifi_frequency" and logs a warning.
                if (frequency >= 2412 && frequency <= 2484) {
                    params.put("wifi_band", String.valueOf(2.4));
                    params.put("wifi_5G_suffix", String.valueOf(cip.get5gSuffixScanResult(ssid) != null));
                } else if (frequency > 4000 && frequency < 5895) {
                    params.put("wifi_band", String.valueOf(5));
                } else {
                    AppLog.warn("PlayerMonitor", "unknown band: " + frequency);
                }
            } while (false);
        }
        monitor("player_rebuffer_summary", params);
    }

    /**
     * Same calculation as the session summary, but over the current segment. The event name
     * carries the switch count: onSwitch reports the first segment as "player_rebuffer_summary0",
     * and after two switches the final summary is "player_rebuffer_summary2". extParams go in last
     * and override other keys.
     */
    private void reportRebufferMetricsOnSwitchSegment(Map<String, String> extParams) {
        log("reportRebufferMetrics");

        long duration = SystemClock.elapsedRealtime() - segmentStartTime;
        float rebufferFrequency = 0;
        float rebufferPercent = 0;
        if (duration > 0) {
            rebufferFrequency = (rebufferCountSegment * 1000.0f) / duration;
            rebufferPercent = (rebufferTimeSegment * 1.0f) / duration;
        }

        Map<String, String> params = new androidx.collection.ArrayMap<>();
        params.put("url", uri == null ? null : uri.toString());
        params.put("prbc", String.valueOf(rebufferCountSegment));
        params.put("qoe_prbt", String.valueOf(qoeRebufferTimeSegment));
        params.put("prbti", String.valueOf(rebufferTimeSegment));
        params.put("tdf", String.valueOf(droppedFramesTotalSegment));
        params.put("dfc", String.valueOf(droppedFrameCountSegment));
        params.put("prbf", String.format(Locale.CHINA, "%.4f", rebufferFrequency));
        params.put("prbp", String.format(Locale.CHINA, "%.4f", rebufferPercent));

        if (prepareParams != null) {
            params.putAll(prepareParams.extras);
        }

        if (extParams != null) {
            params.putAll(extParams);
        }
        monitor("player_rebuffer_summary" + bitrateSwitchCount, params);
    }

    /**
     * Reports the activity of the last slice. The bitrate is in bits per second: 7,500,000 new
     * bytes over 60,000 ms gives 8 * 1000 * 7,500,000 / 60,000 = 1,000,000. Multiplying before
     * dividing keeps integer precision. A gap of 500 ms or less, or no baseline, gives 0.
     */
    private void reportRebufferSlice() {
        log("reportRebufferSlice");

        long transferredBytes = transferStats.getTotalBytesTransferred();
        long currentTimeMills = SystemClock.elapsedRealtime();

        long delta = currentTimeMills - lastTransferTime;
        long bitrate;
        if (lastTransferredBytes > 0 && lastTransferTime > 0 && delta > 500) {
            bitrate = 8 * 1000 * (transferredBytes - lastTransferredBytes) / delta;
        } else {
            bitrate = 0;
        }

        // The baseline moves forward even when the bitrate was reported as 0, so the next slice
        // measures from now.
        lastTransferTime = currentTimeMills;
        lastTransferredBytes = transferredBytes;


        // The slice total is long stalls plus frequent stalls; 2 long and 1 frequent give 3. It is
        // added to both the session total and the segment total.
        long qoeRebufferCountLocal = qoeRebufferCount + qoeFrequentRebufferCount;
        qoeRebufferTime += qoeRebufferCountLocal;
        qoeRebufferTimeSegment += qoeRebufferCountLocal;

        Map<String, String> params = new androidx.collection.ArrayMap<>(7);
        params.put("prbc", String.valueOf(rebufferSliceCount));
        params.put("pwr", String.valueOf(playWhenReady));
        params.put("pbs", toPlaybackStateStr(playbackState));
        params.put("bitrate", String.valueOf(bitrate));
        params.put("qoe_prbl", String.valueOf(qoeRebufferCount));

        params.put("qoe_prbf", String.valueOf(qoeFrequentRebufferCount));
        params.put("qoe_prbt", String.valueOf(qoeRebufferCountLocal));

        monitor("player_rebuffer_slice", params);

        // The per-slice counters are cleared only after they have been sent.
        qoeFrequentRebufferCount = 0;
        qoeRebufferCount = 0;

        // 2: buffering
        if (playbackState == 2) {
            rebufferSliceCount = 1;
        } else {
            rebufferSliceCount = 0;
        }
    }

    /**
     * Reports the audio content type, flags and usage as their integer values.
     */
    public void onAudioAttributesChanged(AnalyticsListener.EventTime eventTime, final AudioAttributes audioAttributesInfo) {
        long phti = eventTime.currentPlaybackPositionMs;

        Map<String, String> params = new androidx.collection.ArrayMap<>(4);
        params.put("phti", String.valueOf(phti));
        params.put("aud_ct", String.valueOf(audioAttributesInfo.contentType));
        params.put("aud_flags", String.valueOf(audioAttributesInfo.flags));
        params.put("aud_usage", String.valueOf(audioAttributesInfo.usage));

        monitor("player_audio_attributes_changed", params);
    }

    /**
     * Here sessionId is the parameter, sent as "aud_sid"; the monitor's own id is still added as
     * "sid" by monitor.
     */
    public void onAudioSessionId(AnalyticsListener.EventTime eventTime, int sessionId) {
        long phti = eventTime.currentPlaybackPositionMs;
        Map<String, String> params = new androidx.collection.ArrayMap<>(2);
        params.put("phti", String.valueOf(phti));
        params.put("aud_sid", String.valueOf(sessionId));

        monitor("player_audio_session_id", params);
    }

    /**
     * Reports an audio underrun with the buffer size in bytes and ms, and the time since the last
     * feed.
     */
    public void onAudioUnderrun(AnalyticsListener.EventTime eventTime, int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
        long phti = eventTime.currentPlaybackPositionMs;

        Map<String, String> params = new androidx.collection.ArrayMap<>(4);
        params.put("phti", String.valueOf(phti));
        params.put("buf_sz", String.valueOf(bufferSize));
        params.put("buf_sz_ms", String.valueOf(bufferSizeMs));
        params.put("eslf_ms", String.valueOf(elapsedSinceLastFeedMs));
        monitor("player_audio_underrun", params);
    }

    /**
     * Passes ExoPlayer's bandwidth estimate through unchanged; nothing is stored here.
     */
    public void onBandwidthEstimate(AnalyticsListener.EventTime eventTime, int totalLoadTimeMs, long totalBytesLoaded, long bitrateEstimate) {
        log("onBandwidthEstimate");

        Map<String, String> params = new androidx.collection.ArrayMap<>(4);
        params.put("phti", String.valueOf(eventTime.currentPlaybackPositionMs));
        params.put("tlti", String.valueOf(totalLoadTimeMs));
        params.put("tbl", String.valueOf(totalBytesLoaded));
        params.put("bitrate", String.valueOf(bitrateEstimate));

        monitor("player_bandwidth", params);
    }

    /**
     * Records the new decoder format. A null format is ignored completely. For video (track type
     * 2), it tracks size changes. Fields set to -1 (Format.NO_VALUE) are left out of the report.
     */
    public void onDecoderInputFormatChanged(AnalyticsListener.EventTime eventTime, int trackType, Format format) {
        log("onDecoderInputFormatChanged");

        if (format == null) {
            return;
        }

        // 2: 视频轨道
        if (trackType == 2) {
            Size newVideoSize = new Size(format.width, format.height);
            if (videoSize == null) {
                videoSize = newVideoSize;
            } else {
                if (!videoSize.equals(newVideoSize)) {
                    videoSize = newVideoSize;
                    resolutionChangeCount++;
                }
            }
        }

        Map<String, String> params = new androidx.collection.ArrayMap<>(10);
        params.put("ttyp", String.valueOf(trackType));
        if (format.id != null) {
            params.put("id", format.id);
        }
        if (format.sampleMimeType != null) {
            params.put("mime", format.sampleMimeType);
        }
        if (format.bitrate != -1) {
            params.put("bitrate", String.valueOf(format.bitrate));
        }
        if (format.codecs != null) {
            // 详细编码信息
            params.put("codecs", format.codecs);
        }
        if (format.width != -1 && format.height != -1) {
            // The resolution field is updated from any track that has both dimensions, and later
            // reports carry it as "res".
            resolution = format.width +  "x"  + format.height; // 解码出的分辨率
            params.put("res", resolution);
        }
        if (format.frameRate != -1.0f) {
            params.put("fps", String.valueOf(format.frameRate));
        }
        if (format.channelCount != -1) {
            params.put("channels", String.valueOf(format.channelCount));
        }

        if (format.sampleRate != -1) {
            params.put("sample_rate", String.valueOf(format.sampleRate));
        }

        if (format.language != null) {
            params.put("language", format.language);
        }
        if (format.label != null) {
            params.put("label", format.label);
        }

        monitor("player_format", params);
    }

    /**
     * Each call adds its frames to both the session and segment totals, and adds one to both call
     * counters.
     */
    public void onDroppedVideoFrames(AnalyticsListener.EventTime eventTime, int droppedFrames, long elapsedMs) {
        long phti = eventTime.currentPlaybackPositionMs;
        log("onDroppedVideoFrames - phti: %d, droppedFrames: %d, elapsedMs: %d", phti, droppedFrames, elapsedMs);

        Map<String, String> params = new androidx.collection.ArrayMap<>(3);
        this.droppedFramesTotal += droppedFrames;
        droppedFramesTotalSegment += droppedFrames;
        droppedFrameCount++;
        droppedFrameCountSegment++;

        params.put("phti", String.valueOf(phti));
        params.put("df", String.valueOf(droppedFrames));
        params.put("ems", String.valueOf(elapsedMs));

        monitor("player_dropped_video_frames", params);
    }

    /**
     * Not reported once a fatal error has occurred. "ebvsti" is measured from construction.
     */
    public void onEbvs() {
        log("onEbvs - fatal error: %s", fatalError);
        if (fatalError) {
            return;
        }
        Map<String, String> params = new androidx.collection.ArrayMap<>(2);
        params.put("ebvsti", String.valueOf(SystemClock.elapsedRealtime() - startRealtime));
        params.put("phti", "0");
        monitor("player_ebvs", params);
    }

    public void onError(AnalyticsListener.EventTime eventTime, PlaybackException e) {
        onError(eventTime, e, false);
    }

    /**
     * The flag is set before reporting, so an onEbvs call after this point is already suppressed.
     */
    public void onFatalError(AnalyticsListener.EventTime eventTime, ExoPlaybackException e) {
        fatalError = true;
        onError(eventTime, e, true);
    }

    /**
     * "ppti" is the time since onPrepare. When slice reporting is enabled, it takes a transfer
     * baseline now, so the first slice bitrate covers the first 60 s. Removing any pending copy
     * first means a repeated first-frame call restarts the timer instead of adding a second one.
     */
    public void onFirstFrame() {
        log("onFirstFrame");
        Map<String, String> params = new androidx.collection.ArrayMap<>(2);
        params.put("ppti", String.valueOf(SystemClock.elapsedRealtime() - startTime));
        params.put("phti", "0");
        monitor("player_first_frame", params);

        if (prepareParams.reportRebufferSlice) {// 首帧之后才开始周期性上报卡顿切片
            lastTransferredBytes = transferStats.getTotalBytesTransferred();
            lastTransferTime = SystemClock.elapsedRealtime();

            mainHandler.removeCallbacks(reportRebufferRunnable);
            mainHandler.postDelayed(reportRebufferRunnable, 60000);
        }
    }

    /**
     * Reports the init cost given by the caller.
     */
    public void onInit(long cost) {
        log("onInit - cost: %d", cost);
        Map<String, String> params = new androidx.collection.ArrayMap<>(2);
        params.put("piti", String.valueOf(cost));
        params.put("phti", "0");
        monitor("player_init", params);
    }

    /**
     * Sends the final slice and stops both timers. It then sends the segment summary and then the
     * session summary. Setting playbackCompleted stops onRelease from sending these a second time.
     */
    public void onPlaybackComplete(AnalyticsListener.EventTime eventTime) {
        log("onPlaybackComplete - phti: %d", eventTime.currentPlaybackPositionMs);
        playbackCompleted = true;

        Map<String, String> params = new androidx.collection.ArrayMap<>(1);
        params.put("phti", String.valueOf(eventTime.currentPlaybackPositionMs));
        params.put("pbrsc", String.valueOf(bitrateSwitchCount));

        monitor("player_complete", params);

        if (prepareParams.reportRebufferSlice) {
            reportRebufferSlice();

            mainHandler.removeCallbacks(reportRebufferRunnable);
            mainHandler.removeCallbacks(qoeRebufferCountRunnable);
        }

        reportRebufferMetricsOnSwitchSegment(null);
        reportRebufferMetrics();
    }

    /**
     * Saves the state for the slice reports and also reports it as its own event.
     */
    public void onPlayerStateChanged(AnalyticsListener.EventTime eventTime, boolean playWhenReady, int playbackState) {
        this.playWhenReady = playWhenReady;
        this.playbackState = playbackState;

        Map<String, String> params = new androidx.collection.ArrayMap<>(3);
        params.put("phti", String.valueOf(eventTime.currentPlaybackPositionMs));
        params.put("pwr", String.valueOf(playWhenReady));
        params.put("pbs", toPlaybackStateStr(playbackState));

        monitor("player_state", params);
    }


    /**
     * Starts a playback. It resets only the switch count: the rebuffer, dropped-frame and segment
     * counters and segmentStartTime keep their values. Every report after this carries the URI,
     * scheme, CDN and extras stored here.
     */
    public void onPrepare(PlayController2.PrepareParams params) {

        bitrateSwitchCount = 0;
        prepareParams = params;
        Uri uri = params.getUri();
        log("onPrepare - uri: %s", uri);
        this.uri = uri;
        if (uri == null) {
            scheme = "unknown";
        } else {
            scheme = uri.getScheme();
        }

        String cdnProvider = params.cdnProvider;
        if (cdnProvider != null) {
            this.cdnProvider = cdnProvider;
        } else {
            this.cdnProvider = "unknown";
        }


        videoCodec = params.videoCodec;

        startTime = SystemClock.elapsedRealtime();
        this.contentId = params.contentId;

        // The extras map must not be null, since these reads and buildMonitorParamsForOnPrepare
        // use it directly.
        this.courseId = params.extras.get("course_id");
        this.classType = params.extras.get("class_type");
        this.roomId = params.extras.get("room_id");
        this.useType = params.extras.get("use_type");

        //统一到onPrepare中上报开始播放的事件
        monitor("player_prepare", buildMonitorParamsForOnPrepare(uri));
    }

    /**
     * Counts the stall in the slice, session and segment counters. It starts the 5 s long-stall
     * timer and checks for frequent stalls.
     */
    public void onReBufferBegin(AnalyticsListener.EventTime eventTime) {
        long phti = eventTime.currentPlaybackPositionMs;
        log("onReBufferBegin - phti: %d", phti);

        rebufferSliceCount++;
        rebufferCount++;

        rebufferCountSegment++;

        rebufferStartTime = eventTime.realtimeMs;

        mainHandler.postDelayed(qoeRebufferCountRunnable, 5000);
        qoeCheckFrequent(rebufferStartTime);

        Map<String, String> params = new androidx.collection.ArrayMap<>(3);
        params.put("phti", String.valueOf(phti));
        metricsHostAddress(params);

        monitor("player_rebuffer_begin", params);
    }

    /**
     * Cancels the long-stall timer, so a stall shorter than 5 s is never counted as long. The
     * stall length from realtimeMs is added to both the session and segment totals.
     */
    public void onReBufferEnd(AnalyticsListener.EventTime eventTime) {
        long phti = eventTime.currentPlaybackPositionMs;
        log("onReBufferEnd - phti: %d", phti);

        mainHandler.removeCallbacks(qoeRebufferCountRunnable);

        long prbti = eventTime.realtimeMs - rebufferStartTime;
        rebufferTotalTime += prbti;

        rebufferTimeSegment += prbti;

        Map<String, String> params = new androidx.collection.ArrayMap<>(4);
        params.put("phti", String.valueOf(phti));
        params.put("prbti", String.valueOf(prbti));
        metricsHostAddress(params);

        monitor("player_rebuffer_end", params);
    }

    /**
     * Reports "pbrsc" only when playback did not complete, since the complete event already sent
     * it. For the same reason, the final slice and summaries are sent here only in that case.
     */
    public void onRelease(long cost, long phti) {
        log("onRelease - cost: %d, phti: %d", cost, phti);
        Map<String, String> params = new androidx.collection.ArrayMap<>(3);
        params.put("prti", String.valueOf(cost));
        params.put("phti", String.valueOf(phti));

        params.put("ppe", String.valueOf(playbackCompleted));
        if (!playbackCompleted) {
            params.put("pbrsc", String.valueOf(bitrateSwitchCount));
        }

        monitor("player_release", params);

        // 未播放完成时，在释放时补报卡顿数据
        if (!playbackCompleted) {
            if (prepareParams.reportRebufferSlice) {
                reportRebufferSlice();

                mainHandler.removeCallbacks(reportRebufferRunnable);
                mainHandler.removeCallbacks(qoeRebufferCountRunnable);
            }

            reportRebufferMetricsOnSwitchSegment(null);
            reportRebufferMetrics();
        }
    }

    /**
     * Sends only the common fields that monitor adds.
     */
    public void onRetry() {
        log("onRetry - uri: %s", uri);
        Map<String, String> params = Collections.emptyMap();
        monitor("player_retry", params);
    }

    /**
     * Reports the playback position once the seek has been processed.
     */
    public void onSeekProcessed(AnalyticsListener.EventTime eventTime) {
        long phti = eventTime.currentPlaybackPositionMs;
        log("onSeekProcessed - phti: %d", phti);
        Map<String, String> params = new androidx.collection.ArrayMap<>(1);
        params.put("phti", String.valueOf(phti));
        monitor("player_seek_processed", params);
    }

    /**
     * Reports the playback position at the start of a seek.
     */
    public void onSeekStarted(AnalyticsListener.EventTime eventTime) {
        long phti = eventTime.currentPlaybackPositionMs;
        log("onSeekStarted - phti: %d", phti);
        Map<String, String> params = new androidx.collection.ArrayMap<>(1);
        params.put("phti", String.valueOf(phti));
        monitor("player_seek_started", params);
    }

    /**
     * Reports the finished segment before updating the URI, CDN and resolution. That summary
     * therefore carries the old segment's "res", "cdn_pv" and "scheme", with the next values under
     * the *_switch_next keys. "hd" and "sd" are mapped to 1080x1920 and 720x1280 for that key
     * only.
     */
    public void onSwitch(PlayController2.PrepareParams.MultiBitrateUrl next, final boolean fatal) {
        Map<String, String> nextSegParams = new androidx.collection.ArrayMap<>(3);

        nextSegParams.put("pbrsm", String.valueOf(fatal));

        String cdnProv = next.provider;
        if (cdnProv == null) {
            cdnProv = "unknown";
        }
        nextSegParams.put("cdn_pv_switch_next", cdnProv);

        String resolution = next.resolution;
        if (resolution == null) {
            resolution = next.resolutionName;
        }
        if ("hd".equalsIgnoreCase(resolution)) {
            resolution = "1080x1920";
        } else if ("sd".equalsIgnoreCase(resolution)) {
            resolution = "720x1280";
        }

        nextSegParams.put("res_switch_next", resolution);

        reportRebufferMetricsOnSwitchSegment(nextSegParams);

        // The new segment starts now, with all its counters at zero.
        segmentStartTime = SystemClock.elapsedRealtime();
        rebufferCountSegment = 0;
        rebufferTimeSegment = 0;
        droppedFramesTotalSegment = 0;
        droppedFrameCountSegment = 0;

        qoeRebufferTimeSegment = 0;

        // Incremented after the report, so the first segment's summary ends in 0.
        bitrateSwitchCount++;


        Uri uri = Uri.parse(next.url);
        log("onSwitch - uri: %s", next.url);
        this.uri = uri;
        if (uri == null) {
            scheme = "unknown";
        } else {
            scheme = uri.getScheme();
        }

        String cp = next.provider;
        if (cp != null) {
            this.cdnProvider = cp;
        } else {
            this.cdnProvider = "unknown";
        }

        this.videoCodec = next.codec;
        // Stores the raw resolution or resolution name, not the hd/sd mapping used above.
        this.resolution = (next.resolution != null) ? next.resolution : next.resolutionName;

        //统一到onPrepare中上报开始播放的事件
        Map<String, String> prepareParams = buildMonitorParamsForOnPrepare(uri);
        // This local map shadows the prepareParams field. "pbrsm" records whether the switch was
        // caused by a fatal error.
        prepareParams.put("pbrsm", String.valueOf(fatal));
        monitor("player_switch", prepareParams);

    }

    /**
     * Sends "player_error_fatal" or "player_error" depending on the flag. "code" is 0 unless an
     * HTTP response code was passed.
     */
    private void internalError(int type, String error, int code, String msg, long phti, boolean fatal) {
        Map<String, String> parms = new androidx.collection.ArrayMap<>(5);
        parms.put("type", String.valueOf(type));
        parms.put("error", error);
        parms.put("code", String.valueOf(code));
        parms.put("msg", msg);
        parms.put("phti", String.valueOf(phti));

        String eventName;
        if (fatal) {
            eventName = "player_error_fatal";
        } else {
            eventName = "player_error";
        }
        monitor(eventName, parms);
    }

    /**
     * Picks the error class name and message by ExoPlaybackException type. Decoder init failures
     * get fixed messages, HTTP errors pass their response code, and other errors use the full
     * cause chain. An exception that is not an ExoPlaybackException is reported with type 2.
     */
    private void onError(AnalyticsListener.EventTime eventTime, PlaybackException e, boolean fatal) {
        log("onError - phti: %d, fatal: %s, e: %s", eventTime.currentPlaybackPositionMs, fatal, e.getMessage());

        long phti = eventTime.currentPlaybackPositionMs;

        if (e instanceof ExoPlaybackException) {
            ExoPlaybackException exoException = (ExoPlaybackException) e;
            if (exoException.type == ExoPlaybackException.TYPE_RENDERER) {
                Exception rendererException = exoException.getRendererException();

                String error = rendererException.getClass().getSimpleName();
                if (rendererException instanceof MediaCodecRenderer.DecoderInitializationException) {
                    // Special case for decoder initialization failures.
                    MediaCodecRenderer.DecoderInitializationException decoderInitializationException = (MediaCodecRenderer.DecoderInitializationException) rendererException;
                    // No codecInfo means no decoder was selected. The message then tells apart a
                    // failed decoder query, a missing secure decoder and no decoder at all.
                    if (decoderInitializationException.codecInfo == null) {
                        Throwable throwable = decoderInitializationException.getCause();
                        if (throwable instanceof MediaCodecUtil.DecoderQueryException) {
                            internalError(exoException.type, error, "Unable to query device decoders", phti, fatal);
                        } else if (decoderInitializationException.secureDecoderRequired) {
                            internalError(exoException.type, error,"No secure decoder for " + decoderInitializationException.mimeType, phti, fatal);
                        } else {
                            internalError(exoException.type, error,"No decoder for " + decoderInitializationException.mimeType, phti, fatal);
                        }
                    } else {
                        internalError(exoException.type, error, "Unable to instantiate decoder for " + decoderInitializationException.mimeType, phti, fatal);
                    }
                } else {
                    internalError(exoException.type, error, getDetailedMessage(rendererException), phti, fatal);
                }
            } else if (exoException.type == ExoPlaybackException.TYPE_SOURCE) {
                IOException sourceException = exoException.getSourceException();

                String error = sourceException.getClass().getSimpleName();
                if (sourceException instanceof HttpDataSource.InvalidResponseCodeException) {
                    HttpDataSource.InvalidResponseCodeException httpEx = (HttpDataSource.InvalidResponseCodeException) sourceException;
                    internalError(exoException.type, error, httpEx.responseCode, getDetailedMessage(sourceException), phti, fatal);
                } else {
                    internalError(exoException.type, error, getDetailedMessage(sourceException), phti, fatal);
                }
            } else if (exoException.type == ExoPlaybackException.TYPE_UNEXPECTED) {
                RuntimeException unexpectedException = exoException.getUnexpectedException();
                String error = unexpectedException.getClass().getSimpleName();
                internalError(exoException.type, error, getDetailedMessage(unexpectedException), phti, fatal);
            } else {
                internalError(exoException.type, ExoPlaybackException.class.getSimpleName(), getDetailedMessage(exoException), phti, fatal);
            }
        } else {
            internalError(2, e.getClass().getSimpleName(), getDetailedMessage(e), phti, fatal);
        }
    }


    // 1: idle, 2: buffering, 3: ready, 4: ended
    private static String toPlaybackStateStr(int playbackState) {
        // The values match ExoPlayer's STATE_IDLE, STATE_BUFFERING, STATE_READY and STATE_ENDED;
        // any other value gives "unknown".
        switch (playbackState) {
            case 2:
                return "buffering";
            case 4:
                return "ended";
            case 1:
                return "idle";
            case 3:
                return "ready";
            default:
                return "unknown";
        }
    }
}
