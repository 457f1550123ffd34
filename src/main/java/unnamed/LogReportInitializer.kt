/*
 * Installs a ReportLogger as the app-wide log reporter. It is built from the application, an API
 * service from NetworkConfig, and an optional apiKey that defaults to null.
 */
package unnamed

import android.app.Application

class LogReportInitializer {

    companion object {
        @JvmStatic
        fun init(application: Application, apiKey: String? = null) {
            AppReportLogger.setLogReporter(
                ReportLogger(
                    application,
                    NetworkConfig.createApiService((AliYunService::class.java)),
                    apiKey
                )
            )
        }
    }
}
