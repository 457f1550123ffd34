/*
 * Module contract: int icon, name and category, an init hook, and click hooks defaulting to no-op
 * and true.
 */
package unnamed

import android.app.Activity
import android.content.Context

interface AppModule {
  val icon: Int
  val name: Int
  val category: Int

  fun onAppInit(app: Context)
  fun onClickWithReturn(activity: Activity): Boolean = true
  fun onClick(context: Context) {
    // Do nothing
  }
}
