package unnamed

/**
 * Token provider of the log client: asks the log-report service for STS credentials. A failed
 * request gives null, and StsTokenProvider then retries with its backoff.
 */
class AliYunServiceAdapter(private val aliYunService: AliYunService) : StsTokenProvider() {

    override fun fetchToken(): FederationToken? {
        // The log token endpoint, as VirgoApi.getSlsToken names it.
        val response = aliYunService.getStsToken(
            NetworkConfig.getUrl("VIRGO_IOT-VIRGO", "log/get-token"),
            JsonRequestBody.create(emptyMap<String, String>())
        ).execute()
        val body = response.body()
        return if (body != null && body.isStatusOK()) body.content else null
    }
}
