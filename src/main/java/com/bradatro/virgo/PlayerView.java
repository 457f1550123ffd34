/*
 * A FrameLayout that inflates the ExoPlayer UI view together with a tracks button, a debug volume
 * field and a slot for the loading view, and binds them to a PlayController. setPlayController
 * attaches the inner view to the controller's player and subscribes to two things: play-state
 * strings, which show or hide the loading view, and player events, which refresh the tracks button
 * and route errors. The tracks button opens a TrackSelectionDialog on the controller's track
 * selector. Lifecycle and configuration calls are passed straight to the inner view.
 */
package com.bradatro.virgo;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.sysato.utils.Logger;
import com.sysato.utils.ThreadUtils;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackPreparer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.demo.R;
import com.google.android.exoplayer2.demo.TrackSelectionDialog;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.util.ErrorMessageProvider;

public class PlayerView extends FrameLayout implements View.OnClickListener, PlayController.PlayStateListener {

    private PlayController playController;
    private Button tracksButton;
    /**
     * Stops a second dialog from opening; the dialog's dismiss listener clears it.
     */
    private boolean dialogShowing;
    private com.google.android.exoplayer2.ui.PlayerView exoPlayerView;
    private LinearLayout debugView;
    /**
     * Created once and reused for every controller, so the same instance can be removed from the
     * previous controller's player.
     */
    private Player.EventListener playerListener;
    private View loadingView;
    /**
     * When set, player errors go here instead of to handlePlayerError.
     */
    private ErrorListener videoErrorListener;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        View rootView = LayoutInflater.from(context).inflate(R.layout.view_player_view, this, true);
        exoPlayerView = rootView.findViewById(R.id.player_view_impl);
        debugView = rootView.findViewById(R.id.ll_debug_view);
        // The layout's default loading view; setupLoadingView replaces it if the attribute names
        // another layout.
        loadingView = rootView.findViewById(R.id.v_video_loading);

        setupLoadingView(context, attrs);

        // Built-in controls start off; setUseController can turn them on.
        exoPlayerView.setUseController(false);
        tracksButton =  findViewById(R.id.select_tracks_button);
        tracksButton.setOnClickListener(this);

