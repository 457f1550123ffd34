/*
 * Lets an object expose and replace the Drawable it wraps.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface WrappedDrawable {

  Drawable getWrappedDrawable();

  void setWrappedDrawable(Drawable d);
}
