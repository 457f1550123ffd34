/*
 * An OkHttp interceptor that rewrites each outgoing request by adding tracing, session and
 * client-info headers before passing it down the chain. intercept first asks isAddSession whether
 * a URL-encoded session JSON may be attached, then adds the client-request-id and traceparent
 * headers, adds a URL-encoded device and app JSON for internal hosts, and finally applies custom
 * headers from NetworkManager. Internal hosts come from NetworkManager's allowlist, with matches
 * remembered in a shared cache. The companion holds state that every instance shares: the cached
 * serial and device id, the extra client fields, and the host cache.
 */
package com.sysato.networklib.interceptor

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import com.sysato.networklib.entity.Session
import com.sysato.networklib.provider.LocationInfo
import com.sysato.utils.NetworkUtil
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.random.Random
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.and
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Invocation
import unnamed.AppVersion
import unnamed.ChannelHelper
import unnamed.ContextHolder
import unnamed.DeviceIdHelper
import unnamed.HttpErrorFormatter
import unnamed.MetaDataHelper
import unnamed.NetworkManager
import unnamed.SessionManager
import unnamed.SkipSession
import unnamed.SystemPropertyUtils

internal class HeaderInterceptor : Interceptor {

    companion object {
        /**
         * These are lazily filled caches shared by all instances. Once serial is set, even to N/A,
         * it is never computed again.
         */
        private var serial: String? = null
        private var deviceId: String? = null
        /**
         * Extras are written into the client-info JSON after the common fields, so a key here
         * overrides a built-in key of the same name, including requestId.
         */
        private val commonClientExtras: MutableMap<String, String> = ConcurrentHashMap()
        @JvmStatic
        fun putCommonClientExtra(key: String, value: String) {
            commonClientExtras[key] = value
        }
        /**
         * Caches hosts already matched so later requests skip the pattern scan; accessed under its
         * own lock, and it only grows.
         */
        private val internalSafeHostCache = LinkedHashSet<String>()

        private fun getDeviceId(): String? {
            // Only a non-null fingerprint is cached, so a null result is retried on the next call,
            // for example after canUsePermissionInfo becomes true.
            if (deviceId == null && NetworkManager.canUsePermissionInfo()) {
                deviceId = DeviceIdHelper.getFingerprint(ContextHolder.getContext())
            }
            return deviceId
        }

        @SuppressLint("MissingPermission")
        private fun getSerial(): String? {
            if (serial != null) {
                return serial
            }
            // API 26 and above need READ_PHONE_STATE for getSerial. API 25 reads Build.SERIAL, and
            // older versions read the ro.serialno property with N/A as the default.
            val sdkInt = Build.VERSION.SDK_INT
            if (sdkInt >= Build.VERSION_CODES.O) {
                if (ContextHolder.getContext().checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
                    == PackageManager.PERMISSION_GRANTED
                ) {
                    try {
                        serial = Build.getSerial()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else if (sdkInt > Build.VERSION_CODES.N) {
                serial = Build.SERIAL
            } else {
                serial = SystemPropertyUtils.getSystemProperty("ro.serialno", "N/A")
            }
            // This covers a denied permission or a getSerial call that threw. The N/A is cached,
            // so a permission granted later is not picked up in this process.
            if (serial == null) {
                serial = "N/A"
            }
            return serial
        }
    }

    /**
     * Builds the client-request-id, traceparent and, for internal hosts, _APP_CLIENT_OBJECT
     * headers. A JSONException drops only the last of these.
     */
    private fun getClientInfoHeaders(request: Request): List<Pair<String, String>> {
        val headers = ArrayList<Pair<String, String>>()
        var requestId = request.header("client-request-id")
        // An existing id is kept and not added again. A new UUID is added as a header and is also
        // reused inside the JSON below.
        if (requestId.isNullOrEmpty()) {
            requestId = UUID.randomUUID().toString()
            headers.add("client-request-id" to requestId)
        }
        val traceParent = getTraceParent()
        headers.add("traceparent" to traceParent)
        if(isAddClientInfo(request)) {
            try {
                val context = ContextHolder.getContext()
                val jsonObject = JSONObject()
                appendCommonHeader(jsonObject, context)
                // Replaces the random requestId that appendCommonHeader put, so the JSON id
                // matches the client-request-id header.
                jsonObject.put("requestId", requestId)
                for (entry in commonClientExtras.entries) {
                    jsonObject.put(entry.key, entry.value)
                }
                val encryptString = jsonObject.toString()
                val clientObjEncrypted = urlEncode(encryptString, "UTF-8")
                headers.add("_APP_CLIENT_OBJECT" to clientObjEncrypted)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        return headers
    }

    
    /**
     * Builds a W3C traceparent made of version 00, the 32 hex digits of a random UUID with its
     * dashes removed, a 16-digit parent id, and flags 01.
     */
    private fun getTraceParent(): String {
        val traceId = UUID.randomUUID().toString()
        val parentId = getParentId()
        val flags = "01"
        val traceIdFormatted: String = traceId.replace("-", "")
        return "00-$traceIdFormatted-$parentId-$flags"
    }

    private fun getParentId(): String {
        val parentId = Random.nextBytes(8)
        // Each of the 8 bytes becomes two lowercase hex digits. Byte -1 masks to 255 and gives ff,
        // while byte 5 gives 5, padded to 05, for 16 characters in all.
        return parentId.joinToString("") { (it and 0xFF).toString(16).padStart(2, '0') }
    }

    private fun isAddClientInfo(request: Request):Boolean{
        // Client info goes only to requests that are not external APIs and whose host passes the
        // internal allowlist.
        val isAddClientInfo =  !HttpErrorFormatter.isExternalApi(request)&&isInternalSafeHost(request.url.host)
        return  isAddClientInfo
    }

    private fun isAddSession(request: Request):Boolean {
        // Retrofit attaches an Invocation tag. Without it, as in a plain OkHttp call, method is
        // null and no SkipSession check applies.
        val invocation = request.tag(Invocation::class.java)
        val method = invocation?.method()
        val skipAnnotation = method?.getAnnotation(SkipSession::class.java)
        val addSession = skipAnnotation == null
                && request.headers["isAddSession"] != "false"
                && !HttpErrorFormatter.isExternalApi(request)
        //已经有_SESSION_OBJECT字段，则取这个字段的值
        val currentShowSession =request.headers["_SESSION_OBJECT"]
       // A caller-supplied _SESSION_OBJECT header is left as it is. Session headers are added only
       // when that header is absent, the isAddSession marker is not false, the method lacks
       // SkipSession, and the host is internal.
       return (currentShowSession ==null && addSession&&isInternalSafeHost(request.url.host))
    }
    private fun getSessionHeaders():List<Pair<String, String>> {
        val headers = ArrayList<Pair<String, String>>()
        try {
            val jsonObject = JSONObject()
            val session = SessionManager.getSession()
            // No header is produced unless both token and id are non-empty, though accountId may
            // still be empty.
            if (!TextUtils.isEmpty(session.sessionToken) && !TextUtils.isEmpty(session.sessionId)) {
                jsonObject.put("sessionToken", session.sessionToken)
                jsonObject.put("sessionId", session.sessionId)
                jsonObject.put("accountId", session.accountId)
                val encryptedString = jsonObject.toString()
                val sessionObjEncrypted = urlEncode(encryptedString, "UTF-8")
                headers.add("_SESSION_OBJECT" to sessionObjEncrypted)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return headers
    }

    private fun appendCommonHeader(jsonObject: JSONObject, context: Context) {
        // getClientInfoHeaders later overwrites this requestId, and getClientDataEncryptString
        // replaces it with another UUID.
        jsonObject.put("requestId", UUID.randomUUID().toString())
        jsonObject.put("requestTime", System.currentTimeMillis())
        val locationProvider = getLocationInfo()
        jsonObject.put("lng", locationProvider.longitude)
        jsonObject.put("lat", locationProvider.latitude)
        val channelHelper = ChannelHelper.getChannel()
        jsonObject.put("appChannel", channelHelper)
        jsonObject.put("appKey", MetaDataHelper.getMetaData(context, "APP_KEY"))
        jsonObject.put("packageName", context.packageName)
        jsonObject.put("versionName", AppVersion.getCurrentVersion(context))
        jsonObject.put("versionCode", AppVersion.getCurrentVersionCode(context))
        // Device fields are gated on canUsePermissionInfo. deviceId may be null, and org.json's
        // put with a null value removes the key, so deviceId is then absent from the JSON.
        if (NetworkManager.canUsePermissionInfo()) {
            val appKey = SystemPropertyUtils.getSystemProperty("ro.product.fuid", "")
            if (!appKey.isNullOrEmpty()) {
                jsonObject.put("romAppKey", appKey)
            }
            jsonObject.put("deviceModel", android.os.Build.BRAND + " " + android.os.Build.MODEL)
            jsonObject.put("osVersion", android.os.Build.VERSION.RELEASE)
            jsonObject.put("isp", NetworkUtil.getNetworkOperatorName(context))
            jsonObject.put("network", NetworkUtil.getNetworkType(context))
            jsonObject.put("deviceSN", getSerial())
            jsonObject.put("deviceId", getDeviceId())
        }

        // 扩展字段
        NetworkManager.customerHeaderProvider?.let { customerHeaderProvider ->
            val customerClientInfoMap = customerHeaderProvider.getCustomerClientInfo()
            if (customerClientInfoMap != null) {
                for (entry in customerClientInfoMap.entries) {
                    jsonObject.put(entry.key, entry.value)
                }
            }
        }

    }

    private fun getLocationInfo(): LocationInfo {
        val locationInfo = NetworkManager.locationProvider?.locateData
        // With no provider or no location data, the coordinates are reported as 0.0, 0.0.
        if (locationInfo == null) {
            return LocationInfo().apply {
                this.latitude = 0.0
                this.longitude = 0.0
            }
        } else {
            return locationInfo
        }
    }

    /**
     * URLEncoder turns spaces into + and escapes JSON braces and quotes. For an unsupported
     * charset, the raw text is returned unencoded.
     */
    private fun urlEncode(value: String, enc: String): String {
        val encoded: String
        try {
            encoded = URLEncoder.encode(value, enc)
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            return value
        }
        return encoded
    }


    private fun isInternalSafeHost(host: String): Boolean {
        // An empty allowlist means every host counts as internal.
        if (NetworkManager.getInternalSafeHosts().isEmpty()) {
            return true
        }
        // Both reads and writes of the cache lock on the set itself, so concurrent requests do not
        // modify the set while it is being read.
        if (synchronized(internalSafeHostCache) { internalSafeHostCache.contains(host) }) {
            return true
        }
        // An entry *.x.y matches x.y and a.x.y but not ax.y, because matchesWildcardHost needs an
        // exact match or a dot before the domain. Entries without *. must equal the host exactly.
        for (h in NetworkManager.getInternalSafeHosts()) {
            if (h.startsWith("*.") && matchesWildcardHost(host, h.substringAfter("*."))) {
                synchronized(internalSafeHostCache) { internalSafeHostCache.add(host) }
                return true
            } else if (h == host) {
                synchronized(internalSafeHostCache) { internalSafeHostCache.add(host) }
                return true
            }
        }
        return false
    }

    private fun matchesWildcardHost(host: String, domain: String): Boolean {
        return host == domain || host.endsWith(".$domain")
    }

    /**
     * Returns the same client-info JSON as _APP_CLIENT_OBJECT, but without commonClientExtras and
     * with its own fresh requestId. It returns an empty string on a JSONException.
     */
    fun getClientDataEncryptString(): String {
        try {
            val context = ContextHolder.getContext()
            val jsonObject = JSONObject()
            appendCommonHeader(jsonObject, context)
            jsonObject.put("requestId", UUID.randomUUID().toString())
            return urlEncode(jsonObject.toString(), "UTF-8")
        } catch (e: JSONException) {
            e.printStackTrace()
            return ""
        }
    }

    /**
     * Produces the same payload as the _SESSION_OBJECT header, without host or annotation checks.
     * It returns an empty string when the token or id is missing.
     */
    fun getSessionEncryptString(): String {
        try {
            val jsonObject = JSONObject()
            val session = SessionManager.getSession()
            if (!TextUtils.isEmpty(session.sessionToken)
                && !TextUtils.isEmpty(session.sessionId)
            ) {
                jsonObject.put("sessionToken", session.sessionToken)
                jsonObject.put("sessionId", session.sessionId)
                jsonObject.put("accountId", session.accountId)
                return urlEncode(jsonObject.toString(), "UTF-8")
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return ""
    }
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        // Decided from the original request, so the isAddSession marker header is still visible
        // here.
        var addSession = isAddSession(request)
        if(addSession) {
            val sessionHeaders = getSessionHeaders()
            for(pair in sessionHeaders){
                builder.header(pair.first,pair.second)
            }
        }
        //移除标签
        builder.removeHeader("isAddSession")
        // Reads the original request, so a client-request-id supplied by the caller is kept and
        // not replaced.
        val clientHeaders = getClientInfoHeaders(request)
        for(pair in clientHeaders){
            builder.header(pair.first,pair.second)
        }
        // 扩展字段
        NetworkManager.customerHeaderProvider?.let { customerHeaderProvider ->
            val customerHeaderMap = customerHeaderProvider.getCustomerHeader()
            if (customerHeaderMap != null) {
                for (entry in customerHeaderMap.entries) {
                    builder.header(entry.key, entry.value)
                }
            }
        }
        return chain.proceed(builder.build())
    }
}