        findViewById(R.id.btn_set_volume).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    EditText editText = findViewById(R.id.et_volume);
                    String volumeStr = editText.getText().toString();
                    // Example: 275 gives setVolume(2, 75). Empty or non-numeric text throws, and
                    // the catch below swallows it.
                    int level = Integer.parseInt(volumeStr);
                    // hundreds pick the track, the last two digits the volume
                    playController.setVolume(level / 100, level % 100);
                } catch (Exception ignore) {

                }
            }
        });

    }

    private void setupLoadingView(Context context, AttributeSet attrs) {
        TypedArray a = null;
        try {
            a = context.obtainStyledAttributes(attrs,
                    R.styleable.PlayerView);
            // An absent attribute yields 0, which keeps the default loading view from the layout.
            int loadingViewResId = a.getResourceId(R.styleable.PlayerView_playerLoadingView, 0);
            if (loadingViewResId != 0) {
                // Inflated without attaching, because setLoadingView clears the container and then
                // adds it.
                View loadingView = LayoutInflater.from(context).inflate(loadingViewResId, (ViewGroup)findViewById(R.id.fl_video_loading_container), false);
                setLoadingView(loadingView);
            }

        } catch (Exception ignore) {

            ignore.printStackTrace();
        } finally {
            if (a != null) {
                // Recycled in finally, so the TypedArray is returned even when inflation throws.
                a.recycle();
            }
        }
    }

    /**
     * Replaces whatever the container held. Passing null leaves it empty, and onChanged then
     * ignores all state changes.
     */
    public void setLoadingView(View v) {
        FrameLayout videoLoadingFl = findViewById(R.id.fl_video_loading_container);
        videoLoadingFl.removeAllViews();
        loadingView = v;

        if (loadingView != null) {
            videoLoadingFl.addView(loadingView);
        }
    }

    public void setPlayController(final PlayController playController) {
        // Unsubscribes from the old controller and its player before switching, so they no longer
        // drive this view.
        if (this.playController != null) {
            this.playController.removeOnPlayStateChangedListener(this);
            this.playController.player.removeListener(playerListener);
        }

        this.playController = playController;
        if (playController == null) {
            // A null controller only unbinds the inner view; no listeners are added.
            exoPlayerView.setPlayer(null);
            return;
        }

        this.playController.addOnPlayStateChangedListener(this);
        exoPlayerView.setPlayer(playController.player);
        if (playerListener == null) {
            playerListener = new Player.EventListener() {
                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    updateButtonVisibility();
                }

                @Override
                public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
                    // Logs the selected format of each non-null track selection, one per line.
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < trackSelections.a; i++) {
                        TrackSelection trackSelection = trackSelections.get(i);
                        if (null == trackSelection) {
                            continue;
                        }
                        sb.append("\n");
                        sb.append(trackSelection.getSelectedFormat().toString());
                    }
                    Logger.d("VideoPlayer-Log", "onTracksChanged: " + sb);
                    updateButtonVisibility();
                }

                @Override
                public void onPlayerError(ExoPlaybackException error) {
                    updateButtonVisibility();

                    if (videoErrorListener == null) {
                        handlePlayerError(error);
                    } else {
                        videoErrorListener.playError(error);
                    }
                }
            };
        }

        // Attached after setPlayer. The button state is then refreshed so it matches tracks that
        // are already known.
        this.playController.player.addListener(playerListener);
        updateButtonVisibility();
    }

    private void handlePlayerError(ExoPlaybackException error) {
        if (error != null && !error.getLocalizedMessage().contains("MediaCodecRenderer$DecoderInitializationException")) {
            return;
        }

    }


    public PlayController getPlayController() {
        return this.playController;
    }

    public void onResume() {
        exoPlayerView.onResume();
    }

    public void onPause() {
        exoPlayerView.onPause();
    }

    public void setPlaybackPreparer(PlaybackPreparer playbackPreparer) {
        exoPlayerView.setPlaybackPreparer(playbackPreparer);
    }

    public void setControllerVisibilityListener(PlayerControlView.VisibilityListener listener) {
        exoPlayerView.setControllerVisibilityListener(listener);
    }

    public void setErrorMessageProvider(ErrorMessageProvider<? super ExoPlaybackException> errorMessageProvider) {
        exoPlayerView.setErrorMessageProvider(errorMessageProvider);
    }

    @Override
    public void setVisibility(int visibility) {
        // The inner view gets the same visibility. Its null check matters because the field is
        // assigned only after super() returns in the constructor.
        super.setVisibility(visibility);
        if (exoPlayerView != null) {
            exoPlayerView.setVisibility(visibility);
        }
    }

    @Override
    public void onClick(View view) {
        // Opens only on a tracks-button click, when no dialog is showing and the selector has
        // content. The trackSelector must be a DefaultTrackSelector or the casts throw.
        if (view == tracksButton
                && !dialogShowing
                && TrackSelectionDialog.willHaveContent((DefaultTrackSelector) playController.trackSelector)) {
            dialogShowing = true;
            TrackSelectionDialog trackSelectionDialog =
                    TrackSelectionDialog.createForTrackSelector(
                            (DefaultTrackSelector) playController.trackSelector,
                            /* onDismissListener= */ dismissedDialog -> dialogShowing = false);
            if (getContext() instanceof AppCompatActivity)
                trackSelectionDialog.show(((AppCompatActivity) getContext()).getSupportFragmentManager(), /* tag= */ null);
        }
    }

    private void updateButtonVisibility() {
        // Posted, so the button is updated on the view's thread after the player callback returns.
        post(new Runnable() {
            @Override
            public void run() {
                tracksButton.setEnabled(playController != null && TrackSelectionDialog.willHaveContent((DefaultTrackSelector) playController.trackSelector));
            }
        });

    }

    public void setDebuggable(boolean debuggable) {
        debugView.setVisibility(debuggable ? VISIBLE : GONE);
    }

    public void setUseController(boolean enable) {
        exoPlayerView.setUseController(enable);
    }

    @Override
    public void onChanged(final String state) {
        // With no loading view, state changes are ignored.
        if (loadingView == null) {
            return;
        }

        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only "loading" shows the view; any other state string hides it.
                if ("loading".equals(state)) {
                    if (loadingView.getVisibility() != VISIBLE) {
                        loadingView.setVisibility(VISIBLE);
                    }
                } else {
                    loadingView.setVisibility(GONE);
                }
            }
        });
    }

    public void setOnVideoErrorListener(ErrorListener errorListener) {
        this.videoErrorListener = errorListener;
    }

    public interface ErrorListener {
        void playError(ExoPlaybackException error);
    }
}
