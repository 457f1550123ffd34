/*
 * Runs two video players side by side while four views loop animations and an AI pose controller
 * reports its frame rate, so the UI can be watched under load. onCreate binds the views, starts
 * both players, registers an AI delegate that writes the frame rate into a text view, and installs
 * a click toggle on the first test view. Five seconds later a simulated click on that view starts
 * the animations. onDestroy releases both play controllers and removes the AI delegate.
 */
package com.sysato.virgo.test;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.sysato.digital.player.PlayController2;
import com.sysato.digital.player.PlayController2.PrepareParams;
import com.sysato.digital.player.PlayerView2;
import com.sysato.virgo.R;
import com.dortenia.gpadc.ssddemo.AiController;
import com.dortenia.gpadc.ssddemo.AiView;
import com.dortenia.gpadc.ssddemo.PoseWrapper;

import unnamed.AiDelegate;
import unnamed.PlayerConfig;
import unnamed.PlayerFactory;
import unnamed.ThreadUtils;

@SuppressLint("SetTextI18n")
public class TestPerformanceActivity extends Activity {

    private PlayerView2 playerView;
    private PlayerView2 playerView2;
    private TextView fpsText;

    private PlayController2 mainController;
    private PlayController2 secondController;
    private AiController aiController;
    private AiDelegate aiDelegate;

    /**
     * Each player view gets its own PlayController2, built with the same factory and a fresh
     * PlayerConfig, so the two videos play independently. Both are prepared to start at once with
     * sound on.
     */
    private void initializePlayer() {
        mainController = new PlayController2(this, PlayerFactory::createPlayer, new PlayerConfig());
        playerView.setPlayController(mainController);
        playerView.setUseController(true);

        Uri uri = Uri.parse("http://dev-vod-private.example/96f322d1de634e668bcda64c6cf78453/67316e679f0f07151ff337aae0979cb6-hd.mp4");
        // The second PrepareParams below uses the same builder settings, so the two players differ
        // only in their source URI.
        PrepareParams params = new PrepareParams.Builder(uri)
                .setRepeatMode(2)
                .setPlayWhenReady(true)
                .setMute(false)
                .build();
        playerView.prepare(params);

        secondController = new PlayController2(this, PlayerFactory::createPlayer, new PlayerConfig());
        playerView2.setPlayController(secondController);
        playerView2.setUseController(true);

        uri = Uri.parse("http://dev-vod.example/fb1ff23151cb4d86bdaded5a406cfa35/3250790827d34cd3bb9625e6df989d66-f38aff094b0c357151a70f185aa07c7a-hd.mp4");
        params = new PrepareParams.Builder(uri)
                .setRepeatMode(2)
                .setPlayWhenReady(true)
                .setMute(false)
                .build();
        playerView2.prepare(params);

        // Tapping the music icon flips it between VISIBLE and INVISIBLE. INVISIBLE keeps its
        // layout space, and any other state, GONE included, turns it VISIBLE.
        findViewById(R.id.iv_music).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (findViewById(R.id.iv_music).getVisibility() == View.VISIBLE) {
                    findViewById(R.id.iv_music).setVisibility(View.INVISIBLE);
                } else {
                    findViewById(R.id.iv_music).setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Starts four endlessly repeating view animations, each lasting 1000 ms. Staggered start
     * offsets of 0, 1000 and 2000 ms keep the first three from changing in step.
     */
    private void startAnimation() {
        // Moves v_test down 300 px and, with REVERSE, back up, forever.
        TranslateAnimation animation1 = new TranslateAnimation(0.0f, 0.0f,
                0.0f, 300.0f);
        animation1.setRepeatCount(-1);
        animation1.setRepeatMode(Animation.REVERSE);
        animation1.setDuration(1000);
        findViewById(R.id.v_test).startAnimation(animation1);

        View animationItem = findViewById(R.id.v_test_2);
        // The pivot comes from the view's current size, halved with integer division. For a view
        // 101 px wide it is 50. Before layout both sizes are 0, so the rotation would turn about
        // the top-left corner.
        RotateAnimation animation2 = new RotateAnimation(0.0f, 360.0f, animationItem.getWidth() / 2, animationItem.getHeight() / 2);
        animation2.setDuration(1000);
        animation2.setRepeatCount(-1);
        animation2.setStartOffset(1000L);
        animationItem.startAnimation(animation2);

        animationItem = findViewById(R.id.v_test_3);
        Animation animation3 = new AlphaAnimation(0.0f, 1.0f);
        animation3.setDuration(1000);
        animation3.setRepeatCount(-1);
        animation3.setStartOffset(2000L);
        animationItem.startAnimation(animation3);

        animationItem = findViewById(R.id.v_test_4);
        // With false, each child keeps its own interpolator. The setDuration on the set below
        // gives both children 1000 ms.
        AnimationSet animationSet = new AnimationSet(false);
        Animation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setRepeatCount(-1);
        animationSet.addAnimation(alphaAnimation);
        // Slides v_test_4 from y = 9 to y = 200 px while it fades in.
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f,
                9.0f, 200.0f);
        translateAnimation.setRepeatCount(-1);
        animationSet.addAnimation(translateAnimation);
        animationSet.setDuration(1000);
        animationItem.startAnimation(animationSet);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_performance);

        playerView = findViewById(R.id.player_view);
        playerView2 = findViewById(R.id.player_view_2);
        fpsText = findViewById(R.id.tv_fps_main);

        initializePlayer();

        AiView aiView = findViewById(R.id.ai_view);
        // AiController is a shared singleton, so the debug view and delegate set here attach to
        // the one instance other screens also use.
        aiController = AiController.INSTANCE;
        aiController.setDebugView(aiView);
        // The delegate is kept in a field so onDestroy can remove this same instance.
        aiController.addAiDelegate(aiDelegate = new AiDelegate() {
            @Override
            public PoseWrapper.FitnessType getFitnessType() {
                return PoseWrapper.FitnessType.PREPARE;
            }

            @Override
            public void onAiFps(float fps) {
                // post moves the text update onto the UI thread whatever thread reports the rate.
                // Math.round turns 29.6 into "fps 30".
                fpsText.post(new Runnable() {
                    @Override
                    public void run() {
                        fpsText.setText("fps " + Math.round(fps));
                    }
                });
            }

            @Override
            public String getName() {
                return "TestPerformanceActivity";
            }
        });
        aiController.reset();

        // Clicking v_test starts all four animations when it has none. Otherwise it clears the
        // animation on v_test only.
        findViewById(R.id.v_test).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View item = findViewById(R.id.v_test);
                if (findViewById(R.id.v_test).getAnimation() == null) {
                    startAnimation();
                } else {
                    findViewById(R.id.v_test).setAnimation(null);
                }
            }
        });
        // After 5000 ms this fires the v_test click handler once, so the animations start without
        // user input.
        ThreadUtils.postToUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                findViewById(R.id.v_test).performClick();
            }
        }, 5000L);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both controllers are released here, and the delegate is removed so the singleton
        // AiController no longer calls into this finished activity.
        mainController.release();
        secondController.release();
        aiController.removeAiDelegate(aiDelegate);
    }
}
