/*
 * Converts a list of named raw joints into a body-relative SkeletonPose. The origin sits at the
 * pelvis x and head y, and the scale makes the vertical head-to-pelvis distance 100. Joint names
 * containing "wrist" are matched as "hand", so every named joint must be present.
 */
package com.sysato.aitouch.core

import unnamed.BodyJoint
import unnamed.Point2D
import unnamed.SkeletonPose

fun transformSkeleton(rawSkeleton: List<BodyJoint>): SkeletonPose {
    fun getSkeleton(name: String): Point2D =
        rawSkeleton.firstOrNull { it.text.replace("wrist", "hand") == name }!!.run {
            Point2D(x, y)
        }

    val pelvis = getSkeleton("pelvis")        // 髋部(肚脐中心)
    val head = getSkeleton("head")            // 鼻尖（脖子）
    val origin = Point2D(pelvis.x, head.y)    // 参考中心点

    // For example, head y 200 and pelvis y 500 give a scale of 3, so a point at (pelvis.x + 60,
    // 140) maps to (20, -20). Equal head and pelvis y give a scale of 0, and the divisions then
    // yield infinite or NaN floats.
    val scale = (pelvis.y - head.y) / 100     // 头部到髋部的纵向距离归一为100

    fun Point2D.trans(): Point2D = Point2D(
        (x - origin.x) / scale,
        (y - origin.y) / scale
    )

    // 右手
    val rHandR = getSkeleton("rhand").trans()

    // 左手
    val lHandR = getSkeleton("lhand").trans()

    // 右膝
    val rKneeR = getSkeleton("rknee").trans()

    // 左膝
    val lKneeR = getSkeleton("lknee").trans()

    val rAnkleR = getSkeleton("rankle").trans()    // 右踝

    val lAnkleR = getSkeleton("lankle").trans()    // 左踝

    val lShoulderR = getSkeleton("lshoulder").trans()     // 左肩

    val rShoulderR = getSkeleton("rshoulder").trans()     // 右肩

    val lElbowR = getSkeleton("lelbow").trans()    // 左肘

    val rElbowR = getSkeleton("relbow").trans()    // 右肘

    return SkeletonPose(
        rawSkeleton = rawSkeleton,
        head = Point2D((head.x - origin.x) / scale, 0f),
        rHand = rHandR,
        lHand = lHandR,
        rKnee = rKneeR,
        lKnee = lKneeR,
        rAnkle = rAnkleR,
        lAnkle = lAnkleR,
        lShoulder = lShoulderR,
        rShoulder = rShoulderR,
        pelvis = Point2D(0f, 100f),
        lElbow = lElbowR,
        rElbow = rElbowR
    )
}
