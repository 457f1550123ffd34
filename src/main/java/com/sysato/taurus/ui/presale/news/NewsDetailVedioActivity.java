/*
 * Plays a news article's video with ExoPlayer above its HTML body. initData checks the article
 * from the intent, creates the player and fetches the full article. It then prepares the video
 * from the article's topGraphic URI and sizes the player to a 16:9 box at screen width. Autoplay
 * starts only on Wi-Fi; the play state is saved in onPause, restored in onResume, and the player
 * is released in onDestroy. The mute flag lives on the article object and is kept in step with the
 * mute button, the volume keys and the fullscreen activity that receives the article.
 */
package com.sysato.taurus.ui.presale.news;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.sysato.utils.NetworkUtil;
import com.sysato.taurus.R;
import com.sysato.taurus.app.TBaseActivity;
import com.sysato.taurus.data.DataManager;
import com.sysato.digital.player.MediaManager;
import com.sysato.taurus.entity.TaurusNews;
import com.sysato.taurus.widget.ToastTipsView;
import com.sysato.utils.Logger;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;

import unnamed.ActivityNewsDetailVedioBinding;
import unnamed.ApiCallback;
import unnamed.DisplayUtils;

public class NewsDetailVedioActivity extends TBaseActivity<ActivityNewsDetailVedioBinding, NewsDetailViewModel> {

    /**
     * The article shown. It also carries the playback flags isMute, isNowPlay and playerProgress
     * that are handed to the fullscreen activity.
     */
    private TaurusNews mNewsDetail;

    /**
     * Saved in onPause and applied again in onResume, so returning to the page resumes playback
     * only if it was playing.
     */
    private boolean mIsNowPlay = false;//是否处于播放状态

    private static final int REQUEST_CODE_STORAGE = 1011;

