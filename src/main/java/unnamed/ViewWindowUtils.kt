/*
 * Returns a view's window attach count as reported by ViewAttachProbe.
 */
package unnamed

import android.view.View

fun windowAttachCount(view: View): Int = ViewAttachProbe.attachCount(view)
