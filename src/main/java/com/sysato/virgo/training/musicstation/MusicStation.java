/*
 * Plays a list of music tracks through an ExoPlayer during training, moving to the next track when
 * one ends or fails while Wi-Fi is connected. The volume sent to the player is the product of
 * three values: a background scale read from settings, a weight fixed at construction, and a fade
 * factor held in currentVolume. Fades run as animators on the UI thread and feed each frame's
 * factor back through setVolume. Player calls that change its state go through a BlockingRunner,
 * in a mode chosen by a remote config flag. An inner listener reacts to the system
 * background-volume setting, a volume-scale notifier and player events until release unregisters
 * it.
 */
package com.sysato.virgo.training.musicstation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Keep;

import com.sysato.digital.player.MediaManager;
import com.sysato.digital.player.PlayController2;
import com.sysato.virgo.entity.Music;
import com.sysato.virgo.settings.AudioManager;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.source.MediaSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import kotlin.Unit;

import unnamed.AppContext;
import unnamed.BlockingRunner;
import unnamed.SysatoLog;
import unnamed.RemoteConfigProxy;
import unnamed.SettingChangeNotifier;
import unnamed.ThreadUtils2;
import unnamed.WifiConnectionManager;

/**
 * 音乐电台，用于训练过程中播放音乐
 */
public class MusicStation extends Observable {

    private static final String LOG_TAG = "MusicStation";
    private final List<Music> playlist = new ArrayList<>();
    private final PlayerListener listener;
    protected final ExoPlayer player;

    /**
     * Index into playlist of the track in use. stop and setMusics(…, true) reset it to 0, play
     * clamps it into range, and playNextSong wraps it.
     */
    private int currentIndex = 0;
    private boolean playerRepeatIfNeeded;
    private final LinearInterpolator interpolator = new LinearInterpolator();
    private ValueAnimator volumeAnimator;
    private ValueAnimator fadeOutAnimator;
    protected long positionMs;
    /**
     * Last fade factor passed to setVolume, normally 0 to 1. Fades start from it, and updateVolume
     * re-applies it when the scale changes.
     */
    private float currentVolume;
    /**
     * The "bg" volume from AudioManager divided by 100, refreshed by the listener's updateVolume.
     */
    private float backgroundScale;
    private final float volumeWeight;
    protected final boolean runOnSingleThread;
    protected final BlockingRunner blockingRunner;
    /**
     * URL last prepared, which playMusic compares against so it does not re-prepare a playing
     * track. stop and STATE_ENDED clear it.
     */
    private String currentUrl;
    /**
     * Only its tag is read, to decide whether switching tracks needs a fade-in.
     */
    private Music currentMusic;
    protected boolean fadeOutEnabled;

    private final static Uri BACKGROUND_VOLUME_URI = Settings.System.getUriFor("system.audio.background_volume");

    public MusicStation() {
        this(1);
    }

    public MusicStation(float volumeWeight) {

        SysatoLog.d(LOG_TAG, "[init] volumeWeight: " + volumeWeight);

        // Read once, so a later change to the remote value does not affect this instance.
        runOnSingleThread = RemoteConfigProxy.getBoolean("player_call_on_single_thread", false);

        blockingRunner = new BlockingRunner();

        this.volumeWeight = volumeWeight;

        Context context = AppContext.getContext();
        player = new ExoPlayer.Builder(context)
                .build();
        listener = new PlayerListener();
        // Must be set before setVolume, which multiplies by it. A "bg" value of 80 gives 0.8, so
        // with weight 1 the player starts at 0.8.
        backgroundScale = AudioManager.getInstance().getVolumeWithScale("bg") / 100f;
        setVolume(1f, "setup");

        player.addListener(listener);

    }

    // Property setter driven by the "volume" ObjectAnimator
    @Keep
    private void setVolume(float factor) {
        // Each animation frame arrives here with the interpolated factor, tagged so logs tell it
        // apart from direct calls.
        setVolume(factor, "fadingEffect");
    }

    /**
     * Scale and weight without the fade factor, e.g. 0.8 × 0.5 = 0.4.
     */
    private float getVolumeForPlayer() {
        return backgroundScale * volumeWeight;
    }

    /**
     * updateVolume checks this so it does not overwrite a value an animator is about to set on its
     * next frame.
     */
    private boolean isFading() {
        return (volumeAnimator != null && volumeAnimator.isRunning())
                || (fadeOutAnimator != null && fadeOutAnimator.isRunning());
    }

    private void fadeIn() {
        SysatoLog.i(LOG_TAG, "fadeIn");
        // Cancelling first keeps a running animator from writing over the 0 set next.
        cancelFading();
        setVolume(0f, "fadeInStart");
        fadeToVolume(1f, 5000);
    }

