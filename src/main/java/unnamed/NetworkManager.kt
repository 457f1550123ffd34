package unnamed

import android.content.Context
import com.sysato.networklib.config.HostConfig
import com.sysato.networklib.dns.OkHttpDns
import com.sysato.networklib.gson.DeserializeActionAdapterFactory
import com.sysato.networklib.interceptor.DebugMockInterceptor
import com.sysato.networklib.interceptor.GzipRequestInterceptor
import com.sysato.networklib.interceptor.HeaderInterceptor
import com.sysato.networklib.interceptor.IpdnsInterceptor
import com.sysato.networklib.interceptor.LogInterceptor
import com.sysato.networklib.interceptor.MetricsInterceptor
import com.sysato.networklib.interceptor.TrailingInterceptor
import com.sysato.networklib.interceptor.WhiteHostInterceptor
import com.google.common.base.Preconditions
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.tencent.mmkv.MMKV
import java.net.MalformedURLException
import java.net.URL
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool
import okhttp3.Dispatcher
import okhttp3.Dns
import okhttp3.EventListener
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The network manager
 */
object NetworkManager {

    /**
     * The interface of location provider
     */
    internal var locationProvider: LocateDataProvider? = null

    /**
     * The interface of custom header provider
     */
    internal var customerHeaderProvider: CustomHeaderProvider? = null

    /**
     * Save the okHttpClient
     */
    private lateinit var okHttpClient: OkHttpClient

    /**
     * Save the retrofit
     */
    private lateinit var retrofit: Retrofit

    /**
     * Save the config
     */
    private lateinit var config: Config2

    /**
     * Save the httpDns
     */
    private var httpDns: OkHttpDns? = null

    /**
     * @param name : service name
     * @param hostEntry : entry
     */
    @JvmStatic
    fun addHostEntry(name: String, hostEntry: HostConfig.HostEntry) {
        // Requires init() first, and adds to the same hostConfig the built Retrofit call factory
        // was given.
        this.checkInit()
        this.config.hostConfig.addHostEntry(name, hostEntry)
    }

    /**
     * @param name : service name
     * @param path : path
     * @return url
     */
    @JvmStatic
    fun getUrl(name: String, path: String): String {
        this.checkInit()
        return this.config.hostConfig.getHost(name) + path
    }

    /**
     * @param path : path
     * @return url
     */
    @JvmStatic
    fun getDefaultUrl(path: String): String {
        this.checkInit()
        return this.config.hostConfig.getDefaultHost() + path
    }

    /**
     * @return httpDns
     */
    @JvmStatic
    fun getDns(): Dns? {
        // Null when HttpDns was not enabled at init time.
        this.checkInit()
        return httpDns
    }

    /**
     * Reads the type from the OkHttpDns companion, not from this instance, so it can be called
     * whether or not HttpDns is enabled.
     */
    @JvmStatic
    fun getDnsType(): String {
        this.checkInit()
        return OkHttpDns.dnsType.get() ?: "native"
    }

    /**
     * @return env
     */
    @JvmStatic
    fun getEnv(): HostConfig.Env {
        this.checkInit()
        return this.config.hostConfig.env
    }

    /**
     * @param permissionAccepted : flag
     */
    // 设置用户是否同意隐私政策
    @JvmStatic
    fun setPermissionAccepted(permissionAccepted: Boolean) {
        // The choice is written to MMKV so it outlives the process; init() reads it back from
        // there.
        val mmkv = MMKV.defaultMMKV()
        mmkv?.encode("network_permission_accepted", permissionAccepted)
        // This does not call checkInit(), so it may run before init(); init() then reloads the
        // same stored value.
        this.permissionAccepted = permissionAccepted
    }

    // 判断用户是否同意隐私政策
    @JvmStatic
    fun canUsePermissionInfo(): Boolean {
        // True when the config does not care about permission, otherwise only after the user has
        // accepted. This does not call checkInit(), and config is lateinit, so calling it before
        // init() throws.
        return !this.config.isCarePermission || permissionAccepted
    }

    /**
     * Save whether the user agrees to the privacy policy
     */
    private var permissionAccepted = false

    /**
     * @return httpDnsSessionId
     */
    @JvmStatic
    internal fun getHttpDnsSessionId(): String {
        // Returns an empty string both when HttpDns is off and when it has no session id yet.
        this.checkInit()
        if (httpDns != null) {
            val sid = httpDns!!.getHttpDnsSessionId()
            if (sid != null) {
                return sid
            }
        }
        return ""
    }

    /**
     * @return isEnableDefaultRetry
     */
    @JvmStatic
    fun isEnableDefaultRetry(): Boolean {
        this.checkInit()
        return this.config.enableDefaultRetry
    }

