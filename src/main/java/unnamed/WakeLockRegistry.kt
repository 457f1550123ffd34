/*
 * Maps wake locks to strings; the weak keys let collected locks drop out.
 */
package unnamed

import android.os.PowerManager
import java.util.WeakHashMap

internal object WakeLockRegistry {
    val wakeLocks: WeakHashMap<PowerManager.WakeLock, String> = WeakHashMap()
}
