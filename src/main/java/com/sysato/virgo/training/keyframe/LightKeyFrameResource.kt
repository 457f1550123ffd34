/*
 * Holds the resources for one light key-frame style: a background and its size and bottom margin,
 * start and end frames of the live video for each contour-match stage (none, normal, nearly full,
 * full), the Combo sprite, the Forecast asset and the one- to four-star score animations.
 */
package com.sysato.virgo.training.keyframe

import androidx.annotation.Keep

@Keep
data class LightKeyFrameResource(
    val bodyBgResId: Int,               //背景对应的资源id
    val bodyBgWidth: Int,               //背景宽度
    val bodyBgHeight: Int,              //背景高度
    val bodyBgMarginBottom: Int,        //距屏幕底部高度
    val bodyNoneStartFrame: Int,        //轮廓未匹配时直播视频播放的起始位置
    val bodyNoneEndFrame: Int,          //轮廓未匹配时直播视频播放的终点位置
    val bodyNormalStartFrame: Int,      //轮廓匹配当时直播视频播放的起始位置
    val bodyNormalEndFrame: Int,        //轮廓匹配当时直播视频播放的终点位置
    val bodyStrongReadyStartFrame: Int, //轮廓将满时直播视频播放的起始位置
    val bodyStrongReadyEndFrame: Int,   //轮廓将满时直播视频播放的终点位置
    val bodyStrongStartFrame: Int,      //轮廓完全匹配时直播视频播放的起始位置
    val bodyStrongEndFrame: Int,        //轮廓完全匹配时直播视频播放的终点位置
    val comboResId: Int,                //Combo对应的合图资源
    val forecastInResId: Int,           //Forecast的素材
    val score1ResId: Int,               //一星动画
    val score2ResId: Int,               //二星动画
    val score3ResId: Int,               //三星动画
    val score4ResId: Int                //四星动画
)
