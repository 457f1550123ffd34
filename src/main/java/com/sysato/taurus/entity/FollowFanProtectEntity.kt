package com.sysato.taurus.entity

import java.io.Serializable

/**
 * 关注、粉丝保护模型
 */
class FollowFanProtectEntity : Serializable
