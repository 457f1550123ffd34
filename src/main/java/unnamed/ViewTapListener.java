package unnamed;

import android.view.View;

/**
 * Callback for a tap anywhere on the view, including outside the image.
 */
public interface ViewTapListener {

    /**
     * Called when the user taps the view.
     *
     * @param view - View the user tapped.
     * @param x - horizontal tap position.
     * @param y - vertical tap position.
     */
    void onViewTap(View view, float x, float y);

}
