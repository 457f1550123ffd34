/*
 * Queues router URLs in one shared list and opens them later in insertion order.
 */
package unnamed

import android.content.Context
import com.sysato.taurus_common.router.TaurusRouter

class RouterUrls {
    companion object {
        private val urls = arrayListOf<String>()
        fun setUrl(url: String?) {
            if (url != null) {
                // Skips null and any URL equal to the last one queued, while repeats that are not
                // adjacent stay in the list.
                if (urls.isNotEmpty() && url == urls.last()) return
                urls.add(url)
            }
        }

        fun openRouteIfNeed() {
            // If there is no context, nothing opens, yet the list is still cleared.
            urls.forEach { url -> AppContext.getContext()?.let { context: Context -> TaurusRouter.open(context, url) } }
            urls.clear()
        }

        fun clearRouterUrls() {
            urls.clear()
        }
    }
}
