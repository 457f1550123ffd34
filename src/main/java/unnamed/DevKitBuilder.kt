package unnamed

import android.app.Application

/**
 * Sets up the developer tool menu of dev builds with the app's own entries: build() gives each
 * entry its start-up call.
 */
class DevKitBuilder(private val application: Application) {
    private val kits = mutableListOf<DevKitMenuItem>()

    fun customKits(items: List<DevKitMenuItem>): DevKitBuilder {
        kits.addAll(items)
        return this
    }

    fun build() {
        kits.forEach { it.onAppInit(application) }
    }
}
