/*
 * Applies to work whose spec requires a connected network, and reports that work as blocked based
 * on the tracked network state.
 */
package unnamed

import android.os.Build
import androidx.work.NetworkType

class ConnectedNetworkConstraint(tracker: ConstraintTracker<NetworkState>) :
  ConstraintController<NetworkState>(tracker) {

  override fun hasConstraint(workSpec: WorkSpec) =
    workSpec.constraints.requiredNetworkType == NetworkType.CONNECTED

  /**
   * From API 26 (O), a connected but unvalidated network still blocks the work; older versions
   * check the connection only.
   */
  override fun isConstrained(value: NetworkState) =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) !value.isConnected || !value.isValidated
    else !value.isConnected
}
