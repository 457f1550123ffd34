/*
 * Holds one action-learning mode as a serializable tree: identity, version and feedback settings
 * at the top, with a LearnModeCfgBean beneath carrying video links and per-pose feedback. Every
 * property is mutable and defaults to null, 0, 0.0 or false, so an absent value reads the same as
 * an explicit zero or false.
 */
package com.sysato.virgo.entity

import java.io.Serializable

/**
 * 动作学习模态信息Bean类
 */
class ActionStudyBean : Serializable {
    var id: String? = null
    var sid = 0
    var name: String? = null
    var remark: String? = null
    var learn_mode_cfg: LearnModeCfgBean? = null
    var isEnabled = false
    var mode: String? = null
    var task: String? = null
    var modifier: String? = null
    var movementId = 0
    var pose_type: String? = null
    var versionName: String? = null
    var version_major = 0
    var version_minor = 0
    var isUnorder_pose = false
    var feedback_delay = 0
    var feedback_type: String? = null
    var isMovement_block_count = false
    var isOpen_count_interval_limit = false
    var updated_time: String? = null
    var created_time: String? = null

    /**
     * Any of follow, tutorial or poses may be null, so readers must check each before use.
     */
    class LearnModeCfgBean : Serializable {
        var follow: FollowBean? = null

        var tutorial: TutorialBean? = null

        var poses: List<PosesBean>? = null

        class FollowBean : Serializable {
            var video_link: String? = null
        }

        class TutorialBean : Serializable {
            var video_link: String? = null
            var start_time = 0.0
            var pose_pause_time: List<Double>? = null
        }

        class PosesBean : Serializable {
            var name: String? = null
            var pic: String? = null
            var feedback_lottie: String? = null
            var key_feedback: List<KeyFeedbackBean>? = null

            /**
             * A pose can carry several of these, each with its own text, weight, position and id
             * list.
             */
            class KeyFeedbackBean : Serializable {
                var fd_text: String? = null
                var weight = 0
                var position: List<Float>? = null
                var fd_ids: List<Int>? = null
            }
        }
    }
}
