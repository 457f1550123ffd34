package com.sysato.android.fsf.client

import androidx.annotation.Keep

/**
 * [UpdateAppData] App 升级数据
 */
@Keep
data class UpdateAppData(
    var releaseLog: String? = null,
    var versionCode: Int = 0,
    var versionName: String? = null,
    var releaseId: Long? = null
)
