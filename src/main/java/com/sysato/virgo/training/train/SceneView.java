/*
 * A view that plays a short scene video framed by Lottie transitions, driven by the mode of an
 * observable Scene. Scene.set moves its mode between IDLE and PLAYING. Playback ending or
 * exitSmoothly moves it to EXITING, and the exit animation itself moves it back to IDLE, which
 * releases the player and calls onExited. A PlayController2 exists only while the view is
 * attached, and mode changes arriving without one are ignored. setScene must be called with a
 * non-null scene before modes change, because the player listeners and mode handling dereference
 * it.
 */
package com.sysato.virgo.training.train;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableInt;

import com.airbnb.lottie.LottieAnimationView;
import com.sysato.digital.player.PlayController2;
import com.sysato.digital.player.PlayerView2;
import com.sysato.virgo.R;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;

import java.util.Locale;

import unnamed.SysatoLog;
import unnamed.PlayerConfig;
import unnamed.PlayerFactory;

public class SceneView extends RelativeLayout {
    private final TextView titleView;
    private final PlayerView2 playerView;
    private final LottieAnimationView bgAnimationView;
    private final LottieAnimationView fgAnimationView;
    private final LottieAnimationView topIconAnimationView;
    private final Observable.OnPropertyChangedCallback modeChangeListener;
    private final Player.Listener playerListener;
    private PlayController2 playController;
    private Scene scene;

