/*
 * Callback receiving the ImageView tapped outside its photo area.
 */
package unnamed;

import android.widget.ImageView;

public interface OutsidePhotoTapListener {
    void onOutsidePhotoTap(ImageView imageView);
}