    public void fadeToVolume(float targetVolume, long durationMs) {
        fadeToVolumeOnUi(targetVolume, durationMs);
    }

    private void fadeToVolumeOnUi(float targetVolume, long durationMs) {
        ThreadUtils2.runOnUiThread(() -> {

            // Read on the UI thread, so the animation starts from the factor at the moment it
            // runs, not when it was requested.
            final float current = currentVolume;

            SysatoLog.d(LOG_TAG, "[fadeToVolume] current: %s, target: %s, durationMs: %d", current, targetVolume, durationMs);
            if (volumeAnimator != null && volumeAnimator.isRunning()) {
                volumeAnimator.cancel();
                volumeAnimator = null;
            }

            // A fade-out cancelled here does not stop the player, because its listener skips stop
            // after a cancel.
            if (fadeOutAnimator != null && fadeOutAnimator.isRunning()) {
                fadeOutAnimator.cancel();
                fadeOutAnimator = null;
            }

            // Both old animators are already cancelled, so a target within 0.001 leaves the volume
            // where it is with no animation.
            if (Math.abs(current - targetVolume) < 0.001) {
                return;
            }
            // The "volume" property makes the animator call setVolume(float) on every frame.
            volumeAnimator = ObjectAnimator.ofFloat(this,
                    "volume", current, targetVolume);
            volumeAnimator.setInterpolator(interpolator);
            volumeAnimator.setDuration(durationMs);
            volumeAnimator.start();
        });
    }

