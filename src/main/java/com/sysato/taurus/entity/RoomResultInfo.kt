/*
 * Bundles everything shown after a room session into one serializable value whose parts all
 * default to null.
 */
package com.sysato.taurus.entity

import java.io.Serializable

data class RoomResultInfo(
    val roomRecord: RoomRecord? = null,
    val roomStatistics: RoomStatistics? = null,
    val multiplayerPerformance: MultiplayerPerformance? = null,
    val roomPlayers: List<RoomPlayer>? = null,
    val roomPhotos: RoomPhoto? = null,
    val shareH5ModuleUrl: String? = null,// 公用结果分享页面H5地址
    val backgroundImg: String? = null,// 背景图片地址
    val roomResultPopup: TrainingResultPopup? = null // 训练结果页弹窗信息
) : Serializable{
    /**
     * False when roomRecord is null; otherwise true only for the official group fitness or magic
     * group codes.
     */
    fun isOfficialFitness() = this.roomRecord?.roomCode == RoomCode.OFFICIAL_GROUP_FITNESS ||
            this.roomRecord?.roomCode == RoomCode.MAGIC_GROUP
}
