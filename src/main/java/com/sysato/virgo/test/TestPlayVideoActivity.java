/*
 * Plays one video through a PlayController2 and offers buttons to set three named volume channels
 * and to seek in 10-second steps. The source is the launching Intent's data URI with a "cid" extra
 * as content id. With no URI, a built-in stream is played instead. A VolumeController registered
 * as a play event listener works with the controller, and both are released in onDestroy.
 */
package com.sysato.virgo.test;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.documentfile.provider.DocumentFile;

import com.sysato.digital.player.PlayController2;
import com.sysato.digital.player.PlayController2.PrepareParams;
import com.sysato.digital.player.PlayerView2;
import com.sysato.virgo.R;
import com.sysato.virgo.settings.AudioManager;
import com.google.android.exoplayer2.ExoPlayer;

import java.io.File;

import unnamed.PlayerConfig;
import unnamed.PlayerFactory;
import unnamed.StringUtils;
import unnamed.VolumeController;

public class TestPlayVideoActivity extends AppCompatActivity {

    private PlayerView2 playerView;
    private PlayController2 playController;
    private VolumeController volumeController;
    private Button sysVolumeButton;
    private Button fgVolumeButton;
    private Button bgVolumeButton;
    private EditText sysVolumeInput;
    private EditText fgVolumeInput;
    private EditText bgVolumeInput;

    /**
     * A step count rather than a position, kept between 0 and 6 by the seek buttons and multiplied
     * by SEEK_DELTA to give milliseconds.
     */
    private int seekIndex;

