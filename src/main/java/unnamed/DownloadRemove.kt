package unnamed

/**
 * @param contentId 删除的课程id
 * @param allDeleted 该属性为true时删除所有
 */
data class DownloadRemove(
    val contentId: List<Long>? = null,
    val allDeleted: Boolean = false
)
