/*
 * Overlay that adds and removes child views in the host's overlay, with construction and the
 * overlay field left to the base class.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

class ViewOverlayWrapper extends ViewOverlayBase implements DrawableAndViewCollection {
    ViewOverlayWrapper(
            Context context, ViewGroup hostView, View requestingView) {
        super(context, hostView, requestingView);
    }

    @Override
    public void add(View child) {
        overlay.add(child);
    }

    @Override
    public void remove(View child) {
        overlay.remove(child);
    }
}
