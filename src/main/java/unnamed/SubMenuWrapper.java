/*
 * Adapts a SubMenuWithDivider to the platform SubMenu interface. Each call is forwarded to the
 * wrapped object, and the setters return this so chained calls stay on the wrapper.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

class SubMenuWrapper extends MenuItemWrapper implements SubMenu {

    /**
     * This is the same object handed to the superclass, kept under its own type so submenu methods
     * can be called on it without casts.
     */
    private final SubMenuWithDivider innerSubMenu;

    SubMenuWrapper(Context context, SubMenuWithDivider object) {
        super(context, object);
        innerSubMenu = object;
    }

    @Override
    public void clearHeader() {
        innerSubMenu.clearHeader();
    }

    @Override
    public MenuItem getItem() {
        // The inner item is passed through the inherited wrapMenuItem, so callers get a wrapped
        // MenuItem instead of the raw one.
        return wrapMenuItem(innerSubMenu.getItem());
    }

    @Override
    public SubMenu setHeaderIcon(int iconRes) {
        innerSubMenu.setHeaderIcon(iconRes);
        // Returns the wrapper rather than whatever the inner call returns, which keeps a chain
        // such as setHeaderIcon(...).setHeaderTitle(...) on the adapter.
        return this;
    }

    @Override
    public SubMenu setHeaderTitle(int titleRes) {
        innerSubMenu.setHeaderTitle(titleRes);
        return this;
    }

    @Override
    public SubMenu setHeaderView(View view) {
        innerSubMenu.setHeaderView(view);
        return this;
    }

    @Override
    public SubMenu setIcon(int iconRes) {
        innerSubMenu.setIcon(iconRes);
        return this;
    }

    @Override
    public SubMenu setHeaderIcon(Drawable icon) {
        innerSubMenu.setHeaderIcon(icon);
        return this;
    }

    @Override
    public SubMenu setHeaderTitle(CharSequence title) {
        innerSubMenu.setHeaderTitle(title);
        return this;
    }

    @Override
    public SubMenu setIcon(Drawable icon) {
        innerSubMenu.setIcon(icon);
        return this;
    }
}
