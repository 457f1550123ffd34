/*
 * Interpolates each edge of a Rect linearly between start and end, e.g. left 0 to 100 at fraction
 * 0.25 gives 25.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

class RectEvaluator implements TypeEvaluator<Rect> {

    private Rect mReusableRect;

    @Override
    public Rect evaluate(float fraction, Rect startValue, Rect endValue) {
        // The int cast truncates toward zero, so 0 to 5 at fraction 0.5 yields 2.
        final int left = startValue.left + (int) ((endValue.left - startValue.left) * fraction);
        final int top = startValue.top + (int) ((endValue.top - startValue.top) * fraction);
        final int right = startValue.right + (int) ((endValue.right - startValue.right) * fraction);
        final int bottom = startValue.bottom + (int) ((endValue.bottom - startValue.bottom) * fraction);

        // When a reusable Rect is held, it is overwritten and returned, so callers must copy it
        // before the next call.
        if (mReusableRect == null) {
            return new Rect(left, top, right, bottom);
        } else {
            mReusableRect.set(left, top, right, bottom);
            return mReusableRect;
        }
    }
}
