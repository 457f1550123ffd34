package com.sysato.taurus.entity

import java.io.Serializable

/**
 * 下载信息
 */
data class DownloadScreenInfo(
    /**
     * 训练记录 id
     */
    val trainingRecordId: String,
    val contentId: String,
    val contentName: String,
    /**
     * 视频个数
     */
    val videoCount: Int,
    /**
     * 视频总时长
     */
    var videoTotalDuration: Long,
    /**
     * 视频总大小
     */
    val videoTotalSize: Long,
    /**
     * 下载开关
     */
    val downloadEnabled: Boolean,
    /**
     * 是否等待超时
     */
    val isWaitTimeout: Boolean,
    /**
     * 下载地址
     */
    val videoAddresses: List<String>?,
) : Serializable
