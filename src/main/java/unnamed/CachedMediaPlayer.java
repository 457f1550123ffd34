/*
 * Wraps an Android MediaPlayer so that playback goes through an HttpProxyCacheServer proxy and
 * reacts to audio focus changes. setDataSource replaces the given URL with the cache's proxy URL,
 * passes it to both the base class and the player, and requests audio focus; prepareAsync then
 * starts preparation. The private listeners turn MediaPlayer callbacks into updates of
 * playbackState, prepared, duration and bufferedPosition before forwarding them to the BasePlayer
 * listeners. A focus loss pauses and a focus gain resumes through the object from
 * a_2.getInstance(), a duckable loss only lowers the volume, and releasePlayer gives up focus,
 * shuts the cache down and releases the player.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.File;

public class CachedMediaPlayer extends BasePlayer implements CacheListener {
    private static final String LOG_TAG = "KG_PLAYER";
    /**
     * When true, full and transient focus losses are only logged and playback keeps running;
     * duckable losses still lower the volume.
     */
    private boolean allowPlayWhenLossFocus;
    private AudioManager audioManager;
    private final AudioManager.OnAudioFocusChangeListener audioFocusListener;
    private final MediaPlayer.OnBufferingUpdateListener bufferingListener;
    private final MediaPlayer.OnCompletionListener completionListener;
    Context context;
    /**
     * Set when a duckable focus loss lowered the volume, so that the next focus gain knows to
     * restore it.
     */
    private boolean ducked;
    boolean outerPlay;
    private HttpProxyCacheServer videoCache;

    private boolean focusRequestEnabled;
    private final MediaPlayer.OnErrorListener errorListener;
    private final MediaPlayer player;

    /**
     * Numeric code set by each transition: 0 after construction and reset, 1 after prepareAsync, 4
     * on prepared, 5 on play, 6 on pause, 7 on error, 8 on stop and release, 9 on completion.
     */
    private int playbackState;

    private final MediaPlayer.OnPreparedListener preparedListener;
    private final MediaPlayer.OnInfoListener infoListener;

    private final MediaPlayer.OnSeekCompleteListener seekCompleteListener;

    /**
     * Last level that setVolume applied successfully, starting at 1.0; getVolume keeps reporting
     * it even while the player is ducked to 0.2.
     */
    private float volume;

    public CachedMediaPlayer(Context context) {
        this.audioManager = null;
        this.outerPlay = false;
        this.volume = 1.0f;
        this.allowPlayWhenLossFocus = false;
        this.focusRequestEnabled = true;
        this.ducked = false;
        this.audioFocusListener = focusChange -> {
            // The nested checks send -3 to ducking, -2 and -1 to pausing unless
            // allowPlayWhenLossFocus is set, 1 to resuming, and ignore any other code.
            if (focusChange != -3) {
                if (focusChange != -2) {
                    if (focusChange != -1) {
                        if (focusChange == 1) {
                            PlayerLog.d(LOG_TAG, "AUDIOFOCUS_GAIN");
                            onGainFocus();
                            return;
                        }
                        return;
                    }
                    PlayerLog.d(LOG_TAG, "AUDIOFOCUS_LOSS");
                    if (CachedMediaPlayer.this.allowPlayWhenLossFocus) {
                        PlayerLog.d(LOG_TAG, "AUDIOFOCUS_LOSS ALLOW PLAY WHEN LOSS FOCUS");
                        return;
                    } else {
                        onLossFocus();
                        return;
                    }
                }
                PlayerLog.d(LOG_TAG, "AUDIOFOCUS_LOSS_TRANSIENT");
                if (CachedMediaPlayer.this.allowPlayWhenLossFocus) {
                    PlayerLog.d(LOG_TAG, "AUDIOFOCUS_LOSS_TRANSIENT ALLOW PLAY WHEN LOSS FOCUS");
                } else {
                    onLossFocusTransient();
                }
            } else {
                PlayerLog.d(LOG_TAG, "AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");
                onLossFocusTransientCanDuck();
            }
        };
        this.bufferingListener = (mediaPlayer, percent) -> {
            PlayerLog.d(LOG_TAG, "onBufferingUpdate percent = " + percent);
            // Scales the percentage onto the duration, e.g. percent 40 with duration 200000 gives
            // 0.4 * 200000 = 80000; after reset duration is 0, so the result stays 0 until
            // onPrepared fills it in.
            bufferedPosition = (int) (((percent * 1.0d) / 100.0d) * duration);
            BasePlayer.OnBufferingUpdateListener listener = onBufferingUpdateListener;
            if (listener != null) {
                listener.onBufferingUpdate(this, percent);
            }
        };
        this.completionListener = new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                PlayerLog.d(CachedMediaPlayer.LOG_TAG, "onCompletion");
                CachedMediaPlayer.this.playbackState = 9;
                BasePlayer.OnCompletionListener listener = onCompletionListener;
                if (listener != null) {
                    listener.onCompletion(CachedMediaPlayer.this);
                }
            }
        };
        this.errorListener = new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                PlayerLog.d(CachedMediaPlayer.LOG_TAG, "onError what = " + what + ", extra = " + extra);
                // prepared stays false until onPrepared or a completed seek sets it again.
                CachedMediaPlayer.this.playbackState = 7;
                CachedMediaPlayer.this.prepared = false;
                BasePlayer.OnErrorListener listener = onErrorListener;
                if (listener != null) {
                    listener.onError(CachedMediaPlayer.this, what, extra);
                }
                // Returning true, which happens only for what -38, tells MediaPlayer the error was
                // handled, so completion is skipped; for any other code MediaPlayer goes on to
                // call completionListener, which replaces state 7 with 9.
                return what == -38;
            }
        };
        this.preparedListener = new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                PlayerLog.d(CachedMediaPlayer.LOG_TAG, "onPrepared");
                CachedMediaPlayer.this.playbackState = 4;
                CachedMediaPlayer self = CachedMediaPlayer.this;
                self.prepared = true;
                // Duration is read only here, and every later bufferedPosition calculation scales
                // against it.
                self.duration = self.player.getDuration();
                // Non-network sources count as fully buffered as soon as they are prepared;
                // network ones depend on the buffering listener.
                if (!self.isNetworkSource()) {
                    self.bufferedPosition = self.duration;
                }
                BasePlayer.OnPreparedListener listener = self.onPreparedListener;
                if (listener != null) {
                    listener.onPrepared(self);
                }
            }
        };
        this.infoListener = (mediaPlayer, what, extra) -> {
            PlayerLog.d(LOG_TAG, "onInfo what = " + what + ", extra = " + extra);
            BasePlayer.OnInfoListener listener = onInfoListener;
            if (listener != null) {
                // Buffering start/end codes are reported as 0 and 1.
                if (what == 701) {
                    what = 0;
                } else if (what == 702) {
                    what = 1;
                }
                listener.onInfo(this, what, extra);
                return false;
            }
            return false;
        };
        this.seekCompleteListener = mediaPlayer -> {
            PlayerLog.d(LOG_TAG, "onSeekComplete");
            // A finished seek marks the player prepared again, including after an error has
            // cleared the flag.
            prepared = true;
            BasePlayer.OnSeekCompleteListener listener = onSeekCompleteListener;
            if (listener != null) {
                listener.onSeekComplete(this);
            }
        };
        this.context = context;
        this.player = new MediaPlayer();
        // Stream type 3 is the same value later passed to requestAudioFocus, so focus is requested
        // for the stream the player plays on.
        this.player.setAudioStreamType(3);
        clearListeners();
        attachListeners();
        this.playbackState = 0;
    }

    private void onGainFocus() {
        // Playback resumes on focus gain only when outerPlay is set; a ducked volume is restored
        // either way.
        if (isInOuterPlay()) {
            com.zaltatro.opensdk.miniPlayer.a_2.getInstance().play();
        } else {
            PlayerLog.d(LOG_TAG, "outer play is true");
        }
        if (this.ducked) {
            resumeVolumeForGetAudioFocus();
        }
    }

    /**
     * Full and transient losses pause in the same way; only a duckable loss keeps playing.
     */
    private void onLossFocus() {
        com.zaltatro.opensdk.miniPlayer.a_2.getInstance().pause();
    }

    private void onLossFocusTransient() {
        com.zaltatro.opensdk.miniPlayer.a_2.getInstance().pause();
    }

    private void onLossFocusTransientCanDuck() {
        this.ducked = true;
        reduceVolumeForLossAudioFocus();
    }

    private void reduceVolumeForLossAudioFocus() {
        // Writes 0.2 straight to the player without touching the volume field, so getVolume still
        // reports the level from before the duck.
        this.player.setVolume(0.2f, 0.2f);
    }

    private void resumeVolumeForGetAudioFocus() {
        // Ducking leaves volume untouched, so this restores the earlier level.
        this.ducked = false;
        setVolume(this.volume);
    }

    public int getProgress() {
        return this.player.getCurrentPosition();
    }

    public int getState() {
        return this.playbackState;
    }

    @Override
    public float getVolume() {
        return this.volume;
    }

    protected void clearListeners() {
        this.player.setOnPreparedListener(null);
        this.player.setOnCompletionListener(null);
        this.player.setOnErrorListener(null);
        this.player.setOnSeekCompleteListener(null);
        this.player.setOnInfoListener(null);
        this.player.setOnBufferingUpdateListener(null);
        this.player.setOnVideoSizeChangedListener(null);
    }

    protected void attachListeners() {
        this.player.setOnPreparedListener(this.preparedListener);
        this.player.setOnCompletionListener(this.completionListener);
        this.player.setOnErrorListener(this.errorListener);
        this.player.setOnSeekCompleteListener(this.seekCompleteListener);
        this.player.setOnInfoListener(this.infoListener);
        this.player.setOnBufferingUpdateListener(this.bufferingListener);
    }

    public boolean isAllowPlayWhenLossFocus() {
        return this.allowPlayWhenLossFocus;
    }

    public boolean isInOuterPlay() {
        return this.outerPlay;
    }

    @Override
    public boolean isPlaying() {
        // Any exception the player throws is logged and reported as false, and pause relies on
        // this.
        try {
            return this.player.isPlaying();
        } catch (Exception e) {
            PlayerLog.d(LOG_TAG, "isPlaying error");
            e.printStackTrace();
            return false;
        }
    }

    HttpProxyCacheServer getVideoCache() {
        if (this.videoCache == null) {
            // Built on first use and reused after that; the cache directory and
            // CacheFileNameGenerator decide where proxied data is stored and under what names.
            this.videoCache = new HttpProxyCacheServer.Builder(this.context).cacheDirectory(VideoCacheUtils.getVideoCacheDir(this.context)).fileNameGenerator(new CacheFileNameGenerator()).build();
        }
        return this.videoCache;
    }

    @Override
    @SuppressLint({"DefaultLocale"})
    public void onCacheAvailable(File file, String str, int i) {
        PlayerLog.d(LOG_TAG, "onCacheAvailable: " + String.format("onCacheAvailable. percents: %d, file: %s, url: %s", Integer.valueOf(i), file, str));
    }

    @Override
    public int pause() {
        PlayerLog.d(LOG_TAG, "pause");
        try {
            // The player is paused only while it is playing, but the state becomes 6 even when
            // nothing was playing.
            if (isPlaying()) {
                this.player.pause();
            }
            this.playbackState = 6;
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Override
    public int play() {
        PlayerLog.d(LOG_TAG, "play");
        try {
            // start throws if the player cannot start in its current state; the state then stays
            // as it was and -1 is returned.
            this.player.start();
            this.playbackState = 5;
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    public void prepareAsync() {
        PlayerLog.d(LOG_TAG, "prepareAsync,curPlayStatus: " + this.playbackState);
        try {
            // Preparation finishes asynchronously in preparedListener, which moves the state from
            // 1 to 4; the state becomes 1 only if this call did not throw.
            this.player.prepareAsync();
            this.playbackState = 1;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void releasePlayer() {
        PlayerLog.d(LOG_TAG, "releasePlayer()");
        if (this.audioManager != null) {
            // The same listener instance passed to requestAudioFocus has to be given here to
            // abandon that request.
            this.audioManager.abandonAudioFocus(this.audioFocusListener);
        }
        if (this.videoCache != null) {
            this.videoCache.unregisterCacheListener(this);
            this.videoCache.shutdown();
        }
        this.player.release();
        clearListeners();
        this.playbackState = 8;
    }

    public void requestAudioFocus() {
        if (this.audioManager == null) {
            // The AudioManager is fetched once and reused; if the result is null, the request ends
            // without a log.
            this.audioManager = (AudioManager) this.context.getSystemService("audio");
        }
        AudioManager audioManager = this.audioManager;
        if (audioManager == null) {
            return;
        }
        if (this.focusRequestEnabled) {
            // A failed request is only logged and does not stop playback.
            int requestAudioFocus = audioManager.requestAudioFocus(this.audioFocusListener, 3, 1);
            if (1 == requestAudioFocus) {
                PlayerLog.d(LOG_TAG, "requestAudioFocus succeed");
                return;
            }
            PlayerLog.d(LOG_TAG, "requestAudioFocus failed: " + requestAudioFocus);
        }
    }

    @Override
    public int reset() {
        PlayerLog.d(LOG_TAG, "reset");
        // Base-class fields and the state are cleared before player.reset, which runs outside the
        // try, so an exception from it propagates to the caller.
        duration = 0;
        bufferedPosition = 0;
        dataSource = null;
        prepared = false;
        // stop runs before reset and is guarded, so reset still runs when stop is not valid.
        try {
            this.player.stop();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        this.playbackState = 0;
        this.player.reset();
        return 0;
    }

    public boolean seekTo(int i) {
        PlayerLog.d(LOG_TAG, "seekTo :" + i);
        try {
            // true only means the seek was accepted; the completion arrives later through
            // seekCompleteListener.
            this.player.seekTo(i);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public void setAllowPlayWhenLossFocus(boolean z) {
        this.allowPlayWhenLossFocus = z;
    }

    @Override
    public void setDataSource(String str, SongResponse.SongInfo.PlayInfo info) {
        try {
            HttpProxyCacheServer videoCache = getVideoCache();
            // The listener is registered for the original URL and isCached checks that URL too,
            // while only the proxy URL reaches the player and the base class.
            videoCache.registerCacheListener(this, str);
            String proxyUrl = videoCache.getProxyUrl(str);
            boolean isCached = videoCache.isCached(str);
            super.setDataSource(proxyUrl, info);
            this.player.setDataSource(proxyUrl);
            // Focus is requested only after the player accepted the source; any exception skips
            // this step and is only logged, so the caller gets no failure signal.
            requestAudioFocus();
            PlayerLog.d(LOG_TAG, "setDataSource()  fullyCached=" + isCached + " proxyUrl=" + proxyUrl + " path = " + str);
        } catch (Exception e) {
            if (e instanceof IllegalStateException) {
                PlayerLog.d(LOG_TAG, "setDataSource()  IllegalStateException-errorMsg=" + e.getMessage() + " PlayStatus=");
                return;
            }
            PlayerLog.d(LOG_TAG, "setDataSource()  errorMsg=" + e.getMessage());
        }
    }

    public void setInOuterPlay(boolean outerPlay) {
        this.outerPlay = outerPlay;
    }

    public void setRequestAudioFocus(boolean z) {
        this.focusRequestEnabled = z;
    }

    @Override
    public boolean setVolume(float f) {
        try {
            this.player.setVolume(f, f);
            // volume changes only after the player accepted the level; called while ducked, this
            // undoes the duck at once but leaves ducked set, so the next focus gain applies the
            // same level again.
            this.volume = f;
            return true;
        } catch (Exception e) {
            PlayerLog.d(LOG_TAG, "setVolume error");
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public int stop() {
        PlayerLog.d(LOG_TAG, "stop");
        try {
            this.player.stop();
            this.playbackState = 8;
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Override
    public int play(int i) {
        // The int argument is ignored, and the call behaves exactly like play().
        return play();
    }

    @Override
    public int pause(int i) {
        return pause();
    }
}
