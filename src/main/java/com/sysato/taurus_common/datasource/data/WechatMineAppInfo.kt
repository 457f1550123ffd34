/*
 * A serializable immutable value that holds one optional mini program link.
 */
package com.sysato.taurus_common.datasource.data

import java.io.Serializable

data class WechatMineAppInfo(
    val wechatOriginUrl: String?   // 小程序链接
): Serializable
