/*
 * Static, non-instantiable helpers for loading resources. Colour state lists come through
 * ContextCompat, and drawables come through appcompat's restricted ResourceManagerInternal, which
 * is why the class carries the RestrictedAPI suppression.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

@SuppressLint("RestrictedAPI")
public final class ResourceCompat {

    private ResourceCompat() {
        // no instance
    }

    public static ColorStateList getColorStateList(Context context, int id) {
        return androidx.core.content.ContextCompat.getColorStateList(context, id);
    }

    public static Drawable getDrawable(Context context, int resId) {
        return androidx.appcompat.widget.ResourceManagerInternal.get().getDrawable(context, resId);
    }
}
