package unnamed

import android.view.View

/**
 * Implementations must accept a null view; isRoot tells whether it is a root view.
 */
interface RootViewsListener {
    /**
     * @param view 改变的View
     * @param isRoot 是否是rootView
     */
    fun onRootViewsChanged(view: View?, isRoot: Boolean)
}