    public SceneView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_scene, this);
        titleView = findViewById(R.id.tv_title);
        playerView = findViewById(R.id.player_view_2);
        bgAnimationView = findViewById(R.id.bgLottieView);
        fgAnimationView = findViewById(R.id.fgLottieView);
        topIconAnimationView = findViewById(R.id.topIconLottieView);
        playerView.setZOrderMediaOverlay(true);
        playerView.setAnimateVideoIn(true);

        modeChangeListener = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                onSceneModeChanged();
            }
        };
        // Playback end starts the smooth exit. An error clears the scene through set(null, null),
        // which reaches IDLE only if the scene is enabled.
        playerListener = new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                SysatoLog.d("SceneView", "onPlayerStateChanged: " + PlayController2.Companion.getPlayStateName(state));
                if (state == Player.STATE_ENDED) {
                    scene.setMode(Scene.EXITING);
                }
            }

            @Override
            public void onPlayerError(@NonNull PlaybackException error) {
                SysatoLog.e("SceneView", "onPlayerError", error);
                scene.set(null, null);
            }
        };

        // Playback is prepared with play-when-ready off. Video is revealed and started only when
        // the background transition reports a full fraction, so it appears after the transition.
        bgAnimationView.addAnimatorUpdateListener(animation -> {
            if (animation.getAnimatedFraction() >= 1.0F) {
                playerView.setVisibility(View.VISIBLE);
                playController.setPlayWhenReady(true);
            }
        });
    }

    /**
     * IDLE releases the player and hides everything. PLAYING prepares the url without autoplay and
     * runs the first 30% of the transition. The same fade instance is shared by the title and page
     * title, and fillBefore keeps both at alpha 0 during the 500 ms start offset.
     */
    private void onSceneModeChanged() {
        SysatoLog.d("SceneView", "onSceneModeChanged: " + scene);
        if (playController == null) {
            return;
        }
        int mode = scene.mode.get();
        if (mode == Scene.IDLE) {
            clearAnimation();
            playController.release();
            setVisibility(GONE);
            playerView.setVisibility(View.GONE);
        } else if (mode == Scene.PLAYING) {
            playController.prepare(new PlayController2.PrepareParams.Builder(Uri.parse(scene.url))
                    .setRepeatMode(Player.REPEAT_MODE_OFF)
                    .setPlayWhenReady(false)
                    .setMute(false)
                    .build());
            // Added on every entry into PLAYING, after prepare, so ended and error callbacks reach
            // this view.
            playController.addPlayEventListener(playerListener);
            clearAnimation();
            setVisibility(VISIBLE);
            fgAnimationView.setVisibility(GONE);
            playerView.setVisibility(View.GONE);
            bgAnimationView.setAnimation(R.raw.scene_transfer);
            bgAnimationView.setMinAndMaxProgress(0F, 0.3F);
            bgAnimationView.playAnimation();
            AlphaAnimation animation = new AlphaAnimation(0.0F, 1.0F);
            animation.setDuration(1000);
            animation.setStartOffset(500);
            animation.setFillBefore(true);
            titleView.setText(scene.name);
            topIconAnimationView.setAnimation(R.raw.scene_top_icon);
            topIconAnimationView.playAnimation();
            titleView.startAnimation(animation);
            findViewById(R.id.ll_page_title).startAnimation(animation);
        } else if (mode == Scene.EXITING) {
            bgAnimationView.cancelAnimation();
            fgAnimationView.setVisibility(VISIBLE);
            fgAnimationView.setAnimation(R.raw.scene_transfer);
            fgAnimationView.setMinAndMaxProgress(0F, 0.3F);
            fgAnimationView.playAnimation();
            playController.setPlayWhenReady(false);
            AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
            animation.setDuration(1000);
            // The interpolator doubles as the exit timer. For the first half it returns 0, so the
            // view stays fully opaque. After that it hides the video and maps 0.5..1 to 0..1, so
            // input 0.75 gives 0.5, or alpha 0.5. At output 1 it clears url and name and sets
            // IDLE. A repeated call at 1 does not re-run onExited because setMode only fires it on
            // a real change.
            animation.setInterpolator(input -> {
                float output = 0.0F;
                if (input >= 0.5F) {
                    playerView.setVisibility(View.GONE);
                    output = (input - 0.5F) / 0.5F;
                }
                if (output >= 1.0F) {
                    SysatoLog.d("SceneView", "exiting animation ends, change to IDLE");
                    scene.url = null;
                    scene.name = null;
                    scene.setMode(Scene.IDLE);
                }
                return output;
            });
            startAnimation(animation);
        }
    }

    /**
     * A new controller is created on each attach, since detach releases and drops it. The callback
     * is re-added here because detach removes it.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        playController = new PlayController2(getContext(), PlayerFactory::createPlayer, new PlayerConfig());
        playerView.setPlayController(playController);
        if (scene != null) {
            scene.mode.addOnPropertyChangedCallback(modeChangeListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Nulling the controller makes later mode changes return early in onSceneModeChanged.
        if (playController != null) {
            playController.release();
            playController = null;
        }
        if (scene != null) {
            // This removes the callback from scene.mode, where setScene() registers it.
            scene.mode.removeOnPropertyChangedCallback(modeChangeListener);
        }
    }

    /**
     * Moves the mode callback from the previous scene to the new one. A null scene throws here.
     */
    public void setScene(Scene scene) {
        if (this.scene != null) {
            this.scene.mode.removeOnPropertyChangedCallback(modeChangeListener);
        }
        this.scene = scene;
        scene.mode.addOnPropertyChangedCallback(modeChangeListener);
    }

    /**
     * Mode holds IDLE, PLAYING or EXITING, and views observe it through getMode(). enabled gates
     * only set(); exit and mode changes from playback still apply when it is false.
     */
    public static class Scene extends BaseObservable {
        static final int IDLE = 0;
        static final int PLAYING = 100;
        static final int EXITING = 200;
        public String name;
        public String url;
        private final ObservableInt mode = new ObservableInt(IDLE);
        private boolean enabled;

        /**
         * ObservableInt notifies observers only on a real change, and that happens inside set(),
         * before onExited. onExited runs only on the transition into IDLE, never on repeated IDLE.
         */
        void setMode(int mode) {
            SysatoLog.d("SceneView", "setMode %s -> %s", getModeName(this.mode.get()), getModeName(mode));
            int oldMode = this.mode.get();
            this.mode.set(mode);
            if (mode == IDLE && oldMode != mode) {
                SysatoLog.d("SceneView", "onExited");
                onExited();
            }
        }

        /**
         * Ignored in IDLE and EXITING, so repeated calls start one exit at most.
         */
        public void exitSmoothly() {
            if (mode.get() == PLAYING) {
                setMode(EXITING);
            }
        }

        /**
         * Hook for subclasses. It runs after the view has handled IDLE and released the player.
         */
        protected void onExited() {
        }

        public ObservableInt getMode() {
            return mode;
        }


        public boolean isEnable() {
            return enabled;
        }

        public boolean isPlaying() {
            return mode.get() == PLAYING;
        }

        public boolean isVisible() {
            return mode.get() != IDLE;
        }

        /**
         * Example: set("", "Intro") stores both values and then goes to IDLE. A non-empty url goes
         * to PLAYING. Nothing changes while disabled.
         */
        public void set(String url, String title) {
            if (!enabled) {
                return;
            }
            this.url = url;
            this.name = title;
            if (TextUtils.isEmpty(url)) {
                setMode(IDLE);
            } else {
                setMode(PLAYING);
            }
        }

        public void setEnable(boolean enable) {
            enabled = enable;
        }

        @NonNull
        @Override
        public String toString() {
            return String.format(Locale.ENGLISH, "Scene{mode = %s, name = %s, url = %s}", getModeName(mode.get()), name, url);
        }

        /**
         * Used only to make log and toString output readable. Any other value prints UNKNOWN.
         */
        String getModeName(int mode) {
            if (mode == IDLE) {
                return "IDLE";
            }
            if (mode == PLAYING) {
                return "PLAYING";
            }
            if (mode == EXITING) {
                return "EXITING";
            }
            return "UNKNOWN";
        }
    }
}
