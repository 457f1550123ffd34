/*
 * Contract for a splash screen that supplies its view, sets its visibility, reacts to pause and
 * resume, and can be shown or exited.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.View

interface ISplashView {
    fun getView(context: Context): View?

    fun setVisible(visibility: Int)

    fun exit()

    fun onPause()

    fun onResume()


    /**
     * @param isFirst 是不是第一次
     */
    fun show(show: Boolean, from: String, intent: Bundle?, isFirst: Boolean)
}
