/*
 * Frame layout holding a title, a separator and three line views, on which show plays an entrance
 * animation with slides and fades. show builds new animations from the children's current widths,
 * so it only moves them once they are laid out. hide clears the animations, so the children drop
 * back to their layout positions. The visible flag makes repeated show or hide calls no-ops, so
 * show, hide and show again replays the animation. The child fields are bound in onFinishInflate,
 * and the other methods depend on that having run.
 */
package com.sysato.virgo.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sysato.virgo.R;

public class EncouragementView extends FrameLayout {

    private View separatorLayout;
    private View line0;
    private View line1;
    private View line2;
    private TextView titleView;

    public EncouragementView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_encouragement, this);
    }

    /**
     * True between show and the next hide; it guards both methods against repeat calls.
     */
    private boolean visible;

    public void hide() {
        if (!visible)
            return;
        visible = false;
        // Clearing is needed because the fillAfter animations would otherwise keep their last
        // frame.
        separatorLayout.clearAnimation();
        line0.clearAnimation();
        line1.clearAnimation();
        line2.clearAnimation();
        titleView.clearAnimation();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        separatorLayout = findViewById(R.id.fl_separate);
        line0 = findViewById(R.id.v_line0);
        line1 = findViewById(R.id.v_line1);
        line2 = findViewById(R.id.v_line2);
        titleView = findViewById(R.id.tv_title);
    }

    public void setEncouragement(String encouragement) {
        titleView.setText(encouragement);
    }

    public void show() {
        if (visible)
            return;
        visible = true;
        AnimationSet animationSet = new AnimationSet(true);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
        animationSet.addAnimation(alphaAnimation);
        // The title slides in from one title-width to the right while fading in. A width of 0
        // before layout gives a fade without a slide.
        TranslateAnimation translateAnimation = new TranslateAnimation(titleView.getWidth(), 0, 0, 0);
        animationSet.addAnimation(translateAnimation);
        animationSet.setFillAfter(true);
        animationSet.setDuration(4000);
        // Trapezoid curve: it rises over the first 15% of the time, holds at 1, and falls back
        // over the last 15%. Over 4000 ms, v=0.075 gives 0.5, v=0.5 gives 1 and v=0.925 gives
        // (0.15-0.075)/0.15=0.5. With fillAfter, the title ends transparent and back at its
        // starting offset.
        animationSet.setInterpolator(new Interpolator() {
            @Override
            public float getInterpolation(float v) {
                float wave = 0.15f;
                if (v < wave)
                    return v / wave;
                if (v < 1f - wave)
                    return 1f;
                return (wave - (v - (1f - wave))) / wave;
            }
        });
        titleView.startAnimation(animationSet);
        // The separator shifts left by half its width and returns. It has no fillAfter, so it
        // rests at its layout position afterwards.
        TranslateAnimation separateAnimation = new TranslateAnimation(0, -separatorLayout.getWidth() / 2f, 0, 0);
        separateAnimation.setDuration(500);
        separateAnimation.setInterpolator(new Interpolator() {
            @Override
            public float getInterpolation(float v) {
                float wave = 0.5f;
                if (v < wave)
                    return v / wave;
                // Triangle curve with its peak at the midpoint: v=0.25 gives 0.5, v=0.5 gives 1
                // and v=0.75 gives 0.5. The move starts after a 300 ms offset and peaks 250 ms
                // later.
                return (wave - (v - wave)) / wave;
            }
        });
        separateAnimation.setStartOffset(300);
        separatorLayout.startAnimation(separateAnimation);
        TranslateAnimation animationLine0 = new TranslateAnimation(line0.getWidth(), 0, 0, 0);
        animationLine0.setDuration(4000);
        animationLine0.setInterpolator(new Interpolator() {
            @Override
            public float getInterpolation(float v) {
                float wave = 0.1f;
                if (v < wave)
                    return v / wave;
                if (v < 1f - wave)
                    return 1f;
                return (wave - (v - (1f - wave))) / wave;
            }
        });
        animationLine0.setFillAfter(true);
        line0.startAnimation(animationLine0);
        TranslateAnimation animationLine1 = new TranslateAnimation(line1.getWidth(), line1.getWidth() * 0.6f, 0, 0);
        animationLine1.setDuration(4000);
        animationLine1.setInterpolator(new Interpolator() {
            @Override
            public float getInterpolation(float v) {
                float wave = 0.1f;
                if (v < wave)
                    return v / wave;
                if (v < 1f - wave)
                    return 1f;
                return (wave - (v - (1f - wave))) / wave;
            }
        });
        animationLine1.setFillAfter(true);
        line1.startAnimation(animationLine1);
        TranslateAnimation animationLine2 = new TranslateAnimation(line2.getWidth(), line2.getWidth() * 0.6f, 0, 0);
        animationLine2.setDuration(4000);
        animationLine2.setInterpolator(new Interpolator() {
            @Override
            public float getInterpolation(float v) {
                float wave = 0.1f;
                if (v < wave)
                    return v / wave;
                if (v < 1f - wave)
                    return 1f;
                return (wave - (v - (1f - wave))) / wave;
            }
        });
        animationLine2.setFillAfter(true);
        line2.startAnimation(animationLine2);
    }
}