    /**
     * Created in initData and released in onDestroy. It stays null when the intent is rejected,
     * which the lifecycle methods check before use.
     */
    private Player mPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must come before any content view is set, hence before
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

    }

    @Override
    public boolean isStatusBarImmerse() {
        return false;
    }


    @Override
    public void initData() {
        Object obj = getIntent().getSerializableExtra("KeyExtras");
        if (null != obj) {
            TaurusNews newsDetail = (TaurusNews) obj;
            // The order matters here. The article must be stored before initializePlayer, which
            // writes isNowPlay on it. The player must exist before the fetch callback checks it.
            if (newsDetail.id > 0) {

                requestStorePermission();
                mNewsDetail = newsDetail;
                initializePlayer();
                DataManager.getInstance().newsDetail(mNewsDetail.id, new ApiCallback<TaurusNews>(viewModel) {

                    @Override
                    public void onSuccess(TaurusNews news) {
                        // Both a response and a live player are needed; otherwise a toast is shown
                        // and the page closes.
                        if (null != news && null != mPlayer) {
                            mNewsDetail = news;
                            // Keeps the mute flag from the intent's article rather than the
                            // fetched one, then applies it to the player and icon.
                            mNewsDetail.isMute = newsDetail.isMute;
                            setMute(binding.muteButton, mNewsDetail.isMute);
                            binding.setNewsInfo(mNewsDetail);
                            binding.webView.loadDataWithBaseURL(null, news.bodyContent, "text/html", "UTF-8", null);
                            // With both reset flags true, prepare clears the position and state,
                            // so playback starts from the beginning.
                            MediaSource mediaSource = MediaManager.getInstance().buildMediaSource(Uri.parse(mNewsDetail.topGraphic), null);
                            ((SimpleExoPlayer) mPlayer).prepare(mediaSource, true, true);
                            binding.loadingView.setVisibility(View.GONE);
                            binding.playerContainer.setVisibility(View.VISIBLE);
                            binding.webView.setVisibility(View.VISIBLE);
                            binding.contentLayout.setVisibility(View.VISIBLE);
                        } else {
                            ToastTipsView.showToastError(getString(R.string.toast_get_news_detail_error));
                            finish();
                        }

                    }

                    @Override
                    public void onError(String code, String message) {
                        super.onError(code, message);
                        // Only this one code closes the page; other errors leave it open after the
                        // base handling.
                        if ("TAURUS_100004".equalsIgnoreCase(code)) {
                            ToastTipsView.showToastError(message);
                            finish();
                        }
                    }

                    @Override
                    public boolean isShowDialog() {
                        return false;
                    }

                });

                // Height of a 16:9 box at full screen width. Integer division truncates first: a
                // 1080 px width gives 1080/16 = 67, times 9 = 603 px.
                int top = DisplayUtils.getScreenSize(this).x / 16 * 9;
                RelativeLayout.LayoutParams playerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, top);
                playerParams.setMargins(0, 0, 0, 0);
                binding.playerView.setLayoutParams(playerParams);
                LinearLayout.LayoutParams playerContainerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, top);
                binding.playerContainer.setLayoutParams(playerContainerParams);
                // Returning here skips the finish below, which runs when the extra is missing or
                // its id is 0 or less.
                return;
            }
        }
        finish();
    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_news_detail_vedio;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initViewObservable() {
        // The article is passed to the fullscreen activity with the current playback position
        // stored in it.
        binding.fullscreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                mNewsDetail.playerProgress = mPlayer.getCurrentPosition();
                bundle.putSerializable("KeyExtras", mNewsDetail);
                mNewsDetail.isNowPlay = true;
                startActivity(VideoFullActivity.class, bundle);
            }
        });

        binding.muteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the article's mute flag and applies it to the player and icon.
                mNewsDetail.isMute = !mNewsDetail.isMute;
                setMute(binding.muteButton, mNewsDetail.isMute);
            }
        });

        binding.replayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the end-of-video overlay and restarts playback from zero.
                NewsDetailVedioActivity.this.binding.endView.setVisibility(View.GONE);
                mPlayer.seekTo(0);
                mPlayer.setPlayWhenReady(true);
            }
        });
    }

    /**
     * mNewsDetail must already be set, because this method writes isNowPlay on it.
     */
    private void initializePlayer() {
        mPlayer = ExoPlayerFactory.newSimpleInstance(this);
        mPlayer.stop();
        binding.playerView.setPlayer((SimpleExoPlayer) mPlayer);
        // The controls hide automatically after 2.5 seconds.
        binding.playerView.setControllerShowTimeoutMs(2500);
        // resize mode "fill"
        binding.playerView.setResizeMode(3);

        // On Wi-Fi, playback starts as soon as the media is prepared. On other networks the
        // controls are shown so the user can press play.
        boolean isWifi = NetworkUtil.isWifi(this);

        if (isWifi) {
            mIsNowPlay = true;
        }
        mNewsDetail.isNowPlay = isWifi;

        if (isWifi) {
            mPlayer.setPlayWhenReady(isWifi);
        } else {
            binding.playerView.showController();
        }
        // The listener drives the play/pause buttons, the buffering view and the end overlay. It
        // is removed in onDestroy.
        mPlayer.addListener(mEventListener);
    }


    /**
     * Does nothing until the player exists. Muted sets the volume to 0 and shows the voice-off
     * icon.
     */
    private void setMute(ImageView view, boolean isMute) {
        if (null != mPlayer) {
            mPlayer.setVolume(isMute ? 0 : 50);
            view.setImageResource(isMute ? R.mipmap.icon_voice_offplay : R.mipmap.icon_voice_onplay);
        }
    }

    private void requestStorePermission() {
        // Prompts only when the permission has not been granted yet.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_STORAGE);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // After the default key handling, a music stream volume of 0 marks the article as muted
        // and updates the player and icon. Any higher volume unmutes.
        boolean result = super.onKeyDown(keyCode, event);
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            AudioManager manager = (AudioManager) getSystemService(AUDIO_SERVICE);
            int volume = manager.getStreamVolume(AudioManager.STREAM_MUSIC);
            mNewsDetail.isMute = volume <= 0;
            setMute(binding.muteButton, mNewsDetail.isMute);
        }
        return result;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applies the play state saved in onPause, or on first start the Wi-Fi autoplay choice
        // from initializePlayer.
        if (null != mPlayer && null != mNewsDetail) {
            mPlayer.setPlayWhenReady(mIsNowPlay);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != mPlayer) {
            // Remembers whether playback was requested before pausing, so onResume only resumes
            // playback that was active.
            mIsNowPlay = mPlayer.getPlayWhenReady();
            mPlayer.setPlayWhenReady(false);
        }
    }

    @Override
    protected void onDestroy() {

        if (null != mPlayer) {
            // The listener is removed before release so the player stops calling back into this
            // activity's views.
            mPlayer.removeListener(mEventListener);
            mPlayer.release();
        }
        super.onDestroy();
    }

    private Player.Listener mEventListener = new Player.Listener() {

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            Logger.i("onPlayerStateChanged playWhenReady=" + playWhenReady + ",playbackState=" + playbackState);
            // While buffering, both play and pause buttons are hidden and the buffering view
            // shows.
            if (playbackState == Player.STATE_BUFFERING) {
                binding.playerView.findViewById(R.id.exo_pause).setVisibility(View.GONE);
                binding.playerView.findViewById(R.id.exo_play).setVisibility(View.GONE);
                binding.bufferingView.setVisibility(View.VISIBLE);
            } else {
                // Pause shows only when playback is requested and the player is neither ended nor
                // idle; otherwise play shows.
                boolean showPause = playWhenReady && playbackState != Player.STATE_ENDED && playbackState != Player.STATE_IDLE;
                binding.playerView.findViewById(R.id.exo_pause).setVisibility(showPause ? View.VISIBLE : View.GONE);
                binding.playerView.findViewById(R.id.exo_play).setVisibility(showPause ? View.GONE : View.VISIBLE);
                binding.bufferingView.setVisibility(View.GONE);
            }
            // At the end, the controls hide and the replay overlay appears. In every other state
            // isNowPlay follows playWhenReady, so the ended state leaves it unchanged.
            if (playbackState == Player.STATE_ENDED) {
                binding.playerView.hideController();
                binding.endView.setVisibility(View.VISIBLE);
            } else {
                mNewsDetail.isNowPlay = playWhenReady;
            }
        }
    };
}
