/*
 * Contract for a host that exposes a context and a root ViewGroup and accepts added views.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup

interface ViewHost {

    val context: Context

    /**
     * @return 该 ViewHost 的根节点
     */
    val root: ViewGroup

    fun addView(view: View, index: Int = -1, params: ViewGroup.LayoutParams? = null)

}
