package unnamed;

import android.widget.ImageView;

/**
 * Callback for a tap that lands on the displayed photo.
 */
public interface OnPhotoTapListener {

    /**
     * Called when the user taps the photo.
     *
     * @param view
     *            - View the user tapped.
     * @param x
     *            - horizontal tap position.
     * @param y
     *            - vertical tap position.
     */
    void onPhotoTap(ImageView view, float x, float y);

}
