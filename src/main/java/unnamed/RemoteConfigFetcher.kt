/*
 * Fetches remote configuration as a string map and suspends until ConfigRepository answers.
 * refreshConfig builds request params from the config's app key, device identifiers, build info,
 * app version, package name and the session's account id. It then hands them, together with the
 * continuation, to a RemoteConfigObserver, which is left to resume the caller. The device serial
 * is looked up once per instance and cached.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Build
import com.sysato.remoteconfig.dto.RequestParams
import kotlinx.coroutines.suspendCancellableCoroutine

class RemoteConfigFetcher : ConfigRefresher {
    val logTag = "FetchHandlerV2"

    /**
     * 参数：Appkey，序列号，手机的品牌，手机型号，手机的系统版本，ROM上的Appkey，版本信息，包名，账号ID
     */
    private fun buildRequestParams(config: ConfigRequest) = RequestParams().apply {
        appKey = config.appKey
        deviceSN = getSerial()
        deviceBrand = Build.BRAND
        // Joins brand and model with a space, so brand X and model Y give "X Y".
        deviceModel = Build.BRAND + " " + Build.MODEL
        osVersion = Build.VERSION.RELEASE
        romAppKey = getRomAppKey()
        with(ContextHolder.getContext()) {
            versionCode = AppVersion.getCurrentVersionCode(this).toString()
            versionName = AppVersion.getCurrentVersion(this)
            this@apply.packageName = this.packageName
        }
        accountId = SessionManager.session.accountId
    }

    private fun getRomAppKey(): String {
        return SystemPropertyUtils.getSystemProperty("ro.product.fuid", "")
    }

    private var serialCache: String? = null
    @SuppressLint("MissingPermission")
    private fun getSerial(): String {
        serialCache?.let { return it }
        val serial = ""
        // On API 26 and above the serial is read only when READ_PHONE_STATE is granted; without
        // that permission, or when getSerial throws, the empty fallback is cached, so later calls
        // do not try again.
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                if (ContextHolder.getContext().checkSelfPermission(android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    try {
                        serialCache = Build.getSerial()
                    } catch (e: Exception) {
                        SysatoLog.error(logTag, e.message)
                    }
                }
            }
            // API 25 reads Build.SERIAL; API 24 and below read the ro.serialno system property
            // instead.
            Build.VERSION.SDK_INT > Build.VERSION_CODES.N -> {
                serialCache = Build.SERIAL
            }
            else -> {
                serialCache = SystemPropertyUtils.getSystemProperty("ro.serialno", "")
            }
        }
        if (serialCache == null) {
            serialCache = serial
        }
        return serialCache ?: serial
    }

    override suspend fun refreshConfig(config: ConfigRequest): Map<String, String> {
        // buildRequestParams runs on the calling thread before fetch, and the call returns only
        // once RemoteConfigObserver resumes the continuation it receives.
        return suspendCancellableCoroutine {
            ConfigRepository.fetch(buildRequestParams(config), RemoteConfigObserver(it, this))
        }
    }
}
