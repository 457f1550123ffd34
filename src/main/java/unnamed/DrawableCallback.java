/*
 * Declares add and remove callbacks that each take one Drawable.
 */
package unnamed;

import android.graphics.drawable.Drawable;

interface DrawableCallback {
    void add(Drawable drawable);

    void remove(Drawable drawable);
}
