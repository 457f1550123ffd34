/*
 * Gives a ViewGroup an overlay that views can be added to and removed from, passing each call
 * straight to the base class's overlay.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * 视图组的覆盖层实现。
 */
class ViewGroupOverlay extends ViewOverlayBase implements ViewOverlayApi {

    ViewGroupOverlay(
            @NonNull Context context,
            @NonNull ViewGroup hostView,
            @NonNull View requestingView) {
        super(context, hostView, requestingView);
    }

    static ViewGroupOverlay wrap(ViewGroup view) {
        // Casts the overlay that ViewOverlayBase.get returns to this type; any other type throws
        // ClassCastException.
        return (ViewGroupOverlay) ViewOverlayBase.get(view);
    }

    @Override
    public void add(@NonNull View drawable) {
        overlay.add(drawable);
    }

    @Override
    public void remove(@NonNull View drawable) {
        overlay.remove(drawable);
    }
}
