/*
 * Manages one player at a time and reports its playback lifecycle to a stats object and to
 * listeners. prepare releases any previous player and gets a new one from the factory. It attaches
 * an analytics listener that turns state changes into stats callbacks and PreparedListener
 * notifications, re-attaches every registered event listener, then starts preparation. onError
 * reports each error. For HLS sources, some key and cache errors clear the cache and schedule a
 * re-prepare one second later with the saved settings, which release cancels. When no player
 * exists, the getters return 0, IDLE, false or null instead.
 */
package com.bradatro.virgo;

import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.Surface;

import com.sysato.utils.CrashUtils;
import com.sysato.utils.LogUtils;
import com.sysato.utils.Logger;
import com.sysato.utils.ThreadUtils;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.ac;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.util.v;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

import unnamed.MediaSourceBuilder;
import unnamed.PlaybackAnalyticsListener;

public class PlayController2 implements v {

    /**
     * A copy-on-write set lets listeners be added or removed while the analytics callback is
     * iterating over it, and ignores duplicate registrations.
     */
    private CopyOnWriteArraySet<PreparedListener> preparedListeners;
    /**
     * Set just before the player starts preparing and cleared on the first READY. releaseInternal
     * reads it to choose between the two release stats callbacks.
     */
    private boolean preparing;
    private Context appContext;
    private PlayerFactory playerFactory;
    private com.google.android.exoplayer2.trackselection.MappingTrackSelector trackSelector;
    /**
     * Replaced on every prepare and nulled on release. The volatile field lets callbacks and UI
     * calls see the current reference.
     */
    private volatile ac player;
    /**
     * Kept apart from the player so these listeners outlive each player: prepare re-adds them to
     * the new one and releaseInternal detaches them first.
     */
    private CopyOnWriteArraySet<com.google.android.exoplayer2.Player.EventListener> playEventListeners;
    private PlayerView2 playerView;
    private boolean mute;
    /**
     * A new instance per prepare, set to null by releaseInternal, so every callback checks it
     * before use.
     */
    private MovementAggregationItemViewModel statsListener;
    /**
     * uri, mediaSource, repeatMode and playWhenReady are saved so clearCacheAndRestart can prepare
     * again with the same arguments.
     */
    private Uri uri;
    private MediaSource mediaSource;
    private int repeatMode;
    private boolean playWhenReady;
    /**
     * Identifies the single scheduled restart. A newer restart or release replaces or clears it,
     * and a runnable that no longer matches does nothing.
     */
    private Runnable pendingRestart;

    public PlayController2(Context context, PlayerFactory playerFactory, com.google.android.exoplayer2.trackselection.MappingTrackSelector trackSelector) {
        // The application context is stored and passed to each new player instead of the caller's
        // context.
        this.appContext = context.getApplicationContext();
        this.playerFactory = playerFactory;
        this.trackSelector = trackSelector;
        this.playEventListeners = new CopyOnWriteArraySet<>();
        this.preparedListeners = new CopyOnWriteArraySet<>();
    }

    void setPlayerView(PlayerView2 playerView) {
        this.playerView = playerView;
    }


    public void seekTo(long positionMs) {
        Logger.v("PlayController2", "seekTo, positionMs: %d", positionMs);
        if (player == null) {
            Logger.w("PlayController2", "seekTo player is null");
            return;
        }
        player.seekTo(positionMs);
    }

    public long getCurrentPosition() {
        if (player == null) {
            Logger.w("PlayController2", "getCurrentPosition player is null");
            return 0;
        }
        long currentPosition = player.getCurrentPosition();
        Logger.v("PlayController2", "getCurrentPosition, currentPosition: %d", currentPosition);
        return currentPosition;
    }

    public void prepare(Uri uri, int repeatMode, boolean playWhenReady, boolean mute) {
        // Builds the media source from the uri. The private overload takes a ready-made source, so
        // a restart can reuse the one it already has.
        prepare(uri, MediaSourceBuilder.getInstance().buildMediaSource(uri, null), repeatMode, playWhenReady, mute);
    }

