package com.sysato.virgo.training.digital.event

import androidx.annotation.Keep

/**
 * 骨骼点上传频道切换的通知事件
 */
@Keep
class SkeletonUploadChannelChangeEvent
