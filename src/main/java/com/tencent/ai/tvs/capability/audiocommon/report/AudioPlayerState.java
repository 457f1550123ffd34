package com.tencent.ai.tvs.capability.audiocommon.report;

/**
 * 音频播放器状态机定义
 */
public enum AudioPlayerState {
    /**
     * The states are named in the order a normal play runs through them.
     */
    IDLE       ,    // 初始状态
    PREPARE_PLAYING, // 准备播放
    PLAYING    ,    // 播放中
    PAUSED     ,    // 播放暂停
    FINISHED   ,    // 播放结束
    STOPPED    ,    // 请求停止
    BUFFER_UNDERRUN  // 缓冲不足
}