    /**
     * @return isEnableHttpDns
     */
    @JvmStatic
    fun isEnableHttpDns(): Boolean {
        this.checkInit()
        return this.config.enableHttpDns
    }

    /**
     * @return internalSafeHosts
     */
    @JvmStatic
    fun getInternalSafeHosts(): Set<String> {
        // Does not call checkInit(); before init() the lateinit config access throws.
        return this.config.internalSafeHosts
    }

    /**
     * Initialize and create the network engine
     *
     * @param context : Context
     * @param config : Config
     */
    @JvmStatic
    @Synchronized
    fun init(context: Context, config: Config2) {
        // Only the first call takes effect; a later config is logged and dropped, and nothing it
        // sets is applied.
        if (initialized) {
            AppLog.e("Network", "Network#already init， This configuration is invalid")
            return
        }
        // Keeps only the application context, so an Activity passed in is not held.
        ContextHolder.setContext(context.applicationContext)
        this.config = config

        // The DNS must be set on the builder before build() at the step below; the client
        // snapshots the builder.
        if (this.config.enableHttpDns) {
            httpDns = OkHttpDns(ContextHolder.getContext(), this.config.hostConfig)
            config.okHttpClientBuilder.dns(httpDns!!)
            AppLog.i("Network", "enable HttpDns")
        }

        // Added after the interceptors from the Config2 constructor and any added by the caller,
        // so it sits last in the application chain.
        if (this.config.enableGzipRequestBody) {
            this.config.addInterceptor(GzipRequestInterceptor())
            AppLog.i("Network", "enable request body gzip")
        }
        if (this.config.enableDefaultRetry) {
            AppLog.i("Network", "enable default retry")
        }

        this.locationProvider = this.config.locationProvider
        this.customerHeaderProvider = this.config.customerHeaderProvider
        // Changes made to the Config2 builders after this line do not reach this client or
        // Retrofit.
        okHttpClient = this.config.okHttpClientBuilder.build()
        this.retrofit = this.config.retrofitBuilder
                .callFactory(HostRoutingCallFactory(okHttpClient, this.config.hostConfig))
                .build()

        val mmkv = MMKV.defaultMMKV()
        // Restores the stored privacy consent, defaulting to false when MMKV is unavailable or has
        // no value.
        permissionAccepted = mmkv?.decodeBool("network_permission_accepted", false) ?: false
        // Set last so the getters stay blocked until the client and Retrofit both exist.
        initialized = true
        AppLog.i("Network", "Network#init version: " + "2.14.4")
    }

    /**
     * Initialize status
     */
    private var initialized = false

    /**
     * Check for init
     */
    private fun checkInit() {
        // Every public getter relies on this, because the lateinit fields are unset until init()
        // finishes.
        Preconditions.checkState(initialized, "Please call init method first")
    }

    /**
     * Create the apiService
     *
     * @param apiService class
     * @param <T> class
     * @return apiService
     */
    @JvmStatic
    fun <T> createApiService(apiService: Class<T>): T {
        this.checkInit()
        return retrofit.create(apiService)
    }

    /**
     * @return okHttpClient
     */
    fun getOkHttpClient(): OkHttpClient {
        this.checkInit()
        return this.okHttpClient
    }

    /**
     * @return retrofit
     */
    fun getRetrofit(): Retrofit {
        this.checkInit()
        return this.retrofit
    }

    /**
     * Disconnect and release the socket resource
     */
    fun reset() {
        // Cancels in-flight calls and drops pooled sockets. The client itself stays usable, and
        // new calls open fresh connections.
        this.checkInit()
        // 中断所有的请求
        okHttpClient.dispatcher.cancelAll()
        // 强制从连接池删除所以链接
        okHttpClient.connectionPool.evictAll()
    }

    data class RespInfo(
        val httpUrl: HttpUrl,
        val httpCode: Int,
        val exception: Exception? = null,
        val time: Long = System.currentTimeMillis(),
    ) {
        /**
         * Any status of 200 or above counts, so 404 or 500 still mean the server was reached.
         */
        fun isNetworkAccessible(): Boolean {
            return httpCode >= 200
        }
    }

    /**
     * Volatile so a write from an OkHttp worker thread is seen by readers on other threads.
     */
    @Volatile
    var lastRespInfo: RespInfo? = null
        private set

    internal fun updateLastRespInfo(respInfo: RespInfo) {
        lastRespInfo = respInfo
    }

