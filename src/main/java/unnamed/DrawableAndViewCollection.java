/*
 * A DrawableListHolder that also takes Views, with add and remove overloads for each kind.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

interface DrawableAndViewCollection extends DrawableListHolder {
    @Override
    void add(Drawable value);
    void add(View value);
    @Override
    void remove(Drawable value);
    void remove(View value);
}