    /**
     * Stores the factor first so fades and updateVolume can reuse it. The player volume is scale ×
     * weight × factor. A player exception is printed and not rethrown.
     */
    public void setVolume(float factor, String reason) {

        currentVolume = factor;

        final float playerVolume = getVolumeForPlayer() * factor;

        SysatoLog.v(LOG_TAG, "[setVolume] factor: %s, playerVolume: %s, reason: %s runBlocking: %s", factor, playerVolume, reason, runOnSingleThread);

        blockingRunner.runBlocking(runOnSingleThread, () -> {

            try {
                player.setVolume(getVolumeForPlayer() * factor);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return Unit.INSTANCE;
        });

    }

    /**
     * Paused, idle and ended players all return false; buffering still counts as playing.
     */
    public boolean isPlaying() {
        return player != null
                && player.getPlayWhenReady()
                && (player.getPlaybackState() == Player.STATE_READY || player.getPlaybackState() == Player.STATE_BUFFERING);
    }

    /**
     * Same check with no null test, used by playMusic on the field player.
     */
    private boolean isPlaying(ExoPlayer player) {
        return player.getPlayWhenReady()
                && (player.getPlaybackState() == Player.STATE_READY || player.getPlaybackState() == Player.STATE_BUFFERING);
    }

    protected void fadeOutVolume(long durationMs, final String reason) {
        // Captured on the calling thread, so the fade-out starts from the value at call time.
        final float current = currentVolume;
        SysatoLog.d(LOG_TAG, "[fadeOutVolume] current: %s, target: %s, durationMs: %d, reason: %s", current, 0f, durationMs, reason);

        // Fade-out only runs from STATE_READY; in any other state the volume is left unchanged and
        // stop is not called.
        if (player.getPlaybackState() != Player.STATE_READY) {
            SysatoLog.d(LOG_TAG, "[fadeOutVolume] player not ready, skip");
            return;
        }

        ThreadUtils2.runOnUiThread(() -> {
            // A running fade-in or volume fade is cancelled, but its reference stays set.
            if (volumeAnimator != null && volumeAnimator.isRunning()) {
                SysatoLog.d(LOG_TAG, "[fadeOutVolume] cancel ongoing fade volume animator");
                volumeAnimator.cancel();
            }

            // Unlike fadeToVolume, an already running fade-out is kept and the new request is
            // dropped.
            if (fadeOutAnimator != null && fadeOutAnimator.isRunning()) {
                SysatoLog.d(LOG_TAG, "[fadeOutVolume] fadeout running, skip");
                return;
            }

            if (Math.abs(current - 0f) < 0.001) {
                SysatoLog.d(LOG_TAG, "[fadeOutVolume] volume target too close, skip");
                return;
            }
            // Animates the volume from current to 0 on each frame, then calls stop after
            // durationMs.
            fadeOutAnimator = ValueAnimator.ofFloat(current, 0);
            fadeOutAnimator.setDuration(durationMs);
            fadeOutAnimator.setInterpolator(interpolator);
            fadeOutAnimator.addUpdateListener(animation ->
                    setVolume((float) animation.getAnimatedValue(), "fadeOut"));
            // onAnimationEnd also fires after cancel(), so a cancelled fade-out skips stop(reason).
            fadeOutAnimator.addListener(new AnimatorListenerAdapter() {
                private boolean cancelled;

                @Override
                public void onAnimationCancel(Animator animation) {
                    cancelled = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (!cancelled) {
                        stop(reason);
                    }
                }
            });
            fadeOutAnimator.start();
        });
    }

    public void onPlayingOn(long positionMS, boolean playing) {

        // Does nothing once paused or at 5000 ms or later, so the caller cannot override the
        // volume after the ramp ends.
        if (!playing || positionMS >= 5000) {
            return;
        }

        long t = 5000;
        // Ramps linearly over the first 5000 ms. At 2500 ms the factor is 0.5. setVolume
        // multiplies by scale × weight, so with 0.8 the player gets 0.4.
        final float targetVolume = positionMS / (float) t;

        setVolume(targetVolume, "onPlayingOn");

    }

    /**
     * Cancels fades and resets the factor to 1 so playback resumes at full factor. Unlike stop,
     * the player keeps its media.
     */
    public void pause() {
        SysatoLog.d(LOG_TAG, "[pause]");
        cancelFading();
        setVolume(1f, "pause");
        player.setPlayWhenReady(false);
    }

    /**
     * Does nothing on an empty list.
     */
    public void play() {
        if (playlist.isEmpty()) {
            return;
        }

        // Clamps the index into range, e.g. index 5 with 3 tracks becomes 2.
        if (currentIndex < 0) {
            currentIndex = 0;
        } else if (currentIndex >= playlist.size()) {
            currentIndex = playlist.size() - 1;
        }
        SysatoLog.d(LOG_TAG, "[play]");
        playMusic(playlist.get(currentIndex));
    }

    private void playMusic(Music music) {
        SysatoLog.i(LOG_TAG, "[playMusic] music: " + music);
        // Fades in only when a previous track exists and its tag differs. The first track played
        // runs at the current factor.
        if (currentMusic != null && !TextUtils.equals(currentMusic.tag, music.tag)) {
            fadeIn();
        }
        currentMusic = music;
        final String url = music.url;

        // Set before the check below, so a paused track with the same URL that is READY or
        // BUFFERING passes isPlaying and resumes without being prepared again.
        player.setPlayWhenReady(true);
        if (TextUtils.equals(currentUrl, url) && isPlaying(player)) {
            SysatoLog.d(LOG_TAG, "[playMusic] play same: " + url);
            if (player.getPlayerError() != null) {
                SysatoLog.d(LOG_TAG, "[playMusic] error retry: " + url);
                player.prepare();
            }
        } else {
            // The source is built on the calling thread. The prepare call resets position and
            // state so the new track starts from the beginning.
            final MediaSource source = MediaManager.getInstance().buildMediaSource(Uri.parse(url), null);
            blockingRunner.runBlocking(runOnSingleThread, () -> {
                player.prepare(source, true, true);
                // Repeats only when the flag is set and the playlist has exactly one track.
                // Otherwise STATE_ENDED leads to playNextSong.
                player.setRepeatMode(playerRepeatIfNeeded && playlist.size() == 1 ?
                        Player.REPEAT_MODE_ALL : Player.REPEAT_MODE_OFF);
                SysatoLog.d(LOG_TAG, "[playMusic] start play: " + url);
                return Unit.INSTANCE;
            });

        }
        // Recorded in both branches, so a retried same-URL play keeps matching.
        currentUrl = url;
    }

    public void playNextSong() {
        if (playlist.isEmpty()) {
            return;
        }

        int nextIndex = currentIndex + 1;
        // Wraps after the last track, e.g. with 3 tracks index 2 moves to 0. A negative next index
        // also becomes 0.
        if (nextIndex == playlist.size() || nextIndex < 0) {
            nextIndex = 0;
        }

        currentIndex = nextIndex;
        SysatoLog.d(LOG_TAG, "[playNextSong] index: " + nextIndex);
        playMusic(playlist.get(currentIndex));
    }

    public void release() {
        SysatoLog.d(LOG_TAG, "[release]");
        // Observers are unregistered before the player is released.
        listener.release();
        player.removeListener(listener);
        player.release();
    }

    public void seekTo(long positionMs) {
        // Routed through the runner like the other calls that change player state.
        blockingRunner.runBlocking(runOnSingleThread, () -> {
            player.seekTo(positionMs);
            return Unit.INSTANCE;
        });
    }

    public void setFadeOutVolume(boolean fadeOutEnabled) {
        this.fadeOutEnabled = fadeOutEnabled;
    }

    public void setMusics(List<Music> list, boolean playImmediately) {

        // ArrayList.equals(null) is false, so a null list counts as changed. The playlist is
        // cleared and stop is called.
        final boolean musicChanged = !playlist.equals(list);

        SysatoLog.d(LOG_TAG, "[setMusics] count: %s, playImmediately: %s, musicChanged: %s",
                list == null ? 0 : list.size(), playImmediately, musicChanged);
        playlist.clear();
        if (list != null) {
            playlist.addAll(list);
        }

        if (musicChanged) {
            // Runs after the playlist is replaced. stop also resets currentIndex to 0.
            stop("musicChanged");
        }

        if (playImmediately) {
            // With an unchanged list this restarts from track 0. If that track's URL is already
            // playing, playMusic only resumes it.
            currentIndex = 0;
            play();
        }

    }

    public void setPlayerRepeatIfNeeded(boolean playerRepeatIfNeeded) {
        this.playerRepeatIfNeeded = playerRepeatIfNeeded;
    }

    /**
     * Also reached when a fade-out finishes. It cancels fades, resets the factor to 1, clears URL
     * and index, then stops the player and clears its media items through the runner.
     */
    public void stop(String reason) {
        SysatoLog.d(LOG_TAG, "[stop] reason: " + reason);
        cancelFading();
        setVolume(1f, "stop " + reason);
        currentUrl = null;
        currentIndex = 0;

        blockingRunner.runBlocking(runOnSingleThread, () -> {
            player.stop();
            player.clearMediaItems();
            return Unit.INSTANCE;
        });
    }

    /**
     * Used by fadeIn, pause and stop.
     */
    private void cancelFading() {

        // Unlike fadeToVolume, this cancels even animators that are not running. Cancelling a
        // fade-out does not trigger its stop.
        if (volumeAnimator != null) {
            volumeAnimator.cancel();
            volumeAnimator = null;
        }

        if (fadeOutAnimator != null) {
            fadeOutAnimator.cancel();
            fadeOutAnimator = null;
        }

    }

    /**
     * Routes settings and player events back into the outer class's volume and playlist state.
     */
    private final class PlayerListener implements Player.Listener, SettingChangeNotifier.VolumeListener {
        private final ContentObserver volumeObserver
                = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                if (BACKGROUND_VOLUME_URI.equals(uri)) {
                    updateVolume("onUserSetChanged");
                }
            }
        };

