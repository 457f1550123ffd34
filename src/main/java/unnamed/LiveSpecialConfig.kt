package unnamed

import com.sysato.remoteconfig.RemoteConfigService

/**
 * Live contents that are shown as special lives; their ids come from the remote config
 * "live_special_content_ids" (comma separated).
 */
object LiveSpecialConfig {

    fun isLiveSpecial(contentId: String?): Boolean {
        if (contentId.isNullOrEmpty()) return false
        return RemoteConfigService.getString("live_special_content_ids", "")
            .split(",")
            .any { it.trim() == contentId }
    }
}
