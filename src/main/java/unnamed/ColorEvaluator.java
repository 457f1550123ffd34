/*
 * Interpolates ARGB colors for property animations. Each color channel is converted to linear
 * light with a 2.2 power curve, blended there and re-encoded, while alpha is blended directly. One
 * shared instance is enough because evaluate keeps no state.
 */
package unnamed;

import android.animation.TypeEvaluator;

public class ColorEvaluator implements TypeEvaluator<Integer> {

    private static final ColorEvaluator instance = new ColorEvaluator();

    public static ColorEvaluator getInstance() {
        return instance;
    }

    @Override
    public Integer evaluate(
            final float fraction, final Integer startColor, final Integer endColor
    ) {
        final float startA = ((startColor >> 24) & 0xff) / 255.0f;
        final float startR = (float) Math.pow(((startColor >> 16) & 0xff) / 255.0f, 2.2);
        final float startG = (float) Math.pow(((startColor >>  8) & 0xff) / 255.0f, 2.2);
        final float startB = (float) Math.pow(((startColor >>  0) & 0xff) / 255.0f, 2.2);

        final float endA = ((endColor >> 24) & 0xff) / 255.0f;
        final float endR = (float) Math.pow(((endColor >> 16) & 0xff) / 255.0f, 2.2);
        final float endG = (float) Math.pow(((endColor >>  8) & 0xff) / 255.0f, 2.2);
        final float endB = (float) Math.pow(((endColor >>  0) & 0xff) / 255.0f, 2.2);

        // interpolate the color
        final float a = startA + fraction * (endA - startA);
        float r = startR + fraction * (endR - startR);
        float g = startG + fraction * (endG - startG);
        float b = startB + fraction * (endB - startB);

        // Re-encodes to gamma space. For black to white at fraction 0.5, each channel is 0.5 in
        // linear light, and pow(0.5, 1/2.2) is about 0.7297. Times 255 that gives 186, so the
        // result is 0xFFBABABA.
        r = (float) Math.pow(r, 1.0 / 2.2) * 255.0f;
        g = (float) Math.pow(g, 1.0 / 2.2) * 255.0f;
        b = (float) Math.pow(b, 1.0 / 2.2) * 255.0f;

        return Math.round(a * 255) << 24 | Math.round(r) << 16 | Math.round(g) << 8 | Math.round(b);
    }
}
