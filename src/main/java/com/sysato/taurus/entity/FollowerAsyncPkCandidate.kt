package com.sysato.taurus.entity

import java.io.Serializable

/**
 * 异步PK 关注的人 数据模型
 */
data class FollowerAsyncPkCandidate(
    val accountId: Long = 0L,
    val trainingRecordId: Long = 0L,
    val avatarUrl: String? = null,
    val tag: String? = null,
    val tagPaperwork: String? = null,
    val username: String? = null,
    val rank: Int? = null,
    var isFollower: Boolean = false,
    val score: Long = 0L,
    val roles: List<String>? = null,
    var scoreUnit: String? = null,
    var anonymous: Boolean? = null
) : Serializable
