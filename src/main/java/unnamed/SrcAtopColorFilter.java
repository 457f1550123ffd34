/*
 * Color filter that paints the given color with SRC_ATOP, recoloring drawn pixels while keeping
 * their transparency.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

public class SrcAtopColorFilter extends PorterDuffColorFilter {
    public SrcAtopColorFilter(int i10) {
        super(i10, PorterDuff.Mode.SRC_ATOP);
    }
}
