/*
 * Extends LifecycleOwner with access to a SavedStateRegistry.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner

interface SavedStateOwner : LifecycleOwner {
    val savedStateRegistry: SavedStateRegistry
}
