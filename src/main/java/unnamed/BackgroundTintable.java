/*
 * Lets a view's background tint list and Porter-Duff blend mode be set and read back as pairs.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public interface BackgroundTintable
{
    void setSupportBackgroundTintList(ColorStateList tintList);

    ColorStateList getSupportBackgroundTintList();

    void setSupportBackgroundTintMode(PorterDuff.Mode tintMode);

    PorterDuff.Mode getSupportBackgroundTintMode();
}
