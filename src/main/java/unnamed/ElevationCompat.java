/*
 * Static helpers that pick a shadow implementation from a type code, and that push elevation
 * values into a view's background when it is an ElevationOverlayDrawable. Views with any other
 * background are left unchanged.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ElevationCompat {
    private ElevationCompat() {
    }

    /**
     * Type 0 gives ShadowImplLegacy and type 1 gives ShadowImplApi21. Any other code falls to
     * createDefaultImpl, which also returns the legacy implementation.
     */
    static CornerPathProvider createImpl(int type) {
        switch(type) {
            case 0:
                return new ShadowImplLegacy();
            case 1:
                return new ShadowImplApi21();
            default:
                return createDefaultImpl();
        }
    }

    static CornerPathProvider createDefaultImpl() {
        return new ShadowImplLegacy();
    }

    static EdgeShape createLegacyImpl() {
        return new EdgeShape();
    }

    public static void setElevation(View view, float elevation) {
        Drawable background = view.getBackground();
        if(background instanceof ElevationOverlayDrawable) {
            ((ElevationOverlayDrawable)background).setElevation(elevation);
        }

    }

    public static void setParentAbsoluteElevation(View view) {
        Drawable background = view.getBackground();
        if(background instanceof ElevationOverlayDrawable) {
            ElevationOverlayDrawable drawable = (ElevationOverlayDrawable)background;
            setParentAbsoluteElevation(view, drawable);
        }

    }

    /**
     * Does nothing while the overlay is disabled. Otherwise the parent's absolute elevation is
     * computed by ViewUtils2 from the view's position.
     */
    public static void setParentAbsoluteElevation(View view, ElevationOverlayDrawable drawable) {
        if(drawable.isElevationOverlayEnabled()) {
            drawable.setParentAbsoluteElevation(ViewUtils2.getParentAbsoluteElevation(view));
        }

    }
}
