/*
 * Base FrameLayout for pages. Each page registers itself with the shared PageManager when attached
 * to a window, unregisters when detached, and reports every visibility change to it. Static
 * factories build alpha fade-in and fade-out animations. Subclasses override onResume, onPause and
 * needLifecycleCallbackIgnoreVisibility, and exit here only sets the exited flag.
 */
package com.sysato.virgo.training2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import unnamed.AppLog;
import unnamed.PageManager;
import unnamed.CubicBezierInterpolator;
import unnamed.ChannelConfig;

public class PageView extends FrameLayout {

    /**
     * Set by exit and never cleared in this class; protected, so subclasses can read it.
     */
    protected boolean exited;

    public PageView(Context context) {
        super(context);
    }

    public PageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean needLifecycleCallbackIgnoreVisibility(){ //默认值为false，即pageView的生命周期回调受其可见性影响。
        return false;
    }

    public void onResume(){
    }

    public void onPause(){
    }

    public static Animation newEnterAnimation() {
        AlphaAnimation anim = new AlphaAnimation(0f, 1f);
        anim.setDuration(500);
        return anim;
    }

    /**
     * Shorter 400 ms fade that adds a CubicBezierInterpolator with parameters (0.33, 0, 0.67, 1),
     * the same ones the other timed variants use; the 500 ms version sets no interpolator.
     */
    public static Animation newEnterAnimation2() {
        AlphaAnimation anim = new AlphaAnimation(0f, 1f);
        anim.setDuration(400);
        anim.setInterpolator(new CubicBezierInterpolator(0.33f, 0.f, 0.67f, 1f));
        return anim;
    }

    public static Animation newEnterAnimation3(long duration, Animation.AnimationListener animationListener) {
        AlphaAnimation anim = new AlphaAnimation(0f, 1f);
        anim.setDuration(duration);
        // A null listener is allowed and leaves the animation without one.
        if (animationListener != null){
            anim.setAnimationListener(animationListener);
        }
        anim.setInterpolator(new CubicBezierInterpolator(0.33f, 0.f, 0.67f, 1f));
        return anim;
    }

    public static Animation newExitAnimation() {
        AlphaAnimation anim = new AlphaAnimation(1f, 0f);
        anim.setDuration(500);
        return anim;
    }

    public static Animation newExitAnimation2() {
        AlphaAnimation anim = new AlphaAnimation(1f, 0f);
        anim.setDuration(400);
        anim.setInterpolator(new CubicBezierInterpolator(0.33f, 0.f, 0.67f, 1f));
        return anim;
    }

    public static Animation newExitAnimation3(long duration, Animation.AnimationListener animationListener) {
        AlphaAnimation anim = new AlphaAnimation(1f, 0f);
        anim.setDuration(duration);
        if (animationListener != null){
            anim.setAnimationListener(animationListener);
        }
        anim.setInterpolator(new CubicBezierInterpolator(0.33f, 0.f, 0.67f, 1f));
        return anim;
    }

    private void printStackTrace(String method){
        try {
            // Throwing and catching at once captures the current call stack in an exception, so
            // AppLog can write it as a warning.
            throw new RuntimeException("extract call stack");
        }catch (RuntimeException e){
            AppLog.w("StackTrace",e, String.format("method: %s => call stack",method));
        }
    }

    public void exit(String reason) {
        exited = true;
    }

    public String getPageName(){
        return this.getClass().getSimpleName();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration follows window attachment, so a page is held by PageManager only while it
        // is attached.
        PageManager.getInstance().addPage(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        PageManager.getInstance().removePage(this);
        // The detaching call stack is logged only when ChannelConfig.forDev() is true.
        if (ChannelConfig.forDev()){
            printStackTrace("onDetachedFromWindow");
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // The tag is "onVisibilityChanged-true" only for VISIBLE; INVISIBLE and GONE both give
        // "onVisibilityChanged-false". changedView may be this view or one of its ancestors.
        PageManager.getInstance().updatePageState("onVisibilityChanged-"+(visibility == View.VISIBLE),this);
    }
}