    private void prepare(Uri uri, MediaSource mediaSource, int repeatMode, boolean playWhenReady, boolean mute) {
        Logger.i("PlayController2", "prepare - uri: %s", uri);
        //release older
        releaseInternal();

        statsListener = new MovementAggregationItemViewModel();

        // Start time for the creation duration reported through onPlayerCreated below.
        long start = SystemClock.elapsedRealtime();
        this.uri = uri;
        this.mediaSource = mediaSource;
        this.repeatMode = repeatMode;
        this.playWhenReady = playWhenReady;

        player = playerFactory.newInstance(appContext);
        player.setPlayerDelegate(this);
        player.setPlayWhenReady(playWhenReady);
        player.setRepeatMode(repeatMode);

        // A new anonymous listener per player, so all its flags below start false for each
        // prepare.
        player.addAnalyticsListener(new PlaybackAnalyticsListener() {

            // Starts at 0, so the first estimate is forwarded once elapsedRealtime is past 30 s.
            private long lastBandwidthEstimateMs;
            private boolean endedReported;
            private boolean firstFrameReported;
            private boolean wasBuffering;
            private boolean prepared;
            // True from onSeekStarted until onSeekProcessed, so buffering caused by a seek is not
            // reported as a stall.
            private boolean seeking;

            @Override
            public void onPlayerStateChanged(EventTime eventTime, boolean playWhenReady, int playbackState) {
                Logger.i("PlayController2", "onPlayerStateChanged - playWhenReady: %s, playbackState: %d", playWhenReady, playbackState);
                switch (playbackState) {
                    case ac.STATE_IDLE:
                        // Only an IDLE that carries a playback error is reported; a plain IDLE
                        // sends nothing to stats.
                        if (PlayController2.this.player != null) {
                            ExoPlaybackException exception = player.getPlaybackError();
                            if (exception != null) {
                                if (statsListener != null) {
                                    statsListener.onIdleError(eventTime, exception);
                                }
                            }
                        }
                        break;
                    case ac.STATE_BUFFERING:
                        // prepared is still false during the initial load, so only buffering after
                        // the first READY, and outside a seek, opens a buffering interval.
                        if (prepared && !seeking) {
                            wasBuffering = true;
                            if (statsListener != null) {
                                statsListener.onBufferingStarted(eventTime);
                            }
                        }
                        break;
                    case ac.STATE_READY:

                        // The first READY after prepare completes preparation. A later READY
                        // closes a buffering interval if one is open: READY, BUFFERING, READY
                        // gives onBufferingStarted and then onBufferingEnded.
                        if (preparing) {
                            if (statsListener != null) {
                                statsListener.onPrepared();
                            }

                            Logger.i("PlayController2", "onPlayerStateChanged - notify onPrepared");
                            preparing = false;
                            prepared = true;
                            for (PreparedListener preparedListener : preparedListeners) {
                                preparedListener.onPrepared(PlayController2.this);
                            }

                        } else {
                            if (wasBuffering) {
                                wasBuffering = false;
                                if (statsListener != null) {
                                    statsListener.onBufferingEnded(eventTime);
                                }
                            }
                        }
                        break;
                    case ac.STATE_ENDED:
                        // Reported once per player, even if a repeat or a seek back reaches ENDED
                        // again.
                        if (statsListener != null && !endedReported) {
                            endedReported = true;
                            statsListener.onPlaybackEnded(eventTime);
                        }
                        break;
                }
            }

            @Override
            public void onSeekStarted(EventTime eventTime) {
                Logger.i("PlayController2", "onSeekStarted");
                seeking = true;
            }

            @Override
            public void onSeekProcessed(EventTime eventTime) {
                Logger.i("PlayController2", "onSeekProcessed");
                seeking = false;
            }

            @Override
            public void onPlayerError(EventTime eventTime, ExoPlaybackException error) {
                Logger.e("PlayController2", "onPlayerError", error);
                if (statsListener != null) {
                    statsListener.onPlayerError(eventTime, error);
                }
            }

            @Override
            public void onRenderedFirstFrame(EventTime eventTime, Surface surface) {
                Logger.i("PlayController2", "onRenderedFirstFrame");
                // Fires at most once per player. The work is posted to the view's thread, and
                // playerView is checked again there because setPlayerView may clear it before the
                // post runs.
                if (playerView != null && !firstFrameReported) {
                    firstFrameReported = true;

                    playerView.post(() -> {
                        if (playerView != null) {
                            playerView.onFirstFrameRendered();
                        }
                    });

                }

            }

            @Override
            public void onDecoderInputFormatChanged(EventTime eventTime, int trackType, Format format) {
                if (statsListener != null) {
                    statsListener.onDecoderInputFormatChanged(eventTime, trackType, format);
                }
            }

            @Override
            public void onBandwidthEstimate(EventTime eventTime, int totalLoadTimeMs, long totalBytesLoaded, long bitrateEstimate) {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // Prevent calling onBandwidthEstimate too frequently.
                if (statsListener != null && elapsedRealtime - lastBandwidthEstimateMs > 30 * DateUtils.SECOND_IN_MILLIS) {
                    lastBandwidthEstimateMs = elapsedRealtime;
                    statsListener.onBandwidthEstimate(eventTime, totalLoadTimeMs, totalBytesLoaded, bitrateEstimate);
                }
            }
        });

        // Must run after the player exists, because setMute(true) calls setVolume(0), which does
        // nothing when player is null.
        setMute(mute);

        for (com.google.android.exoplayer2.Player.EventListener playEventListener : playEventListeners) {
            player.addListener(playEventListener);
        }

        // The reported time covers factory creation and listener setup, from start up to here.
        statsListener.onPlayerCreated(SystemClock.elapsedRealtime() - start);
        statsListener.onPrepareStarted(uri, this.mediaSource);

        // The flag is set and listeners are told before player.prepare, so the READY branch above
        // finds preparing already true.
        preparing = true;
        for (PreparedListener preparedListener : preparedListeners) {
            preparedListener.onPrepareStarted(this);
        }

        player.prepare(this.mediaSource, true, true);
    }

