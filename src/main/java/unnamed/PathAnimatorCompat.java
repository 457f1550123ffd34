/*
 * Builds an ObjectAnimator that moves a target's PointF property along a Path.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.graphics.Path;
import android.graphics.PointF;
import android.os.Build;
import android.util.Property;

/**
 * Helper class for creating path animator.
 */
class PathAnimatorCompat {

    private PathAnimatorCompat() {
    }

    static <T> ObjectAnimator createPathAnimator(
            T target, Property<T, PointF> property, Path path) {
        // From Lollipop on, the platform animates along the path directly. Earlier versions
        // animate a float from 0 to 1 on a PathProperty built from the same property and path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return ObjectAnimator.ofObject(target, property, null, path);
        } else {
            PathProperty<T> pathProperty = new PathProperty<>(property, path);
            return ObjectAnimator.ofFloat(target, pathProperty, 0, 1);
        }
    }

}
