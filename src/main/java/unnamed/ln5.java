/*
 * Interpolates a PointF along each keyframe's Path, returning the point at fraction
 * keyframeProgress of the path's measured length. A non-null result from e's getValueInternal
 * takes precedence. A keyframe with a null path yields its b value.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.List;

public class ln5 extends jz3<PointF> {
    /**
     * Reused and returned on every measured call, so a kept result changes on the next call.
     */
    private final PointF i = new PointF();
    private final float[] j = new float[2];

    private final PathMeasure k = new PathMeasure();
    private kn5 l;

    public ln5(List<? extends iz3<PointF>> keyframes) {
        super(keyframes);
    }

    @Override public PointF getValue(iz3<PointF> keyframe, float keyframeProgress) {
        kn5 pathKeyframe = (kn5)keyframe;
        Path path = pathKeyframe.a();
        if (path == null) {
            return keyframe.b;
        }

        if (e != null) {
            //noinspection ConstantConditions
            PointF value = e
                .getValueInternal(pathKeyframe.g, pathKeyframe.h, pathKeyframe.b, pathKeyframe.c,
                    d(), keyframeProgress, getProgress());
            if (value != null) {
                return value;
            }
        }

        // re-measure only when the keyframe's path changes
        if (l != pathKeyframe) {
            k.setPath(path, false);
            l = pathKeyframe;
        }
        // Example: progress 0.5 on a path of length 200 asks for the position at distance 100.
        k.getPosTan(keyframeProgress * k.getLength(), j, null);
        i.set(j[0], j[1]);
        return i;
    }
}
