/*
 * Preview overlay: built from possibly-null course info, then shown on and dismissed from a view
 * group.
 */
package unnamed

import android.view.ViewGroup

import com.sysato.virgo.entity.CourseInfo

interface PreviewOverlay {
    fun init(data: CourseInfo?)
    fun onShow(viewGroup: ViewGroup)
    fun onDismiss(viewGroup: ViewGroup?)
    fun setPreviewViewProvider(l: PreviewOverlay?)
}
