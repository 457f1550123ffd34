/*
 * Returns the current process name through Application.getProcessName, an API 28 call.
 */
package unnamed

import android.app.Application

internal object ProcessInfo {
  fun getProcessName(): String {
    return Application.getProcessName()
  }
}
