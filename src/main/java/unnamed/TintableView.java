package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

/**
 * Defines the methods of objects that can be tinted.
 */
public interface TintableView {

	/**
	 * Sets the color to tint with.
	 *
	 * @param color The color to set.
	 */
	void setTint(int color);

	/**
	 * Sets the tint list to tint with.
	 *
	 * @param tintList The tint list to set.
	 */
	void setTintList(ColorStateList tintList);

	/**
	 * Sets the {@link android.graphics.PorterDuff.Mode} to use for tinting.
	 *
	 * @param tintMode The tint mode to set.
	 */
	void setTintMode(PorterDuff.Mode tintMode);

}