    public void release() {
        Logger.i("PlayController2", "release");
        // Clearing pendingRestart makes an already posted restart runnable return without acting.
        // releaseInternal alone, as prepare calls it, leaves a pending restart in place.
        pendingRestart = null;
        releaseInternal();
    }

    private void releaseInternal() {
        Logger.i("PlayController2", "releaseInternal");
        if (player != null) {
            // Releasing before the first READY reports onReleasedWhilePreparing. Otherwise
            // onReleased gets the duration of stop plus release and the position read before
            // stopping.
            if (preparing && statsListener != null) {
                statsListener.onReleasedWhilePreparing();
            }

            long playerPosition = player.getCurrentPosition();
            long waterMarkTimer = SystemClock.elapsedRealtime();

            //remove first
            for (com.google.android.exoplayer2.Player.EventListener playEventListener : playEventListeners) {
                player.removeListener(playEventListener);
            }

            player.stop(true);
            player.release();
            player = null;

            if (!preparing && statsListener != null) {
                statsListener.onReleased(SystemClock.elapsedRealtime() - waterMarkTimer, playerPosition);
            }
        }

        // The view is told even when there was no player to release.
        if (playerView != null) {
            playerView.onPlayerReleased();
        }

        // A null mediaSource fails the HlsMediaSource check, so an error handled after release
        // never schedules a restart.
        uri = null;
        mediaSource = null;
        statsListener = null;
    }


    public com.google.android.exoplayer2.trackselection.MappingTrackSelector getTrackSelector() {
        return trackSelector;
    }

