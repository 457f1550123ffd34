/*
 * A deferred task that, when run, asks RemoteConfigService to fetch and activate remote config,
 * and only logs the result.
 */
package unnamed

import android.content.Context
import com.sysato.remoteconfig.RemoteConfigService

class RemoteConfigFetchTask(private val context: Context) : LaterTask() {

    override fun run() {
        RemoteConfigService.fetchAndActivate(RemoteConfigCallback())
    }

}
