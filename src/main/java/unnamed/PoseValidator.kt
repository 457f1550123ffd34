/*
 * Checks a skeleton pose, frame by frame, against a fixed chain of posture rules and returns the
 * first prompt message or null. Each rule keeps its own per-frame state (a ShakeBuffer or
 * StabilityDetectors), so one PoseValidator should be fed consecutive frames of the same person.
 */
package unnamed

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class PoseValidator : IPoseValidator {
    /**
     * Mirrors the last result of validate, for callers that read it later.
     */
    var error: String? = null

    private val validators: List<IPoseValidator> = mutableListOf(
        DistanceValidator(),
        StandStraightValidator(),
        AnkleStableValidator(),
        FaceMirrorValidator(),
        CenterValidator()
    )

    override fun validate(skeleton: SkeletonPose): String? {
        // Runs in list order and stops at the first failure. Later validators are not called on
        // that frame, so their buffers are not updated.
        for (validator in validators) {
            error = validator.validate(skeleton)
            if (error != null) {
                return error
            }
        }
        error = null
        return null
    }

    private class StandStraightValidator : IPoseValidator {
        val antiShakeBuffer = ShakeBuffer()

        override fun validate(skeleton: SkeletonPose): String? {
            // With lKnee.y = 150 and lAnkle.y = 200, the ratio is 50 / 50 = 1, inside the accepted
            // range (0.5, 2). A knee y of exactly 100 divides by zero.
            val lBiasRatio = (skeleton.lAnkle.y - skeleton.lKnee.y) / (skeleton.lKnee.y - 100)
            val rBiasRatio = (skeleton.rAnkle.y - skeleton.rKnee.y) / (skeleton.rKnee.y - 100)
            //双脚聚拢
            val isLegOK = skeleton.rAnkle.y > 165 && skeleton.lAnkle.y > 170
                    //髋关节在同一高度
                    && lBiasRatio > 0.5 && lBiasRatio < 2f
                    && rBiasRatio > 0.5 && rBiasRatio < 2f
                    && abs(skeleton.rShoulder.x - skeleton.lShoulder.x) < 90
            // Legs and body must both pass on the same frame for the buffer to count a positive.
            val isBodyOk = abs(skeleton.head.x) < 40
            return if (antiShakeBuffer.isOk(isLegOK && isBodyOk)) {
                null
            } else {
                "请站直"
            }
        }
    }

    private class FaceMirrorValidator : IPoseValidator {
        val antiShakeBuffer = ShakeBuffer()

        override fun validate(skeleton: SkeletonPose): String? {
            // The shoulders must be more than 50 apart horizontally to pass.
            val xBias = abs(skeleton.rShoulder.x - skeleton.lShoulder.x)
            return if (antiShakeBuffer.isOk(xBias > 50)) {
                null
            } else {
                "请面对魔镜"
            }
        }
    }

    private class AnkleStableValidator : IPoseValidator {
        val detectRAnkleStable: StabilityDetector = StabilityDetector(350, 200, 0.5, 4.0)
        val detectLAnkleStable: StabilityDetector = StabilityDetector(350, 200, 0.5, 4.0)

        override fun validate(skeleton: SkeletonPose): String? {
            val isRankleStable = detectRAnkleStable.isStable(skeleton.lAnkle)
            // Because && short-circuits, the second detector is fed only on frames where the first
            // reports stable.
            return if (isRankleStable && detectLAnkleStable.isStable(skeleton.rAnkle)) {
                null
            } else {
                "请不要移动"
            }
        }
    }

    private class DistanceValidator : IPoseValidator {
        val antiShakeBuffer: ShakeBuffer = ShakeBuffer()

        override fun validate(skeleton: SkeletonPose): String? {
            // Uses the raw coordinates. The !! throws if the pose has no entry under that key.
            val lankle: Point2D = skeleton.getRaw("lankle")!!
            val rankle: Point2D = skeleton.getRaw("rankle")!!
            // Uses the lower of the two ankles on screen (larger y). For example, 0.6 and 0.7 give
            // 0.7, which passes the (0.58, 0.9) window.
            val yBias = max(lankle.y, rankle.y).toDouble()
            return if (antiShakeBuffer.isOk(yBias > 0.58 && yBias < 0.9)) {
                null
            } else {
                "请站在合适的距离"
            }
        }
    }

    private class CenterValidator : IPoseValidator {
        val antiShakeBuffer: ShakeBuffer = ShakeBuffer()

        override fun validate(skeleton: SkeletonPose): String? {
            // Passes while the raw pelvis x lies in the middle half of the range (0.25, 0.75).
            val xBias: Double = skeleton.getRaw("pelvis")!!.x.toDouble()
            return if (antiShakeBuffer.isOk(xBias > 0.25 && xBias < 0.75)) {
                null
            } else {
                "请往中间移动"
            }
        }
    }

    /**
     * Debounces a boolean with a counter clamped to 0..3 that passes while above 0. From 0, one
     * positive passes at once. From 3, it takes three negatives in a row (3→2→1→0) before it
     * fails.
     */
    private class ShakeBuffer {
        var shakeBufferCount = 0
        fun isOk(isPositive: Boolean): Boolean {
            shakeBufferCount = if (isPositive) {
                min(3, shakeBufferCount + 1)
            } else {
                max(0, shakeBufferCount - 1)
            }
            return shakeBufferCount > 0
        }
    }

    companion object
}
