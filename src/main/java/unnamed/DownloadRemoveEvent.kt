package unnamed

/**
 * Posted under the key "event_download_remove" when downloaded courses are deleted: the content ids
 * removed, or allDeleted when every download was removed.
 */
class DownloadRemoveEvent(cids: List<Long>? = null, isDeleteAll: Boolean = false) {
    val contentId: List<Long>? = cids
    val allDeleted: Boolean = isDeleteAll
}
