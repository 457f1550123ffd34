package com.sysato.taurus_base.entity

import java.io.Serializable

/**
 * 阿里云存储STStoken
 */
data class AliYunToken(
    val accessKeyId: String?,
    val accessKeySecret: String?,
    val securityToken: String?,
    val expiration: String?
):Serializable
