package unnamed;

/**
 * Lets callers watch picture-in-picture mode changes; remove a listener with the same instance
 * that was added.
 */
public interface PictureInPictureListener {

    void addOnPictureInPictureModeChangedListener(ResultCallback3<PipModeChangedInfo> listener);

    void removeOnPictureInPictureModeChangedListener(ResultCallback3<PipModeChangedInfo> listener);
}
