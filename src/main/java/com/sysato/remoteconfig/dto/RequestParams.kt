/*
 * Mutable set of request fields: appKey defaults to an empty string and every other field is
 * nullable and starts as null, so callers fill in only what they have.
 */
package com.sysato.remoteconfig.dto

import androidx.annotation.Keep

@Keep
class RequestParams {

    /**
     * appKey
     */
    var appKey: String = ""

    /**
     * 包名
     */
    var packageName: String? = null

    /**
     * rom 类型
     */
    var romAppKey: String? = null

    /**
     * 账号
     */
    var accountId: String? = null

    /**
     * 手机品牌
     */
    var deviceBrand: String? = null

    /**
     * 手机序列号
     */
    var deviceSN: String? = null

    /**
     * 模糊机型
     */
    var deviceModel: String? = null

    /**
     * version code
     */
    var versionCode: String? = null

    /**
     * version name
     */
    var versionName: String? = null

    /**
     * 操作系统版本 1.2.3
     */
    var osVersion: String? = null
}
