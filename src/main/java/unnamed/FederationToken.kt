package unnamed

/**
 * STS credentials for the log service; expiration is in epoch seconds.
 */
data class FederationToken(
    val tempAK: String,
    val tempSK: String,
    val securityToken: String,
    var expiration: Long
)
