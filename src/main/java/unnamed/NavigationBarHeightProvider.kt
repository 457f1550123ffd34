/*
 * Supplies a display height by delegating to NavBarHelper.rejectedNavHeight for the given context.
 */
package unnamed

import android.content.Context

class NavigationBarHeightProvider : DisplayHeightProvider {
    override fun getDisplayRealHeight(context: Context): Int {
        return NavBarHelper.rejectedNavHeight(context)
    }
}