        private final ContentResolver contentResolver;

        public PlayerListener() {
            contentResolver = AppContext.getContext().getContentResolver();
            contentResolver.registerContentObserver(BACKGROUND_VOLUME_URI, false, volumeObserver);
            SettingChangeNotifier.registerListener("volume_scale", this);
        }

        /**
         * Re-reads the scale and exits when it is unchanged. During a fade it only stores the new
         * scale, which the next frame's setVolume picks up. Otherwise it re-applies currentVolume,
         * e.g. with factor 1 and weight 1 a change from 0.5 to 0.8 moves the player from 0.5 to
         * 0.8.
         */
        private void updateVolume(String reason) {
            final float scale = AudioManager.getInstance().getVolumeWithScale("bg") / 100f;

            if (backgroundScale == scale) {
                return;
            }

            backgroundScale = scale;

            if (isFading()) {
                return;
            }
            setVolume(currentVolume, reason);
        }

        @Override
        public void onChanged(String pluginId, String orgLevel, String newLevel) {
            updateVolume("onUserSetChanged");
        }

        @Override
        public void onPlaybackStateChanged(int state) {

            SysatoLog.d(LOG_TAG, "playbackState == " + PlayController2.Companion.getPlayStateName(state));
            if (state == Player.STATE_ENDED) {
                // Clearing the URL keeps a single-track playlist, whose next track has the same
                // URL, from matching the same-URL check, so it is prepared again.
                currentUrl = null;
                playNextSong();
            }
        }

        public void release() {
            SettingChangeNotifier.unregisterListener(this);
            contentResolver.unregisterContentObserver(volumeObserver);
        }

        @Override
        public void onPlayerError(PlaybackException error) {
            // Posted to the UI thread. onPlayError is synchronized as well.
            ThreadUtils2.runOnUiThread(() -> MusicStation.this.onPlayError(error));
        }

        @Override
        public void onTracksChanged(Tracks tracks) {
            // A track change re-reads the scale, so a setting changed meanwhile takes effect.
            updateVolume("onTracksChanged");
        }
    }

    private synchronized void onPlayError(PlaybackException error) {
        SysatoLog.e(LOG_TAG, "[onPlayError]", error);
        // Skips ahead only when the failing track is not the last and Wi-Fi is connected. With 3
        // tracks, an error on index 1 plays index 2, while an error on index 2 stops playback and
        // resets the index to 0.
        if (currentIndex < playlist.size() - 1 && WifiConnectionManager.getInstance().isConnected()) {
            playNextSong();
        } else {
            stop("onPlayError");
        }
    }

}
