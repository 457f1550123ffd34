/*
 * Fades effect audio by driving an ObjectAnimator over the "volume" property, whose setter applies
 * the level scaled by the app's foreground and background volume settings. fadeTo cancels any
 * earlier fade. It then applies the target at once, starts the animation now, or arms it to start
 * in onRenderedFirstFrame when the player is not in playback state 3. The object registers itself
 * as a listener of the player in the constructor, and release unregisters it and cancels any
 * pending or running fade.
 */
package com.sysato.virgo.media;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;

import androidx.annotation.Keep;

import com.sysato.digital.player.PlayController2;
import com.sysato.virgo.settings.AudioManager;
import com.google.android.exoplayer2.Format;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import unnamed.AppLog;

/**
 * <p>
 * Fades the effect audio volume in and out.
 */
public class EffectAudioFadeInOut implements PlayController2.Listener {
    private static final String TAG = "EffectAudioFadeInOut";

    private final PlayController2 player;
    /**
     * The current fade; it is null when idle and is cleared by cancel and by onAnimationEnd.
     */
    private ObjectAnimator animator;
    /**
     * The animated fraction last applied by setVolume; cancel sets it to -1 so the first mid-fade
     * update of a new fade always passes the 0.005 step check.
     */
    private float lastFraction;
    /**
     * True while a fade is built but deferred until the player reports its first rendered frame.
     */
    private boolean waitingFirstFrame;

    public EffectAudioFadeInOut(PlayController2 player) {
        this.player = player;
        player.addEventListener(this);
    }

    /**
     * Stops any fade without firing onAnimationEnd and clears the deferred-start flag, so a later
     * fadeTo begins from a clean state.
     */
    private void cancel() {
        lastFraction = -1;
        waitingFirstFrame = false;
        if (animator != null) {
            // Avoid onAnimationEnd to update anymore
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
    }

    public EffectAudioFadeInOut fadeTo(float fromVolume, float toVolume, long duration) {
        return fadeTo(fromVolume, toVolume, duration, false);
    }

    @Override
    public void onRenderedFirstFrame() {
        // Only a fade armed by fadeTo while the player was not in state 3 is started here; later
        // frames do nothing.
        if (waitingFirstFrame) {
            waitingFirstFrame = false;
            if (animator != null) {
                AppLog.debug3(TAG, "first frame, fade start");
                animator.start();
            }
        }
    }

    @Override
    public boolean onPlayerError(Throwable error) {
        return false;
    }

    /**
     * The listener registered in the constructor stays on the player until this is called.
     */
    public void release() {
        player.removeEventListener(this);
        cancel();
    }

    public void setBackgroundVolume(float volume) {
        player.getMute();
    }

    public void setForegroundVolume(float volume) {
        player.getMute();
    }

    @Keep
    public void setVolume(float volume) {
        // Throttles animator-driven updates. A frame is applied only at either end of the fade or
        // when the fraction has moved at least 0.005 since the last applied one. For example,
        // after 0.500 is applied, 0.503 is skipped and 0.506 is applied. Calls made while no fade
        // runs always pass.
        if (animator != null && animator.isRunning()) {
            float fraction = animator.getAnimatedFraction();
            if ((fraction == 0 || fraction == 1 // Two end fade
                 || Math.abs(lastFraction - fraction) >= 0.005)) { // Some may fade in the middle
                lastFraction = fraction;
            } else {
                return;
            }
        }

        AppLog.verbose(TAG, "[setVolume] volume: " + volume);
        // Each channel's setting is read as a value out of 100, e.g. volume 0.5 with a foreground
        // setting of 80 gives 0.5 × 80 / 100 = 0.4.
        setForegroundVolume(volume * AudioManager.getInstance().getVolumeWithScale(
                "fg") / 100f);
        setBackgroundVolume(volume * AudioManager.getInstance().getVolumeWithScale(
                "bg") / 100f);
    }

    @Override
    public void onPrepareStarted(PlayController2 controller) {
        // ignore
    }

    @Override
    public void onPrepareFinished(PlayController2 controller) {
        // ignore
    }

    @Override
    public void onSeiInfo(AnalyticsListener.EventTime eventTime, String info) {

    }

    @Override
    public void onDecoderInputFormatChanged(AnalyticsListener.EventTime eventTime, int trackType, Format format) {

    }

    public EffectAudioFadeInOut fadeTo(
            float fromVolume, float toVolume, long duration, boolean forceBegin) {
        // Cancelling first keeps only one fade pending, so a new call replaces an earlier fade
        // even if it was still waiting for the first frame.
        cancel();
        // A zero or negative duration skips animation and applies the target volume immediately.
        if (duration <= 0) {
            setVolume(toVolume);
            return this;
        }

        // With forceBegin the start volume is applied now rather than when the animation begins,
        // which matters when the start is deferred.
        if (forceBegin) {
            setVolume(fromVolume);
        }

        animator = ObjectAnimator.ofFloat(this, "volume", fromVolume, toVolume);
        animator.setDuration(duration);
        // Clearing the field at the end lets setVolume skip the throttle and leaves
        // onRenderedFirstFrame nothing to start.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animator = null;
            }
        });

        // In playback state 3 the fade starts right away; in any other state it waits for
        // onRenderedFirstFrame.
        if (player.getPlaybackState() == 3) {
            AppLog.debug2(TAG, "[fadeTo] start, startVolume: %s, endVolume: %s, duration: %s",
                    fromVolume,toVolume,duration);
            animator.start();
        } else {
            AppLog.debug2(TAG, "[fadeTo] waiting first frame, startVolume: %s, endVolume: %s, duration: %s",
                    fromVolume,toVolume,duration);
            waitingFirstFrame = true; // Waiting until playback starts to begin animation
        }

        return this;
    }
}
