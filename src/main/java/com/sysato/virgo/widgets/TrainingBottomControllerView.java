/*
 * Panel that plays staggered enter and exit animations over six child panels and four text fields
 * inflated from a layout. The child references are looked up in onFinishInflate, so setInfo, show
 * and hide need that to have run first. show and hide are guarded by the visible flag, which
 * starts false: hide before any show does nothing, and a repeated call of the same method is
 * ignored. hide uses fill-after so each panel stays off screen or transparent once its animation
 * ends. show's animations end at the laid-out position.
 */
package com.sysato.virgo.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysato.virgo.R;

public class TrainingBottomControllerView extends ConstraintLayout {
    /**
     * Set true only by show and false only by hide.
     */
    private boolean visible;
    private View background;
    private View leftPanel;
    private View topLeftPanel;
    private View bottomLeftPanel;
    private View bottomMiddlePanel;
    private View bottomRightPanel;

    private TextView timeText;
    private TextView nameText;
    private TextView segmentOverviewText;
    private TextView levelText;

    public TrainingBottomControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Adds the layout's children to this view. The fields are assigned later, in
        // onFinishInflate, which the framework calls once this view is inflated from XML.
        inflate(context, R.layout.view_training_bottom_controller, this);
    }

    /**
     * Exit order by start offset: bottom middle at 0 ms, bottom right at 200, text at 500, top
     * left and background at 800, left and bottom left at 1300. With 500 ms each, the exit ends at
     * 1800 ms, roughly the reverse of show's order.
     */
    public void hide() {
        if (!visible) {
            return;
        }

        visible = false;

        // left panel
        Animation animation1 = new TranslateAnimation(
                0,
                -leftPanel.getWidth(),
                0,
                0);
        // The panel slides left by its own width, read at call time, which moves it fully out of
        // its slot; before layout the width is 0 and the panel does not move.
        animation1.setDuration(500);
        animation1.setStartOffset(500);
        animation1.setFillAfter(true);

        // This offset replaces the 500 set just above, so the left panel starts leaving at 1300
        // ms, together with the bottom-left panel.
        animation1.setStartOffset(1300);
        animation1.setInterpolator(new AccelerateInterpolator(2f));
        leftPanel.startAnimation(animation1);

        // bottom left panel
        animation1 = new TranslateAnimation(
                0,
                -bottomLeftPanel.getWidth(),
                0,
                0);
        animation1.setDuration(500);
        animation1.setStartOffset(1300);
        animation1.setFillAfter(true);
        animation1.setInterpolator(new AccelerateInterpolator(2f));
        bottomLeftPanel.startAnimation(animation1);

        // top left
        Animation scaleAnimation = new ScaleAnimation(1, 0, 1, 1);
        // ScaleAnimation(1, 0, 1, 1) shrinks only the x scale; with the default pivot at the left
        // edge, the panel collapses toward its left side.
        scaleAnimation.setDuration(500);
        scaleAnimation.setStartOffset(800);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setInterpolator(new AccelerateInterpolator(2f));
        topLeftPanel.startAnimation(scaleAnimation);

        // text views
        Animation animation2 = new AlphaAnimation(1, 0);
        // One animation instance is shared by all four text views, so they fade together from the
        // same start time.
        animation2.setDuration(500);
        animation2.setStartOffset(500);
        animation2.setInterpolator(new AccelerateInterpolator(2f));
        animation2.setFillAfter(true);
        nameText.startAnimation(animation2);
        timeText.startAnimation(animation2);
        segmentOverviewText.startAnimation(animation2);
        levelText.startAnimation(animation2);

        // background
        AnimationSet backgroundAniSet = new AnimationSet(true);
        // With shareInterpolator true, the set's accelerate interpolator drives both the fade and
        // the slide, and the set's 500 ms duration is pushed to both children.
        Animation animation4 = new AlphaAnimation(1, 0);
        backgroundAniSet.addAnimation(animation4);

        Animation animation3 = new TranslateAnimation(
                0,
                -background.getWidth(),
                0,
                0);
        backgroundAniSet.addAnimation(animation3);

        backgroundAniSet.setDuration(500);
        backgroundAniSet.setFillAfter(true);
        backgroundAniSet.setStartOffset(800);
        backgroundAniSet.setInterpolator(new AccelerateInterpolator(2f));
        background.startAnimation(backgroundAniSet);

        // bottom center
        AnimationSet bottomMiddleAniSet = new AnimationSet(true);
        // This set has no start offset, so the bottom middle panel leaves first, fading and
        // collapsing horizontally at once.
        Animation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(500);
        bottomMiddleAniSet.addAnimation(alphaAnimation);

        Animation scaleAnimation2 = new ScaleAnimation(1, 0, 1, 1);
        scaleAnimation2.setDuration(500);
        bottomMiddleAniSet.addAnimation(scaleAnimation2);
        bottomMiddleAniSet.setFillAfter(true);
        bottomMiddleAniSet.setInterpolator(new AccelerateInterpolator(2f));
        bottomMiddlePanel.startAnimation(bottomMiddleAniSet);

        // right
        AnimationSet bottomRightAni = new AnimationSet(true);
        alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(500);
        bottomRightAni.addAnimation(alphaAnimation);

        animation1 = new TranslateAnimation(
                0,
                -bottomRightPanel.getWidth(),
                0,
                0);
        animation1.setDuration(500);
        bottomRightAni.addAnimation(animation1);

        bottomRightAni.setFillAfter(true);
        // At 200 ms, the bottom right panel is the second to leave.
        bottomRightAni.setStartOffset(200);
        bottomRightAni.setInterpolator(new AccelerateInterpolator(2f));
        bottomRightPanel.startAnimation(bottomRightAni);

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        background = findViewById(R.id.v_bg);
        leftPanel = findViewById(R.id.v_left);
        topLeftPanel = findViewById(R.id.v_top_left);
        bottomLeftPanel = findViewById(R.id.v_bottom_left);
        bottomMiddlePanel = findViewById(R.id.v_bottom_middle);
        bottomRightPanel = findViewById(R.id.v_bottom_right);

        timeText = (TextView) this.findViewById(R.id.tv_time);
        nameText = (TextView) this.findViewById(R.id.tv_name);
        segmentOverviewText = (TextView) this.findViewById(R.id.tv_segment_overview);
        levelText = (TextView) this.findViewById(R.id.tv_level);
    }

    /**
     * Only sets text; visibility and animation state are untouched, so this works whether the
     * panel is shown or hidden.
     */
    public void setInfo(String time, String name, String segmentOverview, String level) {
        timeText.setText(time);
        nameText.setText(name);
        segmentOverviewText.setText(segmentOverview);
        levelText.setText(level);
    }

    /**
     * Enter order: left panel at 0 ms, bottom left at 200, text and background at 500, top left at
     * 700, bottom middle at 1000, bottom right at 1200, so the last finishes at 1700 ms. Starting
     * these animations replaces the fill-after ones that held the hidden state. None of them fill
     * after, so each panel then rests at its layout position.
     */
    public void show() {
        if (visible) {
            return;
        }

        visible = true;

        // left panel
        Animation animation1 = new TranslateAnimation(
                -leftPanel.getWidth(),
                0,
                0,
                0);
        animation1.setDuration(500);
        animation1.setInterpolator(new AccelerateInterpolator(2f));
        leftPanel.startAnimation(animation1);

        // bottom left
        animation1 = new TranslateAnimation(
                -bottomLeftPanel.getWidth(),
                0,
                0,
                0);
        animation1.setDuration(500);
        animation1.setStartOffset(200);
        animation1.setInterpolator(new AccelerateInterpolator(2f));
        bottomLeftPanel.startAnimation(animation1);

        // top left
        Animation scaleAnimation = new ScaleAnimation(0, 1, 1, 1);
        scaleAnimation.setDuration(500);
        scaleAnimation.setStartOffset(700);
        scaleAnimation.setInterpolator(new AccelerateInterpolator(2f));
        topLeftPanel.startAnimation(scaleAnimation);

        // text views
        Animation animation2 = new AlphaAnimation(0, 1);
        animation2.setDuration(500);
        animation2.setStartOffset(500);
        animation2.setInterpolator(new AccelerateInterpolator(2f));
        nameText.startAnimation(animation2);
        timeText.startAnimation(animation2);
        segmentOverviewText.startAnimation(animation2);
        levelText.startAnimation(animation2);

        // background
        AnimationSet backgroundAniSet = new AnimationSet(true);
        // Here each child gets its own 500 ms duration; the set itself supplies only the offset
        // and the interpolator.
        Animation animation4 = new AlphaAnimation(0, 1);
        animation4.setDuration(500);
        backgroundAniSet.addAnimation(animation4);

        Animation animation3 = new TranslateAnimation(
                -background.getWidth(),
                0,
                0,
                0);
        animation3.setDuration(500);
        backgroundAniSet.addAnimation(animation3);

        backgroundAniSet.setStartOffset(500);
        backgroundAniSet.setInterpolator(new AccelerateInterpolator(2f));
        background.startAnimation(backgroundAniSet);

        // bottom center
        AnimationSet bottomMiddleAniSet = new AnimationSet(true);
        Animation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(500);
        bottomMiddleAniSet.addAnimation(alphaAnimation);

        Animation scaleAnimation2 = new ScaleAnimation(0, 1, 1, 1);
        scaleAnimation2.setDuration(500);
        bottomMiddleAniSet.addAnimation(scaleAnimation2);
        bottomMiddleAniSet.setStartOffset(1000);
        bottomMiddleAniSet.setInterpolator(new AccelerateInterpolator(2f));
        bottomMiddlePanel.startAnimation(bottomMiddleAniSet);

        // right
        AnimationSet bottomRightAni = new AnimationSet(true);
        alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(500);
        bottomRightAni.addAnimation(alphaAnimation);

        animation1 = new TranslateAnimation(
                -bottomRightPanel.getWidth(),
                0,
                0,
                0);
        animation1.setDuration(500);
        bottomRightAni.addAnimation(animation1);

        bottomRightAni.setStartOffset(1200);
        bottomRightAni.setInterpolator(new AccelerateInterpolator(2f));
        bottomRightPanel.startAnimation(bottomRightAni);
    }
}