    /**
     * Returns a display name for the URI. For file URIs it is the last path segment, for content
     * URIs it is the DocumentFile name. Any other scheme, such as http or rtmp, yields null.
     */
    private String getFileRealNameFromUri(Context context, Uri uri) {
        if (context == null || uri == null) return null;
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getLastPathSegment();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            DocumentFile documentFile = DocumentFile.fromSingleUri(context, uri);
            if (documentFile == null) return null;
            return documentFile.getName();
        }
        return null;
    }

    /**
     * Prepares the URI on the controller directly, tagged with dataId, then shows the file's name
     * in tv_info.
     */
    private void playLocalMedia(final Uri uri, final String dataId) {
        PrepareParams params = new PrepareParams.Builder(uri)
                .setContentId(dataId)
                .build();
        playController.prepare(params);

        TextView tvInfo = findViewById(R.id.tv_info);
        tvInfo.setText(getFileRealNameFromUri(this, uri));
    }

    /**
     * A null URI means the activity was started without data, so the built-in source is used
     * instead.
     */
    private void playMedia(final Uri uri, final String dataId) {
        if (uri == null) {
            playPresetMedia();
        } else {
            playLocalMedia(uri, dataId);
        }
    }

    /**
     * Each assignment replaces the one before, so only the last parsed URI is prepared. Unlike
     * playLocalMedia, this prepares through the player view rather than the controller.
     */
    private void playPresetMedia() {
        Uri uri = null;
        uri = Uri.parse("http://api.dev.example/vod/callback/play/26b9723e25730ad2d21c0d349f9cc6fed505b67a51c946d43e2995523851cd46/video.m3u8");
        uri = Uri.parse("http://api.dev.example/vod/callback/play/c51344d620bbdbdb3d926bce4224b1aa1fccda778e6b81e98f9e249af3b18209/video.m3u8");
        uri = Uri.parse("https://api.example/vod/callback/play/d3f324d7333bb8849eb86d01ec5a6a966fbaaf8c44a83f646fc9117ddc4208d8/video.m3u8");
        uri = Uri.fromFile(new File("/sdcard/Download/tonal-b32e4f95-01fd-4461-b34d-d8e6ea3a8a8f.mp4"));
        uri = Uri.parse("http://dev-vod.example/ff4468d6d0f74ae39b73be2cecf15068/560f2438afa6dd4cf1f72c48b0eaf4a4-hd-encrypt-stream.m3u8?MtsHlsUriToken=YOUR_HLS_URI_TOKEN");
        uri = Uri.parse("http://api.dev.example/vod/callback/play/ac44e01a8740b59e67735ceadd8903203b35fb75423ce92501fce49e0430e504/video.m3u8");
        uri = Uri.parse("http://api.dev.example/vod/callback/play/9f9ac2d05b2976a68c43bc751d0fd11ccae364a550300a4cb0eb3b3693c7598e/video.m3u8");
        uri = Uri.parse("http://dev-vod.example/ff368833d7dc4949b23eca2cebd7b3f3/3c7d2e215a6a2de9fe374e42f8e1365e-hd.m3u8");
        uri = Uri.parse("rtmp://test-liveplay.example/course/0_flud?auth_key=YOUR_AUTH_KEY");

        uri = Uri.parse("http://api.qa.example/vod/callback/play/fb9d15612a1e4a02c4089fe4c124d04c73e7b48d/video.m3u8");

        PrepareParams params = new PrepareParams.Builder(uri)
                .setRepeatMode(2)
                .setRtmpAdaptiveSpeedEnabled(true)
                .build();
        playerView.prepare(params);
    }

    /**
     * One listener serves all three volume buttons and picks the channel by comparing the clicked
     * view. Empty input does nothing. Values above 100 are capped, so 150 sets 100.
     */
    private final View.OnClickListener volumeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            AudioManager audioManager = AudioManager.getInstance();
            if (v == sysVolumeButton) {
                if (StringUtils.isEmpty(sysVolumeInput.getText())) return;
                audioManager.setVolume("system", Math.min(100, Integer.parseInt(sysVolumeInput.getText().toString())));
            } else if (v == fgVolumeButton) {
                if (StringUtils.isEmpty(fgVolumeInput.getText())) return;
                audioManager.setVolume("fg", Math.min(100, Integer.parseInt(fgVolumeInput.getText().toString())));
            } else if (v == bgVolumeButton) {
                if (StringUtils.isEmpty(bgVolumeInput.getText())) return;
                audioManager.setVolume("bg", Math.min(100, Integer.parseInt(bgVolumeInput.getText().toString())));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_play_video);

        playerView = findViewById(R.id.player_view);
        playerView.setDebuggable(true);
        playerView.showStatsForNerds(true);

        // The controller must be wired to the volume controller and player view before playMedia
        // at the end of onCreate prepares a source.
        PlayerConfig config = new PlayerConfig();
        playController = new PlayController2(this, PlayerFactory::createPlayer, config);

        // The listener returns true, so the volume controller is allowed to control track volume.
        volumeController = new VolumeController(playController, new VolumeController.TrackVolumeListener() {
            @Override
            public boolean controlTrackVolume() {
                return true;
            }
        });
        playController.addPlayEventListener(volumeController);
        playerView.setPlayController(playController);
        playerView.setUseController(false);

        Intent intent = getIntent();
        final Uri uri = intent.getData();
        final String dataId = intent.getStringExtra("cid");

        sysVolumeButton = findViewById(R.id.btn_sys_volume);
        fgVolumeButton = findViewById(R.id.btn_fg_volume);
        bgVolumeButton = findViewById(R.id.btn_bg_volume);
        sysVolumeInput = findViewById(R.id.et_sys_volume);
        fgVolumeInput = findViewById(R.id.et_fg_volume);
        bgVolumeInput = findViewById(R.id.et_bg_volume);
        sysVolumeButton.setOnClickListener(volumeClickListener);
        fgVolumeButton.setOnClickListener(volumeClickListener);
        bgVolumeButton.setOnClickListener(volumeClickListener);

        findViewById(R.id.btn_play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playMedia(uri, dataId);
            }
        });

        // Each press moves one step. From 0, three presses of next give step 3, a seek to 30000
        // ms. Next stops at step 6 (60000 ms) and previous stops at 0.
        final int SEEK_DELTA = 10000;
        findViewById(R.id.btn_pre_10).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                seekIndex = Math.max(seekIndex - 1, 0);
                playController.seekTo(seekIndex * SEEK_DELTA);
            }
        });
        findViewById(R.id.btn_next_10).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                seekIndex = Math.min(seekIndex + 1, 6);
                playController.seekTo(seekIndex * SEEK_DELTA);
            }
        });

        playMedia(uri, dataId);
    }

    @Override
    protected void onDestroy() {
        // The volume controller is released before the play controller it listens to.
        super.onDestroy();
        volumeController.release();
        playController.release();
    }
}
