/*
 * Shows one pose tile: a pose image over a status layer that is either a static frame drawable or
 * a looping running animation. setState maps each PoseState to a status drawable and a target
 * alpha, fades both layers to that alpha, and remembers the state. highlight brings a finished
 * tile back to full alpha without changing its state, leaves the success and failure running
 * states alone, and resets any other state to normal. Both methods first cancel any callbacks
 * pending on the main-thread handler.
 */
package com.sysato.virgo.training.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.sysato.virgo.R;

import unnamed.GlideLoadListener;

public class SinglePoseView extends FrameLayout {
    private LottieAnimationView animationView;
    private ImageView poseImageView;
    /**
     * Starts null, so the first setState call is never skipped.
     */
    private PoseState state;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public enum PoseState {
        POSE_READY,
        POSE_NORMAL,
        POSE_RUNNING,
        POSE_CHECKING,
        POSE_SUCCESS_RUNNING,
        POSE_FAILED_RUNNING,
        POSE_SUCCESS_FINISH,
        POSE_FAILED_FINISH
    }

    public SinglePoseView(Context context) {
        super(context);
        init();
    }

    public SinglePoseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SinglePoseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void alphaTo(float to) {
        // Starts from the current alpha, so a fade interrupted by a new state continues smoothly
        // instead of jumping. Both layers fade together over 300 ms.
        ObjectAnimator.ofFloat(animationView, ViewGroup.ALPHA, animationView.getAlpha(), to)
                .setDuration(300).start();
        ObjectAnimator.ofFloat(poseImageView, ViewGroup.ALPHA, poseImageView.getAlpha(), to)
                .setDuration(300).start();
    }

    private void init() {
        animationView = new LottieAnimationView(getContext());
        LayoutParams lp1 = new LayoutParams(-1, -1);
        lp1.gravity = Gravity.CENTER;
        addView(animationView, lp1);

        poseImageView = new ImageView(getContext());
        LayoutParams lp2 = new LayoutParams(-1, -1);
        // The image sits on top of the status layer, centred, and is only scaled down when it is
        // larger than the view.
        poseImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        lp2.gravity = Gravity.CENTER;
        addView(poseImageView, lp2);
        setBackgroundResource(R.drawable.shape_pose_bg);
    }

    public void highlight() {
        handler.removeCallbacksAndMessages(null);
        // setState shows finished states at half alpha; here they return to full alpha while state
        // keeps its finished value.
        if (state == PoseState.POSE_SUCCESS_FINISH) {
            animationView.setImageResource(R.drawable.shape_pose_success);
            alphaTo(1F);
        } else if (state == PoseState.POSE_FAILED_FINISH) {
            animationView.setImageResource(R.drawable.shape_pose_fail);
            alphaTo(1F);
        } else if (state == PoseState.POSE_SUCCESS_RUNNING || state == PoseState.POSE_FAILED_RUNNING) {
            //NOP
        } else {
            // Reached for null, ready, normal, running and checking; from running or checking this
            // replaces the running animation with the static normal frame.
            setState(PoseState.POSE_NORMAL);
        }
    }

    public void setPoseImage(int drawable) {
        poseImageView.setImageResource(drawable);
    }

    public void setPoseImage(String url) {
        Glide.with(getContext())
                .load(url)
                .listener(new GlideLoadListener<>("Learn-pose"))
                .into(poseImageView);
    }

    public void setState(PoseState state) {
        // Repeated calls with the same state do nothing, so the fade and drawable are not
        // restarted.
        if (this.state == state) {
            return;
        }
        handler.removeCallbacksAndMessages(null);
        switch (state) {
            case POSE_NORMAL:
                animationView.setImageResource(R.drawable.shape_pose_normal);
                alphaTo(1F);
                break;
            case POSE_READY:
                animationView.setImageResource(R.drawable.shape_pose_normal);
                // Ready and both finish states use half alpha; the other static states use full
                // alpha.
                alphaTo(0.5F);
                break;
            case POSE_SUCCESS_RUNNING:
                animationView.setImageResource(R.drawable.shape_pose_success);
                alphaTo(1F);
                break;
            case POSE_FAILED_RUNNING:
                animationView.setImageResource(R.drawable.shape_pose_fail);
                alphaTo(1F);
                break;
            case POSE_RUNNING:
            case POSE_CHECKING:
                // Running and checking share one animation. It is only started when coming from
                // another state, so switching between these two keeps it playing without a
                // restart.
                if (this.state != PoseState.POSE_RUNNING && this.state != PoseState.POSE_CHECKING) {
                    // Clears any tint so the animation shows in its own colours.
                    animationView.setImageTintList(null);
                    animationView.setAnimation(R.raw.lottie_pose_running);
                    animationView.playAnimation();
                    animationView.setRepeatCount(-1);
                    alphaTo(1F);
                }
                break;
            case POSE_SUCCESS_FINISH:
                animationView.setImageResource(R.drawable.shape_pose_success);
                alphaTo(0.5F);
                break;
            case POSE_FAILED_FINISH:
                animationView.setImageResource(R.drawable.shape_pose_fail);
                alphaTo(0.5F);
                break;
        }
        // Stored after the switch because the running case compares against the previous state.
        this.state = state;
    }
}
