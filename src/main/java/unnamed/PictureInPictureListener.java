/*
 * Lets callers register and unregister consumers that receive PipModeChangedInfo when
 * picture-in-picture mode changes.
 */
package unnamed;

import androidx.core.util.Consumer;

public interface PictureInPictureListener {

    void addOnPictureInPictureModeChangedListener(Consumer<PipModeChangedInfo> listener);

    void removeOnPictureInPictureModeChangedListener(Consumer<PipModeChangedInfo> listener);
}
