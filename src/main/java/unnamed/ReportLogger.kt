/*
 * Implements AppReportLogger.LogReporter by forwarding each log, metric, monitor and tracking call
 * to a ULRDataApi built at construction. Setup reads the network environment, picks the log store
 * for it, and registers the app channel and ROM text as super properties. Map arguments are
 * wrapped in JSONObject where the API takes JSON.
 */
package unnamed

import android.app.Application
import android.util.Log
import com.sysato.networklib.config.HostConfig
import com.sysato.ulogreport.ULRDataApi
import org.json.JSONObject

class ReportLogger(
    application: Application, aliYunService: AliYunService, romMsg: String? = null
) : AppReportLogger.LogReporter {
    private val api: ULRDataApi

    companion object {
    }

    init {
        val env = NetworkConfig.env
        val logConfig = LogClientConfig(
            "Taurus",
            "cn-beijing.log.aliyuncs.com",
            env.name,
            "acme-front-logs",
            getStore(env),
            AliYunServiceAdapter(aliYunService),
        )
        logConfig.logLevel = Log.INFO
        // The config has to be complete, including the INFO log level, before the API is built
        // from it.
        api = ULRDataApi(application, logConfig)

        //super properties setting
        api.registerSuperProperties(mutableMapOf<String, String>().apply {
            put("_appChannel_", ChannelHelper.getOriginalChannel())
            // A null ROM message is stored as an empty string.
            put("_os_rom_", romMsg ?: "")
        })


    }

    /**
     * DEV maps to app_dev and QA to app_qa; every other environment falls through to app_prod.
     */
    private fun getStore(env: HostConfig.Env): String {
        return when (env) {
            HostConfig.Env.DEV -> {
                "app_dev"
            }
            HostConfig.Env.QA -> {
                "app_qa"
            }
            else -> {
                "app_prod"
            }
        }
    }

    override fun log(tag: String, message: String) {
        api.logI(tag, message)
    }

    override fun logE(tag: String, message: String) {
        api.logE(tag, message)
    }

    override fun metric(
        metricName: String,
        root: MutableMap<String, String>?,
        context: MutableMap<String, String>?,
        data: MutableMap<String, String>?
    ) {
        api.metric(metricName, root, context, data)
    }

    override fun monitor(name: String, params: Map<String, String>) {
        api.monitor(name, JSONObject(params))
    }

    override fun setCurrentPageName(pageName: String) {
        api.setCurrentPageName(pageName ?: "")
    }

    override fun track(eventName: String, properties: Map<String, String>?) {
        eventName?.run {
            // Null or empty properties send the bare event name; otherwise they are sent along as
            // a JSON object.
            if (properties.isNullOrEmpty()) {
                api.track(this)
            } else {
                api.track(this, JSONObject(properties))
            }
        }
    }

    override fun trackV2(
        root: MutableMap<String, String>?,
        context: MutableMap<String, String>?,
        data: MutableMap<String, String>?
    ) {
        api.trackV2(root, context, data)
    }

    fun logOut() {
    }
}
