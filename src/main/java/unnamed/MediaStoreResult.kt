package unnamed

/**
 * What one MediaStoreHelper.mediaStoreHandle call did: the result of the one operation it ran
 * (query, insert, delete or update), or the error that stopped it.
 */
data class MediaStoreResult(
    val mediaQueryResult: MediaQueryResult? = null,
    val mediaInsertResult: MediaInsertResult? = null,
    val mediaDeleteResult: MediaDeleteResult? = null,
    val mediaUpdateResult: MediaUpdateResult? = null,
    val error: String? = null,
)
