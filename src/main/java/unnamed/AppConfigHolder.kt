package unnamed

import com.sysato.networklib.config.HostConfig

/**
 * Holds the network env in use and its H5 page addresses: H5Urls for PROD, H5UrlProvider2 for QA
 * and H5UrlProvider3 for DEV.
 */
class AppConfigHolder private constructor(val hostEnv: HostConfig.Env) {

    val env: H5UrlProvider = when (hostEnv) {
        HostConfig.Env.PROD -> H5Urls()
        HostConfig.Env.QA -> H5UrlProvider2()
        HostConfig.Env.DEV -> H5UrlProvider3()
    }

    object Instance {
        @JvmStatic
        val instance: AppConfigHolder by lazy { AppConfigHolder(NetworkConfig.env) }
    }

    companion object {
        @JvmStatic
        val instance: AppConfigHolder
            get() = Instance.instance
    }
}
