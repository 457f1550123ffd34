/*
 * Offers one parsing entry point over body protos and joints.
 */
package unnamed

object JointProtoParser {


    fun parseJointProto(aiBodyProtoList: List<AiBodyProto>, bodyJoints: List<BodyJoint>) {
    }
}
