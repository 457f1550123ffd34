/*
 * Slides a popup view in from one edge and back out to it. initAnimator must run before each show
 * or dismiss. Its first call records the view's resting translation as the show position. Every
 * call then moves the view off screen and records that offset and the view's measured size.
 * Dismiss returns to the offset, corrected for any size change since then.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;

import com.lxj.xpopup.enums.PopupAnimation;

public class TranslateAnimator extends PopupAnimator {
    /**
     * Resting translation captured on the first initAnimator call; show animates back to it.
     */
    private float showX, showY;
    /**
     * Off-screen translation recorded by initAnimator; dismiss animates toward it.
     */
    private float currentX, currentY;
    /**
     * Measured size at init, used to see how far the view grew before dismissing.
     */
    private int viewWidth, viewHeight;
    /**
     * Public, so a caller can reset it and have the resting position captured again.
     */
    public boolean initialized = false;
    public TranslateAnimator(View target, int animationDuration, PopupAnimation animationStyle) {
        super(target, animationDuration, animationStyle);
    }

    //应用平移
    private void applyTranslation(){
        // Other animation values leave the view where it is.
        switch (animation) {
            case TranslateFromLeft:
                // Moves the right edge to the parent's x=0: with left 40 and right 240 the
                // translation is -240, so the view spans -200..0.
                view.setTranslationX(-view.getRight());
                break;
            case TranslateFromTop:
                view.setTranslationY(-view.getBottom());
                break;
            case TranslateFromRight:
                // Moves the left edge to the parent's right edge: a parent 1080 wide and left 100
                // gives +980.
                view.setTranslationX(((View)view.getParent()).getMeasuredWidth() - view.getLeft());
                break;
            case TranslateFromBottom:
                view.setTranslationY(((View)view.getParent()).getMeasuredHeight() - view.getTop());
                break;
        }
    }
    @Override
    public void animateDismiss() {
        // A dismissed popup is not animated out a second time.
        if(isDismissed)return;
        ViewPropertyAnimator animator = null;
        switch (animation){
            case TranslateFromLeft:
                // If the view grew since init, it moves farther out by the growth: width 200 to
                // 300 takes currentX from -240 to -340.
                currentX = currentX -  (view.getMeasuredWidth() - viewWidth);
                animator = view.animate().translationX(currentX);
                break;
            case TranslateFromTop:
                currentY = currentY - (view.getMeasuredHeight() - viewHeight);
                animator = view.animate().translationY(currentY);
                break;
            case TranslateFromRight:
                currentX = currentX +  (view.getMeasuredWidth() - viewWidth);
                animator = view.animate().translationX(currentX);
                break;
            case TranslateFromBottom:
                currentY = currentY + (view.getMeasuredHeight() - viewHeight);
                animator = view.animate().translationY(currentY);
                break;
        }
        if(animator!=null) {
            // Only the dismiss animation goes through applyListener; show starts its animator
            // directly.
            applyListener(animator.setInterpolator(new PopupInterpolator())
                    .setDuration(duration)
                    .withLayer()).start();
        }
    }

    @Override
    public void animateShow() {
        ViewPropertyAnimator animator = null;
        switch (animation) {
            case TranslateFromLeft:
                // Resets to the off-screen start from the current layout, then slides to the
                // recorded resting position.
                view.setTranslationX(-view.getRight());
                animator = view.animate().translationX(showX);
                break;
            case TranslateFromTop:
                view.setTranslationY(-view.getBottom());
                animator = view.animate().translationY(showY);
                break;
            case TranslateFromRight:
                view.setTranslationX(((View)view.getParent()).getMeasuredWidth() - view.getLeft());
                animator = view.animate().translationX(showX);
                break;
            case TranslateFromBottom:
                view.setTranslationY(((View)view.getParent()).getMeasuredHeight() - view.getTop());
                animator = view.animate().translationY(showY);
                break;
        }
        if(animator!=null) {
            // A null animator, for non-translate styles, starts nothing.
            animator.setInterpolator(new PopupInterpolator()).setDuration(duration).withLayer().start();
        }
    }

    @Override
    public void initAnimator() {
        if(!initialized) { //初始化状态的东西，只会执行一次，哪怕多次执行show和dismiss
            showX = view.getTranslationX();
            showY = view.getTranslationY();
            initialized = true;
        }
        // Runs on every init, so the view sits off screen until animateShow moves it in.
        applyTranslation();
        // Read after applyTranslation, so these hold the off-screen offsets rather than the
        // resting ones.
        currentX = view.getTranslationX();
        currentY = view.getTranslationY();
        viewWidth = view.getMeasuredWidth();
        viewHeight = view.getMeasuredHeight();

    }
}
