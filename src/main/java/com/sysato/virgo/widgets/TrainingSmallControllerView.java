/*
 * Small overlay whose background slides in from the left, shows segment details for a while, then
 * collapses to a strip as wide as the time text, and slides out on hide. When a name is set, show
 * starts the entrance and, through the segment panel's animation listener, posts a RevealTask 2000
 * ms after that animation starts. The task performs the collapse and sets collapsed, which hide
 * reads to start its exit from the collapsed offset. hide, show and reset each cancel the pending
 * task first. reset also clears all animations and flags, so the next show starts fresh.
 */
package com.sysato.virgo.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sysato.virgo.R;

public class TrainingSmallControllerView extends RelativeLayout {
    private LinearLayout background;
    private TextView timeText;
    private TextView nameText;
    private LinearLayout segmentInfo;

    /**
     * visible guards show and hide against repeats. collapsed is true only after a RevealTask has
     * run, and stays so until the next show or reset.
     */
    private boolean visible;
    private boolean collapsed;

    /**
     * Only the latest task is kept. Cancelling it sets its flag; the posted runnable is not
     * removed and simply returns when it runs.
     */
    private RevealTask revealTask;
    public TrainingSmallControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_training_small_controller, this);
    }

    public void hide() {
        if (revealTask != null){
            revealTask.cancel();
        }

        if (!visible) {
            return;
        }

        visible = false;
        // Example: with a 600 px background and a 150 px time text, a collapsed view slides from
        // -450 to -600 and an uncollapsed one from 0 to -600.
        AnimationSet aniSet = new AnimationSet(true);
        // Starts from the collapsed offset if the reveal task ran, otherwise from zero, and ends
        // fully off screen to the left.
        Animation animation = new TranslateAnimation(
                collapsed ? timeText.getWidth() - background.getWidth() : 0,
                -background.getWidth(),
                0,
                0);
        animation.setDuration(500);
        aniSet.addAnimation(animation);
        aniSet.setInterpolator(new AccelerateInterpolator(2f));
        aniSet.setFillAfter(true);
        background.startAnimation(aniSet);

        Animation alphaAnimation = new AlphaAnimation(1f, 0);
        alphaAnimation.setDuration(500);
        // The time text fades only after the 500 ms slide has finished.
        alphaAnimation.setStartOffset(500);
        alphaAnimation.setInterpolator(new AccelerateInterpolator(2f));
        timeText.startAnimation(alphaAnimation);

        // Drops any fill-after state on the segment panel, returning it to its layout position and
        // opacity.
        segmentInfo.clearAnimation();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        background = (LinearLayout) this.findViewById(R.id.ll_bg);
        timeText = (TextView) this.findViewById(R.id.tv_time);
        nameText = (TextView) this.findViewById(R.id.tv_name);
        segmentInfo = (LinearLayout) this.findViewById(R.id.ll_segment_info);
    }

    /**
     * Puts the view back into the hidden, uncollapsed state without animating, so the following
     * show passes its visible guard and plays the full entrance.
     */
    public void reset() {
        visible = false;
        collapsed = false;
        setVisibility(INVISIBLE);
        segmentInfo.clearAnimation();
        background.clearAnimation();
        timeText.clearAnimation();
        if (revealTask != null){
            revealTask.cancel();
        }
    }

    public void setInfo(String time, String name) {
        timeText.setText(time);
        nameText.setText(name);
    }

    public void show() {
        if (revealTask != null){
            revealTask.cancel();
        }

        if (visible) {
            return;
        }

        visible = true;
        collapsed = false;
        setVisibility(VISIBLE);
        Animation animation = new TranslateAnimation(
                -background.getWidth(),
                0,
                0,
                0);
        animation.setDuration(500);
        animation.setInterpolator(new AccelerateInterpolator(2f));
        animation.setFillAfter(true);
        background.startAnimation(animation);

        // With no name there are no segment details to show, so only the time text fades in and no
        // collapse is scheduled.
        if (TextUtils.isEmpty(nameText.getText())) {
            segmentInfo.clearAnimation();

            Animation alphaAnimation = new AlphaAnimation(0, 1);
            alphaAnimation.setDuration(500);
            alphaAnimation.setStartOffset(500);
            alphaAnimation.setInterpolator(new AccelerateInterpolator(2f));
            alphaAnimation.setFillAfter(true);
            timeText.startAnimation(alphaAnimation);

            return;
        }

        AnimationSet aniSet = new AnimationSet(true);

        Animation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(500);
        aniSet.addAnimation(alphaAnimation);

        animation = new TranslateAnimation(
                -segmentInfo.getWidth(),
                0,
                0,
                0);
        animation.setDuration(500);
        aniSet.addAnimation(animation);
        aniSet.setStartOffset(500);
        aniSet.setInterpolator(new AccelerateInterpolator(2f));
        aniSet.setFillAfter(true);
        segmentInfo.startAnimation(aniSet);
        // The listener is attached right after startAnimation, before any frame has run it, so
        // onAnimationStart still fires. Each start creates a fresh RevealTask and posts it 2000 ms
        // later.
        aniSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                revealTask = new RevealTask();
                postDelayed(revealTask, 2000);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Removes any fill-after alpha left on the time text, so it shows at full opacity
        // alongside the segment details.
        timeText.clearAnimation();
    }

    /**
     * A per-instance cancel flag stops one specific posted run without touching the handler queue;
     * once cancelled, the task never runs its body.
     */
    private class RevealTask implements Runnable {
        private boolean cancelled;

        public void cancel(){
            cancelled = true;
        }

        @Override
        public void run() {
            if (cancelled){
                return;
            }
            collapsed = true;
            Animation alphaAnimation = new AlphaAnimation(0, 1);
            alphaAnimation.setDuration(500);
            alphaAnimation.setInterpolator(new AccelerateInterpolator(2f));
            alphaAnimation.setFillAfter(true);
            timeText.startAnimation(alphaAnimation);

            // The slide ends at timeText width minus background width, which is negative when the
            // background is wider. Only the background's right-hand strip, as wide as the time
            // text, then stays in the original slot.
            Animation transAni = new TranslateAnimation(
                    0,
                    timeText.getWidth() - background.getWidth(),
                    0,
                    0);
            transAni.setDuration(500);
            transAni.setInterpolator(new AccelerateInterpolator(2f));
            transAni.setFillAfter(true);
            background.startAnimation(transAni);

            alphaAnimation = new AlphaAnimation(1, 0);
            alphaAnimation.setDuration(500);
            alphaAnimation.setInterpolator(new AccelerateInterpolator(2f));
            alphaAnimation.setFillAfter(true);
            segmentInfo.startAnimation(alphaAnimation);
        }
    }
}
