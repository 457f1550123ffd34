/*
 * Holds a client's package name, version code, optional coordinates and an optional ext string.
 * Only the five-argument constructor checks its input; the primary one accepts anything.
 */
package unnamed

import android.text.TextUtils

/**
 * 客户端的参数信息
 */
class ClientInfo(
    var pkgName: String,
    var versionCode: Int,
    var longitude: Double?,
    var latitude: Double?
) {
    var ext: String? = null

    /**
     * The checks run after the primary constructor, so fields are already assigned when an
     * exception is thrown.
     */
    constructor(
        pkgName: String,
        versionCode: Int,
        ext: String?,
        longitude: Double?,
        latitude: Double?
    ) : this(pkgName, versionCode, longitude, latitude) {
        this.ext = ext
        if (TextUtils.isEmpty(pkgName)) {
            throw IllegalArgumentException("pkgName不能为空")
        }
        // A null ext is allowed; 300 characters pass and 301 throw.
        if (ext != null && ext.length > 300) {
            throw IllegalArgumentException("ext参数长度不能超过300")
        }
        this.longitude = longitude
        this.latitude = latitude
    }

    /**
     * 判断信息是否有效
     * @return true的时候有效，反之则无效
     */
    val isValid: Boolean
        get() = !TextUtils.isEmpty(pkgName) && versionCode != 0

    override fun toString(): String {
        return "ClientInfo(pkgName='$pkgName', versionCode=$versionCode, longitude=$longitude, latitude=$latitude, ext=$ext)"
    }
}
