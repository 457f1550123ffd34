/*
 * Getter and setter pairs for a check-mark tint, given as a ColorStateList and a PorterDuff
 * blending mode.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public interface CheckMarkTintable {
    ColorStateList getSupportCheckMarkTintList();

    void setSupportCheckMarkTintList(ColorStateList list);

    PorterDuff.Mode getSupportCheckMarkTintMode();

    void setSupportCheckMarkTintMode(PorterDuff.Mode mode);
}
