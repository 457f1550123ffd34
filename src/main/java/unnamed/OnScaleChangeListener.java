package unnamed;

/**
 * Receives scale gesture updates.
 */
public interface OnScaleChangeListener {

    /**
     * Called when the scale changes around the given focus point.
     */
    void onScaleChange(float curScale, float calFocusX, float calFocusY);

}
