/*
 * Picks a host environment once, builds a host table for each named service under that
 * environment, and hands it to NetworkManager with shared timeouts and a custom User-Agent header.
 * Kotlin runs object initializers in source order, so the init block sets env before the
 * hostConfig builder reads it. The other methods only delegate to NetworkManager or
 * DevUrlResolver.
 */
package unnamed

import android.content.Context
import android.os.Build
import com.sysato.networklib.MetricsEventListener
import com.sysato.networklib.config.HostConfig
import com.tencent.mmkv.MMKV
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.concurrent.TimeUnit

object NetworkConfig {

    @JvmStatic
    val env: HostConfig.Env

    /**
     * Release channels always use PROD; dev channels read the stored DEV_NETWORK choice,
     * defaulting to QA when unset, and any other value than DEV or QA (case-insensitive) gives
     * PROD. An exception anywhere here also leaves PROD.
     */
    init {
        var env = HostConfig.Env.PROD
        try {
            if (ChannelConfig.forDev()) {
                val string = MMKV.defaultMMKV().decodeString("DEV_NETWORK", "QA")
                env = if ("DEV".equals(string, ignoreCase = true)) {
                    HostConfig.Env.DEV
                } else if ("QA".equals(string, ignoreCase = true)) {
                    HostConfig.Env.QA
                } else {
                    HostConfig.Env.PROD
                }
            }
        } catch (e: Exception) {
            //ignore
        }
        // The local variable lets the try block fall back freely while the val is assigned exactly
        // once.
        this.env = env
    }

    /**
     * Each HostEntry holds one service's production, QA and dev base URL; the first, given to the
     * Builder, has no name, and the rest are found by the name passed to addHostEntry. BPK uses
     * the same test host for QA and dev.
     */
    private val hostConfig =
            HostConfig.Builder(
                    HostConfig.HostEntry(
                            "https://api.vendor.example/",
                            "http://api.qa.vendor.example/",
                            "http://api.dev.vendor.example/"
                    ),
                    env
            )
            .addHostEntry("IOT", HostConfig.HostEntry(
                    "https://up-iot.vendor.example/",
                    "http://stable.up-iot.nt.qa.vendor.example/",
                    "http://stable.up-iot.nt.dev.vendor.example/"
            ))
            .addHostEntry("COURSE_DETAIL", HostConfig.HostEntry(
                    "https://content.vendor.example/",
                    "http://content.qa.vendor.example/",
                    "http://content.dev.vendor.example/"
            ))
            .addHostEntry("BFS", HostConfig.HostEntry(
                    "https://bfs-app.vendor.example",
                    "http://stable.bfs-app.nt.qa.vendor.example",
                    "http://stable.bfs-app.nt.dev.vendor.example"
            )).addHostEntry("EC", HostConfig.HostEntry(
                    "https://ec-app.vendor.example",
                    "http://stable.ec-app.nt.qa.vendor.example",
                    "http://stable.ec-app.nt.dev.vendor.example"
            )).addHostEntry("ALDEBARAN", HostConfig.HostEntry(
                    "https://aldebaran.vendor.example",
                    "http://stable.up-aldebaran.nt.qa.vendor.example",
                    "http://stable.up-aldebaran.nt.dev.vendor.example"
            ))
            .addHostEntry("BFF", HostConfig.HostEntry(
                    "https://op-h5.vendor.example/",
                    "http://stable.op-h5.nt.qa.vendor.example/",
                    "http://stable.op-h5.nt.dev.vendor.example/"
            ))
            .addHostEntry("CLASS_ROOM", HostConfig.HostEntry(
                    "https://recording-bff.vendor.example",
                    "http://stable-cp-recording-bff-nt.qa.vendor.example",
                    "http://stable-cp-recording-bff-nt.dev.vendor.example"
            ))
            .addHostEntry("BPK", HostConfig.HostEntry(
                    "https://partner.example/",
                    "https://test.partner.example/",
                    "https://test.partner.example/"
            ))
            .build()


    /**
     * One 30-second limit shared by the call, read, write and connect timeouts.
     */
    private val TIMEOUT_SECONDS: Long = 30

    @JvmStatic
    fun getUrl(name: String, path: String): String {
        // Dev channels resolve through DevUrlResolver, all others through NetworkManager, with the
        // same name and path.
        return if (ChannelConfig.forDev()) {
            DevUrlResolver.getUrl(name, path)
        } else {
            NetworkManager.getUrl(name, path)
        }
    }

    @JvmStatic
    fun getDefaultUrl(path: String): String {
        return NetworkManager.getDefaultUrl(path)
    }

    @JvmStatic
    fun initNetwork(context: Context) {
        val customerHeaderProvider: CustomHeaderProvider = object : CustomHeaderProvider {

            override fun getCustomerHeader(): Map<String, String>? {
                val versionName = AppVersion.getCurrentVersion(context)
                val packageName = context.packageName
                val cellPhoneModel = Build.BRAND + " " + Build.MODEL
                // The whole user agent is URL-encoded, so a space in brand or model becomes +, the
                // slash after taurus becomes %2F and the semicolons %3B.
                val userAgent = "taurus/$versionName ($packageName; build:5096; $cellPhoneModel)"
                return mapOf(
                        "User-Agent" to userAgent.urlEncode()
                )
            }

            override fun getCustomerClientInfo(): Map<String, String>? {
                return null
            }
        }

        // The privacy agreement flag for HTTP DNS is read once, when initNetwork runs. Metrics
        // sample every call (rate 1.0) at ERROR_EVENTS level.
        NetworkManager.init(
                context, NetworkManager.Config2(hostConfig, ChannelConfig.forDev(), true)
                .apply { isCarePermission = true }
                .enableHttpDns(PrivacyAgreementManager.instance.isUserAgree)
                .eventListenerFactory(MetricsEventListener.SamplingFactory(1.0,
                        MetricsEventListener.Level.ERROR_EVENTS))
                .callTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .setCustomerHeaderProvider(customerHeaderProvider)
        )
    }

    /**
     * Returns the unencoded string if the charset is unsupported, so a header value is always
     * produced.
     */
    private fun String.urlEncode(enc: String = "UTF-8"): String {
        var str = this

        try {
            str = URLEncoder.encode(this, enc)
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }

        return str
    }

    @JvmStatic
    fun <T> createApiService(apiService: Class<T>): T {
        return NetworkManager.createApiService(apiService)
    }

}
