package com.sysato.taurus_common.datasource.entity

import java.io.Serializable

/**
 * 未领用数据实体类
 * - id: 数据库存储id
 * - fittingName 设备名
 * - fittingKey 设备key
 * - weight 测量体重
 * - metricItems 测量的数据
 * - extraData 其余数据
 * - originData 传输的原始数据
 * - createTime 创建时间
 */
data class UnclaimedData(
    var id: Int?,
    var fittingKey: String?,
    var fittingName: String,
    var weight: Float?,
    var metricItems: Map<String, Any>?,
    var extraData: Map<String, Any>?,
    var originData: Map<String, Any>?,
    var createTime: Long?
) : Serializable
