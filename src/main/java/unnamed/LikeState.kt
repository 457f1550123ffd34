package unnamed

/**
 * State of a completion page: the voice-guide phrases shown now and the latest upvote list.
 */
data class LikeState(
    val voiceGuideWords: List<String>? = null,
    val upvoteList: List<UpvoteItem>? = null
)
