package unnamed

import com.sysato.networklib.config.HostConfig

/**
 * Registers the hosts of the player's own server APIs with the network manager.
 */
object ServerApiHosts {

    /** The recording classroom service, which serves the scheduled pre-cache list. */
    fun addServerApiHost() {
        NetworkManager.addHostEntry(
            "recording-classroom",
            HostConfig.HostEntry(
                "https://recording-bff.vendor.example/",
                "http://stable-cp-recording-bff-nt.qa.vendor.example/",
                "http://stable-cp-recording-bff-nt.dev.vendor.example/"
            )
        )
    }
}
