/*
 * Turns body joints into skeleton poses and touch events, finds joints by name, and decodes joints
 * from an algorithm result whose motion tracker carries a Base64 protobuf body list.
 */
package unnamed

import android.util.Base64
import com.sysato.aitouch.core.transformSkeleton

object SkeletonUtils {

    fun convert2TouchEvent(bodyJoints: List<BodyJoint>): TouchEvent {
        val rz = convert2Skeleton(bodyJoints)
        // The event carries the pose's left and right hand points plus the whole pose.
        return TouchEvent(rz.lHand, rz.rHand, rz)
    }

    fun convert2Skeleton(bodyJoints: List<BodyJoint>): SkeletonPose {
        return transformSkeleton(bodyJoints)
    }

    fun getSkeleton(skeleton: List<BodyJoint>, vararg names: String): Point2D {
        // The first joint whose text matches any given name is used; with no match the origin is
        // returned, which looks the same as a joint at (0,0).
        val joint = skeleton.firstOrNull { names.contains(it.text) }
        return if (joint == null) {
            Point2D(0f, 0f)
        } else {
            Point2D(joint.x, joint.y)
        }
    }

    fun parseBodyJoints(type: Int, aiResult: AlgorithmState): List<BodyJoint>? {
        // 只解析该类型的算法结果
        if (type != -1074790400) {
            return null
        }
        // Any other type, or a decode or parse failure, gives null; a count of 0 still returns an
        // empty list.
        val bodyJoints = arrayListOf<BodyJoint>()
        val bodyProtos = arrayListOf<AiBodyProto>()
        try {
            val protoMapRaw: String = aiResult.motionTracker.protoInfo
            val aiBodyList = AiBodyList.parseFrom(Base64.decode(protoMapRaw, Base64.DEFAULT))
            val dataNumber = aiBodyList.count
            if (dataNumber > 0) {
                for (i in 0 until dataNumber) {
                    val aiBodyProto = aiBodyList.getAiBodyProtoList(i)
                    bodyProtos.add(aiBodyProto)
                }
            }
        } catch (e: Exception) {
            return null
        }
        // 解析 proto
        JointProtoParser.parseJointProto(bodyProtos, bodyJoints)
        return bodyJoints
    }
}