    /**
     * Builds a new list on each call, one item per audio renderer that has track groups, using the
     * first format of the first group. The list is empty until the track selector has mapped track
     * info.
     */
    public List<AudioTrackItem> getAudioTracks() {
        List<AudioTrackItem> audioTracks = new ArrayList<>();

        com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo trackInfo = trackSelector.getCurrentMappedTrackInfo();
        if (trackInfo == null) {
            return audioTracks;
        }

        for (int rendererIndex = 0; rendererIndex < trackInfo.getRendererCount(); rendererIndex++) {
            if (trackInfo.getRendererType(rendererIndex) != C.TRACK_TYPE_AUDIO) {
                continue;
            }

            TrackGroupArray rendererTrackGroups = trackInfo.getTrackGroups(rendererIndex);
            if (rendererTrackGroups.b == 0) {
                continue;
            }

            Format format = rendererTrackGroups.get(0).getFormat(0);
            // Copied into a final local so the anonymous VolumeControl can capture it. The control
            // reads the player field when called, so it acts on whatever player is current then.
            int audioRendererIndex = rendererIndex;
            audioTracks.add(new AudioTrackItem(format.a, format.b, new AudioTrackItem.VolumeControl() {
                @Override
                public float getVolume() {
                    if (player == null) {
                        Logger.w("PlayController2", "getAudioTracks.getVolume player is null");
                        return 0;
                    }
                    Renderer renderer = PlayController2.this.player.b[audioRendererIndex];
                    // Only a renderer of type CourseSectionItemViewModel exposes a volume through
                    // getAudioSink; any other renderer reports 0.
                    if (renderer instanceof CourseSectionItemViewModel) {
                        return ((CourseSectionItemViewModel) renderer).getAudioSink().getVolume();
                    }

                    return 0;
                }

                @Override
                public void setVolume(float volume) {
                    try {
                        if (player == null) {
                            Logger.w("PlayController2", "getAudioTracks.setVolume player is null");
                            return;
                        }
                        // The caller's 0 to 100 scale is divided by 100 in float, so 75 becomes
                        // 0.75.
                        PlayController2.this.player.b[audioRendererIndex].handleMessage(C.MSG_SET_VOLUME, volume / 100);
                    } catch (ExoPlaybackException e) {
                        e.printStackTrace();
                    }
                }
            }));

        }

        return audioTracks;
    }

    /**
     * track indexes the list from getAudioTracks, not a renderer index. With audio renderers at
     * indexes 1 and 3, those are tracks 0 and 1, and any index outside that range is ignored.
     */
    public void setVolume(int track, float volume) {
        Logger.v("PlayController2", "setVolume, index: %d, volume: %.1f", track, volume);
        List<AudioTrackItem> tracks = getAudioTracks();
        if (track < 0 || track >= tracks.size()) {
            return;
        }
        tracks.get(track).setVolume(volume);
    }

    public com.google.android.exoplayer2.Player getPlayer() {
        return player;
    }

    @Override
    public void onError(Throwable error) {
        // Every error is reported wrapped in PlayerException, then checked against two patterns
        // that trigger a cache clear and restart.
        CrashUtils.postCaughtException(new PlayerException(error));

        String s = error.getLocalizedMessage();
        // Key errors are matched on the localized message text. The cache error is matched on
        // toString, which includes the exception's class name as well as its message.
        if (!TextUtils.isEmpty(s) && (s.contains("InvalidKeyException") || s.contains("InvalidAlgorithmParameterException"))) {
            clearCacheAndRestart(error, "InvalidKey");
        } else if (error.toString().contains("UnHandledCacheException")) {
            clearCacheAndRestart(error, "UnHandledCacheException");
        }

    }

    private void clearCacheAndRestart(Throwable error, String reason) {
        // Only HLS sources have their cache cleared and are restarted; any other source, or none,
        // is only logged.
        if (!(mediaSource instanceof HlsMediaSource)) {
            Logger.e("PlayController2", "[clearCacheAndRestart] not hls ignore");
            LogUtils.log("PlayController2", "[clearCacheAndRestart] not hls ignore");
            return;
        }

        Logger.e("PlayController2", "[clearCacheAndRestart] reason: " + reason, error);
        MediaSourceBuilder.clearCache((HlsMediaSource) mediaSource);

        // The settings are captured now, so the restart uses the values current at error time even
        // after releaseInternal clears the fields.
        final Uri uri = this.uri;
        final MediaSource mediaSource = this.mediaSource;
        final int repeatMode = this.repeatMode;
        final boolean playWhenReady = this.playWhenReady;
        final boolean mute = this.mute;
        pendingRestart = new Runnable() {
            @Override
            public void run() {
                // A second error before this runs replaces pendingRestart, and release nulls it.
                // Either way this runnable stops here, so at most one restart happens.
                if (pendingRestart != this) {
                    return;
                }
                pendingRestart = null;
                // Reuses the same source object rather than rebuilding it from the uri.
                prepare(uri, mediaSource, repeatMode, playWhenReady, mute);
            }
        };
        // Runs on the UI thread after a 1000 ms delay.
        ThreadUtils.postToUiThreadDelayed(pendingRestart, 1000);
    }

