/*
 * Three overloads that feed into one another. The bounds form works out a corner size and passes
 * it on, and the four-argument form calls the deprecated three-argument form. That form has an
 * empty body, so shapePath is left unchanged unless a subclass overrides it.
 */
package unnamed;

import android.graphics.RectF;

public class CornerPathProvider {

    public void getCornerPath(
            ShapePathBuilder shapePath,
            float interpolation,
            float sideSize,
            float cornerSize) {
        getCornerPath(interpolation, sideSize, shapePath);
    }

    public void getCornerPath(
            ShapePathBuilder shapePath,
            float interpolation,
            float sideSize,
            RectF bounds,
            CornerSizeProvider cornerSize) {
        getCornerPath(shapePath, interpolation, sideSize, cornerSize.getCornerSize(bounds));
    }

    @Deprecated
    public void getCornerPath(float angle, float interpolation, ShapePathBuilder shapePath) {
    }
}
