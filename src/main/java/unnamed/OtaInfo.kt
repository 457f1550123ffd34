/*
 * An OTA file together with its version code, name and MD5.
 */
package unnamed

import java.io.File

data class OtaInfo(
    val otaFile: File,
    val versionCode: Int,
    val versionName: String,
    val md5: String
)
