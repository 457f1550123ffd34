package unnamed

import com.sysato.widget.bodyiew.widget.BodyData

/**
 * One body point (joint) the AI found in a camera frame: position, confidence and joint name.
 */
typealias BodyJoint = BodyData.BodyJoint
