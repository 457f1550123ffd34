package unnamed;

import android.widget.ImageView;

/**
 * Callback for a tap outside the photo's bounds.
 */
public interface OnOutsidePhotoTapListener {

    /**
     * Called when the user taps outside the photo.
     *
     * @param view - View the user tapped.
     */
    void onOutsidePhotoTap(ImageView view);
}
