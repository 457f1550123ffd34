/*
 * Sets a blurred, optionally tinted copy of sourceBitmap as the target view's background, with no
 * show or dismiss animation.
 */
package unnamed;

import android.animation.FloatEvaluator;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

public class BlurBackgroundAnimator extends BaseAnimator{

    /**
     * Must be set before initAnimator runs, because it is the image that gets blurred.
     */
    public Bitmap sourceBitmap;
    private FloatEvaluator evaluator = new FloatEvaluator();
    public int tintColor;
    /**
     * Off by default and not changed by either constructor, so tintColor has no effect until this
     * is set to true.
     */
    public boolean tinted = false;

    public BlurBackgroundAnimator(View targetView,int color) {
        super(targetView, 0);
        tintColor = color;
    }

    public BlurBackgroundAnimator() {
    }

    @Override
    public void initAnimator() {
        Bitmap blurBitmap = ImageBlurUtils.renderScriptBlur(targetView.getContext(), sourceBitmap, 25, true);
        BitmapDrawable drawable = new BitmapDrawable(targetView.getResources(), blurBitmap);
        if (tinted) {
            // SRC_OVER draws tintColor on top of the blurred pixels.
            drawable.setColorFilter(tintColor, PorterDuff.Mode.SRC_OVER);
        }

        targetView.setBackground(drawable);
    }

    @Override
    public void animateShow() {
        // the blurred background is not animated
    }

    @Override
    public void animateDismiss() {
        // the blurred background is not animated
    }
}
