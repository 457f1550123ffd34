package unnamed;

import android.graphics.drawable.Drawable;

/**
 * A single entry holding a y value, optional data and an optional icon.
 */
public abstract class ChartEntry2 {

    /**
     * the y value
     */
    private float y = 0f;

    /**
     * optional spot for additional data this Entry represents
     */
    private Object data = null;

    /**
     * optional icon image
     */
    private Drawable icon = null;

    /**
     * y stays 0f, and data and icon stay null.
     */
    public ChartEntry2() {

    }

    /**
     * Constructor with y value only.
     */
    public ChartEntry2(float y) {
        super();
        this.y = y;
    }

    /**
     * Constructor with icon.
     */
    public ChartEntry2(float y, Drawable icon) {
        // Chains through the y-only constructor, then sets the icon. data remains null.
        this(y);
        this.icon = icon;
    }

    /**
     * Constructor with data.
     *
     * @param data Spot for additional data this Entry represents.
     */
    public ChartEntry2(float y, Object data) {
        // Chains through the y-only constructor. icon remains null.
        this(y);
        this.data = data;
    }

    /**
     * Constructor with icon and data.
     *
     * @param data Spot for additional data this Entry represents.
     */
    public ChartEntry2(float y, Drawable icon, Object data) {
        // Sets both optional values. Either may be passed as null.
        this(y);
        this.icon = icon;
        this.data = data;
    }

    /**
     * Returns the y value of this Entry.
     */
    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    /**
     * Returns the icon of this entry.
     */
    public Drawable getIcon() {
        return icon;
    }

    /**
     * Sets the icon drawable of this entry.
     */
    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    /**
     * Returns the data of this Entry object.
     */
    public Object getData() {
        return data;
    }

    /**
     * Sets additional data for this entry.
     */
    public void setData(Object data) {
        // Replaces any earlier value. Null is accepted and clears it.
        this.data = data;
    }
}
