/*
 * Mutable record of an app package's download and install progress, with byte counters, a state
 * code and optional error details.
 */
package unnamed

data class DistributionData(
    var appKey: String = "",    //应用的app key
    var pkgName: String = "",
    var versionName: String = "",   //版本的版本名
    var versionCode: Int = 0,
    var totalSize: Long = 0L,
    var downloaded: Long = 0L,
    var state : Int = 0,
    var errorCode: String? = null,
    var errorMsg: String? = null,
    var isInstalled :Boolean = false
)
