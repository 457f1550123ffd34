/*
 * Draws a spinner of twelve capsule-shaped spokes around the centre, each spoke more opaque than
 * the last. A looping ValueAnimator feeds onAnimationUpdate, which snaps the angle to 30° steps
 * and redraws. The spoke path is built once per size and then rotated for each spoke.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

public class SpinnerDrawable extends BasePaintDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {

    protected Path circlePath;
    protected ValueAnimator animator;
    protected int cachedWidth = 0, cachedHeight = 0;
    protected int rotationAngle = 0;
    protected static final int FULL_ANGLE = 360;
    protected static final int SHOW_NUM = 12;
    /**
     * 360 / 12 = 30 degrees between spokes and per animation step.
     */
    protected static final int FULL_ANGLE_PER_CIRCLE = FULL_ANGLE / SHOW_NUM;


    public SpinnerDrawable() {
        circlePath = new Path();
        // From 30 to 3600 over 10000 ms with a null (linear) interpolator, the spinner makes ten
        // turns in ten seconds, about one per second.
        animator = ValueAnimator.ofInt(30, 3600);
        animator.setDuration(10000);
        animator.setInterpolator(null);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void draw(Canvas canvas) {
        final Rect bound = getBounds();
        final int width = bound.width();
        final int height = bound.height();
        float dx;

        // The spoke radius scales with width and is at least 1. For example, width 220 gives r =
        // 10: a circle at x 210, one at x 170 and a rectangle between them.
        float r = Math.max(1, width / 22f);
        // The path is rebuilt only when the bounds size changes; otherwise the cached one is
        // reused.
        if (cachedWidth != width || cachedHeight != height) {
            circlePath.reset();
            dx = width - r;
            circlePath.addCircle(dx, height / 2f, r, Path.Direction.CW);
            dx = width - r * 5;
            circlePath.addRect(dx, height / 2f - r, width - r, height / 2f + r, Path.Direction.CW);
            circlePath.addCircle(dx, height / 2f, r, Path.Direction.CW);
            cachedWidth = width;
            cachedHeight = height;
        }

        canvas.save();
        canvas.rotate(rotationAngle, width / 2f, height / 2f);
        for (int i = 0; i < SHOW_NUM; i++) {
            // Alpha rises by 17 per spoke, from 85 for i = 0 to 255 for i = 10.
            paint.setAlpha((5 + i) * 17);
            canvas.rotate(FULL_ANGLE_PER_CIRCLE, width / 2f, height / 2f);
            canvas.drawPath(circlePath, paint);
        }
        canvas.restore();
    }


    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Integer division snaps the angle down to a multiple of 30. For example, 47 / 30 * 30 =
        // 30, so the spokes jump one slot at a time.
        rotationAngle = (int) valueAnimator.getAnimatedValue() / FULL_ANGLE_PER_CIRCLE * FULL_ANGLE_PER_CIRCLE;
        invalidateSelf();
    }

    @Override
    public void start() {
        if (!animator.isRunning()) {
            // The listener is added on each start; stop removes all listeners, so repeated start
            // and stop cycles do not stack duplicates.
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator.isRunning()) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }
}
