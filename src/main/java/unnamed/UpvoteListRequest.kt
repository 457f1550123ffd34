package unnamed

/**
 * Asks for the likes the given players received in a training session.
 */
data class UpvoteListRequest(
    val sessionId: String?,
    val courseId: String?,
    val accountIds: List<String>
)
