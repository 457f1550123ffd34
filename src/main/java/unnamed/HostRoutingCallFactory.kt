package unnamed

import com.sysato.networklib.config.HostConfig
import okhttp3.Call
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.Invocation
import java.util.UUID

class HostRoutingCallFactory(
    private val okHttpClient: OkHttpClient,
    private val hostConfig: HostConfig,
) : Call.Factory {

    override fun newCall(request: Request): Call {
        var newRequest = request.newBuilder()
        // @ServiceDomain on the Retrofit method wins over one on its declaring class; with no Invocation
        // tag or annotation the URL is kept.
        val routedHost = request.tag(Invocation::class.java)
            ?.method()
            ?.run {
                // Prefer annotation on method, fallback to declaring class annotation
                getAnnotation(ServiceDomain::class.java)?.value?.let(hostConfig::getHost)
                    ?: declaringClass?.getAnnotation(ServiceDomain::class.java)
                        ?.value?.let(hostConfig::getHost)
            }
            ?.let { it.toHttpUrl() }

        // A new random id on every call, including unrouted ones.
        newRequest.header("client-request-id", UUID.randomUUID().toString())

        routedHost?.let {
            // Only scheme, host and port are replaced; path and query stay.
            newRequest.url(request.url.newBuilder().apply {
                scheme(it.scheme)
                host(it.host)
                port(it.port)
            }.build())
        }

        return okHttpClient.newCall(newRequest.build())
    }
}