    class Config2 @JvmOverloads constructor(
        val hostConfig: HostConfig,
        val debugLog: Boolean = false,
        val prettyLog: Boolean = false,
        val enableMock: Boolean = false,
    ) {
        /**
         * With no aliases every host passes. Otherwise the resolved host list is built on the
         * first check and then cached, so aliases added after that are ignored. If no alias
         * resolves, the list stays empty and it rebuilds on each call.
         */
        private val whiteHostChecker: WhiteHostInterceptor.HostChecker = object : WhiteHostInterceptor.HostChecker {
            private var hosts = mutableListOf<String>()

            @Synchronized
            @Throws(MalformedURLException::class)
            override fun check(host: String): Boolean {
                if (whiteHostAlias.isEmpty()) {
                    return true
                }
                if (hosts.isNullOrEmpty()) {
                    for (alias in whiteHostAlias) {
                        hostConfig.getHost(alias)?.let {
                            val whiteHost = URL(it).host
                            hosts.add(whiteHost)
                        }
                    }
                }
                return hosts.contains(host)
            }

            fun getHosts(): List<String> {
                return hosts
            }
        }

        /**
         * Whether to enable DNS
         */
        var enableHttpDns = false

        /**
         * Whether to enable gzip compress
         */
        var enableGzipRequestBody = false

        /**
         * Whether to enable default retry
         */
        var enableDefaultRetry = false

        /**
         * Whether to care user permission for privacy policy
         */
        var isCarePermission = false

        /**
         * The builder of OkHttp
         */
        internal val okHttpClientBuilder = OkHttpClient.Builder()

        /**
         * The builder of Retrofit
         */
        internal val retrofitBuilder = Retrofit.Builder()

        /**
         * The func of interface of LocationProvider
         */
        @JvmField
        var locationProvider: LocateDataProvider? = null

        /**
         * The func of interface of CustomHeaderProvider
         */
        @JvmField
        var customerHeaderProvider: CustomHeaderProvider? = null

        /**
         * The internal safety host
         */
        val internalSafeHosts: MutableSet<String> = linkedSetOf<String>()

        /**
         * The white host list
         */
        val whiteHostAlias = mutableListOf<String>()

        /**
         * Runs at construction, so interceptors passed to addInterceptor() later come after
         * TrailingInterceptor. debugLog and enableMock only matter as constructor arguments.
         */
        init {
            // Added first, so host filtering happens before any mock, header, retry or log
            // interceptor.
            this.okHttpClientBuilder.addInterceptor(WhiteHostInterceptor(whiteHostChecker))

            if (enableMock) {
                this.okHttpClientBuilder.addInterceptor(DebugMockInterceptor())
                AppLog.d("Network", "DebugMockInterceptor add")
            }

            this.okHttpClientBuilder.addInterceptor(IpdnsInterceptor())
            this.okHttpClientBuilder.addInterceptor(HeaderInterceptor())
            this.okHttpClientBuilder.addInterceptor(MetricsInterceptor())
            this.okHttpClientBuilder.addInterceptor(ApiTrackingInterceptor())
            // add retryinterceptor
            this.okHttpClientBuilder.addInterceptor(RetryInterceptor())
            // add log flow
            if (debugLog) {
                this.okHttpClientBuilder.addInterceptor(
                    LogInterceptor(
                        debugLog,
                        prettyLog
                    )
                )
            }

            this.okHttpClientBuilder.addInterceptor(TrailingInterceptor())

            // add default pingInterval
            this.okHttpClientBuilder.pingInterval(
                5,
                TimeUnit.SECONDS
            )

            // set gson
            val gson: Gson = GsonBuilder().setLenient()
                .registerTypeAdapterFactory(DeserializeActionAdapterFactory()).create()

            // The base URL is fixed from defaultHost at construction. Host changes made afterwards
            // do not update it.
            this.retrofitBuilder
                .baseUrl(hostConfig.getDefaultHost())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
        }

        /**
         * Add CallAdapterFactory
         *
         * @param factory for this new adapter factory
         * @return Config
         */
        fun addCallAdapterFactory(factory: CallAdapter.Factory): Config2 {
            // Retrofit tries factories in the order they were added, so RxJava2 comes before any
            // factory added here.
            this.retrofitBuilder.addCallAdapterFactory(factory)
            return this
        }

        /**
         * Add ConverterFactory
         *
         * @param factory : factory for this new converter factory
         * @return Config
         */
        fun addConverterFactory(factory: Converter.Factory): Config2 {
            // The Gson converter was added first and Gson accepts most types, so a converter added
            // here only gets types Gson declines.
            this.retrofitBuilder.addConverterFactory(factory)
            return this
        }

        /**
         * Add Interceptor
         *
         * @param interceptor : interceptor to apply to all calls
         * @return Config
         */
        fun addInterceptor(interceptor: Interceptor): Config2 {
            // Has effect only before NetworkManager.init() builds the client.
            this.okHttpClientBuilder.addInterceptor(interceptor)
            return this
        }

        /**
         * add internalSafeHost
         *
         * @param host : host
         * @return Config
         */
        fun addInternalSafeHost(host: String): Config2 {
            this.internalSafeHosts.add(host)
            return this
        }

        /**
         * Add NetworkInterceptor
         *
         * @param interceptor : interceptor to apply to all calls
         * @return Config
         */
        fun addNetworkInterceptor(interceptor: Interceptor): Config2 {
            this.okHttpClientBuilder.addNetworkInterceptor(interceptor)
            return this
        }

        /**
         * Must be called before the first host check, because the resolved list is cached then.
         */
        fun addWhiteAliasList(aliasNames: List<String>) {
            whiteHostAlias.addAll(aliasNames)
        }

        /**
         * @param callTimeout : callTimeout
         * @param unit : unit
         * @return Config
         */
        fun callTimeout(callTimeout: Long, unit: TimeUnit): Config2 {
            this.okHttpClientBuilder.callTimeout(callTimeout, unit)
            return this
        }

        /**
         * Enable care permission
         *
         * @param isCarePermission : carePermission
         * @return Config
         */
        fun carePermission(isCarePermission: Boolean): Config2 {
            this.isCarePermission = isCarePermission
            return this
        }

        /**
         * Set connectTimeout
         *
         * @param connectTimeout : connectTimeout
         * @param unit : unit
         * @return Config
         */
        fun connectTimeout(connectTimeout: Long, unit: TimeUnit): Config2 {
            this.okHttpClientBuilder.connectTimeout(connectTimeout, unit)
            return this
        }

        /**
         * Set connectionPool
         *
         * @param connectionPool : connectionPool
         * @return Config
         */
        fun connectionPool(connectionPool: ConnectionPool): Config2 {
            this.okHttpClientBuilder.connectionPool(connectionPool)
            return this
        }

        /**
         * Set dispatcher
         *
         * @param dispatcher : dispatcher
         * @return Config
         */
        fun dispatcher(dispatcher: Dispatcher): Config2 {
            this.okHttpClientBuilder.dispatcher(dispatcher)
            return this
        }

        /**
         * Enable default retry
         *
         * @param enable : boolean
         * @return Config
         */
        fun enableDefaultRetry(enable: Boolean): Config2 {
            this.enableDefaultRetry = enable
            return this
        }

        /**
         * Enable gzipRequestBody
         *
         * @param enable : boolean
         * @return Config
         */
        fun enableGzipRequestBody(enable: Boolean): Config2 {
            this.enableGzipRequestBody = enable
            return this
        }

        /**
         * Enable httpDns
         *
         * @param enable : boolean
         * @return Config
         */
        fun enableHttpDns(enable: Boolean): Config2 {
            this.enableHttpDns = enable
            return this
        }

        /**
         * Set eventListener
         *
         * @param eventListener : eventListener
         * @return Config
         */
        fun eventListener(eventListener: EventListener): Config2 {
            this.okHttpClientBuilder.eventListener(eventListener)
            return this
        }

        /**
         * Add eventListenerFactory
         *
         * @param eventListenerFactory : eventListenerFactory
         * @return Config
         */
        fun eventListenerFactory(eventListenerFactory: EventListener.Factory): Config2 {
            this.okHttpClientBuilder.eventListenerFactory(eventListenerFactory)
            return this
        }

        /**
         * Set readTimeout
         *
         * @param readTimeout : readTimeout
         * @param unit : unit
         * @return Config
         */
        fun readTimeout(readTimeout: Long, unit: TimeUnit): Config2 {
            this.okHttpClientBuilder.readTimeout(readTimeout, unit)
            return this
        }

        /**
         * Set retryOnConnectionFailure
         *
         * @param retryOnConnectionFailure : flag
         * @return Config
         */
        fun retryOnConnectionFailure(retryOnConnectionFailure: Boolean): Config2 {
            this.okHttpClientBuilder.retryOnConnectionFailure(retryOnConnectionFailure)
            return this
        }

        /**
         * Add CustomHeaderProvider
         *
         * @param customerHeaderProvider : customerHeaderProvider
         * @return Config
         */
        fun setCustomerHeaderProvider(customerHeaderProvider: CustomHeaderProvider): Config2 {
            this.customerHeaderProvider = customerHeaderProvider
            return this
        }

        /**
         * Add LocateDataProvider
         *
         * @param locationProvider : locationProvider
         * @return Config
         */
        fun setLocationProvider(locationProvider: LocateDataProvider): Config2 {
            this.locationProvider = locationProvider
            return this
        }

        /**
         * Set writeTimeout
         *
         * @param writeTimeout : writeTimeout
         * @param unit : unit
         * @return Config
         */
        fun writeTimeout(writeTimeout: Long, unit: TimeUnit): Config2 {
            this.okHttpClientBuilder.writeTimeout(writeTimeout, unit)
            return this
        }
    }
}
