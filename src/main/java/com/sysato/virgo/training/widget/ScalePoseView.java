/*
 * Shows a pose image inside a frame, with a looping Lottie spinner drawn on top, and animates the
 * whole view in and out. startShow resets the frame colour, restarts the spinner, and fades the
 * view in while growing it from 0.7 to full size. change2Success recolours the frame and, 300 ms
 * later on the main thread, stops the spinner and runs startDismiss, which fades and shrinks the
 * view and notifies the listener. The handler is cleared on detach so that delayed step cannot run
 * after the view leaves the window.
 */
package com.sysato.virgo.training.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Keep;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.sysato.virgo.R;

import unnamed.GlideLoadListener;

public class ScalePoseView extends FrameLayout {
    private ImageView strokeView;
    private ImageView poseImageView;
    private LottieAnimationView loadingAnimation;
    /**
     * Only holds the delayed step of change2Success; it is cleared before each new post and on
     * detach.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private DismissListener dismissListener;

    public ScalePoseView(Context context) {
        super(context);
        init();
    }

    public ScalePoseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScalePoseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void changeStrokeColor(int color) {
        // Needs the stroke drawable to be a LayerDrawable whose layer at index 1 is a
        // GradientDrawable; any other resource makes these casts throw. The stroke is reset to 1
        // px in the new colour.
        LayerDrawable drawable = (LayerDrawable) strokeView.getDrawable();
        GradientDrawable rectDrawable = (GradientDrawable) drawable.getDrawable(1);
        rectDrawable.setStroke(1, color);
    }

    private void init() {
        strokeView = new ImageView(getContext());
        strokeView.setImageResource(R.drawable.shape_stroke_pose_fail);
        // -1 is MATCH_PARENT. Children are added bottom to top: frame, then image, then spinner.
        // lp1 is reused for the spinner so it fills the view as well.
        LayoutParams lp1 = new LayoutParams(-1, -1);
        addView(strokeView, lp1);

        poseImageView = new ImageView(getContext());
        LayoutParams lp2 = new LayoutParams(-1, -1);
        poseImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        lp2.gravity = Gravity.CENTER;
        addView(poseImageView, lp2);

        loadingAnimation = new LottieAnimationView(getContext());
        loadingAnimation.setAnimation(R.raw.lottie_pose_white_rotate);
        // -1 repeats the spinner until it is cancelled.
        loadingAnimation.setRepeatCount(-1);
        addView(loadingAnimation, lp1);
    }

    public void change2Success() {
        changeStrokeColor(0xFF25D9AD);
        // Drops any earlier pending success step, so calls made close together run the dismiss
        // step once, 300 ms after the last one.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(() -> {
            loadingAnimation.setVisibility(View.INVISIBLE);
            loadingAnimation.cancelAnimation();
            startDismiss();
        }, 300);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacksAndMessages(null);
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setPoseImage(String imageUrl) {
        Glide.with(getContext())
                .load(imageUrl)
                .listener(new GlideLoadListener<>("Learn-pose"))
                .into(poseImageView);
    }

    /**
     * Kept because the "scale" animators find this setter by name through reflection.
     */
    @Keep
    public void setScale(float scale) {
        setScaleX(scale);
        setScaleY(scale);
        // The image is scaled again inside the already scaled parent, so it shrinks faster: at 0.7
        // it appears at about 0.49 of its size.
        poseImageView.setScaleX(scale);
        poseImageView.setScaleY(scale);
    }

    /**
     * 渐隐动画
     */
    public void startDismiss() {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(this, "alpha", 1, 0);
        ObjectAnimator scale = ObjectAnimator.ofFloat(this, "scale", 1, 0.7F);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(alpha, scale);
        set.setDuration(300);
        set.start();

        // Called as soon as the animation starts, not when it ends.
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    /**
     * 渐显动画
     */
    public void startShow() {
        // Each show resets the frame colour that change2Success may have changed.
        changeStrokeColor(0xFFE12F3C);
        loadingAnimation.setVisibility(View.VISIBLE);
        loadingAnimation.playAnimation();

        ObjectAnimator alpha = ObjectAnimator.ofFloat(this, "alpha", 0, 1);
        ObjectAnimator scale = ObjectAnimator.ofFloat(this, "scale", 0.7F, 1);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(alpha, scale);
        set.setDuration(400);
        set.start();
    }

    public interface DismissListener {
        void onDismiss();
    }
}
