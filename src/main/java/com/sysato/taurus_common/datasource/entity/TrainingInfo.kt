/*
 * Serializable snapshot of a running course or game; isNotNull tests only the course id, while
 * isTrain tests the game flag or the state.
 */
package com.sysato.taurus_common.datasource.entity

import java.io.Serializable

data class TrainingInfo(
    /**
     * 课程名称
     */
    var name: String?,
    /**
     * 课程ID
     */
    val cntId: String?,
    /**
     * 训练状态，如 "playing"、"paused"、"training"
     */
    var state: String?,
    /**
     * 是否弹出提示窗口
     */
    var isShowDialog: Boolean = false,
    /**
     * 是否是游戏
     */
    var isGame: Boolean = false,
    /**
     * 游戏房间id
     */
    var roomId: String?,
    /**
     * 游戏房间名称
     */
    var roomName: String?
) : Serializable {

    /**
     * 说明当前有训练或者游戏正在进行
     */
    fun isNotNull(): Boolean {
        // Only cntId counts, so name, state and room fields may still be null when this is true.
        return cntId != null
    }

    /**
     * 当前存在课程
     */
    fun isTrain(): Boolean {
        // A game counts whatever its state; otherwise the state must exactly match one of three
        // strings, so a null state gives false.
        return isGame || state == "paused" || state == "playing" || state == "training"
    }
}
