/*
 * Plays a single news item's video full screen with ExoPlayer. initData reads the TaurusNews from
 * the intent, builds the player, applies the item's mute state, prepares media from topGraphic and
 * seeks to the item's saved progress. The item's isNowPlay flag, set on WiFi, decides whether
 * playback starts, and onResume applies it again, while onPause always stops playback. The player
 * listener switches the loading, pause and replay views by playback state, and onDestroy detaches
 * it and releases the player.
 */
package com.sysato.taurus.ui.presale.news;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.sysato.mvvm.base.BaseViewModel;
import com.sysato.utils.NetworkUtil;
import com.sysato.taurus.R;
import com.sysato.taurus.app.TBaseActivity;
import com.sysato.digital.player.MediaManager;
import com.sysato.taurus.entity.TaurusNews;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerControlView;

import unnamed.ActivityVideoFullBinding;

public class VideoFullActivity extends TBaseActivity<ActivityVideoFullBinding, BaseViewModel> {

    private TaurusNews mTaurusNews;
    private Player mPlayer;
    /**
     * Buffering hides the pause control and shows the loading view; any other state restores both.
     * On ENDED the controller is hidden and the replay layout shown, which the replay button later
     * hides.
     */
    private Player.Listener mEventListener = new Player.Listener(){
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            if (playbackState == Player.STATE_BUFFERING){
                //视频缓冲中
                binding.playerView.findViewById(R.id.exo_pause).setVisibility(View.GONE);
                binding.loadingView.setVisibility(View.VISIBLE);
            } else {
                binding.playerView.findViewById(R.id.exo_pause).setVisibility(View.VISIBLE);
                binding.loadingView.setVisibility(View.GONE);
            }
            if (playbackState == Player.STATE_ENDED){
                binding.playerView.hideController();
                binding.replayLayout.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_video_full;
    }

    @Override
    public int initVariableId() {
        return 1;
    }


    @Override
    public void initData() {
        final TaurusNews taurusNews = (TaurusNews) getIntent().getSerializableExtra("KeyExtras");
        // A missing extra finishes the activity before any player exists, which is why onResume,
        // onPause and onDestroy check mPlayer for null.
        if (taurusNews == null){
            finish();
            return;
        }
        mTaurusNews = taurusNews;
        binding.setNewsInfo(taurusNews);
        // isNowPlay is only set true here and never cleared, so off WiFi it keeps whatever value
        // came with the extra.
        if (NetworkUtil.isWifi(this)){
            mTaurusNews.isNowPlay = true;
        }

        // Must run after mTaurusNews is assigned, because initializePlayer reads its isNowPlay
        // flag.
        initializePlayer();
        mPlayer.stop();
        setMute(binding.muteButton, mTaurusNews.isMute);
        Uri uri = Uri.parse(taurusNews.topGraphic);
        MediaSource videoSource = MediaManager.getInstance().buildMediaSource(uri, null);
        ((SimpleExoPlayer)mPlayer).prepare(videoSource, true, true);
        // Resumes at the progress stored on the item, a position in milliseconds as Player.seekTo
        // takes it.
        mPlayer.seekTo(mTaurusNews.playerProgress);
    }

    private void initializePlayer() {
        SimpleExoPlayer newInstance = ExoPlayerFactory.newSimpleInstance(this);
        binding.playerView.setPlayer(newInstance);
        binding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
        mPlayer = newInstance;
        // When the item is not set to play, the controller is shown so playback can be started by
        // hand.
        if (mTaurusNews.isNowPlay){
            mPlayer.setPlayWhenReady(mTaurusNews.isNowPlay);
        } else {
            binding.playerView.showController();
        }
        mPlayer.addListener(mEventListener);
    }

    @Override
    public void initViewObservable() {
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.muteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mute state lives on the item itself, and setMute applies it to the player
                // and the icon.
                mTaurusNews.isMute = !mTaurusNews.isMute;
                setMute(binding.muteButton, mTaurusNews.isMute);
            }
        });

        binding.replayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.replayLayout.setVisibility(View.GONE);
                // Seeking to 0 and setting playWhenReady restarts the video from the beginning
                // after it has ended.
                mPlayer.seekTo(0);
                mPlayer.setPlayWhenReady(true);
            }
        });

        binding.playerView.setControllerVisibilityListener(new PlayerControlView.VisibilityListener() {
            @Override
            public void onVisibilityChange(int visibility) {
                // The back and close buttons appear and disappear together with the player
                // controls.
                binding.backButton.setVisibility(visibility);
                binding.closeButton.setVisibility(visibility);
            }
        });


    }

    private void setMute(ImageView imageView, boolean isMute) {
        // Muting changes the player's own volume rather than the system stream; the icon shows the
        // resulting state.
        mPlayer.setVolume(isMute ? 0f : 50f);
        imageView.setImageResource(isMute ? R.mipmap.icon_voice_offplay : R.mipmap.icon_voice_onplay);
    }

    @Override
    protected void onDestroy() {
        if (mPlayer != null) {
            mPlayer.removeListener(mEventListener);
            mPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPlayer != null){
            mPlayer.setPlayWhenReady(mTaurusNews.isNowPlay);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isTrue = super.onKeyDown(keyCode, event);
        // Volume keys re-derive mute from the music stream: a volume of 0 mutes the player and
        // anything higher unmutes it, while the super result is returned unchanged.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP){
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            int curVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            mTaurusNews.isMute = curVolume <= 0 ;
            setMute(binding.muteButton, mTaurusNews.isMute);
        }
        return isTrue;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mPlayer != null){
            // isNowPlay is left untouched here, so onResume restarts playback only if the item was
            // set to play.
            mPlayer.setPlayWhenReady(false);
        }
    }

}