    public Exception getPlaybackError() {
        Logger.v("PlayController2", "getPlaybackError");
        if (player == null) {
            Logger.w("PlayController2", "getPlaybackError, player is null");
            return null;
        }

        return player.getPlaybackError();
    }

    public void retry() {
        Logger.v("PlayController2", "retry");
        if (player == null) {
            Logger.w("PlayController2", "retry, player is null");
            return;
        }
        player.retry();
    }

    public boolean isMute() {
        Logger.v("PlayController2", "isMute");
        return mute;
    }

    /**
     * Only true changes the volume; false just records the flag and leaves the current volume as
     * it is.
     */
    public void setMute(boolean mute) {
        Logger.v("PlayController2", "setMute, mute: %s", mute);
        this.mute = mute;
        if (mute) {
            setVolume(0);
        }
    }

    public void setVolume(float volume) {
        Logger.v("PlayController2", "setVolume, volume: %.1f", volume);
        if (player == null) {
            Logger.w("PlayController2", "setVolume player is null");
            return;
        }
        player.setVolume(volume);
    }

    public void addOnPreparedListener(PreparedListener preparedListener) {
        preparedListeners.add(preparedListener);
    }

    public void removeOnPreparedListener(PreparedListener preparedListener) {
        preparedListeners.remove(preparedListener);
    }

    /**
     * Added to the live player at once and kept in the set, so players created by later prepare
     * calls get it too.
     */
    public void addPlayEventListener(com.google.android.exoplayer2.Player.EventListener playEventListener) {
        if (player != null) {
            player.addListener(playEventListener);
        }
        playEventListeners.add(playEventListener);
    }

    public void removePlayEventListener(com.google.android.exoplayer2.Player.EventListener playEventListener) {
        if (player != null) {
            player.removeListener(playEventListener);
        }
        playEventListeners.remove(playEventListener);
    }

    public int getPlaybackState() {
        Logger.v("PlayController2", "getPlaybackState");
        if (player == null) {
            Logger.w("PlayController2", "getPlayWhenReady player is null");
            return ac.STATE_IDLE;
        }

        return player.getPlaybackState();
    }

    public long getDuration() {
        Logger.v("PlayController2", "getDuration");
        if (player == null) {
            Logger.w("PlayController2", "getPlayWhenReady player is null");
            return 0;
        }

        return player.getDuration();
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        Logger.v("PlayController2", "setPlayWhenReady, playWhenReady: %s", playWhenReady);
        if (player == null) {
            Logger.w("PlayController2", "setPlayWhenReady player is null");
            return;
        }

        player.setPlayWhenReady(playWhenReady);
    }

    public boolean getPlayWhenReady() {
        Logger.v("PlayController2", "getPlayWhenReady");
        if (player == null) {
            Logger.w("PlayController2", "getPlayWhenReady player is null");
            return false;
        }
        return player.getPlayWhenReady();
    }

    /**
     * Called once per prepare, after the previous player has been released.
     */
    public interface PlayerFactory {
        ac newInstance(Context context);
    }

    /**
     * Gives reported player errors a type of their own, with the original error kept as the cause.
     */
    private static class PlayerException extends Exception {

        public PlayerException(Throwable cause) {
            super(cause);
        }
    }

    /**
     * onPrepareStarted fires on every prepare. onPrepared fires only on the first READY that
     * follows, so it never comes if the player is released before that.
     */
    public interface PreparedListener {
        void onPrepareStarted(PlayController2 playController);
        void onPrepared(PlayController2 playController);
    }

    /**
     * Names for logging; any value other than the four states maps to UNKNOWN.
     */
    public static String getPlayStateName(int playerState) {
        switch (playerState) {
            case ac.STATE_IDLE:
                return "IDLE";
            case ac.STATE_BUFFERING:
                return "BUFFERING";
            case ac.STATE_READY:
                return "READY";
            case ac.STATE_ENDED:
                return "ENDED";
            default:
                return "UNKNOWN";
        }
    }
}
