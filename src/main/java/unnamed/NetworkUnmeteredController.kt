/*
 * Marks work as needing an unmetered network when it requires UNMETERED, or TEMPORARILY_UNMETERED
 * on Android R and later. Such work is constrained while the network is disconnected or metered.
 */
package unnamed

import android.os.Build
import androidx.work.NetworkType

class NetworkUnmeteredController(tracker: ConstraintTracker<NetworkState>) : ConstraintController<NetworkState>(tracker) {
    override fun hasConstraint(workSpec: WorkSpec): Boolean {
        val type = workSpec.constraints.requiredNetworkType
        return type == NetworkType.UNMETERED ||
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
                type == NetworkType.TEMPORARILY_UNMETERED
    }

    override fun isConstrained(value: NetworkState) = !value.isConnected || value.isMetered
}
